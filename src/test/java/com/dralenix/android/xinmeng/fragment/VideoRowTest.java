/*
 * Drives the main screen under Robolectric against a local news server to check a news-list video
 * row. The test finds the first row of item type 5 and scrolls it into view, then checks its title
 * and waits for its cover. A stopped scroll must leave the player idle until the drawer's
 * auto-play switch is clicked, after which the same kind of stop makes this player the current
 * Jzvd. Finally the test scrolls until a tenth of the player shows and expects playback to be
 * released while the row stays attached.
 */
package com.dralenix.android.xinmeng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.MainActivity;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.view.ListVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import cn.jzvd.Jzvd;
import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class VideoRowTest {

    /**
     * Runs once for the whole class, not before each test, so every test here shares the one
     * server.
     */
    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    /** Lets a short fling run out, so the list reports that its scrolling stopped. */
    private static void scrollAndStop(RecyclerView list, int dy) {
        // A dy of -1 moves the rows by about a pixel, enough for a scroll to run and settle
        // without taking the video row out of view.
        list.smoothScrollBy(0, dy);
        AppHost.waitFor("the scroll to stop", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void aVideoRowShowsItsCoverAndAutoPlayFollowsTheSetting() {
        // A phone on Wi-Fi: off it the player asks before it plays.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = AppHost.start();
        RecyclerView list = AppHost.newsList(activity);
        List<NewsListEntity> rows = ((NewsListAdapter) list.getAdapter()).getData();
        // Stops at the first row of type 5; with no such row, rows.get runs past the end and
        // throws, failing the test.
        int video = 0;
        while (rows.get(video).getItemType() != 5) {
            video++;
        }
        // A final copy of the index, since the lambdas below can't capture video, which the loop
        // changes.
        int position = video;
        list.scrollToPosition(position);
        // scrollToPosition only asks for a new layout, so the holder for this position shows up on
        // a later pass.
        AppHost.waitFor("the video row", () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        ListVideoPlayer player = row.findViewById(R.id.videoplayer);
        assertEquals(rows.get(position).getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The cover image arrives asynchronously, so the test waits for it before scrolling.
        AppHost.waitFor("the cover", () -> player.posterImageView.getDrawable() != null);

        // With auto-play still off, a stopped scroll must leave the player in STATE_NORMAL with no
        // player current.
        scrollAndStop(list, -1);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        assertNull(Jzvd.CURRENT_JZVD);

        // The switch in the settings drawer.
        AppHost.findAll(activity.getWindow().getDecorView(), SwitchCompat.class).stream()
                .filter(s -> "自动播放视频".contentEquals(((TextView) ((View) s.getParent()).findViewById(R.id.menu_title)).getText()))
                .findFirst().get().performClick();
        // After the switch, the same stop must make this player current; any state but NORMAL
        // passes, so the test doesn't depend on how far playback has got.
        scrollAndStop(list, -1);
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertTrue(player.state != Jzvd.STATE_NORMAL);

        // box becomes the player's bounds in the list's coordinates; scrolling by its bottom less
        // a tenth of the player's height leaves that tenth showing at the top. Example: height 200
        // and bottom 600 give a scroll of 580, so the player's bottom ends at y 20.
        Rect box = new Rect(0, 0, player.getWidth(), player.getHeight());
        list.offsetDescendantRectToMyCoords(player, box);
        list.scrollBy(0, box.bottom - player.getHeight() / 10);
        // The row is still attached, so the release checked next is not caused by the row leaving
        // the window.
        assertTrue(row.isAttachedToWindow());
        // No wait follows scrollBy, so the player must be released during the scroll itself.
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
    }
}
