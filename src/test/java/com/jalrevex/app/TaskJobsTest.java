/*
 * Drives the task tab of the main screen and the meal/sleep subsidy screen end to end against the
 * harness's API server. Each test signs in a fresh account, so balances and counts start at zero.
 * openTasks opens the tab, tap and pace click the way a person would, and expect and waitToast
 * poll, because the replies arrive asynchronously. rewardFromNetwork posts rewards straight to the
 * server as the ad network would, and api reads the server's state back with the user's token.
 * Static fields hold the account counter and the last tap time across tests, and main holds the
 * current main screen.
 */
package com.jalrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.CsjVideoActivity;
import com.jalrevex.app.ui.DialogAwardActivity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.PopularizeActivity;
import com.jalrevex.app.ui.TaskExtActivity;
import com.jalrevex.app.ui.WebPageActivity;
import com.jalrevex.app.utils.DJXHolder;

/** The task tab (TaskFragment) and the meal/sleep subsidy screen (TaskExtActivity). */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Counts the accounts made in this JVM, so each test gets a mobile number the server has not
     * seen before.
     */
    private static int accounts;
    /**
     * Real-clock time of the last tap. pace waits until 600 ms past it, and the value carries over
     * from one test to the next.
     */
    private static long lastTap;
    /**
     * The current test's main screen, set by openTasks; view, text, expect, opened and signDay all
     * read it.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs after every test, so an ad timer started in the app, or an hour pinned on the shared
     * server, does not leak into the next test.
     */
    @After
    public void stopTimers() {
        AppHarness.app().stopAdAwareTimer();
        AppHarness.server().pinHour(null);
    }

    @Test
    public void withoutSessionTasksShowServerValuesAndLoginOpensFromTask() {
        // With null there is no sign-in, so the tab shows only the server's default task values
        // and the logged-out header.
        openTasks(null);

        expect(R.id.task_content_watch_ad_count, "0/10");
        expect(R.id.task_content_watch_ad_point, "500");
        expect(R.id.task_content_up_count, "0/10");
        expect(R.id.task_content_eat_point, "800");
        expect(R.id.task_content_sleep_point, "800");
        expect(R.id.task_content_watch_video_minutes, "10");
        expect(R.id.task_head_total_count, "0");
        expect(R.id.task_head_total_money, "0.0");
        assertTrue(view(R.id.task_head_not_login).isShown());
        assertFalse(view(R.id.task_head_login).isShown());

        click(R.id.task_content_watch_ad_button);
        assertEquals("请登录后再加载广告", AppHarness.latestToast());

        // The login screen is opened with the extra from=task.
        Intent login = opened(R.id.task_head_login_btn);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("task", login.getStringExtra("from"));
    }

    @Test
    public void pointsConvertToMoneyAndTheNewBalanceShows() {
        openTasks(newMobile());
        // With a zero balance the exchange is refused, because it needs at least 100 points.
        click(R.id.task_head_login_tip_text4);
        waitToast("金币不足，至少需要100金币");

        // One confirmed view credits 500 points, the ad point shown in the list, and the tab shows
        // it after it reloads.
        rewardFromNetwork("taskWatchAd", 1);
        returnToTasks();
        expect(R.id.task_head_total_count, "500");

        click(R.id.task_head_login_tip_text4);
        // 500 points become 0.05 yuan (10000 points per yuan), and the points drop to 0.
        waitToast("兑换成功，获得0.05元");
        expect(R.id.task_head_total_count, "0");
        expect(R.id.task_head_total_money, "0.05");
    }

    @Test
    public void watchedAdCreditsPointsCoolsDownAndTheDaysLimitShowsDone() {
        openTasks(newMobile());
        // Nine confirmed views leave one of the day's ten, so the view made through the app
        // reaches the limit.
        rewardFromNetwork("taskWatchAd", 9);
        returnToTasks();
        expect(R.id.task_content_watch_ad_count, "9/10");

        Intent award = watchAd(main.get(), view(R.id.task_content_watch_ad_button));
        assertEquals("500", award.getStringExtra("point"));
        assertEquals("恭喜获得奖励", award.getStringExtra("tip"));
        String shown = AppHarness.visibleText(AppHarness.launch(DialogAwardActivity.class, award).getWindow().getDecorView());
        assertTrue(shown, shown.contains("500") && shown.contains("恭喜获得奖励"));

        // After a view, the button counts down in seconds (for example 30s). While it counts,
        // today's sign-day ad is refused with the seconds left, which must be between 1 and 60.
        AppHarness.waitUntil("the cooldown label", () -> text(R.id.task_content_watch_ad_button).trim().matches("\\d+s"));
        tap(signDay("100"));
        Matcher wait = Pattern.compile("广告还没准备好，请等待(\\d+)秒").matcher(AppHarness.latestToast());
        assertTrue(AppHarness.latestToast(), wait.matches());
        int seconds = Integer.parseInt(wait.group(1));
        assertTrue("seconds " + seconds, seconds > 0 && seconds <= 60);

        returnToTasks();
        // After ten views the count reads 10/10 and the points are 10 × 500 = 5000. The button
        // shows done and has no listener.
        expect(R.id.task_content_watch_ad_count, "10/10");
        expect(R.id.task_head_total_count, "5000");
        assertEquals("已完成", text(R.id.task_content_watch_ad_button).trim());
        assertFalse(view(R.id.task_content_watch_ad_button).hasOnClickListeners());
    }

    @Test
    public void newUserMoneyByAdHidesItsBlockAndPaysCash() {
        openTasks(newMobile());
        // A new user is offered 0.3 yuan. Claiming it pays cash, hides the block and opens no
        // award screen.
        expect(R.id.task_new_sign_day_first_money, "0.3");

        click(R.id.task_new_sign_day_first_money_btn);
        waitToast("奖励发放成功");
        assertFalse(view(R.id.task_content_new_user_first_money).isShown());
        assertFalse("no award screen for the first money", hasStarted(DialogAwardActivity.class));

        returnToTasks();
        expect(R.id.task_head_total_money, "0.3");
        assertFalse(view(R.id.task_content_new_user_first_money).isShown());
    }

    @Test
    public void newUserSignsTodayByAdOnlyOnTodaysDay() {
        openTasks(newMobile());
        tap(signDay("200"));                 // tomorrow's day: nothing to watch
        assertFalse(AppHarness.visibleText(main.get().getWindow().getDecorView()).contains("广告加载中"));

        // Today's day is the one showing 100 points. Its award carries 100 points and an empty
        // tip.
        Intent award = watchAd(main.get(), signDay("100"));
        assertEquals("100", award.getStringExtra("point"));
        assertEquals("", award.getStringExtra("tip"));

        returnToTasks();
        expect(R.id.task_head_total_count, "100");
        // The server's QueryTask reply must hold the entry with Id 1, Count 100 and Status 0.
        assertTrue(api("/v/QueryTask").contains("\"Id\":1,\"Count\":100,\"Status\":0"));
    }

    @Test
    public void watchTimeRunOutCreditsTheContinueAward() throws Exception {
        openTasks(newMobile());
        // DJXHolder reads the saved watch time once per process; the holder of this JVM may come
        // from an earlier test, so it gets the one second left that a saved 'watchTime' would give.
        Field left = DJXHolder.class.getDeclaredField("totalSecondTimeCount");
        left.setAccessible(true);
        // One second is left on the instance the app will use.
        left.setInt(DJXHolder.INSTANCE, 1);

        // The continue button switches to the home tab. The first drama is then tapped and its
        // screen launched, so watch time can run down.
        click(R.id.task_content_continue_button);
        AppHarness.waitUntil("the home tab", () -> view(R.id.lblIndex).isSelected());
        RecyclerView dramas = main.get().findViewById(R.id.fragment_main_video_list);
        AppHarness.waitUntil("the dramas", () -> dramas.getChildCount() > 0);
        // Clears the screens started earlier, so nextStarted returns the drama's screen.
        drain();
        tap(dramas.getChildAt(0));
        Intent drama = AppHarness.nextStarted(main.get());
        assertEquals(CsjVideoActivity.class.getName(), drama.getComponent().getClassName());
        AppHarness.launch(CsjVideoActivity.class, drama);

        // Polls the server until the continue task reports todayComplete.
        AppHarness.waitUntil("TaskContinue", () -> api("/v/QueryTask").contains("\"todayComplete\":true"));
        main.get().findViewById(R.id.lblTask).performClick();
        returnToTasks();
        // The continue award is 1000 points, and the button then reads come again tomorrow.
        expect(R.id.task_head_total_count, "1000");
        expect(R.id.task_content_continue_button, "明日再来");
    }

    @Test
    public void mealSubsidyPaysOnceInsideItsWindowAndSleepCountsDownOutside() {
        AppHarness.server().pinHour(12);                 // eat 11-13 open, sleep 21-23 ahead
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player reports a 600000 ms track, and every created player's shadow is collected
        // so the subsidy screen's sound can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        openTasks(newMobile());

        int before = players.size();
        ActivityController<TaskExtActivity> eat = Robolectric.buildActivity(TaskExtActivity.class,
                opened(R.id.task_content_eat_button)).setup();
        // The first player created after the setup belongs to the eat screen.
        ShadowMediaPlayer sound = players.get(before);
        sound.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);   // as a real player
        assertEquals("11点 - 13点 是吃饭时间", text(eat.get(), R.id.task_ext_msg_tip));
        assertEquals("领取补贴", text(eat.get(), R.id.task_ext_button));
        eat.pause().resume();                            // away and back before the ad

        AppHarness.server().pinHour(13);                 // the window closes before the ad ends: no pay
        tap(eat.get().findViewById(R.id.task_ext_button));
        // At hour 13 the claim fails and the button keeps its claim text.
        waitToast("奖励发放失败");
        assertEquals("领取补贴", text(eat.get(), R.id.task_ext_button));
        AppHarness.server().pinHour(12);
        // Back at hour 12, the ad pays 800 points and the button turns to claimed.
        Intent award = watchAd(eat.get(), eat.get().findViewById(R.id.task_ext_button));
        assertEquals("800", award.getStringExtra("point"));
        AppHarness.waitUntil("claimed", () -> "今日已领取".equals(text(eat.get(), R.id.task_ext_button)));
        // With invalid states emulated, a call made in the wrong state would leave the player out
        // of STARTED, so the sound is shown to still be playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        eat.pause().stop().destroy();

        returnToTasks();
        expect(R.id.task_head_total_count, "800");
        // Reopened, the eat screen keeps the claim: it shows the claimed text and has no listener.
        ActivityController<TaskExtActivity> again = Robolectric.buildActivity(TaskExtActivity.class,
                opened(R.id.task_content_eat_button)).setup();
        assertEquals("今日已领取", text(again.get(), R.id.task_ext_button));
        assertFalse(again.get().findViewById(R.id.task_ext_button).hasOnClickListeners());
        again.destroy();

        ActivityController<TaskExtActivity> sleep = Robolectric.buildActivity(TaskExtActivity.class,
                opened(R.id.task_content_sleep_button)).setup();
        assertEquals("21点 - 23点 是睡觉时间", text(sleep.get(), R.id.task_ext_msg_tip));
        // At hour 12 the sleep window (21 to 23) is still ahead, so the button counts down as
        // hh:mm:ss and has no listener.
        AppHarness.waitUntil("the countdown", () -> text(sleep.get(), R.id.task_ext_button).matches("再过\\d\\d:\\d\\d:\\d\\d领取补贴"));
        assertFalse(sleep.get().findViewById(R.id.task_ext_button).hasOnClickListeners());
        sleep.destroy();
    }

    @Test
    public void taskButtonsOpenTheirScreens() {
        openTasks(newMobile());

        // The upload and watch-video buttons switch tabs in the main screen instead of starting
        // screens. The task tab is selected again after each one.
        click(R.id.task_content_up_button);
        assertTrue(view(R.id.lblRecommend).isSelected());
        main.get().findViewById(R.id.lblTask).performClick();
        AppHarness.idle(100);
        click(R.id.task_content_watch_video_button);
        assertTrue(view(R.id.lblIndex).isSelected());
        main.get().findViewById(R.id.lblTask).performClick();
        AppHarness.idle(100);

        // Share, rules, the cash text and the logged-in header each start their own screen, and
        // the rules page carries its title.
        assertEquals(PopularizeActivity.class.getName(), opened(R.id.task_content_share_button).getComponent().getClassName());
        Intent rules = opened(R.id.task_role);
        assertEquals(WebPageActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("规则详情", rules.getStringExtra("title"));
        assertEquals(CashPayActivity.class.getName(), opened(R.id.task_head_login_tip_text3).getComponent().getClassName());
        assertEquals(CashPayActivity.class.getName(), opened(R.id.task_head_login).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private static String newMobile() {
        // For example, the third account is 13710100003. After 9999 accounts the number gets
        // longer.
        return String.format("1371010%04d", ++accounts);
    }

    /** The app started (signed in with a new account when mobile is given), on the task tab. */
    private void openTasks(String mobile) {
        Intent intent;
        if (mobile == null) {
            // Without sign-in, start alone gives the intent the main screen is built with.
            intent = AppHarness.start();
        } else {
            AppHarness.register(mobile, "pass1234");
            // The result of start is dropped here, and signIn gives the intent instead.
            AppHarness.start();
            pace();                                      // the sign-in form's tap
            intent = AppHarness.signIn(mobile, "pass1234");
        }
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The task tab is opened the way a user would, with a click.
        main.get().findViewById(R.id.lblTask).performClick();
        lastTap = System.currentTimeMillis();            // the tab opened with a click
        AppHarness.idle(100);
        // The eat button gets its listener with the task list; the balance comes with its own reply.
        AppHarness.waitUntil("the task list", () -> view(R.id.task_content_eat_button).hasOnClickListeners()
                && !"0.00".equals(text(R.id.task_head_total_money)));
    }

    /** Back on the main screen from another: it resumes and the task tab loads again. */
    private void returnToTasks() {
        main.pause().resume();
        // 600 ms of idling gives the reload's replies time to arrive before expect polls.
        AppHarness.idle(600);
    }

    private View view(int id) {
        return main.get().findViewById(id);
    }

    private String text(int id) {
        return text(main.get(), id);
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on that screen, or the cast or the lookup throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the text the view should come to show. */
    private void expect(int id, String expected) {
        try {
            AppHarness.waitUntil(expected, () -> expected.equals(text(id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(id));
        }
    }

    private static void waitToast(String expected) {
        try {
            AppHarness.waitUntil(expected, () -> expected.equals(AppHarness.latestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, AppHarness.latestToast());
        }
    }

    private void click(int id) {
        tap(view(id));
    }

    /**
     * A person's tap. Util.isFastClick lets a click through 500 ms of the real clock after the
     * last one it let through, so taps are paced on that clock.
     */
    private static void tap(View view) {
        // Waits out the click guard on both clocks, clicks, and then idles 100 ms so the click's
        // work runs.
        pace();
        view.performClick();
        AppHarness.idle(100);
    }

    private static void pace() {
        AppHarness.idle(600);                            // and on Robolectric's, where Util is instrumented
        // For example, a tap 200 ms after the last one sleeps 400 ms, and a tap 700 ms after does
        // not sleep.
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set instead of losing it.
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    private void drain() {
        // Empties the queue of started screens, so the next read sees only what the coming click
        // starts.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // screens opened before the click
        }
    }

    /** The screen the main screen opens when the view is clicked. */
    private Intent opened(int id) {
        drain();
        click(id);
        return AppHarness.nextStarted(main.get());
    }

    private boolean hasStarted(Class<?> screen) {
        // Takes screens off the queue while searching. Those before a match are consumed, and
        // those after it stay queued.
        for (Intent i; (i = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the button that starts a rewarded ad; returns the award screen it opens after the ad. */
    private static Intent watchAd(Activity activity, View button) {
        // Clears earlier screens from this activity's queue, so the one read after the tap is the
        // ad's award screen.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens opened before the ad
        }
        tap(button);
        Intent next = AppHarness.nextStarted(activity);
        // The ad must end on the award screen, or the test fails.
        assertEquals(DialogAwardActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The sign-day item showing these points, once the list has it. */
    private View signDay(String points) {
        // A one-element array lets the lambda keep the match. If several days show the same
        // points, the last one wins.
        View[] found = new View[1];
        AppHarness.waitUntil("the sign day of " + points, () -> {
            ViewGroup days = main.get().findViewById(R.id.task_sign_day);
            for (int i = 0; i < days.getChildCount(); i++) {
                TextView count = days.getChildAt(i).findViewById(R.id.sign_day_item_count);
                // Items without the count view are skipped, and contentEquals compares the text
                // without converting it to a String.
                if (count != null && points.contentEquals(count.getText())) {
                    found[0] = days.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Setup outside the app: the ad network confirms rewarded views of this type for the user. */
    private static void rewardFromNetwork(String type, int times) {
        // The user must be signed in, since the reward goes to this user id.
        int userId = AppHarness.app().getUserInfo().getId();
        for (int i = 0; i < times; i++) {
            // mediaExtra carries the user id and the task type as JSON, URL-encoded in the form
            // body. A random transId makes each post a separate view.
            String extra = "{\"userId\":" + userId + ",\"type\":\"" + type + "\"}";
            String reply = post("/v/AdRewardVerify", "transId=" + UUID.randomUUID() + "&ecpm=100&mediaExtra="
                    + URLEncoder.encode(extra, StandardCharsets.UTF_8), null);
            // A reply without code 1 fails the test, with the reply as the message.
            assertTrue(reply, reply.contains("\"code\":1"));
        }
    }

    /** The server's answer to the signed-in user. */
    private static String api(String path) {
        // Sends an empty body with the session token.
        return post(path, "", AppHarness.app().getLoginInfo().getToken());
    }

    private static String post(String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.server().url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // With a null token no Token header is sent, as in the ad network's callback.
            if (token != null) {
                connection.setRequestProperty("Token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reads the whole reply as UTF-8. An error status makes getInputStream throw, which
            // becomes an AssertionError naming the path.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
