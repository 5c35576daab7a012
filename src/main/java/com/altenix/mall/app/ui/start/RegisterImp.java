/*
 * Sign-up presenter: it subscribes to the model's register request and forwards the outcome to the
 * view. A result goes to register(CommonModel), and an error's message goes to
 * showErrorWithStatus. The subscription is passed to addSubscribe from the base presenter.
 */
package com.altenix.mall.app.ui.start;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class RegisterImp extends RegisterContract.Presenter {

    @Override
    public void register(String email, String account, String pwd, String code, String recommend) {
        addSubscribe(mModel.register(mContext, email, account, pwd, code, recommend)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        mView.register(model);
                    }

                    @Override
                    protected void onError(ResponeThrowable responeThrowable) {
                        mView.showErrorWithStatus(responeThrowable.message);
                    }
                }));
    }
}
