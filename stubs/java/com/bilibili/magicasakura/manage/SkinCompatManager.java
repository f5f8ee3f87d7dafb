// Stands in for the skin library's manager: a day ("red") and a night skin, the choice kept in
// SharedPreferences; switching re-tints the open screens without recreating them.
package com.bilibili.magicasakura.manage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.bilibili.magicasakura.widgets.Tintable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SkinCompatManager {
    private static final String PREFS = "skin_compat";
    private static final String KEY_NIGHT = "night";
    private static SkinCompatManager sInstance;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private Context mContext;

    public static synchronized SkinCompatManager getInstance() {
        if (sInstance == null) {
            sInstance = new SkinCompatManager();
        }
        return sInstance;
    }

    /** Called once by the Application, before any screen. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Called for each activity that takes its delegate from SkinAppCompatDelegateImpl. */
    public void register(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    public boolean isInNightMode() {
        return prefs().getBoolean(KEY_NIGHT, false);
    }

    public void loadNightSkin() {
        setNight(true);
    }

    /** The red skin is the day skin. */
    public void loadRedSkin() {
        setNight(false);
    }

    private void setNight(boolean night) {
        prefs().edit().putBoolean(KEY_NIGHT, night).apply();
        for (Activity activity : liveActivities()) {
            tintTree(activity.getWindow().getDecorView());
            if (activity instanceof Tintable) {
                ((Tintable) activity).tint();
            }
        }
    }

    private static void tintTree(View view) {
        if (view instanceof Tintable) {
            ((Tintable) view).tint();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tintTree(group.getChildAt(i));
            }
        }
    }

    /** The registered activities still open; drops the others. */
    private List<Activity> liveActivities() {
        List<Activity> live = new ArrayList<>();
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity == null || activity.isDestroyed()) {
                mActivities.remove(i);
            } else if (activity.getBaseContext() != null) {
                live.add(activity);
            }
        }
        return live;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
