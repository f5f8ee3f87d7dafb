/*
 * Builds the main screen inside a DrawerLayout, choosing header and content from the style number
 * in its "style" argument. initArgs must run before initView, which reads appStyleEntity and
 * stores headerStyle; initData and initImmersionBar then branch on that headerStyle. For styles 5
 * and 6, initData fetches hot search words and startHotWordPolling fills the ViewFlipper with
 * them, setting isVfCanLoop, which onHiddenChanged reads later. A back press closes the drawer
 * first and otherwise goes to the child fragment in the content container.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.SearchActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.api.service.SearchNewsService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.utils.ScreenUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.view.TitleBar;

import java.util.List;

/**
 * This fragment hosts the main content plus a right-hand drawer holding SettingFragment. Styles
 * 1/2 show the TitleBar, and 5/6 show llHeader with a hot-word flipper. Styles 1/5 show a
 * ViewPagerFragment, and 2/6 show Style3Fragment.
 */
public class DrawerLayoutFragment extends BaseFragmentNew {
    private DrawerLayout mDrawerLayout;
    private AppStyleEntity appStyleEntity;
    private TitleBar mTitleBar;
    /**
     * Starts at 1 but is overwritten in initView with the entity's style before any other method
     * branches on it.
     */
    private int headerStyle = 1;
    private LinearLayout llSearch;
    private ImageView ivAction;
    private ViewFlipper vfSearch;
    private LinearLayout llHeader;
    private ImageView ivMainLogo;
    /**
     * True only when more than one hot word was loaded, so onHiddenChanged never restarts flipping
     * for a single word.
     */
    private boolean isVfCanLoop = false;

    @Override
    protected int initLayout() {
        return R.layout.fragment_drawerlayout;
    }

