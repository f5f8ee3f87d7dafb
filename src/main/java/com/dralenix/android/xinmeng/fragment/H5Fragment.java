/*
 * Shows one column as a web page inside the app. newInstance puts the column into the fragment's
 * arguments, and initArgs reads it back from the bundle. initView sets up the WebView, and
 * initData loads the column's link into it. onBackPressed returns true only when the WebView had
 * an earlier page to go back to.
 */
package com.dralenix.android.xinmeng.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;

/** A column that is a web page: shows the column's link. */
public class H5Fragment extends BaseFragmentNew {
    public static final String ARGS_COLUMN_INFO = "args_column_info";
    private UserColumnEntity mColumnEntity;
    private WebView mWebView;

    public static H5Fragment newInstance(UserColumnEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_COLUMN_INFO, entity);
        H5Fragment fragment = new H5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mColumnEntity = (UserColumnEntity) bundle.getSerializable(ARGS_COLUMN_INFO);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initView(View view) {
        mWebView = view.findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links that the page opens load inside this WebView instead
        // of being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData(Context context) {
        // Needs mColumnEntity from initArgs and mWebView from initView to be set already.
        mWebView.loadUrl(mColumnEntity.getLinkUrl());
    }

    @Override
    protected void initListener() {
    }

    /** Goes back a page; false when the page can't go back. */
    public boolean goBack() {
        // The null check covers a call made before initView has set mWebView.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }
}
