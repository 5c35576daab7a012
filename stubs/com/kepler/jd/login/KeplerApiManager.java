// Stand-in for JD Kepler's KeplerApiManager (com.kepler.jd; SDK not served by any registry here).
// A plain stand-in: the JD app is never installed here, so opening a page in it answers status 3.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final int STATUS_NOT_INSTALLED = 3;
    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                         OpenAppAction action) {
        action.onStatus(STATUS_NOT_INSTALLED, "未安装京东App");
        return new KelperTask();
    }
}
