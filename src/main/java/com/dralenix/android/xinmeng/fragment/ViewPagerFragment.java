/*
 * Shows a list of columns as a row of scrolling tab titles over a ViewPager2 that has one page per
 * column. The titles and the pager are kept in step by hand: the page-change callback passes
 * scroll and selection on to the indicator and records columnSelectIndex, and a title tap moves
 * the pager. refreshData and onBackPressed use columnSelectIndex to reach the page in view. The
 * titles are rebuilt when a skin event arrives.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.ColumnManageActivity;
import com.dralenix.android.xinmeng.adapter.ViewPagerAdapter;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.utils.AdaptScreenUtils;
import com.dralenix.android.xinmeng.view.ScaleTransitionPagerTitleView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** Columns as tabs over a pager of their lists; a tapped tab that is already shown refreshes. */
public class ViewPagerFragment extends BaseFragmentNew {
    public static final String ARGS_COLUMN_LIST = "args_column_list";
    private List<UserColumnEntity> mColumnList;
    private MagicIndicator mIndicator;
    private ViewPager2 mViewpager;
    private ViewPagerAdapter mAdapter;
    /**
     * The index of the page in view, updated by onPageSelected. It starts at the first page.
     */
    private int columnSelectIndex = 0;

    public static ViewPagerFragment newInstance(List<UserColumnEntity> columnList) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle needs a Serializable, and the List passed in
        // might not be one.
        args.putSerializable(ARGS_COLUMN_LIST, new ArrayList<>(columnList));
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initArgs(Bundle bundle) {
        // The cast holds because the bundle carries the ArrayList written by newInstance.
        mColumnList = (List<UserColumnEntity>) bundle.getSerializable(ARGS_COLUMN_LIST);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_view_pager;
    }

    @Override
    protected void initView(View view) {
        mViewpager = view.findViewById(R.id.viewpager);
        mIndicator = view.findViewById(R.id.indicator);
        mAdapter = new ViewPagerAdapter(this);
        mViewpager.setAdapter(mAdapter);
        // The pages come from the same list as the titles, so title index and page index match.
        mAdapter.setData(mColumnList);
        // The skin string must parse as a colour, or parseColor throws. It is read once here and
        // used for both the selected title colour and the indicator line.
        int skin = Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin());
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the row scrolls, instead of all
        // titles sharing the width evenly.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter titles = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mColumnList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mColumnList.get(index).getName());
                // 10 dp on each side, in pixels. For example, at a density of 2.0 this gives 20
                // px.
                int padding = AdaptScreenUtils.dip2px(10);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setTextSize(16f);
                titleView.setNormalColor(SkinCompatResources.getColor(context, R.color.mycontenttextcolor_skin));
                titleView.setSelectedColor(skin);
                titleView.setOnClickListener(v -> {
                    // A tap on the tab already in view refreshes that page. The setCurrentItem
                    // call that follows then leaves the pager where it is.
                    if (index == columnSelectIndex) {
                        refreshData();
                    }
                    // false makes the pager jump without a smooth scroll, so the pages in between
                    // are not passed through.
                    mViewpager.setCurrentItem(index, false);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title's content, not the whole title view.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4f);
                indicator.setColors(skin);
                return indicator;
            }
        };
        commonNavigator.setAdapter(titles);
        mIndicator.setNavigator(commonNavigator);
        // The titles are made again in the colours of a new skin.
        LiveEventBus.get("apply_skin", String.class).observe(this, s -> titles.notifyDataSetChanged());
        // Styles 1 and 5 show the user's top-level columns as these tabs, which the user manages.
        int style = GlobalConfig.getAppStyle().getValue().getStyle();
        View manage = view.findViewById(R.id.iv_column_manage);
        manage.setVisibility(style == 1 || style == 5 ? View.VISIBLE : View.GONE);
        manage.setOnClickListener(v -> startActivity(new Intent(context, ColumnManageActivity.class)));
    }

    @Override
    protected void initData(Context context) {
    }

    @Override
    protected void initListener() {
        // The indicator is not attached to the pager, so all three pager events are passed on to
        // it here.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the indicator is told, so the tap check, refreshData and
                // onBackPressed always see the page in view.
                columnSelectIndex = position;
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void refreshData() {
        // If getItem gives null for the current index, nothing is refreshed.
        BaseFragmentNew fragment = mAdapter.getItem(columnSelectIndex);
        if (fragment != null) {
            fragment.refreshData();
        }
    }

    @Override
    public boolean onBackPressed() {
        BaseFragmentNew fragment = mAdapter.getItem(columnSelectIndex);
        // Returns false when there is no page fragment or the page does not handle back, leaving
        // the back press to the caller.
        return fragment != null && fragment.onBackPressed();
    }
}
