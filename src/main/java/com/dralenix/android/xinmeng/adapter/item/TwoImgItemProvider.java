/*
 * Binds a news list row with two cover images, registered under view type 3. The full bind resets
 * the recycled row, then sets the title and read colour, time, source, both images, the ad and
 * corner badges, and the speech indicator. The payload overload redraws only the title colour or
 * the speech indicator. Corner rounding of the images follows the global list view style.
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

public class TwoImgItemProvider extends LifecycleItemProvider<NewsListEntity> {
    private final int layoutId;
    private final int listStyle;

    /**
     * Left image options, built once and reused: only the left corners are rounded (radius 8, no
     * margin), with the default cover as placeholder and error drawable.
     */
    private RequestOptions mLeftRequestOptions = new RequestOptions().placeholder(R.mipmap.news_list_right_img_default)
            .error(R.mipmap.news_list_right_img_default)
            .transform(new RoundedCornersTransformation(8,0,RoundedCornersTransformation.CornerType.LEFT));

    /**
     * Right image options: only the right corners are rounded, so the pair reads as one rounded
     * block.
     */
    private RequestOptions mRightRequestOptions = new RequestOptions().placeholder(R.mipmap.news_list_right_img_default)
            .error(R.mipmap.news_list_right_img_default)
            .transform(new RoundedCornersTransformation(8,0,RoundedCornersTransformation.CornerType.RIGHT));

    public TwoImgItemProvider(int layoutId, int listStyle) {
        this.layoutId = layoutId;
        this.listStyle = listStyle;
    }

    /**
     * Must match the view type that two-image items report to the adapter.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item) {
        ((LifecycleViewHolder)helper).setData(item);

        // In list style 2 only the first row after any headers gets the rounded background, e.g.
        // two headers and layout position 2 give 0; the other rows are set transparent.
        if (listStyle == 2) {
            if (getAdapter() != null && helper.getLayoutPosition() - getAdapter().getHeaderLayoutCount() == 0) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_news_list);
            } else {
                helper.itemView.setBackgroundResource(R.color.transparent);
            }
        }
        // The scroll offset is reset so a recycled row that was left scrolled sideways opens at
        // its origin.
        if (helper.itemView.getScrollX() != 0) {
            helper.itemView.scrollTo(0, 0);
        }

        // No null check is made here, so the item is dereferenced directly.
        helper.setText(R.id.tv_twoImg_title, item.getTitle());
        TintTextView titleView = helper.getView(R.id.tv_twoImg_title);
        if (item.isRead()) {
            titleView.setTextColorById(R.color.d_878787_n_555555);
        } else {
            titleView.setTextColorById(R.color.d_000000_n_888888);
        }
        helper.setText(R.id.tv_pubtime, TimeUtils.getPubTime(item.getPubtime()));
        // Source text is hidden when empty so no blank label takes space.
        helper.setText(R.id.tv_source, item.getSource()).setGone(R.id.tv_source, StringUtil.isEmpty(item.getSource()));
        ImageView leftImageView = helper.getView(R.id.iv_twoimg_left);
        ImageView rightImageView = helper.getView(R.id.iv_twoimg_right);
        // Missing images load null, so Glide shows its error or placeholder drawable. E.g. with
        // one image the right slot loads null.
        int imagesSize = item.getCoverImages().size();
        // This local shadows the constructor field: the image corner style comes from
        // GlobalConfig's list view style, while the row background uses the field.
        int listStyle = GlobalConfig.getListViewStyle();
        // List view style 3 loads both images with no transformation or placeholder; any other
        // style applies the shared rounded options.
        if (listStyle == 3 ) {
            Glide.with(context).load(imagesSize > 0 ? item.getCoverImages().get(0) : null)
                    .into(leftImageView);
            Glide.with(context).load(imagesSize > 1 ? item.getCoverImages().get(1) : null)
                    .into(rightImageView);
        } else {
            Glide.with(context).load(imagesSize > 0 ? item.getCoverImages().get(0) : null)
                    .apply(mLeftRequestOptions)
                    .into(leftImageView);
            Glide.with(context).load(imagesSize > 1 ? item.getCoverImages().get(1) : null)
                    .apply(mRightRequestOptions)
                    .into(rightImageView);
        }
        // Color.parseColor throws IllegalArgumentException if the skin string is not a valid
        // colour.
        int primaryThemeColor = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        TextView tabView = helper.getView(R.id.tv_tab);
        tabView.setTextColor(primaryThemeColor);
        // The news type must be non-null because equals is called on it.
        if (item.getNewsType().equals("ad")) {
            tabView.setVisibility(View.VISIBLE);
            Drawable backgroudDrawable = DrawableUtils.createShapeDrawable(0, 4, primaryThemeColor, Color.parseColor("#ffffffff"));
            tabView.setBackground(backgroudDrawable);
        } else {
            tabView.setVisibility(View.GONE);
            // The badge drawable is cleared along with hiding it, so recycled rows do not keep an
            // ad background.
            tabView.setBackground(null);
        }
        TextView typeView = helper.getView(R.id.tv_type);
        typeView.setTextColor(primaryThemeColor);
        // The corner badge shows only when ItemUtils returns a non-null name.
        String name = ItemUtils.getCornerName(item.getLinkCornerName());
        if (name == null) {
            typeView.setVisibility(View.GONE);
        } else {
            typeView.setVisibility(View.VISIBLE);
            Drawable drawable = DrawableUtils.createShapeDrawable(2, 6, primaryThemeColor, Color.parseColor("#00000000"));
            typeView.setBackground(drawable);
            typeView.setText(name);
        }
        //处理语音播放时显示的布局
        if (!TextUtils.isEmpty(item.getContentNoTag())  && GlobalConfig.isOpenTextSpeak()) {
            // TextSpeechManager is asked by item id whether this item is being read; only one of
            // the logo and the animation is visible at a time.
            if (TextSpeechManager.getInstance().isSpeaking(item.getId())) {
                helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim, false);
                SpeakAnimView speakAnimView = helper.getView(R.id.speak_anim);
                speakAnimView.start();
            } else {
                helper.setGone(R.id.iv_logo_speak, false).setGone(R.id.speak_anim, true);
            }
        } else {
            // Both speech views are hidden when there is no tag-free content or speech is turned
            // off.
            helper.setGone(R.id.iv_logo_speak, true).setGone(R.id.speak_anim,true);
        }
    }

    /**
     * Partial update entry point: no payloads means a full rebind, otherwise only the views named
     * by the payloads are touched.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsListEntity item, List<?> payloads) {
        if (payloads.size() == 0) {
            convert(helper, item);
        } else {
            // Each payload is tested against both constants on its own, so combined updates apply
            // together and other values are skipped.
            for (Integer payload : (List<Integer>) payloads) {
                if (payload == NewsListAdapter.PAYLOAD_TITLE_COLOR) {
                    TintTextView titleView = helper.getView(R.id.tv_twoImg_title);
                    if (item.isRead()) {
                        titleView.setTextColorById(R.color.d_878787_n_555555);
                    } else {
                        titleView.setTextColorById(R.color.d_000000_n_888888);
                    }
                }
                // This path uses the item's own speaking flag instead of querying
                // TextSpeechManager.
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
