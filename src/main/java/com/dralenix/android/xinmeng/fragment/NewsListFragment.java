/*
 * Shows one news column as a RecyclerView list with a skeleton placeholder, pull-to-refresh, paged
 * load-more and a header row of column labels, and it starts or releases inline videos as rows
 * scroll. Each hook relies on fields set by another: initArgs supplies mColumnEntity, initView
 * builds the list, adapter and skeleton, initListener wires them, and initData creates the service
 * and tries cached items before the network. Any first page that loads hides the skeleton,
 * rebuilds the label header and gives the header count to the item decoration before the list is
 * replaced. pageIndex holds the next page to fetch and is shared by every load path and the speech
 * callback.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.NewsListMoreActivity;
import com.dralenix.android.xinmeng.activity.WebViewActivity;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.api.service.GetNewsListService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.utils.AutoPlayUtils;
import com.dralenix.android.xinmeng.utils.DisplayUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.view.SpacesItemDecoration;

import java.util.List;

/**
 * 资讯列表界面
 */
public class NewsListFragment extends BaseFragmentNew {

    /**
     * 频道信息参数
     */
    public static final String ARGS_COLUMN_INFO = "args_column_info";

    private RecyclerView mRecyclerView;
    private NewsListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * 频道数据
     */
    private UserColumnEntity mColumnEntity;
    /**
     * 列表分页加载
     */
    private BaseLoadMoreModule mLoadMoreModule;
    /**
     * Next page to request. It is set to 2 after any successful page-1 load and goes up by one
     * after each non-empty load-more page, so it is 1 only before the first network page has
     * arrived.
     */
    private int pageIndex = 1;

    /**
     * 骨架布局
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Item悬浮间隔
     */
    private SpacesItemDecoration itemDecoration;
    /**
     * Created in initData, so every fetch method needs initData to have run first.
     */
    private GetNewsListService getNewsListService;

