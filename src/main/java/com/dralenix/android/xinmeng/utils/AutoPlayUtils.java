package com.dralenix.android.xinmeng.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.app.GlobalConfig;

import cn.jzvd.Jzvd;

/** Starts and stops list videos as the list scrolls, following the auto-play setting. */
public class AutoPlayUtils {

    /**
     * Starts the first fully visible player in the range once scrolling stops, while auto-play is
     * on. A player already started or paused by the user is left as it is.
     */
    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        if (!GlobalConfig.autoPlay) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            View row = layoutManager.findViewByPosition(position);
            View view = row == null ? null : row.findViewById(jzvdId);
            Rect rect = new Rect();
            if (view instanceof Jzvd && view.getLocalVisibleRect(rect) && rect.height() == view.getHeight()) {
                Jzvd player = (Jzvd) view;
                if (player.state == Jzvd.STATE_NORMAL) {
                    // Through the start button, as a tap: off Wi-Fi the player asks first.
                    player.startButton.performClick();
                }
                return;
            }
        }
    }

    /** Releases the list video in play once less than the given share of it is in view. */
    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd current = Jzvd.CURRENT_JZVD;
        if (current == null || current.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        Rect rect = new Rect();
        if (!current.getLocalVisibleRect(rect) || rect.height() < current.getHeight() * percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
