/*
 * Base presenter that stores the view and model given by attachView and attachModel, and gathers
 * request subscriptions through addSubscribe. detachView drops the view and unsubscribes them, so
 * pending requests stop reporting to a screen that is gone.
 */
package com.altenix.mall.framework.base;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the context, view and model of a screen, and the subscriptions of its requests, which are
 * unsubscribed when the view is detached.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements Presenter<V, M> {
    protected Context mContext;
    protected V mView;
    protected M mModel;
    /**
     * Created by the first addSubscribe. clear() leaves it usable for later subscriptions.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void attachModel(M model) {
        this.mModel = model;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void detachModel() {
        this.mModel = null;
    }

    /**
     * Lets subclasses check that the view is still attached before calling it.
     */
    public boolean isViewBind() {
        return mView != null;
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
