/*
 * Lists the user's collected articles from CollectionService page by page in a NewsListAdapter.
 * Both pull-to-refresh (page 1) and the adapter's load-more module (pageIndex) go through
 * loadPage. Its callback either replaces the list or appends to it, and advances pageIndex only
 * when a page comes back non-empty. Tapping a row's delete view removes the record through the
 * service and the row from the adapter; the swipe callback is given 80 dp, converted to pixels.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.service.CollectionService;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityCollectionBinding;
import com.dralenix.android.xinmeng.utils.DisplayUtils;
import com.dralenix.android.xinmeng.view.SlideDeleteItemTouchCallback;

import java.util.List;

/** The saved articles, newest first; swipe a row left to delete it. */
public class CollectionActivity extends BaseActivityNew {
    private ActivityCollectionBinding binding;
    private CollectionService collectionService;
    private NewsListAdapter mAdapter;
    /**
     * Next page for load-more. It starts at 1 and becomes n + 1 after a non-empty page n, so an
     * empty or failed page leaves it unchanged and the next attempt asks for the same page.
     */
    private int pageIndex = 1;

    @Override
    protected void initArgs(Bundle bundle) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        // Binds to the root view already placed in the content frame, so the layout from
        // initLayout must be set before initView runs.
        binding = ActivityCollectionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        collectionService = new CollectionService(this);
        binding.colRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsListAdapter(this);
        mAdapter.addChildClickViewIds(R.id.delete);
        // Shown by the adapter while its list is empty, for example after page 1 returns no rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.colRecyclerView, false));
        binding.colRecyclerView.setAdapter(mAdapter);
        new ItemTouchHelper(new SlideDeleteItemTouchCallback(DisplayUtils.dp2px(80))).attachToRecyclerView(binding.colRecyclerView);
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.colRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(1));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(pageIndex));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                // The id is read before removeAt, because after the removal the position points at
                // the next row.
                collectionService.deleteData(mAdapter.getData().get(position).getId());
                mAdapter.removeAt(position);
            }
        });
    }

    @Override
    protected void initData() {
        loadPage(1);
    }

    private void loadPage(int page) {
        collectionService.selectData(page, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                binding.colRefreshLayout.finishRefresh();
                // Page 1, from the first load or a refresh, replaces the whole list; any other
                // page is appended.
                if (page == 1) {
                    mAdapter.setNewInstance(data);
                } else {
                    mAdapter.addData(data);
                }
                // An empty page ends paging; a non-empty one completes the load and moves
                // pageIndex on, for example from page 2 to 3.
                if (data.isEmpty()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    pageIndex = page + 1;
                }
            }

            @Override
            public void onError(String msg) {
                binding.colRefreshLayout.finishRefresh(false);
                // Marks the load-more footer as failed and clears the refresh spinner without
                // success; pageIndex is untouched.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
