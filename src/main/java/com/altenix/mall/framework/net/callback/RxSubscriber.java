package com.altenix.mall.framework.net.callback;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands each result to onSuccess and every failure to onError(ResponeThrowable). A server error
 * keeps its message; network and parse failures get a message of their own.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponeThrowable) {
            onError((ResponeThrowable) e);
        } else if (e instanceof HttpException) {
            onError(new ResponeThrowable(e, "网络错误(" + ((HttpException) e).code() + ")"));
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            onError(new ResponeThrowable(e, "数据解析错误"));
        } else if (e instanceof SocketTimeoutException) {
            onError(new ResponeThrowable(e, "连接超时"));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onError(new ResponeThrowable(e, "连接失败"));
        } else if (e instanceof IOException) {
            onError(new ResponeThrowable(e, "网络错误"));
        } else {
            onError(new ResponeThrowable(e, "未知错误"));
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    protected abstract void onError(ResponeThrowable e);
}
