// Stands in for MagicaSakura's TintButton: a Button whose text colour and background are resources
// that follow the current skin.
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintButton extends AppCompatButton implements Tintable {
    private AppCompatBackgroundHelper mBackgroundHelper;
    private int mTextColorResId;
    private boolean mApplying;

    /**
     * This stub's one-argument constructor calls super directly, so no background helper exists:
     * background calls take the plain View paths and tint recolours text only; MagicaSakura's
     * TintButton chains to its attribute constructors instead.
     */
    public TintButton(Context context) {
        super(context);
    }

    public TintButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public TintButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
