package com.dralenix.android.xinmeng.delegate;

/** A tap on one of the article tools, told by its code. */
public interface OnKeyClickListener {
    int CODE_COMMENT = 1;
    int CODE_COMMENT_LIST = 2;
    int CODE_SHARE = 3;
    /** ShareDialog's collect row. */
    int CODE_COLLECT = 4;
    /** ShareDialog's font size row. */
    int CODE_FONT = 6;

    void onClick(int code);
}
