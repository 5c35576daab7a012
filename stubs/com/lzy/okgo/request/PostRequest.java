// Stand-in for OkGo 2.x's PostRequest (com.lzy.okgo, not served by any registry here): collects
// the form fields and sends them as an application/x-www-form-urlencoded POST through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fields collect in one map, and execute turns them into an OkHttp form, sends it on the shared
 * client and posts each outcome to the main thread. Unlike OkGo, where a tag lets
 * OkGo.getInstance().cancelTag cancel requests, the tag here only rides on the OkHttp Request and
 * nothing cancels by it.
 */
public class PostRequest {
    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Nothing is cached (see CacheMode), so the key is not kept. */
    public PostRequest cacheKey(String cacheKey) {
        return this;
    }

    /** The app asks only for CacheMode.DEFAULT, which leaves caching to HTTP. */
    public PostRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest params(String key, boolean value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return this;
    }

    public void execute(final StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).tag(tag).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                        } else {
                            callback.onError(call, response,
                                    new IllegalStateException("HTTP " + response.code() + ": " + body));
                        }
                    }
                });
            }
        });
    }
}
