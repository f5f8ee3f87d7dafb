// Stands in for the skin library's SkinCompatResources: colours and drawables of the current skin,
// read through a night-configured context (values-night) while the night skin is on.
package com.bilibili.magicasakura.manage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class SkinCompatResources {
    private static Context sBase;
    private static Context sNight;

    private SkinCompatResources() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(skinContext(context), resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(skinContext(context), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(skinContext(context), resId);
    }

    private static synchronized Context skinContext(Context context) {
        if (!SkinCompatManager.getInstance().isInNightMode()) {
            return context;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sBase != app) {
            Configuration config = new Configuration(app.getResources().getConfiguration());
            config.uiMode = Configuration.UI_MODE_NIGHT_YES | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            sNight = app.createConfigurationContext(config);
            sBase = app;
        }
        return sNight;
    }
}
