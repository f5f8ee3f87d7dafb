package com.dralenix.android.xinmeng.view.floatingx.assist;

import android.view.Gravity;

/** Where the floating view sits in the screen. */
public enum FxGravity {
    BOTTOM_OR_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    FxGravity(int gravity) {
        this.gravity = gravity;
    }
}
