/*
 * Retrofit calls for the integral goods pages: advert and banner lists, the goods list, the
 * integral cart (list, save, delete, update) and the cancel_integral_order and complete_order
 * paths. Each method posts its map as query parameters and returns an Observable of HttpResponse
 * that does nothing until subscribed.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.app.ui.main.score.BannerModel;
import com.altenix.mall.app.ui.main.score.ScoreCarModel;
import com.altenix.mall.app.ui.main.score.ScoreModel;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ScoreApi {
    /**
     * Same path and types as HomeApi.getAdvertList, so either interface can load those adverts.
     */
    @POST(BaseApi.BANNERDATA)
    Observable<HttpResponse<List<AdvertModel>>> getAdvertList(@QueryMap Map<String,Object> params);

    @POST(BaseApi.POINTLISTSILDE)
    Observable<HttpResponse<List<BannerModel> >> getBannerList(@QueryMap Map<String,Object> params);
    @POST(BaseApi.POINTLIST)
    Observable<HttpResponse<List<ScoreModel>>> getPointList(@QueryMap Map<String,Object> params);



      @POST(BaseApi.POINTCARTLIST)
    Observable<HttpResponse<List<ScoreCarModel>>> getProintCartList(@QueryMap Map<String,Object> params);

     /**
      * The calls from here down declare CommonModel, which has no fields, so callers can read
      * nothing from the payload itself and rely on the HttpResponse wrapper.
      */
     @POST(BaseApi.ADDPOINTCART)
    Observable<HttpResponse<CommonModel>> addPointCart(@QueryMap Map<String,Object> params);


     @POST(BaseApi.DELETEPOINT)
     Observable<HttpResponse<CommonModel>> deletePoint(@QueryMap Map<String,Object> params);


    @POST(BaseApi.UPDATEPOINTNUM)
    Observable<HttpResponse<CommonModel>> updatePointNum(@QueryMap Map<String,Object> params);

    @POST(BaseApi.JIFENQUXIAODINGDAN)
    Observable<HttpResponse<CommonModel>> cancleScoreOrder(@QueryMap Map<String,Object> params);

    @POST(BaseApi.POINTSHOUHUO)
    Observable<HttpResponse<CommonModel>> reciveScoreOrder(@QueryMap Map<String,Object> params);




}
