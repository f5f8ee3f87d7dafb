/*
 * Draws the 27 index characters in equal rows down the padded height and maps a touch's y position
 * to a row. The pressed row is drawn in the highlight colour and reported to the listener when it
 * changes; lifting or cancelling the touch clears the highlight.
 */
package com.dralenix.android.xinmeng.view.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralenix.android.xinmeng.R;

/**
 * Side index of the letters A-Z and #, the touched letter highlighted and told to the listener.
 */
public class IndexBar extends View {
    private static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mPressedColor;
    /**
     * -1 means nothing is pressed.
     */
    private int mPressedIndex = -1;
    private OnIndexPressedListener mOnIndexPressedListener;

    public interface OnIndexPressedListener {
        void onIndexPressed(int index, String text);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = context.getResources().getColor(R.color.d_999999_n_878787);
        mPressedColor = context.getResources().getColor(R.color.color_D8413A);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the letters follow the user's font-size setting.
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexPressedListener(OnIndexPressedListener listener) {
        mOnIndexPressedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < INDEX.length(); i++) {
            mPaint.setColor(i == mPressedIndex ? mPressedColor : mTextColor);
            // Centres each letter in its row by placing the baseline half the text height below
            // the row's centre. Example: a height of 540 with no padding gives rows of 20, so row
            // 1 is centred at 30.
            float baseline = getPaddingTop() + cell * i + (cell - metrics.ascent - metrics.descent) / 2;
            canvas.drawText(INDEX.substring(i, i + 1), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mPressedIndex = -1;
        } else {
            float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX.length();
            // Clamped so a drag above or below the bar keeps reporting the first or last
            // character.
            int index = Math.max(0, Math.min(INDEX.length() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
            // The listener fires only when the touch moves into a new row, not on every move
            // event; lifting the finger does not call it.
            if (index != mPressedIndex && mOnIndexPressedListener != null) {
                mOnIndexPressedListener.onIndexPressed(index, INDEX.substring(index, index + 1));
            }
            mPressedIndex = index;
        }
        invalidate();
        return true;
    }
}
