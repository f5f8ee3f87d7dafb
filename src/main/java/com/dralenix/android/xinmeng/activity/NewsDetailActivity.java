/*
 * Shows one article fetched by id, together with the tools around it. loadDetail fetches the doc,
 * and showDoc stores it in mDoc, fills the header, and adds the header, likes and recommendation
 * views to the list once. showDoc then starts the likes, comment-count and recommendation
 * requests, so these run only after the doc exists. Actions from the bottom bar and the share
 * dialog arrive through onClick and are ignored until mDoc is set; comment actions also wait for
 * the topic id. setCollected keeps the collected flag in step across the bottom bar and any share
 * dialog, and the speaker icons follow TextSpeechManager's shared state.
 */
package com.dralenix.android.xinmeng.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.adapter.TranslateChoseLanguageAdapter;
import com.dralenix.android.xinmeng.api.CommentService;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.LanguageEntity;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.api.entity.TopicDataEntity;
import com.dralenix.android.xinmeng.api.service.CollectionService;
import com.dralenix.android.xinmeng.api.service.NewsDetailService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.app.JZMediaIjk;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityNewsDetailBinding;
import com.dralenix.android.xinmeng.databinding.DialogTranslateChoseLanguageBottomSheetBinding;
import com.dralenix.android.xinmeng.databinding.DialogTranslateResultBinding;
import com.dralenix.android.xinmeng.databinding.LayoutHeaderRecommenNewsBinding;
import com.dralenix.android.xinmeng.databinding.LayoutLikeViewDetailBinding;
import com.dralenix.android.xinmeng.delegate.OnKeyClickListener;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.utils.TimeUtils;
import com.dralenix.android.xinmeng.view.CommentInputDialog;
import com.dralenix.android.xinmeng.view.DetailBottomBar;
import com.dralenix.android.xinmeng.view.ShareDialog;
import com.dralenix.android.xinmeng.view.ShowFinishWebview;
import com.dralenix.android.xinmeng.view.TextSizeDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import cn.jzvd.Jzvd;

/**
 * An article, opened with the extra "newsId": the doc with its read count, likes, recommendations
 * below, and the tools (comments, collect, share, text size, read aloud, translate).
 */
