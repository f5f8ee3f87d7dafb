/*
 * Video player view for list items that swaps between the library's start button and a custom
 * start image, choosing by GlobalConfig.videoStyle. init finds the custom image and forwards its
 * clicks to startButton. setUp and updateStartImage then decide which of the two is visible. Taps
 * on the poster are swallowed.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.app.GlobalConfig;

public class ListVideoPlayer extends JzvdStd {

    /**
     * Looked up in init; visible only in the normal state and only when videoStyle is not 0.
     */
    public ImageView customStartIv;

    public ListVideoPlayer(Context context) {
        super(context);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Must run after super.init, which sets up the views of getLayoutId's layout; a layout
        // without custom_start leaves this null and the next line throws.
        customStartIv = findViewById(R.id.custom_start);
        customStartIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding the click means both buttons share the library's start and pause
                // handling.
                startButton.performClick();
            }
        });
        // 封面点击不做处理
        posterImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void setUp(JZDataSource dataSourceObjects, int defaultUrlMapIndex) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex);
        // videoStyle 0 shows the library button and any other value shows the custom image,
        // matching the STATE_NORMAL branch below.
        if (GlobalConfig.videoStyle == 0) {
            customStartIv.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);

        } else {
            customStartIv.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
        }
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
    }

    @Override
    public void updateStartImage() {
        // Only the normal state can show the custom image; every other branch hides it.
        if (state == STATE_PLAYING) {
            customStartIv.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.player_pause);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            customStartIv.setVisibility(GONE);
            // INVISIBLE keeps the button's layout space while it is hidden.
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            customStartIv.setVisibility(GONE);
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.player_replay);
            replayTextView.setVisibility(VISIBLE);
        } else if (state == STATE_NORMAL) {
            if (GlobalConfig.videoStyle == 0) {
                customStartIv.setVisibility(GONE);
                startButton.setVisibility(VISIBLE);
            } else {
                customStartIv.setVisibility(VISIBLE);
                startButton.setVisibility(GONE);
            }
            startButton.setImageResource(R.mipmap.video_paly);
            replayTextView.setVisibility(GONE);
        } else {
            customStartIv.setVisibility(GONE);
            startButton.setImageResource(R.mipmap.player_play);
            replayTextView.setVisibility(GONE);
        }
    }

    /**
     * This layout must contain custom_start, which init looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_videoplayer;
    }

}
