/*
 * Model that builds the three LogoContarct requests as Observables. Each method takes the Retrofit
 * client from the HttpUtils singleton, creates the service interface and fills its parameters from
 * ParamsMapUtils. It then applies DefaultTransformer to turn the HttpResponse wrapper into the
 * bare payload; nothing is sent until the presenter subscribes.
 */
package com.altenix.mall.app.ui;

import android.content.Context;

import com.altenix.mall.app.api.LoginApi;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.api.UserApi;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;

import rx.Observable;

public class LogoLogic implements LogoContarct.Model{


    @Override
    public Observable<String> getLogo(Context context) {
        // The logo is requested through LoginApi, not UserApi, although both declare getLogo.
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(LoginApi.class)
                .getLogo(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<OrderPayModel> payMent(Context context,String numString,String priceString,String dizhiString,String shopid,String shopName,String remarks) {
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(UserApi.class)
                .orderPay(ParamsMapUtils.orderPay(numString,priceString,dizhiString,shopid,"",shopName,remarks))
                .compose(new DefaultTransformer<OrderPayModel>());
    }

    @Override
    public Observable<Config> getConfig(Context context) {
        return HttpUtils.getInstance(context).getRetofitClinet()
                .builder(UserApi.class)
                .getConfig(ParamsMapUtils.getDefaultParams())
                .compose(new DefaultTransformer<Config>());
    }

}
