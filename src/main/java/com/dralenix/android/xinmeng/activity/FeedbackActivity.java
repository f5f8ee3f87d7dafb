/*
 * Sends feedback text and an optional contact from two fields as one FeedbackEntity through
 * FeedbackService. A loading dialog covers the request and is dismissed in both callbacks. Success
 * thanks the user and closes the screen; failure keeps the screen and the typed text so the user
 * can send again.
 */
package com.dralenix.android.xinmeng.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.FeedbackEntity;
import com.dralenix.android.xinmeng.api.service.FeedbackService;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityFeedbackBinding;
import com.dralenix.android.xinmeng.utils.StringUtil;

/** Sends the user's feedback and contact to the server. */
public class FeedbackActivity extends BaseActivityNew {
    private ActivityFeedbackBinding binding;

    @Override
    protected void initArgs(Bundle bundle) {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        binding = ActivityFeedbackBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.btnFeedback.setOnClickListener(v -> send());
    }

    @Override
    protected void initData() {
    }

    private void send() {
        // Trimmed, so input made only of spaces counts as empty and is rejected before any request
        // is made.
        String content = binding.etFeedbackcontent.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            showShortToast("请输入反馈内容");
            return;
        }
        FeedbackEntity entity = new FeedbackEntity();
        entity.setContent(content);
        // The contact is optional: it is sent trimmed and may be empty.
        entity.setPhone(binding.etFeedbackphone.getText().toString().trim());
        showLoadingDialog("");
        new FeedbackService(this).sendFeedback(entity, new HttpCallback<FeedbackEntity>() {
            @Override
            public void onSuccess(FeedbackEntity data) {
                dismissLoadingDialog();
                showShortToast("感谢您的反馈");
                finish();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                // Shows the server's message when there is one, otherwise a fixed failure text.
                showShortToast(StringUtil.isNull(msg) ? "提交失败" : msg);
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
