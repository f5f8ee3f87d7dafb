/*
 * Shows a web page inside an H5Fragment, with the URL taken from the launch arguments under
 * ARGS_URL. initView tints the title bar with the skin colour from GlobalConfig and puts the
 * fragment into the container. initListener and initStatusBarView both read mTitleBar, so they
 * rely on initView having run first. The title bar's left button steps back through the page
 * history and closes the activity only when no history is left.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.fragment.H5Fragment;
import com.dralenix.android.xinmeng.view.TitleBar;

public class WebViewActivity extends BaseActivityNew {
    public static final String ARGS_URL = "args_url";

    private TitleBar mTitleBar;
    private H5Fragment h5Fragment;
    private String mUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // getString gives null when the key is absent, and that null is passed on as the
        // fragment's link.
        mUrl = bundle.getString(ARGS_URL);
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        AppStyleEntity appStyleEntity = GlobalConfig.getAppStyle().getValue();
        // Color.parseColor throws IllegalArgumentException when the skin value is not a colour
        // string it understands.
        mTitleBar.setCenterTextColor(Color.parseColor(appStyleEntity.getSkin()));

        // The fragment only needs a link, so a bare UserColumnEntity carries the URL into
        // H5Fragment.newInstance.
        UserColumnEntity userColumnEntity = new UserColumnEntity();
        userColumnEntity.setLinkUrl(mUrl);
        h5Fragment = H5Fragment.newInstance(userColumnEntity);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, h5Fragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网页无法后退时关闭页面
                if (!h5Fragment.goBack()) {
                    finish();
                }
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }
}
