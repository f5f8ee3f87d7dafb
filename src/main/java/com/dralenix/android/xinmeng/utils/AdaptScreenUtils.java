/*
 * Converts dp to pixels by passing straight to DisplayUtils.dp2px.
 */
package com.dralenix.android.xinmeng.utils;

public class AdaptScreenUtils {

    public static int dip2px(float dp) {
        return DisplayUtils.dp2px(dp);
    }
}
