/*
 * Presenter for the category screen. It subscribes to the model's category request and registers
 * the subscription through addSubscribe. On success it hands the CategoryModel to the view, and on
 * failure it passes the error message to showErrorWithStatus.
 */
package com.altenix.mall.app.ui.main.sort;

import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class SortImp extends SortContract.Presenter {

    @Override
    public void getCatagroy() {
        addSubscribe(mModel.getCatagroy(mContext).subscribe(new RxSubscriber<CategoryModel>() {
            @Override
            public void onSuccess(CategoryModel catagroy) {
                mView.getCatagroy(catagroy);
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));

    }
}
