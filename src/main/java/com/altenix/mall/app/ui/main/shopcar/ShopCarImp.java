/*
 * Presenter for the shopping cart that turns view requests into model calls and reports the
 * outcome back to the view. Each method subscribes to the matching model Observable and registers
 * the subscription through addSubscribe. A success is forwarded to the view method of the same
 * name, and any failure's message goes to showErrorWithStatus. mModel, mView and mContext come
 * from the base presenter, so they must be set before any of these methods run.
 */
package com.altenix.mall.app.ui.main.shopcar;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class ShopCarImp extends ShopCarContarct.Presenter {

    //购物车列表
    @Override
    public void getShopCartList(String userId, String cartType) {
        // The list is handed to the view exactly as onSuccess receives it, including when it is
        // empty.
        addSubscribe(mModel.getShopCartList(mContext,userId,cartType).subscribe(new RxSubscriber<List<ShopCarModel.DataBean>>() {
            @Override
            public void onSuccess(List<ShopCarModel.DataBean> shopCarLis) {
                mView.getShopCartList(shopCarLis);
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));
    }

    //删除购物车
    @Override
    public void deleteGoods(String cartIds) {
        // cartIds is forwarded as a single string. The success callback gives the view no data, so
        // any list refresh is the view's own job.
        addSubscribe(mModel.deleteGoods(mContext,cartIds).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel commonModel) {
                mView.deleteGoods();
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));
    }

    //更新购物车数量
    @Override
    public void updateShopCarNum(String userId, String cartId, String count) {
        addSubscribe(mModel.updateShopCarNum(mContext,userId,cartId,count).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel commonModel) {
                mView.updateShopCarNum();
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));
    }

    //更新购物车数量
    @Override
    public void updateShopCarNumOne(String userId, String cartId, String count) {
        // Takes the same arguments as updateShopCarNum. The only difference seen here is that
        // success calls updateShopCarNumOne on the view, which lets the view react differently.
        addSubscribe(mModel.updateShopCarNumOne(mContext,userId,cartId,count).subscribe(new RxSubscriber<CommonModel>() {
            @Override
            public void onSuccess(CommonModel commonModel) {
                mView.updateShopCarNumOne();
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));
    }

    //购物车立即购买
    @Override
    public void buyNow(String goodsId, String userId, String num, String couponId,
                       String school_id, String spec_id, String village_id, String goods_type, String activity_id) {

        // All nine strings pass through unchanged and in this order. On success the view receives
        // the OrderCommitModel that the model emits.
        addSubscribe(mModel.buyNow(mContext,goodsId,userId,num,couponId,school_id,spec_id,village_id,goods_type,activity_id).subscribe(new RxSubscriber<OrderCommitModel>() {
            @Override
            public void onSuccess(OrderCommitModel orderCommitModel) {
                mView.buyNow(orderCommitModel);
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));
    }
}
