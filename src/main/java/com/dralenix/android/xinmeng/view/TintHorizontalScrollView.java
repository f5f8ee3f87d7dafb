/*
 * HorizontalScrollView that joins the skin library's tinting by routing background changes and
 * tint requests through an AppCompatBackgroundHelper. Only the attribute constructor creates the
 * helper, and only outside edit mode. When the helper is null, background setters fall back to the
 * plain view and tint calls do nothing.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;

import com.bilibili.magicasakura.widgets.AppCompatBackgroundHelper;
import com.bilibili.magicasakura.widgets.Tintable;

/**
 * @title: 补充类
 */
public class TintHorizontalScrollView extends HorizontalScrollView implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {

    /**
     * Null when built with only a Context or in the layout editor; every override checks for this.
     */
    private AppCompatBackgroundHelper mBackgroundHelper;

    public TintHorizontalScrollView(Context context) {
        super(context);
    }


    public TintHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        // Reads the background attributes from XML with no default style attribute.
        mBackgroundHelper.loadFromAttribute(attrs, 0);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The drawable is applied first, then handed to the helper.
        super.setBackgroundDrawable(background);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundDrawableExternal(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // With a helper the resource goes to the helper in place of super; super is used only when
        // there is none.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundResId(resId);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Like the drawable setter: applied first, then passed on to the helper.
        super.setBackgroundColor(color);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundTintList(int resId) {
        // Without a tint mode the helper receives null.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundTintList(resId, null);
        }
    }

    @Override
    public void setBackgroundTintList(int resId, PorterDuff.Mode tintMode) {
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundTintList(resId, tintMode);
        }
    }

    @Override
    public void tint() {
        // Reapplies the background tint through the helper.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.tint();
        }
    }

}
