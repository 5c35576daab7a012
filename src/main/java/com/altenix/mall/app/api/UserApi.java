/*
 * Declares a Retrofit service of POST endpoints for the logo, cart count, phone check, SMS code,
 * registration, passwords, payment passwords, user info, orders, payment and store data. Each
 * method sends its map as URL query parameters through @QueryMap. Each returns an rx Observable of
 * an HttpResponse wrapper around the typed payload, which callers such as LogoLogic unwrap with
 * DefaultTransformer. The request is made through the Retrofit client from HttpUtils and runs when
 * the Observable is subscribed.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.main.user.HeadImageBean;
import com.altenix.mall.app.ui.main.user.OrderCountBean;
import com.altenix.mall.app.ui.main.user.StoreInfoModel;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.start.RetrieveModel;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 用户api
 * 包括用户登录、注册、支付等
 */
public interface UserApi {

    @POST("init_logo")
    Observable<HttpResponse<String>> getLogo(@QueryMap Map<String, Object> maps);

    @POST("get_cart_number")
    Observable<HttpResponse<Integer>> getCarNum(@QueryMap Map<String, Object> maps);

    @POST("buyer/validation_phone")
    Observable<HttpResponse<CommonModel>> checkPhone(@QueryMap Map<String, Object> maps);

    @POST("getMsgCode")
    Observable<HttpResponse<String>> getMsgCode(@QueryMap Map<String, Object> maps);

    @POST("register")
    Observable<HttpResponse<CommonModel>> register(@QueryMap Map<String, Object> maps);

    @POST("buyer/findPassword")
    Observable<HttpResponse<RetrieveModel>> retrieve(@QueryMap Map<String, Object> maps);

    /**
     * payMent and orderPay post to the same orderPay path and differ only in how the response body
     * is typed: CommonModel here, OrderPayModel below.
     */
    @POST("orderPay")
    Observable<HttpResponse<CommonModel>> payMent(@QueryMap Map<String, Object> maps);

    @POST("getPwSalt")
    Observable<HttpResponse<String>> getPwSalt(@QueryMap Map<String, Object> maps);

    @POST("buyer/save_paypwd")
    Observable<HttpResponse<CommonModel>> savePmentPwd(@QueryMap Map<String, Object> maps);

    @POST("buyer/update_payPwdByPassword")
    Observable<HttpResponse<CommonModel>> updatePaymentOldPwd(@QueryMap Map<String, Object> maps);

    @POST("buyer/update_PayPwdByPhoneAndEmail")
    Observable<HttpResponse<CommonModel>> updatePayPwdByPhoneAndEmail(@QueryMap Map<String, Object> maps);

    @POST("reset_password_p")
    Observable<HttpResponse<CommonModel>> restPsd(@QueryMap Map<String, Object> maps);

    @POST("reset_password")
    Observable<HttpResponse<CommonModel>> updatePsd(@QueryMap Map<String, Object> maps);

    @POST("getUserInfo")
    Observable<HttpResponse<UserModel>> getUserData(@QueryMap Map<String, Object> maps);

    @POST("buyer/update_photo")
    Observable<HttpResponse<HeadImageBean>> updateHeadImage(@QueryMap Map<String, Object> maps);
    /**
     * LogoLogic uses this variant of the orderPay endpoint, so the payload is parsed as
     * OrderPayModel.
     */
    @POST("orderPay")
    Observable<HttpResponse<OrderPayModel>> orderPay(@QueryMap Map<String, Object> maps);

    @POST("getConfig")
    Observable<HttpResponse<Config>> getConfig(@QueryMap Map<String, Object> maps);
    @POST("buyer/findOrderCountByRedis")
    Observable<HttpResponse<OrderCountBean>> findOrderCountByRedis(@QueryMap Map<String, Object> maps);
    /*
    获取卖家店铺信息
     */
    @POST("seller/my_store_info")
    Observable<HttpResponse<StoreInfoModel>> getMyStroeInfo(@QueryMap Map<String, Object> maps);
    /**
     * The payload is a bare number parsed as Double rather than a model object.
     */
    @POST("orders_price")
    Observable<HttpResponse<Double>> getNewPrice(@QueryMap Map<String, Object> maps);
    @POST("buyer/kf_info")
    Observable<HttpResponse<String>> getSevericPhone(@QueryMap Map<String, Object> maps);
    /**
     * pointPay and pointToPay share the integrationPay path, typed as CommonModel and
     * OrderPayModel respectively.
     */
    @POST("integrationPay")
    Observable<HttpResponse<CommonModel>> pointPay(@QueryMap Map<String, Object> maps);
    @POST("integrationPay")
    Observable<HttpResponse<OrderPayModel>> pointToPay(@QueryMap Map<String, Object> maps);

}
