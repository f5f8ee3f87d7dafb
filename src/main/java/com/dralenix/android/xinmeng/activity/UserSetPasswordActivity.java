/*
 * Sets a new password, authorised by a temporary token passed in the start extras. Each field's
 * watcher marks it valid when its trimmed length is 6 to 20, and initCommitStatus makes the commit
 * button clickable only when both are valid. On click the two raw texts must match exactly before
 * changePwd is called. Success closes the screen; failure leaves it open for another try.
 */
package com.dralenix.android.xinmeng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.view.TitleBar;

public class UserSetPasswordActivity extends BaseActivityNew {
    private TitleBar mTitleBar;
    private EditText mEdtEnterPsd;
    private EditText mEdtConfirmPsd;
    private TextView mTvRulePsd;
    private TextView mBtnCommit;
    /**
     * Extras key under which the caller supplies the temporary token; getString yields null if it
     * is absent.
     */
    public static final String ARGS_TEMP_TOKEN = "args_temp_token";
    private String token;

    private UserService mUserService;

    /**
     * Each flag is true only while its field's trimmed text is 6 to 20 characters long.
     */
    private boolean isOKEnterPwd;
    private boolean isOkConfirmPwd;

    @Override
    protected void initArgs(Bundle bundle) {
        token = bundle.getString(ARGS_TEMP_TOKEN);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_set_psd;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        String skin = GlobalConfig.getAppStyle().getValue().getSkin();
        mTitleBar.setCenterTextColor(Color.parseColor(skin));
        mEdtEnterPsd = findViewById(R.id.edt_enter_psd);
        mEdtConfirmPsd = findViewById(R.id.edt_confirm_psd);
        mTvRulePsd = findViewById(R.id.tv_rule_psd);
        mBtnCommit = findViewById(R.id.btn_commit);
    }

    @Override
    protected void initListener() {
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared without trimming: "abc123" and "abc123 " both pass the length check but
                // do not match here.
                String newPwd = mEdtConfirmPsd.getText().toString();
                if (newPwd.equals(mEdtEnterPsd.getText().toString())) {

                    showLoadingDialog(null, false);
                    mUserService.changePwd(newPwd, token, new HttpCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissLoadingDialog();

                            UserSetPasswordActivity.this.showShortToast("修改成功");
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            dismissLoadingDialog();

                            UserSetPasswordActivity.this.showShortToast("修改失败，请重试");
                        }
                    });
                } else {
                    showShortToast("两次密码输入不一致！");
                }
            }
        });

        mEdtEnterPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString().trim();
                // Example: "  abc12 " trims to "abc12", length 5, so the flag becomes false; 21
                // characters would fail too.
                if (password.length() >= 6 && password.length() <= 20) {
                    isOKEnterPwd = true;
                } else {
                    isOKEnterPwd = false;
                }
                initCommitStatus();
            }
        });

        mEdtConfirmPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString().trim();
                if (password.length() >= 6 && password.length() <= 20) {
                    isOkConfirmPwd = true;
                } else {
                    isOkConfirmPwd = false;
                }

                // Either field's watcher refreshes the commit button.
                initCommitStatus();
            }
        });
        // Setting the click listener made the button clickable; it waits for both fields.
        initCommitStatus();
    }

    @Override
    protected void initData() {
        mUserService = new UserService(this);
    }

    /**
     * setClickable(false) makes the button ignore taps; its look is not changed here.
     */
    public void initCommitStatus() {
        if (isOKEnterPwd && isOkConfirmPwd) {
            mBtnCommit.setClickable(true);
        } else {
            mBtnCommit.setClickable(false);
        }
    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }
}
