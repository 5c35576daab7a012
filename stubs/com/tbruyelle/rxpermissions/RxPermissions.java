// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1; library not served by any
// registry here): on subscription it checks the permissions with the activity; any that are missing
// are asked for through the system dialog, and the answer is the check as it stands then, so a
// permission granted in that dialog counts from the next request on.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {

    private static final int REQUEST_CODE = 1;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits true when every one of the permissions is granted, else false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (allGranted(permissions)) {
                    return Observable.just(true);
                }
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                return Observable.just(allGranted(permissions));
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
