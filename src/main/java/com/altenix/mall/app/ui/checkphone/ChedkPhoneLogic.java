/*
 * Builds the phone-check request. It gets the UserApi Retrofit service from the HttpUtils instance
 * for the given context, sends the parameter map from ParamsMapUtils.checkPhone, and applies
 * DefaultTransformer to the returned Observable.
 */
package com.altenix.mall.app.ui.checkphone;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChedkPhoneLogic {

    public Observable<CommonModel> checkPhone(Context mContext, String phone,String code, String uuid){
        return HttpUtils.getInstance(mContext).getRetofitClinet().builder(UserApi.class)
                .checkPhone(ParamsMapUtils.checkPhone(phone,code,uuid)).compose(new DefaultTransformer<>());
    }
}
