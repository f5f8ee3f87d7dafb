/*
 * Reads the app's screen width in pixels from the display metrics.
 */
package com.dralenix.android.xinmeng.utils;

public class ScreenUtils {

    /** In pixels. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
