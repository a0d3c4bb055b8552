/*
 * Reads the display size in pixels from the context's resources.
 */
package com.talnenix.commonsdk.base.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * The display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // At the tests' w400dp-h600dp-mdpi qualifiers this is 400, since mdpi maps one dp to one
        // pixel.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The display's height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
