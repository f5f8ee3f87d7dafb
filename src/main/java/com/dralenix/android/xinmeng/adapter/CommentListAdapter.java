/*
 * Binds each CommentEntity to a comment row with the author's avatar, nickname, text and time. It
 * implements LoadMoreModule so BaseQuickAdapter's load-more feature can page in further comments.
 */
package com.dralenix.android.xinmeng.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.CommentEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentListAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * One formatter per adapter, reused on every bind, using the device's default locale and time
     * zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentListAdapter() {
        super(R.layout.item_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity data) {
        // getPassport() must be non-null. The avatar is cropped to a circle, and the default
        // header icon shows until it loads.
        Glide.with(helper.itemView).load(data.getPassport().img_url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.icon_comment_header)
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, data.getPassport().nickname)
                .setText(R.id.tv_content, data.getContent())
                .setText(R.id.tv_time, sdf.format(new Date(data.getCreate_time())));
    }
}
