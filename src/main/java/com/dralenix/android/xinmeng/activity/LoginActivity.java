/*
 * Signs the user in with the email and password fields through UserService. A successful response
 * is flagged as logged in, saved as JSON under "user_info" and posted to GlobalConfig's login
 * status, and then the screen closes. A failure shows the server's message and keeps the input.
 * The title bar's right button opens registration, the find-password link opens UserAuthActivity,
 * and the country-code label or its arrow open PhoneCodeActivity, whose chosen code comes back
 * through mPhoneCodeLauncher.
 */
package com.dralenix.android.xinmeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.databinding.ActivityLoginBinding;
import com.dralenix.android.xinmeng.utils.SPUtils;

/**
 * Login with email and password. The user is kept as "user_info", which AppConfigHelper reads at
 * the next start, and posted as the login status.
 */
public class LoginActivity extends BaseActivityNew {
    private ActivityLoginBinding binding;
    private UserService mUserService;

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. An OK result with data writes the returned code after a plus sign, so 86 becomes
     * +86.
     */
    private final ActivityResultLauncher<Intent> mPhoneCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            binding.tvLoginLocalcode.setText("+" + result.getData().getStringExtra(PhoneCodeActivity.RESULT_CODE));
        }
    });

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        binding = ActivityLoginBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleBar.setCenterTextColor(Color.parseColor(GlobalConfig.getAppStyle().getValue().getSkin()));
    }

    @Override
    protected void initListener() {
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setOnRightClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        binding.tvFindpwd.setOnClickListener(v -> startActivity(new Intent(this, UserAuthActivity.class)));
        View.OnClickListener pickCode = v -> mPhoneCodeLauncher.launch(new Intent(this, PhoneCodeActivity.class));
        binding.tvLoginLocalcode.setOnClickListener(pickCode);
        binding.ivDown.setOnClickListener(pickCode);
        binding.btnLogin.setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {
        // login() calls this service, so it must exist before the login button is tapped.
        mUserService = new UserService(this);
    }

    private void login() {
        // The email is trimmed, but the password is sent exactly as typed, so spaces in it count.
        String email = binding.etUserPhone.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        // The email is checked first, so each tap shows at most one prompt.
        if (TextUtils.isEmpty(email)) {
            showShortToast("请输入邮箱");
            return;
        } else if (TextUtils.isEmpty(password)) {
            showShortToast("请输入密码");
            return;
        }
        showLoadingDialog("正在登录");
        mUserService.login(email, password, new HttpCallback<LoginResponseEntity>() {
            @Override
            public void onSuccess(LoginResponseEntity entity) {
                dismissLoadingDialog();
                // Set before serializing, so the stored JSON and the posted entity both carry the
                // logged-in flag.
                entity.setLogin(true);
                SPUtils.getInstance().put("user_info", new Gson().toJson(entity));
                // postValue hands the entity to the status's observers on the main thread.
                GlobalConfig.getLoginStatus().postValue(entity);
                showShortToast("登录成功");
                finish();
            }

            @Override
            public void onError(String errMsg) {
                dismissLoadingDialog();
                showShortToast(errMsg);
            }
        });
    }

    @Override
    public View initStatusBarView() {
        return binding.titleBar;
    }
}
