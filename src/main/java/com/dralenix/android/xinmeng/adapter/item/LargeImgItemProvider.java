/*
 * Binds a news row, registered as item view type 2, with one large rounded cover image, a title,
 * the publish time, the source, an "ad" tab, a corner label and a speak indicator. The full
 * convert redraws all views and stores the entity in the LifecycleViewHolder so the holder's
 * speak-state observer can find it. The payload convert changes only the title colour or the speak
 * indicator when the adapter sends PAYLOAD_TITLE_COLOR or PAYLOAD_SPEAK_STATE. Layout and list
 * style are passed in, so one class can serve several layouts.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.ItemUtils;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.DrawableUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.utils.TimeUtils;
import com.dralenix.android.xinmeng.view.GlideRoundTransform;
import com.dralenix.android.xinmeng.view.SpeakAnimView;

import java.util.List;

/**
 * 单个大图新闻
 */
public class LargeImgItemProvider extends LifecycleItemProvider<NewsListEntity> {

    /**
     * Layout inflated for each holder through getLayoutId.
     */
    private final int layoutId;
    /**
     * List style; 2 gives the first row the card background, and every other value uses the
     * style-3 item background.
     */
    private final int listStyle;

    public LargeImgItemProvider(@LayoutRes int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    @Override
    public int getItemViewType() {
        // View type the adapter maps to this provider; it differs from the carousel (6) and ad
        // picture (7) types.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsListEntity newsListEntity) {
        // The cast relies on LifecycleItemProvider creating each holder as a LifecycleViewHolder.
        // setData must run on every bind so the holder's observer reads the current item and not
        // the one shown before recycling.
        LifecycleViewHolder lifecycleHolder = (LifecycleViewHolder) helper;
        lifecycleHolder.setData(newsListEntity);
        if (listStyle == 2) {
            //添加白底布局背景
            if (getAdapter() != null && (helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount()) == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                // Set explicitly because the view may have been recycled from the first row.
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        } else {
            // Any style other than 2 uses the style-3 background.
            helper.itemView.setBackgroundResource(R.drawable.bg_news_list_item_style3);
        }
        // Undo any sideways scroll the recycled view kept, so the row starts at its left edge.
        if (helper.itemView.getScrollX() != 0) {
            helper.itemView.scrollTo(0, 0);
        }
        // Shows the first cover image with corners rounded by 8. An empty list loads null, and the
        // default image set as the error drawable is shown instead.
        Glide.with(context)
                .load(newsListEntity.getCoverImages().size() > 0 ? newsListEntity.getCoverImages().get(0) : null)
                .placeholder(R.mipmap.news_list_right_img_default)
                .error(R.mipmap.news_list_right_img_default)
                .transform(new GlideRoundTransform(8))
                .into((ImageView) helper.getView(R.id.image));
        // Unlike the ad picture row, the title here is never hidden by video style.
        helper.setText(R.id.tv_title, newsListEntity.getTitle())
                .setText(R.id.tv_pubtime, TimeUtils.getPubTime(newsListEntity.getPubtime()))
                .setText(R.id.tv_source, newsListEntity.getSource())
                .setGone(R.id.tv_source, StringUtil.isEmpty(newsListEntity.getSource()));

        TintTextView tvTitle = helper.getView(R.id.tv_title);
        // Unread titles get the darker colour pair and read titles the muted pair; the
        // PAYLOAD_TITLE_COLOR path repeats this choice.
        if (!newsListEntity.isRead()) {
            tvTitle.setTextColorById(R.color.d_000000_n_888888);
        } else {
            tvTitle.setTextColorById(R.color.d_878787_n_555555);
        }

        // Color.parseColor throws IllegalArgumentException if the skin string is not a colour it
        // accepts, such as #RRGGBB.
        int skinColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tabView = helper.getView(R.id.tv_tab);
        tabView.setTextColor(skinColor);
        // Only type "ad" shows the tab. The else branch resets visibility and background so a view
        // recycled from an ad row is cleared.
        if (newsListEntity.getNewsType().equals("ad")) {
            tabView.setVisibility(View.VISIBLE);
            tabView.setBackground(DrawableUtils.createShapeDrawable(0,
                    4, skinColor, Color.parseColor("#ffffffff")));
        } else {
            tabView.setVisibility(View.GONE);
            tabView.setBackground(null);
        }

        TextView cornerTextView = helper.getView(R.id.tv_type);
        cornerTextView.setTextColor(skinColor);
        String cornerName = ItemUtils.getCornerName(newsListEntity.getLinkCornerName());
        // A null corner name hides the label. Otherwise the label gets shape arguments 2 and 6,
        // where the ad picture row uses 1 and 4.
        if (cornerName == null) {
            cornerTextView.setVisibility(View.GONE);
        } else {
            cornerTextView.setVisibility(View.VISIBLE);
            cornerTextView.setBackground(DrawableUtils.createShapeDrawable(2,
                    6, skinColor, Color.parseColor("#00000000")));
            cornerTextView.setText(cornerName);
        }

        // The speak controls appear only with tagless content and text speech enabled. The full
        // bind checks TextSpeechManager by id and starts the animation in place of the icon while
        // this item is spoken.
        if (!TextUtils.isEmpty(newsListEntity.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
            if (TextSpeechManager.getInstance().isSpeaking(newsListEntity.getId())) {//正在播放
                helper.setGone(R.id.iv_logo_speak, true)
                        .setGone(R.id.speak_anim, false);
                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            } else {
                helper.setGone(R.id.iv_logo_speak, false)
                        .setGone(R.id.speak_anim, true);
            }
        } else {
            helper.setGone(R.id.iv_logo_speak, true)
                    .setGone(R.id.speak_anim, true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsListEntity newsListEntity, @NonNull List<?> list) {
        // No payloads means a full rebind.
        if (list.size() == 0) {
            convert(helper, newsListEntity);
        } else {
            // Payloads are unboxed as Integer codes; codes other than the two handled here are
            // skipped.
            for (int it : (List<Integer>) list) {
                if (it == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView tvTitle = helper.getView(R.id.tv_title);
                    if (!newsListEntity.isRead()) {
                        tvTitle.setTextColorById(R.color.d_000000_n_888888);
                    } else {
                        tvTitle.setTextColorById(R.color.d_878787_n_555555);
                    }
                } else if (it == NewsListAdapter.PAYLOAD_SPEAK_STATE) {//语音状态改变
                    if (!TextUtils.isEmpty(newsListEntity.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
                        // This reads the entity flag that LifecycleItemProvider's observer set
                        // before it posted this payload.
                        if (newsListEntity.isSpeaking()) {//正在播放
                            helper.setGone(R.id.iv_logo_speak, true)
                                    .setGone(R.id.speak_anim, false);
                            SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                            speakAnimView.start();
                        } else {
                            helper.setGone(R.id.iv_logo_speak, false)
                                    .setGone(R.id.speak_anim, true);
                        }
                    } else {
                        helper.setGone(R.id.iv_logo_speak, true)
                                .setGone(R.id.speak_anim, true);
                    }
                }
            }
        }
    }
}
