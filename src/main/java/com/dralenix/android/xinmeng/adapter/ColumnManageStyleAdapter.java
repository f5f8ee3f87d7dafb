/*
 * Drives the channel management list: one RecyclerView shows the user's channels (myColumnList)
 * and the remaining channels (otherColumnList), each under a header row. Adapter positions map to
 * the lists by fixed offsets: position 0 is the first header, 1 to the size of myColumnList are my
 * entries, the next position is the second header and the rest are other entries. Tapping an
 * entry's icon moves it between the two lists through onItemDeleted and onItemAdded, while the
 * IDragSwipe callbacks reorder my entries in place. The style string picks one of two row layouts,
 * and isEditState decides which delete icons show.
 */
package com.dralenix.android.xinmeng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.view.IDragSwipe;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目管理Adapter
 */
public class ColumnManageStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IDragSwipe {

    /**
     * View types for the two header rows; onBindViewHolder picks the header text from this type.
     */
    private static final int TYPE_MY_CHANNEL_HEADER = 0;
    private static final int TYPE_OTHER_CHANNEL_HEADER = 2;

    /**
     * View types for rows backed by myColumnList and otherColumnList.
     */
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 3;
    private static final int TYPE_ALL_SUBSCRIBE = 4;

    /**
     * Rows before the first my entry: only the first header.
     */
    private static final int COUNT_PRE_MY_CHANNEL = 1;
    /**
     * Rows before the first other entry, besides my entries: both headers. Example: with 3 my
     * entries the first other entry sits at 3 + 2 = 5.
     */
    private static final int COUNT_PRE_OTHER_CHANNEL = 2;

    /**
     * Neither list is ever null after construction or setData. The adapter edits them in place on
     * every move, so the caller's lists change too.
     */
    private List<UserColumnEntity> myColumnList;
    private List<UserColumnEntity> otherColumnList;
    private boolean isEditState;
    private OnItemClickListener itemClickListener;
    /**
     * 0 selects the Style0 layout; any other value selects Style1.
     */
    private final int style;

