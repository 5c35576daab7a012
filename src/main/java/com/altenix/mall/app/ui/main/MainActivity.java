/*
 * Main screen that hosts the bottom tab bar and, on start, asks the presenter for update data and
 * a logo, fetches an H5 token for logged-in users, builds the tabs and starts push. The presenter
 * answers through getCatagroy and getLogo: the logo is stored in preferences, and a remote version
 * newer than the installed one opens an update dialog. The cart tab opens a web page that carries
 * the stored H5 token instead of showing a fragment, so that page only gets a token once
 * getH5Token has succeeded. Event bus actions can relaunch or reselect tabs, and the back key
 * needs two presses within two seconds to send the task to the background.
 */
package com.altenix.mall.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.main.home.NewHomeFragment;
import com.altenix.mall.app.ui.main.shopcar.CarFragment;
import com.altenix.mall.app.ui.main.sort.CategoryModel;
import com.altenix.mall.app.ui.main.sort.SortFragment;
import com.altenix.mall.app.ui.main.user.UserFragment;
import com.altenix.mall.app.ui.push.service.IntentService;
import com.altenix.mall.app.ui.push.service.PushService;
import com.altenix.mall.app.ui.web.TokenBean;
import com.altenix.mall.app.ui.web.WebModel;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.utils.L;
import com.altenix.mall.framework.utils.ManifestUtil;
import com.altenix.mall.framework.utils.PermissionUtil;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.StatusBarUtil;
import com.altenix.mall.framework.view.NavigateTabBar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateDialogFragment;

public class MainActivity extends BaseActivity<LogoLogic, LogoImp> implements LogoContarct.View {
    @BindView(R.id.mainTabBar)
    NavigateTabBar mNavigateTabBar;

    /**
     * Each tag is both the label shown on its tab and the key the tab select listener switches on,
     * so a changed label must still match its case.
     */
    private static final String TAG_PAGE_HOME = "首页";
    private static final String TAG_PAGE_SORT = "分类";
    private static final String TAG_PAGE_SHOP = "购物车";
    private static final String TAG_PAGE_USER = "我的";
    private static final String TAG_PAGE_S = "积分商城";

    /**
     * Push service class handed to the push SDK on initialize, both here and from the permission
     * grant callback.
     */
    private Class userPushService = PushService.class;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    boolean isOnce = true;
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Both presenter calls answer asynchronously through getCatagroy and getLogo, while
        // initTab has to run before anything touches mNavigateTabBar.
        mPresenter.getCatagroy();//版本更新的检测
        getH5Token();
        mPresenter.getLogo();
        initTab(savedInstanceState);
        initPush();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onEvent() {

    }

