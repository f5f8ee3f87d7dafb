// Stands in for the skin library's AppCompat delegate: one AppCompatDelegate per activity, and the
// activity joins SkinCompatManager so that a skin switch re-tints it.
package androidx.appcompat.app;

import android.app.Activity;

import com.bilibili.magicasakura.manage.SkinCompatManager;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = sDelegates.get(activity);
        if (delegate == null) {
            // A delegate holds its activity, so entries of closed activities are dropped here.
            for (Iterator<Activity> it = sDelegates.keySet().iterator(); it.hasNext(); ) {
                if (it.next().isDestroyed()) {
                    it.remove();
                }
            }
            delegate = AppCompatDelegate.create(activity, callback);
            sDelegates.put(activity, delegate);
            SkinCompatManager.getInstance().register(activity);
        }
        return delegate;
    }
}
