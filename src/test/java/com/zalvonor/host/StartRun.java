package com.zalvonor.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's run (see StartScreen): starts the consumer launcher (or, with -Dstart=merchant, the merchant
 * start screen) with the replacement server on, follows the app until its screen settles, prints the screen's
 * class and visible texts, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void run() throws Exception {
        Host.server();
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Class<? extends Activity> launcher = "merchant".equals(System.getProperty("start"))
                ? com.zalvonor.management.ui.StartActivity.class : com.zalvonor.ui.StartActivity.class;
        Activity end = Host.follow(Host.start(launcher), 4000, 30000);
        File png = new File("target/start-screen.png");
        Host.screenshot(end, png);
        System.out.println("SCREEN " + end.getClass().getName());
        for (String t : Host.texts(end)) {
            System.out.println("  TEXT " + t);
        }
        System.out.println("SCREENSHOT " + png.getAbsolutePath());
    }
}
