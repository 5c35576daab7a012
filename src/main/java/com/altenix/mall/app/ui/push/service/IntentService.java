package com.altenix.mall.app.ui.push.service;

import android.content.Context;

import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.igexin.sdk.GTIntentService;

/**
 * Receives the push SDK's callbacks. The client id is kept under SPConstant.clientid; login and
 * WeChat binding send it to the server.
 */
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        SharedPreferenceUtils.setStringData(SPConstant.clientid, clientid);
    }
}
