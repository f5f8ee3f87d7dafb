package com.dralenix.android.xinmeng.view.tdialog.listener;

import com.dralenix.android.xinmeng.view.tdialog.base.BindViewHolder;

/** Fills the dialog's views once its layout is inflated. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
