/*
 * Runs the main screen's news list against NewsServer, started once for the class. AppHost
 * launches MainActivity, finds the list and waits for conditions. The tests cover paging by
 * load-more and refresh, and the error view shown while news.down is set. They also cover row and
 * label-chip taps that start other activities, and the speaker that reads rows in turn. tearDown
 * clears news.down, so one test's outage cannot reach the next.
 */
package com.dralenix.android.xinmeng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.MainActivity;
import com.dralenix.android.xinmeng.activity.NewsDetailActivity;
import com.dralenix.android.xinmeng.activity.NewsListMoreActivity;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.view.SpeakFloatingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("news.down");
    }

    private static NewsListAdapter adapter(RecyclerView list) {
        return (NewsListAdapter) list.getAdapter();
    }

    @Test
    public void loadsMoreUntilAnEmptyPageAndRefreshReplacesPageOne() {
        MainActivity activity = AppHost.start();
        RecyclerView list = AppHost.newsList(activity);
        // The test keeps this list and waits on its size, so it must be the adapter's own list
        // that grows as pages arrive.
        List<NewsListEntity> rows = adapter(list).getData();
        int firstPage = rows.size();
        // Starts a load-more by hand instead of scrolling to the end.
        adapter(list).getLoadMoreModule().loadMoreToLoading();
        AppHost.waitFor("page 2", () -> rows.size() > firstPage);
        adapter(list).getLoadMoreModule().loadMoreToLoading();
        // The page after page 2 is empty, and that empty page moves the load-more status to End.
        AppHost.waitFor("the end", () -> adapter(list).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        ((SmartRefreshLayout) ((View) list.getParent()).findViewById(R.id.refreshLayout)).autoRefresh();
        // Refresh loads page 1 again and replaces the rows, so the count falls back to the first
        // page's size.
        AppHost.waitFor("page 1 again", () -> adapter(list).getData().size() == firstPage);
    }

    @Test
    public void aFailedColumnShowsTheErrorViewWhoseRetryLoadsAgain() {
        // Set before the activity is built so the column's first load fails.
        System.setProperty("news.down", "true");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor("the error view", () -> {
            View reload = activity.findViewById(R.id.tv_reload);
            return reload != null && reload.isShown();
        });
        System.clearProperty("news.down");
        ((View) activity.findViewById(R.id.tv_reload).getParent()).performClick();
        AppHost.waitFor("the rows", () -> AppHost.newsList(activity) != null);
    }

    @Test
    public void labelChipsAndRowsOpenTheirScreens() {
        MainActivity activity = AppHost.start();
        // Position 1 is taken as the first plain row, and its id must arrive as the newsId extra.
        NewsListEntity first = adapter(AppHost.newsList(activity)).getData().get(1);
        AppHost.newsList(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getId(), detail.getStringExtra("newsId"));

        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        AppHost.waitFor("the 国内 chips", () -> AppHost.findAll(activity.getWindow().getDecorView(), TextView.class)
                .stream().anyMatch(v -> v.isShown() && "时政".contentEquals(v.getText())));
        AppHost.findAll(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> v.isShown() && "时政".contentEquals(v.getText())).findFirst().get().performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsListMoreActivity.class.getName(), more.getComponent().getClassName());
        // The chip's column id and label travel as the id and title extras.
        assertEquals("3001", more.getStringExtra("id"));
        assertEquals("时政", more.getStringExtra("title"));
        // Turning the phone shows the column's list once.
        NewsListMoreActivity column = Robolectric.buildActivity(NewsListMoreActivity.class, more).setup().recreate().get();
        assertEquals(1, column.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsListFragment).count());
    }

    @Test
    public void theSpeakerOfARowReadsItAndGoesOnToTheNext() {
        MainActivity activity = AppHost.start();
        RecyclerView list = AppHost.newsList(activity);
        List<NewsListEntity> rows = adapter(list).getData();
        // Tapping a row's speak icon shows SpeakFloatingView with that row's title.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_logo_speak).performClick();
        SpeakFloatingView floating = AppHost.findAll(activity.getWindow().getDecorView(), SpeakFloatingView.class).get(0);
        TextView title = floating.findViewById(R.id.tv_title);
        AppHost.waitFor("the row's title", () -> rows.get(1).getTitle().contentEquals(title.getText()));
        // After row 1 is read, reading moves on to row 2 without another tap, and the view stays
        // shown.
        AppHost.waitFor("the next row", () -> rows.get(2).getTitle().contentEquals(title.getText()), 500);
        assertTrue(floating.isShown());
    }
}
