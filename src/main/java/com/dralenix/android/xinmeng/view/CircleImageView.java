/*
 * Subclass of the circleimageview library's round image view that passes both constructors
 * straight through, so layouts can inflate it and code can create it.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar, drawn by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
