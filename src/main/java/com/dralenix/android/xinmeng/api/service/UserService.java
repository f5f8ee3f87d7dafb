/*
 * Builds each account request as a JSON body or a multipart upload, sends it through the shared
 * Retrofit API service, and narrows the wrapped reply to the value a screen needs, such as the
 * email token or the new username. Every public method ends in subscribe. That method ties the
 * request to the activity held in mContext, runs it on an I/O thread and reports back through the
 * HttpCallback on the main thread. The avatar upload reads the picture through mContext's content
 * resolver inside the same chain, so that read also happens off the main thread. Resetting a
 * password takes three calls in order: getVeriCode, then userAuth for the token, then changePwd
 * with that token.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AuthEntity;
import com.dralenix.android.xinmeng.api.entity.BaseEntity;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.entity.RegisterVerifyCodeEntivity;
import com.dralenix.android.xinmeng.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Account requests: register with the emailed code, login, the email code and token for a new
 * password, and changes to the signed-in user (token in the apptoken header). The context must be
 * an RxAppCompatActivity; requests end with it. Callbacks run on the main thread.
 */
public class UserService {

    /**
     * Used both to read image content and, cast to RxAppCompatActivity, to bind each request's
     * lifetime. The cast happens on each request, so a context of the wrong type fails at the
     * first call rather than in the constructor.
     */
    private final Context mContext;

    public UserService(Context context) {
        this.mContext = context;
    }

    /**
     * Asks for the email code, with the image code the user read. onError gets the server code
     * followed by its message (e.g. "200111..."), which RegisterActivity splits at 6.
     */
    public void getRegisterVeriCode(String email, String uuid, String token, String imageCode, HttpCallback<RegisterVerifyCodeEntivity> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("uuid", uuid);
        body.addProperty("token", token);
        body.addProperty("imageCode", imageCode);
        // The reply is unwrapped here by hand instead of with ResultFilter so that the error text
        // carries the numeric code. The int is joined to the message by string concatenation with
        // no separator.
        Observable<RegisterVerifyCodeEntivity> request = RetrofitFactory.getInstance().getAPIService().getRegisterVerify(body)
                .map(new Function<BaseEntity<RegisterVerifyCodeEntivity>, RegisterVerifyCodeEntivity>() {
                    @Override
                    public RegisterVerifyCodeEntivity apply(BaseEntity<RegisterVerifyCodeEntivity> entity) throws Exception {
                        // Any non-zero code counts as a failure. The thrown exception ends the
                        // stream, and its message reaches onError through subscribe.
                        if (entity.getCode() != 0) {
                            throw new RuntimeException(entity.getCode() + entity.getMessage());
                        }
                        return entity.getData();
                    }
                });
        subscribe(request, callback);
    }

    /**
     * Completes registration with the code sent by getRegisterVeriCode's email. onSuccess receives
     * whatever String ResultFilter yields for the reply.
     */
    public void sendRegis(String email, String code, String password, HttpCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("code", code);
        body.addProperty("password", password);
        subscribe(RetrofitFactory.getInstance().getAPIService().sendReg(body).map(new ResultFilter<String>()), callback);
    }

    /**
     * onSuccess receives the LoginResponseEntity. Nothing here stores it, so keeping it, for
     * example in GlobalConfig's login status, is up to the caller.
     */
    public void login(String email, String password, HttpCallback<LoginResponseEntity> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        subscribe(RetrofitFactory.getInstance().getAPIService().sendLogin(body).map(new ResultFilter<LoginResponseEntity>()), callback);
    }

    /** Sends the code for a new password to a registered email. */
    public void getVeriCode(String email, HttpCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        subscribe(RetrofitFactory.getInstance().getAPIService().getVerify(body).map(new ResultFilter<String>()), callback);
    }

    /** Checks the emailed code and hands back the token that lets changePwd set a new password. */
    public void userAuth(String email, String code, HttpCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("code", code);
        // The second map keeps only the token, so callers never see the rest of AuthEntity. That
        // token is what changePwd expects.
        subscribe(RetrofitFactory.getInstance().getAPIService().authenticate(body)
                .map(new ResultFilter<AuthEntity>())
                .map(new Function<AuthEntity, String>() {
                    @Override
                    public String apply(AuthEntity authEntity) throws Exception {
                        return authEntity.getToken();
                    }
                }), callback);
    }

    /**
     * onSuccess gets the username from the updated user, not the password, because both this
     * method and changeName go through update.
     */
    public void changePwd(String newPwd, String token, HttpCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("password", newPwd);
        update(token, body, callback);
    }

    public void changeName(String name, String token, HttpCallback<String> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", name);
        update(token, body, callback);
    }

    public void cancelAccount(String token, HttpCallback<String> callback) {
        // Sends only the token, with no JSON body.
        subscribe(RetrofitFactory.getInstance().getAPIService().cancel(token).map(new ResultFilter<String>()), callback);
    }

    /** Uploads the picture as the user's avatar; onSuccess gets its new address. */
    public void changeHeader(final Uri image, final String token, HttpCallback<String> callback) {
        // fromCallable defers the read until subscription. Combined with subscribeOn in subscribe,
        // the whole picture is copied into memory on an I/O thread.
        subscribe(Observable.fromCallable(new Callable<MultipartBody.Part>() {
            @Override
            public MultipartBody.Part call() throws Exception {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // try-with-resources closes the content stream even if the copy throws. A read
                // failure here reaches onError the same way a network failure does.
                try (InputStream in = mContext.getContentResolver().openInputStream(image)) {
                    FileUtils.copy(in, bytes);
                }
                RequestBody file = RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray());
                // The form field is named "file", and the file name sent is the URI's last path
                // segment.
                return MultipartBody.Part.createFormData("file", image.getLastPathSegment(), file);
            }
        }).flatMap(new Function<MultipartBody.Part, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(MultipartBody.Part part) throws Exception {
                // flatMap starts the upload only after the part has been built, so a failed read
                // means no request is sent.
                return RetrofitFactory.getInstance().getAPIService().upload(token, part).map(new ResultFilter<String>());
            }
        }), callback);
    }

    /**
     * Shared by changePwd and changeName. The body carries only the field to change, and the user
     * in the reply is reduced to its username.
     */
    private void update(String token, JsonObject body, HttpCallback<String> callback) {
        subscribe(RetrofitFactory.getInstance().getAPIService().update(token, body)
                .map(new ResultFilter<LoginResponseEntity.User>())
                .map(new Function<LoginResponseEntity.User, String>() {
                    @Override
                    public String apply(LoginResponseEntity.User user) throws Exception {
                        return user.getUsername();
                    }
                }), callback);
    }

    private <T> void subscribe(Observable<T> request, final HttpCallback<T> callback) {
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so neither
        // callback runs after that. Work runs on Schedulers.io(), and results are delivered on the
        // main thread.
        request.compose(((RxAppCompatActivity) mContext).<T>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is passed on, so an exception thrown without a message
                        // arrives as null.
                        callback.onError(throwable.getMessage());
                    }
                });
    }
}
