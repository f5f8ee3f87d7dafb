/*
 * Binds a NewsListEntity into a text-only news row: title with read-dependent color, publish time,
 * source, a corner label and a text-to-speech indicator. The full convert sets all of these. The
 * payload convert updates just the title color or the speech views, driven by Integer payloads
 * from NewsListAdapter. The skin color and speech switch come from GlobalConfig on each bind.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bilibili.magicasakura.widgets.TintTextView;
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
import com.dralenix.android.xinmeng.view.SpeakAnimView;

import java.util.List;

public class TextItemProvider extends LifecycleItemProvider<NewsListEntity> {

    private final int layoutId;
    /**
     * When 2, the first data row gets a distinct background; no other value is acted on.
     */
    private final int listStyle;
    public TextItemProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    @Override
    public int getItemViewType() {
        // Type 0 ties text-only entities to this provider and must be unique among the adapter's
        // providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        LifecycleViewHolder lifecycleViewHolder = (LifecycleViewHolder) helper;
        // Stores the entity on the holder; the adapter must supply LifecycleViewHolder or the cast
        // throws.
        lifecycleViewHolder.setData(item);

        if (listStyle == 2) {
            // With a header count of 1, layout position 1 yields 0 and gets shape_bg_news_list.
            // Any other position, or a missing adapter, resets to transparent so reused holders
            // lose the highlight.
            if (getAdapter() != null && helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }

        // A reused item view may still be scrolled sideways from its previous item, so it is
        // returned to offset 0.
        if (helper.itemView.getScrollX() != 0) {
            helper.itemView.scrollTo(0, 0);
        }
        helper.setText(R.id.tv_text_title, item.getTitle());
        helper.setText(R.id.tv_pubtime, TimeUtils.getPubTime(item.getPubtime()));
        // The source view is gone whenever the source string is empty.
        helper.setText(R.id.tv_source, item.getSource())
                .setGone(R.id.tv_source, StringUtil.isEmpty(item.getSource()));
        TintTextView tintTextView = helper.getView(R.id.tv_text_title);
        // The payload branch below makes the same color choice and must stay in step with this
        // one.
        if (item.isRead()) {
            tintTextView.setTextColorById(R.color.d_878787_n_555555);
        } else {
            tintTextView.setTextColorById(R.color.d_000000_n_888888);
        }
        // parseColor throws IllegalArgumentException on a skin value it cannot parse.
        int mainColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tv_right_top = helper.getView(R.id.tv_type);
        tv_right_top.setTextColor(mainColor);
        String cornerName = ItemUtils.getCornerName(item.getLinkCornerName());
        // A null corner name hides the label; otherwise it gets the name and a shape background in
        // the skin color.
        if (cornerName == null) {
            tv_right_top.setVisibility(View.GONE);
        } else {
            tv_right_top.setVisibility(View.VISIBLE);
            tv_right_top.setBackground(DrawableUtils.createShapeDrawable(2, 6, mainColor, Color.parseColor("#00000000")));
            tv_right_top.setText(cornerName);
        }
        // The speaking animation needs non-empty content, speech enabled, and TextSpeechManager
        // speaking this id. Speech enabled but idle shows the logo instead, and anything else
        // hides both.
        if (!TextUtils.isEmpty(item.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
            if (TextSpeechManager.getInstance().isSpeaking(item.getId())) {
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
    public void convert(BaseViewHolder helper, NewsListEntity data, List<?> payloads) {
        // Empty payloads fall back to the full convert. Each payload is unboxed to int, so a
        // non-Integer payload throws ClassCastException, and values other than the two constants
        // change nothing.
        if (payloads.size() == 0) {
            convert(helper, data);
        } else {
            for (Object payload : payloads) {
                int pl = (int) payload;
                if (pl == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView tintTextView = helper.getView(R.id.tv_text_title);
                    if (data.isRead()) {
                        tintTextView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        tintTextView.setTextColorById(R.color.d_000000_n_888888);
                    }
                } else {
                    if (pl == NewsListAdapter.PAYLOAD_SPEAK_STATE) {
                        if (!TextUtils.isEmpty(data.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
                            // The speech state is read from the entity's isSpeaking flag here, not
                            // from TextSpeechManager as in the full bind.
                            if (data.isSpeaking()) {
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
}
