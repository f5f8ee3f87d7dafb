/*
 * A RecyclerView decoration that reserves a gap after each item at or past the header count and
 * paints it. getItemOffsets makes room below items (vertical) or to their right (horizontal), and
 * onDraw fills that same strip with the set colour.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured gap after every row, except the first header rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /** Gaps below the rows (1) or right of them (0), as in RecyclerView's orientations. */
    private final int mOrientation;
    private final Context mContext;
    private final Paint mPaint = new Paint();
    /**
     * Gap size in pixels; it is zero until setParam is called, so no gap appears before then.
     */
    private int mSize;
    private int mHeaderCount;

    public SpacesItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
    }

    /**
     * color is a colour resource id, resolved here through the stored context.
     */
    public void setParam(@ColorRes int color, int size) {
        mPaint.setColor(ContextCompat.getColor(mContext, color));
        mSize = size;
    }

    public void setHeaderNoShowDivider(int headerCount) {
        mHeaderCount = headerCount;
    }

    private boolean hasGap(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // An item with NO_POSITION, such as a view being removed, gets no gap. With a header count
        // of 2, items 0 and 1 get none and items from 2 on get one.
        return position != RecyclerView.NO_POSITION && position >= mHeaderCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasGap(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(child, parent)) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // Draws from each child's laid-out edges, filling the strip that the offset
                // reserved.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
