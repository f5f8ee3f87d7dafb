/*
 * Base for fragments. onAttach keeps the Context, onCreate forwards non-null arguments to
 * initArgs, and onCreateView inflates initLayout and then calls initView, initData with the saved
 * context, and initListener, in that order. One loading dialog field is shared by
 * showLoadingDialog and dismissLoadingDialog, and onDestroy closes it. Every pause releases all
 * Jzvd video players, toasts use Utils.getApp() as their context, and immersionBarEnabled returns
 * false so ImmersionFragment's bar setup stays off unless a subclass overrides it.
 */
package com.dralenix.android.xinmeng.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.Utils;

/**
 * fragment基类
 */
public abstract class BaseFragmentNew extends ImmersionFragment {

    /**
     * Holds at most one loading dialog; it is null after dismissLoadingDialog.
     */
    private Dialog progressDialog;

    /**
     * Built from the runtime class, so each subclass gets its own name as TAG.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Assigned in onAttach. initData and the loading dialogs read it, so they need the fragment to
     * be attached first.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no arguments were set, and in that case initArgs is skipped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            initArgs(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment framework.
        View view = inflater.inflate(initLayout(), container, false);
        initView(view);
        // initData runs before initListener here, which is the reverse of the activity base class.
        initData(context);
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed in onDestroy, not in onDestroyView.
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
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData(Context context);

    /**
     * 初始化点击事件
     */
    protected abstract void initListener();

    /**
     * 返回键监听事件，true表示自己消耗事件，默认不消耗
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player each time the fragment pauses, so playback does not continue
        // while the fragment is in the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * 刷新数据，默认空实现
     */
    public void refreshData() {
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // The dialog is built on the Context saved in onAttach; this needs the fragment to be
        // attached.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.alpha = 0.5f;
        progressDialog.getWindow().setAttributes(lp);
        View loadDialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = loadDialogView.findViewById(R.id.ll_dialog);
        ProgressBar progressBar = loadDialogView.findViewById(R.id.pb_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        TextView tvMessage = loadDialogView.findViewById(R.id.tv_loading);
        // A message that StringUtil.isNull accepts leaves the layout's default text in place.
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
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.alpha = 0.5f;
        progressDialog.getWindow().setAttributes(lp);
        View loadDialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = loadDialogView.findViewById(R.id.ll_dialog);
        ProgressBar progressBar = loadDialogView.findViewById(R.id.pb_progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        TextView tvMessage = loadDialogView.findViewById(R.id.tv_loading);
        if (!StringUtil.isNull(message)) {
            tvMessage.setText(message);
        }
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // false stops the back key from closing the dialog; otherwise this matches the
        // one-argument version.
        progressDialog.setCancelable(isCancleable);
        progressDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later show always builds a fresh
        // dialog.
        this.progressDialog = null;
    }

    /**
     * 显示长时间的toast
     */
    protected void showLongToast(String str) {
        // Toasts take their context from Utils.getApp() rather than from the fragment's context
        // field.
        Toast.makeText(Utils.getApp(), str, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间的toast
     */
    protected void showShortToast(String str) {
        Toast.makeText(Utils.getApp(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间的toast
     */
    protected void showLongToast(int resId) {
        showLongToast(Utils.getApp().getString(resId));
    }

    /**
     * 显示短时间的toast
     */
    protected void showShortToast(int resId) {
        showShortToast(Utils.getApp().getString(resId));
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning false turns off ImmersionFragment's bar handling, which also leaves the empty
        // initImmersionBar without effect.
        return false;
    }

    @Override
    public void initImmersionBar() {
    }
}
