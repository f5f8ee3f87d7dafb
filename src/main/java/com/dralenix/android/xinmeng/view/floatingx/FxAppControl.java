/*
 * Listens to activity lifecycles through the Application. show sets the flag and attaches the view
 * to the given activity; while the flag is set, each resume moves the view into that activity's
 * content frame. uninstall takes the view down and stops listening.
 */
package com.dralenix.android.xinmeng.view.floatingx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralenix.android.xinmeng.view.floatingx.assist.helper.AppHelper;

/**
 * Controls one installed floating view: once shown, it sits over the resumed screen and moves with
 * the user to the next one, except onto the screens on the helper's black list.
 */
public class FxAppControl implements Application.ActivityLifecycleCallbacks {
    private final AppHelper helper;
    /**
     * Whether the view should follow the user between screens; false until show is called on a
     * helper with enableFx set.
     */
    private boolean show;

    FxAppControl(AppHelper helper) {
        this.helper = helper;
        helper.context.registerActivityLifecycleCallbacks(this);
    }

    public boolean isShow() {
        return show && helper.layoutView.getParent() != null;
    }

    public void show(Activity activity) {
        // With enableFx false, this clears the flag, so the view is not put up.
        show = helper.enableFx;
        if (show && activity != null) {
            attach(activity);
        }
    }

    void uninstall() {
        show = false;
        detach();
        helper.context.unregisterActivityLifecycleCallbacks(this);
    }

    private void attach(Activity activity) {
        if (helper.blackList.contains(activity.getClass())) {
            // A blacklisted screen gets no view, and the view is also taken off whichever screen
            // held it.
            detach();
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = helper.layoutView;
        // If the view is already on this screen, as after a second resume, nothing changes.
        if (content == null || view.getParent() == content) {
            return;
        }
        // A view can have only one parent, so it leaves the previous screen before it is added
        // here.
        detach();
        // Copies the helper's params, then overrides their gravity and bottom margin with the
        // helper's values.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(helper.managerParams);
        params.gravity = helper.gravity.gravity;
        params.bottomMargin = (int) helper.bottomBorderMargin;
        content.addView(view, params);
    }

    private void detach() {
        View view = helper.layoutView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (show) {
            attach(activity);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
