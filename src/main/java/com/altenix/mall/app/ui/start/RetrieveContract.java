/*
 * Declares the roles for account retrieval. The presenter takes an account, the model returns an
 * Observable of RetrieveModel for it, and the view receives that result.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface RetrieveContract {
    interface View extends BaseView {
        void retrieve(RetrieveModel model);
    }

    interface Model extends BaseModel {
        Observable<RetrieveModel> retrieve(Context context, String account);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void retrieve(String account);

    }
}
