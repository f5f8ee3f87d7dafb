/*
 * Shows one about page from the server as styled text. initArgs reads the title and type, initView
 * colours the title with the app skin, and initData asks AboutService for the page and renders its
 * HTML content into a TextView. A failed request only shows the message.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.AboutEntity;
import com.dralenix.android.xinmeng.api.service.AboutService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityPrivacypolicyBinding;

/** An about page of the server under the title "args_title": "args_type" 2 the user agreement, 3 the privacy policy. */
public class LocalWebViewActivity extends BaseActivityNew {
    private ActivityPrivacypolicyBinding binding;
    private String mTitle;
    private int mType;

    @Override
    protected void initArgs(Bundle bundle) {
        mTitle = bundle.getString("args_title");
        // A missing type reads as 0.
        mType = bundle.getInt("args_type");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_privacypolicy;
    }

    @Override
    protected void initView() {
        binding = ActivityPrivacypolicyBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setCenterText(mTitle);
        // The skin must be a colour string that Color.parseColor accepts, such as #RRGGBB.
        binding.titleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Type 3 asks for the privacy text; every other type, including a missing 0, asks for the
        // agreement.
        new AboutService(this).getAbout(mType == 3 ? "privacy" : "agreement", new HttpCallback<AboutEntity>() {
            @Override
            public void onSuccess(AboutEntity data) {
                // Html.fromHtml turns the markup into styled text; legacy mode separates block
                // elements with blank lines.
                binding.htmlText.setText(Html.fromHtml(data.getContent(), Html.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onError(String msg) {
                showShortToast(msg);
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
