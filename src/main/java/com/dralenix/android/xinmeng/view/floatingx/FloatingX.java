/*
 * A static registry of controls keyed by tag. Installing under a tag already in use first
 * uninstalls the old control, so its lifecycle callbacks stop.
 */
package com.dralenix.android.xinmeng.view.floatingx;

import com.dralenix.android.xinmeng.view.floatingx.assist.helper.AppHelper;

import java.util.HashMap;
import java.util.Map;

/** App-wide floating views, each installed under a tag. */
public class FloatingX {
    private static final Map<String, FxAppControl> controls = new HashMap<>();

    public static void install(AppHelper helper) {
        FxAppControl old = controls.remove(helper.tag);
        if (old != null) {
            old.uninstall();
        }
        // The new control registers its lifecycle callbacks as it is constructed.
        controls.put(helper.tag, new FxAppControl(helper));
    }

    public static boolean isInstalled(String tag) {
        return controls.containsKey(tag);
    }

    /** Null when nothing is installed under the tag. */
    public static FxAppControl control(String tag) {
        return controls.get(tag);
    }

    public static void uninstallAll() {
        for (FxAppControl control : controls.values()) {
            control.uninstall();
        }
        // The map is cleared after the loop, because uninstall does not change it.
        controls.clear();
    }
}
