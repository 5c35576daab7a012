/*
 * Model for the points home screen. Each method builds its request through the HttpUtils client
 * and the ScoreApi interface. Every method turns its arguments into a parameter map with
 * ParamsMapUtils, calls the matching ScoreApi endpoint, and applies DefaultTransformer so the
 * Observable has the type the contract declares.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.ScoreApi;
import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ScoreHomeLogic implements ScoreHomeConarct.Model {
    @Override
    public Observable<List<BannerModel>> getPointsSilde(Context context, String goods) {
        // The client is looked up on every call, using the context the presenter passes in as
        // mContext.
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .getBannerList(ParamsMapUtils.getBannerList(goods))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<ScoreModel>> getPointList(Context context, String userId, String page, String orderby, String sort, String keyWord) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .getPointList(ParamsMapUtils.getPointList(userId, page, orderby, sort, keyWord))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CommonModel> addPointCart(Context context, String userId, String goodsId, String integral) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .addPointCart(ParamsMapUtils.addPointCart(userId, goodsId, integral))
                .compose(new DefaultTransformer<>());

    }

    @Override
    public Observable<List<AdvertModel>> getAdvertList(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .getAdvertList(ParamsMapUtils.getAdvertList())
                .compose(new DefaultTransformer<>());

    }
}
