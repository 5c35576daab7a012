/*
 * Groups the View, Model and Presenter types for one screen. The Model returns rx Observables for
 * user data, order count, store info, head image update and service phone. The Presenter's
 * methods, each named after the data it handles, drive these, and the View receives each result
 * through a callback of the same name.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Context;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.net.response.HttpResponse;

import rx.Observable;

public interface UserContarct {
    interface View extends BaseView {
        //获取用户信息
        void getUserData(UserModel userModel);

        //获取订单数量
        void findOrderCountByRedis(OrderCountBean orderCountBean);

        //更新头像
        void updateHeadImage(HeadImageBean headImageBean);

        //获取客服电话
        void getSevericPhone(String phone);

        //账号信息
        void getMyStroeInfo(HttpResponse<StoreInfoModel> httpResponse);
    }

    interface Model extends BaseModel {

        Observable<UserModel> getUserData(Context context);
        Observable<OrderCountBean> findOrderCountByRedis(Context context);
        Observable<HttpResponse<StoreInfoModel>> getMyStroeInfo(Context context);

        /**
         * Takes the url of the new head image and emits the resulting HeadImageBean.
         */
        Observable<HeadImageBean> updateHeadImage(Context context, String url);

        Observable<String> getSevericPhone(Context context);

    }

    /**
     * Binds BasePresenter's type parameters to this contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserData();

        public abstract void findOrderCountByRedis();

        /**
         * Takes a file path, whereas the Model counterpart takes a url.
         */
        public abstract void updateHeadImage(String filePath);

        public abstract void getSevericPhone();

        public abstract void getMyStroeInfo();

    }
}
