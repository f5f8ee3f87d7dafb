/*
 * Lists hot search words with a rank number beside each, coloured through SkinCompatResources so
 * the colours follow the current skin.
 */
package com.dralenix.android.xinmeng.adapter;

import androidx.annotation.NonNull;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;

import java.util.List;

/**
 * 热门搜索
 */
public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchAdapter(List<String> data) {
        super(R.layout.layout_search_page_hot_search_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        int position = helper.getBindingAdapterPosition();
        // Positions 0 to 2 get the highlight colour and the rest get the plain one. The shown rank
        // is position plus one, so position 2 shows 3 highlighted and position 3 shows 4 plain.
        helper.setTextColor(R.id.tv_index, SkinCompatResources.getColor(getContext(), position < 3 ? R.color.color_D8413A : R.color.d_000000_n_888888))
                .setText(R.id.tv_index, String.valueOf(position + 1))
                .setText(R.id.tv_hot_word, item);

    }
}
