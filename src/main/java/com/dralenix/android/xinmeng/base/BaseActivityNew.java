/*
 * Gives subclasses a fixed startup order. onCreate sets the layout from initLayout, registers the
 * activity with AppManager, passes any intent extras to initArgs, then calls initView,
 * initListener and initData before styling the status bar through ImmersionBar. A single
 * progressDialog field is shared by both showLoadingDialog variants and dismissLoadingDialog, and
 * onDestroy unregisters the activity and closes that dialog. The lifecycle callbacks log the
 * subclass name, getResources pins the font scale to 1.0, and getDelegate supplies a skin-aware
 * AppCompat delegate.
 */
package com.dralenix.android.xinmeng.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.utils.StringUtil;

public abstract class BaseActivityNew extends RxAppCompatActivity {

    /**
     * Set to this in onCreate and passed unchanged to both addActivity and reomveActivity, so
     * registration and removal use the same reference.
     */
    public Activity mActivity;
    /**
     * Holds at most one loading dialog. showLoadingDialog returns early while it is showing, and
     * dismissLoadingDialog resets it to null.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initView runs, so subclasses can look up views from the
        // layout id that initLayout returns.
        setContentView(initLayout());
        mActivity = this;
        AppManager.getInstance().addActivity(mActivity);
        Intent intent = getIntent();
        // initArgs runs only when the launching intent carries extras; an activity started without
        // extras never reaches it.
        if (intent != null && intent.getExtras() != null) {
            initArgs(intent.getExtras());
        }
        // Views are prepared first, listeners are attached to them next, and data loading comes
        // last.
        initView();
        initListener();
        initData();

        // If a subclass returns true from initStatusBar, neither ImmersionBar branch runs and the
        // subclass must set up the status bar itself.
        if (!initStatusBar()) {
            // initStatusBarView is called twice when it is non-null, once for this check and once
            // for titleBar, so it should return the same view both times.
            if (initStatusBarView() != null) {
                // Dark status bar text is chosen when SkinCompatManager is not in night mode and
                // light text when it is.
                ImmersionBar.with(this)
                        .titleBar(initStatusBarView())
                        .statusBarDarkFont(!SkinCompatManager.getInstance().isInNightMode())
                        .init();
            } else {
                // With no title view, only the status bar text colour is configured.
                ImmersionBar.with(this)
                        .statusBarDarkFont(!SkinCompatManager.getInstance().isInNightMode())
                        .init();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback logs under the tag "app" as the runtime class name followed by
        // the event, for example "SomeActivity------onStart".
        Log.d("app", getClass().getSimpleName() + "------onStart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("app", getClass().getSimpleName() + "------onRestoreInstanceState");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("app", getClass().getSimpleName() + "------onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("app", getClass().getSimpleName() + "------onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("app", getClass().getSimpleName() + "------onSaveInstanceState");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("app", getClass().getSimpleName() + "------onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("app", getClass().getSimpleName() + "------onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("app", getClass().getSimpleName() + "------onDestroy");
        // Unregisters the reference that onCreate added, then closes any loading dialog still
        // showing so it does not outlive the activity.
        AppManager.getInstance().reomveActivity(mActivity);
        dismissLoadingDialog();
    }

    /**
     * 初始化相关参数
     */
    protected abstract void initArgs(Bundle bundle);

    /**
     * 获得界面布局的id
     */
    protected abstract int initLayout();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化点击事件
     */
    protected abstract void initListener();

    /**
     * Returning false by default lets onCreate apply its ImmersionBar setup.
     */
    public boolean initStatusBar() {
        return false;
    }

    /**
     * 状态栏要适配的标题栏View，为null时只设置状态栏字体颜色
     */
    public abstract View initStatusBarView();

    /**
     * 显示长时间的toast
     */
    protected void showLongToast(String str) {
        // The toast uses the application context rather than the activity.
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间的toast
     */
    protected void showShortToast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间的toast
     */
    protected void showLongToast(int resId) {
        // The resource-id overloads resolve the string and delegate to the String versions.
        showLongToast(getApplicationContext().getString(resId));
    }

    /**
     * 显示短时间的toast
     */
    protected void showShortToast(int resId) {
        showShortToast(getApplicationContext().getString(resId));
    }

    /**
     * 固定字体缩放为1.0，不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        // Every call rewrites the shared configuration's fontScale and pushes it back with
        // updateConfiguration, so sp text ignores the system font size. For example, a system
        // scale of 1.3 is reset to 1.0.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1.0F; // 设置正常字体大小的倍数
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; subclasses override this to handle results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog(String message) {
        // A second call while a dialog is showing keeps the first dialog and ignores the new
        // message.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        // An alpha of 0.5 makes the dialog window half transparent.
        lp.alpha = 0.5f;
        progressDialog.getWindow().setAttributes(lp);
        View loadDialogView = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);
        // The ll_dialog LinearLayout from the inflated loading_dialog layout becomes the dialog
        // content, stretched to MATCH_PARENT.
        LinearLayout layout = loadDialogView.findViewById(R.id.ll_dialog);
        ProgressBar progressBar = loadDialogView.findViewById(R.id.pb_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        TextView tvMessage = loadDialogView.findViewById(R.id.tv_loading);
        // When StringUtil.isNull accepts the message, the layout's own text stays in tv_loading.
        if (!StringUtil.isNull(message)) {
            tvMessage.setText(message);
        }
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        progressDialog.show();
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog(String message, boolean isCancleable) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.alpha = 0.5f;
        progressDialog.getWindow().setAttributes(lp);
        View loadDialogView = LayoutInflater.from(this).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = loadDialogView.findViewById(R.id.ll_dialog);
        ProgressBar progressBar = loadDialogView.findViewById(R.id.pb_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        TextView tvMessage = loadDialogView.findViewById(R.id.tv_loading);
        if (!StringUtil.isNull(message)) {
            tvMessage.setText(message);
        }
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // This is the only difference from the one-argument version: false stops the back key from
        // dismissing the dialog.
        progressDialog.setCancelable(isCancleable);
        progressDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingDialog() {
        // The dialog is dismissed only if it is showing, but the field is cleared in every case,
        // so the next show builds a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the SkinAppCompatDelegateImpl for this activity instead of AppCompat's default
        // delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}
