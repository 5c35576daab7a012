/*
 * Ties together the roles for adding a points item to the cart: the presenter takes user id, goods
 * id and points as strings, the model answers with an Rx Observable of CommonModel, and
 * View.addPointCart() reports success.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface ExchangeConarct {
    interface View extends BaseView {
        void addPointCart();
    }

    interface Model extends BaseModel {
        Observable<CommonModel> addPointCart(Context context, String userId,String goodsId,String integral);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void addPointCart(String userId, String id,String integral);
    }
}
