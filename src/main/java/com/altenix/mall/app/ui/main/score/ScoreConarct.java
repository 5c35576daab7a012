/*
 * Extends the exchange contract with a paged goods list. The model fetches ScoreModel items for a
 * user, page, sort field, sort direction and keyword, and the view receives them through
 * getPointList. The presenter still declares addPointCart.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;

import com.altenix.mall.framework.base.BasePresenter;

import java.util.List;

import rx.Observable;

public interface ScoreConarct {
    interface View extends ExchangeConarct.View {
        void getPointList(List<ScoreModel> scroes);

    }

    interface Model extends ExchangeConarct.Model {
        Observable<List<ScoreModel>> getPointList(Context context, String userId,String page,String orderby,String sort,String keyWord);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPointList(String userId, String page, String orderby, String sort, String keyWord);
        public abstract void addPointCart(String userId, String id,String integral);
    }


}
