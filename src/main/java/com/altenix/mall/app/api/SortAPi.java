/*
 * Retrofit calls for category data: getCatagroy posts to mall_category for a CategoryModel and
 * getLeftCategory posts to category_details for a ShopSortModel, both sending the map as query
 * parameters.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.ui.main.sort.CategoryModel;
import com.altenix.mall.app.ui.main.sort.ShopSortModel;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SortAPi {
    @POST(BaseApi.HOME_CATEGORY)
    Observable<HttpResponse<CategoryModel>> getCatagroy(@QueryMap Map<String, Object> params);

    @POST(BaseApi.HOME_LEFT_CATEGORY)
    Observable<HttpResponse<ShopSortModel>> getLeftCategory(@QueryMap Map<String, Object> params);


}
