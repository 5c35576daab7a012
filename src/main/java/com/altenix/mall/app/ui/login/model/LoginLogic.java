/*
 * Sends the phone number, password and device id to the login endpoint and returns the raw
 * HttpResponse stream, leaving status checks to LoginPresenter.
 */
package com.altenix.mall.app.ui.login.model;

import android.content.Context;

import com.altenix.mall.app.api.LoginApi;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.response.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginLogic implements BaseModel {
    public Observable<HttpResponse> Login(Context mContext, String phoneNum, String password,String deviceId) {
        return HttpUtils.getInstance(mContext).getRetofitClinet().builder(LoginApi.class)
                .login(ParamsMapUtils.login(phoneNum, password,deviceId))
                .compose(observable -> observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                );
    }

}
