package com.dralenix.android.xinmeng;

import com.dralenix.android.xinmeng.activity.MainActivity;
import com.dralenix.android.xinmeng.app.GlobalConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import newsserver.NewsServer;

/**
 * README's start command: starts the server stand-in and the app, prints the texts of the start
 * screen once the first column has loaded and writes its screenshot. -Dnews.style=1..6 picks the
 * style the server serves; the first start shows the style shipped with the app, so for another
 * style the app is started a second time, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /** Before the Application starts, as the server runs before the app does. */
    @BeforeClass
    public static void startServer() {
        NewsServer.start();
    }

    @Test
    public void launch() throws Exception {
        int style = Integer.getInteger("news.style", 1);
        MainActivity activity = AppHost.start();
        if (GlobalConfig.getAppStyle().getValue().getStyle() != style) {
            AppHost.waitFor("the server's style", () -> AppHost.savedStyle() == style);
            activity = AppHost.restart();
        }
        System.out.println("---- style " + style + " ----\n" + AppHost.texts(activity));
        File png = new File("target/screenshot-style" + style + ".png");
        AppHost.screenshot(activity, png);
        System.out.println("screenshot: " + png);
    }
}
