/*
 * Runs the app-wide setup in onCreate and registers itself as the activity lifecycle listener, so
 * currentActivity follows the screen last created or resumed. getInstance returns the object
 * stored at the start of onCreate, so it is null before then. showUpdateDialog builds its dialog
 * on currentActivity and does nothing when no screen is tracked.
 */
package com.dralenix.android.xinmeng.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.databinding.LayoutDialogUpdateBinding;
import com.dralenix.android.xinmeng.databinding.LayoutRefreshHeaderBinding;
import com.dralenix.android.xinmeng.utils.AppConfigHelper;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.Utils;
import com.iflytek.cloud.SpeechUtility;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The app: sets up what the screens expect before the first one starts, tracks the screen in
 * front, and shows the update dialog.
 */
public class APPLICATION extends Application implements Application.ActivityLifecycleCallbacks {
    private static APPLICATION instance;
    private Activity currentActivity;

    public static APPLICATION getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code called during the rest of onCreate can already reach the
        // instance.
        instance = this;
        Utils.init(this);
        // Reads the saved auto-play choice into the shared flag before any screen exists.
        GlobalConfig.autoPlay = SPUtils.getInstance().getBoolean("auto_play_video");
        // Registered before any activity starts, so the first screen is tracked from its creation.
        registerActivityLifecycleCallbacks(this);
        SkinCompatManager.getInstance().init(this);
        SpeechUtility.createUtility(this, null);
        // Every SmartRefreshLayout created after this gets a header inflated from the
        // refresh-header layout for its own context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new RefreshHeaderWrapper(LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context)).getRoot()));
        AppConfigHelper.getInstance().initAppConfig();
    }

    /** The screen in front, or the last one that was. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Offers the new version when one is due; a forced update has no cancel and can't be dismissed.
     * Confirm opens the download link.
     */
    public void showUpdateDialog(AppVersionEntity version) {
        // && binds tighter than ||, so this returns when neither flag is set or when no screen is
        // tracked. For example, a forced update with needUpdate false is still shown.
        if (!version.isNeedUpdate() && !version.isForceUpdate() || currentActivity == null) {
            return;
        }
        LayoutDialogUpdateBinding binding = LayoutDialogUpdateBinding.inflate(LayoutInflater.from(currentActivity));
        binding.tvVersion.setText("V" + version.getLastVersion());
        binding.tvContent.setText(version.getContent());
        AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                .setView(binding.getRoot())
                .setCancelable(!version.isForceUpdate())
                .create();
        binding.tvCancel.setVisibility(version.isForceUpdate() ? View.GONE : View.VISIBLE);
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // For a forced update, confirm leaves the dialog open. With the cancel button hidden and
        // setCancelable(false), the user cannot get past it.
        binding.tvConfirm.setOnClickListener(v -> {
            // When StringUtil.isNull reports no link, confirm only dismisses the dialog, or does
            // nothing at all if the update is forced.
            if (!StringUtil.isNull(version.getButtonThreelink())) {
                currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getButtonThreelink())));
            }
            if (!version.isForceUpdate()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Also set on resume, so returning to an older screen makes it current again.
        currentActivity = activity;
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
        // Cleared only when the destroyed screen is the current one, so finishing a screen behind
        // it leaves the front one tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
