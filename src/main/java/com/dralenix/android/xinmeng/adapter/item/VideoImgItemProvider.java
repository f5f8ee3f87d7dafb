/*
 * Binds a video news row, registered under view type 5, into an embedded ListVideoPlayer with the
 * first cover image as its poster. It extends BaseItemProvider directly, so it does not hand the
 * item to a lifecycle-aware holder as the image providers do. The global video style decides
 * whether the title is drawn inside the player or as a separate text view. The payload overload
 * handles only the title colour update.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.ItemUtils;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.app.JZMediaIjk;
import com.dralenix.android.xinmeng.utils.DrawableUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.TimeUtils;
import com.dralenix.android.xinmeng.view.ListVideoPlayer;

import java.util.List;

/**
 * Holds only the layout id and the list style passed at construction; everything else is read from
 * the item or GlobalConfig on each bind.
 */
public class VideoImgItemProvider extends BaseItemProvider<NewsListEntity> {
    private final int layoutId;
    private final int listStyle;

    public VideoImgItemProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    /**
     * Must match the view type that video items report to the adapter.
     */
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        // Row background in list style 2: the first data row after headers gets the rounded shape
        // and the others are transparent, e.g. with no headers only position 0.
        if (listStyle == 2) {
            if (getAdapter() != null && helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }
        // A recycled row may keep a horizontal scroll offset, so it is reset before being shown.
        if (helper.itemView.getScrollX() != 0) {
            helper.itemView.scrollTo(0, 0);
        }
        int videoListStyle = GlobalConfig.getAppStyle().getValue().getVideoStyle();
        ListVideoPlayer videoplayer = helper.getView(R.id.videoplayer);
        // The player is set up again on every bind with the item's stream address and title, so a
        // recycled player never plays the previous item.
        videoplayer.setUp(item.getSpaddress(), item.getTitle(), 0, JZMediaIjk.class);
        // Video style 1 shows the title inside the player and hides tv_title below; any other
        // style does the opposite, so the title appears in exactly one place.
        videoplayer.titleTextView.setVisibility(videoListStyle == 1 ? View.VISIBLE: View.GONE);
        // The poster loads null when there are no cover images, leaving it to Glide's default
        // handling.
        Glide.with(context).load(item.getCoverImages().size() > 0 ? item.getCoverImages().get(0) : null).into(videoplayer.posterImageView);

        helper.setText(R.id.tv_title, item.getTitle()).setGone(R.id.tv_title, videoListStyle == 1 ? true : false);
        helper.setText(R.id.tv_pubtime, TimeUtils.getPubTime(item.getPubtime()));;
        helper.setText(R.id.tv_source, item.getSource()).setGone(R.id.tv_source, StringUtil.isEmpty(item.getSource()));
        // Video rows have no speech playback, so both speech views are always hidden.
        helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim,true);

        TintTextView titleView = helper.getView(R.id.tv_title);
        if (item.isRead()) {
            titleView.setTextColorById(R.color.d_878787_n_555555);
        } else {
            titleView.setTextColorById(R.color.d_000000_n_888888);
        }

        int primaryThemeColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tabView = helper.getView(R.id.tv_tab);
        tabView.setTextColor(primaryThemeColor);
        // equals is called on the news type, so it must be non-null; the ad badge's background is
        // cleared when the badge is hidden so recycled rows stay plain.
        if (item.getNewsType().equals("ad")) {
            tabView.setVisibility(View.VISIBLE);
            Drawable backgroudDrawable = DrawableUtils.createShapeDrawable(0, 4, primaryThemeColor, Color.parseColor("#ffffffff"));
            tabView.setBackground(backgroudDrawable);
        } else {
            tabView.setVisibility(View.GONE);
            tabView.setBackground(null);
        }

        TextView typeView = helper.getView(R.id.tv_type);
        typeView.setTextColor(primaryThemeColor);
        String name = ItemUtils.getCornerName(item.getLinkCornerName());
        if (name == null) {
            typeView.setVisibility(View.GONE);
        } else {
            typeView.setVisibility(View.VISIBLE);
            // The corner badge uses shape arguments (1, 4) here, unlike the image rows' (2, 6).
            Drawable drawable = DrawableUtils.createShapeDrawable(1, 4, primaryThemeColor, Color.parseColor("#00000000"));
            typeView.setBackground(drawable);
            typeView.setText(name);
        }
    }

    /**
     * Empty payloads fall back to the full bind, which also sets up the player again.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, List<?> payloads) {
        if (payloads.size() == 0) {
            convert(helper, item);
        } else {
            // Only the title colour payload is handled; a speech state payload has no effect here,
            // since the speech views stay hidden.
            for (Integer payload : (List<Integer>) payloads) {
                if (payload == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView titleView = helper.getView(R.id.tv_title);
                    if (item.isRead()) {
                        titleView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        titleView.setTextColorById(R.color.d_000000_n_888888);
                    }
                }
            }
        }
    }
}
