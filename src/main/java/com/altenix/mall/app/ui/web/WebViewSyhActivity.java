package com.altenix.mall.app.ui.web;

/**
 * The web screen for the home page's activity banners, which give the full url (with appToken) in
 * the "type" extra.
 */
public class WebViewSyhActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("type");
    }
}
