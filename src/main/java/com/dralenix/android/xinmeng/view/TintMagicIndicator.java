/*
 * MagicIndicator subclass that adds no behaviour: both constructors pass straight to the parent.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @title: 补充类
 */
public class TintMagicIndicator extends MagicIndicator {
    public TintMagicIndicator(Context context) {
        super(context);
    }

    public TintMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
