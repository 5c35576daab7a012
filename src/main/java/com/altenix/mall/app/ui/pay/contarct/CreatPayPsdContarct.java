/*
 * Declares the roles for creating or changing the payment password: three Model requests, three
 * matching presenter entry points without a Context, and one View callback.
 */
package com.altenix.mall.app.ui.pay.contarct;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface CreatPayPsdContarct {

   public interface Model extends BaseModel{
        Observable<CommonModel> savePmentPwd(Context con, String pay_pwd, String code);

       Observable<CommonModel> updatePaymentOldPwd(Context con, String old_pay_pwd, String pay_pwd);

       Observable<CommonModel> updatePayPwdByPhoneAndEmail(Context con, String pay_pwd);
   }


  public interface View extends BaseView{

        /**
         * The single success callback; the presenter signals it for each of the three password
         * operations.
         */
        void savePmentPwd();

    }


   public static abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void savePmentPwd(String pwd, String code);

        public abstract void updatePaymentOldPwd(String old_pay_pwd, String pay_pwd);

       public abstract void updatePayPwdByPhoneAndEmail(String pay_pwd);
    }

}
