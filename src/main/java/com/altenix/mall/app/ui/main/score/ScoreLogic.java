/*
 * Model for the plain points screen. Its two requests are built the same way as in ScoreHomeLogic:
 * a ParamsMapUtils map is sent through a ScoreApi endpoint, and DefaultTransformer is applied.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.ScoreApi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ScoreLogic implements ScoreConarct.Model {
    @Override
    public Observable<List<ScoreModel>> getPointList(Context context, String userId, String page, String orderby, String sort, String keyWord) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .getPointList(ParamsMapUtils.getPointList(userId, page, orderby, sort, keyWord))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CommonModel> addPointCart(Context context, String userId, String goodsId, String integral) {
        // builder(ScoreApi.class) runs on every call; this class keeps no client or API instance
        // of its own.
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(ScoreApi.class)
                .addPointCart(ParamsMapUtils.addPointCart(userId, goodsId, integral))
                .compose(new DefaultTransformer<>());

    }
}
