/*
 * Renders share targets as one row each, with a name and a logo image loaded through Glide.
 */
package com.dralenix.android.xinmeng.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.ShareInfoEntity;

import java.util.List;

public class ShareInfoAdapter extends BaseQuickAdapter<ShareInfoEntity, BaseViewHolder> {

    public ShareInfoAdapter(int layoutResId, @Nullable List<ShareInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareInfoEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        // Glide.with(View) ties the load to that view's host, and loading into a reused view
        // replaces the earlier request for it.
        Glide.with(ivLogo).load(item.getPicId()).into(ivLogo);
    }
}
