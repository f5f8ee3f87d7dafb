/*
 * Draws a dot and up to three concentric arcs in a square fitted to the padded area. Before start,
 * all arcs show and the view does not redraw; after start, the number of lit arcs follows elapsed
 * time and the view reschedules itself once per step.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.dralenix.android.xinmeng.R;

/**
 * "Speaking" mark: a dot with three sound-wave arcs that light up one after another while it runs.
 */
public class SpeakAnimView extends View {
    private static final long STEP_MS = 250;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    /**
     * -1 means not started.
     */
    private long mStartTime = -1;

    public SpeakAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(context.getResources().getColor(R.color.color_D8413A));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        // Calling this again restarts the cycle from the beginning.
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + size / 2;
        // The square is split into quarters. With a size of 40 the step is 10, the dot sits 5 px
        // in with a radius of about 3.3, and the arcs have radii of 10, 20 and 30.
        float step = size / 4;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left + step / 2, cy, step / 3, mPaint);
        // Arcs 1..3 show in turn: 1, 1-2, 1-3, then none.
        int lit = mStartTime < 0 ? 3 : (int) ((SystemClock.uptimeMillis() - mStartTime) / STEP_MS % 4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(step / 3);
        for (int i = 1; i <= lit; i++) {
            float r = step * i;
            mArc.set(left + step / 2 - r, cy - r, left + step / 2 + r, cy + r);
            // Each arc spans 90 degrees, centred on the right-hand side of the dot.
            canvas.drawArc(mArc, -45, 90, false, mPaint);
        }
        if (mStartTime >= 0) {
            postInvalidateDelayed(STEP_MS);
        }
    }
}
