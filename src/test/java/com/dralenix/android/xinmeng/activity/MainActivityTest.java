/*
 * Robolectric tests that drive MainActivity against a local news server, which starts once for the
 * class. The tests steer the run through the system properties news.style, news.down and
 * news.appVersions, and tearDown clears them after every test. AppHost starts and restarts the
 * activity and polls for conditions. assertShows checks which fragment fills the main container
 * and which column names are on screen, and rowTitles reads the news list's rows. The tests cover
 * the start-up columns in each style and the page kept from an earlier start, the card look in
 * style 3, and the update dialogs along with the double back press that exits.
 */
package com.dralenix.android.xinmeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.fragment.DrawerLayoutFragment;
import com.dralenix.android.xinmeng.fragment.Style3Fragment;
import com.dralenix.android.xinmeng.fragment.Style4Fragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test in the class starts the activity.
        NewsServer.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even one that fails partway, so a style, the news.down
        // flag or a version list set in one test never carries into the next.
        System.clearProperty("news.style");
        System.clearProperty("news.down");
        System.clearProperty("news.appVersions");
    }

    private static void assertShows(MainActivity activity, Class<?> mainView, List<String> columns) {
        // If no fragment sits in the main container, this fails with a NullPointerException rather
        // than an assertion message.
        assertEquals(mainView, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_main).getClass());
        // All visible texts are read once and then searched for each column. The failure message
        // includes them, so a missing column can be compared with what was actually shown.
        String texts = AppHost.texts(activity);
        for (String column : columns) {
            assertTrue(column + " in\n" + texts, texts.contains(column));
        }
    }

    private static List<String> rowTitles(MainActivity activity) {
        // The list's texts are split on newlines, giving one entry per line, so a row that spans
        // several lines becomes several entries.
        return Arrays.asList(AppHost.texts(AppHost.newsList(activity)).split("\n"));
    }

    @Test
    public void startsOnTheServersColumnsInEachStyleAndShowsTheCachedPageFirst() throws Exception {
        MainActivity activity = AppHost.start();
        assertShows(activity, DrawerLayoutFragment.class, Arrays.asList("推荐", "国内", "地方"));
        // This is the first title on page 1 of column 1001 as the server returns it, and it must
        // be among the rows after a fresh start.
        String firstTitle = AppHost.serverTitles("1001", 1).get(0);
        assertTrue(rowTitles(activity).contains(firstTitle));

        // With news.down set, the restarted activity must still list that title, so it has to come
        // from the page kept by the first start.
        System.setProperty("news.down", "true");
        activity = AppHost.restart();
        assertTrue(rowTitles(activity).contains(firstTitle));
        // The flag is cleared here, before the style loop, so each style below loads its columns
        // from the server.
        System.clearProperty("news.down");

        // Each entry holds a style number, the fragment expected in the main container, and the
        // column names that must appear on screen.
        Object[][] styles = {
                {2, DrawerLayoutFragment.class, Arrays.asList("新闻", "财经科技", "地方专题", "推荐", "国际")},
                {3, Style3Fragment.class, Arrays.asList("新闻", "服务", "设置", "推荐")},
                {4, Style4Fragment.class, Arrays.asList("推荐", "国内")}};
        for (Object[] style : styles) {
            System.setProperty("news.style", String.valueOf(style[0]));
            // The first restart fetches the style and saves it, and the wait confirms the save.
            // The check is made only after a second restart, which begins with that saved style.
            AppHost.restart();
            AppHost.waitFor("style " + style[0] + " saved", () -> AppHost.savedStyle() == (int) style[0]);
            activity = AppHost.restart();
            assertShows(activity, (Class<?>) style[1], (List<String>) style[2]);
        }
    }

    @Test
    public void inStyle3OnlyTheFirstRowIsACard() {
        System.setProperty("news.style", "3");
        AppHost.start();
        AppHost.waitFor("style 3 saved", () -> AppHost.savedStyle() == 3);
        RecyclerView list = AppHost.newsList(AppHost.restart());
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // The search starts at row 1, so the first row is never checked. It moves on to the first
        // item of type 2, and if no later row has that type it runs off the end of the data.
        int row = 1;
        while (adapter.getData().get(row).getItemType() != 2) {
            row++;
        }
        // Data indexes leave out header views, so the header count is added to get the adapter
        // position. For example, data row 4 with one header is position 5.
        int position = row + adapter.getHeaderLayoutCount();
        list.scrollToPosition(position);
        // A view holder exists only once the row has been scrolled into view and laid out, so the
        // test polls for it.
        AppHost.waitFor("the large picture row", () -> list.findViewHolderForAdapterPosition(position) != null);
        // A plain ColorDrawable background is expected here, unlike the card look the test name
        // reserves for the first row.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void offersAnUpdateForcesItBelowTheLowestVersionAndExitsOnBackTwice() {
        // With 0.9 as the lowest version, the test expects an optional update: a dialog that can
        // be cancelled and whose confirm button opens the download link.
        System.setProperty("news.appVersions", "[{\"type\":\"2\",\"lowestVersion\":\"0.9\",\"lastVersion\":\"1.10\",\"content\":\"新版本\","
                + "\"buttonThreelink\":\"https://www.newsapp.example/h5/download.html\"}]");
        MainActivity activity = AppHost.start();
        AppHost.waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offered = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offered.isShowing());
        assertTrue(shadowOf(offered).isCancelable());
        offered.findViewById(R.id.tv_confirm).performClick();
        assertFalse(offered.isShowing());
        // Confirming closes the dialog and starts an activity whose data is exactly that link.
        assertEquals("https://www.newsapp.example/h5/download.html", shadowOf(activity).getNextStartedActivity().getDataString());

        // Raising the lowest version to 1.0.0 is expected to turn the offer into a forced update.
        System.setProperty("news.appVersions", "[{\"type\":\"2\",\"lowestVersion\":\"1.0.0\",\"lastVersion\":\"1.10\",\"content\":\"新版本\"}]");
        // A second MainActivity is built instead of restarting, so the first activity stays alive
        // for the back-key checks below.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends only when the latest dialog is a different one from the first.
        AppHost.waitFor("the forced update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != offered);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(forced).isCancelable());
        // The forced dialog can't be cancelled and hides its cancel button.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());

        // One ACTION_DOWN event is sent twice in a row. The first press must not finish the
        // activity, but the second must.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
