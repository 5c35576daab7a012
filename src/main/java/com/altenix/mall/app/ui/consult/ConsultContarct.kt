/*
 * Declares the consult feature's view, presenter and model roles and ties the presenter to both;
 * none adds members beyond its base type.
 */
package com.altenix.mall.app.ui.consult

import com.altenix.mall.framework.base.BaseModel
import com.altenix.mall.framework.base.BasePresenter
import com.altenix.mall.framework.base.BaseView

interface ConsultContarct {
    interface View : BaseView<Presenter> {
    }

    abstract class Presenter : BasePresenter<View, Model>() {

    }

    interface Model : BaseModel {
    }

}
