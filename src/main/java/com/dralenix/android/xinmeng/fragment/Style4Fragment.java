/*
 * Builds a home screen with a scrolling title indicator above a ViewPager2, one page per column in
 * GlobalConfig's column list. mColumnList is shared: the ViewPagerAdapter gets it through setData,
 * and the indicator adapter reads its size and names, so both are refreshed after each new list. A
 * page-change callback forwards scroll events to the indicator and records the selected index,
 * which refreshData and onBackPressed use to reach the current page's fragment. Tapping the title
 * of the page already shown refreshes that page, and "apply_skin" rebuilds the titles.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.SettingActivity;
import com.dralenix.android.xinmeng.adapter.ViewPagerAdapter;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.utils.AdaptScreenUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.view.ScaleTransitionPagerTitleView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 皮肤4主页
 *
 */
public class Style4Fragment extends BaseFragmentNew {

    private MagicIndicator mIndicator;
    private ViewPager2 mViewpager;
    private ViewPagerAdapter mAdapter;


    public static final String ARGS_COLUMN_LIST = "args_column_list";
    /**
     * One list object that is never reassigned, only cleared and refilled in initData.
     */
    private List<UserColumnEntity> mColumnList = new ArrayList<>();
    private ImageView mIvSetting;
    /**
     * Index of the shown page, set by onPageSelected; it starts at 0, the first page.
     */
    private int columnSelectIndex = 0;
    private CommonNavigatorAdapter indicatorAdapter;
    private ImageView ivMainLogo;

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_style4;
    }

    @Override
    protected void initListener() {
        // The indicator moves only through these forwarded calls, so each pager event is passed on
        // unchanged.
        mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                columnSelectIndex = position;
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                mIndicator.onPageScrollStateChanged(state);
            }
        });
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings icon opens SettingActivity.
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
    }

    @Override
    protected void initView(View view) {
        mIvSetting = view.findViewById(R.id.iv_setting);
        mViewpager = view.findViewById(R.id.viewpager);
        // The adapter is tied to this fragment and gets its columns later from initData.
        mAdapter = new ViewPagerAdapter(this);
        mViewpager.setAdapter(mAdapter);
        mIndicator = view.findViewById(R.id.indicator);
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        ivMainLogo = view.findViewById(R.id.main_logo);
        // The logo address goes through StringUtil.getHttpStr before Glide loads it.
        String mainLogo = StringUtil.getHttpStr("//cdn.example/hmcp/2021/10-22/b71727cb-5d74-4f8d-875a-26320db4a241.png");

        Glide.with(this).load(mainLogo).into(ivMainLogo);
        // Read once here and captured by the indicator adapter for the selected title colour and
        // the line colour; it must be a string Color.parseColor accepts.
        String color = GlobalConfig.getAppStyle().getValue().getSkin();
        ImageView ivAction = view.findViewById(R.id.ivAction);
        String settingIcon = GlobalConfig.getAppStyle().getValue().getSettingIcon();
        Glide.with(this).load(settingIcon).into(ivAction);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the bar scrolls, instead of the
        // width being split evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero titles.
                return mColumnList == null ? 0 : mColumnList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mColumnList.get(index).getName());

                // 10 dp of horizontal padding, converted to pixels for the current screen.
                int padding = AdaptScreenUtils.dip2px(10);
                //padding
                simplePagerTitleView.setPadding(padding, 0, padding, 0);

                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setNormalColor(SkinCompatResources.getColor(context, R.color.mycontenttextcolor_skin));
                simplePagerTitleView.setSelectedColor(Color.parseColor(color));
                simplePagerTitleView.setOnClickListener(v -> {
                    // 当再次点击选项卡时, 刷新页面
                    if (index == columnSelectIndex) {
                        // The adapter may return null when that page's fragment does not exist
                        // yet.
                        BaseFragmentNew fragment = mAdapter.getItem(index);
                        if (fragment != null)
                            fragment.refreshData();
                    }
                    // Jumps without a scroll animation.
                    mViewpager.setCurrentItem(index, false);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
//设置横线indicator
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text, 4 pixels high, in
                // the skin colour.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4f);
                indicator.setColors(Color.parseColor(color));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void initData(Context context) {
        GlobalConfig.getTabColumnList().observe(this, userColumnEntities -> {
            // Each emission replaces the columns in the list already held, which the adapter and
            // indicator share.
            mColumnList.clear();
            mColumnList.addAll(userColumnEntities);
            mAdapter.setData(mColumnList);
            //设置缓存数
            ((RecyclerView) mViewpager.getChildAt(0)).setItemViewCacheSize(mColumnList.size() - 1);
            //刷新指示器
            indicatorAdapter.notifyDataSetChanged();
        });
        // The titles are made again in the colours of a new skin.
        LiveEventBus.get("apply_skin", String.class).observe(this, s -> indicatorAdapter.notifyDataSetChanged());
        // The style value must be non-null here.
        AppStyleEntity value = GlobalConfig.getAppStyle().getValue();
        // The icon loads into the settings button, not into the ivAction image set up in initView.
        Glide.with(this).load(StringUtil.getHttpStr(value.getInterestingIcon())).into(mIvSetting);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // After the base refresh, the shown page's fragment, if one exists, is refreshed too.
        BaseFragmentNew fragment = mAdapter.getItem(columnSelectIndex);
        if (fragment != null)
            fragment.refreshData();
    }

    @Override
    public boolean onBackPressed() {
        // Back presses go to the shown page's fragment; with none the press is not consumed.
        BaseFragmentNew fragment = mAdapter.getItem(columnSelectIndex);
        if (fragment != null) {
            return fragment.onBackPressed();
        }
        return false;
    }

    public static Style4Fragment newInstance(AppStyleEntity appStyle) {
        Bundle args = new Bundle();
        args.putSerializable("style", appStyle);
        Style4Fragment fragment = new Style4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // The indicator is set as the title bar, so it sits clear of the status bar.
        ImmersionBar.with(this)
                .titleBar(mIndicator)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
