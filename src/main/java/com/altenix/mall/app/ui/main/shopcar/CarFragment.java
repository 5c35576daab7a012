/*
 * Shows the shopping-cart page in a WebView inside a pull-to-refresh layout. onInitView sets up
 * the refresh layout and then runs intitView. intitView configures the WebView, adds a chrome
 * client for progress and location prompts, wipes cookies, storage and cache, and installs a
 * BaseWebViewClient built for BaseApi.CAR with this fragment as its listener. That client reports
 * back through the listener methods: onH5TokenUrlCallback supplies the URL to load, and
 * onPageFinished ends any refresh in progress. Pulling down reloads the current page, and the
 * spinner stays until the next page-finished callback.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.web.BaseWebViewClient;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;

/**
 * 购物车的webview
 */
public class CarFragment extends BaseFragment implements BaseWebViewClient.OnWebClientListener {

    /**
     * These fields are filled by CarFragment_ViewBinding when the view is bound, and set back to
     * null on unbind.
     */
    @BindView(R.id.web_open)
    WebView webOpen;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in intitView. onH5TokenUrlCallback calls its back() when no URL arrives, so
     * that callback must not come before intitView has run.
     */
    BaseWebViewClient mBaseWebViewClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected BaseView getViewImp() {
        return null;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setEnableLoadMore(false);
        // runOnUiThread runs intitView at once when already on the UI thread and posts it
        // otherwise, because WebView calls must happen on that thread.
        mContext.runOnUiThread(() -> intitView());
        // A pull reloads the current page. The spinner is stopped later by onPageFinished through
        // loadFinish, not here.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> webOpen.reload());
    }

    /**
     * Ends the refresh animation started by a pull. It is called from onPageFinished for every
     * page that finishes.
     */
    public void loadFinish() {
        refreshLayout.finishRefresh();
    }

    private void intitView() {
        webOpen.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webOpen.setVerticalScrollBarEnabled(false);
        webOpen.setHorizontalScrollBarEnabled(false);
        webOpen.setBackgroundColor(0);
        webOpen.setLayerType(View.LAYER_TYPE_HARDWARE, null);//加速
        WebSettings settings = webOpen.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setAppCacheEnabled(true);//开启应用程序缓存
        settings.setBuiltInZoomControls(true);//支持缩放
        // Network images stay blocked until onProgressChanged sees 100, where the block is lifted,
        // so images are fetched only once the page reports full progress.
        settings.setBlockNetworkImage(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationDatabasePath(mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setDefaultTextEncodingName("utf-8");
        webOpen.setInitialScale(5);
        settings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= 21)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is on only when the app's ApplicationInfo carries
            // FLAG_DEBUGGABLE.
            WebView.setWebContentsDebuggingEnabled(
                    (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Below KITKAT, automatic image loading starts off. onProgressChanged switches it on at
        // the first progress report of any value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            settings.setLoadsImagesAutomatically(true);
        else
            settings.setLoadsImagesAutomatically(false);
        webOpen.setWebChromeClient(new WebChromeClient() {
            // 设置定位的权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the location request for whatever origin asks. The final false means the
                // grant is not remembered, so each later request is answered again here.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 设置进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // progressBar is null after CarFragment_ViewBinding.unbind, and progress callbacks
                // can still arrive after that, so the method stops here.
                if (progressBar == null)
                    return;
                // Example: a report of 40 shows the bar at 40, while 100 hides it and lifts the
                // image block set in intitView.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    webOpen.getSettings().setBlockNetworkImage(false);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                if (!webOpen.getSettings().getLoadsImagesAutomatically())
                    webOpen.getSettings().setLoadsImagesAutomatically(true);
            }
        });

        // Wipes cookies, web storage, cache and history before the client is attached, so each
        // setup of this fragment starts with no saved session.
        clearWebView();
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mBaseWebViewClient = new BaseWebViewClient((BaseActivity) mContext, webOpen, BaseApi.CAR, this);
        webOpen.setWebViewClient(mBaseWebViewClient);
        Log.e("---->", settings.getUserAgentString());
    }

    //清理缓存
    private void clearWebView() {
        // createInstance must run before CookieSyncManager.getInstance, which throws
        // IllegalStateException otherwise.
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
        if (webOpen != null) {
            webOpen.clearHistory();//清除历史记录
            webOpen.clearCache(true);
            webOpen.clearFormData();//清楚自动完成填充的表单数据
            webOpen.loadUrl("about:blank");
            webOpen.clearSslPreferences();
        }
    }


    @Override
    public void onH5TokenUrlCallback(String webUrl) {
        // Apart from about:blank and reloads, this is the only place the fragment loads a page. A
        // null or empty URL shows an error and asks the client to go back instead of loading.
        if (TextUtils.isEmpty(webUrl)) {
            showError("网页加载报错");
            mBaseWebViewClient.back();
            return;
        }
        Log.e("webUrl", webUrl);
        webOpen.loadUrl(webUrl);
    }

    @Override
    public void onPageFinished(String url) {
        loadFinish();
    }

    /**
     * Dialog and error notifications from the client are ignored by this fragment.
     */
    @Override
    public void onDialogOn() {

    }

    @Override
    public void onDialogOff() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status bar gets dark text and content is fitted to the system windows. The library's
        // keyboard handling is turned off.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * Nothing is fetched lazily, since loading is driven by intitView and the client callback.
     */
    @Override
    protected void lazyFetchData() {

    }


    @Override
    protected void onEvent() {

    }
}
