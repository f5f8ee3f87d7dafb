/*
 * Lets a signed-in user edit their profile: nickname, avatar and password, plus log out and cancel
 * the account. The shared login-status LiveData drives the screen. Its observer fills the nickname
 * and avatar and keeps the token while the user is logged in, and finishes the activity with a
 * toast once a logged-out value arrives. An avatar change takes one of two paths. Gallery: a
 * consent dialog, then a source dialog, then the picker, UCrop, onActivityResult and
 * uploadHeadImg. Camera: a cache file handed to TakePicture and uploaded uncropped. Server calls
 * use the token, so they rely on the observer having seen a logged-in value first.
 */
package com.dralenix.android.xinmeng.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.service.CollectionService;
import com.dralenix.android.xinmeng.api.service.UserService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.base.BaseActivityNew;
import com.dralenix.android.xinmeng.utils.ImageLoaderUtils;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;
import com.dralenix.android.xinmeng.view.CircleImageView;
import com.dralenix.android.xinmeng.view.TitleBar;
import com.dralenix.android.xinmeng.view.tdialog.TDialog;
import com.dralenix.android.xinmeng.view.tdialog.base.BindViewHolder;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnBindViewListener;
import com.dralenix.android.xinmeng.view.tdialog.listener.OnViewClickListener;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

public class UserInfoActivity extends BaseActivityNew {
    private TitleBar mTitleBar;
    private TextView mIconHeadTv;
    private ImageView mIvArrowRight;
    private CircleImageView mIconHead;
    private RelativeLayout mRlNickName;
    private RelativeLayout mRlChangePwd;
    private RelativeLayout mRlHeader;
    private EditText mEdtNickname;
    private TextView mTvName;
    /**
     * Content URI of the file the camera app writes into. It is kept here because the TakePicture
     * result only reports success, not where the photo went.
     */
    private Uri photoTakenUri;

    private String token;
    /**
     * Set true only by a successful account cancellation, so the logged-out branch of the observer
     * can tell cancellation from a plain logout.
     */
    private Boolean isCancel;

    private UserService mUserService;

    /**
     * Launchers are registered in field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. A null uri means the user closed the picker, so nothing
     * happens. Each pick crops into a new UUID-named .jpg in the cache dir. UCrop is started from
     * this activity, so its result arrives in onActivityResult with UCrop.REQUEST_CROP.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        String name = UUID.randomUUID().toString() + ".jpg";
        if (uri != null) {
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), name)));
            // UCrop needs an image engine to show the source image; this one delegates both its
            // load paths to Glide.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // When ImageLoaderUtils.assertValidRequest rejects the context, nothing is
                    // loaded.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Decodes the image as a bitmap scaled down to at most maxWidth by maxHeight,
                    // then hands it to UCrop's callback; a failed load hands over null instead.
                    Glide.with(context).asBitmap()
                            .override(maxWidth, maxHeight)
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            UCrop.Options options = new UCrop.Options();
            // Shows a circular overlay on the crop screen, matching the circular avatar view.
            options.setCircleDimmedLayer(true);
            uCrop.withOptions(options);
            uCrop.start(this);
        }
    });


    /**
     * TakePicture writes the photo into the URI passed to launch() and reports only whether it
     * succeeded. openCamera sets photoTakenUri just before launching, so the callback uploads that
     * file as it is, without cropping.
     */
    private ActivityResultLauncher<Uri> mCameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // False when the user backs out of the camera or no photo was saved.
            if (!result) {
                return;
            }

