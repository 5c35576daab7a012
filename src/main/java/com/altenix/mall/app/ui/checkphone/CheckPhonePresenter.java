/*
 * Sends a phone number, verification code and uuid for checking through ChedkPhoneLogic and
 * reports the result to a CheckPhoneView. checkPhone subscribes to the logic's Observable and
 * registers the subscription with addSubscribe. A successful CommonModel goes to the view's
 * checkPhone, and an error's message goes to showErrorWithStatus.
 */
package com.altenix.mall.app.ui.checkphone;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class CheckPhonePresenter extends BasePresenter {
    CheckPhoneView checkPhoneView;
    ChedkPhoneLogic chedkPhoneLogic;

    public CheckPhonePresenter(Context mContext, CheckPhoneView checkPhoneView, ChedkPhoneLogic chedkPhoneLogic) {
        // checkPhone passes mContext to the logic to reach the HTTP client, so it is set here
        // through the inherited field.
        this.mContext=mContext;
        this.checkPhoneView=checkPhoneView;
        this.chedkPhoneLogic=chedkPhoneLogic;
    }

    public void checkPhone(String phone,String code,String uuid) {
        addSubscribe(chedkPhoneLogic.checkPhone(mContext, phone, code, uuid).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel t) {
                checkPhoneView.checkPhone(t);
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                checkPhoneView.showErrorWithStatus(responeThrowable.message);
            }
        }));
    }
}
