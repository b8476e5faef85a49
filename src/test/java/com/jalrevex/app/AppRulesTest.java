/*
 * Checks under Robolectric how the app's event bus and SpUtils behave: when listeners are
 * registered and removed, that a stored object reads back as its own class, and that a signed-in
 * session is stored as JSON strings that rebuild the same token.
 */
package com.jalrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.entity.WatchVideoTime;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.BusEvent;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.utils.SpUtils;

/** The rules the jobs rest on in the app's own support classes: the event bus and the saved state. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void busDeliversEachEventToItsListenersOnceUntilRemoved() {
        // Each listener appends its own label, so the list records the order of delivery and how
        // many times each listener ran.
        List<String> got = new ArrayList<>();
        IBusListener first = event -> got.add("first");
        IBusListener second = event -> got.add("second");
        Bus.getInstance().addListener(first);
        // Registering first a second time is expected to change nothing: the expected list holds
        // "first" only once for the first send.
        Bus.getInstance().addListener(first);
        Bus.getInstance().addListener(second);
        BusEvent event = new DJXStartEvent(true);

        Bus.getInstance().sendEvent(event);
        // After this removal only second hears the next send, which gives the final "second" in
        // the expected list.
        Bus.getInstance().removeListener(first);
        Bus.getInstance().sendEvent(event);
        // Bus.getInstance() is the one shared bus, so second is removed as well and neither of
        // this test's listeners stays registered for later tests.
        Bus.getInstance().removeListener(second);

        assertEquals(List.of("first", "second", "second"), got);
    }

    @Test
    public void savedObjectComesBackAsItsOwnClass() {
        WatchVideoTime saved = new WatchVideoTime();
        saved.setDate("2026-12-15");
        saved.setSecondTime(1800);
        saved.setSplashAdTime(1765800000000L);

        SpUtils.putObject(AppHarness.app(), "watchTime", saved);
        // getObject returns a general type, so this cast relies on the stored value coming back as
        // a WatchVideoTime with all three fields intact.
        WatchVideoTime read = (WatchVideoTime) SpUtils.getObject(AppHarness.app(), "watchTime");

        assertEquals("2026-12-15", read.getDate());
        assertEquals(1800, read.getSecondTime());
        assertEquals(1765800000000L, read.getSplashAdTime());
        // A key that was never written is expected to read as null rather than throw.
        assertNull(SpUtils.getObject(AppHarness.app(), "missing"));
    }

    @Test
    public void signedInSessionIsSavedAsJsonThatRestoresTheToken() {
        // AppHarness.startSignedIn is expected to store the session under "loginData" and
        // "userData", the two keys read below.
        AppHarness.startSignedIn("13900000301");
        String token = AppHarness.app().getLoginInfo().getToken();

        Token restored = Token.fromJson(SpUtils.getString(AppHarness.app(), "loginData"));
        UserInfo user = UserInfo.fromJson(SpUtils.getString(AppHarness.app(), "userData"));

        // The token must be non-empty, so the two equality checks compare a real token.
        assertTrue(token.length() > 0);
        assertEquals(token, restored.getToken());
        assertEquals(token, user.getToken().getToken());
    }
}
