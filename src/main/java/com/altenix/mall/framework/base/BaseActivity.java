/*
 * Abstract base activity that ties a screen's layout, status bar style, view binding, event
 * subscription and presenter together, and adds helpers for the title bar, search box, keyboard,
 * toasts, login check and a loading dialog. onCreate runs the setup only for a non-zero layout,
 * and binds the presenter before it calls onInitView and onEvent. onStart binds again if the
 * presenter is still null, and onDestroy undoes the binding. Login, logout and return-to-main
 * events close every activity except MainActivity; other events go to onEventBusListener.
 */
package com.altenix.mall.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.framework.dialog.DialogUtil;
import com.altenix.mall.framework.dialog.KProgressHUD;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.ContractProxy;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.TitleUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<M extends BaseModel, P extends BasePresenter> extends RxAppCompatActivity {
    protected P mPresenter;
    protected Activity mContext;
    /**
     * Created on the first dialogOn call and reused after that, so there is at most one loading
     * dialog per activity.
     */
    private KProgressHUD mLoadingProgress;
    protected Unbinder unbinder;

    protected TextView mTvTitle;
    protected ImageView mIvLeft1;
    protected ImageView mIvLeft2;
    protected ImageView mIvRight1;
    protected TextView mIvRight2;
    protected TextView mTvRight1;
    protected EditText mEtSearch;

    /**
     * Runs on the main thread. onDestroy clears it, so a delayed keyboard request or a queued
     * dialog call never runs after the activity is destroyed.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());


    protected Class getModelClazz() {
        return ContractProxy.getModelClazz(getClass(), 0);
    }

    protected Class getPresenterClazz() {
        return ContractProxy.getPresnterClazz(getClass(), 1);
    }

    protected void onGetPhotoCallback(int requestCode, ArrayList<String> list) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With layout 0, nothing below runs: mContext stays null, no views are bound and nothing
        // registers for events. onStart can still create a presenter.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ImmersionBar.with(this)
                    .statusBarColorTransformEnable(false)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .keyboardEnable(false)
                    .init();

            mContext = this;
            unbinder = ButterKnife.bind(this);
            EventBusManager.register(this);

            // The presenter is bound before onInitView, so subclasses may use mPresenter there.
            bindMVP();
            onInitView(savedInstanceState);
            onEvent();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView(Bundle bundle);

    protected abstract void onEvent();

    protected abstract BaseView getView();


    /**
     * Finds the title bar views by id; any view the layout lacks stays null. An empty subTitle
     * keeps the title text the layout already has. showBack and showLogo only work after this has
     * run.
     */
    public void initTitle(String subTitle) {
        mTvTitle = findViewById(R.id.title_content);
        mIvLeft1 = findViewById(R.id.title_img_left1);
        mIvLeft2 = findViewById(R.id.title_img_left2);
        mIvRight1 = findViewById(R.id.title_img_right1);
        mIvRight2 = findViewById(R.id.title_img_right2);
        mTvRight1 = findViewById(R.id.title_tv_right1);
        mEtSearch = findViewById(R.id.title_search);

        if (mTvTitle == null) return;

        if (!TextUtils.isEmpty(subTitle)) {
            mTvTitle.setText(subTitle);
        }
    }

    public void showBack() {
        if (null != mIvLeft1) {
            mIvLeft1.setImageResource(R.drawable.w_back);
            mIvLeft1.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Shows the search field and focuses it, and turns the right text view into a label that
     * switches between cancel and search. This method dereferences both views, so the layout must
     * contain them.
     */
    protected void showSearch(OnDoSearchListener listener) {
        mTvRight1 = findViewById(R.id.title_tv_right1);
        mEtSearch = findViewById(R.id.title_search);

        mEtSearch.setVisibility(View.VISIBLE);
        showKeyboardDelayed(mEtSearch);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The label reads cancel while the field is empty and search once it has text.
                if (TextUtils.isEmpty(charSequence)) {
                    mTvRight1.setText("取消");
                } else {
                    mTvRight1.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvRight1.setText("取消");
        mTvRight1.setOnClickListener(v -> {
            // The current label decides the action: cancel closes the screen, and search passes
            // the field text to the listener. After a search the label reads cancel again, even
            // though the field still holds text.
            if ("取消".equals(mTvRight1.getText().toString())) {
                showKeyboard(false);
                onBackPressed();
            } else {
                showKeyboard(false);
                listener.onSearch(mEtSearch.getText().toString());
                mTvRight1.setText("取消");
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call replaces the resource configuration with defaults, so values such as font
        // scale read as the default 1.0 instead of the system setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * mTvRight1 is not null-checked, so initTitle or showSearch must have run first.
     */
    protected void showRigaht(String right) {
        mTvRight1.setText(right);
    }

    public void showLogo() {
        if (null != mIvLeft2) {
            TitleUtil.getLogo(mContext, mIvLeft2);
            mIvLeft2.setOnClickListener(v -> {
                MainActivity.start(mContext);
                // Every open BaseActivity other than MainActivity finishes when it receives this
                // event, which leaves MainActivity on top.
                EventBusManager.post(EventType.returnMain);
            });
        }
    }

    protected void showKeyboardDelayed(View view) {
        if (null != view) {
            view.requestFocus();
        }
        // After 200 ms the keyboard opens only if the view still holds focus, or if no view was
        // given.
        mHandler.postDelayed(() -> {
            if (view == null || view.isFocused()) {
                showKeyboard(true);
            }
        }, 200);
    }

    private void bindMVP() {
        // A null presenter class means the screen has no presenter; mPresenter then stays null,
        // and onStart will try again.
        if (getPresenterClazz() == null) return;
        mPresenter = getPresenterImpl();
        mPresenter.mContext = this;
        bindVM();
    }

    private <T> T getPresenterImpl() {
        return (T) ContractProxy.getInstance().presenter(getPresenterClazz());
    }

    /**
     * Binding again here covers the case where onCreate skipped it, for example when the layout id
     * is 0.
     */
    @Override
    protected void onStart() {
        //mPresenter为空时重新绑定
        if (mPresenter == null) bindMVP();
        super.onStart();
    }


    private void bindVM() {
        if (mPresenter == null) return;
        // Skipping an already bound presenter stops a second bindMVP call from attaching the model
        // and view twice. A null model class or view also leaves it unbound.
        if (mPresenter.isViewBind()) return;
        if (getModelClazz() == null || getView() == null) return;

        ContractProxy.getInstance().bindModel(getModelClazz(), mPresenter);
        ContractProxy.getInstance().bindView(getView(), mPresenter);
        mPresenter.mContext = this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending keyboard and dialog posts, so they cannot touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mLoadingProgress) {
            mLoadingProgress.dismiss();
        }
        EventBusManager.unregister(this);
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            ContractProxy.getInstance().unbindView(getView(), mPresenter);
            ContractProxy.getInstance().unbindModel(getModelClazz(), mPresenter);
            mPresenter = null;
        }
    }

    //============================================
    //普通提示
    protected void showNormal(String message) {
        // The toast is skipped while the activity is finishing or destroyed, and also for a null
        // or empty message. showSuccess and showError behave the same way.
        if (!isDestroyed() && !isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    //成功提示
    protected void showSuccess(String message) {
        if (!isDestroyed() && !isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    //错误提示
    public void showError(String message) {
        if (!isDestroyed() && !isFinishing()) {
            if (TextUtils.isEmpty(message)) return;
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    //弹出/隐藏软键盘
    public void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isShow) {
            // With no focused view, SHOW_FORCED toggles the keyboard for the window. Hiding needs
            // a focused view for its window token, so a hide request does nothing when no view has
            // focus.
            if (getCurrentFocus() == null)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            else
                imm.showSoftInput(getCurrentFocus(), 0);

        } else {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventAction eventAction) {
        if (null == eventAction || eventAction.type == null) return;
        // The three navigation events are handled here and never reach onEventBusListener.
        switch (eventAction.type) {
            case login:
            case logout:
            case returnMain:
                if (!(mContext instanceof MainActivity)) {
                    finish();
                }
                break;
            default:
                onEventBusListener(eventAction);
                break;
        }
    }

    protected void onEventBusListener(EventAction eventAction) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 判断用户是否已经登录
     *
     * @return boolean
     */
    protected boolean isLogined() {
        // Not being logged in is the default when the flag was never stored. The method returns
        // false right away; the login screen opens only if the user confirms the dialog.
        boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
        if (!isLogined) {
            DialogUtil.showConfirm(mContext, "请先登录", dialog -> {
                startActivity(new Intent(mContext, LoginActivity.class));
                overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            });
        }
        return isLogined;
    }

    /**
     * 弹出Loading dialog.
     */
    protected void dialogOn() {
        if (null == mContext || mContext.isDestroyed() || mContext.isFinishing()) return;
        // Posting keeps dialog work on the main thread. A null mContext (layout id 0) or a
        // finishing activity shows nothing.
        mHandler.post(() -> {
            if (null == mLoadingProgress) {
                mLoadingProgress = DialogUtil.showLoading(mContext);
            } else {
                mLoadingProgress.show();
            }
        });
    }

    /**
     * 关闭Loading dialog.
     */
    protected void dialogOff() {
        // This is posted on the same handler as dialogOn, so an off call made after an on call
        // runs after it.
        mHandler.post(() -> {
            try {
                if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
                    mLoadingProgress.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
