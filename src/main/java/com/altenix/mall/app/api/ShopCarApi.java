/*
 * Retrofit calls for the shopping cart: list the cart, update a quantity, remove goods, and post
 * to buy_now, which replies with an OrderCommitModel. Each posts its map as query parameters.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.main.shopcar.OrderCommitModel;
import com.altenix.mall.app.ui.main.shopcar.ShopCarModel;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShopCarApi {
    @POST(BaseApi.SHOPCARTLIST)
    Observable<HttpResponse<List<ShopCarModel.DataBean>>> getShopCartList(@QueryMap Map<String, Object> params);


    @POST(BaseApi.UPDATESHOPCARNUM)
    Observable<HttpResponse<CommonModel>>updateShopCarNum(@QueryMap Map<String, Object> params);

    @POST(BaseApi.DELETESHOPGOOD)
    Observable<HttpResponse<CommonModel>>deleteGoods(@QueryMap Map<String, Object> params);


    /**
     * JIESUAN is package-private in BaseApi, so this interface must stay in
     * com.altenix.mall.app.api to compile.
     */
    @POST(BaseApi.JIESUAN)
    Observable<HttpResponse<OrderCommitModel>>buyNow(@QueryMap Map<String, Object> params);

}
