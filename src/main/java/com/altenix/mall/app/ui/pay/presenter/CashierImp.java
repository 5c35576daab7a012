/*
 * Drives the cashier screen: each method subscribes to one mModel request using the inherited
 * mContext, registers the subscription with addSubscribe, and forwards the outcome to mView. A
 * success goes to the View callback named after the method, and every failure shows ex.message
 * through showErrorWithStatus.
 */
package com.altenix.mall.app.ui.pay.presenter;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.pay.contarct.CashierContarct;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class CashierImp extends CashierContarct.Presenter {


    @Override
    public void getPwSalt(final String pwd) {
        // The pwd is not part of the salt request; the anonymous subscriber captures it and
        // returns it with the salt, so the view gets both at once.
        addSubscribe(mModel.getPwSalt(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String salt) {
                        mView.getPwSalt(salt, pwd);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void pointPay(String order_id, String amount, String pay_pwd, String remark) {
        addSubscribe(mModel.pointPay(mContext, order_id,  amount, pay_pwd, remark)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // The CommonModel body is ignored; only the fact of success reaches the
                        // view.
                        mView.pointPay();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void payMent(String order_id, String amount, String pay_cate,
                        String pay_pwd, String coupon_id, String address_id, String remark) {
        // Arguments are passed through unchanged, address_id included, in the order the Model
        // declares.
        addSubscribe(mModel.payMent(mContext, order_id,
                amount, pay_cate, pay_pwd, coupon_id, address_id, remark)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        mView.payMent();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }


}
