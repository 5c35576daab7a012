/*
 * Sends payment-password requests: each method reaches UserApi through the HttpUtils client for
 * the given Context, builds the parameters with a ParamsMapUtils helper, and composes the call
 * with DefaultTransformer before handing it back.
 */
package com.altenix.mall.app.ui.pay.model;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.pay.contarct.CreatPayPsdContarct;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class CreatPayPsdLogic implements CreatPayPsdContarct.Model {

    @Override
    public Observable<CommonModel> savePmentPwd(Context con, String pay_pwd, String code) {

        // Creating the password sends both the new pay_pwd and the code through
        // ParamsMapUtils.creatPsd.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .savePmentPwd(ParamsMapUtils.creatPsd(pay_pwd, code))
                .compose(new DefaultTransformer<>());
    }


    @Override
    public Observable<CommonModel> updatePaymentOldPwd(Context con, String old_pay_pwd, String pay_pwd) {
        // Changing the password with the old one sends old_pay_pwd and pay_pwd together in a
        // single request.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .updatePaymentOldPwd(ParamsMapUtils.updatePaymentOldPwd(old_pay_pwd, pay_pwd))
                .compose(new DefaultTransformer<>());

    }

    @Override
    public Observable<CommonModel> updatePayPwdByPhoneAndEmail(Context con, String pay_pwd) {
        // Only the new pay_pwd is sent, with the stored user id; this request carries no code.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .updatePayPwdByPhoneAndEmail(ParamsMapUtils.updatePayPwdByPhoneAndEmail(pay_pwd))
                .compose(new DefaultTransformer<>());

    }

}
