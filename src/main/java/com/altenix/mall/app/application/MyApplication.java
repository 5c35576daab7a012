package com.altenix.mall.app.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code without one, and flags shared
 * between screens.
 */
public class MyApplication extends Application {
    private static Context context;

    /**
     * The home page's popup advert is shown while this is true; it is shown once per process.
     */
    public static boolean isShow = true;

    /**
     * Which payment ways the server's config opened: Alipay, WeChat, account balance, UnionPay.
     */
    public static boolean zfbSubCash;
    public static boolean weixinSubCash;
    public static boolean realSubCash;
    public static boolean ylSubCash;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
