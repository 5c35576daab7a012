/*
 * Declares the model, view and presenter roles for the cashier screen. The presenter takes the
 * screen's inputs, calls the matching Model method with a Context, and reports back through View
 * callbacks. The salt lookup returns to the view together with the password the presenter was
 * given.
 */
package com.altenix.mall.app.ui.pay.contarct;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface CashierContarct {

   public interface Model extends BaseModel{
       Observable<String> getPwSalt(Context con);
       Observable<CommonModel> payMent(Context con, String order_id, String amount, String pay_cate, String pay_pwd, String coupon_id, String address_id, String remark);

       Observable<CommonModel> pointPay(Context con, String order_id, String amount, String pay_pwd, String remark);
    }


  public interface View extends BaseView{

        void pointPay();

        void payMent();

        /**
         * Receives the fetched salt together with the pwd the presenter was given, unchanged.
         */
        void getPwSalt(String salt, String pwd);
}


   public static abstract class Presenter extends BasePresenter<CashierContarct.View,CashierContarct.Model> {

        public abstract void payMent(String order_id, String amount, String pay_cate, String pay_pwd, String coupon_id, String address_id, String remark);

        public abstract void pointPay(String order_id, String amount, String pay_pwd, String remark);

        public abstract void getPwSalt(String pwd);


    }

}
