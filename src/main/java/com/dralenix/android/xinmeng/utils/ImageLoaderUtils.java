package com.dralenix.android.xinmeng.utils;

import android.app.Activity;
import android.content.Context;

/** Checks before an image load with Glide. */
public class ImageLoaderUtils {

    /** False for no context or a finishing or destroyed activity, which Glide must not load for. */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
