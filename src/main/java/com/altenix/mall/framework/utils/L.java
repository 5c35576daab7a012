/*
 * Writes error-level log lines under one fixed tag; a null message is logged as the text "null".
 */
package com.altenix.mall.framework.utils;

import android.util.Log;

/**
 * Log shortcut.
 */
public class L {
    private static final String TAG = "mall";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
