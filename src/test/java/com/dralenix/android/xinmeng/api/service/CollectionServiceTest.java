/*
 * Tests CollectionService, the app's store of saved articles, built on Robolectric's application
 * context with no server. Docs are saved with insertData, read back a page at a time with
 * selectData, probed with selectOne and removed with deleteData or deleteAllCollect. Rows come
 * back newest first, and each insert is followed by a short sleep. The await helper runs the main
 * looper until a callback fills its slot. Row item types depend on the thumbnail value that style
 * stores in GlobalConfig.
 */
package com.dralenix.android.xinmeng.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionServiceTest {
    private CollectionService service;

    @Before
    public void setUp() throws Exception {
        // Thumbnail 1 is the style the rows are checked against; the last test switches it to 0.
        style(1);
        service = new CollectionService(RuntimeEnvironment.getApplication());
    }

    /**
     * Replaces the app style held in GlobalConfig. The next selectData builds its rows with it, as
     * thumbnail 0 shows at the end of the type test.
     */
    private static void style(int thumbnail) {
        AppStyleEntity style = new AppStyleEntity();
        style.setThumbnail(thumbnail);
        GlobalConfig.getAppStyle().setValue(style);
    }

    /**
     * Title and text come from the id, so id d3 gives title d3 and text d3; covers are copied into
     * a mutable list.
     */
    private static NewsDetailEntity.Doc doc(String id, String newsType, String coverStyle, String... covers) {
        NewsDetailEntity.Doc doc = new NewsDetailEntity.Doc();
        doc.setId(id);
        doc.setTitle("title " + id);
        doc.setNewsType(newsType);
        doc.setCoverStyle(coverStyle);
        doc.setContentNoTag("text " + id);
        doc.setCoverImages(new ArrayList<>(Arrays.asList(covers)));
        return doc;
    }

    /**
     * A null success value is stored as the marker string done so the wait ends, and await then
     * returns null for it; an error is thrown as an AssertionError carrying the message.
     */
    private static <T> T await(java.util.function.Consumer<HttpCallback<T>> call) throws InterruptedException {
        Object[] result = new Object[1];
        call.accept(new HttpCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data == null ? "done" : data;
            }

            @Override
            public void onError(String msg) {
                result[0] = new AssertionError(msg);
            }
        });
        // Up to 5000 ms of running the main looper and sleeping 5 ms. If nothing arrives the slot
        // stays null, and null is returned rather than the test failing.
        for (long end = System.currentTimeMillis() + 5000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (result[0] instanceof AssertionError) {
            throw (AssertionError) result[0];
        }
        @SuppressWarnings("unchecked") T data = result[0] instanceof String ? null : (T) result[0];
        return data;
    }

    private List<NewsListEntity> page(int page) throws InterruptedException {
        // Pages start at 1 and hold 20 rows, so 21 saves give 20 rows and then 1.
        return await(cb -> service.selectData(page, cb));
    }

    private List<String> ids(List<NewsListEntity> list) {
        List<String> ids = new ArrayList<>();
        for (NewsListEntity news : list) {
            ids.add(news.getId());
        }
        return ids;
    }

    @Test
    public void savesListsPagesAndDeletesArticles() throws Exception {
        for (int i = 1; i <= 21; i++) {
            NewsDetailEntity.Doc doc = doc("d" + i, "zw", "m1", "//img.example/" + i + ".png");
            // The explicit type argument fixes T, which the lambda alone cannot settle.
            CollectionServiceTest.<List<NewsListEntity>>await(cb -> service.insertData(doc, cb));
            Thread.sleep(2);
        }
        assertTrue(service.selectOne("d1"));
        assertFalse(service.selectOne("unknown"));

        List<NewsListEntity> first = page(1);
        assertEquals(20, first.size());
        // Newest first: d21, saved last, heads page 1, and d1 is alone on page 2.
        assertEquals("d21", first.get(0).getId());
        assertEquals("title d21", first.get(0).getTitle());
        assertEquals(Arrays.asList("d1"), ids(page(2)));

        // deleteData takes no callback, and selectOne straight after shows the row is already
        // gone.
        service.deleteData("d21");
        assertFalse(service.selectOne("d21"));
        assertEquals("d20", page(1).get(0).getId());

        service.deleteAllCollect();
        assertTrue(page(1).isEmpty());
    }

    @Test
    public void givesEachRowItsTypeAndCleansCoverPaths() throws Exception {
        // Each pair is newsType and coverStyle; x is a style outside m0 to m4.
        String[][] docs = {{"zw", "m0"}, {"zw", "m1"}, {"zw", "m2"}, {"zw", "m3"}, {"zw", "x"}, {"sp", "m0"}, {"sp", "m1"},
                {"ad", "m0"}, {"ad", "m1"}, {"ad", "m4"}};
        for (int i = 0; i < docs.length; i++) {
            // Covers mix a blank path, a path starting with //, an empty one and a full https
            // link, so the cleaning can be checked on rows.get(0).
            NewsDetailEntity.Doc doc = doc("t" + i, docs[i][0], docs[i][1], " ", "//img.example/a.png", "", "https://cdn.example/b.png");
            CollectionServiceTest.<List<NewsListEntity>>await(cb -> service.insertData(doc, cb));
            Thread.sleep(2);
        }
        List<NewsListEntity> rows = page(1);
        int[] types = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            // Rows come newest first, so filling types from the end restores save order.
            types[rows.size() - 1 - i] = rows.get(i).getItemType();
        }
        // Traced: zw m0 to m3 give 1 to 4, zw x gives 0, sp m0 gives 1, sp m1 gives 5, ad m0 gives
        // 1, ad m1 gives 2 and ad m4 gives 0.
        assertEquals(Arrays.toString(new int[]{1, 2, 3, 4, 0, 1, 5, 1, 2, 0}), Arrays.toString(types));
        // Save index 6 is the sp m1 row, whose text is cleared.
        NewsListEntity video = rows.get(rows.size() - 1 - 6);
        assertEquals("", video.getContentNoTag());
        // Blank and empty paths are dropped and //img.example/a.png gains https:, leaving two
        // covers.
        assertEquals(Arrays.asList("https://img.example/a.png", "https://cdn.example/b.png"), rows.get(0).getCoverImages());

        style(0);
        // With thumbnail 0 the oldest row, zw m0 and type 1 before, reads back as 8, so the type
        // follows the style at read time, not at save time.
        assertEquals(8, page(1).get(rows.size() - 1).getItemType());
    }
}
