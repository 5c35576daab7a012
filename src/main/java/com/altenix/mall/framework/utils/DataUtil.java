package com.altenix.mall.framework.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time texts of the activity sessions to milliseconds.
 */
public class DataUtil {

    /**
     * A "yyyy-MM-dd HH:mm:ss" time (session begin and end), or 0 when it cannot be read.
     */
    public static long stringToLong(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The server's current time, sent as milliseconds, or 0 when it cannot be read.
     */
    public static long stringToLong2(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
