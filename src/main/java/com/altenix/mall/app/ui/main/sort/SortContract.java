/*
 * Declares the model, view and presenter for loading the full category tree. The presenter takes
 * no arguments, the model needs only a Context, and the view receives the resulting CategoryModel.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface SortContract {

    interface Model extends BaseModel {
        //分类
        Observable<CategoryModel> getCatagroy(Context context);

    }

    interface View extends BaseView {

        //分类
        void getCatagroy(CategoryModel catagroy);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        //分类
        public abstract void getCatagroy();

    }
}
