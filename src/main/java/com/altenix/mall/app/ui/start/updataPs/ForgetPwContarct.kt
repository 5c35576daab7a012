/*
 * Declares the recovery screen's MVP roles. The view reuses the CodeView callbacks, and the
 * presenter must supply compareData, the form check that runs before verification.
 */
package com.altenix.mall.app.ui.start.updataPs

import com.altenix.mall.app.ui.code.CodeView
import com.altenix.mall.framework.base.BaseModel
import com.altenix.mall.framework.base.BasePresenter

interface ForgetPwContarct {
    interface View : CodeView {

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun compareData(phone: String, ps: String, psT: String): Boolean
    }

    interface Model : BaseModel {

    }

}
