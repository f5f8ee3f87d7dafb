/*
 * Runs a news search screen. A SearchView query, a history chip, a hot-word tile or a word passed
 * in through initArgs all end in getSearchList, which records the word in history and loads the
 * first page from SearchNewsService into a list covered by a skeleton while it waits.
 * Pull-to-refresh reloads page one and the adapter's load-more module appends later pages; both
 * share mSearchWord and pageIndex. History is kept as a JSON string list under the
 * "search_history" preference key, written by storeSearchHistory and turned back into chips by
 * initHistoryData. mService is created in initData, so requests need initData to have run first.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.HotSearchAdapter;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.service.SearchNewsService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.DisplayUtils;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivityNew {
    private SearchView mSearchView;
    private TextView mTvCancel;
    private NewsListAdapter mAdapter;
    private RecyclerView mRecyclerViewNews;
    private RecyclerView rvHotSearchWord;
    /**
     * hotSearchView holds the hot-word grid and historyView the history chips; each is hidden when
     * it has nothing to show.
     */
    private ConstraintLayout hotSearchView, historyView;
    private LinearLayout defaultLayout;
    private FlexboxLayout flexBoxHistory;
    private SearchNewsService mService;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView iconDelHistory;
    /**
     * Holds the most recent word first, capped at seven by storeSearchHistory; initHistoryData
     * replaces it with the parsed preference value.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    /**
     * This word is used by every refresh, load-more, retry and speech request; it is set from the
     * arguments, a submitted query or the keyboard search key.
     */
    private String mSearchWord;
    /**
     * Holds the next page to request: it is 1 before any results, is set to 2 after a page-one
     * load returns items, then rises by one per appended page.
     */
    private int pageIndex = 1;
    private SkeletonScreen skeletonScreen;
    private View mViewBg;

    @Override
    protected void initView() {
        mViewBg = findViewById(R.id.view_bg);
        mSearchView = findViewById(R.id.search_view);
        // Expanding the SearchView shows the text field at once instead of only the search icon.
        mSearchView.setIconified(false);
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // search_src_text is the SearchView's inner text field, reached here to recolor it and to
        // hook the keyboard search key.
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(SkinCompatResources.getColor(this, R.color.mycontenttextcolor_skin));
        textView.setHintTextColor(Color.parseColor("#676767"));
        // SearchView drops a blank query before onQueryTextSubmit; the search key of the field
        // hands every query to getSearchList, which turns a blank one down with its message.
        textView.setOnEditorActionListener((v, actionId, event) -> {
            mSearchWord = v.getText().toString().trim();
            getSearchList(mSearchWord);
            // Returning true consumes the action, so the key is handled only here.
            return true;
        });
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
        flexBoxHistory = findViewById(R.id.flexbox);
        iconDelHistory = findViewById(R.id.icon_del);
        defaultLayout = findViewById(R.id.ll_default);
        historyView = findViewById(R.id.history_view);
        hotSearchView = findViewById(R.id.hot_search_view);
        rvHotSearchWord = findViewById(R.id.rv_item);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerViewNews = findViewById(R.id.recyclerView_news);
        // Both gestures start disabled; getSearchList turns refresh on only after a first page
        // with items arrives.
        mRefreshLayout.setDragRate(0.5f);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsListAdapter(this);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, 1);
        // The list style picks the gap between items: style 0 gives 1dp, style 1 gives 5dp, and
        // styles 2 and 3 give 10dp; any other value leaves setParam uncalled.
        int listViewStyle = GlobalConfig.getListViewStyle();
        if (listViewStyle == 0) {
            spacesItemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(1));
        } else if (listViewStyle == 1) {
            spacesItemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(5));
        } else if (listViewStyle == 2) {
            spacesItemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(10));
        } else if (listViewStyle == 3) {
            spacesItemDecoration.setParam(R.color.transparent, DisplayUtils.dp2px(10));
        }
        mRecyclerViewNews.addItemDecoration(spacesItemDecoration);

        //骨架屏
        int res = 0;
        // Styles 0 and 1 share one placeholder row layout; styles 2 and 3 each have their own.
        if (listViewStyle == 0 || listViewStyle == 1) {
            res = R.layout.item_skeleton_news;
        } else if (listViewStyle == 2) {
            res = R.layout.item_skeleton_news_style3;
        } else if (listViewStyle == 3) {
            res = R.layout.item_skeleton_news_style4;
        }
        // The skeleton shows ten non-shimmering placeholder rows in place of mAdapter, and show()
        // and hide() swap between the two, so the list starts on placeholders until a search
        // answers.
        skeletonScreen = Skeleton.bind(mRecyclerViewNews)
                .adapter(mAdapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(2000)
                .count(10)
                .load(res)
                .show();
    }

    @Override
    protected void initListener() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Reads and trims the field text rather than the callback argument, so surrounding
                // spaces neither reach the service nor create separate history entries.
                mSearchWord = mSearchView.getQuery().toString().trim();
                getSearchList(mSearchWord);
                // Returning false leaves SearchView's own submit handling in place on top of the
                // search started here.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mRefreshLayout.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
                // Returning true keeps the SearchView from clearing and collapsing itself, so
                // closing only swaps the results for the default layout.
                return true;
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList(mSearchWord);
            }
        });

        // This is the adapter's load-more module, not SmartRefreshLayout's, which stays disabled;
        // it fetches the page held in pageIndex.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData(mSearchWord);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iconDelHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSearchHistory();
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_logo_speak) {
                    // Tapping an item's speak icon hands over the list from that item to the end:
                    // with 20 items and position 5, the sublist holds items 5 to 19. The size
                    // check skips positions past the loaded data.
                    if (adapter.getData().size() > position)
                        TextSpeechManager.getInstance().startSearchSpeak(adapter.getData().subList(position, adapter.getData().size()), pageIndex, mSearchWord);
                }
            }
        });
    }

    private void getSearchList(String searchKey) {
        // A blank word stops here with a toast, before history or the network are touched.
        if (StringUtil.isEmpty(searchKey)) {
            showShortToast("搜索词不能为空");
            return;
        }
        // The word enters history before the request, so it is kept even if the search fails.
        storeSearchHistory(searchKey);
        // Refresh stays off during the load so a pull cannot start a second page-one request while
        // the skeleton covers the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setVisibility(View.VISIBLE);
        skeletonScreen.show();
        mService.getSearchList(searchKey, 1, null, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                skeletonScreen.hide();
                // An empty page shows the empty view with no data and keeps refresh off. A page
                // with items replaces the list, and pageIndex becomes 2 because page 1 is now
                // shown.
                if (data.size() == 0) {
                    mRefreshLayout.setEnableRefresh(false);
                    mAdapter.setEmptyView(getEmptyView());
                    mAdapter.setNewInstance(null);
                } else {
                    mAdapter.setNewInstance(data);
                    mRefreshLayout.setEnableRefresh(true);
                    pageIndex = 2;
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String err) {
                skeletonScreen.hide();
                mRefreshLayout.setEnableRefresh(false);
                // The error view's tap retries the same word through getSearchList.
                mAdapter.setEmptyView(getErrorView());
                mAdapter.setNewInstance(null);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void refreshList(String searchWord) {
        // Reloads page 1 for the pull gesture; an empty answer leaves the current list in place
        // and ends the refresh as failed.
        mService.getSearchList(searchWord, 1, null, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                if (data.size() == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mAdapter.setNewInstance(data);
                    mRefreshLayout.finishRefresh(true);
                    pageIndex = 2;
                }
            }

            @Override
            public void onError(String err) {
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData(String searchWord) {
        // Requests pageIndex and also passes the loaded list to the service. An empty page ends
        // load-more, and a failure marks the load as failed. Only a page with items advances
        // pageIndex, so a failed page is requested again.
        mService.getSearchList(searchWord, pageIndex, mAdapter.getData(), new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                if (data.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.addData(data);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    pageIndex++;
                }
            }

            @Override
            public void onError(String err) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected void initData() {
        mService = new SearchNewsService(this);
        initHistoryData();
        initHotSearch();
        // A word passed through initArgs is put in the field and submitted, which runs through the
        // query listener to getSearchList as if it had been typed.
        if (mSearchWord != null) {
            mSearchView.setQuery(mSearchWord, true);
        }
    }

    /**
     * Each call inflates a fresh view, and tapping it reruns the search for mSearchWord;
     * getSearchList shows the skeleton again itself.
     */
    public View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skeletonScreen.show();
                getSearchList(mSearchWord);
            }
        });
        return view;
    }

    /**
     * Retries in the same way as getEmptyView, with the error layout.
     */
    public View getErrorView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_error_view, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skeletonScreen.show();
                getSearchList(mSearchWord);
            }
        });
        return view;
    }

    private void storeSearchHistory(String searchWord) {
        if (TextUtils.isEmpty(searchWord))
            return;
        // When the list is null it starts with the word alone and is not written to preferences.
        // Otherwise a repeated word moves to the front instead of appearing twice, and an eighth
        // entry is cut: with seven words a to g, storing h gives h, a to g, and removes g at index
        // 7.
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
            searchHistoryList.add(searchWord);
        } else {
            if (searchHistoryList.contains(searchWord)) {
                searchHistoryList.remove(searchWord);
            }
            searchHistoryList.add(0, searchWord);
            if (searchHistoryList.size() > 7) {
                searchHistoryList.remove(7);
            }
            SPUtils.getInstance().put("search_history", new Gson().toJson(searchHistoryList));
        }
        // The chips are rebuilt from the stored preference value, which also reloads
        // searchHistoryList.
        initHistoryData();
    }

    private void deleteSearchHistory() {
        // Clears the chips, the in-memory list and the preference key together, so a later
        // initHistoryData finds nothing.
        flexBoxHistory.removeAllViews();
        historyView.setVisibility(View.GONE);
        searchHistoryList.clear();
        SPUtils.getInstance().remove("search_history");
    }

    /**
     * 设置历史搜索
     */
    private void initHistoryData() {
        String historyJson = SPUtils.getInstance().getString("search_history");
        // An absent or empty preference hides the history section.
        if (StringUtil.isEmpty(historyJson)) {
            flexBoxHistory.removeAllViews();
            historyView.setVisibility(View.GONE);
        } else {
            searchHistoryList = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
            }.getType());
            flexBoxHistory.removeAllViews();
            for (int i = 0; i < searchHistoryList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_hot_search, null);
                TextView tv = view.findViewById(R.id.tv_hot_word);
                // Labels longer than eight characters are cut to eight plus "...", so a
                // ten-character word shows only its first eight; a tap still submits the full
                // word.
                tv.setText(searchHistoryList.get(i).length() > 8 ? searchHistoryList.get(i).substring(0, 8) + "..." : searchHistoryList.get(i));
                // This copy of i is what the lambda captures, because the loop variable is not
                // effectively final.
                int index = i;
                view.setOnClickListener(v -> {
                    // Submitting reruns the search, which also moves this word to the front of
                    // history.
                    mSearchView.setQuery(searchHistoryList.get(index), true);
                });
                flexBoxHistory.addView(view);
            }
            historyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置热搜
     */
    private void initHotSearch() {
        // On success a two-column grid shows the words and each tile submits its word as a query;
        // on failure the hot-word section is hidden.
        mService.getHotSearch(new HttpCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {

                HotSearchAdapter adapter = new HotSearchAdapter(data);
                rvHotSearchWord.setAdapter(adapter);
                rvHotSearchWord.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    mSearchView.setQuery(data.get(position), true);
                });

                hotSearchView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String err) {
                hotSearchView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // A hot word tapped in the drawer header's flipper; initData searches it.
        mSearchWord = bundle.getString("searchword");
    }

    @Override
    public boolean initStatusBar() {
        return false;
    }

    @Override
    public View initStatusBarView() {
        // mViewBg is set only in initView, so this returns null before that runs.
        return mViewBg;
    }
}
