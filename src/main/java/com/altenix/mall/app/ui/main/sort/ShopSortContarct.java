/*
 * Declares the model, view and presenter for loading one category listing by a type string. The
 * presenter calls the model's Observable method and hands the resulting ShopSortModel to the view
 * method of the same name.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface ShopSortContarct {

    interface Model extends BaseModel {
        Observable<ShopSortModel> getLeftCategory(Context context, String type);

    }

    interface View extends BaseView {

        void getLeftCategory(ShopSortModel shopSortModel);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getLeftCategory(String type);

    }
}
