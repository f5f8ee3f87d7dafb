/*
 * An ItemTouchHelper callback that lets list rows be dragged up and down by long press, with
 * swiping disabled. A move is accepted only when both the source and the target rows are TYPE_MY
 * and the IDragSwipe listener reports both positions as movable; the listener then swaps the data.
 * Rows whose positions are added with addFixPosition are not drawn following the finger.
 * setEditState turns long-press dragging on or off.
 */
package com.dralenix.android.xinmeng.view;

import android.graphics.Canvas;
import com.dralenix.android.xinmeng.adapter.ColumnManageStyleAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UpDownDragCallback extends ItemTouchHelper.Callback {

    private IDragSwipe mDragSwipe;
    /**
     * True by default, so long-press dragging works until setEditState(false) is called.
     */
    private boolean isEditState = true;

    public UpDownDragCallback(IDragSwipe listener) {
        this.mDragSwipe = listener;
    }

    public UpDownDragCallback(IDragSwipe listener, Boolean needSwipe, Boolean needLongPressSwipe) {
        this.mDragSwipe = listener;
    }

    /**
     * Adapter positions, which may repeat; they are checked only in onChildDraw, not in onMove.
     */
    private final List<Integer> mFixedPosition = new ArrayList<>();

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A swipe flag of 0 means onSwiped is never triggered.
        final int swipeFlag = 0;
        final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {//拖动时列表项随着手指dragFlag方向发生移动
        //只有类型为 1 的条目之间可以拖动
        int ItemViewType = source.getItemViewType();
        // The checks run in order: source type, source movability, target type, target movability.
        // Any failure returns false, so no swap happens.
        if (ItemViewType != ColumnManageStyleAdapter.TYPE_MY){
            return false;
        }
        int adapterPosition = source.getAdapterPosition();
        boolean canMove = mDragSwipe.canMove(adapterPosition);
        if (!canMove){
            return false;
        }
        int targetItemViewType = target.getItemViewType();
        if (targetItemViewType != ColumnManageStyleAdapter.TYPE_MY){
            return false;
        }
        int targetAdapterPosition = target.getAdapterPosition();
        boolean targetCanMove = mDragSwipe.canMove(targetAdapterPosition);
        if (!targetCanMove){
            return false;
        }
        // For example, dragging row 3 over row 2 when both are TYPE_MY and movable calls
        // onItemSwapped(3, 2), and returning true tells ItemTouchHelper the move was made.
        mDragSwipe.onItemSwapped(source.getAdapterPosition(), target.getAdapterPosition());//交换数据
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {//只允许长按拖动，不允许滑动列表项删除
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dx, float dy, int actionState, boolean isCurrentlyActive) {//该方法会频繁调用
        // Returning without calling super means fixed rows and rows that are not TYPE_MY are not
        // translated with the finger.
        if (mFixedPosition.contains(viewHolder.getAdapterPosition())) {
            return;//如果是固定不动的，则什么都不做
        }
        if (viewHolder.getItemViewType() != ColumnManageStyleAdapter.TYPE_MY){
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {//正在拖动
            super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets any horizontal offset once the drag ends; only vertical drag flags are allowed.
        viewHolder.itemView.setTranslationX(0);//不在拖动中，则将列表项的水平方向的位移设为0
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // When this returns false, a long press starts no drag at all.
        return isEditState;//只允许长按拖动，不允许滑动列表项删除
    }

    /**
     * 添加固定的泡泡
     */
    public void addFixPosition(int position) {
        mFixedPosition.add(position);
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
    }
}
