/*
 * Shows saved search terms as plain strings, one per row, with both the delete icon and the text
 * view registered for child clicks.
 */
package com.dralenix.android.xinmeng.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.delete, R.id.content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.content, item);
    }
}
