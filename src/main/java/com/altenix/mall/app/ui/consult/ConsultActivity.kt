/*
 * Screen shell for the consult feature that inflates activity_consult and acts as its own MVP
 * view; its setup and event hooks do nothing.
 */
package com.altenix.mall.app.ui.consult

import android.os.Bundle
import com.altenix.mall.R
import com.altenix.mall.framework.base.BaseActivity
import com.altenix.mall.framework.base.BaseView

class ConsultActivity : BaseActivity<ConsultLogic, ConsultImp>(), ConsultContarct.View {

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun getView(): BaseView<*> {
        return this
    }

    /**
     * Passes presenter error text unchanged to the base showError.
     */
    override fun showErrorWithStatus(msg: String?) {
        showError(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consult
    }

    override fun onEvent() {
    }
}
