// Stands in for MagicaSakura's TintEditText: an EditText whose text colour is a colour resource that
// follows the current skin.
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bilibili.magicasakura.manage.SkinCompatResources;

public class TintEditText extends AppCompatEditText implements Tintable {
    private int mTextColorResId;
    private boolean mApplying;

    public TintEditText(Context context) {
        super(context);
    }

    public TintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public TintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            setTextColorById(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", 0));
        }
    }

    /** Id 0 keeps the current colour. */
    public void setTextColorById(int colorResId) {
        mTextColorResId = colorResId;
        tint();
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
    public void tint() {
        if (mTextColorResId != 0) {
            mApplying = true;
            setTextColor(SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
            mApplying = false;
        }
    }
}
