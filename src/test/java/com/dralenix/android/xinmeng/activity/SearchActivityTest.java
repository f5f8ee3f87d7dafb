/*
 * Robolectric tests of the search screen, run against a local news server. They cover rejecting a
 * blank word, paging through results, an empty result and clearing the field, the kept search
 * history, and opening search from the main screen. open waits until the app style is known and
 * then builds a SearchActivity. search submits a word through the SearchView, and history reads
 * the history chips in display order. tearDown clears news.style, which the last test sets to
 * switch the app to style 5.
 */
package com.dralenix.android.xinmeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("news.style");
    }

    private static SearchActivity open(Intent intent) {
        // The screen is built only once GlobalConfig holds a style value. Tests that build it
        // straight away, without the main screen, still wait for this.
        AppHost.waitFor("the app style", () -> GlobalConfig.getAppStyle().getValue() != null);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static NewsListAdapter results(SearchActivity activity) {
        return (NewsListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView_news)).getAdapter();
    }

    private static void search(SearchActivity activity, String word) {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(word, true);
    }

    private static List<String> history(SearchActivity activity) {
        List<String> chips = new ArrayList<>();
        FlexboxLayout flexbox = activity.findViewById(R.id.flexbox);
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            chips.add(((TextView) flexbox.getChildAt(i)).getText().toString());
        }
        return chips;
    }

    @Test
    public void searchesAWordPageByPageAndTurnsDownABlankOne() {
        SearchActivity activity = open(new Intent());
        TextView field = activity.findViewById(R.id.search_src_text);
        // A field of spaces counts as blank: the app shows a toast refusing it and keeps the
        // results area hidden.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索词不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());

        search(activity, "人工智能");
        AppHost.waitFor("the results", () -> AppHost.newsList(activity) != null);
        NewsListAdapter results = results(activity);
        // The first page holds 20 results and the second adds 15, making 35. A further load must
        // then report the end.
        assertEquals(20, results.getData().size());
        results.getLoadMoreModule().loadMoreToLoading();
        AppHost.waitFor("page 2", () -> results.getData().size() == 35);
        results.getLoadMoreModule().loadMoreToLoading();
        AppHost.waitFor("the end", () -> results.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        search(activity, "没有这个词");
        // A new search reuses the same adapter, clears its data and shows its empty view when
        // nothing matches.
        AppHost.waitFor("the empty view", () -> ((RecyclerView) activity.findViewById(R.id.recyclerView_news)).getAdapter() == results
                && results.getData().isEmpty() && results.hasEmptyView());

        View close = activity.findViewById(R.id.search_close_btn);
        // The close button is tapped twice, and only after the second tap is the results area
        // hidden and the default panel shown.
        close.performClick();
        close.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_default).getVisibility());
    }

    @Test
    public void historyKeepsSevenWordsNewestFirstAcrossScreens() {
        SearchActivity activity = open(new Intent());
        // The test searches eight words, then 词5 again, then a long word. Only seven chips are
        // kept, newest first. 词5 moves to the front instead of appearing twice, 词1 and 词2 drop
        // off, and the ten-character word is cut to eight characters plus "...".
        for (int i = 1; i <= 8; i++) {
            search(activity, "词" + i);
        }
        search(activity, "词5");
        search(activity, "一个很长很长的搜索词");
        assertEquals(List.of("一个很长很长的搜...", "词5", "词8", "词7", "词6", "词4", "词3"), history(activity));

        // A new screen shows the same history, so it was stored rather than held in the activity.
        activity = open(new Intent());
        assertEquals("词5", history(activity).get(1));
        // The delete icon empties the history, both on this screen and on any screen opened after
        // it.
        activity.findViewById(R.id.icon_del).performClick();
        assertTrue(history(activity).isEmpty());
        assertTrue(history(open(new Intent())).isEmpty());
    }

    @Test
    public void theSearchIconAndAHotWordOfTheStyle5FlipperOpenTheSearch() {
        // The icon at the left of the main screen must start SearchActivity.
        AppHost.start().findViewById(R.id.iv_left).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        System.setProperty("news.style", "5");
        // As in the main screen's tests, the first restart saves style 5 and the second starts
        // with it.
        AppHost.restart();
        AppHost.waitFor("style 5 saved", () -> AppHost.savedStyle() == 5);
        MainActivity main = AppHost.restart();
        ViewFlipper flipper = main.findViewById(R.id.vf_search);
        AppHost.waitFor("the hot words", () -> flipper.isShown() && flipper.getChildCount() > 0);
        // The hot word is read from the flipper's current view before that view is tapped, because
        // the flipper may move on to another word.
        String word = ((TextView) flipper.getCurrentView().findViewById(R.id.cet_search)).getText().toString();
        flipper.getCurrentView().performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity activity = open(intent);
        AppHost.waitFor("the results", () -> AppHost.newsList(activity) != null);
        // The started intent carries the hot word: it fills the query, becomes the newest history
        // chip and brings back results.
        assertEquals(word, ((SearchView) activity.findViewById(R.id.search_view)).getQuery().toString());
        assertEquals(word, history(activity).get(0));
        assertFalse(results(activity).getData().isEmpty());
    }
}
