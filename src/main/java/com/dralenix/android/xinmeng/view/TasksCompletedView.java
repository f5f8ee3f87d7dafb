/*
 * Ring-shaped progress view. It draws a filled circle and, once progress is above zero, a
 * clockwise arc from the top around it plus an optional centred label. Radius, ring width, colours
 * and label come from XML attributes at construction, and initVariable turns them into paints, so
 * they are fixed after that. Progress is kept in units of mTotalProgress (8000). setPercent scales
 * 0–100 into those units and setProgress takes them raw; both request a redraw.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dralenix.android.xinmeng.R;

/**
 * 环形进度条
 */

public class TasksCompletedView extends View {

    // 画实心圆的画笔
    private Paint mCirclePaint;
    // 画圆环的画笔
    private Paint mRingPaint;
    // 画字体的画笔
    private Paint mTextPaint;
    // 圆形颜色
    private int mCircleColor;
    // 圆环颜色
    private int mRingColor;
    // 半径
    private float mRadius;
    // 圆环半径
    private float mRingRadius;
    // 圆环宽度
    private float mStrokeWidth;
    // 当前进度
    private float mProgress;
    // 总进度
    private int mTotalProgress = 8000;
    // 圆心x坐标
    private int mXCenter;
    // 圆心y坐标
    private int mYCenter;

    /**
     * Line height from the text font metrics, rounded up; only a quarter of it is used, to place
     * the label's baseline.
     */
    private float mTxtHeight;
    private float mTxtWidth;

    private String text;

    /**
     * This is the only constructor, so an instance always needs an AttributeSet.
     */
    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0);
        // Defaults are in pixels: radius 80, stroke 10.
        mRadius = typedArray.getDimension(R.styleable.TasksCompletedView_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_ringWidth, 10);
        mCircleColor = typedArray.getColor(R.styleable.TasksCompletedView_circleColor, 0xFFFFFFFF);
        mRingColor = typedArray.getColor(R.styleable.TasksCompletedView_ringColor, 0xFFFFFFFF);
        text =  typedArray.getString(R.styleable.TasksCompletedView_text);
        typedArray.recycle();
        // A stroke is centred on its path, so adding half the width puts the ring's inner edge on
        // the circle's edge. With the defaults the ring radius is 80 + 10/2 = 85 and its inner
        // edge is 85 − 5 = 80.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    /**
     * 初始化画笔
     */
    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setARGB(255, 255, 255, 255);
        // Label size is half the radius, 40 px with the defaults.
        mTextPaint.setTextSize(mRadius / 2);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so it follows size changes; the radius does not
        // scale with the view.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        // 绘制圆形
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        // At zero neither the arc nor the label is drawn, so the label only appears together with
        // progress.
        if (mProgress > 0) {
            // 绘制圆环
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius);
            oval.top = (mYCenter - mRingRadius);
            oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // Start angle −90 is twelve o'clock. The sweep is the fraction of 8000, so 2000 gives
            // 360 × 0.25 = 90°, a quarter turn clockwise. useCenter false draws an open arc, not a
            // wedge.
            canvas.drawArc(oval, -90, 360 * (mProgress / mTotalProgress), false,
                    mRingPaint); // 绘制进度圆弧

            if (!TextUtils.isEmpty(text)) {
                mTxtWidth = mTextPaint.measureText(text, 0, text.length());
                // Centred horizontally by measured width. The baseline is moved down by a quarter
                // of the line height from the centre.
                canvas.drawText(text, mXCenter - mTxtWidth / 2,
                        mYCenter + mTxtHeight / 4, mTextPaint);
            }
        }
    }

    public void setProgress(int progress) {
        // Raw units of mTotalProgress, not a percent. postInvalidate lets this be called off the
        // UI thread.
        mProgress = progress;
        postInvalidate();
    }

    /**
     * 设置当前进度的百分比
     *
     * @param progress 百分比（0-100）
     */
    public void setPercent(int progress) {
        // Multiplies before dividing in int arithmetic, so 25 × 8000 / 100 = 2000 exactly.
        mProgress = progress * mTotalProgress / 100;
        postInvalidate();
    }
}
