/*
 * Builds the three requests behind the Model contract: the logo and car number come from UserApi,
 * and the categories from SortAPi. Each result passes through DefaultTransformer, whose type
 * argument is inferred from the declared return type. LoginLogic instead sets its own schedulers
 * and returns the raw response.
 */
package com.altenix.mall.app.ui.main;

import android.content.Context;

import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.SortAPi;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.main.sort.CategoryModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class LogoLogic implements LogoContarct.Model {
    @Override
    public Observable<String> getLogo(Context context) {
        return HttpUtils.getInstance(context).getRetofitClinet().builder(UserApi.class)
                .getLogo(ParamsMapUtils.getDefaultParams()).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<Integer> getCarNumber(Context context, String nearByLat, String nearByLng) {
        // Latitude and longitude are passed on unchanged as strings, for ParamsMapUtils to put
        // into the request.
        return HttpUtils.getInstance(context).getRetofitClinet().builder(UserApi.class)
                .getCarNum(ParamsMapUtils.getCarNum(nearByLat, nearByLng)).compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<CategoryModel> getCatagroy(Context context) {
        return HttpUtils.getInstance(context).getRetofitClinet().builder(SortAPi.class)
                .getCatagroy(ParamsMapUtils.getDefaultParams()).compose(new DefaultTransformer<>());
    }


}
