package com.altenix.mall.app.ui.main.score;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

/**
 * Presenter for the plain score screen; both methods match those in ScoreHomeImp, so a change to
 * one should go to the other.
 */
public class ScoreImp extends ScoreConarct.Presenter {

    @Override
    public void getPointList(String type, String page, String page_size, String point_desc, String keyword) {
        addSubscribe(mModel.getPointList(mContext, type, page, page_size, point_desc, keyword)
                .subscribe(new RxSubscriber<List<ScoreModel>>() {
                    @Override
                    public void onSuccess(List<ScoreModel> result) {
                        mView.getPointList(result);
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        // Shows the error message through the generic status display.
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }

    @Override
    public void addPointCart(String pgoods_id, String pcart_num, String pmember_id) {
        addSubscribe(mModel.addPointCart(mContext, pgoods_id, pcart_num, pmember_id)
                .subscribe(new RxSubscriber<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel result) {
                        // The CommonModel result is ignored; only success is reported.
                        mView.addPointCart();
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.message);
                    }
                }));
    }
}
