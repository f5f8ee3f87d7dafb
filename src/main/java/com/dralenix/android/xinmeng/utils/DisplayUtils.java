/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel; 10 dp at density 2.75
 * gives 28.
 */
package com.dralenix.android.xinmeng.utils;

public class DisplayUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
