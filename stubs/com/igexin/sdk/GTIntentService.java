// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk; not served by any registry here):
// the service the app extends to hear from the push SDK. The stand-in delivers only the client id,
// through PushManager (see there).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientid);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
