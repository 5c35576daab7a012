package com.altenix.mall.framework.net.transformer;

import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.net.response.HttpResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unwraps the envelope: a true status emits data (null included), a false status errors with a
 * ResponeThrowable carrying the server's message as is. The request runs on io and the result is
 * delivered on the main thread.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResponse<T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response.isStatus()) {
                        return Observable.just(response.getData());
                    }
                    return Observable.<T>error(new ResponeThrowable(response.getMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
