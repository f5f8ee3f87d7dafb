/*
 * Robolectric tests of the news detail screen, run against a local news server. openFromRow starts
 * the app, taps a list row, and stores both the started intent and the row's title in fields.
 * reopen builds a new detail activity from that intent and waits until the title is on screen, so
 * it needs openFromRow to have run first in the same test. server() calls the same API directly,
 * so the expected contents, counts and share rows come from the server's own data rather than
 * fixed values. The tests cover content and read count, an unknown doc, commenting, likes and
 * collecting, the share and text-size dialogs, and translation.
 */
package com.dralenix.android.xinmeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.adapter.ShareInfoAdapter;
import com.dralenix.android.xinmeng.api.entity.ShareInfoEntity;
import com.dralenix.android.xinmeng.view.CommentInputDialog;
import com.dralenix.android.xinmeng.view.ShareDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    /**
     * This is the launch intent captured by openFromRow. reopen reuses it, and one test changes
     * its newsId to open a doc the server doesn't have.
     */
    private Intent intent;
    private String title;

    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    /** Starts the app and taps the first column's second row; the detail screen once its doc is shown. */
    private NewsDetailActivity openFromRow() {
        RecyclerView list = AppHost.newsList(AppHost.start());
        title = ((NewsListAdapter) list.getAdapter()).getData().get(1).getTitle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent is taken from the application's record of started activities, since the tap
        // only requests the launch.
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return reopen();
    }

    private NewsDetailActivity reopen() {
        // Each call builds a new activity, so a count, icon or size read from it shows what was
        // stored at that moment, not what an earlier activity held.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppHost.waitFor("the article", () -> AppHost.texts(detail).contains(title));
        return detail;
    }

    private static String likes(NewsDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_like)).getText().toString();
    }

    /** The data of the server's reply; with a body, it is posted. */
    private static JsonElement server(String path, String... body) throws Exception {
        // Setting doOutput makes HttpURLConnection send a POST with the body. Without a body the
        // request stays a GET.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://app.news-portal.example" + path).openConnection();
        if (body.length > 0) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body is sent as UTF-8, so Chinese text in it reaches the server intact.
            connection.getOutputStream().write(body[0].getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // Only the reply's data member is returned, and each caller picks the object or array
            // it needs out of it.
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    private static int collectIcon(NewsDetailActivity detail) {
        // The icon is identified by the resource it was created from, which Robolectric records,
        // so the collected and uncollected states can be compared as ids.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRowOpensTheArticleWithItsContentAndReadCount() throws Exception {
        NewsDetailActivity detail = openFromRow();
        String id = intent.getStringExtra("newsId");
        JsonObject doc = server("/api/v2/docDetail?newsId=" + id).getAsJsonObject().getAsJsonObject("doc");
        WebView content = detail.findViewById(R.id.webview);
        // The web view must have been given exactly the doc's content string through
        // loadDataWithBaseURL.
        assertEquals(doc.get("content").getAsString(), shadowOf(content).getLastLoadDataWithBaseURL().data);
        String count = ((TextView) detail.findViewById(R.id.tv_read_count)).getText().toString();
        NewsDetailActivity again = reopen();
        // The label is "阅读 " followed by a number, and substring(3) drops those three characters.
        // A second open must show one more read, so for example 阅读 12 becomes 阅读 13.
        assertEquals("阅读 " + (Integer.parseInt(count.substring(3)) + 1),
                ((TextView) again.findViewById(R.id.tv_read_count)).getText().toString());

        again.findViewById(R.id.speech_normal).performClick();
        // Tapping the speech button must make the speaking mark visible.
        AppHost.waitFor("the speaking mark", () -> again.findViewById(R.id.speech_anim).isShown());

        intent.putExtra("newsId", "no-such-doc");
        NewsDetailActivity unknown = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // An id the server doesn't know must lead to the view with the reload control rather than
        // to content.
        AppHost.waitFor("the error view", () -> unknown.findViewById(R.id.tv_reload).isShown());
    }

    @Test
    public void commentLikeAndCollect() throws Exception {
        NewsDetailActivity detail = openFromRow();
        String id = intent.getStringExtra("newsId");
        // This is the comment count the server holds for this doc before the new comment is
        // posted.
        int comments = server("/api/v3/topic/load?topic_title=&topic_source_id=" + id).getAsJsonObject().get("comment_count").getAsInt();
        // The tap is repeated on every poll until the latest dialog is the comment input box.
        AppHost.waitFor("the comment box", () -> {
            detail.findViewById(R.id.tv_write_comment).performClick();
            return ShadowDialog.getLatestDialog() instanceof CommentInputDialog;
        });
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_text)).setText("写得好");
        // Sending the text must raise the count on screen to one above the server's earlier count.
        box.findViewById(R.id.btn_change).performClick();
        TextView commentNum = detail.findViewById(R.id.tv_comment_num);
        AppHost.waitFor("the count to rise", () -> commentNum.getText().toString().equals(String.valueOf(comments + 1)));
        detail.findViewById(R.id.fl_comment).performClick();
        // Tapping the comment area starts the comment list, which is built from the recorded
        // intent and must show the new text.
        Intent listIntent = shadowOf(detail).getNextStartedActivity();
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, listIntent).setup().get();
        AppHost.waitFor("the comment", () -> AppHost.texts(list).contains("写得好"));

        // The likes query takes a JSON body with an array of news ids. Only one id is sent, so the
        // first entry in the reply belongs to this doc.
        int likes = server("/api/v3/queryLikes", "{\"hmNewsId\":[\"" + id + "\"]}").getAsJsonArray().get(0)
                .getAsJsonObject().get("likesNum").getAsInt();
        ((View) detail.findViewById(R.id.iv_like).getParent()).performClick();
        AppHost.waitFor("the likes to rise", () -> likes(detail).equals(String.valueOf(likes + 1)));

        detail.findViewById(R.id.iv_collect).performClick();
        AppHost.waitFor("collected", () -> collectIcon(detail) == R.mipmap.icon_collect_detail);
        // The first activity is finished before reopening, so the collected icon on the new screen
        // has to come from the kept state.
        detail.finish();
        NewsDetailActivity again = reopen();
        assertEquals(R.mipmap.icon_collect_detail, collectIcon(again));
        again.findViewById(R.id.iv_collect).performClick();
        // Uncollecting switches the icon at once, without a wait, and a further reopen shows that
        // the change was kept.
        assertEquals(R.mipmap.icon_uncollect_dialog, collectIcon(again));
        assertEquals(R.mipmap.icon_uncollect_dialog, collectIcon(reopen()));
    }

    @Test
    public void shareDialogListsTheStoredRowsAndItsFontRowSetsARememberedTextSize() throws Exception {
        NewsDetailActivity detail = openFromRow();
        List<String> expected = new ArrayList<>();
        // The expected rows are the share entries whose status is true, sorted by ascending sort
        // value and listed by name. A fixed 系统分享 row is added last.
        StreamSupport.stream(server("/api/v3/appSetAndShare").getAsJsonObject().getAsJsonArray("share").spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(row -> row.get("status").getAsBoolean())
                .sorted((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt())
                .forEach(row -> expected.add(row.get("name").getAsString()));
        expected.add("系统分享");
        detail.findViewById(R.id.iv_share).performClick();
        AppHost.waitFor("the share dialog", () -> dialog(detail, "ShareDialog") != null);
        RecyclerView rows = dialog(detail, "ShareDialog").getView().findViewById(R.id.rv_share);
        assertEquals(expected, ((ShareInfoAdapter) rows.getAdapter()).getData()
                .stream().map(ShareInfoEntity::getName).collect(Collectors.toList()));
        // A platform's result that comes once the dialog is closed still reaches the screen.
        ShareDialog share = (ShareDialog) dialog(detail, "ShareDialog");
        // dismissNow closes the dialog at once, so WeChatCircleShare runs after it is gone, and
        // the success toast must still appear.
        share.dismissNow();
        share.WeChatCircleShare();
        AppHost.waitFor("the result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.iv_share).performClick();
        AppHost.waitFor("the share dialog", () -> dialog(detail, "ShareDialog") != null);

        // The font row in the share dialog opens the text-size dialog.
        dialog(detail, "ShareDialog").getView().findViewById(R.id.view_font).performClick();
        AppHost.waitFor("the text size dialog", () -> dialog(detail, "TextSizeDialog") != null);
        View seekBar = dialog(detail, "TextSizeDialog").getView().findViewById(R.id.seek_bar);
        long now = SystemClock.uptimeMillis();
        // A press and release at the seek bar's right edge moves it to its last step, which must
        // set the web view's text zoom to 95.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth(), 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seekBar.getWidth(), 10, 0));
        WebView content = detail.findViewById(R.id.webview);
        AppHost.waitFor("the largest size", () -> content.getSettings().getTextZoom() == 95);

        // A full app restart followed by reopen shows that the size is restored from storage, not
        // kept in the activity.
        AppHost.restart();
        WebView reopened = reopen().findViewById(R.id.webview);
        assertEquals(95, reopened.getSettings().getTextZoom());
    }

    private static DialogFragment dialog(NewsDetailActivity detail, String tag) {
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog counts only when the fragment exists, has a view, and its dialog is showing;
        // otherwise this returns null, so waits can poll on it.
        return dialog != null && dialog.getView() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    @Test
    public void translatingShowsTheTranslatedDoc() {
        NewsDetailActivity detail = openFromRow();
        detail.findViewById(R.id.tv_translate).performClick();
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_language);
        // The language rows come in asynchronously, so the test waits for at least one child
        // before reading the first label.
        AppHost.waitFor("the languages", () -> languages.getChildCount() > 0);
        String label = ((TextView) languages.getChildAt(0)).getText().toString();
        languages.getChildAt(0).performClick();
        AppHost.waitFor("the translation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        String translated = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        // The translation must begin with the chosen label in brackets, a space and the article
        // title. For example, label X and title T must give text starting "[X] T".
        assertTrue(translated, translated.startsWith("[" + label + "] " + title));
    }
}
