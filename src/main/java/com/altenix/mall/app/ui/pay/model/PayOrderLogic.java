/*
 * Issues the requests behind the order payment screen: user data, the order's latest price,
 * configuration, and payment by pay password or by points. Each method gets the HttpUtils client
 * for the given Context, builds a UserApi endpoint, fills parameters through ParamsMapUtils and
 * composes the call with DefaultTransformer, returning an Observable that the presenter subscribes
 * to. The user request is keyed by the id held in SharedPreferenceUtils, so it depends on that id
 * already being stored.
 */
package com.altenix.mall.app.ui.pay.model;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.pay.contarct.PayOrderContarct;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import rx.Observable;

public class PayOrderLogic implements PayOrderContarct.Model {
    /**
     * 获取用户信息
     *
     * @param context
     * @return
     */
    @Override
    public Observable<UserModel> getUser(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet().builder(UserApi.class)
                .getUserData(ParamsMapUtils.getUserParms(SharedPreferenceUtils.getUserId()))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 获取订单最新价格
     *
     * @param context
     * @param order_id
     * @return
     */
    @Override
    public Observable<Double> getNewPrice(Context context, String order_id) {
        // The price is requested by order_id alone and comes back as a Double.
        return HttpUtils.getInstance(context)
                .getRetofitClinet().builder(UserApi.class)
                .getNewPrice(ParamsMapUtils.getNewPrice(order_id))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 支付密码支付
     *
     * @param context
     * @param order_id
     * @param amount
     * @param pay_cate
     * @param pay_pwd
     * @param coupon_id
     * @param remark
     * @return
     */
    @Override
    public Observable<OrderPayModel> payMent(Context context, String order_id, String amount,
                                             String pay_cate, String pay_pwd,
                                             String coupon_id, String remark) {

        // Uses UserApi.orderPay rather than the payMent endpoint the cashier uses, and the reply
        // is typed as an OrderPayModel.
        return HttpUtils.getInstance(context)
                .getRetofitClinet().builder(UserApi.class)
                .orderPay(ParamsMapUtils.orderPay(order_id, amount, pay_cate,
                        pay_pwd, "", coupon_id, remark))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 积分支付
     *
     * @param context
     * @param order_id
     * @param amount
     * @param pay_pwd
     * @param remark
     * @return
     */
    @Override
    public Observable<OrderPayModel> pointPay(Context context, String order_id,
                                              String amount, String pay_pwd,
                                              String remark) {

        // Points go to UserApi.pointToPay, a different endpoint from the cashier's pointPay, with
        // the same four parameters built by ParamsMapUtils.pointPay.
        return HttpUtils.getInstance(context)
                .getRetofitClinet().builder(UserApi.class)
                .pointToPay((ParamsMapUtils.pointPay(order_id, amount, pay_pwd, remark)))
                .compose(new DefaultTransformer<>());
    }

    /**
     * 获取配置
     * new DefaultTransformer<>() 这个是个默认数据处理
     *
     * @param context
     * @return
     */
    @Override
    public Observable<Config> getConfig(Context context) {
        // Configuration needs no user or order data, only ParamsMapUtils.getDefaultParams().
        return HttpUtils.getInstance(context)
                .getRetofitClinet().builder(UserApi.class)
                .getConfig(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<>());
    }
}