    /**
     * 用来控制一些不用显示悬浮线的数量
     */
    private int headerNoShowSize = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initListener() {
        // A pull always re-fetches page 1. initView keeps pulling disabled until a first page has
        // been shown.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });
        // The adapter's load-more module fires this at the end of the list, but initView turns it
        // off for lists shorter than one page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a player return null here, so the check below skips them.
                Jzvd videoPlayer = view.findViewById(R.id.videoplayer);
                // Only the detached row that holds the current player stops playback, and only
                // when that player is not full screen; the player then goes on playing
                // outside the list.
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visible range is handed over only when scrolling comes to rest, so this runs
                // once per scroll instead of on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //竖直方向有滚动
                if (dy != 0) {
                    // Horizontal-only events (dy of 0) are ignored. Any vertical move passes the
                    // current visible range and the 0.2f value to the release call.
                    AutoPlayUtils.onScrollReleaseAllVideos(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_logo_speak) {
                    // The size check keeps subList from throwing on a stale position. With 20
                    // loaded items and a tap at position 5, items 5 to 19 (15 items) are read
                    // aloud, and the next page number and column id go with them.
                    if (adapter.getData().size() > position) {
                        TextSpeechManager.getInstance().startListSpeak(adapter.getData().subList(position, adapter.getData().size()), pageIndex, mColumnEntity.getId());
                    }
                }
            }
        });
    }

    /**
     * Assigned in initView and read by the scroll listener for the visible range.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * 上拉加载更多数据
     */
    private void loadMoreData() {
        // The current list is passed along with the page number. An empty page ends paging. A full
        // page is appended and advances pageIndex, for example from 2 to 3. On failure pageIndex
        // stays put, so a retry asks for the same page again.
        getNewsListService.getNewsList(pageIndex, mColumnEntity.getId(), mAdapter.getData(), new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                if (data.size() == 0) {
                    //没加载到新的数据，显示 没有更多数据 view
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.addData(data);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    pageIndex++;
                }
            }

            @Override
            public void onError(String error) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData(RefreshLayout refreshLayout) {
        // A refresh asks for page 1 with null instead of the current list. The header count goes
        // to the decoration before the list is swapped. Because page 1 is now on screen, the next
        // load-more asks for page 2. On error the old list stays and only the refresh animation
        // ends as failed.
        getNewsListService.getNewsList(1, mColumnEntity.getId(), null, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                itemDecoration.setHeaderNoShowDivider(mAdapter.getHeaderLayoutCount());
                mAdapter.setNewInstance(data);//设置新的数据
                pageIndex = 2;
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "列表接口refreshData---------: " + error);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    protected void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRefreshLayout = root.findViewById(R.id.refreshLayout);
        mRefreshLayout.setDragRate(0.5f);
        // Paging is handled by the adapter's load-more module, not by this layout.
        mRefreshLayout.setEnableLoadMore(false);//关闭上拉加载
        // Pull-to-refresh is switched on in initData or initNetData once items are on screen.
        mRefreshLayout.setEnableRefresh(false);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        itemDecoration = new SpacesItemDecoration(context, 1);
        //设置列表布局item的分割线
        int listViewStyle = GlobalConfig.getListViewStyle();
        // Row gap by style: 0 gives 1dp, 1 gives 5dp, 2 and 3 give 10dp. Any other value keeps
        // whatever the decoration was built with.
        if (listViewStyle == 0) {
            //Item分割线间隔1dp
            itemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(1));
        } else if (listViewStyle == 1) {
            itemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(5));
        } else if (listViewStyle == 2) {
            itemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(10));
        } else if (listViewStyle == 3) {
            itemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(10));
        }
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new NewsListAdapter(this);
        mAdapter.setRecyclerView(mRecyclerView);
        mLoadMoreModule = mAdapter.getLoadMoreModule();
        // Without this, a first page that does not fill the screen would trigger a load-more right
        // away.
        mLoadMoreModule.setEnableLoadMoreIfNotFullPage(false);//不足一页不触发加载
        //骨架屏资源
        int layoutId = 0;
        // Styles 0 and 1 share one placeholder row. A style outside 0 to 3 leaves layoutId at 0.
        if (listViewStyle == 0 || listViewStyle == 1) {
            layoutId = R.layout.item_skeleton_news;
        } else if (listViewStyle == 2) {
            layoutId = R.layout.item_skeleton_news_style3;
        } else if (listViewStyle == 3) {
            layoutId = R.layout.item_skeleton_news_style4;
        }
        // Ten static placeholder rows stand in for the adapter until a load callback calls hide().
        // The empty and error views call show() again before a retry.
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(layoutId)
                .show();
    }

    /**
     * 初始化Header
     */
    private void initFlexBox() {
        // getLabelList() must not return null, since size() is called on it directly.
        List<UserColumnEntity> labelList = mColumnEntity.getLabelList();
        // A label row from an earlier load gives way to the new one.
        mAdapter.removeAllHeaderView();
        if (labelList.size() > 0) {
            headerNoShowSize = headerNoShowSize + 1;
            // Inflated without a parent, so each label gets explicit layout params below.
            HorizontalScrollView hScrollView = (HorizontalScrollView) LayoutInflater.from(context).inflate(R.layout.layout_lable_news_list, null, false);
            LinearLayout linearLayout = hScrollView.findViewById(R.id.linear);
            for (UserColumnEntity entity : labelList) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hot_search, null);
                textView.setText(entity.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A label with a link opens it in a web view. Any other label opens a list
                        // for that label's id, titled with its name.
                        if (!StringUtil.isEmpty(entity.getLinkUrl())) {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("args_url", entity.getLinkUrl());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, NewsListMoreActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("title", entity.getName());
                            startActivity(intent);
                        }
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so these gaps are not scaled by screen density.
                params.setMargins(10, 10, 10, 10);
                textView.setLayoutParams(params);
                linearLayout.addView(textView);
            }
            // The header is added only when there is at least one label. Otherwise the header
            // count handed to the decoration is 0.
            mAdapter.addHeaderView(hScrollView);
        }
    }

    @Override
    protected void initData(Context context) {
        // The service must exist before the cache call below and every later fetch.
        getNewsListService = new GetNewsListService(this.context);
        //首次进入先加载缓存，再请求网络
        getNewsListService.getCacheData(mColumnEntity.getId(), new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                // Reset before initFlexBox, which adds one when it builds a label row.
                headerNoShowSize = 0;
                if (data.size() > 0) {
                    // Cached items are shown first, and then autoRefresh runs the pull-to-refresh
                    // path, which replaces them with page 1 from the network and sets pageIndex to
                    // 2.
                    skeletonScreen.hide();
                    initFlexBox();
                    itemDecoration.setHeaderNoShowDivider(mAdapter.getHeaderLayoutCount());
                    mAdapter.setNewInstance(data);
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.autoRefresh();//自动刷新请求网络
                } else {
                    // An empty cache falls through to a full network load, the same as a cache
                    // error below.
                    initNetData();
                }
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "列表接口initData---------: " + error);
                initNetData();
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void initNetData() {
        // A full load always asks for page 1. On success the next page is 2.
        getNewsListService.getNewsList(1, mColumnEntity.getId(), null, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                // The skeleton is hidden on every outcome so the empty, error or real list can
                // show.
                skeletonScreen.hide();
                headerNoShowSize = 0;
                if (data.size() == 0) {
                    //数据为空
                    mAdapter.setEmptyView(getEmptyView());
                    // Clearing the list lets the empty view show. Tapping it reloads from cache
                    // first through initData.
                    mAdapter.setNewInstance(null);
                } else {
                    initFlexBox();
                    itemDecoration.setHeaderNoShowDivider(mAdapter.getHeaderLayoutCount());
                    mAdapter.setNewInstance(data);
                    mRefreshLayout.setEnableRefresh(true);
                    pageIndex = 2;
                }
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "列表接口initNetData---------: " + error);
                skeletonScreen.hide();
                // The error view also retries through initData, so a failed network load can still
                // recover from cache.
                mAdapter.setEmptyView(getErrorView());
                mAdapter.setNewInstance(null);
            }
        });
    }

    /**
     * Every fetch and the label header read this column, so the fragment must be created through
     * newInstance or given the same argument.
     */
    @Override
    protected void initArgs(Bundle bundle) {
        //获取当前Fragment的频道信息
        mColumnEntity = (UserColumnEntity) bundle.get(ARGS_COLUMN_INFO);
    }

    /**
     * Stores the column as a Serializable under ARGS_COLUMN_INFO, which initArgs reads back.
     */
    public static NewsListFragment newInstance(UserColumnEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_COLUMN_INFO, entity);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With items on screen this goes through the pull-to-refresh path with its animation. With an
     * empty list it does a full page-1 load instead, which can show the empty or error view. The
     * skeleton is not shown again on this path.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        if (mAdapter.getData().size() > 0) {
            mRefreshLayout.autoRefresh();
            return;
        }
        initNetData();
    }

    /**
     * 获得空布局
     */
    public View getEmptyView() {
        // Inflated without a parent. A tap shows the skeleton again and restarts the
        // cache-then-network load.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skeletonScreen.show();
                initData(context);
            }
        });
        return view;
    }

    /**
     * 获得错误布局
     */
    public View getErrorView() {
        // Same retry as the empty view: show the skeleton again, then reload through initData.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_error_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skeletonScreen.show();
                initData(context);
            }
        });
        return view;
    }
}
