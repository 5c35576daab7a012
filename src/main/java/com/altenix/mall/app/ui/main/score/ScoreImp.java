/*
 * Presenter for the plain points screen. Its list and add-to-cart requests behave the same as in
 * ScoreHomeImp, but it is bound to ScoreConarct's smaller model and view. Each call subscribes to
 * the model's Observable and registers the subscription through addSubscribe. On success it passes
 * the list to mView or tells mView the add succeeded; on failure it reports the exception's
 * message through showErrorWithStatus.
 */
package com.altenix.mall.app.ui.main.score;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class ScoreImp extends ScoreConarct.Presenter {

    @Override
    public void getPointList(String userId, String page, String orderby, String sort, String keyWord) {
        // mModel and mContext must already be set by BasePresenter, or this line fails before any
        // request is made.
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
                        // The CommonModel result is not used; success is reported with no data.
                        mView.addPointCart();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }
}
