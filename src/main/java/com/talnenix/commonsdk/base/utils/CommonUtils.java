/*
 * Reads the app's display name from its application info.
 */
package com.talnenix.commonsdk.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class CommonUtils {

    /**
     * The application's label, or null when the application has none.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Needed because loadLabel would fall back to the package name when no label exists; null
        // is returned instead.
        if (info.labelRes == 0 && info.nonLocalizedLabel == null) {
            return null;
        }
        return info.loadLabel(context.getPackageManager()).toString();
    }
}
