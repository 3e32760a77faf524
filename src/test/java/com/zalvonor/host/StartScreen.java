package com.zalvonor.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app in its host (Robolectric), see StartRun. Argument "merchant": the merchant start
 * screen instead of the consumer launcher.
 */
public final class StartScreen {
    private StartScreen() {
    }

    public static void main(String[] args) {
        if (args.length > 0 && "merchant".equals(args[0])) {
            System.setProperty("start", "merchant");
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(StartRun.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
