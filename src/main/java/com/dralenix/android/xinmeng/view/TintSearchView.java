/*
 * SearchView with the same helper-based background tinting as TintHorizontalScrollView. It adds a
 * third constructor that passes its default style attribute to the helper, and redraws its
 * background on state changes. Without a helper, when built from a Context alone or in the layout
 * editor, background setters use the plain view and tint calls do nothing.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.bilibili.magicasakura.widgets.AppCompatBackgroundHelper;
import com.bilibili.magicasakura.widgets.Tintable;

/**
 * @title: 补充类
 */
public class TintSearchView extends SearchView implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {

    /**
     * Null for the Context-only constructor and in the layout editor; every override checks for
     * this.
     */
    private AppCompatBackgroundHelper mBackgroundHelper;

    public TintSearchView(@NonNull Context context) {
        super(context);
    }

    public TintSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        // Reads the background attributes with no default style attribute.
        mBackgroundHelper.loadFromAttribute(attrs, 0);
    }

    public TintSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        // Forwards defStyleAttr so the helper resolves attributes from the same default style as
        // the SearchView.
        mBackgroundHelper.loadFromAttribute(attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        // After a drawable state change such as pressed or focused, the background is invalidated
        // so a state-dependent drawable is redrawn; a null background is skipped.
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (background != null) {
            invalidateDrawable(background);
        }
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
