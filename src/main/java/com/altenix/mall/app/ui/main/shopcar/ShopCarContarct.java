/*
 * Defines the cart screen's MVP contract. View receives results, Model exposes each backend
 * operation as an rx Observable, and Presenter is the abstract class binding a View and a Model
 * through BasePresenter. The same five operations appear by name in all three: list, buy now,
 * update count, delete and one-off count update. The Presenter methods omit the Context that the
 * Model methods take. Apart from the list and order results, the View callbacks carry no data and
 * only signal completion.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ShopCarContarct {

    /**
     * Inside this contract the name View means this interface, not android.view.View.
     */
    interface View extends BaseView {
        void getShopCartList(List<ShopCarModel.DataBean>dataBeanList);
        void buyNow(OrderCommitModel orderCommitModel);
        void updateShopCarNum();
        void deleteGoods();
        void updateShopCarNumOne();
    }

    interface Model extends BaseModel {
        Observable<List<ShopCarModel.DataBean>> getShopCartList(Context context, String userId, String cartType);
        /**
         * Every order field, including the goods, count and spec id lists, is passed as a String.
         */
        Observable<OrderCommitModel> buyNow(Context context, String goodsIds, String goodsNums, String specIds, String addressId, String couponId, String remark, String payType, String storeId, String expirationTime);
        Observable<CommonModel> updateShopCarNum(Context context, String userId, String cartId, String count);
        Observable<CommonModel> deleteGoods(Context context,String cartIds);
        Observable<CommonModel> updateShopCarNumOne(Context mContext, String userId, String cartId, String count);
    }

    /**
     * Concrete presenters implement these methods, calling the Model and then the matching View
     * callback.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopCartList(String userId,String cartType);
        public abstract void buyNow(String goodsIds, String goodsNums, String specIds, String addressId, String couponId, String remark, String payType, String storeId, String expirationTime);
        public abstract void updateShopCarNum(String userId, String cartId, String count);

        public abstract void deleteGoods(String cartIds);

        public abstract void updateShopCarNumOne(String userId, String cartId, String count);
    }

}
