// Stand-in for the com.sxjs.common library's ScreenUtil (not served by any registry here).
package com.sxjs.common.util;

import android.content.Context;

public class ScreenUtil {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
