/*
 * Pages through the comments of one topic from CommentService. The refresh layout reloads page 1
 * and the adapter's load-more module asks for page + 1; every load goes through loadComments. page
 * records the last page that loaded, so a failed load-more asks for the same next page again. The
 * comment button at the bottom and the one in the empty view both open CommentInputDialog, whose
 * completion reloads from page 1.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.CommentListAdapter;
import com.dralenix.android.xinmeng.api.CommentService;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.CommentEntity;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityCommentListBinding;
import com.dralenix.android.xinmeng.databinding.LayoutEmptyCommentViewBinding;
import com.dralenix.android.xinmeng.view.CommentInputDialog;

import java.util.List;

/** The comments of an article's topic, newest first, 20 a page, with the comment box below. */
public class CommentListActivity extends BaseActivityNew {
    /**
     * Intent extra keys. The topic id is read with getLong, so it must be put as a long; a missing
     * one reads as 0.
     */
    public static final String ARGS_TOPIC_ID = "topicId";
    public static final String ARGS_NEWS_ID = "newsId";
    /** The comment endpoint's fixed page size: a shorter page is the last. */
    private static final int PAGE_SIZE = 20;
    private ActivityCommentListBinding binding;
    private CommentService commentService;
    private CommentListAdapter mAdapter;
    /**
     * Attached only when the first page returns, so the empty prompt does not appear while that
     * page is still loading.
     */
    private View emptyView;
    private long topicId;
    private String newsId;
    private int page = 1;

    @Override
    protected void initArgs(Bundle bundle) {
        topicId = bundle.getLong(ARGS_TOPIC_ID);
        newsId = bundle.getString(ARGS_NEWS_ID);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        binding = ActivityCommentListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        commentService = new CommentService(this);
        mAdapter = new CommentListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        // The refresh layout's own load-more is off, so paging is done only by the adapter's
        // load-more module.
        binding.refreshLayout.setEnableLoadMore(false);
        LayoutEmptyCommentViewBinding empty = LayoutEmptyCommentViewBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        empty.writeComment.setOnClickListener(v -> showInput());
        emptyView = empty.getRoot();
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.viewCommnet.setOnClickListener(v -> showInput());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadComments(1));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadComments(page + 1));
    }

    @Override
    protected void initData() {
        loadComments(1);
    }

    private void loadComments(int pageNo) {
        commentService.getCommentList(topicId, pageNo, new HttpCallback<List<CommentEntity>>() {
            @Override
            public void onSuccess(List<CommentEntity> data) {
                binding.refreshLayout.finishRefresh();
                // Updated only on success, so after a failed load-more the next attempt requests
                // the same page.
                page = pageNo;
                if (pageNo == 1) {
                    mAdapter.setEmptyView(emptyView);
                    mAdapter.setList(data);
                } else {
                    mAdapter.addData(data);
                }
                // A page shorter than PAGE_SIZE ends paging: 20 rows leave more to load, 7 rows
                // end it. On page 1, true is passed, which hides the end footer under a short
                // first page.
                if (data.size() < PAGE_SIZE) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(pageNo == 1);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg) {
                binding.refreshLayout.finishRefresh(false);
                // A failed later page marks the load-more footer failed. A failed first page has
                // no list to mark, so the message is toasted, with a fixed fallback when the
                // server sent none.
                if (pageNo > 1) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    showShortToast(msg == null ? "加载失败" : msg);
                }
            }
        });
    }

    private void showInput() {
        new CommentInputDialog(this, topicId, newsId, () -> loadComments(1)).show();
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
