/*
 * Presenter for the user screen: each method subscribes to one model request, forwards the result
 * to the view, and passes the Subscription to addSubscribe from the base presenter. mModel, mView
 * and mContext come from that base and must be set before any method runs. Results and failures
 * both reach the screen through view callbacks.
 */
package com.altenix.mall.app.ui.main.user;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.net.response.HttpResponse;

import rx.Subscriber;
import rx.Subscription;

public class UserImp extends UserContarct.Presenter {
    @Override
    public void getUserData() {
        // RxSubscriber splits outcomes into onSuccess with the unwrapped UserModel and onError
        // with a ResponeThrowable whose message field is shown on the view.
        Subscription rxSubscription = mModel.getUserData(mContext)
                .subscribe(new RxSubscriber<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        mView.getUserData(userModel);
                    }

                    @Override
                    protected void onError(ResponeThrowable e) {
                        mView.showErrorWithStatus(e.message);
                    }
                });
        // The request already starts at subscribe, so addSubscribe only records the running
        // subscription.
        addSubscribe(rxSubscription);
    }

    @Override
    public void getMyStroeInfo() {
        Subscription rxSubscription = mModel.getMyStroeInfo(mContext)
                .subscribe(new Subscriber<HttpResponse<StoreInfoModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including ones never converted to ResponeThrowable, reaches
                        // the view as the throwable's raw message, which may be null.
                        mView.showErrorWithStatus(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<StoreInfoModel> storeInfoModelHttpResponse) {
                        mView.getMyStroeInfo(storeInfoModelHttpResponse);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void updateHeadImage(String path) {
        Subscription rxSubscription = mModel.updateHeadImage(mContext, path)
                .subscribe(new RxSubscriber<HeadImageBean>() {
                    @Override
                    public void onSuccess(HeadImageBean headImageBean) {
                        mView.updateHeadImage(headImageBean);
                    }

                    @Override
                    protected void onError(ResponeThrowable e) {
                        mView.showErrorWithStatus(e.message);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getSevericPhone() {
        Subscription rxSubscription = mModel.getSevericPhone(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String tel) {
                        mView.getSevericPhone(tel);
                    }

                    @Override
                    protected void onError(ResponeThrowable e) {
                        mView.showErrorWithStatus(e.message);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void findOrderCountByRedis() {
        Subscription rxSubscription = mModel.findOrderCountByRedis(mContext)
                .subscribe(new RxSubscriber<OrderCountBean>() {
                    @Override
                    public void onSuccess(OrderCountBean bean) {
                        mView.findOrderCountByRedis(bean);
                    }

                    // Failures of the order-count request are dropped here and never reach the
                    // view.
                    @Override
                    protected void onError(ResponeThrowable e) {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
