/*
 * Presenter that links each LogoContarct request to its model Observable and hands the result to
 * the view. Every method follows one pattern: subscribe with an RxSubscriber, forward the success
 * value to the view method of the same name, show the error message through showErrorWithStatus,
 * and pass the Subscription to addSubscribe. It uses the inherited mModel, mView and mContext, so
 * these must be set before any method runs.
 */
package com.altenix.mall.app.ui;

import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import rx.Subscription;

public class LogoImp extends LogoContarct.Presenter{
    @Override
    public void getLogo() {
        Subscription subscribe = mModel.getLogo(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mView.getLogo(data);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        // Only the exception's message reaches the user; the view is not told
                        // which request failed.
                        mView.showErrorWithStatus(ex.message);
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void payMent(String numString, String priceString, String dizhiString,String shopid,String shopName,String remarks) {
        Subscription subscribe = mModel.payMent(mContext,numString,priceString,dizhiString,shopid,shopName,remarks)
                .subscribe(new RxSubscriber<OrderPayModel>() {


                    @Override
                    public void onSuccess(OrderPayModel orderPayModel) {
                        mView.payMent(orderPayModel);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                });
        addSubscribe(subscribe);
    }
    @Override
    public void getConfig() {
        Subscription subscribe = mModel.getConfig(mContext)
                .subscribe(new RxSubscriber<Config>() {
                    @Override
                    public void onSuccess(Config data) {
                        mView.getConfig(data);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                });
        addSubscribe(subscribe);
    }
}
