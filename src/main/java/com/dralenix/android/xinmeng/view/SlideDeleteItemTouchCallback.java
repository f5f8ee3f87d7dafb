/*
 * An ItemTouchHelper callback that turns horizontal swipes into scrolling of the row's own
 * content, so a row slides left to reveal up to maxScrollX pixels and then stays open or slides
 * shut, and is never removed. onChildDraw does all the moving from the helper's dX offsets and
 * keeps one row open at a time. clearView clamps the final scroll into 0..maxScrollX.
 */
package com.dralenix.android.xinmeng.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SlideDeleteItemTouchCallback extends ItemTouchHelper.Callback{

    private boolean mFirstInactive;
    private final int mDefaultScrollX;
    private int mCurrentScrollX;
    private int mCurrentScrollXWhenInactive;
    private float mInitXWhenInactive;
    private View lastOpenItemView;

    public SlideDeleteItemTouchCallback(int maxScrollX){
        this.mDefaultScrollX = maxScrollX;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drawing a different row closes the one opened before, so only one row is open at a time.
        if (lastOpenItemView != null && lastOpenItemView != viewHolder.itemView) {
            lastOpenItemView.scrollTo(0, 0);
        }
        lastOpenItemView = viewHolder.itemView;
        // dX is 0 at the start of a gesture, so the row's current scroll becomes the baseline and
        // the next release is marked fresh.
        if (dX == 0) {
            mCurrentScrollX = viewHolder.itemView.getScrollX();
            mFirstInactive = true;
        }
        if (isCurrentlyActive) {
            // Baseline 0 and dX -150 give scroll 150, showing 150 pixels on the right.
            int scrollOffset = mCurrentScrollX + (int) (-dX);
            viewHolder.itemView.scrollTo(scrollOffset, 0);
        } else {
            // On the first frame after release, the scroll and dX are recorded so the return
            // animation can be scaled from them.
            if (mFirstInactive) {
                mFirstInactive = false;
                mCurrentScrollXWhenInactive = viewHolder.itemView.getScrollX();
                mInitXWhenInactive = dX;
            }
            if (viewHolder.itemView.getScrollX() >= mDefaultScrollX) {
                int scrollOffset = mCurrentScrollX + (int) (-dX);
                viewHolder.itemView.scrollTo(Math.max(scrollOffset, mDefaultScrollX), 0);
            } else {
                // A row not fully open shrinks its scroll in step with dX. With recorded scroll 90
                // and dX -90, dX -45 gives 45 and dX 0 gives 0.
                viewHolder.itemView.scrollTo((int) (mCurrentScrollXWhenInactive * dX / mInitXWhenInactive), 0);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder.itemView.getScrollX() > mDefaultScrollX) {
            viewHolder.itemView.scrollTo(mDefaultScrollX, 0);
        } else if (viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A threshold and escape velocity this large are never reached, so a swipe never
        // completes; onSwiped never fires, and each row animates back through the release branch
        // above.
        return Integer.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Integer.MAX_VALUE;
    }
}
