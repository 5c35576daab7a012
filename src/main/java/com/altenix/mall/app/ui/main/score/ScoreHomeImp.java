/*
 * Presenter for the points home screen. Each method asks the model for an Observable, subscribes
 * to it with an RxSubscriber and passes the result to the view. Each subscription is handed to
 * BasePresenter's addSubscribe. mModel, mView and mContext come from BasePresenter and must be set
 * before any method here runs. Failures of the banner, list and cart requests reach the view
 * through showErrorWithStatus; advert failures go through getEorr instead.
 */
package com.altenix.mall.app.ui.main.score;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class ScoreHomeImp extends ScoreHomeConarct.Presenter {
    @Override
    public void getPointsSilde(String goods) {
        // Subscribing here starts the request, and the Subscription is registered through
        // addSubscribe rather than thrown away.
        addSubscribe(mModel.getPointsSilde(mContext, goods)
                .subscribe(new RxSubscriber<List<BannerModel>>() {
                    @Override
                    public void onSuccess(List<BannerModel> goods) {
                        mView.getPointsSilde(goods);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        // The message from ResponeThrowable is shown exactly as it arrives.
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void getPointList(String userId, String page, String orderby, String sort, String keyWord) {
        // The five filter and paging arguments go to the model in the same order they came in.
        addSubscribe(mModel.getPointList(mContext, userId, page, orderby, sort, keyWord)
                .subscribe(new RxSubscriber<List<ScoreModel>>() {
                    @Override
                    public void onSuccess(List<ScoreModel> result) {
                        mView.getPointList(result);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void addPointCart(String userId, String goodsId, String integral) {
        addSubscribe(mModel.addPointCart(mContext, userId, goodsId, integral)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel result) {
                        // The CommonModel payload is ignored; the view only learns that the add
                        // succeeded.
                        mView.addPointCart();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void getAdvertList() {
        addSubscribe(mModel.getAdvertList(mContext)
                .subscribe(new RxSubscriber<List<AdvertModel>>() {
                    @Override
                    public void onSuccess(List<AdvertModel> models) {
                        mView.getAdvertList(models);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        // Advert failures use getEorr rather than showErrorWithStatus, so the view
                        // can handle them apart from the other requests' errors.
                        mView.getEorr(ex.message);
                    }
                }));
    }
}
