/*
 * A horizontal track with evenly spaced step dots and a larger thumb. stepX maps a step to its x
 * position and is shared by drawing and touch handling. A touch that lands nearest a new step
 * moves the thumb and tells the listener.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralenix.android.xinmeng.R;

/**
 * A bar of discrete steps 0..STEPS-1 (the read-aloud speed); touching or dragging picks the
 * nearest step.
 */
public class RangeBar extends View {
    public static final int STEPS = 5;

    public interface OnRangeBarListener {
        void onPositionChanged(int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTrackColor;
    private final int mThumbColor;
    /**
     * Kept within 0..STEPS-1, because every write goes through setCurrentPosition.
     */
    private int mCurrentPosition;
    private OnRangeBarListener mListener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTrackColor = context.getResources().getColor(R.color.d_999999_n_878787);
        mThumbColor = context.getResources().getColor(R.color.color_D8413A);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Out-of-range values are clamped to the nearest step. */
    public void setCurrentPosition(int position) {
        // For example, 7 becomes 4 and -2 becomes 0. The listener is not told of changes made
        // here.
        mCurrentPosition = Math.max(0, Math.min(STEPS - 1, position));
        invalidate();
    }

    public void setOnRangeBarListener(OnRangeBarListener listener) {
        mListener = listener;
    }

    private float stepX(int step) {
        // An inset of 10 dp on each side leaves room for the 9 dp thumb at the ends. Example: at
        // density 2, a width of 240 and no padding, left is 20 and the track is 200 wide, so step
        // 2 sits at 20 + 200 * 2 / 4 = 120.
        float left = getPaddingLeft() + 10 * mDensity;
        float width = getWidth() - getPaddingRight() - 10 * mDensity - left;
        return left + width * step / (STEPS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(2 * mDensity);
        canvas.drawLine(stepX(0), y, stepX(STEPS - 1), y, mPaint);
        for (int i = 0; i < STEPS; i++) {
            canvas.drawCircle(stepX(i), y, 4 * mDensity, mPaint);
        }
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(stepX(mCurrentPosition), y, 9 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Keeps a scrolling parent from taking over the gesture while the finger is down or
        // moving, and releases it on lift.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        int nearest = 0;
        for (int i = 1; i < STEPS; i++) {
            // The strict less-than keeps the lower step when a touch falls exactly midway between
            // two steps.
            if (Math.abs(event.getX() - stepX(i)) < Math.abs(event.getX() - stepX(nearest))) {
                nearest = i;
            }
        }
        // The listener hears only real changes, not every move event.
        if (nearest != mCurrentPosition) {
            setCurrentPosition(nearest);
            if (mListener != null) {
                mListener.onPositionChanged(nearest);
            }
        }
        return true;
    }
}
