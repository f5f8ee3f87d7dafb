package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.service.NewsDetailService;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityNewsDetailBinding;
import com.dralenix.android.xinmeng.utils.TimeUtils;
import com.dralenix.android.xinmeng.view.ShowFinishWebview;

/** An article, opened with the extra "newsId". */
public class NewsDetailActivity extends BaseActivityNew {
    public static final String ARGS_NEWS_ID = "newsId";
    private ActivityNewsDetailBinding binding;
    private String newsId;
    private NewsDetailService newsDetailService;
    private NewsListAdapter mAdapter;
    private View header;
    private ShowFinishWebview mWebView;
    private NewsDetailEntity.Doc mDoc;

    @Override
    protected void initArgs(Bundle bundle) {
        newsId = bundle.getString(ARGS_NEWS_ID);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        binding = ActivityNewsDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        newsDetailService = new NewsDetailService(this);
        header = LayoutInflater.from(this).inflate(R.layout.layout_news_detail_header, binding.recyclerView, false);
        mWebView = header.findViewById(R.id.webview);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsListAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.errorView.getRoot().setOnClickListener(v -> loadDetail());
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        binding.errorView.getRoot().setVisibility(View.GONE);
        newsDetailService.getNewsDetail(newsId, new HttpCallback<NewsDetailEntity.Doc>() {
            @Override
            public void onSuccess(NewsDetailEntity.Doc doc) {
                showDoc(doc);
            }

            @Override
            public void onError(String msg) {
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    private void showDoc(NewsDetailEntity.Doc doc) {
        mDoc = doc;
        ((TextView) header.findViewById(R.id.tv_title)).setText(doc.getTitle());
        ((TextView) header.findViewById(R.id.tv_source)).setText(doc.getSource() + "  " + TimeUtils.getPubTime(doc.getPubtime()));
        ((TextView) header.findViewById(R.id.tv_read_count)).setText(getString(R.string.read_count, doc.getReadCount()));
        mWebView.loadDataWithBaseURL(null, doc.getContent(), "text/html", "utf-8", null);
        if (!mAdapter.hasHeaderLayout()) {
            mAdapter.addHeaderView(header);
        }
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
