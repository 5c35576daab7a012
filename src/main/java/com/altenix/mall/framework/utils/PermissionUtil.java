/*
 * Asks for fixed sets of runtime permissions and routes the outcome to a two-method callback. Each
 * public method picks its permissions and hands them to request. request subscribes to the
 * combined RxPermissions answer, which is true only when every listed permission is granted, and
 * turns it into a call to success or failure.
 */
package com.altenix.mall.framework.utils;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Asks for runtime permissions through RxPermissions and reports the outcome to a RequestPermission.
 */
public class PermissionUtil {

    /**
     * The caller implements this to hear the outcome of a request; success means every requested
     * permission was granted.
     */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailed();
    }

    /**
     * Storage, phone state and camera, the permissions the main screen checks.
     */
    public static void requestAllPermission(RequestPermission requestPermission, RxPermissions rxPermissions) {
        // Success needs all four permissions, so denying any single one, such as camera alone,
        // reports failure.
        request(requestPermission, rxPermissions,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    public static void requestCallPhone(RequestPermission requestPermission, RxPermissions rxPermissions) {
        request(requestPermission, rxPermissions, Manifest.permission.CALL_PHONE);
    }

    public static void requestCameraPermission(RequestPermission requestPermission, RxPermissions rxPermissions, Fragment fragment) {
        request(requestPermission, rxPermissions, Manifest.permission.CAMERA);
    }

    public static void requestWriteExternalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, Fragment fragment) {
        request(requestPermission, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(RequestPermission requestPermission, RxPermissions rxPermissions, String... permissions) {
        // The answer arrives asynchronously after the system prompt, so callers must act inside
        // the callback rather than right after this call returns. An error from the request stream
        // is also reported as failure.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                requestPermission.onRequestPermissionSuccess();
            } else {
                requestPermission.onRequestPermissionFailed();
            }
        }, throwable -> requestPermission.onRequestPermissionFailed());
    }
}
