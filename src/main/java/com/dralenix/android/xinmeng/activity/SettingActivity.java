/*
 * Shows the settings screen: a title bar titled "设置" in the app's skin color, whose left button
 * closes the activity, above a SettingFragment placed in the layout's fragment container.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.fragment.SettingFragment;
import com.dralenix.android.xinmeng.view.TitleBar;

public class SettingActivity extends BaseActivityNew {
    private TitleBar mTitleBar;
    private FragmentContainerView mFragmentContainerView;

    @Override
    protected void initView() {
        mFragmentContainerView = findViewById(R.id.fragment_container_main);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setCenterText("设置");
        // Color.parseColor throws IllegalArgumentException when the skin string is not a color it
        // can parse.
        mTitleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The fragment replaces any restored one in fragment_container_main each time initData runs.
        SettingFragment settingFragment = SettingFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_main, settingFragment).commit();
    }

    @Override
    protected int initLayout() {
        // The layout is shared; it must supply title_bar and fragment_container_main, which
        // initView and initData look up.
        return R.layout.activity_news_more;
    }

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    public View initStatusBarView() {
        // Returns the title bar, which is null until initView has bound it.
        return mTitleBar;
    }
}
