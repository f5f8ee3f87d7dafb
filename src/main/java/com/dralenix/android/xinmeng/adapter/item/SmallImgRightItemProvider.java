/*
 * Binds a NewsListEntity into a news row with a title, publish time, source, the first cover
 * image, play and tab badges, a corner label and a text-to-speech indicator. The full convert
 * rebuilds each of these views from the entity and from GlobalConfig. The payload convert
 * refreshes only the title color or the speech indicator. The skin color and feature switches are
 * read at bind time, so a change reaches a row only when that row is bound again.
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

public class SmallImgRightItemProvider extends LifecycleItemProvider<NewsListEntity> {
    private final int layoutId;
    /**
     * Only the value 2 changes behaviour here: it turns on the highlighted background for the
     * first data row.
     */
    private final int listStyle;

    public SmallImgRightItemProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    @Override
    public int getItemViewType() {
        // View type 1 marks rows handled by this provider, so it must differ from the type of any
        // other provider on the same adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        // The cast assumes the adapter creates LifecycleViewHolder instances; any other holder
        // type throws ClassCastException.
        LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) helper;
        lifecycleViewHolder.setData(item);
        if (listStyle == 2) {
            // Subtracting the header count turns the adapter position into a data index. With one
            // header, adapter position 1 gives index 0 and gets the highlight. Every other row,
            // and every row while no adapter is attached, is set transparent, because holders are
            // reused.
            if (getAdapter() != null && helper.getAbsoluteAdapterPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }

        // A recycled item view can keep a horizontal scroll offset from the row it showed before,
        // so it is reset to start unshifted.
        if (helper.itemView.getScrollX()!= 0) {
            helper.itemView.scrollTo(0, 0);
        }
        helper.setText(R.id.tv_smallImgRight_title, item.getTitle())
                .setText(R.id.tv_pubtime,  TimeUtils.getPubTime(item.getPubtime()))
                .setGone(R.id.tv_source,StringUtil.isEmpty(item.getSource()))
                .setText(R.id.tv_source, item.getSource());
        TintTextView tintTextView = helper.getView(R.id.tv_smallImgRight_title);
        // This read/unread color choice is repeated in the payload convert, so change both
        // together.
        if (item.isRead()) {
            tintTextView.setTextColorById(R.color.d_878787_n_555555);
        } else {
            tintTextView.setTextColorById(R.color.d_000000_n_888888);
        }
        ImageView imageView = helper.getView(R.id.iv_smallImgRight_icon);

        // List view style 3 loads the cover unrounded, while any other style applies
        // GlideRoundTransform(4). With no cover images the model is null, and Glide shows the
        // default drawable set here.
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
        // Both play icons are gone unless the news type is "sp". For such items, videoStyle 0
        // shows only iv_play_style0, 1 shows only iv_play, and any other value shows both.
        helper.setGone(R.id.iv_play, !item.getNewsType().equals("sp") || videoStyle == 0)
        .setGone(R.id.iv_play_style0, !item.getNewsType().equals("sp") || videoStyle == 1);
        // parseColor throws IllegalArgumentException if the skin string is not a valid color,
        // which aborts the bind.
        int primaryColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tv_tab = helper.getView(R.id.tv_tab);
        tv_tab.setTextColor(primaryColor);
        // The tab shows only for type "ad". Its background is cleared otherwise, so a reused view
        // loses the previous shape.
        if (item.getNewsType().equals("ad")) {
            tv_tab.setVisibility(View.VISIBLE);
            tv_tab.setBackground(DrawableUtils.createShapeDrawable(0,4,primaryColor, Color.parseColor("#ffffffff")));
        } else {
            tv_tab.setVisibility(View.GONE);
            tv_tab.setBackground(null);
        }
        TextView tv_right_top = helper.getView(R.id.tv_type);
        tv_right_top.setTextColor(primaryColor);
        String cornerName = ItemUtils.getCornerName(item.getLinkCornerName());
        if (cornerName == null) {
            tv_right_top.setVisibility(View.GONE);
        } else {
            tv_right_top.setVisibility(View.VISIBLE);
            tv_right_top.setBackground(DrawableUtils.createShapeDrawable(2, 6, primaryColor, Color.parseColor("#00000000")));
            tv_right_top.setText(cornerName);
        }
        // There are three states. Speech is on and TextSpeechManager reports this id as speaking:
        // the animation runs. Speech is on but idle: the static logo shows. Content is empty or
        // speech is off: both are hidden.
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
        // An empty payload list means a full rebind. Otherwise each payload is unboxed to int, so
        // a non-Integer payload throws ClassCastException and a null one throws
        // NullPointerException. Values matching neither constant are ignored.
        if (payloads.size() == 0) {
            convert(helper, data);
        } else {
            for (Object payload : payloads) {
                int pl = (int) payload;
                if (pl == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView tintTextView = helper.getView(R.id.tv_smallImgRight_title);
                    if (data.isRead()) {
                        tintTextView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        tintTextView.setTextColorById(R.color.d_000000_n_888888);
                    }
                } else {
                    if (pl == NewsListAdapter.PAYLOAD_SPEAK_STATE){
                        if (!TextUtils.isEmpty(data.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
                            // The speaking state here comes from the entity's own flag, not from
                            // TextSpeechManager, so the indicator follows whatever that flag holds
                            // when the payload arrives.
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