    /**
     * 检测配置并init push
     */
    private void initPush() {
        // Checks four runtime permissions; when the condition below sends the flow to
        // askPermission, push is initialized only from its grant callback, otherwise it starts
        // right away.
        PackageManager pm = getPackageManager();
        boolean permission_storage = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        boolean permission_phone = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()));
        boolean permission_camera = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", getPackageName()));
        boolean permission_read_storage = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()));
        if (Build.VERSION.SDK_INT >= 23 && !permission_storage || !permission_phone || !permission_camera || !permission_read_storage) {
            askPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }
        //注册个推推送消息回调service
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

    }

    private void askPermission() {
        // A full grant initializes the push SDK; a refusal leaves push uninitialized because the
        // failure callback does nothing.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PushManager.getInstance().initialize(getApplicationContext(), userPushService);

            }

            @Override
            public void onRequestPermissionFailed() {

            }
        }, rxPermissions);
    }

    /**
     * 获取H5页面的token
     */
    private void getH5Token() {
        // The token is fetched only while the login flag is set; an error or a null result leaves
        // any previously stored token as it was.
        if (SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false)) {
            WebModel.getH5Token(mContext).subscribe(new RxSubscriber<TokenBean>() {
                @Override
                protected void onError(ResponeThrowable responeThrowable) {
                }

                @Override
                public void onSuccess(TokenBean tokenBean) {
                    if (tokenBean == null) {
                        return;
                    } else
                        saveH5Token(tokenBean.getData());
                }
            });
        }
    }

    /**
     * Overwrites the H5TOKEN preference that the cart tab reads when it builds its URL.
     */
    private void saveH5Token(String token) {
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, token);
    }

    private void initTab(Bundle savedInstanceState) {
        StatusBarUtil.immersive(this);
        // Saved tab bar state is restored before the four tabs are added, and onSaveInstanceState
        // writes it back later.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        mNavigateTabBar.addTab(NewHomeFragment.class, new NavigateTabBar.TabParam(R.drawable.home_black, R.drawable.home_red, TAG_PAGE_HOME));
        mNavigateTabBar.addTab(SortFragment.class, new NavigateTabBar.TabParam(R.drawable.sort_black, R.drawable.sort_red, TAG_PAGE_SORT));
        mNavigateTabBar.addTab(CarFragment.class, new NavigateTabBar.TabParam(R.drawable.shopcar_black, R.drawable.shopcar_red, TAG_PAGE_SHOP));
        mNavigateTabBar.addTab(UserFragment.class, new NavigateTabBar.TabParam(R.drawable.my_black, R.drawable.my_red, TAG_PAGE_USER));
        mNavigateTabBar.setTabSelectListener(holder -> {
            switch (holder.tag.toString()) {
                case TAG_PAGE_HOME:
                    // 两次点击首页间隔小于300ms时清零计时
                    mLastTime = mCurTime;
                    // Each home tap shifts the old time into mLastTime; taps at 1000 and 1200 ms
                    // give 200 < 300, so both times reset to 0 and a third tap is measured fresh.
                    mCurTime = System.currentTimeMillis();

                    if (mCurTime - mLastTime < 300) {
                        mCurTime = 0;
                        mLastTime = 0;

                        // Messages 1 and 2 both make the handler post EventType.doubleClick.
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                    mNavigateTabBar.showFragment(holder);
                    break;
                case TAG_PAGE_SORT:
                    mNavigateTabBar.showFragment(holder);
                    break;
                case TAG_PAGE_SHOP:
                    // The cart tab shows no fragment: a logged-in user gets a web page whose URL
                    // carries the stored H5 token (an empty string if none is saved) plus
                    // source=and, anyone else is sent to login.
                    if (SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false))
                        WebViewActivity.start(mContext, BaseApi.CAR + "?appToken=" + SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "") + "&source=and");
                    else
                        startActivity(new Intent(this, LoginActivity.class));
                    break;
                case TAG_PAGE_USER:
                    if (mNavigateTabBar != null) {
                        // USERFRAGMENT is posted before the user tab is shown, so listeners hear
                        // of the switch first.
                        EventBusManager.post(EventType.USERFRAGMENT);
                        mNavigateTabBar.showFragment(holder);
                    }
                    break;
            }
        });

    }


    /**
     * Home tap timestamps shared by the tab listener across taps; both are 0 after a quick double
     * tap.
     */
    private long mLastTime = 0;
    private long mCurTime = 0;
    /**
     * Handler created with the activity, so its messages run on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 || msg.what == 2) {
                EventBusManager.post(EventType.doubleClick);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches super, so the default finish never
        // happens.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2000 ms after the last toast shows it again and restarts the window;
        // presses at 10000 and 11500 ms move the task to the back, keeping the activity alive.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    @Override
    protected void onEventBusListener(EventAction eventAction) {
        super.onEventBusListener(eventAction);
        if (eventAction.type == EventType.showHome) {
            // showHome relaunches this activity through mContext and then runs onBackPressed.
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            onBackPressed();
        } else if (eventAction.type == EventType.showJiFen) {
            showJIFENShop();
        } else if (eventAction.type == EventType.startSort) {
            // Index 1 is the second tab added in initTab.
            mNavigateTabBar.setCurrentSelectedTab(1);
        }
    }

    public void showHome() {
        // Index 0 is the first tab added in initTab.
        mNavigateTabBar.setCurrentSelectedTab(0);
    }

    public void showJIFENShop() {

    }


    @Override
    public void getCarNumber(int count) {

    }

    @Override
    public void getLogo(String logo) {
        SharedPreferenceUtils.setLogo(logo);
    }

    @Override
    public void getCatagroy(CategoryModel catagroy) {
        // Logs the model, then returns on a null model or an empty Android version, so no dialog
        // opens without a version string.
        L.e(String.valueOf(catagroy));
        if (catagroy == null || TextUtils.isEmpty(catagroy.getApp_android_version()))
            return;
        toUpdata(catagroy);
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    private void toUpdata(CategoryModel catagroy) {
        // Only a result of -1 opens a dialog; any other result builds the bean below and shows
        // nothing.
        int versionCompare = ManifestUtil.compareVersion(ManifestUtil.getVersionName(mContext), catagroy.getApp_android_version());
        UpdateAppBean updateAppBean = new UpdateAppBean();
        // The bean gets the public Downloads directory as target path, the apk URL and update log
        // from the model, before the branch decides network and constraint settings.
        updateAppBean.setNewVersion(catagroy.getApp_android_version())
                .setTargetPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                .setApkFileUrl(catagroy.getApp_android_url())
                .setUpdateLog(catagroy.getApp_update_desc())
                .setHttpManager(new UpdateAppHttpUtil())
                .setHideDialog(false)
                .showIgnoreVersion(false)
                .dismissNotificationProgress(false);
        Bundle args = new Bundle();
        if (versionCompare == -1) {//有新版本

            // A mandatory update allows any network and sets the constraint flag; an optional one
            // is limited to Wi-Fi without it.
            if (catagroy.getApp_update_must()) {

                //强制更新
                updateAppBean.setOnlyWifi(false)
                        .setConstraint(true);
                args.putSerializable("update_dialog_values", updateAppBean);
                UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(args);

                // mContext must be a FragmentActivity for this cast; the dialog is shown with no
                // listener under the tag dialog.
                fragment.setUpdateDialogFragmentListener(null)
                        .show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
            } else {
                updateAppBean.setOnlyWifi(true)
                        .setConstraint(false);

                args.putSerializable("update_dialog_values", updateAppBean);
                UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(args);

                fragment.setUpdateDialogFragmentListener(null)
                        .show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
            }
        }
    }
}
