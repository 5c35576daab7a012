/*
 * Defines the course-list contract: the Model returns an Observable of coursebean lists, and the
 * Presenter fetches that list and passes it to the View's callback.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CourseContarct {
    interface Model extends BaseModel {
        Observable<List<coursebean>> getCourseListData(Context context);
    }

    interface View extends BaseView {
        void getCourseListData(List<coursebean> list);
    }

    abstract class Presenter extends BasePresenter<CourseContarct.View, CourseContarct.Model> {
        public abstract void getCourseListData();
    }
}
