/*
 * Declares the roles for the order payment screen: user data, the order's current price,
 * configuration and the two payment kinds go from Model to presenter, and the results reach the
 * View through its callbacks.
 */
package com.altenix.mall.app.ui.pay.contarct;

import android.content.Context;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface PayOrderContarct {

   public interface Model extends BaseModel{
       Observable<UserModel> getUser(Context con);

       Observable<Double> getNewPrice(Context con, String order_id);

       /**
        * Unlike the cashier contract, this payment takes no address_id and returns an
        * OrderPayModel instead of a CommonModel.
        */
       Observable<OrderPayModel> payMent(Context con, String order_id, String amount, String pay_cate, String pay_pwd, String coupon_id, String remark);

       Observable<OrderPayModel> pointPay(Context con,String order_id, String amount, String pay_pwd, String remark );

       Observable<Config> getConfig(Context con);

    }


  public interface View extends BaseView{

       void getUser(UserModel user);

       void getNewPrice(Double newPrice);

        /**
         * There is no separate point-pay callback, so results of both payMent and pointPay arrive
         * here.
         */
        void payMent(OrderPayModel model);


        void getConfig(Config config);

    }


   public static abstract class Presenter extends BasePresenter<View,Model> {

       public abstract void getUser();

       public abstract void getNewPrice(String order_id);

        public abstract void payMent(String order_id, String amount, String pay_cate, String pay_pwd, String coupon_id, String remark);

        public abstract void pointPay(String order_id, String amount, String pay_pwd, String remark);

       public abstract void getConfig();

    }

}
