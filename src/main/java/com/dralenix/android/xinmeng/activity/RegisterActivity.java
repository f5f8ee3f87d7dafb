/*
 * Registers an account by email with two checks: an image captcha fetched for a random id, then an
 * emailed code. The code request carries the email, the same id, a token derived from that id, and
 * the captcha answer. uuidStr is made once in onCreate and reused for every captcha download and
 * code request while this screen lives. After the code request succeeds, a 60-second countdown
 * locks the get-code button. The register button then sends the email, code and password through
 * UserService and closes the screen on success. The agreement checkbox switches the register
 * button on and off, and the agreement text holds two tappable ranges that open local web pages.
 */
package com.dralenix.android.xinmeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.RegisterVerifyCodeEntivity;
import com.dralenix.android.xinmeng.api.service.DownloadService;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.utils.Utils;
import com.dralenix.android.xinmeng.view.TitleBar;
import com.dralenix.android.xinmeng.view.tdialog.TDialog;
import com.dralenix.android.xinmeng.view.tdialog.base.BindViewHolder;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnBindViewListener;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnViewClickListener;

import java.util.UUID;

public class RegisterActivity extends BaseActivityNew {
    private EditText etUsername;
    private EditText etPasswordFirst;
    private EditText etPasswordSecond;
    private TextView tvGetVerifyCode;
    private EditText verifyCode;
    private Button tvRegisterButton;
    private MyCountDownTimer myCountDownTimer;
    private CheckBox cbAgreement;
    /**
     * Fields shared by the listeners and callbacks: email is always read from the username field,
     * and uuidStr ties the captcha image to the code request.
     */
    private String password1, password2, verifyCod, email, uuidStr;
    private UserService mUserService;
    private TDialog dialogAlert;
    private TextView agreement;
    private TitleBar titleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; it is read only from click handlers, which run later. A new
        // activity instance gets a new id.
        uuidStr = UUID.randomUUID().toString();
    }

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        // Like the other screens, this needs the style LiveData to already hold a value.
        titleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
        verifyCode = findViewById(R.id.et_verification);
        tvGetVerifyCode = findViewById(R.id.tv_get_verify_code);
        etUsername = findViewById(R.id.et_username);
        etPasswordFirst = findViewById(R.id.et_password_first);
        etPasswordSecond = findViewById(R.id.et_password_second);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvRegisterButton = findViewById(R.id.btn_reg);
        agreement = findViewById(R.id.tv_agreement);
        setLoginDealStyle();
    }

    @Override
    protected void initListener() {
        tvRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password1 = etPasswordFirst.getText().toString();
                password2 = etPasswordSecond.getText().toString();
                String code = verifyCode.getText().toString();
                String name = etUsername.getText().toString();
                // Checks run in order: any empty field or a username under 4 characters, then a
                // password mismatch, then the email format. For example, "a@b" has length 3 and
                // gets the general toast before any email check.
                if (password1.equals("") || password2.equals("")
                        || code.equals("") || name.equals("") || name.length() < 4) {
                    showShortToast("有内容没有填写或者填写不正确哦，请检查");
                } else if (!password1.equals(password2)) {
                    showShortToast("两次密码输入不一致");
                } else {
                    // The username field is the email. Because name was non-empty, the empty check
                    // here only triggers for input made of spaces only.
                    email = etUsername.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        showShortToast("请输入邮箱");
                        return;
                    } else if (!StringUtil.isEmailValid(email)) {
                        showShortToast("请输入正确的邮箱地址");
                        return;
                    }

                    verifyCod = verifyCode.getText().toString().trim();
                    // The password is trimmed before it is sent.
                    password1 = etPasswordFirst.getText().toString().trim();
                    mUserService.sendRegis(email, verifyCod, password1, new HttpCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            showShortToast(R.string.reg_success);
                            // Success closes the screen.
                            finish();
                        }

                        @Override
                        public void onError(String errMsg) {
                            System.out.println("errMsg" + errMsg);
                            showShortToast(errMsg);
                        }
                    });
                }
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the email format is checked before the captcha is fetched; the entered code
                // and passwords are not needed yet.
                String email = etUsername.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    showShortToast("请输入邮箱");
                } else if (!StringUtil.isEmailValid(email)) {
                    showShortToast("请输入正确的邮箱地址");
                } else {
                    showImageCodeAlert();
                }
            }
        });

        // setEnabled(false) also stops clicks, so registering needs the checkbox ticked after a
        // change.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    tvRegisterButton.setClickable(true);
                    tvRegisterButton.setEnabled(true);
                } else {
                    tvRegisterButton.setClickable(false);
                    tvRegisterButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Downloads the captcha for uuidStr and, on success, builds a new TDialog each time. The
     * dialog is stored in dialogAlert so the callbacks in sendRegisterCode can dismiss it or write
     * errors into it. Taps outside the dialog do not close it.
     */
    private void showImageCodeAlert() {
        new DownloadService().downloadBitmap("https://www.newsapp.example//getKaptcha/app/" + uuidStr, new HttpCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dialogAlert = new TDialog.Builder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.layout_dialog_register_imagecode)
                        .setScreenWidthAspect(RegisterActivity.this, 0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTag("DialogRegister")
                        .setDimAmount(0.3f)
                        .setCancelableOutside(false)
                        .addOnClickListener(R.id.register_confirm, R.id.register_close, R.id.register_refresh)
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                if (view.getId() == R.id.register_confirm) {
                                    EditText editText = viewHolder.getView(R.id.register_code_txt);
                                    String messageCode = editText.getText().toString();
                                    // Confirm does not close the dialog; it stays open until the
                                    // code request succeeds, so errors can be shown inside it.
                                    sendRegisterCode(messageCode);

                                } else if (view.getId() == R.id.register_close) {
                                    tDialog.dismiss();
                                } else if (view.getId() == R.id.register_refresh) {
                                    // Refresh closes this dialog and downloads a new image for the
                                    // same uuidStr, which opens a new dialog.
                                    tDialog.dismiss();
                                    showImageCodeAlert();
                                }

                            }
                        })
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder viewHolder) {
                                ImageView imageView = viewHolder.getView(R.id.register_image_code);
                                // The bitmap comes from the enclosing download callback.
                                imageView.setImageBitmap(bitmap);
                            }
                        })
                        .create();
                dialogAlert.show();
            }

            @Override
            public void onError(String message) {
                System.out.print(message);
                // On a failed download only a toast is shown, and no dialog opens.
                showShortToast("获取验证码失败");
            }
        });
    }

    /**
     * The email is checked again because the field can change while the dialog is open. A new
     * countdown object is made on each call, but it starts only when the request succeeds.
     */
    private void sendRegisterCode(final String code) {
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        email = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showShortToast("请输入邮箱");
            return;
        } else if (!StringUtil.isEmailValid(email)) {
            showShortToast("请输入正确的邮箱地址");
            return;
        }
        showLoadingDialog("正在请求，请稍等");
        // The token starts as uuidStr between two constant segments, so it differs for each screen
        // instance.
        String toKenInit = "TOKEN_SALT_PLACEHOLDER" + uuidStr + "TOKEN_SALT_PLACEHOLDER";

        // token: five rounds of upper-cased MD5
        for (int i = 0; i < 5; i++) {
            toKenInit = Utils.md5(toKenInit);
            toKenInit = toKenInit.toUpperCase();

        }
        mUserService.getRegisterVeriCode(email, uuidStr, toKenInit, code, new HttpCallback<RegisterVerifyCodeEntivity>() {
            @Override
            public void onSuccess(RegisterVerifyCodeEntivity data) {
                dismissLoadingDialog();
                // The countdown and the dialog dismissal happen only on success, so a failed
                // request leaves the get-code button usable and the dialog open.
                myCountDownTimer.start();
                showShortToast("发送成功");
                dialogAlert.dismiss();
            }

            @Override
            public void onError(String errMsg) {
                dismissLoadingDialog();
                System.out.println("errMsg" + errMsg);
                // Messages that start with either six-character code are shown inside the dialog
                // with the code removed; for example, "200111abc" shows "abc". Other messages
                // appear as a toast and clear the dialog's prompt. substring(6) is safe because
                // startsWith has already matched six characters.
                if (errMsg.startsWith("200111") || errMsg.startsWith("200114")) {
                    // The prompt is written only when the dialog has a view.
                    if (dialogAlert.getView() != null) {
                        TextView textView = dialogAlert.getView().findViewById(R.id.register_prompt_result);
                        textView.setText(errMsg.substring(6));
                    }
                } else {
                    showShortToast(errMsg);
                    if (dialogAlert.getView() != null) {
                        TextView textView = dialogAlert.getView().findViewById(R.id.register_prompt_result);
                        textView.setText("");
                    }
                }
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return titleBar;
    }

    @Override
    protected void initData() {
        mUserService = new UserService(this);
    }

    /**
     * Builds the agreement text from the login_deal string with two tappable ranges, [7,11) and
     * [12,16). The string must be at least 16 characters long, or setSpan throws. Both ranges open
     * LocalWebViewActivity, with type 2 or type 3.
     */
    private void setLoginDealStyle() {

        SpannableStringBuilder style = new SpannableStringBuilder();

        //设置文字
        style.append(this.getResources().getString(R.string.login_deal));

        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent gotoDeal = new Intent(RegisterActivity.this, LocalWebViewActivity.class);
                gotoDeal.putExtra("args_title", "用户协议");
                gotoDeal.putExtra("args_type", 2);
                startActivity(gotoDeal);
            }
        };

        // The end index is exclusive, so this covers characters 7 to 10, four characters in all.
        style.setSpan(clickableSpan1, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent gotoDeal = new Intent(RegisterActivity.this, LocalWebViewActivity.class);
                gotoDeal.putExtra("args_title", "隐私政策");
                gotoDeal.putExtra("args_type", 3);
                startActivity(gotoDeal);

            }
        };

        style.setSpan(clickableSpan2, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置颜色
        int forColor = this.getResources().getColor(R.color.color_0099ff);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(forColor);
        // A span object attached twice to one Spannable is moved, not duplicated, so each range
        // needs its own colour span.
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(forColor);

        style.setSpan(colorSpan1, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan2, 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //添加文本点击事件
        agreement.setMovementMethod(LinkMovementMethod.getInstance());

        //设置内容
        agreement.setText(style);
    }

    /**
     * Inner class, so it can update tvGetVerifyCode directly.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setClickable(false);
            // Integer division of the remaining time; for example, 42800 ms left shows 42.
            tvGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // The button is locked on every tick and unlocked only here.
            tvGetVerifyCode.setText("重新获取");
            tvGetVerifyCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != myCountDownTimer) {
            // Cancelling stops ticks from touching views after the activity is destroyed.
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
