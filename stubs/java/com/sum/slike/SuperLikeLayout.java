// Stands in for the like-burst library's SuperLikeLayout: a transparent overlay that, on launch,
// draws a burst of dots flying out from the liked point and fading.
package com.sum.slike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SuperLikeLayout extends View {
    private static final long DURATION_MS = 600;
    private static final int DOTS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mX;
    private float mY;
    private long mStart = -1;

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.rgb(0xD8, 0x41, 0x3A));
    }

    /** Starts a burst at (x, y) in this view's coordinates. */
    public void launch(int x, int y) {
        mX = x;
        mY = y;
        mStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStart < 0) {
            return;
        }
        float done = (SystemClock.uptimeMillis() - mStart) / (float) DURATION_MS;
        if (done >= 1) {
            mStart = -1;
            return;
        }
        float distance = 12 * mDensity + 48 * mDensity * done;
        mPaint.setAlpha((int) (255 * (1 - done)));
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            canvas.drawCircle(mX + (float) Math.cos(angle) * distance, mY + (float) Math.sin(angle) * distance, 4 * mDensity, mPaint);
        }
        postInvalidateOnAnimation();
    }
}
