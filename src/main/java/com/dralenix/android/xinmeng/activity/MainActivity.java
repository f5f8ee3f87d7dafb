/*
 * Hosts the app's main screen in one fragment container and picks that fragment from the app style
 * held by GlobalConfig. When data is initialised it asks the server for the app version and passes
 * any result to the application's update dialog. It then observes the style LiveData, and each
 * style it receives may recolour the status bar and puts a new main fragment in place. A back
 * press goes first to the video player, then to the current fragment, and only after both decline
 * to a two-press exit check timed by mExitTime.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;

import cn.jzvd.JzvdStd;

import com.bilibili.magicasakura.widgets.Tintable;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.GetAppVersionService;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.app.APPLICATION;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.AppManager;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.delegate.MainViewFactory;
import com.dralenix.android.xinmeng.utils.Utils;

public class MainActivity extends BaseActivityNew implements Tintable {
    private FragmentContainerView mFragmentContainerView;
    /**
     * Time in ms of the last back press that showed the exit prompt; it starts at 0, so the first
     * press always falls outside the 2000 ms window.
     */
    private long mExitTime;

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main_new;
    }

    @Override
    public View initStatusBarView() {
        // No view is given for status bar handling; the status bar is coloured in initData through
        // ImmersionBar, and only for style 3.
        return null;
    }

    @Override
    protected void initView() {
        mFragmentContainerView = findViewById(R.id.fragment_container_main);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Failures are ignored, so a failed version check leaves the screen as it is and shows
        // nothing.
        new GetAppVersionService(this).getAppVersion(new HttpCallback<AppVersionEntity>() {
            @Override
            public void onSuccess(AppVersionEntity data) {
                APPLICATION application = (APPLICATION) Utils.getApp();
                application.showUpdateDialog(data);
            }

            @Override
            public void onError(String s) {
            }
        });

        // The observer is bound to this activity's lifecycle and runs again on every later style
        // change, not just once, so each change rebuilds the main view.
        GlobalConfig.getAppStyle().observe(this, new Observer<AppStyleEntity>() {
            @Override
            public void onChanged(AppStyleEntity appStyleEntity) {
                // style 3 colours the status bar with the skin colour
                if (appStyleEntity.getStyle() == 3) {
                    ImmersionBar.with(MainActivity.this)
                            .statusBarColor(appStyleEntity.getSkin())
                            .fitsSystemWindows(true)
                            .init();
                }
                // The factory can return null for a style it does not map; the fragment already
                // shown then stays.
                BaseFragmentNew baseFragment = MainViewFactory.createMainView(appStyleEntity);
                if (baseFragment != null) {
                    // replace drops whatever fragment held the container, so nothing from the
                    // previous style's view survives.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_main, baseFragment).commit();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The video player gets the press first; when it handles it and returns true, the
            // fragment and the exit check are skipped.
            if (JzvdStd.backPress()) {
                return true;
            }
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_main);
            if (fragment != null) {
                if (fragment instanceof BaseFragmentNew) {
                    // Only BaseFragmentNew fragments are asked; returning true stops the exit
                    // logic for this press.
                    if (((BaseFragmentNew) fragment).onBackPressed()) {
                        return true;
                    }
                }
            }
            // Example: with mExitTime 0, a press at 10000 shows the toast and stores 10000; a
            // press at 11500 gives 1500, which is not over 2000, so the app exits; a press at
            // 12500 would give 2500 and show the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showShortToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().AppExit(MainActivity.this);
            }
            // Back is always consumed here, so the default handling that would finish the activity
            // never runs.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is swallowed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called through Tintable when the skin changes; it posts an empty payload on the "apply_skin"
     * channel, and subscribers react to the event, not to its content.
     */
    @Override
    public void tint() {
        //发布订阅
        LiveEventBus.get("apply_skin").post("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
