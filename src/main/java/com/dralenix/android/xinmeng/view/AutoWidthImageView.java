/*
 * Sizes an image view so its width follows the drawable's aspect ratio at the height the parent
 * gives it, and falls back to normal measuring when there is no drawable with a usable size.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of a fixed height whose width follows the image's aspect ratio, for logos.
 */
public class AutoWidthImageView extends AppCompatImageView {

    public AutoWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a height of 48 with a 200x100 drawable gives 48 * 200 / 100 = 96; resolveSize
        // then keeps an exact width spec as given or caps the width at an at-most spec.
        int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }
}
