/*
 * Builds a bottom-tab home screen whose tabs and navigation graph are created at runtime from the
 * column list held in GlobalConfig. initView finds the views, takes the NavController from the
 * child NavHostFragment and registers a FixFragmentNavigator, which creates every destination
 * added later. initData then observes the column list, the app style and the "apply_skin" event.
 * Each column list rebuilds the menu and the graph: menu item id, menu order and destination id
 * are all index + 1, so a selected item navigates straight to its tab. Reselecting a tab and
 * pressing back both find the child fragment whose tag contains the current destination's label
 * and pass the call to it.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.utils.DrawableUtils;
import com.dralenix.android.xinmeng.utils.FixFragmentNavigator;
import com.dralenix.android.xinmeng.utils.ImageUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 皮肤三主页
 *
 */
public class Style3Fragment extends BaseFragmentNew {

    private BottomNavigationView mBottomNavigationView;
    private NavController mNavController;
    private NavHostFragment mNavHostFragment;
    /**
     * Created once in initView and filled by initBottomTabView; setGraph then hands it to the
     * controller.
     */
    private NavGraph mNavGraph;
    private ImageView ivNav;
    /**
     * Registered with the controller's navigator provider, and every tab destination is created
     * from it, so the tab fragments go into the nav host's container.
     */
    private FixFragmentNavigator mFragmentNavigator;

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_style2;
    }

    /**
     * Uses fields set in initView, so it must run after initView.
     */
    @Override
    protected void initListener() {
        //底部点击
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // The item id equals the destination id (index + 1), so this opens the destination
            // built for that column.
            mNavController.navigate(item.getItemId());
            // Returning true lets the view mark the tapped item as selected.
            return true;
        });
        //二次点击刷新页面
        mBottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                // The label is the column name set in initBottomTabView; String.valueOf turns a
                // null label into the text "null".
                String label = String.valueOf(mNavController.getCurrentDestination().getLabel());
                List<Fragment> list = mNavHostFragment.getChildFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    // Every child whose tag contains the label is refreshed, not only the first
                    // match; each child is assumed to be a BaseFragmentNew.
                    if (fragment.getTag().contains(label)) {

                        ((BaseFragmentNew) fragment).refreshData();


                    }
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        ivNav = view.findViewById(R.id.iv_nav);
        mBottomNavigationView = view.findViewById(R.id.bottom_navigation_view);
        mBottomNavigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        // A null tint keeps the icons' own colours, which the selector drawables from
        // createTabIcon need.
        mBottomNavigationView.setItemIconTintList(null);
        // The style value must be non-null, and its skin string must be one Color.parseColor
        // accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
        String color = GlobalConfig.getAppStyle().getValue().getSkin();
        mBottomNavigationView.setItemTextColor(DrawableUtils.createColorStateList(Color.parseColor(color), getResources().getColor(R.color.d_999999_n_878787)));

        mNavHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        mNavController = mNavHostFragment.getNavController();
        //注册自定义的Fragment导航器
        mFragmentNavigator = new FixFragmentNavigator(context, mNavHostFragment.getChildFragmentManager(), mNavHostFragment.getId());
        NavigatorProvider navigatorProvider = mNavController.getNavigatorProvider();
        navigatorProvider.addNavigator(mFragmentNavigator);
        // Starts empty; destinations are added per column in initBottomTabView.
        mNavGraph = new NavGraph(new NavGraphNavigator(navigatorProvider));


    }

    @Override
    protected void initData(Context context) {
        // Every emission of the column list rebuilds the tabs and the graph.
        GlobalConfig.getTabColumnList().observe(this, userColumnEntities -> {
            initBottomTabView(userColumnEntities);
        });

        GlobalConfig.getAppStyle().observe(this, appStyleEntity -> {
            if (appStyleEntity != null) {
                // Night mode uses the bundled night background; day mode loads the style's bottom
                // background URL and falls back to the bundled image if loading fails.
                if (SkinCompatManager.getInstance().isInNightMode()) {
                    ivNav.setImageDrawable(getResources().getDrawable(R.mipmap.night_tab_bottom_bg));
                } else {
                    Glide.with(ivNav).load(StringUtil.getHttpStr(appStyleEntity.getBottomBackground())).error(R.mipmap.tab_bottom_bg).into(ivNav);
                }
            }
        });

        LiveEventBus.get("apply_skin", String.class).observe(this, s -> {
            // Unlike the style observer above, this handler does not check for null, so the style
            // value must be set before a skin is applied.
            AppStyleEntity appStyleEntity = GlobalConfig.getAppStyle().getValue();
            //设置底部栏背景
            if (SkinCompatManager.getInstance().isInNightMode()) {
                ivNav.setImageDrawable(getResources().getDrawable(R.mipmap.night_tab_bottom_bg));
            } else {
                Glide.with(ivNav).load(StringUtil.getHttpStr(appStyleEntity.getBottomBackground())).error(R.mipmap.tab_bottom_bg).into(ivNav);
            }
            // The grey is resolved through SkinCompatResources so it follows the skin just
            // applied.
            mBottomNavigationView.setItemTextColor(DrawableUtils.createColorStateList(Color.parseColor(appStyleEntity.getSkin()), SkinCompatResources.getColor(this.context, R.color.d_999999_n_878787)));
        });
    }

    /**
     * Rebuilds the menu items and graph destinations from the column list, then sets the graph on
     * the controller.
     */
    private void initBottomTabView(List<UserColumnEntity> columnInfoList) {
        final Menu menu = mBottomNavigationView.getMenu();
        // A new column list replaces the tabs of the last one.
        menu.clear();

        // With three columns, items and destinations get ids 1, 2 and 3, menu order 1, 2 and 3,
        // and destination 1 becomes the start.
        for (int i = 0; i < columnInfoList.size(); i++) {
            UserColumnEntity columnInfo = columnInfoList.get(i);

            //创建选项卡
            menu.add(Menu.NONE, i + 1, i + 1, columnInfo.getName());
            //带选中效果图标
            final int itemId = i + 1;
            // Icons arrive later on the main thread and are set on the item with the captured id.
            // A failed load goes to the empty error consumer, so that item stays without an icon.
            createTabIcon(columnInfo.getColumnIcon(), columnInfo.getColumnSelectIcon(), new Consumer<Drawable>() {
                @Override
                public void accept(Drawable drawable) throws Exception {
                    menu.findItem(itemId).setIcon(drawable);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

            //配置导航
            FragmentNavigator.Destination destination = mFragmentNavigator.createDestination();
            destination.setId(i + 1);

            // The checks run in order: aggregation type 1 opens H5, then a column with children
            // opens the pager, then the name "设置" opens settings, and any other column opens the
            // news list. A type-1 column with children still opens H5.
            if (columnInfo.getAggregationType() == 1) {//频道类型是H5
                destination.setClassName(H5Fragment.class.getCanonicalName());
                // The column entity is passed as the argument's default value, so the fragment
                // receives it without any navigate arguments.
                destination.addArgument("args_column_info",
                        new NavArgument.Builder().setDefaultValue(columnInfo).setIsNullable(false).build());

            } else if (columnInfo.getChildrenColumnList() != null && columnInfo.getChildrenColumnList().size() > 0) {//频道类型是频道不是新闻
                destination.setClassName(ViewPagerFragment.class.getCanonicalName());
                destination.addArgument("args_column_list",
                        new NavArgument.Builder().setDefaultValue(columnInfo.getChildrenColumnList())
                                .setIsNullable(false).build());
            } else if (columnInfo.getName().equals("设置")) {
                destination.setClassName(SettingFragment.class.getCanonicalName());
                destination.addArgument("args_is_tab",
                        new NavArgument.Builder().setDefaultValue(true).setIsNullable(false).build());
            } else {
                destination.setClassName(NewsListFragment.class.getCanonicalName());
                destination.addArgument("args_column_info",
                        new NavArgument.Builder().setDefaultValue(columnInfo)
                                .setIsNullable(false).build());
            }
            // The reselect and back-press handlers compare this label with child fragment tags.
            destination.setLabel(columnInfo.getName());
            mNavGraph.addDestination(destination);
        }

        //设置首页
        mNavGraph.setStartDestination(1);
        // Called after all destinations are added, so the controller gets the complete graph.
        mNavController.setGraph(mNavGraph);
    }

    /**
     * Stores the style under "style"; the shown methods do not read it back.
     */
    public static Style3Fragment newInstance(AppStyleEntity appStyle) {
        Bundle args = new Bundle();
        args.putSerializable("style", appStyle);
        Style3Fragment fragment = new Style3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the normal and selected icons one after the other as blocking 100 by 100 Glide
     * requests on an IO thread, combines them into a pressed selector, and delivers it or the
     * error on the main thread.
     */
    private void createTabIcon(String iconUrl, String selectorUrl, Consumer<Drawable> onNext, Consumer<Throwable> onError) {
        Observable.create(new ObservableOnSubscribe<Drawable>() {
            @Override
            public void subscribe(ObservableEmitter<Drawable> emitter) throws Exception {

                //默认图标
                Drawable drawableDefault = Glide.with(Utils.getApp())
                        .asDrawable()
                        .load(StringUtil.getHttpStr(iconUrl))
                        .submit(100, 100)
                        .get();


                //选择中图标
                Drawable drawableActivated = Glide.with(Utils.getApp())
                        .asDrawable()
                        .load(StringUtil.getHttpStr(selectorUrl))
                        .submit(100, 100)
                        .get();


                //选择器图标
                Drawable drawablePressedSelector = ImageUtils.generatePressedSelector(drawableActivated, drawableDefault);

                // The selector is built with the selected image first and the normal image second.
                emitter.onNext(drawablePressedSelector);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    @Override
    public boolean onBackPressed() {
        // The first child whose tag contains the current label decides the result; with no match
        // the press is not consumed.
        String label = String.valueOf(mNavController.getCurrentDestination().getLabel());
        List<Fragment> list = mNavHostFragment.getChildFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment.getTag().contains(label)) {
                return ((BaseFragmentNew) fragment).onBackPressed();
            }
        }
        return false;
    }
}
