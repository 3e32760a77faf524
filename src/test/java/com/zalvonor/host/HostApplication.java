package com.zalvonor.host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvonor.PhoneGapApplication;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's own Application (PhoneGapApplication), started by the host (Robolectric) with the host's part of
 * ARouter done first: the route tables made findable without dex files, interceptors run on the calling thread,
 * and the route maps emptied because Robolectric starts a new Application for every test in one process.
 * Used by the tests (robolectric.properties) and by the start command (StartScreen).
 */
public class HostApplication extends PhoneGapApplication {
    @Override
    public void onCreate() {
        LogisticsCenter.suspend();
        RouteCache.seed(this);
        ARouter.setExecutor(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        super.onCreate();
    }
}
