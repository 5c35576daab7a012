/*
 * Presenter that requests categories for a type from the model and registers the subscription
 * through addSubscribe. It passes a success result to the view and shows a failure's message
 * through showErrorWithStatus.
 */
package com.altenix.mall.app.ui.main.sort;

import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class ShopSortImp extends ShopSortContarct.Presenter {
    @Override
    public void getLeftCategory(String type) {

        addSubscribe(mModel.getLeftCategory(mContext,type).subscribe(new RxSubscriber<ShopSortModel>() {
            @Override
            public void onSuccess(ShopSortModel shopSortModel) {
                mView.getLeftCategory(shopSortModel);
            }

            @Override
            protected void onError(ResponeThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }
        }));

    }
}
