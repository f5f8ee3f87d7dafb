package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.view.TitleBar;

/** The read-aloud screen: the entry being read, play/pause and next. */
public class SpeakControlActivity extends BaseActivityNew {
    private TitleBar mTitleBar;
    private ImageView mIvPoster;
    private TextView mTvTitle;
    private ImageView mIvPlay;
    private ImageView mIvNext;

    @Override
    protected void initArgs(Bundle bundle) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_speak_control;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mIvPoster = findViewById(R.id.iv_poster);
        mTvTitle = findViewById(R.id.tv_title);
        mIvPlay = findViewById(R.id.iv_play);
        mIvNext = findViewById(R.id.iv_next);
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(v -> finish());
        mIvPlay.setOnClickListener(v -> {
            if (SpeakState.SPEAKING == TextSpeechManager.getInstance().getCurrentSpeakState().getValue()) {
                TextSpeechManager.getInstance().pause();
            } else {
                TextSpeechManager.getInstance().resume();
            }
        });
        mIvNext.setOnClickListener(v -> TextSpeechManager.getInstance().playNext());
    }

    @Override
    protected void initData() {
        TextSpeechManager manager = TextSpeechManager.getInstance();
        manager.getSpeakData().observe(this, entity -> {
            if (entity != null) {
                mTvTitle.setText(entity.getTitle());
                Glide.with(this).load(entity.getPicture()).placeholder(R.mipmap.default_pic_speak_control)
                        .error(R.mipmap.default_pic_speak_control).into(mIvPoster);
            }
        });
        manager.getCurrentSpeakState().observe(this, state ->
                mIvPlay.setImageResource(state == SpeakState.SPEAKING ? R.mipmap.player_pause : R.mipmap.player_play));
        manager.getNextState().observe(this, hasNext -> mIvNext.setImageResource(hasNext ? R.mipmap.next : R.mipmap.next_grey));
    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }
}
