/*
 * Declares the three roles in sign-up. The presenter takes the form values, the model turns them
 * into an Observable request, and the view receives the CommonModel result. The five strings keep
 * the same order at every layer: email, account, pwd, code, recommend.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface RegisterContract {
    interface View extends BaseView {
        void register(CommonModel model);
    }

    interface Model extends BaseModel {
        Observable<CommonModel> register(Context context, String email,String account, String pwd,String code, String recommend);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void register(String email,String account, String pwd,String code, String recommend);

    }
}
