package com.dralenix.android.xinmeng.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class ImageUtils {

    /** Shows the selected drawable while checked (a selected tab) or pressed, else the normal one. */
    public static Drawable generatePressedSelector(Drawable selected, Drawable normal) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_checked}, selected);
        selector.addState(new int[]{android.R.attr.state_pressed}, selected);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
