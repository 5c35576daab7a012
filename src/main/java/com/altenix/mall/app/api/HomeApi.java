/*
 * Retrofit service for home screen data: each method POSTs to a relative path from BaseApi, sends
 * the given map as URL query parameters, and returns an rx Observable that emits the decoded
 * HttpResponse with its typed payload. Nothing is sent until the Observable is subscribed.
 * Retrofit throws on a null key or value in the map, so callers must fill every entry, for example
 * starting from BaseParamsMapUtil.getParamsMap().
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.ui.main.home.ActivityGoodBean;
import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.app.ui.main.home.HomeModel;
import com.altenix.mall.app.ui.main.home.HomeReBean;
import com.altenix.mall.app.ui.main.home.IndexMessageBean;
import com.altenix.mall.app.ui.main.home.JingDongBean;
import com.altenix.mall.app.ui.main.home.SessionBean;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeApi {


    @POST(BaseApi.HOMEFLOOR)
    Observable<HttpResponse<HomeModel>> getHomeFloor(@QueryMap Map<String, Object> params);

    /**
     * Same path and response type as LoginApi.getLogo.
     */
    @POST(BaseApi.LOG)
    Observable<HttpResponse<String>> getLogo(@QueryMap Map<String, Object> params);

    @POST(BaseApi.INDEX_MESSAGE)
    Observable<HttpResponse<IndexMessageBean>> getIndexMessage(@QueryMap Map<String, Object> params);

    @POST(BaseApi.JINGDONG_MESSAGE)
    Observable<HttpResponse<List<JingDongBean>>> getJingDongMessage(@QueryMap Map<String, Object> params);

    @POST(BaseApi.GETACTIVITYGOODS)
    Observable<HttpResponse<List<ActivityGoodBean>>> getActivityGoods(@QueryMap Map<String, Object> params);

    @POST(BaseApi.GETGOODSBYACTIVITY)
    Observable<HttpResponse<HomeReBean>> getGoodsByActivity(@QueryMap Map<String, Object> params);


    @POST(BaseApi.BANNERDATA)
    Observable<HttpResponse<List<AdvertModel>>> getAdvertList(@QueryMap Map<String, Object> params);


    @POST(BaseApi.GETSESSION)
    Observable<HttpResponse<SessionBean>> getSession(@QueryMap Map<String, Object> params);

}
