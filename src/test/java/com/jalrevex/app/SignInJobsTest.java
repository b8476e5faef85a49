/*
 * Robolectric tests that walk the app's sign-in paths screen by screen: the first-start consent
 * dialog, a later start that restores the saved session and shows a due splash ad, a mandatory
 * update, and password, SMS-registration, password-reset, visitor, WeChat and one-key sign-ins.
 * Each test launches activities through AppHarness and presses views with click. It then checks
 * the intents they start, the toasts they show and what they save with SpUtils. Server replies
 * arrive later than the click, so those results are waited for with waitUntil or expectToast.
 * Checks that the screen makes at once are asserted directly.
 */
package com.jalrevex.app;

import static com.jalrevex.app.AppHarness.app;
import static com.jalrevex.app.AppHarness.idle;
import static com.jalrevex.app.AppHarness.latestToast;
import static com.jalrevex.app.AppHarness.launch;
import static com.jalrevex.app.AppHarness.nextStarted;
import static com.jalrevex.app.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.brirotix.app.wxapi.WXEntryActivity;
import com.jalrevex.app.application.App;
import com.jalrevex.app.entity.WatchVideoTime;
import com.jalrevex.app.ui.DialogFirstActivity;
import com.jalrevex.app.ui.DownTipActivity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.ResetPassActivity;
import com.jalrevex.app.ui.WebPageActivity;
import com.jalrevex.app.ui.WelcomeActivity;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.Util;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Static counter that newMobile puts in the last four digits, so two numbers made in the same
     * run differ while it stays below 10000.
     */
    private static int serial;

    @Before
    public void setUp() {
        // Called before any screen opens; the value it returns is not kept.
        AppHarness.server();
        // These App flags are static, so they are set here to stop a first-run state left by an
        // earlier test from reaching this one.
        App.isFirstRun = false;
        App.isGetFirstRunAward = false;
    }

    /** A mobile number no other test uses. */
    private static String newMobile() {
        // Eleven digits: "1380", three from the clock, four from the counter. For example, a
        // nanoTime ending in 042 with serial 7 gives "13800420007".
        return String.format("1380%03d%04d", System.nanoTime() % 1000, ++serial);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Clicks as a person would, some time after the last click: Util.isFastClick reads the real
     * clock, so the time it last let a click through is moved back rather than slept for.
     */
    private static void click(Activity screen, int id) {
        try {
            // The field is static, so setLong takes null as its target. If the field is missing or
            // not a long, the error becomes an AssertionError and the test fails.
            Field last = Util.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
    }

    private static void expectToast(String text) {
        // Needs an exact match with the latest toast, so an older toast with other text does not
        // end the wait.
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    private static String screenOf(Intent intent) {
        // Assertions compare this with Class.getName(), so it works only for intents that name
        // their component, as every intent checked here does.
        return intent.getComponent().getClassName();
    }

    /** The app's later start, then the My tab, which opens LoginActivity for a person not signed in. */
    private static LoginActivity openLogin() {
        MainActivity main = launch(MainActivity.class, AppHarness.start());
        // A person who is not signed in is sent to LoginActivity by this tab. The started intent
        // is checked before it is launched, so a session left signed in makes the test fail here.
        click(main, R.id.lblMy);
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), screenOf(next));
        return launch(LoginActivity.class, next);
    }

    private static void passwordLogin(LoginActivity login, String mobile, String password) {
        type(login, R.id.txtUserName, mobile);
        type(login, R.id.txtPassword, password);
        click(login, R.id.btnLogin);
    }

    private static void assertSignedInAs(LoginActivity login, String mobile) {
        Intent next = nextStarted(login);
        // Every successful sign-in here ends the same way: MainActivity started with loginTo
        // "user" and the toast "登录成功". Visitor and WeChat callers pass null, which skips the
        // mobile check.
        assertEquals(MainActivity.class.getName(), screenOf(next));
        assertEquals("user", next.getStringExtra("loginTo"));
        assertEquals("登录成功", latestToast());
        if (mobile != null) {
            assertEquals(mobile, app().getUserInfo().getMobile());
        }
    }

    @Test
    public void firstStartAgreeRegistersVisitorAndOpensMain() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        Intent ask = nextStarted(welcome);
        assertEquals(DialogFirstActivity.class.getName(), screenOf(ask));
        DialogFirstActivity dialog = launch(DialogFirstActivity.class, ask);

        // Both agreement links open WebPageActivity with their own title, and the dialog stays
        // open after each.
        click(dialog, R.id.df_agr);
        Intent page = nextStarted(dialog);
        assertEquals(WebPageActivity.class.getName(), screenOf(page));
        assertEquals("用户协议", page.getStringExtra("title"));
        click(dialog, R.id.df_agr2);
        assertEquals("隐私政策", nextStarted(dialog).getStringExtra("title"));

        // Agreeing finishes the dialog with RESULT_OK. Robolectric does not pass that result back
        // by itself, so receiveResult hands it to WelcomeActivity.
        click(dialog, R.id.df_agree);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        shadowOf(welcome).receiveResult(ask, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());

        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(welcome)));
        assertTrue(welcome.isFinishing());
        // "1" in isFirstRun records the consent. The visitor mark saved next is what the visitor
        // registration sends.
        assertEquals("1", SpUtils.getString(app(), "isFirstRun"));
        assertFalse(SpUtils.getString(app(), "visitor").isEmpty());
        // The visitor's registration may answer after MainActivity has opened.
        waitUntil("the visitor session saved", () -> app().getLoginInfo() != null
                && SpUtils.getString(app(), "loginData").contains(app().getLoginInfo().getToken()));
        // The server's VisitorRegister names a new visitor "游客" followed by its id.
        assertTrue(app().getUserInfo().getNickname().startsWith("游客"));
    }

    @Test
    public void firstStartDeclineAsksAgainThenCancels() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        DialogFirstActivity dialog = launch(DialogFirstActivity.class, nextStarted(welcome));

        // The first cancel does not close the dialog. It hides the first block and shows the
        // second one, which asks again.
        click(dialog, R.id.df_cancel);
        assertFalse(dialog.isFinishing());
        assertEquals(View.GONE, dialog.findViewById(R.id.df_block1).getVisibility());
        assertTrue(dialog.findViewById(R.id.df_block2).isShown());

        // The second cancel finishes the dialog with RESULT_CANCELED.
        click(dialog, R.id.df_cancel1);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        // WelcomeActivity answers RESULT_CANCELED with System.exit(0), which a test can't run.
        assertNotEquals("1", SpUtils.getString(app(), "isFirstRun"));
    }

    /**
     * A signed-in start whose process then ends (the App's session is gone, its preferences stay),
     * with the last splash ad more than the config's splashAdTime ago: the later start, up to the
     * splash ad on screen.
     */
    private WelcomeActivity laterStartWithSplashDue(String mobile) {
        AppHarness.register(mobile, "pass1234");
        AppHarness.start();
        AppHarness.signIn(mobile, "pass1234");
        // Clearing the in-memory session while keeping the preferences stands for the process
        // ending, so the next launch must restore the session from storage.
        app().setLoginInfo(null);
        app().setUserInfo(null);
        WatchVideoTime stamps = (WatchVideoTime) SpUtils.getObject(app(), "watchTime");
        // Moves the last splash ad 600000 ms back, which is ten minutes before now.
        stamps.setSplashAdTime(System.currentTimeMillis() - 600_000);
        SpUtils.putObject(app(), "watchTime", stamps);

        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        // The session is already back when launch returns, read from the saved preferences.
        assertEquals(mobile, app().getUserInfo().getMobile());
        ViewGroup slot = welcome.findViewById(R.id.fl_content_welcome);
        // The ad view is added after the launch, so the test waits until it is in the slot and
        // shown.
        waitUntil("the splash ad", () -> slot.getChildCount() > 0 && slot.getChildAt(0).isShown());
        assertEquals("广告", ((TextView) slot.getChildAt(0)).getText().toString());
        // The first start's WelcomeActivity, never destroyed here, has also answered the drama
        // SDK's start by opening MainActivity: forget the screens started so far.
        Intent started;
        // Empties the queue of started activities, so the caller's next look sees only what this
        // start opens after the ad.
        do {
            started = shadowOf(welcome).getNextStartedActivity();
        } while (started != null);
        return welcome;
    }

    @Test
    public void laterStartRestoresSessionShowsDueSplashAdThenMain() {
        String mobile = newMobile();
        // Taken before the setup runs, so any splash time saved by this start is at least this
        // value, while the value set ten minutes back is lower.
        long before = System.currentTimeMillis();
        WelcomeActivity welcome = laterStartWithSplashDue(mobile);

        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(welcome)));
        assertTrue(welcome.isFinishing());
        WatchVideoTime stamps = (WatchVideoTime) SpUtils.getObject(app(), "watchTime");
        assertTrue(stamps.getSplashAdTime() + " " + before, stamps.getSplashAdTime() >= before);
    }

    @Test
    public void skipLabelGoesOnToMainAtOnce() {
        WelcomeActivity welcome = laterStartWithSplashDue(newMobile());

        // performClick is used without resetting the click clock, and only one idle of the main
        // looper follows it. So the skip must start MainActivity at once, not after a wait.
        welcome.findViewById(R.id.lblSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // A null intent becomes null here, so a missing start fails with an assertion message and
        // not a NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : screenOf(next));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mustHaveNewerVersionOpensDownTipInsteadOfMain() {
        // Offers this build's versionCode plus one as a mandatory update. The finally block
        // withdraws it with 0, so later tests on the same server do not see it.
        AppHarness.server().announceAppVersion(Util.getAppVersion(app()) + 1, true);
        try {
            // Marks consent as given, so WelcomeActivity goes straight to the version check and
            // skips the dialog.
            SpUtils.putString(app(), "isFirstRun", "1");
            WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
            Intent next = nextStarted(welcome);
            assertEquals(DownTipActivity.class.getName(), screenOf(next));

            DownTipActivity tip = launch(DownTipActivity.class, next);
            // A mandatory update hides the close button.
            assertFalse(tip.findViewById(R.id.dt_close).isShown());
            // After 2000 ms WelcomeActivity still has started nothing more, so MainActivity never
            // opens behind the update.
            idle(2000);
            assertNull(shadowOf(welcome).getNextStartedActivity());
        } finally {
            AppHarness.server().announceAppVersion(0, false);
        }
    }

    @Test
    public void passwordLoginChecksThenSignsIn() {
        String mobile = newMobile();
        // "+" and "&" test form encoding. Encoded, the password travels as pass%2B12%2634, and the
        // server's fields() decodes it back to pass+12&34.
        AppHarness.register(mobile, "pass+12&34");
        LoginActivity login = openLogin();

        // The local checks run in order, agreement, then mobile, then password, and each shows its
        // toast at once. That is why assertEquals is used here and not expectToast.
        click(login, R.id.btnLogin);
        assertEquals("请先阅读并同意服务协议", latestToast());
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        click(login, R.id.btnLogin);
        assertEquals("请输入手机号", latestToast());
        type(login, R.id.txtUserName, mobile);
        click(login, R.id.btnLogin);
        assertEquals("请输入密码", latestToast());
        // A wrong password is rejected by the server, so its toast is waited for.
        passwordLogin(login, mobile, "wrong123");
        expectToast("账号或密码错误");

        passwordLogin(login, mobile, "pass+12&34");
        assertSignedInAs(login, mobile);
    }

    @Test
    public void smsRegisterChecksThenNewAccountSignsIn() {
        String mobile = newMobile();
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        click(login, R.id.lblToReg);
        assertTrue(login.findViewById(R.id.regMod).isShown());

        View send = login.findViewById(R.id.btnSendSms);
        click(login, R.id.btnSendSms);
        expectToast("请输入手机号");
        // After a send that failed locally, the button must be usable again, which shows no
        // countdown was started.
        idle(100);
        assertTrue(send.isEnabled());
        type(login, R.id.txtRegUserName, mobile);
        click(login, R.id.btnSendSms);
        expectToast("验证码发送成功");
        // The code is read back from the test server, not typed from an SMS.
        String code = AppHarness.server().lastSmsCode(mobile);

        type(login, R.id.txtRegPassword, "pass1234");
        click(login, R.id.btnReg);
        // The verification code is checked before the password length.
        assertEquals("请输入验证码", latestToast());
        type(login, R.id.txtRegVerifyCode, code);
        // "12345" has 5 characters and the next value has 21, so both fall outside 6–20.
        type(login, R.id.txtRegPassword, "12345");
        click(login, R.id.btnReg);
        assertEquals("密码长度为6-20", latestToast());
        type(login, R.id.txtRegPassword, "123456789012345678901");
        click(login, R.id.btnReg);
        assertEquals("密码长度为6-20", latestToast());

        type(login, R.id.txtRegPassword, "newpass1");
        click(login, R.id.btnReg);
        expectToast("注册成功");
        // After registering, the screen switches back to the login panel, where the new account
        // then signs in.
        waitUntil("the login panel", () -> login.findViewById(R.id.loginMod).isShown());

        passwordLogin(login, mobile, "newpass1");
        assertSignedInAs(login, mobile);
    }

    @Test
    public void forgottenPasswordResetThenSignsInWithNewOne() {
        String mobile = newMobile();
        AppHarness.register(mobile, "oldpass1");
        LoginActivity login = openLogin();
        click(login, R.id.findUser);
        // "findUser" starts ResetPassActivity.
        ResetPassActivity reset = launch(ResetPassActivity.class, nextStarted(login));

        View send = reset.findViewById(R.id.reset_btnSendSms);
        click(reset, R.id.reset_btnSendSms);
        expectToast("请输入手机号");
        idle(100);
        assertTrue("send stays usable after a failed send", send.isEnabled());
        type(reset, R.id.txtResetUserName, mobile);
        click(reset, R.id.reset_btnSendSms);
        expectToast("验证码发送成功");

        type(reset, R.id.txtResetVerifyCode, AppHarness.server().lastSmsCode(mobile));
        type(reset, R.id.txtResetPassword, "newpass1");
        // The two password fields differ, which is caught on the screen before any request is
        // sent.
        type(reset, R.id.txtResetPassword2, "newpass2");
        click(reset, R.id.reset_submit);
        assertEquals("两次密码不一致", latestToast());
        type(reset, R.id.txtResetPassword2, "newpass1");
        click(reset, R.id.reset_submit);
        expectToast("修改成功");
        // After the reset, a new LoginActivity is started, and its agreement box starts unchecked
        // again.
        Intent next = nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), screenOf(next));

        LoginActivity again = launch(LoginActivity.class, next);
        ((CheckBox) again.findViewById(R.id.userCheck)).setChecked(true);
        // The old password must now fail, which proves the server changed it.
        passwordLogin(again, mobile, "oldpass1");
        expectToast("账号或密码错误");
        passwordLogin(again, mobile, "newpass1");
        assertSignedInAs(again, mobile);
    }

    @Test
    public void visitorLoginUsesTheSavedMark() {
        String mark = "visitor-" + newMobile();
        SpUtils.putString(app(), "visitor", mark);
        LoginActivity login = openLogin();
        assertTrue(login.findViewById(R.id.lblVisitorLogin).isShown());

        click(login, R.id.lblVisitorLogin);
        assertEquals("请先阅读并同意服务协议", latestToast());
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        click(login, R.id.lblVisitorLogin);
        // Visitor accounts have no mobile, so only the shared sign-in checks apply.
        assertSignedInAs(login, null);
        String nickname = app().getUserInfo().getNickname();
        assertTrue(nickname.startsWith("游客"));

        // The same mark is the same visitor account on a second sign-in.
        app().setLoginInfo(null);
        app().setUserInfo(null);
        LoginActivity again = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        ((CheckBox) again.findViewById(R.id.userCheck)).setChecked(true);
        click(again, R.id.lblVisitorLogin);
        assertSignedInAs(again, null);
        // The same nickname means the server found the account by its mark and did not create
        // another one.
        assertEquals(nickname, app().getUserInfo().getNickname());
    }

    @Test
    public void weChatLoginWithoutClientThenThroughEntryActivity() {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        click(login, R.id.lblWechatLogin);
        // Robolectric has no WeChat client installed, so the app stops at this toast and the reply
        // is delivered by hand below.
        assertEquals("未安装微信客户端", latestToast());

        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code. A fresh code makes the server derive a new open id,
        // so this run gets its own account.
        resp.errCode = 0;
        resp.code = "wxcode-" + newMobile();
        resp.state = "wechat_login";
        WXEntryActivity entry = launch(WXEntryActivity.class, weChatDelivers(resp));
        assertTrue(entry.isFinishing());

        // The MainActivity start is expected from the LoginActivity, not from the entry activity,
        // which only finishes.
        assertSignedInAs(login, null);
        assertTrue(app().getUserInfo().getNickname().startsWith("微信用户"));
        // The nickname prefix and the WeChat binding both come from the account the server created
        // for the open id.
        assertTrue(app().getUserInfo().isBindWeChat());
    }

    /** The intent the WeChat client sends to the app's WXEntryActivity with an auth response. */
    private static Intent weChatDelivers(SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        // The response is packed into the bundle together with the SDK's message token, so
        // WXEntryActivity reads it as a reply message.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.brirotix.app";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = 0;
        // send starts WXEntryActivity in the target package from the application context. Its
        // intent is therefore taken from the application's shadow, not from an activity's.
        assertTrue(MMessageActV2.send(app(), args));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), screenOf(intent));
        return intent;
    }

    @Test
    public void oneKeyLoginFailsOverToTheOtherSignIns() {
        // Cleared before and after the first toast, so a toast left by an earlier step cannot
        // satisfy either wait.
        ShadowToast.reset();
        LoginActivity login = openLogin();
        expectToast("一键登录失败切换到其他登录方式");
        ShadowToast.reset();

        click(login, R.id.lblPhoneLogin);
        expectToast("一键登录失败切换到其他登录方式");
        // After the one-key failure, both the password panel and the third-party panel stay shown.
        // The screen does not finish and starts nothing.
        assertTrue(login.findViewById(R.id.loginMod).isShown());
        assertTrue(login.findViewById(R.id.thirdpartyMod).isShown());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
