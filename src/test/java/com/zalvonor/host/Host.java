package com.zalvonor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The host's side of a run, shared by the tests and the start command: starts the replacement server and points
 * the app at it (the app's own setting), starts activities as Android would when the app asks for them, lets the
 * main looper and the app's worker threads run until the screen settles, and reads what a screen shows.
 */
public final class Host {
    private static StubServer server;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private Host() {
    }

    /** Starts the replacement server (once per JVM) on a free port with the example seed; sets zalvonor.server. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                Path seed = Paths.get("stubs/server/seed.json");
                server = StubServer.start(0, seed.toFile().exists() ? seed : null);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            trustServerCertificate(server.port());
        }
        System.setProperty("zalvonor.server", "127.0.0.1:" + server.port());
        return server;
    }

    /**
     * The device trusts the server's self-signed certificate as one the person installed: its default trust store
     * (used by the app's own HTTP clients outside OkHttpStack, e.g. Apache HttpClient's default SSL socket factory)
     * holds the system's authorities and that certificate. The certificate is the one the server presents.
     */
    private static void trustServerCertificate(int port) {
        try {
            X509Certificate[] presented = new X509Certificate[1];
            SSLContext fetch = SSLContext.getInstance("TLS");
            fetch.init(null, new TrustManager[]{new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    presented[0] = chain[0];
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            try (SSLSocket socket = (SSLSocket) fetch.getSocketFactory().createSocket("127.0.0.1", port)) {
                socket.startHandshake();
            }
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            system.init((KeyStore) null);
            int i = 0;
            for (TrustManager tm : system.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    for (X509Certificate ca : ((X509TrustManager) tm).getAcceptedIssuers()) {
                        store.setCertificateEntry("system" + i++, ca);
                    }
                }
            }
            store.setCertificateEntry("installed-stub-server", presented[0]);
            TrustManagerFactory installed = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            installed.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, installed.getTrustManagers(), null);
            SSLContext.setDefault(context);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("cannot install the server's certificate", e);
        }
    }

    /** The person at the device grants what the app asks for at the permission prompt. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Runs the main looper (and the clock with it) for about the given time, letting worker threads answer. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        // the wall clock goes first, so that the looper's clock is never ahead of it (as on a device, where a
        // delayed post runs no earlier than its delay by System.currentTimeMillis too)
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until a screen shows what is awaited, or at most maxMs (then the test's check fails). */
    public static void runUntil(BooleanSupplier shown, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            run(100);
        }
    }

    /**
     * Follows the app from the given screen: each activity it starts is started in turn, until no new activity
     * has been started for settleMillis (or maxMillis has passed). Returns the screen it ends on.
     */
    public static Activity follow(Activity from, long settleMillis, long maxMillis) {
        Activity current = from;
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < settleMillis) {
            run(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // the web shell started with no page to show is a pre-load behind the screen that started it
                boolean preload = ActivityToPhoneGap.class.getName().equals(next.getComponent().getClassName())
                        && ActivityToPhoneGap.goPage == null;
                Activity a = startIntent(next);
                if (!preload) {
                    current = a;
                }
                quietSince = System.currentTimeMillis();
            }
        }
        return current;
    }

    /**
     * Leaves a started screen as Android would (pause, stop, destroy), so what it runs in the background (timers,
     * polling threads) stops before the next test.
     */
    public static void end(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity an intent the app sent names (as Android would). */
    public static Activity startIntent(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view as a person would and lets the app run for the given time. ButterKnife's click listeners
     * refuse a second click until the main looper has run, so the looper runs after each tap.
     */
    public static void click(View view, long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        run(millis);
    }

    /**
     * Brings an activity started here back to the front, as Android does when the person returns to it or an
     * intent with FLAG_ACTIVITY_CLEAR_TOP names it: it is paused (if it was in front) and resumed.
     */
    public static void bringToFront(Activity activity) {
        for (ActivityController<? extends Activity> c : started) {
            if (c.get() == activity) {
                c.pause().resume();
            }
        }
    }

    /** The next activity the app asked to start, as a class name (null: none). */
    public static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The texts of the visible TextViews (buttons and edit fields included) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast (the app's toast layout), "" when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : toastText(toast);
    }

    /** The texts of all toasts shown so far, oldest first. */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                out.add(toastText(toast));
            }
        }
        return out;
    }

    /** A toast's text: the view itself, or the text views of its layout joined. */
    private static String toastText(Toast toast) {
        View v = toast.getView();
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        List<String> parts = new ArrayList<>();
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView) {
                parts.add(((TextView) g.getChildAt(i)).getText().toString());
            }
        }
        return String.join(" ", parts);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Draws the screen into a PNG (needs Robolectric's native graphics mode for real pixels). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
