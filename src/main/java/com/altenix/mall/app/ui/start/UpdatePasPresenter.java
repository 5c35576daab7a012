/*
 * Connects UpdatePasLogic to an UpdatePasView: each method subscribes to the matching request and
 * routes its outcome back to the view. Success of either a password change or a reset lands in the
 * same view callback, updatePsd, and any failure passes the ResponeThrowable message to
 * showErrorWithStatus.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class UpdatePasPresenter {
    Context context;
    UpdatePasView updatePasView;
    UpdatePasLogic updatePasLogic;
    /**
     * All three collaborators are stored as given, without checks, so each must be non-null before
     * a request is made.
     */
    public UpdatePasPresenter(Context context, UpdatePasView updatePasView, UpdatePasLogic updatePasLogic) {
        this.context = context;
        this.updatePasView = updatePasView;
        this.updatePasLogic = updatePasLogic;
    }
    public void updatePsd(String password, String new_password, String c_password) {
        updatePasLogic.upDatePsd(context, password, new_password, c_password).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel t) {
                updatePasView.updatePsd(t);
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                updatePasView.showErrorWithStatus(responeThrowable.message);
            }
        });
    }
    /**
     * 重置密码
     */
    public void resetPsd(String mobile, String password, String c_password) {
        // Reports through updatePsd on the view as well, so the view cannot tell which of the two
        // requests succeeded.
        updatePasLogic.resetPsd(context, mobile, password, c_password).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel t) {
                updatePasView.updatePsd(t);
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                updatePasView.showErrorWithStatus(responeThrowable.message);
            }
        });
    }
}
