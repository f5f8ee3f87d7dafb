/*
 * Pager tab title that blends text colour and scale as the pager scrolls. onEnter and onLeave
 * interpolate by percent between mMinScale and full size. onSelected and onDeselected set the end
 * values directly.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of an unselected title; a selected title is drawn at 1.0.
     */
    private float mMinScale = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {        // 进入
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        // With min 0.85 and enterPercent 0.5, this gives 0.85 + 0.15 × 0.5 = 0.925.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        // With min 0.85, leavePercent 1 gives 1.0 − 0.15 = 0.85.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Takes effect on the next callback; with no range check, a value above 1 makes unselected
        // titles larger.
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextColor(mSelectedColor);
        // Reduces to 1.0 for any mMinScale.
        setScaleX(mMinScale + (1.0f - mMinScale));
        setScaleY(mMinScale + (1.0f - mMinScale));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextColor(mNormalColor);
        // Reduces to mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f));
        setScaleY(1.0f + (mMinScale - 1.0f));
    }
}