    /**
     * Listeners for both header variants are set in every style, so the layout must contain the
     * title bar, ivAction and llSearch even when their header is hidden.
     */
    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });
    }

    @Override
    protected void initView(View view) {
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        llSearch = view.findViewById(R.id.ll_search);
        vfSearch = view.findViewById(R.id.vf_search);
        llHeader = view.findViewById(R.id.ll_header);
        ivAction = view.findViewById(R.id.ivAction);
        ivMainLogo = view.findViewById(R.id.main_logo);
        // Needs appStyleEntity from initArgs, since a null entity would throw here.
        headerStyle = appStyleEntity.getStyle();

        mTitleBar = view.findViewById(R.id.title_bar);
        // Any style other than 1, 2, 5 or 6 leaves both headers at the visibility the layout gives
        // them.
        switch (headerStyle) {
            case 1:
            case 2:
                mTitleBar.setVisibility(View.VISIBLE);
                mTitleBar.setLeftImageUrl(appStyleEntity.getSearchIcon());
                mTitleBar.setRightImageUrl(appStyleEntity.getSettingIcon());
                mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));

                String url = "//image.chinanews.com/hmcp/2021/10-22/b71727cb-5d74-4f8d-875a-26320db4a241.png";
                // The logo path has no scheme, so it goes through StringUtil.getHttpStr before it
                // is loaded.
                url = StringUtil.getHttpStr(url);
                mTitleBar.setCenterImageUrl(url);
                llHeader.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                mTitleBar.setVisibility(View.GONE);
                llHeader.setVisibility(View.VISIBLE);
                String urls = "//image.chinanews.com/hmcp/2021/10-22/b71727cb-5d74-4f8d-875a-26320db4a241.png";
                urls = StringUtil.getHttpStr(urls);
                // The logo is loaded as a Bitmap into a custom target and set on ivMainLogo by
                // hand, not through Glide's ImageView target.
                Glide.with(this).asBitmap().load(urls).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivMainLogo.setImageBitmap(resource);
                    }
                });
                Glide.with(this).load(appStyleEntity.getSettingIcon()).into(ivAction);

                String searchColor = appStyleEntity.getSearchColor();
                ImageView ivSearch = view.findViewById(R.id.iv_search);
                // A null or unparsable searchColor throws inside this block and is swallowed,
                // leaving the icon and text in their default colors.
                try {
                    int color = Color.parseColor(searchColor);
                    ivSearch.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    TextView cetSearch = view.findViewById(R.id.cet_search);
                    cetSearch.setTextColor(color);
                }catch (Exception e){

                }
                // The color filter belongs to the ImageView, so it still tints this drawable when
                // the image is set after it.
                ivSearch.setImageResource(R.mipmap.search_nav_style2);
                break;
        }

        View top_bg = view.findViewById(R.id.top_bg);
        // This parse is not guarded, so an unparsable skin color throws here and ends the rest of
        // initView.
        top_bg.setBackgroundColor(Color.parseColor(appStyleEntity.getSkin()));
        ImageView iv_top_bg = view.findViewById(R.id.iv_top_bg);
        Glide.with(iv_top_bg).load(StringUtil.getHttpStr(appStyleEntity.getTopBackground())).into(iv_top_bg);

        switch (headerStyle) {
            case 1:
            case 5:
                MutableLiveData<List<UserColumnEntity>> mColumnLiveData = GlobalConfig.getTabColumnList();
                // With this fragment as lifecycle owner, every new column list builds a fresh
                // ViewPagerFragment, and replace swaps out the old one rather than stacking
                // pagers.
                mColumnLiveData.observe(this, new Observer<List<UserColumnEntity>>() {
                    @Override
                    public void onChanged(List<UserColumnEntity> columnEntities) {
                        ViewPagerFragment pagerFragment = ViewPagerFragment.newInstance(columnEntities);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container_view, pagerFragment)
                                .commit();

                    }
                });
                break;
            case 2:
            case 6:
                Style3Fragment style3Fragment = Style3Fragment.newInstance(appStyleEntity);
                // Added once, since its content does not depend on live data; styles 3 and 4 leave
                // this container empty.
                getChildFragmentManager().beginTransaction().add(R.id.fragment_container_view, style3Fragment).commit();
                break;
        }


        FragmentContainerView drawerView = view.findViewById(R.id.fragment_container_drawer);

        // drawer takes three quarters of the screen width
        ViewGroup.LayoutParams layoutParams = drawerView.getLayoutParams();
        // Integer division comes first, so a width of 1081 gives 1081 / 4 = 270, times 3 = 810,
        // rounding down.
        layoutParams.width = ScreenUtils.getScreenWidth() / 4 * 3;

        SettingFragment settingFragment = SettingFragment.newInstance(false);
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container_drawer, settingFragment).commit();
    }

    @Override
    protected void initData(Context context) {
        // Only the styles that show llHeader have a ViewFlipper to fill, and this check relies on
        // headerStyle already being set by initView.
        if (headerStyle == 5 || headerStyle == 6) {
            SearchNewsService searchNewsService = new SearchNewsService(this.context);
            searchNewsService.getHotSearch(new HttpCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    // Old children are cleared before new ones are added, so a repeated success
                    // does not duplicate words.
                    vfSearch.removeAllViews();
                    // A null or empty list falls back to the static search box, the same as
                    // onError does.
                    if (data != null && data.size() > 0) {
                        llSearch.setVisibility(View.GONE);
                        vfSearch.setVisibility(View.VISIBLE);
                        startHotWordPolling(data);
                    } else {
                        vfSearch.setVisibility(View.GONE);
                        llSearch.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String message) {
                    vfSearch.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    vfSearch.removeAllViews();
                }
            });
        }
    }

    private void startHotWordPolling(List<String> data) {
        // With one word there is nothing to flip, so flipping is stopped and that single child
        // stays shown.
        isVfCanLoop = data.size() > 1;
        if (isVfCanLoop) {
            vfSearch.startFlipping();
        } else {
            vfSearch.stopFlipping();
        }

        for (final String s : data) {
            // The item layout's root must be a LinearLayout for this cast, and it is inflated with
            // no parent before being added to the flipper.
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_word_flipper, null);

            String searchColor = appStyleEntity.getSearchColor();
            ImageView ivSearch = view.findViewById(R.id.iv_search);
            TextView cetSearch = view.findViewById(R.id.cet_search);
            // Each word is given the same searchColor tint as the static search box, with the same
            // silent fallback when the color cannot be parsed.
            try {
                int color = Color.parseColor(searchColor);
                ivSearch.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                cetSearch.setTextColor(color);
            }catch (Exception e){

            }
            ivSearch.setImageResource(R.mipmap.search_nav_style2);

            cetSearch.setText(s);
            // Each listener captures its own word s, so tapping an item opens SearchActivity with
            // that word under the "searchword" extra.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("searchword", s);
                getActivity().startActivity(intent);
            });
            vfSearch.addView(view);
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // The key "style" must match the one newInstance writes.
        appStyleEntity = (AppStyleEntity) bundle.get("style");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Flipping resumes only when the fragment becomes visible and has more than one word, and
        // it stops whenever the fragment is hidden.
        if (!hidden && isVfCanLoop) {
            vfSearch.startFlipping();
        } else {
            vfSearch.stopFlipping();
        }
    }

    public static DrawerLayoutFragment newInstance(AppStyleEntity appStyleEntity) {
        Bundle bundle = new Bundle();
        // The entity is stored as a Serializable, so AppStyleEntity must be serializable, and
        // initArgs reads it back under the same key.
        bundle.putSerializable("style", appStyleEntity);
        DrawerLayoutFragment fragment = new DrawerLayoutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer takes the back press and returns true before the content gets a chance.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return true;
        }
        // The content is the ViewPagerFragment or the Style3Fragment placed in initView; if the
        // container is empty or holds some other type, false is returned and the caller handles
        // back.
        Fragment fragmentById = getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        if (fragmentById instanceof BaseFragmentNew) {
            return ((BaseFragmentNew) fragmentById).onBackPressed();
        }
        return false;
    }


    @Override
    public void initImmersionBar() {
        // The visible header is passed to ImmersionBar as the title bar, and styles other than 1,
        // 2, 5 and 6 set up no bar here.
        switch (headerStyle) {
            case 1:
            case 2:
                ImmersionBar.with(this).titleBar(mTitleBar).init();
                break;
            case 5:
            case 6:

                ImmersionBar.with(this).titleBar(llHeader).init();
                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
