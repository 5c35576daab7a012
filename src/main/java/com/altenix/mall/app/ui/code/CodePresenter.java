/*
 * Runs the SMS-code request from CodeLogic and hands the result to a CodeView. The constructor
 * fills the inherited mContext that getMsgCode needs. Each getMsgCode call subscribes anew and
 * registers the subscription through addSubscribe. It delivers the returned string to getMsdCode,
 * or the error's message to showErrorWithStatus.
 */
package com.altenix.mall.app.ui.code;

import android.content.Context;

import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class CodePresenter extends BasePresenter {
    CodeLogic codeLogic;
    CodeView codeView;

    public CodePresenter(Context mContext, CodeView codeView, CodeLogic codeLogic) {
        this.mContext = mContext;
        this.codeView = codeView;
        this.codeLogic = codeLogic;
    }
    public void getMsgCode(String phone, String  uuid) {
        addSubscribe(codeLogic.getMsgCode(mContext, phone, uuid).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String code) {
                codeView.getMsdCode(code);
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                codeView.showErrorWithStatus(responeThrowable.message);
            }
        }));
    }
}
