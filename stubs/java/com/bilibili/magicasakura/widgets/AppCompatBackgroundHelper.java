// Stands in for MagicaSakura's AppCompatBackgroundHelper: keeps a view's background resource and
// re-applies it in the colours of the current skin.
package com.bilibili.magicasakura.widgets;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class AppCompatBackgroundHelper {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface BackgroundExtensible {
        void setBackgroundTintList(int resId);

        void setBackgroundTintList(int resId, PorterDuff.Mode mode);
    }

    private final View mView;
    private int mBackgroundResId;
    private int mTintResId;
    private PorterDuff.Mode mTintMode;
    /** True while this helper sets the background itself, so the view's overrides don't forget it. */
    private boolean mApplying;

    public AppCompatBackgroundHelper(View view) {
        mView = view;
    }

    /**
     * The stub reads only an android:background written on the view and ignores defStyleAttr, so a
     * background or background tint set by a style is not followed; MagicaSakura reads these
     * attributes through obtainStyledAttributes with defStyleAttr.
     */
    public void loadFromAttribute(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            mBackgroundResId = attrs.getAttributeResourceValue(ANDROID, "background", 0);
        }
        tint();
    }

    public void setBackgroundDrawableExternal(Drawable background) {
        if (!mApplying) {
            mBackgroundResId = 0;
        }
    }

    public void setBackgroundColor(int color) {
        if (!mApplying) {
            mBackgroundResId = 0;
        }
    }

    public void setBackgroundResId(int resId) {
        mBackgroundResId = resId;
        if (resId == 0) {
            apply(null);
        } else {
            tint();
        }
    }

    public void setBackgroundTintList(int resId, PorterDuff.Mode mode) {
        mTintResId = resId;
        mTintMode = mode;
        tint();
    }

    public void tint() {
        if (mBackgroundResId != 0) {
            apply(SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId));
        }
        if (mTintResId != 0) {
            ViewCompat.setBackgroundTintList(mView, SkinCompatResources.getColorStateList(mView.getContext(), mTintResId));
            if (mTintMode != null) {
                ViewCompat.setBackgroundTintMode(mView, mTintMode);
            }
        }
    }

    private void apply(Drawable background) {
        mApplying = true;
        ViewCompat.setBackground(mView, background);
        mApplying = false;
    }
}