            uploadHeadImg(photoTakenUri);
        }
    });

    /**
     * Receives the answer to the CAMERA prompt started in the photo-source dialog; denial only
     * shows a toast.
     */
    private ActivityResultLauncher<String> mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isGranted) {
            if (isGranted) {
                openCamera();
            } else {
                Toast.makeText(UserInfoActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    protected void initArgs(Bundle bundle) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        // Color.parseColor throws IllegalArgumentException if the skin string is not a colour it
        // can parse.
        String skin = GlobalConfig.getAppStyle().getValue().getSkin();
        mTitleBar.setCenterTextColor(Color.parseColor(skin));
        mIconHeadTv = findViewById(R.id.icon_head_tv);
        mIvArrowRight = findViewById(R.id.iv_arrow_right);
        mIconHead = findViewById(R.id.icon_head);
        mRlNickName = findViewById(R.id.rl_nick_name);
        mEdtNickname = findViewById(R.id.edt_name);
        mTvName = findViewById(R.id.tv_name);
        mRlChangePwd = findViewById(R.id.rl_change_pwd);
        mRlHeader = findViewById(R.id.rl_header);
    }

    @Override
    protected void initListener() {
        // The nickname is sent only when the IME Done action fires. Returning false leaves the
        // action unconsumed, so the default editor behaviour still runs.
        mEdtNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Editable text = mEdtNickname.getText();
                    // Whitespace-only input is rejected as well. For example, "  " has length 2
                    // but trims to "", so the inner check shows the same toast as an empty field.
                    if (text != null && text.length() > 0) {
                        String name = text.toString().trim();
                        if (name.length() > 0) {
                            changeUserName(name);
                        } else {
                            showShortToast("用户名不能为空");
                        }
                    } else {
                        showShortToast("用户名不能为空");
                    }
                }

                return false;
            }
        });

        mRlChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, UserAuthActivity.class));
            }
        });

        // A header tap first shows a notice about how avatar images are used. Only its confirm
        // button leads to the dialog that chooses between gallery and camera.
        mRlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new TDialog.Builder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.layout_dialog_cancel) //弹窗布局
                        .setScreenWidthAspect(UserInfoActivity.this, 0.7f) //弹窗宽度
                        .setGravity(Gravity.CENTER) //弹窗位置
                        .setTag("DialogTest") //设置Tag
                        .setDimAmount(0.3f) //弹窗背景灰度，取值0~1
                        .setCancelableOutside(true) //弹窗在界面外是否可以被点击
                        .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                                if (view.getId() == R.id.tv_cancel) {
                                    tDialog.dismiss();
                                } else if (view.getId() == R.id.tv_confirm) {
                                    // The notice is dismissed before the source dialog is built,
                                    // so the two are never shown together.
                                    tDialog.dismiss();

                                    new TDialog.Builder(getSupportFragmentManager())
                                            .setLayoutRes(R.layout.layout_dialog_photo) //弹窗布局
                                            .setScreenWidthAspect(UserInfoActivity.this, 0.9f) //弹窗宽度
                                            .setGravity(Gravity.BOTTOM) //弹窗位置
                                            .setTag("DialogTest") //设置Tag
                                            .setDimAmount(0.3f) //弹窗背景灰度，取值0~1
                                            .setCancelableOutside(false) //弹窗在界面外是否可以被点击
                                            .addOnClickListener(R.id.tv_cancel, R.id.tv_gallery, R.id.tv_camera)
                                            .setOnViewClickListener(new OnViewClickListener() {
                                                @Override
                                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                    if (view.getId() == R.id.tv_cancel) {
                                                        tDialog.dismiss();
                                                    } else if (view.getId() == R.id.tv_gallery) {

                                                        tDialog.dismiss();
                                                        openGallery();
                                                    } else if (view.getId() == R.id.tv_camera) {

                                                        tDialog.dismiss();

                                                        // With the permission already granted the camera
                                                        // opens directly. If a rationale is due, a toast
                                                        // is shown first. Then the system prompt is
                                                        // shown, and mPermissionLauncher handles the
                                                        // answer.
                                                        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                            openCamera();
                                                        } else {
                                                            if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA)) {
                                                                Toast.makeText(UserInfoActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                                                            }
                                                            mPermissionLauncher.launch(Manifest.permission.CAMERA);
                                                        }

                                                    }

                                                }
                                            })
                                            .setOnKeyListener(new DialogInterface.OnKeyListener(){
                                                @Override
                                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                    // Consuming every key, Back included, keeps the
                                                    // dialog from being closed by the keyboard or back
                                                    // navigation.
                                                    return true;
                                                }
                                            })
                                            .create() //创建TDialog
                                            .show();
                                }
                            }
                        })
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder bindViewHolder) {
                                TextView mTitle = bindViewHolder.getView(R.id.title);
                                mTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                // LinkMovementMethod lets any links in the notice text respond to
                                // taps.
                                mTitle.setMovementMethod(LinkMovementMethod.getInstance());
                                mTitle.setText("　　本应用会收集/传输/存储图片信息数据，用于账户头像管理。\n" +
                                        "　　此外，我们还会与第三方共享，用于创建您的评论账号、记录您的历史评论信息和评论查询分享等互动场景。");

                            }
                        })
                        .create() //创建TDialog
                        .show();
            }
        });

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Logout posts a logged-out entity and drops the stored user info. postValue delivers
        // later on the main thread, so the removal below runs before the observer does. isCancel
        // is still false there, so the observer shows the logout toast and finishes.
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginResponseEntity entity = new LoginResponseEntity();
                entity.setLogin(false);
                GlobalConfig.getLoginStatus().postValue(entity);

                SPUtils.getInstance().remove("user_info");
            }
        });


        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The account-cancellation confirmation is also not dismissable by outside taps or
                // keys; only Cancel or Confirm close it.
                new TDialog.Builder(getSupportFragmentManager())
                        .setLayoutRes(R.layout.layout_dialog_cancel) //弹窗布局
                        .setScreenWidthAspect(UserInfoActivity.this, 0.7f) //弹窗宽度
                        .setGravity(Gravity.CENTER) //弹窗位置
                        .setTag("DialogTest") //设置Tag
                        .setDimAmount(0.3f) //弹窗背景灰度，取值0~1
                        .setCancelableOutside(false) //弹窗在界面外是否可以被点击
                        .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {
                                if (view.getId() == R.id.tv_cancel) {
                                    tDialog.dismiss();
                                } else if (view.getId() == R.id.tv_confirm) {
                                    tDialog.dismiss();

                                    cancelAccount();
                                }
                            }
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener(){
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return true;
                            }
                        })
                        .create() //创建TDialog
                        .show();

            }
        });
    }

    /**
     * Does nothing when no app can handle the capture intent. createTempFile appends its own
     * random part to the UUID prefix, so file names do not collide. FileProvider turns the file
     * into a content URI the camera app can write to. An IOException, or an
     * IllegalArgumentException (thrown when the file lies outside the provider's configured
     * paths), returns silently without launching.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
            String fileName = UUID.randomUUID().toString();
            File cacheDir = this.getCacheDir();
            File photoFile;
            try {
                photoFile = File.createTempFile(fileName, ".jpg", cacheDir);
            } catch (IOException e) {
                return;
            }

            Uri photoUri;
            try {
                photoUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cns.nzmessengersnew.fileProvider",
                        photoFile);
            } catch (IllegalArgumentException e) {
                return;
            }
            // Stored before launch because mCameraLauncher's callback reads it to find the photo.
            photoTakenUri = photoUri;
            mCameraLauncher.launch(photoUri);
        }
    }

    private void openGallery() {
        // Restricts the system picker to images, so the crop step only ever receives image URIs.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Sends the new nickname with the token captured by the login observer. Success only shows a
     * toast and leaves the login-status value unchanged.
     */
    private void changeUserName(String name){
        mUserService.changeName(name, token, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                showShortToast("修改成功");
            }

            @Override
            public void onError(String errorMsg) {
                showShortToast("修改失败，请重试");
            }
        });
    }

    /**
     * On success isCancel is set before the logged-out entity is posted, so the observer picks the
     * cancellation toast. It also clears the stored user info and deletes all locally saved
     * collections through CollectionService.
     */
    private void cancelAccount() {
        mUserService.cancelAccount(token, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result){
                isCancel = true;
                LoginResponseEntity entity = new LoginResponseEntity();
                entity.setLogin(false);
                GlobalConfig.getLoginStatus().postValue(entity);

                SPUtils.getInstance().remove("user_info");

                CollectionService collectionService = new CollectionService(UserInfoActivity.this);
                collectionService.deleteAllCollect();
            }

            @Override
            public void onError(String errorMsg) {
                showShortToast("注销失败，请检查网络设置");
            }
        });
    }

    /**
     * isCancel is reset and mUserService created before the observer is registered, because the
     * observer and the listeners both use them. LiveData hands an already-set value to a new
     * observer once the activity starts, so a logged-in user sees their fields filled at once.
     */
    @Override
    protected void initData() {
        isCancel = false;
        mUserService = new UserService(this);

        GlobalConfig.getLoginStatus().observe(this, new Observer<LoginResponseEntity>() {
            @Override
            public void onChanged(LoginResponseEntity loginResponseEntity) {
                if (loginResponseEntity.isLogin()) {
                    // The token kept here is the one every later call on this screen uses.
                    token = loginResponseEntity.getToken();

                    mEdtNickname.setText(loginResponseEntity.getUser().getUsername());
                    // Loads the avatar URL into the circular view and falls back to the default
                    // login icon when loading fails.
                    Glide.with(UserInfoActivity.this)
                            .load(loginResponseEntity.getUser().getPicture())
                            .error(ResourcesCompat.getDrawable(UserInfoActivity.this.getResources(), R.mipmap.setting_login_icon, null))
                            .into(mIconHead);

                } else {
                    if(isCancel){
                        showShortToast("注销成功");
                    }else {
                        showShortToast("已退出登录");
                    }
                    // Any logged-out value closes the screen, whether it came from logout,
                    // cancellation or elsewhere.
                    finish();
                }
            }
        });


    }

    /**
     * Used both for the uncropped camera photo and for the cropped gallery image. On success the
     * server result passes through StringUtil.getHttpStr and becomes the new picture URL on the
     * current login entity. setValue then re-notifies observers even though it is the same object,
     * so the observer in initData reloads the avatar.
     */
    private void uploadHeadImg(Uri croppedUri) {
        mUserService.changeHeader(croppedUri, token, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();

                LoginResponseEntity loginResponseEntity = GlobalConfig.getLoginStatus().getValue();
                loginResponseEntity.getUser().setPicture(StringUtil.getHttpStr(result));
                GlobalConfig.getLoginStatus().setValue(loginResponseEntity);
                showShortToast("上传成功");
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoadingDialog();
                showShortToast("上传失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a UCrop result with RESULT_OK is handled; a cancelled crop uploads nothing.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput reads the cropped file's URI back out of the result intent; it is
            // the cache file chosen in the pick callback.
            Uri croppedUri = UCrop.getOutput(data); // 获取裁剪结果
            //此处获取到裁剪后的图片路径
            uploadHeadImg(croppedUri);
        }

    }

    @Override
    public View initStatusBarView() {
        return mTitleBar;
    }
}
