// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk; not served by any registry here).
// A plain stand-in of the push service: there is no push server, so no message ever arrives and the
// app's push service class is not started. Once the SDK is initialised and an intent service is
// registered (in either order), the intent service gets this install's client id: a random id made
// on first use and kept in the stand-in's own preferences.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private Class<? extends GTIntentService> mIntentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        mContext = context.getApplicationContext();
        deliverClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
        deliverClientId();
    }

    private void deliverClientId() {
        if (mContext == null || mIntentServiceClass == null) {
            return;
        }
        GTIntentService intentService;
        try {
            intentService = mIntentServiceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The push intent service needs a public no-argument constructor", e);
        }
        intentService.onReceiveClientId(mContext, clientId());
    }

    private String clientId() {
        SharedPreferences preferences = mContext.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }
}