public class NewsDetailActivity extends BaseActivityNew implements OnKeyClickListener {
    /**
     * Intent extra key for the article id read in initArgs.
     */
    public static final String ARGS_NEWS_ID = "newsId";
    /** The length of the article text that goes into a share. */
    private static final int SHARE_SUMMARY_LENGTH = 60;
    private ActivityNewsDetailBinding binding;
    private String newsId;
    private NewsDetailService newsDetailService;
    private CommentService commentService;
    private CollectionService collectionService;
    private NewsListAdapter mAdapter;
    /**
     * Holds the title, source, read count, translate link and the article web view; showDoc adds
     * it to the adapter as the first header.
     */
    private View header;
    private ShowFinishWebview mWebView;
    private LayoutLikeViewDetailBinding likeBinding;
    private View recommendHeader;
    private DetailBottomBar bottomBar;
    private ShareDialog shareDialog;
    /**
     * Null until the detail loads; like, onClick, onRestart and the speaker icons all check it.
     */
    private NewsDetailEntity.Doc mDoc;
    /**
     * Stays 0 until loadCommentCount succeeds, and the comment actions do nothing while it is 0.
     */
    private long topicId;
    /**
     * Next recommendation page, advanced only by a non-empty page, so a failed load asks for the
     * same page again.
     */
    private int recommendPage = 1;
    /**
     * Mirrors the collected state shown on the bottom bar and the share dialog; only setCollected
     * writes it.
     */
    private boolean collected;
    /**
     * Set when a like is sent and cleared if it fails, so repeated taps send only one request.
     */
    private boolean liked;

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
        commentService = new CommentService(this);
        collectionService = new CollectionService(this);
        // The headers take their layout params from the list, which needs its layout manager first.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is passed as parent only for layout params; the view is not attached here, and
        // showDoc adds it as a header.
        header = LayoutInflater.from(this).inflate(R.layout.layout_news_detail_header, binding.recyclerView, false);
        mWebView = header.findViewById(R.id.webview);
        likeBinding = LayoutLikeViewDetailBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        LayoutHeaderRecommenNewsBinding recommend = LayoutHeaderRecommenNewsBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        // The recommendation heading shows no more link on this screen.
        recommend.tvMore.setVisibility(View.GONE);
        recommendHeader = recommend.getRoot();
        mAdapter = new NewsListAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
        bottomBar = new DetailBottomBar(this);
        binding.flBottom.addView(bottomBar);
        // With mDoc still null, this hides both speaker icons until the article loads.
        showSpeakState();
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        // Tapping the error view runs the whole detail load again.
        binding.errorView.getRoot().setOnClickListener(v -> loadDetail());
        likeBinding.getRoot().setOnClickListener(v -> like());
        header.findViewById(R.id.tv_translate).setOnClickListener(v -> chooseLanguage());
        binding.speechNormal.setOnClickListener(v -> {
            // If the speaker already holds this article (for example, paused), reading resumes;
            // otherwise reading starts from the doc. This button is visible only once mDoc is
            // loaded, per showSpeakState.
            if (TextSpeechManager.getInstance().isSpeaking(newsId)) {
                TextSpeechManager.getInstance().resume();
            } else {
                TextSpeechManager.getInstance().startZwSpeak(mDoc);
            }
        });
        binding.speechAnim.setOnClickListener(v -> TextSpeechManager.getInstance().pause());
        bottomBar.setOnClickListener(this);
        // Load-more pages through the recommendations; showDoc requests the first page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadRecommend);
        // The web view's word size follows the shared text size value.
        GlobalConfig.getTextSize().observe(this, mWebView::setWordSize);
        // Any change in the shared speech state redraws the speaker icons.
        TextSpeechManager.getInstance().getCurrentSpeakState().observe(this, state -> showSpeakState());
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // Hidden before each attempt and shown again only if that attempt fails.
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
        // The translate link appears only when translation is switched on in the config.
        header.findViewById(R.id.tv_translate).setVisibility(GlobalConfig.isOpenTranslate() ? View.VISIBLE : View.GONE);
        mWebView.loadDataWithBaseURL(null, doc.getContent(), "text/html", "utf-8", null);
        // The guard keeps the three headers from being added again if showDoc runs more than once.
        if (!mAdapter.hasHeaderLayout()) {
            mAdapter.addHeaderView(header);
            mAdapter.addHeaderView(likeBinding.getRoot());
            mAdapter.addHeaderView(recommendHeader);
        }
        // The video player appears only when the doc has a video address; its poster is the first
        // cover image, or none.
        if (!StringUtil.isEmpty(doc.getSpaddress())) {
            binding.videoplayer.setVisibility(View.VISIBLE);
            binding.videoplayer.setUp(doc.getSpaddress(), doc.getTitle(), 0, JZMediaIjk.class);
            Glide.with(this).load(cover()).into(binding.videoplayer.posterImageView);
        }
        showSpeakState();
        // The collected state is looked up for this article id each time a doc is shown.
        setCollected(collectionService.selectOne(newsId));
        // These requests come after mDoc is set, because loadCommentCount reads the doc's title.
        loadLikes();
        loadCommentCount();
        loadRecommend();
    }

    private String cover() {
        List<String> covers = mDoc.getCoverImages();
        // Returns null when the doc has no cover images; Glide and the share dialog then receive
        // that null.
        return covers == null || covers.isEmpty() ? null : covers.get(0);
    }

    /** Recommendations, a page at a time; an empty page is the end. */
    private void loadRecommend() {
        // The rows already in the list are passed along with the page number.
        newsDetailService.getRecommendData(newsId, recommendPage, mAdapter.getData(), new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                if (data.isEmpty()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // The page advances only after a non-empty page, before its rows are appended.
                recommendPage++;
                mAdapter.addData(data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(String msg) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void loadLikes() {
        newsDetailService.queryLikes(newsId, new HttpCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The server's count replaces the text; on failure the old text stays.
                likeBinding.tvLike.setText(String.valueOf(data));
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /** One like per opening of the article. */
    private void like() {
        // Ignored until the article has loaded, and once a like has been sent.
        if (liked || mDoc == null) {
            return;
        }
        liked = true;
        int[] icon = new int[2];
        int[] layer = new int[2];
        likeBinding.ivLike.getLocationInWindow(icon);
        binding.superLikeLayout.getLocationInWindow(layer);
        // The burst is centred on the like icon in the layer's coordinates. For example, an icon
        // at (300, 900) sized 60x60, with the layer at (0, 200), launches at (330, 730).
        binding.superLikeLayout.launch(icon[0] - layer[0] + likeBinding.ivLike.getWidth() / 2,
                icon[1] - layer[1] + likeBinding.ivLike.getHeight() / 2);
        newsDetailService.updateLikesNum(newsId, new HttpCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The count is reloaded from the server rather than incremented locally.
                loadLikes();
            }

            @Override
            public void onError(String msg) {
                // Clearing the flag lets the user like again after a failure.
                liked = false;
                showShortToast("点赞失败");
            }
        });
    }

    /** The article's comment topic and its count. */
    private void loadCommentCount() {
        // Looked up with the article id and title; the returned topic id is what the comment
        // dialog and the comment list need.
        commentService.getCommentCount(newsId, mDoc.getTitle(), new HttpCallback<TopicDataEntity>() {
            @Override
            public void onSuccess(TopicDataEntity data) {
                topicId = data.getTopic_id();
                bottomBar.setCommentNum(data.getComment_count());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Comments may have been written on the comment list screen.
        if (mDoc != null) {
            // Guarded because the count request reads the doc's title.
            loadCommentCount();
        }
    }

    @Override
    public void onClick(int code) {
        // Both the bottom bar and the share dialog send their codes here, and every code is
        // ignored before the doc loads.
        if (mDoc == null) {
            return;
        }
        switch (code) {
            case CODE_COMMENT:
                // Before loadCommentCount has supplied a topic id, a tap on comment does nothing.
                if (topicId != 0) {
                    new CommentInputDialog(this, topicId, newsId, this::loadCommentCount).show();
                }
                break;
            case CODE_COMMENT_LIST:
                if (topicId != 0) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    intent.putExtra(CommentListActivity.ARGS_TOPIC_ID, topicId);
                    intent.putExtra(CommentListActivity.ARGS_NEWS_ID, newsId);
                    startActivity(intent);
                }
                break;
            case CODE_SHARE:
                share();
                break;
            case CODE_COLLECT:
                collect();
                break;
            case CODE_FONT:
                new TextSizeDialog().show(getSupportFragmentManager());
                break;
        }
    }

    private void share() {
        // A null plain text becomes empty. The summary is cut to SHARE_SUMMARY_LENGTH: 150
        // characters give the first 60, 20 characters give all 20. A null share URL also becomes
        // empty.
        String text = mDoc.getContentNoTag() == null ? "" : mDoc.getContentNoTag();
        shareDialog = ShareDialog.newInstance(mDoc.getTitle(), cover(),
                text.substring(0, Math.min(text.length(), SHARE_SUMMARY_LENGTH)),
                mWebView.getShareUrl() == null ? "" : mWebView.getShareUrl());
        // Kept in a field so setCollected can update the dialog's collect state while it is open;
        // the dialog's clicks reach onClick as well.
        shareDialog.setOnClickListener(this);
        shareDialog.setCollectStatue(collected);
        shareDialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onShareStart(String platform) {
            }

            @Override
            public void onShareSuccess(String platform) {
                showShortToast("分享成功");
            }

            @Override
            public void onShareError(String platform) {
                showShortToast("分享失败");
            }

            @Override
            public void onShareCancel(String platform) {
                showShortToast("取消分享");
            }
        });
        shareDialog.show(getSupportFragmentManager());
    }

    private void collect() {
        // Uncollecting updates the flag at once without a callback; collecting waits for the
        // service's success before changing it.
        if (collected) {
            collectionService.deleteData(newsId);
            setCollected(false);
            showShortToast("已取消收藏");
            return;
        }
        collectionService.insertData(mDoc, new HttpCallback<List<NewsListEntity>>() {
            @Override
            public void onSuccess(List<NewsListEntity> data) {
                setCollected(true);
                showShortToast("已收藏");
            }

            @Override
            public void onError(String msg) {
                showShortToast("收藏失败");
            }
        });
    }

    /**
     * Updates the flag, the bottom bar and any share dialog together, so all three show the same
     * state.
     */
    private void setCollected(boolean isCollect) {
        collected = isCollect;
        bottomBar.setCollectStatue(isCollect);
        if (shareDialog != null) {
            shareDialog.setCollectStatue(isCollect);
        }
    }

    /** The speaker in the title bar: shown when reading aloud is on, animated while this doc is read. */
    private void showSpeakState() {
        boolean canSpeak = mDoc != null && GlobalConfig.isOpenTextSpeak() && !StringUtil.isEmpty(mDoc.getContentNoTag());
        // Speaking needs this article to be the one the speaker holds and the state to be
        // SPEAKING. When paused, or while another article is read aloud, the normal icon shows,
        // and tapping it starts this one.
        boolean speaking = canSpeak && TextSpeechManager.getInstance().isSpeaking(newsId)
                && SpeakState.SPEAKING.equals(TextSpeechManager.getInstance().getCurrentSpeakState().getValue());
        binding.speechNormal.setVisibility(canSpeak && !speaking ? View.VISIBLE : View.GONE);
        binding.speechAnim.setVisibility(speaking ? View.VISIBLE : View.GONE);
        if (speaking) {
            binding.speechAnim.start();
        }
    }

    /** The languages of the config in a bottom sheet; a tap translates the article into it. */
    private void chooseLanguage() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        DialogTranslateChoseLanguageBottomSheetBinding sheetBinding = DialogTranslateChoseLanguageBottomSheetBinding.inflate(getLayoutInflater());
        List<LanguageEntity> languages = GlobalConfig.getLanguageList();
        // A null or empty language list hides the list and shows the no-language view instead.
        boolean none = languages == null || languages.isEmpty();
        sheetBinding.llList.setVisibility(none ? View.GONE : View.VISIBLE);
        sheetBinding.llNoMoreLanguage.setVisibility(none ? View.VISIBLE : View.GONE);
        TranslateChoseLanguageAdapter adapter = new TranslateChoseLanguageAdapter(R.layout.item_translate_language, languages);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The sheet closes before the request, so only the loading dialog remains on screen.
            sheet.dismiss();
            translate(adapter.getData().get(position));
        });
        sheetBinding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        sheetBinding.rvLanguage.setAdapter(adapter);
        sheetBinding.tvCancle.setOnClickListener(v -> sheet.dismiss());
        sheet.setContentView(sheetBinding.getRoot());
        sheet.show();
    }

    private void translate(LanguageEntity language) {
        showLoadingDialog(null);
        // The language's value is sent as the target, and the translation comes back as a doc.
        newsDetailService.translate(newsId, language.getValue(), new HttpCallback<NewsDetailEntity.Doc>() {
            @Override
            public void onSuccess(NewsDetailEntity.Doc data) {
                dismissLoadingDialog();
                Dialog dialog = new Dialog(NewsDetailActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogTranslateResultBinding result = DialogTranslateResultBinding.inflate(getLayoutInflater());
                // Shows the translated title, a blank line, then the translated plain text.
                result.tvContent.setText(data.getTitle() + "\n\n" + data.getContentNoTag());
                result.ivClose.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(result.getRoot());
                dialog.show();
                // Set after show, on the shown window: full width, with the height wrapping the
                // text.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                showShortToast(msg == null ? "翻译失败" : msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
