/*
 * Presents the order payment screen's data: each method subscribes to one mModel request with the
 * inherited mContext, keeps the subscription via addSubscribe and hands the result to mView. User
 * data, the latest price and configuration each have their own View callback, while both payment
 * kinds end in mView.payMent. Every failure takes the same path, showing ex.message through
 * showErrorWithStatus, so the view learns which request failed only from that message.
 */
package com.altenix.mall.app.ui.pay.presenter;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.pay.contarct.PayOrderContarct;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class PayOrderImp extends PayOrderContarct.Presenter {

    @Override
    public void getUser() {
        addSubscribe(mModel.getUser(mContext)
                .subscribe(new RxSubscriber<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        // The UserModel is passed on as received; any checks on it are left to the
                        // view.
                        mView.getUser(user);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void getNewPrice(String order_id) {
        addSubscribe(mModel.getNewPrice(mContext, order_id)
                .subscribe(new RxSubscriber<Double>() {
                    @Override
                    public void onSuccess(Double newPrice) {
                        // newPrice reaches the view unchanged, boxed as a Double.
                        mView.getNewPrice(newPrice);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));

    }

    @Override
    public void payMent(String order_id, String amount, String pay_cate, String pay_pwd, String coupon_id, String remark) {
        // This path has no address_id; the six values go straight to the Model.
        addSubscribe(mModel.payMent(mContext, order_id,
                amount, pay_cate, pay_pwd, coupon_id, remark)
                .subscribe(new RxSubscriber<OrderPayModel>() {
                    @Override
                    public void onSuccess(OrderPayModel model) {
                        mView.payMent(model);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void pointPay(String order_id, String amount, String pay_pwd, String remark) {
        addSubscribe(mModel.pointPay(mContext, order_id,
                amount, pay_pwd, remark)
                .subscribe(new RxSubscriber<OrderPayModel>() {
                    @Override
                    public void onSuccess(OrderPayModel model) {
                        // Point payment reuses the payMent callback, so the view handles both
                        // payment results with one OrderPayModel handler.
                        mView.payMent(model);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void getConfig() {
        addSubscribe(mModel.getConfig(mContext)
                .subscribe(new RxSubscriber<Config>() {
                    @Override
                    public void onSuccess(Config config) {
                        // The Config arrives from the Model already composed with
                        // DefaultTransformer.
                        mView.getConfig(config);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }
}
