/*
 * Requests an SMS verification code. It gets the UserApi service through HttpUtils for the
 * context, sends the parameters from ParamsMapUtils.getMsdCode(phoneNumber, uuid), and passes the
 * Observable<String> through DefaultTransformer for the caller to subscribe to.
 */
package com.altenix.mall.app.ui.code;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class CodeLogic implements BaseModel {

    public Observable<String> getMsgCode(Context mContext, String phoneNumber, String uuid){
        return HttpUtils.getInstance(mContext).getRetofitClinet().builder(UserApi.class)
                .getMsgCode(ParamsMapUtils.getMsdCode(phoneNumber, uuid)).compose(new DefaultTransformer<>());
    }
}
