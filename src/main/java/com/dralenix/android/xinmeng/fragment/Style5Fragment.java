/*
 * Shows the layout for skin five. Every setup hook is empty, so it adds no arguments, listeners,
 * views or data beyond what the base class does with that layout.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;

/**
 * 皮肤5主页
 *
 */
public class Style5Fragment extends BaseFragmentNew {

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_style5;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Context context) {

    }

}
