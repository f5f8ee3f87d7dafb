/*
 * Robolectric tests of reading news aloud. The shared TextSpeechManager holds the play list and
 * the content being read, the floating view shown over a screen displays the current title, and
 * the control screen opened from that view moves through the list. Reading is started from a list
 * row, from the detail screen or from search results. The tests then check next and previous,
 * paging of the play list and a failed load, kept speech settings and their effect on progress,
 * the fetching of what follows, and that closing the floating view stops observation. tearDown
 * clears news.down, which one test sets so that a load fails.
 */
package com.dralenix.android.xinmeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.bj.zxs.adapter.SpeakPlayListAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.view.RangeBar;
import com.dralenix.android.xinmeng.view.SpeakFloatingView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class SpeakControlActivityTest {

    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("news.down");
    }

    private static TextSpeechManager manager() {
        // This is one shared instance, so the play list and speak data it holds carry across the
        // screens a test opens.
        return TextSpeechManager.getInstance();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String floatingTitle(Activity activity) {
        // This reads the first SpeakFloatingView under the window's decor view, and throws
        // IndexOutOfBoundsException if none is attached.
        SpeakFloatingView floating = AppHost.findAll(activity.getWindow().getDecorView(), SpeakFloatingView.class).get(0);
        return ((TextView) floating.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Reads the first column aloud from its second row and opens the control screen from the floating header. */
    private static SpeakControlActivity openFromFloatingHeader() {
        MainActivity main = AppHost.start();
        // The speak icon on the second row starts reading and brings up the floating view, whose
        // header then opens the control screen.
        AppHost.newsList(main).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_logo_speak).performClick();
        AppHost.findAll(main.getWindow().getDecorView(), SpeakFloatingView.class).get(0).findViewById(R.id.fl_header).performClick();
        SpeakControlActivity control = Robolectric.buildActivity(SpeakControlActivity.class, nextStarted()).setup().get();
        // The control screen must not show the floating view itself.
        assertTrue(AppHost.findAll(control.getWindow().getDecorView(), SpeakFloatingView.class).isEmpty());
        return control;
    }

    /** Waits until the control screen's pager and title show the play list's entry at index. */
    private static void showsEntry(SpeakControlActivity control, int index) {
        ViewPager pager = control.findViewById(R.id.vp_poster);
        TextView title = control.findViewById(R.id.tv_title);
        // The wait ends only when both hold at once: the pager is at index, and the title matches
        // the manager's list entry at that index.
        AppHost.waitFor("entry " + index, () -> pager.getCurrentItem() == index
                && manager().getSpeakList().get(index).getTitle().contentEquals(title.getText()));
    }

    @Test
    public void theControlScreenFollowsNextPreviousAndThePlayList() {
        SpeakControlActivity control = openFromFloatingHeader();
        showsEntry(control, 0);
        control.findViewById(R.id.iv_next).performClick();
        showsEntry(control, 1);
        control.findViewById(R.id.iv_previous).performClick();
        showsEntry(control, 0);

        control.findViewById(R.id.tv_play_list).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcvPlayList);
        SpeakPlayListAdapter adapter = (SpeakPlayListAdapter) rows.getAdapter();
        // The first page's size is recorded so the check below can show that the load added rows.
        int firstPage = adapter.getData().size();
        adapter.getLoadMoreModule().loadMoreToLoading();
        AppHost.waitFor("page 2", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);
        List<String> ids = adapter.getData().stream().map(SpeakContentEntity::getId).collect(Collectors.toList());
        assertTrue(ids.size() > firstPage);
        // The ids stay unique after the second page is added, since a set of them has the same
        // size as the list.
        assertEquals(ids.size(), new HashSet<>(ids).size());
        // The pager must grow to one page per play-list entry.
        AppHost.waitFor("the pager's new pages", () -> ((ViewPager) control.findViewById(R.id.vp_poster)).getAdapter().getCount() == ids.size());

        // A call turned down with no message marks the load as failed.
        System.setProperty("news.down", "bare");
        adapter.getLoadMoreModule().loadMoreToLoading();
        AppHost.waitFor("the failed load", () -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);

        // Tapping row 3 of the play list must move the control screen to entry 3, even after the
        // failed load.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        showsEntry(control, 3);
    }

    /** The control screen's progress one second (five ticks of the engine) after the button's tap. */
    private static int progressASecondAfter(SpeakControlActivity control, int button) {
        control.findViewById(button).performClick();
        // This advances the main looper's clock by one second and runs every tick that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((ProgressBar) control.findViewById(R.id.pb_progress)).getProgress();
    }

    private static int percentOf(int chars) {
        // The count is multiplied before dividing, so small counts don't round to zero. For
        // example, 5 characters of 200 give 2.
        return chars * 100 / manager().getSpeakData().getValue().getContent().length();
    }

    @Test
    public void theSettingsAreKeptAndAppliedAtTheNextStart() {
        SpeakControlActivity control = openFromFloatingHeader();
        control.findViewById(R.id.tv_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // Pending main-thread work runs first, so the dialog's views are ready before they are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rbMale).performClick();
        // A press at x 0 moves the range bar to position 0, the value the reopened dialog must
        // show.
        settings.findViewById(R.id.rangeBar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 20, 0));
        settings.findViewById(R.id.switchBack).performClick();
        settings.findViewById(R.id.btnClose).performClick();

        control.findViewById(R.id.tv_setting).performClick();
        // The dialog is opened again to read back the kept settings: male voice, range position 0
        // and the switch turned on.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((CompoundButton) again.findViewById(R.id.rbMale)).isChecked());
        assertEquals(0, ((RangeBar) again.findViewById(R.id.rangeBar)).getCurrentPosition());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchBack)).isChecked());
        again.dismiss();

        // The slowest step reads one character a tick, the fastest (25 * 4 = 100) twenty.
        int slow = progressASecondAfter(control, R.id.iv_next);
        // At the slowest speed, five ticks read five characters.
        assertEquals(percentOf(5), slow);
        // A speed saved before, as by an earlier run of the app, is applied when the next entry starts.
        SPUtils.getInstance().put("text_speak_speed", 4);
        // The previous entry starts at the saved speed 4, so five ticks at twenty characters each
        // read 100.
        int fast = progressASecondAfter(control, R.id.iv_previous);
        assertEquals(percentOf(100), fast);
    }

    @Test
    public void anArticleAndSearchResultsAreReadAloudAndWhatFollowsIsFetchedAndRead() {
        NewsListAdapter column = (NewsListAdapter) AppHost.newsList(AppHost.start()).getAdapter();
        column.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, nextStarted()).setup().get();
        String title = column.getData().get(1).getTitle();
        AppHost.waitFor("the article", () -> AppHost.texts(detail).contains(title));
        // Tapping the speech button starts reading, and the floating view must show the article's
        // title.
        detail.findViewById(R.id.speech_normal).performClick();
        AppHost.waitFor("its title", () -> title.equals(floatingTitle(detail)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.speech_anim).getVisibility());
        // Its recommendations are fetched and read after it.
        AppHost.waitFor("a recommendation", () -> manager().getSpeakList().size() > 1
                && manager().getSpeakList().get(1).getTitle().equals(floatingTitle(detail)), 200);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("手机", true);
        RecyclerView results = search.findViewById(R.id.recyclerView_news);
        AppHost.waitFor("the results", () -> results.getAdapter() instanceof NewsListAdapter && results.getChildCount() > 0);
        // A result near the end with a text to read that isn't being read already.
        List<NewsListEntity> found = ((NewsListAdapter) results.getAdapter()).getData();
        // The search starts three rows from the end and walks back past rows with no text or
        // already being read. The loop has no lower bound of its own.
        int row = found.size() - 3;
        while (TextUtils.isEmpty(found.get(row).getContentNoTag()) || manager().isSpeaking(found.get(row).getId())) {
            row--;
        }
        results.scrollToPosition(row);
        // Pending layout runs first, so the row scrolled to has a view holder before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        results.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_logo_speak).performClick();
        String first = found.get(row).getTitle();
        AppHost.waitFor("its title", () -> first.equals(floatingTitle(search)));
        // This records the play list's size before the next page is fetched, so the first entry of
        // that page can be found at this index.
        int firstPage = manager().getSpeakList().size();
        // At the end of the page the next one is fetched and reading goes on.
        AppHost.waitFor("page 2", () -> manager().getSpeakList().size() > firstPage
                && manager().getSpeakList().get(firstPage).getTitle().equals(floatingTitle(search)), 200);

        // Closing the floating view stops the reading, and the view lets go of what it observed.
        AppHost.findAll(search.getWindow().getDecorView(), SpeakFloatingView.class).get(0).findViewById(R.id.iv_close).performClick();
        assertFalse(manager().getSpeakData().hasObservers());
    }
}
