/*
 * Sets out the contract for the points home screen: what the presenter can do, which model calls
 * return RxJava Observables, and which callbacks the view gets. Model and View extend
 * ScoreConarct's versions, so they also carry the points list and add-to-cart methods.
 * BasePresenter's type parameters tie the presenter to both.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;

import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.framework.base.BasePresenter;

import java.util.List;

import rx.Observable;

public interface ScoreHomeConarct {
    abstract class Presenter extends BasePresenter<View, ScoreHomeConarct.Model> {
        public abstract void getPointsSilde(String goods);

        public abstract void getPointList(String userId, String page, String orderby, String sort, String keyWord);

        /**
         * @param goodsId 要兑换的商品id
         */
        public abstract void addPointCart(String userId, String goodsId, String integral);

        public abstract void getAdvertList();
    }

    interface Model extends ScoreConarct.Model {
        /**
         * ScoreHomeLogic passes goods unchanged into the banner request's parameter map.
         */
        Observable<List<BannerModel>> getPointsSilde(Context context, String goods);

        Observable<List<AdvertModel>> getAdvertList(Context context);


    }

    interface View extends ScoreConarct.View {
        void getPointsSilde(List<BannerModel> goods);


        void getAdvertList(List<AdvertModel> models);

        /**
         * In ScoreHomeImp, only the advert request's failure comes here; the other failures go to
         * showErrorWithStatus.
         */
        void getEorr(String message);


    }
}
