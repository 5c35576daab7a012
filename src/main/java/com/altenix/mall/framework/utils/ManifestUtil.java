package com.altenix.mall.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, and comparison of dotted version names.
 */
public class ManifestUtil {

    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares part by part as numbers, a missing part counting as 0.
     *
     * @return -1 when remote is newer than local, 1 when local is newer, 0 when equal
     */
    public static int compareVersion(String local, String remote) {
        String[] localParts = local.split("\\.");
        String[] remoteParts = remote.split("\\.");
        int length = Math.max(localParts.length, remoteParts.length);
        for (int i = 0; i < length; i++) {
            int localPart = i < localParts.length ? toNumber(localParts[i]) : 0;
            int remotePart = i < remoteParts.length ? toNumber(remoteParts[i]) : 0;
            if (localPart < remotePart) {
                return -1;
            }
            if (localPart > remotePart) {
                return 1;
            }
        }
        return 0;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
