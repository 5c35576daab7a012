package com.altenix.mall.app.ui.main.shopcar;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Shop cart contract: the View shows results, the Model returns Observables, and the Presenter
 * connects them.
 */
public interface ShopCarContarct {

    interface View extends BaseView {
        /**
         * Receives the cart grouped by store, one DataBean per store.
         */
        void getShopCartList(List<ShopCarModel.DataBean>dataBeanList);
        void buyNow(OrderCommitModel orderCommitModel);
        void updateShopCarNum();
        void deleteGoods();
        void updateShopCarNumOne();
    }

    interface Model extends BaseModel {
        Observable<List<ShopCarModel.DataBean>> getShopCartList(Context context, String token, String user_id);
        /**
         * Every order field is passed as a string, including the goods, counts and spec ids.
         */
        Observable<OrderCommitModel> buyNow(Context context, String goodsIds, String goodsNums, String specIds, String addressId, String couponId, String remark, String payType, String storeId, String expirationTime);
        Observable<CommonModel> updateShopCarNum(Context context, String cartId, String num, String refType);
        Observable<CommonModel> deleteGoods(Context context,String storeId);
        /**
         * Model calls take a Context first; the matching Presenter methods do not.
         */
        Observable<CommonModel> updateShopCarNumOne(Context mContext, String cartId, String s, String s1);
    }

    /**
     * Typed on this View and Model, so the base presenter holds one of each.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopCartList(String token,String user_Id);
        public abstract void buyNow(String goodsIds, String goodsNums, String specIds, String addressId, String couponId, String remark, String payType, String storeId, String expirationTime);
        public abstract void updateShopCarNum(String cartId, String num, String refType);

        public abstract void deleteGoods(String storeId);

        public abstract void updateShopCarNumOne(String cartId, String s, String s1);
    }

}
