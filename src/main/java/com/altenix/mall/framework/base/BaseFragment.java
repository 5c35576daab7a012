/*
 * Abstract base fragment that inflates its layout once, binds views, presenter and event
 * subscription, and loads data lazily. onCreateView caches the root view, so a view hierarchy
 * recreated later reuses it and skips setup. onEvent runs afterwards, in onActivityCreated.
 * lazyFetchData runs at most once per instance, once the fragment is visible to the user and its
 * view exists, whichever comes last. The toast, login and event helpers follow BaseActivity, but
 * use Toasty styles and open the login screen directly.
 */
package com.altenix.mall.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.net.ContractProxy;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends SimpleImmersionFragment {
    protected P mPresenter;
    protected Activity mContext = null;
    protected Unbinder unbinder;
    protected View rootView;
    private boolean isViewPrepared;// 标识fragment视图已经初始化完毕
    private boolean hasFetchData;


    protected Class getModelClazz() {
        return ContractProxy.getModelClazz(getClass(), 0);
    }

    protected Class getPresenterClazz() {
        return ContractProxy.getPresnterClazz(getClass(), 1);
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView(Bundle bundle);

    protected abstract void onEvent();

    protected abstract void lazyFetchData();

    protected abstract BaseView getViewImp();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached root view is detached from its old parent, because a view can have only one
        // parent. Binding, registration and onInitView are then skipped, so they run once per
        // fragment instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // With layout 0 the fragment uses the view from the superclass but is still bound and
            // registered.
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        unbinder = ButterKnife.bind(this, rootView);
        bindMVP();
        EventBusManager.register(this);
        onInitView(savedInstanceState);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Covers the case where the view was ready before the fragment became visible.
            lazyFetchDataIfPrepared();
        }
    }

    private void bindMVP() {
        if (getPresenterClazz() == null) return;
        mPresenter = getPresenterImpl();
        mPresenter.mContext = getActivity();
        bindVM();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onEvent();
    }

    private <T> T getPresenterImpl() {
        return (T) ContractProxy.getInstance().presenter(getPresenterClazz());
    }

    @Override
    public void onStart() {
        //mPresenter为空时重新绑定
        if (mPresenter == null) bindMVP();
        super.onStart();
    }


    private void bindVM() {
        if (mPresenter == null) return;
        if (mPresenter.isViewBind()) return;
        if (getModelClazz() == null || getViewImp() == null) return;

        ContractProxy.getInstance().bindModel(getModelClazz(), mPresenter);
        ContractProxy.getInstance().bindView(getViewImp(), mPresenter);
        mPresenter.mContext = getActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepared = true;

        // Covers the case where the fragment was visible before its view existed. For example,
        // when the hint arrives first the check fails, and this call then performs the fetch.
        lazyFetchDataIfPrepared();
        //mPresenter为空时重新绑定
        if (mPresenter == null) bindMVP();
    }

    private void lazyFetchDataIfPrepared() {
        // 对用户可见且视图已就绪时只加载一次
        if (getUserVisibleHint() && !hasFetchData && isViewPrepared) {
            hasFetchData = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            ContractProxy.getInstance().unbindView(getViewImp(), mPresenter);
            ContractProxy.getInstance().unbindModel(getModelClazz(), mPresenter);
        }
    }

    //============================================
    //普通提示
    protected void showNormal(String message) {
        // mContext comes from getActivity in onCreate, so these helpers need the fragment to be
        // attached; a null activity would throw here.
        if (!mContext.isDestroyed() && !mContext.isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toasty.normal(mContext, message).show();
        }
    }

    //成功提示
    protected void showSuccess(String message) {
        if (!mContext.isDestroyed() && !mContext.isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toasty.success(mContext, message).show();
        }
    }

    //错误提示
    protected void showError(String message) {
        if (!mContext.isDestroyed() && !mContext.isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toasty.error(mContext, message).show();
        }
    }

    /**
     * 判断用户是否已经登录
     *
     * @return boolean
     */
    protected boolean isLogined() {
        boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
        if (!isLogined) {
            // Opens the login screen directly, without the confirm dialog that BaseActivity shows.
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        return isLogined;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventAction eventAction) {
        // Unlike BaseActivity, every event with a type goes to onEventBusListener, including
        // login, logout and return-to-main.
        if (null == eventAction || eventAction.type == null) return;
        onEventBusListener(eventAction);
    }

    protected void onEventBusListener(EventAction eventAction) {

    }
}
