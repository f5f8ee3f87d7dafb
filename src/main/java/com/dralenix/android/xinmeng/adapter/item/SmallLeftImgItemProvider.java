/*
 * Fills a news row whose cover image sits beside the title, from a NewsListEntity plus global
 * style settings. A full bind sets the background, title and its read color, time, source, cover,
 * play icons, tab, corner label and speech indicator. A bind carrying Integer payloads instead
 * touches only the title color or the speech views. Every visibility is set explicitly on both
 * branches, because holders are reused across items.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SmallLeftImgItemProvider extends LifecycleItemProvider<NewsListEntity> {
    private final int layoutId;
    /**
     * The value 2 enables a distinct background on the first data row; other values leave the row
     * background as the layout defines it.
     */
    private final int listStyle;
    public SmallLeftImgItemProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    @Override
    public int getItemViewType() {
        // Type 8 is what routes entities to this provider, so no other provider on the adapter may
        // return it.
        return 8;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) helper;
        // The holder keeps the bound entity; the cast fails with ClassCastException unless the
        // adapter builds LifecycleViewHolder objects.
        lifecycleViewHolder.setData(item);

        if (listStyle == 2) {
            // The layout position minus the header count gives the data index. With two headers,
            // layout position 2 is index 0 and gets shape_bg_news_list. Later rows, or any row
            // when getAdapter() is null, go back to transparent.
            if (getAdapter() != null && helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }

        // Undoes any horizontal offset left on a reused view, so the row is not drawn shifted.
        if (helper.itemView.getScrollX()!= 0) {
            helper.itemView.scrollTo(0, 0);
        }
        helper.setText(R.id.tv_smallImgleft_title,item.getTitle());
        TintTextView tintTextView = helper.getView(R.id.tv_smallImgleft_title);
        // This is duplicated in the PAYLOAD_TITLE_COLOR branch below; both must pick the same
        // resources.
        if (item.isRead()) {
            tintTextView.setTextColorById(R.color.d_878787_n_555555);
        } else {
            tintTextView.setTextColorById(R.color.d_000000_n_888888);
        }
        helper.setText(R.id.tv_pubtime,TimeUtils.getPubTime(item.getPubtime()));
        // An empty source hides the view rather than showing blank text.
        helper.setText(R.id.tv_source, item.getSource())
                .setGone(R.id.tv_source,StringUtil.isEmpty(item.getSource()));
        ImageView imageView = helper.getView(R.id.iv_smallImgleft_icon);


        System.out.println("newsListEntitysize"+item.getCoverImages().size());
        // Style 3 skips the rounding transform. An empty cover list passes null to Glide, which
        // then shows news_list_right_img_default.
        if (GlobalConfig.getListViewStyle() == 3) {
            Glide.with(context)
                    .load(item.getCoverImages().size() > 0 ? item.getCoverImages().get(0) : null)
                    .placeholder(R.mipmap.news_list_right_img_default)
                    .error(R.mipmap.news_list_right_img_default)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(item.getCoverImages().size() > 0 ? item.getCoverImages().get(0) : null)
                    .placeholder(R.mipmap.news_list_right_img_default)
                    .error(R.mipmap.news_list_right_img_default)
                    .transform(new GlideRoundTransform(4))
                    .into(imageView);

        }
        int videoStyle = GlobalConfig.getAppStyle().getValue().getVideoStyle();
        // For type "sp", videoStyle 0 keeps only iv_play_style0 visible, 1 keeps only iv_play, and
        // other values keep both. Non-"sp" items hide both.
        helper.setGone(R.id.iv_play, !item.getNewsType().equals("sp") || videoStyle == 0)
                .setGone(R.id.iv_play_style0, !item.getNewsType().equals("sp") || videoStyle == 1);
        // An invalid skin string makes parseColor throw IllegalArgumentException.
        int mainColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tv_tab = helper.getView(R.id.tv_tab);
        tv_tab.setTextColor(mainColor);
        // The tab and its shape background appear only for type "ad". Other items get null so a
        // recycled tab is cleared.
        if (item.getNewsType().equals("ad")) {
            tv_tab.setVisibility(View.VISIBLE);
            tv_tab.setBackground(DrawableUtils.createShapeDrawable(0, 4, mainColor, Color.parseColor("#ffffffff")));
        } else {
            tv_tab.setVisibility(View.GONE);
            tv_tab.setBackground(null);
        }
        TextView tv_right_top = helper.getView(R.id.tv_type);
        tv_right_top.setTextColor(mainColor);
        String cornerName = ItemUtils.getCornerName(item.getLinkCornerName());
        // ItemUtils.getCornerName returning null is the signal to hide the corner label.
        if (cornerName == null) {
            tv_right_top.setVisibility(View.GONE);
        } else {
            tv_right_top.setVisibility(View.VISIBLE);
            tv_right_top.setBackground(DrawableUtils.createShapeDrawable(2, 6, mainColor, Color.parseColor("#00000000")));
            tv_right_top.setText(cornerName);
        }
        // The animation runs only when content is non-empty, speech is enabled, and the manager is
        // speaking this id. If only the first two hold, the static logo shows; otherwise nothing
        // shows.
        if (!TextUtils.isEmpty(item.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
            if (TextSpeechManager.getInstance().isSpeaking(item.getId())) {
                helper.setGone(R.id.iv_logo_speak,true)
                        .setGone(R.id.speak_anim,false);
                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            } else {
                helper.setGone(R.id.iv_logo_speak,false)
                        .setGone(R.id.speak_anim,true);
            }
        } else {
            helper.setGone(R.id.iv_logo_speak,true)
                    .setGone(R.id.speak_anim,true);
        }

    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity data, List<?> payloads) {
        // No payloads triggers the full convert. Each payload is cast to int, so only Integer
        // payloads are accepted, and unknown values fall through with no effect.
        if (payloads.size() == 0) {
            convert(helper, data);
        } else {
            for (Object payload : payloads) {
                int pl = (int) payload;
                if (pl == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView tintTextView = helper.getView(R.id.tv_smallImgleft_title);
                    if (data.isRead()) {
                        tintTextView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        tintTextView.setTextColorById(R.color.d_000000_n_888888);
                    }
                } else {
                    if (pl == NewsListAdapter.PAYLOAD_SPEAK_STATE){
                        if (!TextUtils.isEmpty(data.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
                            // This branch reads the entity's isSpeaking flag instead of asking
                            // TextSpeechManager, so the flag must be current when
                            // PAYLOAD_SPEAK_STATE is posted.
                            if (data.isSpeaking()) {
                                helper.setGone(R.id.iv_logo_speak,true)
                                        .setGone(R.id.speak_anim,false);
                                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                                speakAnimView.start();
                            } else {
                                helper.setGone(R.id.iv_logo_speak,false)
                                        .setGone(R.id.speak_anim,true);
                            }
                        } else {
                            helper.setGone(R.id.iv_logo_speak,true)
                                    .setGone(R.id.speak_anim,true);
                        }
                    }
                }
            }

        }
    }
}
