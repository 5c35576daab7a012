/*
 * Builds the Retrofit call that fetches a fresh H5 token using the parameters from
 * ParamsMapUtils.getH5UserIdToken. The request runs on the io scheduler and results arrive on the
 * Android main thread. The returned Observable makes no request until a caller such as
 * BaseWebViewClient subscribes.
 */
package com.altenix.mall.app.ui.web;

import android.content.Context;
import android.util.Log;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.WebApi;
import com.altenix.mall.framework.net.http.HttpUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebModel {
    public static Observable<TokenBean> getH5Token(Context mContext) {


        Log.i("请求Token", "刷新token了------------------------");
        return HttpUtils.getInstance(mContext)
                .getRetofitClinet()
                .builder(WebApi.class)
                .getH5Token(ParamsMapUtils.getH5UserIdToken())
                .compose(observable ->
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                );
    }
}
