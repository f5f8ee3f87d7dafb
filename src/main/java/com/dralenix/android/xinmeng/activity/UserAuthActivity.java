/*
 * Screen where the user enters an email address, asks the server to send a verification code to
 * it, then submits the address and code to get a temporary token. Two text watchers keep one flag
 * for a valid email and one for a code of at least four characters, and initLoginStatus enables
 * the submit button only while both are set. A successful code request starts a 60-second
 * countdown that locks the request link. A successful check hands the token to
 * UserSetPasswordActivity and closes this screen.
 */
package com.dralenix.android.xinmeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.view.TitleBar;

/**
 * @Description: 验证
 */
public class UserAuthActivity extends BaseActivityNew {
    /**
     * Created anew on each successful code request; onDestroy cancels it and sets it to null.
     */
    private TimeCount mTimeCount;
    private TitleBar mTitleBar;
    private TextView tvGetVerifyCode;
    private EditText mEdtVerifyCode;    //验证码
    private EditText mEdtPhoneNum;      //邮箱
    /**
     * Written by the email watcher; read by initLoginStatus and by the request-code click handler.
     */
    private boolean isOKEnterPhone;
    private boolean isOKEnterCode;
    private TextView mBtnRegister;
    private UserService mUserService;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks from touching the views after the
        // screen is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        // The title color comes from the app skin string; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        mTitleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
        mEdtVerifyCode = findViewById(R.id.et_verification);
        tvGetVerifyCode = findViewById(R.id.tv_get_verify_code);
        mEdtPhoneNum = findViewById(R.id.et_username);
        mBtnRegister = findViewById(R.id.btn_register);

        // Both flags start false, so this leaves the submit button disabled until valid input is
        // typed.
        initLoginStatus();
    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }

    @Override
    protected void initData() {
        mUserService = new UserService(this);
    }

    /**
     * Sends the trimmed email address to the server. The countdown starts only on success, so
     * after a failed request the link stays clickable for another try.
     */
    public void getIdentifyCode(){
        showLoadingDialog(null, false);
        final String phone = mEdtPhoneNum.getText().toString().trim();
        mUserService.getVeriCode(phone, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Total of 60000 ms with a tick every 1000 ms, so the link label counts down about
                // once per second for one minute.
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.start();
                dismissLoadingDialog();
                showShortToast("发送成功");
            }

            @Override
            public void onError(String message) {
                dismissLoadingDialog();
                showShortToast("发送失败");
            }
        });
    }
    @Override
    protected void initListener() {
        mEdtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validity is rechecked against the whole field text on every edit, so deleting
                // characters can clear the flag again.
                if (StringUtil.isEmailValid(s.toString())) {
                    isOKEnterPhone = true;
                } else {
                    isOKEnterPhone = false;
                }
                initLoginStatus();
            }
        });
        mEdtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked, so any four or more characters count as a code, digits
                // or not.
                if (s.length() >= 4) {
                    isOKEnterCode = true;
                } else {
                    isOKEnterCode = false;
                }
                initLoginStatus();
            }
        });
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verifyMsg returns true when input is bad, so true here means stop.
                if(verifyMsg()){
                    return;
                }
                showLoadingDialog(null, false);
                String phone = mEdtPhoneNum.getText().toString();
                String code = mEdtVerifyCode.getText().toString();
                mUserService.userAuth(phone, code, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String token) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(UserAuthActivity.this, UserSetPasswordActivity.class);
                        // The token goes under the key args_temp_token. Calling finish removes
                        // this screen, so Back from the next screen does not return here.
                        intent.putExtra("args_temp_token", token);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        dismissLoadingDialog();
                        showShortToast("验证失败");
                    }
                });
            }
        });
        tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when the email flag is set. Focus moves to the code field
                // so the user can type the code once it arrives.
                if (isOKEnterPhone) {
                    mEdtVerifyCode.requestFocus();
                    getIdentifyCode();
                } else {
                    showShortToast("请输入正确的邮箱地址");
                }
            }
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Puts back the original label and makes the link clickable again for another request.
            tvGetVerifyCode.setText(getResources().getString(R.string.get_identify_code));
            tvGetVerifyCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Skips view updates once the activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                tvGetVerifyCode.setClickable(false);
                // Integer division drops the remainder: for example, 45300 ms left gives 45, which
                // is placed in front of the resend text.
                tvGetVerifyCode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.get_identify_code_again));
            }
        }
    }

    /**
     * Called once from initView and again after every edit in either field.
     */
    public void initLoginStatus() {
        if (isOKEnterPhone && isOKEnterCode) {
            mBtnRegister.setEnabled(true);
        } else {
            mBtnRegister.setEnabled(false);
        }
    }

    /**
     * Returns true to abort submission. Only the email field is checked, and only for emptiness,
     * and the toast reuses the phone-number-empty string.
     */
    private boolean verifyMsg() {
        if (TextUtils.isEmpty(mEdtPhoneNum.getText())) {
            showShortToast(getResources().getString(R.string.phone_number_cannot_be_empty));
            return true;
        }
        return false;
    }

}
