/*
 * Robolectric tests of the account screens against NewsServer. Each test starts the app with
 * AppHost, clicks views to open screens from the settings header, and follows each started intent
 * with next. It then waits for toasts, dialogs and finishing screens through AppHost.waitFor.
 * Codes the server would send are read from System.out, which startServer tees into a buffer that
 * printedCode searches. Results on the server side are checked by logging in over HTTP with
 * serverUser. register(main, ...) runs the full sign-up, and each test registers its own email.
 */
package com.dralenix.android.xinmeng.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.android.xinmeng.AppHost;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.dao.NewsListEntityDao;
import com.dralenix.android.xinmeng.view.indexlib.IndexBar.widget.IndexBar;
import com.dralenix.android.xinmeng.view.tdialog.TDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import newsserver.NewsServer;

/**
 * Each account job from the settings header through the app's screens, on the server stand-in.
 * Native graphics, as the crop step decodes, cuts and encodes real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
    /**
     * Holds every byte printed since startServer; access is synchronized because app threads may
     * print while the test reads.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The original System.out, which keeps receiving all output and is restored after the class.
     */
    private static PrintStream console;

    /** The stand-in prints the codes it would show or mail; the test reads them from the output. */
    @BeforeClass
    public static void startServer() {
        // The server starts before any test's Application, because AppHost.start loads from it.
        NewsServer.start();
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes go through the array overload, so both the console and the buffer
                // get each one.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                // Output still reaches the real console, so the test log shows everything the
                // server prints.
                console.write(bytes, offset, length);
                synchronized (printed) {
                    printed.write(bytes, offset, length);
                }
            }
        }, true));
    }

    @AfterClass
    public static void restoreOutput() {
        // Without this, later test classes in the same JVM would keep writing through this class's
        // tee.
        System.setOut(console);
    }

    private static String printedCode(String what) {
        String output;
        synchronized (printed) {
            // ISO-8859-1 maps each byte to one char, so decoding never fails and the ASCII digits
            // of a code come through intact.
            output = printed.toString(StandardCharsets.ISO_8859_1);
        }
        String code = null;
        // Returns the last match, not the first, so a newer code printed for the same thing takes
        // over; returns null if none was printed.
        for (Matcher matcher = Pattern.compile(what + ": (\\d+)").matcher(output); matcher.find(); ) {
            code = matcher.group(1);
        }
        return code;
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the intent the app sent, so its extras reach onCreate as on a
        // device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly without key events; text watchers on the field still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        // Compares only the newest toast, so an earlier identical toast can satisfy the wait
        // unless ShadowToast is reset first.
        AppHost.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String headerName(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_account_name)).getText().toString();
    }

    /** Waits for a shown TDialog with this tag other than the given one. */
    private static TDialog dialog(FragmentActivity activity, String tag, Fragment other) {
        // A dialog counts only once its view exists and it is a different instance from other.
        // This lets a caller wait for the replacement shown under the same tag after a refresh or
        // confirm.
        AppHost.waitFor("the dialog " + tag, () -> {
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return shown != null && shown != other && shown.getView() != null;
        });
        return (TDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void sendImageCode(TDialog dialog, String code) {
        ((EditText) dialog.getView().findViewById(R.id.register_code_txt)).setText(code);
        dialog.getView().findViewById(R.id.register_confirm).performClick();
    }

    private static void register(RegisterActivity register, String name, String code, String password, String again) {
        type(register, R.id.et_username, name);
        type(register, R.id.et_verification, code);
        type(register, R.id.et_password_first, password);
        type(register, R.id.et_password_second, again);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement box is ticked first, so each outcome depends only on the four fields.
        register.findViewById(R.id.btn_reg).performClick();
    }

    private static LoginActivity openLogin(Activity main) {
        main.findViewById(R.id.ll_account).performClick();
        // The account row in the main screen's header opens the login screen while no user is
        // logged in.
        return next(LoginActivity.class);
    }

    private static RegisterActivity openRegister(Activity main) {
        openLogin(main).findViewById(R.id.tv_right).performClick();
        // The register screen is reached from the login screen's right-hand title text.
        return next(RegisterActivity.class);
    }

    /** Registers through the register screen: image code, emailed code, passwords. */
    private static void register(Activity main, String email, String password) {
        RegisterActivity register = openRegister(main);
        type(register, R.id.et_username, email);
        register.findViewById(R.id.tv_get_verify_code).performClick();
        TDialog dialog = dialog(register, "DialogRegister", null);
        // "[^:]+" matches whatever follows "image code for" up to the colon, so this takes the
        // latest image code whatever key it was printed for.
        sendImageCode(dialog, printedCode("image code for [^:]+"));
        // The dialog is removed once the image code is accepted; only then has the email code been
        // printed.
        AppHost.waitFor("the email code", () -> !dialog.isAdded());
        register(register, email, printedCode("email code for " + email), password, password);
        // The register screen finishing is the sign that the server accepted the account.
        AppHost.waitFor("the registration", register::isFinishing);
    }

    private static void login(LoginActivity login, String email, String password) {
        type(login, R.id.et_userPhone, email);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private static void logIn(Activity main, String email, String password) {
        LoginActivity login = openLogin(main);
        // Fills the two fields and taps login; the caller decides whether to wait for success or
        // for an error toast.
        login(login, email, password);
        AppHost.waitFor("the login", login::isFinishing);
    }

    /** The user the stand-in has for this email and password, or null. */
    private static JsonObject serverUser(String email, String password) throws IOException {
        // Logs in over HTTP without the app, so what the server stored can be checked apart from
        // the app's screens.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://www.news-portal.example/api/v3/user/login").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON body is built by plain concatenation of the email and password.
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // A reply code of 0 means success and gives data.user; any other code gives null,
            // which the cancel test relies on.
            return reply.get("code").getAsInt() == 0 ? reply.getAsJsonObject("data").getAsJsonObject("user") : null;
        }
    }

    @Test
    public void registersWithTheImageCodeAndTheEmailedCode() throws Exception {
        Activity main = AppHost.start();
        RegisterActivity register = openRegister(main);
        TextView agreement = register.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        LocalWebViewActivity page = next(LocalWebViewActivity.class);
        AppHost.waitFor("the user agreement", () -> AppHost.texts(page).contains("欢迎使用本应用"));

        type(register, R.id.et_username, "reg@example.com");
        register.findViewById(R.id.tv_get_verify_code).performClick();
        TDialog dialog = dialog(register, "DialogRegister", null);
        Bitmap image = ((BitmapDrawable) ((ImageView) dialog.getView().findViewById(R.id.register_image_code)).getDrawable()).getBitmap();
        // The server's image code is a bitmap of 120 by 48 pixels.
        assertEquals(120, image.getWidth());
        assertEquals(48, image.getHeight());
        // "abcd" is not a printed code, so the server rejects it and the dialog stays open showing
        // the error.
        sendImageCode(dialog, "abcd");
        TextView prompt = dialog.getView().findViewById(R.id.register_prompt_result);
        AppHost.waitFor("the server's message", () -> "图形验证码错误".equals(prompt.getText().toString()));

        dialog.getView().findViewById(R.id.register_refresh).performClick();
        // Refreshing replaces the dialog under the same tag, so the old instance is passed in to
        // wait for the new one.
        TDialog again = dialog(register, "DialogRegister", dialog);
        sendImageCode(again, printedCode("image code for [^:]+"));
        AppHost.waitFor("the email code", () -> !again.isAdded());
        String code = printedCode("email code for reg@example.com");

        // "a@b" fails the app's own input check, so the toast is set at once and can be asserted
        // without waiting.
        register(register, "a@b", code, "secret1", "secret1");
        assertEquals("有内容没有填写或者填写不正确哦，请检查", ShadowToast.getTextOfLatestToast());
        register(register, "reg@example.com", code, "secret1", "secret2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        register(register, "reg@example.com", code, "secret1", "secret1");
        AppHost.waitFor("the registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("reg", serverUser("reg@example.com", "secret1").get("username").getAsString());
    }

    @Test
    public void logsInWithAnAreaCodePickedAndKeepsTheLoginOverARestart() throws Exception {
        Activity main = AppHost.start();
        register(main, "login@example.com", "secret1");
        LoginActivity login = openLogin(main);

        login.findViewById(R.id.tv_login_localcode).performClick();
        // Peek leaves the intent queued for next, and keeps it so the picker's result can be sent
        // back against it.
        Intent pick = shadowOf(login).peekNextStartedActivity();
        PhoneCodeActivity picker = next(PhoneCodeActivity.class);
        IndexBar index = picker.findViewById(R.id.indexBar);
        AppHost.waitFor("the index laid out", () -> index.getHeight() > 0);
        // Points at the middle of slot 17 of 27 equal slots, which the test names R. With a height
        // of 540 px this gives 540 * 17.5 / 27 = 350.
        float letterR = index.getHeight() * (17 + 0.5f) / 27;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, index.getWidth() / 2f, letterR, 0));
        RecyclerView codes = picker.findViewById(R.id.col_recyclerView);
        // The wait ends when the list has scrolled so that its first visible row is the one that
        // gets picked.
        AppHost.waitFor("the codes under R", () -> codes.getChildCount() > 0
                && "日本".equals(((TextView) codes.getChildAt(0).findViewById(R.id.tvCity)).getText().toString()));
        codes.getChildAt(0).performClick();
        // Robolectric does not return results by itself, so the picker's result code and intent
        // are delivered to the login screen by hand.
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+81", ((TextView) login.findViewById(R.id.tv_login_localcode)).getText().toString());

        // With both fields empty, the app shows the email prompt at once, without a server call.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        login(login, "login@example.com", "wrong");
        // A wrong password is rejected by the server asynchronously, so the toast has to be waited
        // for.
        waitForToast("邮箱或密码错误");
        login(login, "login@example.com", "secret1");
        AppHost.waitFor("the login", login::isFinishing);
        AppHost.waitFor("the name in the header", () -> "login".equals(headerName(main)));

        // Clearing the in-memory login status means the name shown after the restart can only come
        // from saved state.
        GlobalConfig.getLoginStatus().setValue(null);
        Activity restarted = AppHost.restart();
        AppHost.waitFor("the kept login", () -> "login".equals(headerName(restarted)));
    }

    @Test
    public void changesTheNameAndTheAvatarLogsOutAndCancelsTheAccount() throws Exception {
        Activity main = AppHost.start();
        register(main, "info@example.com", "secret1");
        logIn(main, "info@example.com", "secret1");
        main.findViewById(R.id.ll_account).performClick();
        UserInfoActivity info = next(UserInfoActivity.class);

        EditText name = info.findViewById(R.id.edt_name);
        // The new account's name is the part of its email before "@".
        assertEquals("info", name.getText().toString());
        name.setText("新名字");
        // Pressing done on the keyboard is what sends the new name to the server.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("修改成功");
        assertEquals("新名字", serverUser("info@example.com", "secret1").get("username").getAsString());

        // A 300 by 200 picture is written to the cache so the gallery result can point at a real
        // file; it is not square.
        File picked = new File(info.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.rl_header).performClick();
        TDialog notice = dialog(info, "DialogTest", null);
        // Confirming the first dialog shows a second one under the same tag that offers gallery
        // and camera.
        notice.getView().findViewById(R.id.tv_confirm).performClick();
        dialog(info, "DialogTest", notice).getView().findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Peeked before next consumes it, so the crop result can be delivered against this same
        // intent.
        Intent cropping = shadowOf(info).peekNextStartedActivity();
        UCropActivity crop = next(UCropActivity.class);
        TextView done = AppHost.findAll(crop.getWindow().getDecorView(), TextView.class).stream()
                .filter(button -> "完成".contentEquals(button.getText())).findFirst().get();
        // The done button is enabled only once the crop view has loaded the picture.
        AppHost.waitFor("the picture to crop", done::isEnabled);
        done.performClick();
        shadowOf(info).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitForToast("上传成功");
        byte[] cropped = Files.readAllBytes(new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath()).toPath());
        String picture = serverUser("info@example.com", "secret1").get("picture").getAsString();
        try (InputStream in = new URL(picture).openStream()) {
            // The server must store exactly the cropped bytes the app produced.
            assertArrayEquals(cropped, in.readAllBytes());
        }
        Bitmap avatar = BitmapFactory.decodeByteArray(cropped, 0, cropped.length);
        // The 300 by 200 input comes out square after cropping.
        assertEquals(avatar.getHeight(), avatar.getWidth());

        // A camera photo reaches the app through its FileProvider and is uploaded as taken.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Without an activity that resolves the capture intent and the camera permission, the app
        // would not start the camera.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.rl_header).performClick();
        // The previous notice instance is passed in so the wait needs the newly shown dialog.
        notice = dialog(info, "DialogTest", notice);
        notice.getView().findViewById(R.id.tv_confirm).performClick();
        dialog(info, "DialogTest", notice).getView().findViewById(R.id.tv_camera).performClick();
        Intent capture = shadowOf(info).getNextStartedActivity();
        // Writing to the EXTRA_OUTPUT uri stands for the camera saving its photo through the app's
        // FileProvider.
        try (OutputStream out = info.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(cropped);
        }
        // The reset clears the earlier upload toast, so waitForToast below can only match this
        // upload.
        ShadowToast.reset();
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        waitForToast("上传成功");
        try (InputStream in = new URL(serverUser("info@example.com", "secret1").get("picture").getAsString()).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }

        // On this screen the btn_login id is the logout button; the screen finishing and the
        // header going back to the login text confirm it.
        info.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor("the screen closed", info::isFinishing);
        assertEquals("登录/注册", headerName(main));

        NewsListEntityDao saved = GreenDaoManager.getInstance().getNewSession().getNewsListEntityDao();
        NewsListEntity article = new NewsListEntity();
        article.setId("saved-1");
        // One saved article is inserted so the cancel can be seen to empty the saved-articles
        // table.
        saved.insert(article);
        logIn(main, "info@example.com", "secret1");
        main.findViewById(R.id.ll_account).performClick();
        UserInfoActivity again = next(UserInfoActivity.class);
        again.findViewById(R.id.btn_cancel).performClick();
        dialog(again, "DialogTest", null).getView().findViewById(R.id.tv_confirm).performClick();
        AppHost.waitFor("the account cancelled", again::isFinishing);
        AppHost.waitFor("the saved articles cleared", () -> saved.count() == 0);
        // A cancelled account can no longer log in, so serverUser returns null.
        assertNull(serverUser("info@example.com", "secret1"));
        assertEquals("登录/注册", headerName(main));
    }

    @Test
    public void resetsThePasswordWithTheEmailedCode() throws Exception {
        Activity main = AppHost.start();
        register(main, "reset@example.com", "secret1");
        LoginActivity login = openLogin(main);
        login.findViewById(R.id.tv_findpwd).performClick();
        UserAuthActivity auth = next(UserAuthActivity.class);
        type(auth, R.id.et_username, "reset@example.com");
        auth.findViewById(R.id.tv_get_verify_code).performClick();
        waitForToast("发送成功");
        // The code printed for this email is the reset code, which replaces the one from
        // registration because printedCode takes the last match.
        type(auth, R.id.et_verification, printedCode("email code for reset@example.com"));
        auth.findViewById(R.id.btn_register).performClick();
        AppHost.waitFor("the code checked", auth::isFinishing);
        UserSetPasswordActivity set = next(UserSetPasswordActivity.class);
        // The button takes taps once both fields hold a valid password, whichever is typed last.
        assertFalse(set.findViewById(R.id.btn_commit).isClickable());
        // The confirm field is filled first, so the button must enable when the second field is
        // typed.
        type(set, R.id.edt_confirm_psd, "secret2");
        type(set, R.id.edt_enter_psd, "secret2");
        assertTrue(set.findViewById(R.id.btn_commit).isClickable());
        set.findViewById(R.id.btn_commit).performClick();
        AppHost.waitFor("the new password", set::isFinishing);

        // The earlier login screen is still open and is reused to log in with the new password.
        login(login, "reset@example.com", "secret2");
        AppHost.waitFor("the login", login::isFinishing);
        AppHost.waitFor("the name in the header", () -> "reset".equals(headerName(main)));
    }
}
