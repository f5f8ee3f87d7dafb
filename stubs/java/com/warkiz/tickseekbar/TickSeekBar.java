// Stands in for TickSeekBar: a seek bar from 0 to 100 with a tick and a label per custom tick text;
// the thumb snaps to the nearest tick when released.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TickSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private String[] mTickTexts = new String[0];
    private ColorStateList mTickTextsColor = ColorStateList.valueOf(Color.GRAY);
    private int mThumbColor = Color.DKGRAY;
    private float mProgress;
    private OnSeekChangeListener mListener;

    /**
     * XML attributes are passed only to View here, while the library reads its own styled
     * attributes, such as range, tick count and colours, from them.
     */
    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(13 * mDensity);
    }

    public void tickTextsColorStateList(ColorStateList colors) {
        mTickTextsColor = colors;
        invalidate();
    }

    public void thumbColor(int color) {
        mThumbColor = color;
        invalidate();
    }

    public void customTickTexts(String[] texts) {
        mTickTexts = texts;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setProgress(float progress) {
        // The range is fixed at 0 to 100 in this stub, where the library lets its minimum and
        // maximum be set.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private float trackLeft() {
        return getPaddingLeft() + 12 * mDensity;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - 12 * mDensity - trackLeft();
    }

    /** Index of the tick nearest to the progress. */
    private int nearestTick() {
        int segments = Math.max(1, mTickTexts.length - 1);
        return Math.round(mProgress * segments / 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + 12 * mDensity;
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(2 * mDensity);
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, mPaint);
        int nearest = nearestTick();
        for (int i = 0; i < mTickTexts.length; i++) {
            float x = trackLeft() + trackWidth() * i / Math.max(1, mTickTexts.length - 1);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(x, y, 4 * mDensity, mPaint);
            int[] state = i == nearest ? new int[]{android.R.attr.state_selected} : new int[0];
            mPaint.setColor(mTickTextsColor.getColorForState(state, mTickTextsColor.getDefaultColor()));
            canvas.drawText(mTickTexts[i], x, y + 32 * mDensity, mPaint);
        }
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(trackLeft() + trackWidth() * mProgress / 100f, y, 10 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTickTexts.length > 1) {
                    setProgress(100f * nearestTick() / (mTickTexts.length - 1));
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        setProgress((x - trackLeft()) * 100f / trackWidth());
        if (mListener != null) {
            // Only thumbPosition is filled in this stub; the library's SeekParams also carries the
            // progress, whether the user moved the thumb and the tick's text.
            SeekParams params = new SeekParams();
            params.thumbPosition = nearestTick();
            mListener.onSeeking(params);
        }
    }
}
