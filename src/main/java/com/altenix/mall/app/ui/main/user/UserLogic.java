/*
 * Model for the user screen: each method builds the UserApi service from the shared HttpUtils
 * Retrofit client, fills request parameters through ParamsMapUtils and returns the Observable
 * without subscribing, so no request runs until the presenter subscribes. The user-specific calls
 * read the user id from SharedPreferenceUtils when the method is called.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.response.HttpResponse;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserLogic implements UserContarct.Model{
    @Override
    public Observable<UserModel> getUserData(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(UserApi.class)
                .getUserData(ParamsMapUtils.getUserParms(SharedPreferenceUtils.getUserId()))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<HttpResponse<StoreInfoModel>> getMyStroeInfo(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(UserApi.class)
                .getMyStroeInfo(ParamsMapUtils.getUserParms(SharedPreferenceUtils.getUserId()))
                .compose(new Observable.Transformer<HttpResponse<StoreInfoModel>, HttpResponse<StoreInfoModel>>() {
                    @Override
                    public Observable<HttpResponse<StoreInfoModel>> call(Observable<HttpResponse<StoreInfoModel>> httpResponseObservable) {
                        // Network work runs on the io scheduler and results are delivered on the
                        // Android main thread, where the presenter updates the view.
                        return httpResponseObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
    }

    @Override
    public Observable<HeadImageBean> updateHeadImage(Context context,String path) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(UserApi.class)
                .updateHeadImage(ParamsMapUtils.updateHeadImage(path))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> getSevericPhone(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(UserApi.class)
                .getSevericPhone(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<OrderCountBean> findOrderCountByRedis(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(UserApi.class)
                .findOrderCountByRedis(ParamsMapUtils.getUserParms(SharedPreferenceUtils.getUserId()))
                .compose(new DefaultTransformer<OrderCountBean>());
    }
}
