/*
 * Runs the three payment-password requests for its view: each subscribes to the matching mModel
 * call with mContext, keeps the subscription through addSubscribe, and on failure shows ex.message
 * through showErrorWithStatus. All three success paths call the same mView.savePmentPwd(), so the
 * view cannot tell from the callback alone which operation finished; only what it asked for tells
 * it.
 */
package com.altenix.mall.app.ui.pay.presenter;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.pay.contarct.CreatPayPsdContarct;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class CreatPayPsdImp extends CreatPayPsdContarct.Presenter {


    @Override
    public void savePmentPwd(String pwd, String code) {
        addSubscribe(mModel.savePmentPwd(mContext, pwd, code)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // The CommonModel reply is discarded; success alone is reported.
                        mView.savePmentPwd();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));

    }

    @Override
    public void updatePaymentOldPwd(String old_pay_pwd, String pay_pwd) {
        addSubscribe(mModel.updatePaymentOldPwd(mContext, old_pay_pwd, pay_pwd)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // Changing the password with the old one reports success through the same
                        // callback as creating it.
                        mView.savePmentPwd();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void updatePayPwdByPhoneAndEmail(String pay_pwd) {
        addSubscribe(mModel.updatePayPwdByPhoneAndEmail(mContext, pay_pwd)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // Also routed to savePmentPwd, like the other two operations.
                        mView.savePmentPwd();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }
}
