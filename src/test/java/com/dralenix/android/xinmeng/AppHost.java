/*
 * Test helpers that run the app under Robolectric and inspect it. start builds MainActivity
 * through its whole lifecycle, then polls until a shown NewsListAdapter list has rows. restart
 * tears that activity down, reloads the saved config and calls start again. waitFor is the shared
 * polling loop: each pass moves the main looper's clock forward and sleeps briefly, so background
 * threads can progress too. The main field holds the controller from the last start, so restart
 * needs an earlier start. The other helpers read state: page titles from the server over HTTP, the
 * saved style row from GreenDao, and views or texts found by a recursive walk of the view tree.
 */
package com.dralenix.android.xinmeng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.activity.MainActivity;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.AppManager;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.utils.AppConfigHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part: starts the app's screens in Robolectric as a phone would, and looks at them. */
public final class AppHost {
    /**
     * Set by start and used by restart to take the previous activity through pause, stop and
     * destroy.
     */
    private static ActivityController<MainActivity> main;

    private AppHost() {
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // By default each poll advances the looper clock by 20 ms.
        waitFor(what, condition, 20);
    }

    /** As waitFor, with the main looper's clock moving on by the given step at each look. */
    public static void waitFor(String what, BooleanSupplier condition, long stepMillis) {
        // The deadline is 60 s of wall-clock time, not looper time. With the 10 ms sleep each
        // pass, that allows at most about 6000 checks before the AssertionError.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs every main-looper task that falls due within the step, including delayed
            // messages, so timers and posted callbacks in the app fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                // Idling the looper only runs main-thread work, so a real sleep gives worker
                // threads time to deliver their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the app's start screen and waits until the first column's rows are shown. */
    public static MainActivity start() {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the views are attached and can be measured.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        try {
            // newsList needs both adapter data and laid-out children, so this wait ends only once
            // rows have actually been drawn.
            waitFor("the first column's rows", () -> newsList(activity) != null);
        } catch (AssertionError e) {
            // The rethrown failure includes the current style, columns and visible texts, with
            // newlines turned into '|' so the message stays on one line.
            throw new AssertionError(e.getMessage() + "; style " + GlobalConfig.getAppStyle().getValue() + ", columns "
                    + GlobalConfig.getTabColumnList().getValue() + ", screen: " + texts(activity).replace('\n', '|'));
        }
        return activity;
    }

    /** Ends the app and starts it again, as a new process would: the in-memory state goes. */
    public static MainActivity restart() {
        // The app's own exit path runs first, then the controller finishes the lifecycle of the
        // activity that start created.
        AppManager.getInstance().AppExit(RuntimeEnvironment.getApplication());
        main.pause().stop().destroy();
        // These references are kept only for the identity check in the wait below.
        Object style = GlobalConfig.getAppStyle().getValue();
        Object columns = GlobalConfig.getTabColumnList().getValue();
        AppConfigHelper.getInstance().initAppConfig();
        // The comparison uses !=, so the wait ends once initAppConfig has stored new objects for
        // both values, even if their contents match the old ones.
        waitFor("the saved style and columns", () -> GlobalConfig.getAppStyle().getValue() != style
                && GlobalConfig.getTabColumnList().getValue() != columns);
        return start();
    }

    /** The titles of a page of a column, as the server has them. */
    public static List<String> serverTitles(String columnId, int page) throws IOException {
        // Always asks for 20 documents per page; columnId and page go into the query exactly as
        // given.
        URL url = new URL("https://app.news-portal.example/api/v2/docPage?pageSize=20&columnId=" + columnId + "&pageNum=" + page);
        try (InputStream in = url.openStream()) {
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            List<String> titles = new ArrayList<>();
            // Titles keep the server's order. A reply without data.docs fails here with an
            // exception instead of returning an empty list.
            for (JsonElement doc : reply.getAsJsonObject("data").getAsJsonArray("docs")) {
                titles.add(doc.getAsJsonObject().get("title").getAsString());
            }
            return titles;
        }
    }

    /** The style row the server's config wrote for the next start. */
    public static int savedStyle() {
        List<AppStyleEntity> rows = GreenDaoManager.getInstance().getNewSession().getAppStyleEntityDao().loadAll();
        // Returns 0 when no style row has been saved; otherwise returns the style of the first row
        // loadAll gives.
        return rows.isEmpty() ? 0 : rows.get(0).getStyle();
    }

    /** The shown list of news rows that has rows, or null. */
    public static RecyclerView newsList(Activity activity) {
        // Returns the first list in depth-first order that passes every check; other matching
        // lists are ignored.
        for (RecyclerView list : findAll(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.isShown() && list.getAdapter() instanceof NewsListAdapter
                    && ((NewsListAdapter) list.getAdapter()).getData().size() > 0 && list.getChildCount() > 0) {
                return list;
            }
        }
        return null;
    }

    /**
     * Walks depth-first in pre-order, so the root itself comes first if it matches, then each
     * child subtree in child-index order.
     */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts shown on the screen, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Only shown, non-empty TextViews count, in tree order. Subclasses such as buttons and edit
     * fields are included because findAll matches by isInstance.
     */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView view : findAll(root, TextView.class)) {
            if (view.isShown() && view.getText().length() > 0) {
                out.append(view.getText()).append('\n');
            }
        }
        return out.toString();
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's current size, so the window must already be laid out; a width or
        // height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
