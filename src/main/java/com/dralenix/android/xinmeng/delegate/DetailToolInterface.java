package com.dralenix.android.xinmeng.delegate;

/** The article tools (bottom bar, share dialog): they report taps and show the article's state. */
public interface DetailToolInterface {
    void setOnClickListener(OnKeyClickListener clickListener);

    void setCollectStatue(boolean isCollect);

    void setCommentNum(int num);

    void setLikeNum(int num);
}
