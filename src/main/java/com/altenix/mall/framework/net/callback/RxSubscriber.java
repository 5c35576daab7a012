package com.altenix.mall.framework.net.callback;

import com.altenix.mall.framework.net.exception.ResponeThrowable;

import rx.Subscriber;

/**
 * Hands each result to onSuccess and every failure to onError(ResponeThrowable). A server error
 * keeps its message; any other failure is reported as a network error.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponeThrowable) {
            onError((ResponeThrowable) e);
        } else {
            onError(new ResponeThrowable(e, "网络错误"));
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    protected abstract void onError(ResponeThrowable e);
}
