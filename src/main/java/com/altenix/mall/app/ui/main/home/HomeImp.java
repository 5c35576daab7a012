/*
 * Implements the home presenter. Each method subscribes to one HomeContract.Model Observable with
 * an RxSubscriber, registers the subscription through addSubscribe, and passes the result to the
 * View callback of the same name. Errors are handled per method: floor errors go to
 * showErrorWithStatus, advert errors go to getEorr, JingDong errors are only logged, and the
 * others are dropped with no view call. mModel, mView and mContext come from BasePresenter and
 * must be set before any request.
 */
package com.altenix.mall.app.ui.main.home;

import android.util.Log;

import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class HomeImp extends HomeContract.Presenter {
    @Override
    public void getHomeFloor() {
        addSubscribe(mModel.getHomeFloor(mContext).subscribe(new RxSubscriber<HomeModel>() {
            @Override
            public void onSuccess(HomeModel result) {
                // The whole HomeModel is handed over as is; splitting it into floors, activities
                // and classes is left to the view.
                mView.getHomeFloor(result);
            }

            @Override
            protected void onError(ResponeThrowable e) {
                // Floor errors use the generic showErrorWithStatus from BaseView, not the
                // contract's getEorr callback.
                mView.showErrorWithStatus(e.message);
            }
        }));
    }

    @Override
    public void getAdvertList() {
        addSubscribe(mModel.getAdvertList(mContext).subscribe(new RxSubscriber<List<AdvertModel>>() {
            @Override
            public void onSuccess(List<AdvertModel> result) {
                mView.getAdvertList(result);
            }

            @Override
            protected void onError(ResponeThrowable e) {
                mView.getEorr(e.message);
            }
        }));
    }
    @Override
    public void getLogo() {
        addSubscribe(mModel.getLogo(mContext).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                mView.getLogo(result);
            }

            // Logo failures call nothing on the view, so no error reaches the screen for this
            // request.
            @Override
            protected void onError(ResponeThrowable e) {
            }
        }));
    }

    @Override
    public void getSession(HomeModel.IndexActivityBean iaBean, String activityId) {
        // iaBean is captured by the subscriber and returned with the session, so each result stays
        // paired with its request even when several sessions are requested for different
        // activities.
        addSubscribe(mModel.getSession(mContext,activityId).subscribe(new RxSubscriber<SessionBean>() {
            @Override
            public void onSuccess(SessionBean result) {
                mView.getSession(iaBean,result);
            }

            @Override
            protected void onError(ResponeThrowable e) {

            }
        }));
    }

    @Override
    public void getActivityGoods(SessionBean.SessionIdBean sessionIdBean, String activityId, String sessionId) {
        // sessionIdBean is not sent to the model. Only the two ids are sent, and the bean goes
        // back to the view alongside the goods.
        addSubscribe(mModel.getActivityGoods(mContext,activityId,sessionId).subscribe(new RxSubscriber<List<ActivityGoodBean>>() {
            @Override
            public void onSuccess(List<ActivityGoodBean> result) {
                mView.getActivityGoods(sessionIdBean,result);
            }

            @Override
            protected void onError(ResponeThrowable e) {

            }
        }));
    }

    @Override
    public void getTuanActivityGoods(SessionBean sessionBean, String activityId, String sessionId) {
        addSubscribe(mModel.getTuanActivityGoods(mContext,activityId,sessionId).subscribe(new RxSubscriber<List<ActivityGoodBean>>() {
            @Override
            public void onSuccess(List<ActivityGoodBean> result) {
                // Logs the size of the returned list before handing it and the captured
                // sessionBean to the view, so a null result would fail at this line before the
                // view is called.
                Log.e("tg","获取到团购回传数据！"+result.size());
                mView.getTuanActivityGoods(sessionBean,result);
            }

            @Override
            protected void onError(ResponeThrowable e) {

            }
        }));
    }



    @Override
    public void getGoodsByActivity(String activityId) {
        // activityId is the contract's aid parameter under another name and is passed to the model
        // unchanged.
        addSubscribe(mModel.getGoodsByActivity(mContext,activityId).subscribe(new RxSubscriber<HomeReBean>() {
            @Override
            public void onSuccess(HomeReBean result) {
                mView.getGoodsByActivity(result);
            }

            @Override
            protected void onError(ResponeThrowable e) {

            }
        }));
    }



    @Override
    public void getIndexMessage() {
        // Index message failures are swallowed, so the view gets neither data nor an error for
        // this request.
        addSubscribe(mModel.getIndexMessage(mContext).subscribe(new RxSubscriber<IndexMessageBean>() {
            @Override
            public void onSuccess(IndexMessageBean homeEntity) {
                mView.getIndexMessage(homeEntity);
            }

            @Override
            protected void onError(ResponeThrowable e) {

            }
        }));
    }

    @Override
    public void getJingDongMessage() {
        addSubscribe(mModel.getJingDongMessage(mContext).subscribe(new RxSubscriber<List<JingDongBean>>() {
            @Override
            public void onSuccess(List<JingDongBean> homeEntity) {
                // Logs the raw result on success and logs the error on failure, but only success
                // reaches the view.
                Log.e("onSuccessss: ",homeEntity+"/*/*/" );
                mView.getJingDongMessage(homeEntity);
            }

            @Override
            protected void onError(ResponeThrowable e) {
                Log.e("onErrorssss: ",e.message+"/*/*"+e);
            }

            // Overrides onStart only to call the superclass, so start-up behaviour is exactly that
            // of RxSubscriber.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}
