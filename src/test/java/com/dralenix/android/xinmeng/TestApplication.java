/*
 * Application used by the tests. Before the real onCreate runs, it returns the app's static state
 * to what a new process would have. It stops and restarts RxJava's schedulers, closes and drops
 * the GreenDao master, clears several singletons, the read ids and the tracked activities, removes
 * floating views, and resets every LiveData in GlobalConfig to unset with no observers. The reset
 * runs only when an APPLICATION instance already exists, so the first start in a JVM goes straight
 * to super.onCreate. Private fields are reached by name through reflection, so renaming any of
 * them makes onCreate throw.
 */
package com.dralenix.android.xinmeng;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dralenix.android.xinmeng.app.APPLICATION;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.AppManager;
import com.dralenix.android.xinmeng.dao.DaoMaster;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.TextSpeechManager;
import com.dralenix.android.xinmeng.utils.Utils;
import com.dralenix.android.xinmeng.view.floatingx.FloatingX;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The app as every test starts it (robolectric.properties): the real APPLICATION, once the state
 * that earlier tests left in the JVM's statics is gone, as a new process would have none.
 */
public class TestApplication extends APPLICATION {

    @Override
    public void onCreate() {
        try {
            // Runs before super.onCreate, so the app's own setup starts from the cleared state.
            forget(this);
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Any reflection or join failure stops the application start instead of letting a test
            // run on half-cleared state.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(APPLICATION app) throws ReflectiveOperationException, InterruptedException {
        // No earlier instance means nothing from an earlier test is left to clear.
        if (APPLICATION.getInstance() == null) {
            return;
        }
        // The background work still running for earlier tests ends first, on their files, as with
        // their process; then anything opens this app's files.
        Schedulers.shutdown();
        // Only threads whose names start with "Rx" and whose context loader matches the Schedulers
        // class's loader are joined. Each join waits at most 5 s.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Rx")
                    && thread.getContextClassLoader() == Schedulers.class.getClassLoader()) {
                thread.join(5000);
            }
        }
        // Utils is pointed at the new application before the schedulers restart and before any
        // work can reach it.
        Utils.init(app);
        Schedulers.start();
        // The old master's database is closed before the reference is dropped, so GreenDaoManager
        // opens a new one on its next use.
        DaoMaster master = (DaoMaster) field(GreenDaoManager.class, "daoMaster").get(GreenDaoManager.getInstance());
        if (master != null) {
            master.getDatabase().close();
        }
        field(GreenDaoManager.class, "daoMaster").set(GreenDaoManager.getInstance(), null);
        field(SPUtils.class, "sInstance").set(null, null);
        field(TextSpeechManager.class, "textSpeechManager").set(null, null);
        ((Collection<?>) field(ReadHistoryUtils.class, "readIds").get(null)).clear();
        // Activities still tracked from earlier tests are emptied and then forgotten, so AppExit
        // and later lookups do not see them.
        Collection<?> activities = (Collection<?>) field(AppManager.class, "activities").get(AppManager.getInstance());
        for (Object activity : activities) {
            // Their views would go on drawing with the state cleared below.
            ((ViewGroup) ((Activity) activity).findViewById(android.R.id.content)).removeAllViews();
        }
        activities.clear();
        FloatingX.uninstallAll();
        // mData is set back to NOT_SET and mVersion to -1, the state of a LiveData built without a
        // value, so new observers get nothing stale.
        Field data = field(LiveData.class, "mData");
        Object notSet = field(LiveData.class, "NOT_SET").get(null);
        for (Field config : GlobalConfig.class.getDeclaredFields()) {
            if (LiveData.class.isAssignableFrom(config.getType())) {
                config.setAccessible(true);
                LiveData<?> liveData = (LiveData<?>) config.get(null);
                List<Observer<?>> observers = new ArrayList<>();
                // The observers are copied out first, because removing them while iterating
                // mObservers would change the map being walked.
                for (Object entry : (Iterable<?>) field(LiveData.class, "mObservers").get(liveData)) {
                    observers.add((Observer<?>) ((Map.Entry<?, ?>) entry).getKey());
                }
                // A raw Observer is used because removeObserver on a LiveData<?> cannot take an
                // Observer<?> without it.
                for (Observer observer : observers) {
                    liveData.removeObserver(observer);
                }
                data.set(liveData, notSet);
                field(LiveData.class, "mVersion").setInt(liveData, -1);
            }
        }
        // These settings get fixed starting values after the reset, rather than being left unset.
        GlobalConfig.getTextSize().setValue(1.0F);
        GlobalConfig.autoPlay = false;
        GlobalConfig.videoStyle = 0;
        GlobalConfig.setListViewStyle(0);
        GlobalConfig.setOpenTextSpeak(false);
        GlobalConfig.setOpenTranslate(false);
        GlobalConfig.setLanguageList(null);
    }

    /**
     * Looks up only fields declared on that exact class and makes them accessible;
     * NoSuchFieldException is thrown if the name is absent.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
