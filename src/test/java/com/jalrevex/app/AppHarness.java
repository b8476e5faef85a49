/*
 * Drives the app under Robolectric for tests. It lazily starts one in-process ApiServer, points
 * the app's base URL at it, and then moves through screens by launching activities and following
 * the intents they start. The app's presenters answer on background threads and post back to the
 * main looper, so every wait alternates between advancing the looper clock and sleeping real time
 * until a condition holds. startSignedIn chains register, start and signIn to produce a ready
 * MainActivity.
 */
package com.jalrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import com.jalrevex.app.application.App;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.WelcomeActivity;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.Util;

/**
 * What the tests and StartApp share: the replacement API server (one per Robolectric sandbox, the
 * app's base-URL setting pointed at it), waiting while the app's request threads run, and reading
 * a screen as a person sees it.
 */
public final class AppHarness {
    /**
     * Static per class loader. Robolectric gives each sandbox its own loader, which is why there
     * is one server per sandbox.
     */
    private static ApiServer server;

    private AppHarness() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        // The setting is one for the whole JVM, and each Robolectric sandbox has its own server.
        System.setProperty("api.base.url", server.url());
        return server;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds. The app's presenters
     * answer on their own threads and post to the main looper, so this also sleeps a little.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 600 steps of 100 ms looper time and at least 20 ms real time each: about 12 s real and
        // 60 s of looper clock before the AssertionError. The condition is checked before the
        // first step, so one that already holds returns without running the looper.
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** One step of waiting: the main looper runs 100 ms of its clock, then 20 ms of real time pass. */
    public static void step() {
        idle(100);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Util.isFastClick drops a click within 500 ms of the one before: of real time, or of
     * Robolectric's clock where a test class has Util instrumented.
     */
    public static void pauseBetweenClicks() {
        // 600 ms of looper clock and 550 ms of real time are both over the 500 ms limit, so the
        // next click passes whichever clock isFastClick reads.
        idle(600);
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Test setup outside the app: an account registered on the server with its SMS code. */
    public static void register(String mobile, String password) {
        post("/v/SendSmsCode", "mobile=" + mobile);
        // The password goes out hashed with Util.MD5. The SMS code is read back from the server,
        // which is why SendSmsCode has to come first.
        post("/v/Register", "mobile=" + mobile + "&password=" + Util.MD5(password)
                + "&verifyCode=" + server().lastSmsCode(mobile) + "&id=");
    }

    private static void post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the body waits for the server to finish. An error status of 400 or above
            // makes getInputStream throw IOException, which fails the test with the path.
            connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /**
     * The app's later start without a session: WelcomeActivity loads the config, starts the SDKs
     * and opens MainActivity, whose intent is returned.
     */
    public static Intent start() {
        server();
        // Saved before the launch so that WelcomeActivity sees a run that is not the first one.
        SpUtils.putString(app(), "isFirstRun", "1");
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        Intent next = nextStarted(welcome);
        // WelcomeActivity may start other screens first. Their intents are skipped until the
        // MainActivity one arrives, and each nextStarted call has its own 600-step timeout.
        while (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            next = nextStarted(welcome);
        }
        return next;
    }

    /**
     * Signs in through LoginActivity's password form (the app saves the session itself) and
     * returns the screen it then opens.
     */
    public static Intent signIn(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        ((EditText) login.findViewById(R.id.txtUserName)).setText(mobile);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        // Clears the throttle that earlier taps, such as those made during start(), may have set.
        pauseBetweenClicks();
        login.findViewById(R.id.btnLogin).performClick();
        return nextStarted(login);
    }

    /** The app started, then a new account signed in: the MainActivity it opens. */
    public static MainActivity startSignedIn(String mobile) {
        register(mobile, "pass1234");
        start();
        return launch(MainActivity.class, signIn(mobile, "pass1234"));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already attached to a window.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the next screen the activity starts, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("a screen started from " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /** The texts of the shown TextViews (buttons and edits included) under the view, one a line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not VISIBLE, so a hidden container
        // drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from throwing on a window that has not been measured
        // and reports 0 width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
