package com.altenix.mall.framework.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a layout resource into a detached view.
 */
public class ResourceUtils {

    public static View resToView(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }
}
