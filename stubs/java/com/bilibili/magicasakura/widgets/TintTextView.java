// Stands in for MagicaSakura's TintTextView: a TextView whose text colour and background are resources
// that follow the current skin.
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintTextView extends AppCompatTextView implements Tintable {
    private AppCompatBackgroundHelper mBackgroundHelper;
    private int mTextColorResId;
    private boolean mApplying;

    public TintTextView(Context context) {
        super(context);
    }

    public TintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttribute(attrs, defStyleAttr);
        if (attrs != null) {
            setTextColorById(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0));
        }
    }

    /** Id 0 keeps the current colour. */
    public void setTextColorById(int colorResId) {
        mTextColorResId = colorResId;
        tintTextColor();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (!mApplying) {
            mTextColorResId = 0;
        }
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        if (!mApplying) {
            mTextColorResId = 0;
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.setBackgroundDrawableExternal(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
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
    public void tint() {
        if (mBackgroundHelper != null) {
            mBackgroundHelper.tint();
        }
        tintTextColor();
    }

    private void tintTextColor() {
        if (mTextColorResId != 0) {
            mApplying = true;
            setTextColor(SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
            mApplying = false;
        }
    }
}
