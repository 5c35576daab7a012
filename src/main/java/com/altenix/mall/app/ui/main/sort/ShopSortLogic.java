/*
 * Fetches one category listing from SortAPi through the Retrofit client from HttpUtils and
 * composes DefaultTransformer onto the response.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.SortAPi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class ShopSortLogic implements ShopSortContarct.Model {

    /**
     * The contract's type argument arrives here as cat_pid, and it is the only value placed into
     * the request map.
     */
    @Override
    public Observable<ShopSortModel> getLeftCategory(Context context, String cat_pid) {
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(SortAPi.class)
                .getLeftCategory(ParamsMapUtils.getLeftCategory(cat_pid))
                .compose(new DefaultTransformer<ShopSortModel>());
    }
}
