/*
 * Implements HomeContract.Model: each method fetches one part of the home page data as an
 * Observable. Every method runs the same chain. It takes the HomeApi client from the HttpUtils
 * instance for the given Context, fills the request parameters through a ParamsMapUtils helper,
 * and passes the result through a DefaultTransformer typed to the expected body. The class holds
 * no fields and never subscribes. Callers own the returned Observable and decide when it runs and
 * which thread it runs on.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Context;

import com.altenix.mall.app.api.HomeApi;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeLogic implements HomeContract.Model {
    @Override
    public Observable<HomeModel> getHomeFloor(Context context) {
        // builder(HomeApi.class) is called again on every request, because this class keeps no
        // client of its own between calls.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getHomeFloor(ParamsMapUtils.getHomeFloor())
                .compose(new DefaultTransformer<HomeModel>());
    }

    @Override
    public Observable<List<AdvertModel>> getAdvertList(Context context) {
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getAdvertList(ParamsMapUtils.getAdvertList())
                .compose(new DefaultTransformer<List<AdvertModel>>());
    }

    @Override
    public Observable<String> getLogo(Context context) {
        // Sends only the default parameters, so the logo request takes no argument beyond the
        // Context.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getLogo(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<SessionBean> getSession(Context context, String activityId) {
        // activityId is not checked here and goes straight to ParamsMapUtils.getSession.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getSession(ParamsMapUtils.getSession(activityId))
                .compose(new DefaultTransformer<SessionBean>());
    }

    @Override
    public Observable<List<ActivityGoodBean>> getActivityGoods(Context context, String activityId, String sessionId) {
        // activityId and sessionId together pick the goods list; both are passed unchanged to
        // ParamsMapUtils.getActivityGoods.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getActivityGoods(ParamsMapUtils.getActivityGoods(activityId, sessionId))
                .compose(new DefaultTransformer<List<ActivityGoodBean>>());
    }


    /**
     * Sends the same getActivityGoods request with the same parameters as getActivityGoods above,
     * so both yield the same data for the same activityId and sessionId.
     */
    @Override
    public Observable<List<ActivityGoodBean>> getTuanActivityGoods(Context context, String activityId, String sessionId) {
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getActivityGoods(ParamsMapUtils.getActivityGoods(activityId, sessionId))
                .compose(new DefaultTransformer<List<ActivityGoodBean>>());
    }

    @Override
    public Observable<HomeReBean> getGoodsByActivity(Context context, String reId) {
        // Emits a HomeReBean, whose getReList gives an empty list instead of null when the
        // response has no goods.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getGoodsByActivity(ParamsMapUtils.getGoodsByActivity(reId))
                .compose(new DefaultTransformer<HomeReBean>());
    }

    @Override
    public Observable<IndexMessageBean> getIndexMessage(Context context) {
        // Its parameters come from getH5Token, while getJingDongMessage below uses getH5SyhToken,
        // so the two requests carry different token parameters.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getIndexMessage(ParamsMapUtils.getH5Token())
                .compose(new DefaultTransformer<IndexMessageBean>());
    }

    @Override
    public Observable<List<JingDongBean>> getJingDongMessage(Context context) {
        return HttpUtils.getInstance(context).getRetofitClinet().builder(HomeApi.class)
                .getJingDongMessage(ParamsMapUtils.getH5SyhToken())
                .compose(new DefaultTransformer<List<JingDongBean>>());
    }

}
