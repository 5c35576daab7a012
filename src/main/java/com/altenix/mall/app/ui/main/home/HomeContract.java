/*
 * Defines the model, view and presenter roles of the home screen. Model methods take a Context and
 * return rx Observables for floor, advert, message, logo, session and activity goods data.
 * Presenter methods take the same requests without a Context, and HomeImp subscribes to each
 * Observable and passes the result to the View callback of the same name, with getEorr carrying an
 * error message.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HomeContract {

    interface Model extends BaseModel {
        Observable<HomeModel> getHomeFloor(Context context);

        Observable<List<AdvertModel>> getAdvertList(Context context);

        Observable<IndexMessageBean> getIndexMessage(Context context);

        Observable<List<JingDongBean>> getJingDongMessage(Context context);

        Observable<String> getLogo(Context context);

        Observable<SessionBean> getSession(Context context,String activityId);

        Observable<List<ActivityGoodBean>> getActivityGoods(Context context,String activityId,String sessionId);

        Observable<List<ActivityGoodBean>> getTuanActivityGoods(Context context, String activityId, String sessionId);

        /**
         * aid is the activity id, and the result comes back through View.getGoodsByActivity as one
         * HomeReBean.
         */
        Observable<HomeReBean> getGoodsByActivity(Context context,String aid);
    }

    interface View extends BaseView {
        void getHomeFloor(HomeModel model);

        void getAdvertList(List<AdvertModel> advertModels);

        void getEorr(String message);

        void getIndexMessage(IndexMessageBean message);
        void getJingDongMessage(List<JingDongBean> message);

        void getLogo(String url);

        /**
         * Receives the same IndexActivityBean the presenter was called with, unchanged, together
         * with the fetched session, so the view can match each result to the activity that asked
         * for it.
         */
        void getSession(HomeModel.IndexActivityBean iaBean,SessionBean sessionBean);

        void getActivityGoods(SessionBean.SessionIdBean sessionIdBean,List<ActivityGoodBean> activityGoodBeans);
        /**
         * Unlike getActivityGoods, this callback gets the whole SessionBean back rather than one
         * SessionIdBean.
         */
        void getTuanActivityGoods(SessionBean session,List<ActivityGoodBean> activityGoodBeans);

        void getGoodsByActivity(HomeReBean bean);
    }

    /**
     * Extends BasePresenter typed by this View and Model, which supplies the mView, mModel and
     * mContext that HomeImp uses.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getHomeFloor();

        public abstract void getAdvertList();

        public abstract void getIndexMessage();

        public abstract void getJingDongMessage();
        public abstract void getLogo();
        /**
         * Only activityId reaches the model; iaBean is handed back to View.getSession with the
         * result.
         */
        public abstract void getSession(HomeModel.IndexActivityBean iaBean,String activityId);

        /**
         * Only activityId and sessionId reach the model. sessionIdBean is just handed back to the
         * view with the goods.
         */
        public abstract void getActivityGoods(SessionBean.SessionIdBean sessionIdBean,String activityId,String sessionId);

        /**
         * Only activityId and sessionId reach the model; sessionBean is returned to the view with
         * the goods.
         */
        public abstract void getTuanActivityGoods(SessionBean sessionBean,String activityId,String sessionId);

        public abstract void getGoodsByActivity(String aid);
    }
}
