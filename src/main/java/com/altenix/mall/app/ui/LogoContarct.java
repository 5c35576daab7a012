/*
 * Groups the presenter, model and view contracts for three tasks: loading the logo, submitting an
 * order payment and fetching config. The screen calls Presenter methods, and the presenter gets
 * data from the Model's Observables. Results come back through the View methods of the same name.
 */
package com.altenix.mall.app.ui;

import android.content.Context;

import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface LogoContarct {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getLogo();
        public abstract void payMent(String numString,String priceString,String dizhiString,String shopid,String shopName,String remarks);
        public abstract  void getConfig();
    }

    interface Model extends BaseModel {
        Observable<String> getLogo(Context context);
        /**
         * Takes the order fields as strings, in the same order as Presenter.payMent.
         */
        Observable<OrderPayModel> payMent(Context context,String numString,String priceString,String dizhiString,String shopid,String shopName,String remarks);
        Observable<Config> getConfig(Context context);
    }

    interface View extends BaseView {
        void getLogo(String data);

        void payMent(OrderPayModel orderPayModel);
        void getConfig(Config data);

    }

}
