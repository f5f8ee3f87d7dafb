/*
 * A BaseFragmentNew subclass whose lifecycle hooks all have empty bodies; it also declares two
 * empty nested interfaces for item click and re-click callbacks.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dralenix.android.xinmeng.base.BaseFragmentNew;

public class BottomTabFragment extends BaseFragmentNew {

    @Override
    protected int initLayout() {
        // Zero is returned in place of a real layout resource id.
        return 0;
    }

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    protected void initListener() {

    }

    public interface OnItemClickListener {

    }

    public interface OnItemReClickListener {

    }
}
