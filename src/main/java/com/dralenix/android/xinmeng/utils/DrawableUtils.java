/*
 * Creates view backgrounds and text colors in code: a rounded rectangle with a stroke and a fill,
 * and a two-state ColorStateList.
 */
package com.dralenix.android.xinmeng.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * 创建带圆角，边框，填充色的矩形图片
     * @param strokeWidth 描边的宽度
     * @param cornerRadius 圆角半径
     * @param strokeColor 描边颜色
     * @param fillColor 内部填充色
     */
    public static Drawable createShapeDrawable(int strokeWidth,int cornerRadius,int strokeColor,int fillColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        // Radius and stroke width are in pixels, as GradientDrawable takes them.
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    public static ColorStateList createColorStateList(int selectedColor,int disSelectedColor){
        int[] colors = new int[] {selectedColor, disSelectedColor};
        int[][] states = new int[2][];
        // State sets are matched in order, so the selected-and-enabled entry must come before the
        // plain enabled one. A disabled view matches neither entry and gets the list's default
        // color.
        states[0] = new int[] { android.R.attr.state_selected, android.R.attr.state_enabled};
        states[1] = new int[] { android.R.attr.state_enabled};
        return new ColorStateList(states, colors);
    }
}
