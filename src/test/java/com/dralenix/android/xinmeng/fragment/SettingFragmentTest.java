/*
 * Drives the settings, saved-articles, feedback and column-management screens against NewsServer
 * on a screen fixed by @Config. AppHost supplies the waits, text dumps and view searches. Most
 * tests wait until GlobalConfig holds an app style before building a screen. row finds a view by
 * its exact text, and tap climbs from it to the RecyclerView item and clicks that. The column test
 * sets news.style and waits to see style 3 saved. The night-mode test flips the skin manager's
 * global night mode and reads it back across screens.
 */
package com.dralenix.android.xinmeng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.activity.CollectionActivity;
import com.dralenix.android.xinmeng.activity.ColumnManageActivity;
import com.dralenix.android.xinmeng.activity.FeedbackActivity;
import com.dralenix.android.xinmeng.activity.MainActivity;
import com.dralenix.android.xinmeng.activity.SettingActivity;
import com.dralenix.android.xinmeng.adapter.ColumnManageStyleAdapter;
import com.dralenix.android.xinmeng.adapter.NewsListAdapter;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.service.CollectionService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.view.UpDownDragCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SettingFragmentTest {

    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    /**
     * The returned activity already shows the rows that carry the check-update text, so callers
     * can tap at once.
     */
    private static SettingActivity settings() {
        AppHost.waitFor("the app's style", () -> GlobalConfig.getAppStyle().getValue() != null);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.waitFor("the server's rows", () -> AppHost.texts(activity).contains("检查更新"));
        return activity;
    }

    /**
     * Returns the first TextView whose text equals name exactly, shown or not; get() throws
     * NoSuchElementException when none exists.
     */
    private static View row(Activity activity, String name) {
        return AppHost.findAll(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> name.contentEquals(v.getText())).findFirst().get();
    }

    /**
     * Stops at the item view that is a direct child of the RecyclerView. A view outside any
     * RecyclerView climbs past the root and throws.
     */
    private static void tap(Activity activity, String name) {
        View view = row(activity, name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void showsTheServersRowsClearsTheCacheAndChecksTheVersion() throws Exception {
        // A 4096-byte file in the cache dir makes the cache size show as about 4 KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"))) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = settings();
        assertTrue(AppHost.texts(activity).contains("KB"));
        tap(activity, "清除缓存");
        // Once cleared, no text on the screen contains KB.
        AppHost.waitFor("the cleared size", () -> !AppHost.texts(activity).contains("KB"));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        tap(activity, "检查更新");
        // The version check answers later, so the latest toast is polled.
        AppHost.waitFor("the check", () -> "已是最新".equals(ShadowToast.getTextOfLatestToast()));

        // Turning the phone shows the settings once.
        SettingActivity turned = Robolectric.buildActivity(SettingActivity.class).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SettingFragment).count());
    }

    @Test
    public void listsSavedArticlesNewestFirstAndDeletesOne() throws Exception {
        CollectionService service = new CollectionService(RuntimeEnvironment.getApplication());
        for (String id : Arrays.asList("first", "second")) {
            NewsDetailEntity.Doc doc = new NewsDetailEntity.Doc();
            doc.setId(id);
            doc.setTitle("saved " + id);
            doc.setNewsType("zw");
            doc.setCoverStyle("m1");
            doc.setCoverImages(Arrays.asList("//www.newsapp.example/img/a.png", "//www.newsapp.example/img/b.png"));
            // The callback is ignored; selectOne is polled instead to know each save landed.
            service.insertData(doc, new HttpCallback<List<NewsListEntity>>() {
                @Override
                public void onSuccess(List<NewsListEntity> data) {
                }

                @Override
                public void onError(String msg) {
                }
            });
            AppHost.waitFor(id + " saved", () -> service.selectOne(id));
            // second is saved after first, and the list shows the newest first.
            Thread.sleep(5);
        }
        AppHost.waitFor("the app's style", () -> GlobalConfig.getAppStyle().getValue() != null);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.col_recyclerView);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        AppHost.waitFor("the saved rows", () -> adapter.getData().size() == 2);
        assertEquals("second", adapter.getData().get(0).getId());

        // Deletes the newest row. A fresh CollectionActivity that reads the store back shows only
        // first, so the delete reached the store, not just the adapter.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        CollectionActivity reopened = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        NewsListAdapter reopenedAdapter = (NewsListAdapter) ((RecyclerView) reopened.findViewById(R.id.col_recyclerView)).getAdapter();
        AppHost.waitFor("the rows again", () -> reopenedAdapter.getData().size() == 1);
        assertEquals("first", reopenedAdapter.getData().get(0).getId());
    }

    @Test
    public void sendsFeedbackAndRefusesAnEmptyOne() {
        AppHost.waitFor("the app's style", () -> GlobalConfig.getAppStyle().getValue() != null);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_feedback).performClick();
        // An empty field is refused with a toast and nothing is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ByteArrayOutputStream server = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for a buffer so the sent text can be found in what is printed;
        // finally restores it even if the wait fails.
        System.setOut(new PrintStream(server, true));
        try {
            ((EditText) activity.findViewById(R.id.et_feedbackcontent)).setText("字体太小");
            activity.findViewById(R.id.btn_feedback).performClick();
            // The screen finishes once the feedback is sent.
            AppHost.waitFor("the sent feedback", activity::isFinishing);
        } finally {
            System.setOut(out);
        }
        assertTrue(server.toString().contains("字体太小"));
    }

    @Test
    public void reordersAndRemovesColumnsAndTheTabsFollow() {
        MainActivity main = AppHost.start();
        ActivityController<ColumnManageActivity> manage = Robolectric.buildActivity(ColumnManageActivity.class).setup();
        RecyclerView list = manage.get().findViewById(R.id.recyclerView);
        ColumnManageStyleAdapter adapter = (ColumnManageStyleAdapter) list.getAdapter();
        // Position 1 holds 推荐, which cannot be dragged.
        assertFalse("推荐 is fixed", adapter.canMove(1));
        UpDownDragCallback drag = new UpDownDragCallback(adapter);
        // Drags item 2 onto item 3, then deletes the item at position 4.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(3)));
        adapter.onItemDeleted(4);
        manage.get().finish();
        // Finishing and taking the manage screen through pause, stop and destroy lets the waiting
        // main screen pick up the new order.
        manage.pause().stop().destroy();

        AppHost.waitFor("the new tabs", () -> AppHost.texts(main).startsWith("推荐\n国际\n国内\n科技\n"));
        // A restarted MainActivity shows the same order, so it was stored, not only shown.
        assertTrue(AppHost.texts(AppHost.restart()).startsWith("推荐\n国际\n国内\n科技\n"));

        System.setProperty("news.style", "3");
        try {
            AppHost.restart();
            // The restart under news.style 3 must store style 3 before the next restart uses it.
            AppHost.waitFor("style 3 saved", () -> AppHost.savedStyle() == 3);
            MainActivity style3 = AppHost.restart();
            manage = Robolectric.buildActivity(ColumnManageActivity.class).setup();
            ((ColumnManageStyleAdapter) ((RecyclerView) manage.get().findViewById(R.id.recyclerView)).getAdapter()).onItemDeleted(2);
            manage.get().finish();
            manage.pause().stop().destroy();
            // Under style 3, deleting position 2 leaves 推荐 followed by 国内 on the column bar.
            AppHost.waitFor("the new column bar", () -> AppHost.texts(style3).startsWith("推荐\n国内\n"));
            assertTrue(AppHost.texts(AppHost.restart()).startsWith("推荐\n国内\n"));
        } finally {
            System.clearProperty("news.style");
        }
    }

    private static int background(Activity activity) {
        // The colour is read from the first child of the content view, which must have a
        // ColorDrawable background.
        return ((ColorDrawable) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void nightModeRecoloursTheOpenScreenAndTheNextOneAndIsKept() {
        SettingActivity activity = settings();
        // The switch sits next to the night-mode label in the same parent.
        SwitchCompat night = ((View) row(activity, "夜间模式").getParent()).findViewById(R.id.switch_button);
        night.performClick();
        assertTrue(SkinCompatManager.getInstance().isInNightMode());
        // Night colours are 0xff1e1e1e background and 0xffcccccc text, on the open screen and on
        // one built afterwards.
        assertEquals(0xff1e1e1e, background(activity));
        assertEquals(0xffcccccc, ((TextView) row(activity, "栏目管理")).getCurrentTextColor());
        ColumnManageActivity columns = Robolectric.buildActivity(ColumnManageActivity.class).setup().get();
        assertEquals(0xff1e1e1e, background(columns));
        assertEquals(0xffcccccc, ((TextView) row(columns, "推荐")).getCurrentTextColor());
        AppHost.start();
        AppHost.restart();
        // Night mode is still on after MainActivity is started and restarted.
        assertTrue(SkinCompatManager.getInstance().isInNightMode());

        night.performClick();
        // Switching back recolours the columns screen, still alive, to a 0xffffffff background,
        // and settings text to 0xff333333.
        assertEquals(0xffffffff, background(columns));
        assertEquals(0xff333333, ((TextView) row(activity, "栏目管理")).getCurrentTextColor());
    }
}
