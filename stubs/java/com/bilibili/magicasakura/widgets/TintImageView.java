// Stands in for MagicaSakura's TintImageView: an ImageView whose image resource and background follow
// the current skin (a drawable-night image, or a shape's values-night colours, while night is on).
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintImageView extends AppCompatImageView implements Tintable {
    private AppCompatBackgroundHelper mBackgroundHelper;
    private int mImageResId;
    private boolean mApplying;

    public TintImageView(Context context) {
        this(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new AppCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttribute(attrs, defStyleAttr);
        if (attrs != null) {
            mImageResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        }
        tintImage();
    }

    @Override
    public void setImageResource(int resId) {
        mImageResId = resId;
        if (resId == 0) {
            super.setImageResource(0);
        } else {
            tintImage();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (!mApplying) {
            mImageResId = 0;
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
        mBackgroundHelper.tint();
        tintImage();
    }

    private void tintImage() {
        if (mImageResId != 0) {
            mApplying = true;
            super.setImageDrawable(SkinCompatResources.getDrawable(getContext(), mImageResId));
            mApplying = false;
        }
    }
}
