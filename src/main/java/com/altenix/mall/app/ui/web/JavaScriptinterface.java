/*
 * Exposes methods that page JavaScript can call once an instance is registered on a WebView: one
 * posts an app-version event, others share through WXManager and save Base64 images. WebView calls
 * these methods on a background thread, not the UI thread. That is why showAndroid builds its
 * popup inside activity.runOnUiThread, while the other methods call their helpers directly.
 */
package com.altenix.mall.app.ui.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.altenix.mall.framework.SharePopup;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.Base64Util;
import com.altenix.mall.wxapi.WXManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;

public class JavaScriptinterface {
    private Context context;
    private ProgressDialog mSaveDialog;
    private Activity activity;

    public JavaScriptinterface(Context c, Activity activity) {
        context = c;
        this.activity = activity;
    }


    @JavascriptInterface
    public void getAppVersion() {
        // Nothing is returned to the page; a subscriber to the AppVersion event must react.
        EventBusManager.post(EventType.AppVersion);
    }


    @JavascriptInterface
    public void weixinSahreImg(String img) {
        Log.e("--->", img);
        // The string is decoded by Base64Util.stringToBitmap; an empty or null string shares
        // nothing.
        if (!TextUtils.isEmpty(img))
            WXManager.getInstance().shareImg(context, Base64Util.stringToBitmap(img), true);

    }

    @JavascriptInterface
    public void shareWxPyq(String title, String img, String desc, String url) {
        // Any exception from the share call is printed and not passed back to the page.
        try {

            WXManager.getInstance().shareUrl(context, false, 0, title, img, desc, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @android.webkit.JavascriptInterface
    public void showAndroid(String title, String text, String url, String imageurl) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new View that is not attached to a layout serves only as the anchor passed to
                // SharePopup.show.
                View view = new View(context);
                toShare(view, title, text, url, imageurl);
            }
        });
    }

    private void toShare(View view, String title, String text, String url, String imageurl) {
        SharePopup mPopup = new SharePopup(activity, (isFriends) -> {
            // The page's argument order (text, url, imageurl) is rearranged here to match shareUrl
            // (imageurl, text, url).
            WXManager.getInstance().shareUrl(context, isFriends, 0, title, imageurl, text, url);
        });
        mPopup.show(view);
    }


    @android.webkit.JavascriptInterface
    public void saveImg(String img) {

        // Strip a data-URI prefix such as "data:image/png;base64,"
        String base64Data = "";
        if (!img.isEmpty()) {
            if (img.contains(",")) {
                // Keeps the text after the first comma, for example "data:image/png;base64,AAAA"
                // gives "AAAA"; an empty img passes an empty string on.
                base64Data = img.split(",")[1];

            } else {

                base64Data = img;
            }

        }


        try {
            Base64Util.savePicture(context, base64Data, new Base64Util.DonwloadBack() {
                @Override
                public void onSucess(File file) {
                    Toasty.normal(context, "保存成功").show();
                }

                @Override
                public void onFaild() {
                    Toasty.error(context, "保存失败,请稍后重试！").show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Toasty is called through runOnUiThread because this method runs on the JavaScript
            // bridge thread.
            activity.runOnUiThread(() -> Toasty.error(context, "保存失败,请稍后重试！").show());
        }
    }

}
