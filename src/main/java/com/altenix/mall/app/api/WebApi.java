/*
 * Retrofit service with one POST whose response body is read directly as TokenBean, with no
 * HttpResponse wrapper.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.ui.web.TokenBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WebApi {
    @POST("get_apptoken")
    Observable<TokenBean> getH5Token(@QueryMap Map<String, Object> map);
}
