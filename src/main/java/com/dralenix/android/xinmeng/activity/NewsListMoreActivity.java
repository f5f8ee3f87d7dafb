/*
 * Shows the full news list for one column, whose id and title arrive in the start bundle. The
 * title goes on the title bar in the current skin colour. The list is a NewsListFragment built
 * from a column entity that carries only the id. initView and initData depend on initArgs having
 * already filled mTitle and mId.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.fragment.NewsListFragment;
import com.dralenix.android.xinmeng.view.TitleBar;

public class NewsListMoreActivity extends BaseActivityNew {
    private FragmentContainerView mFragmentContainerView;
    private TitleBar mTitleBar;
    private String mId;
    private String mTitle;

    @Override
    protected void initArgs(Bundle bundle) {
        // A missing key gives null here, and the fragment then receives a column with a null id.
        mId = bundle.getString("id");
        mTitle = bundle.getString("title");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_news_more;
    }

    @Override
    protected void initView() {
        mFragmentContainerView = findViewById(R.id.fragment_container_main);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setCenterText(mTitle);
        // Requires the style LiveData to already hold a value; if it holds none, getValue() is
        // null and this line throws.
        mTitleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the id is set; every other field of the entity keeps its default.
        UserColumnEntity userColumnEntity = new UserColumnEntity();
        userColumnEntity.setId(mId);
        NewsListFragment fragment = NewsListFragment.newInstance(userColumnEntity);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_main, fragment).commit();
    }

    @Override
    public View initStatusBarView() {
        // The title bar is returned so the base activity can place it against the status bar.
        return mTitleBar;
    }
}
