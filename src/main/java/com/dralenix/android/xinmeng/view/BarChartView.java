/*
 * Draws four bars whose heights follow sine waves of elapsed time. start and stop set a running
 * flag; while it is set, each draw reads the clock and schedules the next frame, and once it is
 * cleared the bars keep their last heights.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.dralenix.android.xinmeng.R;

/**
 * Equalizer bars that rise and fall while running and stand still when stopped.
 */
public class BarChartView extends View {
    private static final int BARS = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private long mStartTime;
    /**
     * Seconds of animation shown in the last frame drawn while running, kept after stop so a later
     * start resumes from it.
     */
    private float mPhase;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(R.color.color_D8413A));
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            // Backdates the start by the saved phase so the waves continue where they stopped: a
            // phase of 2.5 gives a start time 2500 ms before now.
            mStartTime = SystemClock.uptimeMillis() - (long) (mPhase * 1000);
            invalidate();
        }
    }

    public void stop() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRunning) {
            mPhase = (SystemClock.uptimeMillis() - mStartTime) / 1000f;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = width / BARS;
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BARS; i++) {
            // Each bar follows its own wave between a fifth and the full height.
            double wave = Math.sin(mPhase * 2 * Math.PI * (1.1 + 0.3 * i) + i);
            // Bar i cycles 1.1 + 0.3 * i times a second and is offset by i radians, so no two bars
            // move in step.
            float barHeight = height * (0.6f + 0.4f * (float) wave);
            // Each bar takes the middle 60% of its slot: with an inner width of 200 a slot is 50,
            // so bar 1 spans 60 to 90 from the left padding.
            float left = getPaddingLeft() + slot * i + slot * 0.2f;
            canvas.drawRect(left, bottom - barHeight, left + slot * 0.6f, bottom, mPaint);
        }
        if (mRunning) {
            // About 20 frames a second; the loop ends because the draw after stop sees the flag
            // cleared and posts nothing.
            postInvalidateDelayed(50);
        }
    }
}
