/*
 * Wraps two password requests on the user API. Each call builds the Retrofit service from the
 * shared HttpUtils client, turns its arguments into a parameter map with ParamsMapUtils, and
 * returns the Observable after applying DefaultTransformer, so nothing is sent until a caller
 * subscribes.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 密码管理
 **/
public class UpdatePasLogic implements BaseModel {
    public Observable<CommonModel> upDatePsd(Context context, String password, String new_password, String c_password) {
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(UserApi.class)
                .updatePsd(ParamsMapUtils.updatePsd(password, new_password, c_password))
                .compose(new DefaultTransformer<>());

    }
    /**
     * 重置密码
     */
    public Observable<CommonModel> resetPsd(Context context, String mobile, String password, String c_password) {
        // Same pipeline as upDatePsd, but the map is built from the mobile number instead of the
        // current password.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(UserApi.class)
                .restPsd(ParamsMapUtils.restPsd(mobile, password, c_password))
                .compose(new DefaultTransformer<>());

    }
}
