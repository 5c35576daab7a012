/*
 * Fetches the course list through the model and sends the result to the view, or sends the error
 * message to showErrorWithStatus on failure. mModel, mView and mContext come from BasePresenter.
 */
package com.altenix.mall.app.ui.main.user;

import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class CourseImp extends CourseContarct.Presenter{
    @Override
    public void getCourseListData() {
        // The subscription is handed to addSubscribe so that the base presenter keeps hold of it.
        addSubscribe(mModel.getCourseListData(mContext)
                .subscribe(new RxSubscriber<List<coursebean>>() {
                    @Override
                    public void onSuccess(List<coursebean> list) {
                        mView.getCourseListData(list);
                    }
                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mView.showErrorWithStatus(ex.getMessage());
                    }
                }));
    }
}
