package com.dralenix.android.xinmeng.view.tdialog.listener;

import android.view.View;

import com.dralenix.android.xinmeng.view.tdialog.TDialog;
import com.dralenix.android.xinmeng.view.tdialog.base.BindViewHolder;

/** A tap on one of the views named with TDialog.Builder.addOnClickListener. */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