    public ColumnManageStyleAdapter(String style, List<UserColumnEntity> myColumnList, List<UserColumnEntity> otherColumnList) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric style text.
        this.style = Integer.parseInt(style);
        this.myColumnList = myColumnList == null ? new ArrayList<>() : myColumnList;
        this.otherColumnList = otherColumnList == null ? new ArrayList<>() : otherColumnList;
    }

    /**
     * Keeps the given lists themselves rather than copies, turns null into an empty list and
     * redraws every row.
     */
    public void setData(List<UserColumnEntity> myColumnList, List<UserColumnEntity> otherColumnList) {
        this.myColumnList = myColumnList == null ? new ArrayList<>() : myColumnList;
        this.otherColumnList = otherColumnList == null ? new ArrayList<>() : otherColumnList;
        notifyDataSetChanged();
    }

    //设置是否是编辑状态
    public void setEditState(boolean editState) {
        isEditState = editState;
        // A full refresh is needed because the delete icons of all my rows depend on this flag.
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        }
        // Example: with 3 my entries, my entries fill positions 1 to 3 and the second header is at
        // 1 + 3 = 4.
        if (position == COUNT_PRE_MY_CHANNEL + myColumnList.size()) {
            return TYPE_OTHER_CHANNEL_HEADER;
        }
        if (position > 0 && position < COUNT_PRE_MY_CHANNEL + myColumnList.size()) {
            return TYPE_MY;
        }
        // Anything past the second header is an other entry while otherColumnList has entries.
        if (otherColumnList.size() > 0) {
            return TYPE_OTHER;
        } else {
            return TYPE_ALL_SUBSCRIBE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Click listeners are attached here, once per holder. They read getAdapterPosition when
        // the click happens, so a row that has moved reports its current position.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
            case TYPE_OTHER_CHANNEL_HEADER:
                viewHolder = new ChannelHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manage_header, parent, false));
                break;
            case TYPE_MY:
                if (style == 0) {
                    viewHolder = new Style0ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manage_style0, parent, false));
                    Style0ViewHolder style0ViewHolder = (Style0ViewHolder) viewHolder;
                    // The delete icon passes the raw adapter position; onItemDeleted subtracts the
                    // header offset itself.
                    style0ViewHolder.ivRight.setOnClickListener(view -> onItemDeleted(style0ViewHolder.getAdapterPosition()));
                    style0ViewHolder.itemView.setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            // The listener receives an index into myColumnList, not an adapter
                            // position; for example, position 2 becomes index 1.
                            itemClickListener.onItemClick(style0ViewHolder.getAdapterPosition() - COUNT_PRE_MY_CHANNEL);
                        }
                    });
                    // Returning true consumes the long press. That happens only in edit state and
                    // only for entries that are not fixed; fixed entries always give false.
                    style0ViewHolder.itemView.setOnLongClickListener(view -> {
                        int i = style0ViewHolder.getAdapterPosition() - COUNT_PRE_MY_CHANNEL;
                        if (!myColumnList.get(i).getIsFixed()) {
                            return isEditState;

                        }
                        return false;
                    });
                } else {
                    viewHolder = new Style1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manage_style1, parent, false));
                    Style1ViewHolder style1ViewHolder = (Style1ViewHolder) viewHolder;
                    // Same wiring as the Style0 branch, with ivAddRemove as the delete icon.
                    style1ViewHolder.ivAddRemove.setOnClickListener(view -> onItemDeleted(style1ViewHolder.getAdapterPosition()));
                    style1ViewHolder.itemView.setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(style1ViewHolder.getAdapterPosition() - COUNT_PRE_MY_CHANNEL);
                        }
                    });
                    style1ViewHolder.itemView.setOnLongClickListener(view -> {
                        int i = style1ViewHolder.getAdapterPosition() - COUNT_PRE_MY_CHANNEL;
                        if (!myColumnList.get(i).getIsFixed()) {
                            return isEditState;
                        }
                        return false;
                    });
                }

                break;
            case TYPE_OTHER:
                if (style == 0) {
                    viewHolder = new Style0ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manage_style0, parent, false));
                    Style0ViewHolder style0ViewHolder = (Style0ViewHolder) viewHolder;
                    // In the other section both the icon and the whole row add the entry to my
                    // channels, and long presses are never consumed.
                    style0ViewHolder.ivRight.setOnClickListener(view -> onItemAdded(style0ViewHolder.getAdapterPosition()));
                    style0ViewHolder.itemView.setOnLongClickListener(view -> false);
                    style0ViewHolder.itemView.setOnClickListener(view -> onItemAdded(style0ViewHolder.getAdapterPosition()));
                } else {
                    viewHolder = new Style1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_manage_style1, parent, false));
                    Style1ViewHolder style1ViewHolder = (Style1ViewHolder) viewHolder;

                    style1ViewHolder.ivAddRemove.setOnClickListener(view -> onItemAdded(style1ViewHolder.getAdapterPosition()));
                    style1ViewHolder.itemView.setOnLongClickListener(view -> false);
                    style1ViewHolder.itemView.setOnClickListener(view -> onItemAdded(style1ViewHolder.getAdapterPosition()));
                }
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type, which matches the layout created for it in
        // onCreateViewHolder.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_MY_CHANNEL_HEADER) {
            ChannelHeaderViewHolder channelHeaderViewHolder = (ChannelHeaderViewHolder) holder;
            channelHeaderViewHolder.tvTitle.setText("我的频道");
        } else if (viewType == TYPE_OTHER_CHANNEL_HEADER) {
            ChannelHeaderViewHolder channelHeaderViewHolder = (ChannelHeaderViewHolder) holder;
            channelHeaderViewHolder.tvTitle.setText("其他频道");
        } else if (viewType == TYPE_MY) {
            // Subtracts the one header row; for example, position 1 binds myColumnList index 0.
            UserColumnEntity column = myColumnList.get(position - COUNT_PRE_MY_CHANNEL);
            if (style == 0) {
                Style0ViewHolder style0ViewHolder = (Style0ViewHolder) holder;
                style0ViewHolder.tvColumn.setText(column.getName());

                // The delete icon and ivLeft show only in edit state and only for entries that are
                // not fixed. The image is set on every bind because the same holder class shows
                // the add picture in the other section.
                style0ViewHolder.ivRight.setVisibility(isEditState && !column.getIsFixed() ? View.VISIBLE : View.GONE);
                style0ViewHolder.ivRight.setImageResource(R.mipmap.channel_manager_del);
                style0ViewHolder.ivLeft.setVisibility(isEditState && !column.getIsFixed() ? View.VISIBLE : View.GONE);
            } else {
                Style1ViewHolder style1ViewHolder = (Style1ViewHolder) holder;
                style1ViewHolder.ivAddRemove.setVisibility(isEditState && !column.getIsFixed() ? View.VISIBLE : View.GONE);
                style1ViewHolder.ivAddRemove.setImageResource(R.mipmap.channel_manager_del);
                style1ViewHolder.tvColumn.setText(column.getName());
            }

        } else if (viewType == TYPE_OTHER) {
            // Example: with 3 my entries, position 5 binds otherColumnList index 5 - 3 - 2 = 0.
            UserColumnEntity column = otherColumnList.get(position - myColumnList.size() - COUNT_PRE_OTHER_CHANNEL);
            if (style == 0) {
                Style0ViewHolder style0ViewHolder = (Style0ViewHolder) holder;
                style0ViewHolder.tvColumn.setText(column.getName());

                // Other entries always show the add icon, whatever the edit state, and never
                // ivLeft.
                style0ViewHolder.ivRight.setVisibility(View.VISIBLE);
                style0ViewHolder.ivRight.setImageResource(R.mipmap.channel_manager_add);
                style0ViewHolder.ivLeft.setVisibility(View.GONE);
            } else {
                Style1ViewHolder style1ViewHolder = (Style1ViewHolder) holder;
                style1ViewHolder.ivAddRemove.setVisibility(View.VISIBLE);
                style1ViewHolder.ivAddRemove.setImageResource(R.mipmap.channel_manager_add);
                style1ViewHolder.tvColumn.setText(column.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows plus both lists; for example, 3 my and 2 other entries give 7 rows.
        return myColumnList.size() + COUNT_PRE_OTHER_CHANNEL + otherColumnList.size();
    }

    /**
     * 我的频道之间移动
     */
    @Override
    public void onItemSwapped(int fromPosition, int toPosition) {
        // Both positions are adapter positions. Removing and then inserting at the target index
        // shifts the entries between them by one, which matches what notifyItemMoved tells the
        // view. Example: moving position 1 to 3 takes index 0 out and puts it back at index 2.
        UserColumnEntity fromData = myColumnList.get(fromPosition - COUNT_PRE_MY_CHANNEL);
        myColumnList.remove(fromPosition - COUNT_PRE_MY_CHANNEL);
        myColumnList.add(toPosition - COUNT_PRE_MY_CHANNEL, fromData);
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * 我的频道移动到其他频道
     */
    @Override
    public void onItemDeleted(int position) {
        // Positions past the last my entry are ignored.
        int item = position - COUNT_PRE_MY_CHANNEL;
        if (item > myColumnList.size() - 1) {
            return;
        }
        UserColumnEntity itemData = myColumnList.get(item);
        // The entry is marked unselected and appended to the end of otherColumnList.
        itemData.setIsSelected(false);
        myColumnList.remove(item);
        otherColumnList.add(itemData);
        // The row count does not change, so the last position is where the moved entry now sits,
        // and the rows in between, including the second header, shift up one. Example: with 3 my
        // and 2 other entries, deleting position 2 moves it to 6.
        notifyItemMoved(position, getItemCount() - 1);
    }


    /**
     * 其他频道移动到我的频道
     */
    @Override
    public void onItemAdded(int position) {
        // The index is worked out before either list changes; positions past the end of
        // otherColumnList are ignored.
        int item = position - myColumnList.size() - COUNT_PRE_OTHER_CHANNEL;
        if (item > otherColumnList.size() - 1) {
            return;
        }
        UserColumnEntity itemData = otherColumnList.get(item);
        itemData.setIsSelected(true);
        // Its display order is its index in myColumnList once appended; for example, 3 when three
        // entries already exist.
        itemData.setUserDisplayOrder(myColumnList.size());
        otherColumnList.remove(item);
        myColumnList.add(itemData);
        // After the add, myColumnList.size() equals the last my position: 3 entries become 4, and
        // the row moves to position 4.
        notifyItemMoved(position, myColumnList.size());
    }


    @Override
    public boolean canMove(int position) {
        // Only my entries that are not fixed can be dragged; positions after my entries give false
        // through the size check before get is called.
        int item = position - COUNT_PRE_MY_CHANNEL;
        return item < myColumnList.size() && (!myColumnList.get(item).getIsFixed());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives an index into myColumnList for taps on my entries.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        private ChannelHeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Row with the channel name, a left icon shown in edit state for removable entries, and a
     * right icon used for either delete or add.
     */
    public static class Style0ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvColumn;
        private final ImageView ivLeft;
        private final ImageView ivRight;

        Style0ViewHolder(View itemView) {
            super(itemView);
            tvColumn = itemView.findViewById(R.id.tv_column);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivRight = itemView.findViewById(R.id.iv_right);
        }
    }

    /**
     * Row with the channel name and a single icon that shows either delete or add.
     */
    public static class Style1ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvColumn;
        private final ImageView ivAddRemove;

        Style1ViewHolder(View itemView) {
            super(itemView);
            tvColumn = itemView.findViewById(R.id.tv_column);
            ivAddRemove = itemView.findViewById(R.id.ivAddRemove);
        }
    }
}
