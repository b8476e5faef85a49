/*
 * Checks that on a first start the launcher screen next starts the agreement dialog screen.
 */
package com.jalrevex.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jalrevex.app.ui.DialogFirstActivity;
import com.jalrevex.app.ui.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOpensTheAgreementDialog() {
        // Called only for its effect, so the API server is up before the welcome screen makes its
        // calls.
        AppHarness.server();
        WelcomeActivity welcome = AppHarness.launch(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));

        Intent next = AppHarness.nextStarted(welcome);

        assertEquals(DialogFirstActivity.class.getName(), next.getComponent().getClassName());
    }
}
