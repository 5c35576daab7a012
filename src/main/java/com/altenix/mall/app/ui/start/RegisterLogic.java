/*
 * Builds the sign-up request. ParamsMapUtils packs the five form values into parameters, the
 * UserApi Retrofit service sends them, and DefaultTransformer is applied. The Observable is
 * returned unsubscribed, and RegisterImp subscribes to it.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class RegisterLogic implements RegisterContract.Model {


    @Override
    public Observable<CommonModel> register(Context context, String email,String account, String pwd, String code,String recommend) {

        return HttpUtils.getInstance(context).getRetofitClinet().builder(UserApi.class)
                .register(ParamsMapUtils.register(email,account,pwd,code,recommend))
                .compose(new DefaultTransformer<>());
    }

}
