/*
 * Retrofit calls for the user_login, appWxLogin and appWxBindLogin paths and the logo, each
 * posting its map as query parameters and returning an Observable.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.framework.net.response.HttpResponse;
import com.altenix.mall.framework.net.response.HttpResponse1;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LoginApi {

    /**
     * login and getWXLogin use a raw HttpResponse with no type argument, so the payload comes back
     * untyped and callers must convert it themselves.
     */
    @POST(BaseApi.HOME_LOGIN)
    Observable<HttpResponse> login(@QueryMap Map<String, Object> params);

    @POST(BaseApi.W_login)
    Observable<HttpResponse> getWXLogin(@QueryMap Map<String, Object> params);

    @POST(BaseApi.WXBIND)
    Observable<HttpResponse1> bindPhone(@QueryMap Map<String, Object> params);

    @POST(BaseApi.LOG)
    Observable<HttpResponse<String>> getLogo(@QueryMap Map<String, Object> params);
}
