package com.dralenix.android.xinmeng.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.app.GlobalConfig;

import cn.jzvd.Jzvd;

/** Starts and stops list videos as the list scrolls, following the auto-play setting. */
public class AutoPlayUtils {
    public static int positionInList = -1;

    /** Starts the first fully visible player in the range once scrolling stops, while auto-play is on. */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        if (!GlobalConfig.autoPlay) {
            return;
        }
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            View view = child == null ? null : child.findViewById(jzvdId);
            if (view instanceof Jzvd) {
                Jzvd player = (Jzvd) view;
                Rect rect = new Rect();
                if (player.getLocalVisibleRect(rect) && rect.height() == player.getHeight() && player.getHeight() > 0) {
                    if (player.state != Jzvd.STATE_PLAYING) {
                        player.startButton.performClick();
                    }
                    positionInList = firstVisiblePosition + i;
                    return;
                }
            }
        }
    }

    /** Releases the playing list video once less than the given share of it is visible. */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN || positionInList < 0) {
            return;
        }
        if (positionInList < firstVisiblePosition || positionInList > lastVisiblePosition) {
            Jzvd.releaseAllVideos();
            positionInList = -1;
            return;
        }
        Rect rect = new Rect();
        current.getLocalVisibleRect(rect);
        if (rect.height() < current.getHeight() * percent) {
            Jzvd.releaseAllVideos();
            positionInList = -1;
        }
    }
}
