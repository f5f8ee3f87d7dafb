/*
 * Calls the app's HTTP services against NewsServer, which setUp starts before each test, and
 * checks what reaches their callbacks. Each test builds a service on a Robolectric activity and
 * passes a callback in through await. await then runs the main looper until onSuccess or onError
 * fills a one-slot array. ok or error unwraps that outcome. The version checks pass their server
 * data in the news.appVersions system property, which tearDown clears. setUp also puts an app
 * style with thumbnail 1 into GlobalConfig before the activity is built.
 */
package com.dralenix.android.xinmeng.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.service.DownloadService;
import com.dralenix.android.xinmeng.api.service.GetNewsListService;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.Utils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import newsserver.NewsServer;

/** The app's services against the news server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    /**
     * Empty subclass so Robolectric has a concrete RxAppCompatActivity to build and hand to every
     * service.
     */
    public static class ScreenActivity extends RxAppCompatActivity {
    }

    /**
     * Built again in each setUp, so no test sees another's activity.
     */
    private RxAppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        NewsServer.start();
        // GlobalConfig's app style is filled in before any service is made; thumbnail 1 matches
        // the style CollectionServiceTest uses.
        AppStyleEntity style = new AppStyleEntity();
        style.setThumbnail(1);
        GlobalConfig.getAppStyle().setValue(style);
        // setup() takes the activity through create, start and resume before it is handed to a
        // service.
        activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Removes any version list a test set, so it cannot reach the next test.
        System.clearProperty("news.appVersions");
    }

    /** The data handed to onSuccess, or the message handed to onError wrapped in a Failure. */
    @SuppressWarnings("rawtypes")
    private static Object await(Consumer<HttpCallback> call) throws InterruptedException {
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, pass its outcome back.
        Object[] result = new Object[1];
        call.accept(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // A null data value leaves the slot empty, so the wait runs its full ten seconds
                // and fails with no answer.
                result[0] = data;
            }

            @Override
            public void onError(String msg) {
                // Errors are wrapped so ok and error can tell them from data; even a null message
                // gives a non-null slot and ends the wait.
                result[0] = new Failure(msg);
            }
        });
        // Polls for up to 10000 ms. Each pass runs the tasks queued on the main looper, so
        // callbacks delivered there can fire, then sleeps 5 ms to let background work go on.
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", result[0] != null);
        return result[0];
    }

    /**
     * Marks an onError outcome; it is private, so no data value from a service can be mistaken for
     * it.
     */
    private static final class Failure {
        final String message;

        Failure(String message) {
            this.message = message;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Object result) {
        // An error becomes a test failure carrying the server's message. Anything else is cast
        // unchecked to the caller's target type, so a wrong type fails later with a
        // ClassCastException.
        if (result instanceof Failure) {
            throw new AssertionError(((Failure) result).message);
        }
        return (T) result;
    }

    private static String error(Object result) {
        // Fails with the data that came back if the call succeeded.
        assertTrue("succeeded: " + result, result instanceof Failure);
        return ((Failure) result).message;
    }

    private static String version(String type, String last, String lowest) {
        // Builds one JSON entry of the version list. Only type, lastVersion and lowestVersion
        // vary; the fixed button values let a test see which action lands on the second button.
        return "{\"type\":\"" + type + "\",\"lastVersion\":\"" + last + "\",\"lowestVersion\":\"" + lowest
                + "\",\"buttonThreeClick\":\"update\",\"buttonTwoClick\":\"later\"}";
    }

    private AppVersionEntity checkVersion(String... entries) throws InterruptedException {
        // The entries are joined into a JSON array, so checkVersion(a, b) sets the property to
        // [a,b].
        System.setProperty("news.appVersions", "[" + String.join(",", entries) + "]");
        GetAppVersionService service = new GetAppVersionService(activity);
        // Any onError fails the test here, so this helper only serves checks that expect an entry
        // back.
        return ok(await(cb -> service.getAppVersion(cb)));
    }

    @Test
    public void flagsUpdatesByComparingVersionSegmentsAsNumbers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed versionName becomes 1.10. Compared segment by segment as numbers, 1.10
        // against 1.9 compares 10 with 9, so 1.10 is newer, though as text it would sort first.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";

        // 1.10 is above 1.9 and 1.2; only the first Android ("2") entry counts.
        AppVersionEntity current = checkVersion(version("1", "9.0", "9.0"), version("2", "1.9", "1.2"), version("2", "2.0", "2.0"));
        // The Android entry has lastVersion 1.9 and lowestVersion 1.2, both below 1.10, so there
        // is no update, it is not forced, and the second button keeps later.
        assertFalse(current.isNeedUpdate());
        assertFalse(current.isForceUpdate());
        assertEquals("later", current.getButtonTwoClick());

        // 1.10 is below 1.10.1 (a shorter equal prefix) and equal to 1.10.0, which forces the update.
        AppVersionEntity forced = checkVersion(version("2", "1.10.1", "1.10.0"));
        assertTrue(forced.isNeedUpdate());
        assertTrue(forced.isForceUpdate());
        // A forced update puts the update action on the second button in place of later.
        assertEquals("update", forced.getButtonTwoClick());

        System.setProperty("news.appVersions", "[" + version("1", "9.0", "9.0") + "]");
        // With only a type 1 entry there is no Android entry, so the call goes to onError with the
        // server's message instead of returning a version.
        assertEquals("已是最新", error(await(cb -> new GetAppVersionService(activity).getAppVersion(cb))));
    }

    private static List<String> ids(List<NewsListEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (NewsListEntity row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void fetchesColumnPagesWithCarouselFirstAndCachesTheFirstPage() throws Exception {
        GetNewsListService service = new GetNewsListService(activity);
        // Page 1 is asked for with null as the shown list, since nothing is shown yet.
        List<NewsListEntity> first = ok(await(cb -> service.getNewsList(1, "1002", null, cb)));
        // 21 rows are one carousel row of item type 6 plus 20 documents.
        assertEquals(21, first.size());
        assertEquals(6, first.get(0).getItemType());
        assertEquals(3, first.get(0).getCarouselList().size());
        assertTrue(first.get(0).getCarouselList().get(0).getImgUrl().startsWith("https://"));
        assertEquals("广告 国内频道推广", first.get(0).getCarouselList().get(2).getTitle());
        // The docs cycle through zw m0-m3, zw m1 with a video, sp m0/m1, ad m0/m1/m4, zw m4, zw m0.
        int[] types = new int[12];
        for (int i = 0; i < types.length; i++) {
            types[i] = first.get(i + 1).getItemType();
        }
        // Traced: zw m0 to m3 give 1 to 4, a row with a video and sp m1 give 5, sp m0 and ad m0
        // give 1, ad m1 gives 2, and m4 gives 0 for ad and zw alike.
        assertEquals(Arrays.toString(new int[]{1, 2, 3, 4, 5, 1, 5, 1, 2, 0, 0, 1}), Arrays.toString(types));
        // Row 7 is the sp m1 row, whose text is emptied.
        assertEquals("", first.get(7).getContentNoTag());
        // Row 3 is the zw m2 row; its second cover path comes back as a full https link.
        assertTrue(first.get(3).getCoverImages().get(1).startsWith("https://www.newsapp.example/img/"));

        // The extra row with id 100221 counts as already shown, so page 2 must drop it and keep
        // 100220 and 100222 to 100224.
        List<NewsListEntity> shown = new ArrayList<>(first);
        NewsListEntity alreadyShown = new NewsListEntity();
        alreadyShown.setId("100221");
        shown.add(alreadyShown);
        List<NewsListEntity> second = ok(await(cb -> service.getNewsList(2, "1002", shown, cb)));
        assertEquals(Arrays.asList("100220", "100222", "100223", "100224"), ids(second));
        // Page 3 is past the column's end and still arrives through onSuccess, as an empty list.
        assertTrue(((List<?>) ok(await(cb -> service.getNewsList(3, "1002", shown, cb)))).isEmpty());

        // The cache holds page 1 in the same order, with the carousel row still type 6 and row 5,
        // the zw row with a video, still 5.
        List<NewsListEntity> cached = ok(await(cb -> service.getCacheData("1002", cb)));
        assertEquals(ids(first), ids(cached));
        assertEquals(6, cached.get(0).getItemType());
        assertEquals(5, cached.get(5).getItemType());
        // Column 1003 was never fetched, so looking up its cache ends in onError.
        assertTrue(error(await(cb -> service.getCacheData("1003", cb))) != null);
    }

    @Test
    public void failedCallsReachOnErrorWithTheServerMessage() throws Exception {
        GetNewsListService service = new GetNewsListService(activity);
        // An unknown column id brings the server's message to onError.
        assertEquals("栏目不存在", error(await(cb -> service.getNewsList(1, "9999", null, cb))));

        // The email code needs the image code of the uuid; a wrong one comes back with its code.
        String uuid = UUID.randomUUID().toString();
        Bitmap imageCode = ok(await(cb -> new DownloadService().downloadBitmap("https://www.newsapp.example//getKaptcha/app/" + uuid, cb)));
        // The image code arrives as a decoded Bitmap 120 pixels wide.
        assertEquals(120, imageCode.getWidth());
        // The token is the uuid between two fixed salts, hashed with MD5 five times; each hex
        // digest is upper-cased before it is hashed again.
        String token = "TOKEN_SALT_PLACEHOLDER" + uuid + "TOKEN_SALT_PLACEHOLDER";
        for (int i = 0; i < 5; i++) {
            token = Utils.md5(token).toUpperCase();
        }
        // Copied into an effectively final local so the lambdas below can capture it, since token
        // is reassigned in the loop.
        String sent = token;
        UserService users = new UserService(activity);
        String message = error(await(cb -> users.getRegisterVeriCode("reader@example.com", uuid, sent, "x", cb)));
        // The message is the server's code 200111 followed directly by its text.
        assertEquals("200111图形验证码错误", message);
        // The image code is spent by the try, so the next one is refused for the uuid.
        assertTrue(error(await(cb -> users.getRegisterVeriCode("reader@example.com", uuid, sent, "x", cb))).startsWith("200114"));
    }
}
