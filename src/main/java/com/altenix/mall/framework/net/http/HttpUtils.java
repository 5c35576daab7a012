package com.altenix.mall.framework.net.http;

import android.content.Context;

import com.altenix.mall.app.api.BaseApi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on BaseApi.baseUrl, decoding JSON with Gson and returning RxJava
 * Observables. The api interfaces hold relative paths only.
 */
public class HttpUtils {

    private static HttpUtils instance;
    private RetrofitClient retrofitClient;

    private HttpUtils() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        retrofitClient = new RetrofitClient(retrofit);
    }

    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public RetrofitClient getRetofitClinet() {
        return retrofitClient;
    }

    public static class RetrofitClient {
        private Retrofit retrofit;

        RetrofitClient(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        /**
         * Builds an implementation of the given api interface.
         */
        public <T> T builder(Class<T> service) {
            return retrofit.create(service);
        }
    }
}
