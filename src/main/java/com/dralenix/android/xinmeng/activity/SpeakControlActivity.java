/*
 * Sends taps and pager swipes to the shared TextSpeechManager and redraws only from its LiveData,
 * so a tap changes the screen only once the manager posts a new value. Every observer is tied to
 * this activity's lifecycle. The pager and the manager both move the current index, so each side
 * compares it with its own before acting. This keeps a programmatic page change from restarting
 * the entry.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.bj.zxs.adapter.SpeakControlAdapter;
import com.calbedor.bj.zxs.view.SpeakPlayListDialog;
import com.calbedor.bj.zxs.view.SpeakPlaySettingDialog;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.SpeakState;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.view.TitleBar;

/**
 * The read-aloud screen: a poster pager on the play list that follows the entry being read, its
 * title and progress, previous, play/pause and next, and the play list and settings dialogs.
 */
public class SpeakControlActivity extends BaseActivityNew {
    private TitleBar mTitleBar;
    private ViewPager mVpPoster;
    private SpeakControlAdapter mAdapter;
    private TextView mTvTitle;
    private ProgressBar mPbProgress;
    private ImageView mIvPrevious;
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
        mVpPoster = findViewById(R.id.vp_poster);
        mAdapter = new SpeakControlAdapter(this);
        mVpPoster.setAdapter(mAdapter);
        mTvTitle = findViewById(R.id.tv_title);
        mPbProgress = findViewById(R.id.pb_progress);
        mIvPrevious = findViewById(R.id.iv_previous);
        mIvPlay = findViewById(R.id.iv_play);
        mIvNext = findViewById(R.id.iv_next);
    }

    @Override
    protected void initListener() {
        TextSpeechManager manager = TextSpeechManager.getInstance();
        mTitleBar.setOnLeftClickListener(v -> finish());
        mIvPlay.setOnClickListener(v -> {
            // Putting the constant first means a state not yet posted (null) falls through to
            // resume.
            if (SpeakState.SPEAKING == manager.getCurrentSpeakState().getValue()) {
                manager.pause();
            } else {
                manager.resume();
            }
        });
        mIvPrevious.setOnClickListener(v -> manager.playPrevious());
        mIvNext.setOnClickListener(v -> manager.playNext());
        findViewById(R.id.tv_play_list).setOnClickListener(v -> new SpeakPlayListDialog(this).show());
        findViewById(R.id.tv_setting).setOnClickListener(v -> new SpeakPlaySettingDialog(this).show());
        // A poster swiped to reads its entry.
        mVpPoster.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in the speak data observer fires this callback too; the index
                // check stops that move from starting the same entry again.
                if (position != manager.getCurrentPlayIndex()) {
                    // The page position is used as the play list index, so pages must stay in play
                    // list order.
                    manager.startSpeakInPlayList(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        TextSpeechManager manager = TextSpeechManager.getInstance();
        // Null data is skipped and the last title stays on screen.
        manager.getSpeakData().observe(this, entity -> {
            if (entity != null) {
                mTvTitle.setText(entity.getTitle());
                // Pages are refreshed before setCurrentItem so that an index just added to the
                // list exists in the pager.
                mAdapter.notifyDataSetChanged();
                mVpPoster.setCurrentItem(manager.getCurrentPlayIndex());
                // The button is only dimmed to 30% opacity and stays clickable; the manager
                // decides what playPrevious does at the start of the list.
                mIvPrevious.setAlpha(manager.hasPrevious() ? 1f : 0.3f);
            }
        });
        manager.getCurrentSpeakState().observe(this, state ->
                mIvPlay.setImageResource(state == SpeakState.SPEAKING ? R.mipmap.player_pause : R.mipmap.player_play));
        // Values reach the bar unscaled, so they must fit the bar's own max from the layout.
        manager.getCurrentProgress().observe(this, mPbProgress::setProgress);
        // The next state is posted whenever the play list grows, so the pager takes the new pages.
        manager.getNextState().observe(this, hasNext -> {
            mAdapter.notifyDataSetChanged();
            mIvNext.setAlpha(hasNext ? 1f : 0.3f);
        });
    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }
}
