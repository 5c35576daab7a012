/*
 * Hosts a WebView whose url comes from the Intent through getUrl, which subclasses override to
 * read another extra. onInitView configures the settings, feeds page progress to a ProgressBar and
 * hands the url to BaseWebViewClient. The client calls back through OnWebClientListener to show or
 * hide the bar and to load a url carrying the token.
 */
package com.altenix.mall.app.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.altenix.mall.R;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;

/**
 * The app's web screen: a WebView driven by BaseWebViewClient (appToken handling, the H5 url rules),
 * with JavaScriptinterface registered as "android". Back goes to the client's back().
 */
public class WebViewActivity extends BaseActivity implements BaseWebViewClient.OnWebClientListener {
    /**
     * Also serves as the Intent extra key for the url.
     */
    private static final String TAG = "WebViewActivity";

    WebView webOpen;
    ProgressBar progressBar;
    BaseWebViewClient mBaseWebViewClient;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(TAG, url);
        context.startActivity(starter);
    }

    /**
     * Callers pass "" or null as the third argument; the screen has no title bar of its own (the H5
     * page shows its title), so it is not used.
     */
    public static void start(Context context, String url, String title) {
        start(context, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Read from the Intent on each call; WebViewSyhActivity overrides it to use the "type" extra
     * instead.
     */
    protected String getUrl() {
        return getIntent().getStringExtra(TAG);
    }

    @Override
    protected void onInitView(Bundle bundle) {
        webOpen = findViewById(R.id.web_open);
        progressBar = findViewById(R.id.progressBar);
        WebSettings settings = webOpen.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webOpen.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }
        });
        // Registered before any url is set, so pages can call the bridge as window.android from
        // their first load.
        webOpen.addJavascriptInterface(new JavaScriptinterface(this, this), "android");
        mBaseWebViewClient = new BaseWebViewClient(this, webOpen);
        mBaseWebViewClient.setOnWebClientListener(this);
        webOpen.setWebViewClient(mBaseWebViewClient);
        // Set last, after the client is attached to the WebView and has its listener, so its
        // callbacks have somewhere to go.
        mBaseWebViewClient.setUrl(getUrl());
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The system back is not passed to super; the client's back() decides what happens.
        mBaseWebViewClient.back();
    }

    @Override
    public void onH5TokenUrlCallback(String url) {
        // An empty url means no token url was produced, so the screen reports an error and steps
        // back instead of loading.
        if (TextUtils.isEmpty(url)) {
            showError("网页加载报错");
            mBaseWebViewClient.back();
            return;
        }
        webOpen.loadUrl(url);
    }

    @Override
    public void onDialogOn() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogOff() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onError() {

    }
}
