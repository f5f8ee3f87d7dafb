package com.dralenix.android.xinmeng.view;

/**
 * A list that rows can be dragged within, and added to or removed from.
 */
public interface IDragSwipe {
    boolean canMove(int position);

    void onItemSwapped(int fromPosition, int toPosition);

    void onItemDeleted(int position);

    void onItemAdded(int position);
}
