/*
 * Builds the bar in code by inflating its layout into itself. Taps on the write-comment field, the
 * comment-count area, the collect icon and the share icon become key codes for a single
 * OnKeyClickListener. The detail screen pushes the collect state and the comment count back
 * through the DetailToolInterface setters.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.magicasakura.widgets.TintLinearLayout;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.delegate.DetailToolInterface;
import com.dralenix.android.xinmeng.delegate.OnKeyClickListener;
import com.dralenix.android.xinmeng.utils.DisplayUtils;

/** The article's bottom bar: comment box, comment count, collect and share. */
public class DetailBottomBar extends TintLinearLayout implements DetailToolInterface {
    private final TextView tvCommentNum;
    private final ImageView ivCollect;
    private OnKeyClickListener mOnKeyClickListener;

    public DetailBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(4), DisplayUtils.dp2px(6), DisplayUtils.dp2px(4));
        setBackgroundResource(R.color.d_ffffff_n_1e1e1e);
        // Attaching to this layout puts the inflated children directly inside the bar, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_detail_bottom_bar, this);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        ivCollect = findViewById(R.id.iv_collect);
        findViewById(R.id.tv_write_comment).setOnClickListener(v -> click(OnKeyClickListener.CODE_COMMENT));
        findViewById(R.id.fl_comment).setOnClickListener(v -> click(OnKeyClickListener.CODE_COMMENT_LIST));
        ivCollect.setOnClickListener(v -> click(OnKeyClickListener.CODE_COLLECT));
        findViewById(R.id.iv_share).setOnClickListener(v -> click(OnKeyClickListener.CODE_SHARE));
    }

    /**
     * Taps made before a listener is set are dropped.
     */
    private void click(int code) {
        if (mOnKeyClickListener != null) {
            mOnKeyClickListener.onClick(code);
        }
    }

    @Override
    public void setOnClickListener(OnKeyClickListener clickListener) {
        mOnKeyClickListener = clickListener;
    }

    @Override
    public void setCollectStatue(boolean isCollect) {
        ivCollect.setImageResource(isCollect ? R.mipmap.icon_collect_detail : R.mipmap.icon_uncollect_dialog);
    }

    @Override
    public void setCommentNum(int num) {
        // A count of zero or less shows no number at all, rather than "0".
        tvCommentNum.setText(num > 0 ? String.valueOf(num) : "");
    }

    @Override
    public void setLikeNum(int num) {
        // Likes are shown under the article, not in the bar.
    }
}
