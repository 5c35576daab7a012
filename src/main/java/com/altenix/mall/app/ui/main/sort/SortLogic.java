/*
 * Supplies category data for the screen's model layer: it takes the shared HTTP client, builds the
 * SortAPi service, requests categories with the default parameter map, and returns the observable
 * after applying DefaultTransformer.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.SortAPi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class SortLogic implements SortContract.Model {

    @Override
    public Observable<CategoryModel> getCatagroy(Context context) {
        return HttpUtils.getInstance(context)
                .getRetofitClinet()
                .builder(SortAPi.class)
                .getCatagroy(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<>());
    }
}
