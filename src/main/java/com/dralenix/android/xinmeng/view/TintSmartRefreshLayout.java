/*
 * A pull-to-refresh layout whose background changes are routed through a magicasakura background
 * helper, so that tint() can recolour the background later. The helper is created only by the
 * two-argument constructor, and only outside edit mode. Each method checks the helper for null,
 * then either falls back to the plain View behaviour or does nothing.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bilibili.magicasakura.widgets.AppCompatBackgroundHelper;
import com.bilibili.magicasakura.widgets.Tintable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TintSmartRefreshLayout extends SmartRefreshLayout implements Tintable, AppCompatBackgroundHelper.BackgroundExtensible {
    /**
     * Stays null when built with the one-argument constructor or in the layout editor preview, so
     * every use below is null-guarded.
     */
    private AppCompatBackgroundHelper mBackgroundHelper;


    public TintSmartRefreshLayout(Context context) {
        super(context);
    }

    public TintSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The editor preview skips the helper entirely, so no background attributes are loaded
        // through it there.
        if (isInEditMode()) {
            return;
        }
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        // Reads the background settings from the XML attributes into the helper so tint() can
        // reapply them later.
        mBackgroundHelper.loadFromAttribute(attrs, 0);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces the background to redraw so a state-dependent tinted drawable shows the new
        // pressed or focused state.
        if (getBackground() != null) invalidateDrawable(getBackground());
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (mBackgroundHelper != null) {
            // The drawable is already set by super; the helper only records that it came from
            // outside.
            mBackgroundHelper.setBackgroundDrawableExternal(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // With a helper, the resource id goes only to the helper so it can resolve and tint it;
        // super is used only as the fallback.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundResId(resId);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundTintList(int resId) {
        // Without a helper, tint requests are silently ignored.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundTintList(resId, null);
        }
    }

    @Override
    public void setBackgroundTintList(int resId, PorterDuff.Mode mode) {
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundTintList(resId, mode);
        }
    }

    @Override
    public void tint() {
        if (mBackgroundHelper != null) {
            mBackgroundHelper.tint();
        }
    }
}
