/*
 * Model layer of the shopping cart. Each method builds a parameter map through ParamsMapUtils,
 * calls the matching ShopCarApi endpoint through the Retrofit client from HttpUtils, and composes
 * DefaultTransformer onto the result. The presenter subscribes to the returned Observable.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.ShopCarApi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ShopCarLogic implements ShopCarContarct.Model {

    @Override
    public Observable<List<ShopCarModel.DataBean>> getShopCartList(Context context, String userId, String cartType) {
        // The parameter map is built as (userId, cartType), matching this method's own parameter
        // order.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(ShopCarApi.class)
                .getShopCartList(ParamsMapUtils.getShopCartList( userId, cartType))
                .compose(new DefaultTransformer<List<ShopCarModel.DataBean>>());
    }

    @Override
    public Observable<CommonModel> deleteGoods(Context context, String cartIds) {
        // cartIds goes through as one string, so how several IDs are joined is up to the caller.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(ShopCarApi.class)
                .deleteGoods(ParamsMapUtils.deleteGoods(cartIds))
                .compose(new DefaultTransformer<CommonModel>());
    }

    @Override
    public Observable<CommonModel> updateShopCarNum(Context context, String userId, String cartId, String count) {
        // The map receives userId, cartId and count in the same order as this method's signature.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(ShopCarApi.class)
                .updateShopCarNum(ParamsMapUtils.updateShopCarNum(userId, cartId, count ))
                .compose(new DefaultTransformer<CommonModel>());
    }

    @Override
    public Observable<CommonModel> updateShopCarNumOne(Context context, String userId, String cartId, String count) {
        // Calls the same updateShopCarNum endpoint with the same map as the method above, so the
        // two differ only in which presenter callback handles the result.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(ShopCarApi.class)
                .updateShopCarNum(ParamsMapUtils.updateShopCarNum(userId, cartId, count ))
                .compose(new DefaultTransformer<CommonModel>());
    }

    @Override
    public Observable<OrderCommitModel> buyNow(Context context, String goodsId, String userId, String num, String couponId,
                                               String school_id, String spec_id, String village_id, String goods_type, String activity_id) {
        // All nine values go to ParamsMapUtils.buyNow in signature order, and the response is
        // typed as OrderCommitModel.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(ShopCarApi.class)
                .buyNow(ParamsMapUtils.buyNow( goodsId, userId,  num,  couponId,
                 school_id, spec_id, village_id, goods_type, activity_id))
                .compose(new DefaultTransformer<OrderCommitModel>());
    }
}
