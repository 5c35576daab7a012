/*
 * Carries out the cashier's requests: each method gets the HttpUtils client for the given Context,
 * builds a UserApi endpoint, fills its parameters through ParamsMapUtils and composes the call
 * with DefaultTransformer. Nothing here subscribes; that is left to the presenter.
 */
package com.altenix.mall.app.ui.pay.model;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.pay.contarct.CashierContarct;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import rx.Observable;

public class CashierLogic implements CashierContarct.Model {
    /**
     * 获取PwSalt
     *
     * @param con
     * @return
     */
    @Override
    public Observable<String> getPwSalt(Context con) {

        // The salt request is keyed only by the user id read from SharedPreferenceUtils; the
        // Context is used just to reach the HTTP client.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .getPwSalt(ParamsMapUtils.getUserParms
                        (SharedPreferenceUtils.getUserId()))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CommonModel> pointPay(Context con, String order_id, String amount, String pay_pwd, String remark) {

        // Point payment sends order_id, amount, pay_pwd and remark; no pay_cate, coupon or address
        // is involved.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .pointPay((ParamsMapUtils.pointPay(order_id, amount, pay_pwd, remark)))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 支付密码支付
     *
     * @param con
     * @param order_id
     * @param amount
     * @param pay_cate
     * @param pay_pwd
     * @return
     */
    @Override
    public Observable<CommonModel> payMent(Context con, String order_id,
                                           String amount, String pay_cate, String pay_pwd,
                                           String coupon_id, String address_id, String remark) {

        // All seven values go to ParamsMapUtils.orderPay in the order they arrive, and the request
        // goes to UserApi.payMent.
        return HttpUtils.getInstance(con)
                .getRetofitClinet().builder(UserApi.class)
                .payMent(ParamsMapUtils.orderPay(order_id, amount, pay_cate, pay_pwd, coupon_id, address_id, remark))
                .compose(new DefaultTransformer<>());
    }
}
