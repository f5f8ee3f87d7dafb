/*
 * Binds a news list row with up to three cover images into a RecyclerView multi-type adapter,
 * registered under view type 4. A full bind resets the recycled row and then fills in the title,
 * read colour, time, source, images, ad and corner badges, and the speech indicator. The payload
 * overload redraws only the title colour or the speech indicator for partial updates. Image corner
 * styling depends on the global app style read on every bind.
 */
package com.dralenix.android.xinmeng.adapter.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ThreeImgProvider extends LifecycleItemProvider<NewsListEntity> {
    private final int layoutId;
    private final int listStyle;
    /**
     * Created once per provider and reused for every bind. Left image rounds only its left corners
     * (radius 8, no margin) and falls back to the default cover drawable.
     */
    private RequestOptions mLeftRequestOptions = new RequestOptions().placeholder(R.mipmap.news_list_right_img_default)
            .error(R.mipmap.news_list_right_img_default)
            .transform(new RoundedCornersTransformation(8,0,RoundedCornersTransformation.CornerType.LEFT));

    /**
     * Mirror of the left options: only the right corners are rounded, so the three images read as
     * one strip with rounded outer ends.
     */
    private RequestOptions mRightRequestOptions = new RequestOptions().placeholder(R.mipmap.news_list_right_img_default)
            .error(R.mipmap.news_list_right_img_default)
            .transform(new RoundedCornersTransformation(8,0,RoundedCornersTransformation.CornerType.RIGHT));

    public ThreeImgProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    /**
     * The adapter routes items whose type is 4 to this provider, so this value must match the type
     * the list entities report.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Full bind, used when a row is first bound or recycled; every view whose state depends on the
     * item is set on both branches so a recycled row never keeps the previous item's state.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        ((LifecycleViewHolder)helper).setData(item);

        // In list style 2 only the first data row gets the rounded background. Header rows are
        // subtracted, e.g. with one header the row at layout position 1 gives 1 - 1 = 0 and gets
        // the shape.
        if (listStyle == 2) {
            if (getAdapter() != null && helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }
        // A recycled row may still be scrolled sideways from its last use, so it is reset to the
        // origin before being shown again.
        if (helper.itemView.getScrollX() != 0) {
            helper.itemView.scrollTo(0, 0);
        }

        // The item guard covers only the content views; the speech block below reads the item
        // again outside it.
        if (item != null) {
            helper.setText(R.id.tv_threeimg_title, item.getTitle());
            TintTextView titleView = helper.getView(R.id.tv_threeimg_title);
            if (item.isRead()) {
                titleView.setTextColorById(R.color.d_878787_n_555555);
            } else {
                titleView.setTextColorById(R.color.d_000000_n_888888);
            }
            helper.setText(R.id.tv_pubtime, TimeUtils.getPubTime(item.getPubtime()));
            // Source is both set and hidden when empty, so an item with no source leaves no gap.
            helper.setText(R.id.tv_source, item.getSource()).setGone(R.id.tv_source, StringUtil.isEmpty(item.getSource()));
            ImageView leftImageView = helper.getView(R.id.iv_threeimg_left);
            ImageView rightImageView = helper.getView(R.id.iv_threeimg_right);
            ImageView centerImageView = helper.getView(R.id.iv_threeimg_center);
            // Each slot loads null when the list is too short, so Glide shows the error or
            // placeholder drawable instead of get() throwing. E.g. with two images the right slot
            // gets null.
            int imagesSize = item.getCoverImages().size();
            // App style 4 loads the left and right images with no rounded corners and no
            // placeholder; only the centre image keeps the default drawable.
            if (GlobalConfig.getAppStyle().getValue().getStyle() == 4) {
                Glide.with(context).load(imagesSize > 0 ? item.getCoverImages().get(0) : null)
                        .into(leftImageView);

                Glide.with(context)
                        .load(imagesSize > 1 ? item.getCoverImages().get(1) : null)
                        .placeholder(R.mipmap.news_list_right_img_default)
                        .error(R.mipmap.news_list_right_img_default)
                        .into(centerImageView);
                Glide.with(context)
                        .load(imagesSize > 2 ? item.getCoverImages().get(2) : null)
                        .into(rightImageView);
            } else {
                // Any other style applies the shared left and right options, and the centre image
                // stays square with the same default drawable.
                Glide.with(context).load(imagesSize > 0 ? item.getCoverImages().get(0) : null)
                        .apply(mLeftRequestOptions)
                        .into(leftImageView);

                Glide.with(context)
                        .load(imagesSize > 1 ? item.getCoverImages().get(1) : null)
                        .placeholder(R.mipmap.news_list_right_img_default)
                        .error(R.mipmap.news_list_right_img_default)
                        .into(centerImageView);
                Glide.with(context)
                        .load(imagesSize > 2 ? item.getCoverImages().get(2) : null)
                        .apply(mRightRequestOptions)
                        .into(rightImageView);
            }

            // The skin string must be a colour Color.parseColor accepts, or it throws
            // IllegalArgumentException; the colour tints both badges.
            int primaryThemeColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
            TextView tabView = helper.getView(R.id.tv_tab);
            tabView.setTextColor(primaryThemeColor);
            // equals is called on getNewsType(), so the news type must be non-null.
            if (item.getNewsType().equals("ad")) {
                tabView.setVisibility(View.VISIBLE);
                Drawable drawable = DrawableUtils.createShapeDrawable(0, 4, primaryThemeColor,
                        Color.parseColor("#ffffffff"));
                tabView.setBackground(drawable);
            } else {
                // The background is cleared as well as hidden so a recycled ad row does not carry
                // its badge shape into a plain item.
                tabView.setVisibility(View.GONE);
                tabView.setBackground(null);
            }
            TextView typeView = helper.getView(R.id.tv_type);
            typeView.setTextColor(primaryThemeColor);
            String name = ItemUtils.getCornerName(item.getLinkCornerName());
            // A null corner name from ItemUtils means no badge; any other value is shown with an
            // outlined shape.
            if (name == null) {
                typeView.setVisibility(View.GONE);
            } else {
                typeView.setVisibility(View.VISIBLE);
                Drawable drawable = DrawableUtils.createShapeDrawable(2, 6, primaryThemeColor,
                        Color.parseColor("#00000000"));
                typeView.setBackground(drawable);
                typeView.setText(name);
            }
        }
        //处理语音播放时显示的布局
        if (!TextUtils.isEmpty(item.getContentNoTag())  && GlobalConfig.isOpenTextSpeak()) {
            // The live speaking state is read from TextSpeechManager by item id. The speaker logo
            // and the animation are mutually exclusive, and the animation is started each time it
            // becomes visible.
            if (TextSpeechManager.getInstance().isSpeaking(item.getId())) {
                helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false);
                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            } else {
                helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true);
            }
        } else {
            // With no text to read, or with speech turned off, both the logo and the animation are
            // hidden.
            helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim,true);
        }
    }

    /**
     * The adapter calls this overload for partial updates; an empty payload list falls back to the
     * full bind.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, List<?> payloads) {
        if (payloads.size() == 0) {
            convert(helper, item);
        } else {
            // Each payload is checked against both constants on its own, so several updates in one
            // pass are all applied and unknown values are ignored.
            for (Integer payload : (List<Integer>) payloads) {
                if (payload == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView titleView = helper.getView(R.id.tv_threeimg_title);
                    if (item.isRead()) {
                        titleView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        titleView.setTextColorById(R.color.d_000000_n_888888);
                    }
                }
                // Unlike the full bind, this reads the speaking flag stored on the item rather
                // than asking TextSpeechManager.
                if (payload == NewsListAdapter.PAYLOAD_SPEAK_STATE) {
                    if (!TextUtils.isEmpty(item.getContentNoTag()) && GlobalConfig.isOpenTextSpeak()) {
                        if (item.isSpeaking()) {
                            helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false);
                            SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                            speakAnimView.start();
                        } else {
                            helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true);
                        }
                    } else {
                        helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim,true);
                    }
                }
            }
        }
    }
}
