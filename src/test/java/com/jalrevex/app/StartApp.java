/*
 * Walks the app from the launcher screen, one started screen at a time, under Robolectric with
 * native graphics so each activity can be drawn to an image. The harness owns the API server, the
 * launching and the idling. Each pass of the loop takes the intent the current screen started and
 * uses it as the next screen to launch.
 */
package com.jalrevex.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import com.jalrevex.app.ui.WelcomeActivity;

/**
 * Starts the app in its host, Robolectric (README: mvn test -Dtest=StartApp): the replacement API
 * server, then the App from the manifest, then the launcher screen WelcomeActivity, following it
 * to each screen it opens. Prints each screen's visible text and writes its screenshot to
 * target/screens/. It is not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + AppHarness.server().url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // The loop stops after five screens or as soon as a screen starts nothing. The cap keeps
        // two screens that open each other from looping for ever.
        for (int screen = 1; screen <= 5 && intent != null; screen++) {
            Activity activity = AppHarness.launch(resolve(intent), intent);
            // The screen idles for 2000 ms before its image and text are taken, so its delayed
            // work can land first.
            AppHarness.idle(2000);
            String name = activity.getClass().getSimpleName();
            File png = new File("target/screens/" + screen + "-" + name + ".png");
            AppHarness.screenshot(activity, png);
            System.out.println("== " + name + " (" + png + ")\n" + AppHarness.visibleText(activity.getWindow().getDecorView()));
            // This is the first screen the current one started, or null, which ends the loop.
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        // The intent names its target only by class name, so the class is loaded to give launch
        // its type; the intent must have an explicit component.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
