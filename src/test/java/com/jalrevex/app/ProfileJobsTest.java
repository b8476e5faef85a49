/*
 * Robolectric tests that drive the profile tab of MainActivity and the account screens it opens,
 * against the test server that AppHarness provides. Each test makes a new account from a fresh
 * mobile number, clicks views, takes the Intent each click starts and launches it as the next
 * activity, so control passes from screen to screen as it would on a device. Results of closed
 * screens are handed back by hand through returnResult. Another device is imitated by raw OkHttp
 * posts that carry a Token header. Static state in Util, Bus and App is reset before and after
 * every test.
 */
package com.jalrevex.app;

import static com.jalrevex.app.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.*;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.brirotix.app.wxapi.WXEntryActivity;
import com.jalrevex.app.application.App;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.ui.*;
import com.jalrevex.app.ui.fargments.MemberInfoFragment;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.Util;

/** The profile (tab lblMy) and the account screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Counter behind mobile(); it is static so the numbers stay distinct across all tests run in
     * this JVM.
     */
    private static int next = 0;

    private static String mobile() {
        // Appends the counter, padded to four digits, to a fixed prefix: the first call gives
        // 16611000000 and the next gives 16611000001. After 10000 calls, %04d widens to five
        // digits and the number grows to 12 digits.
        return String.format("1661100%04d", next++);
    }

    /**
     * Static state that outlives a test: Util must not count an earlier test's last click, and the
     * screens of earlier tests (another Application) must not get this test's Bus events.
     */
    @Before
    @After
    public void forgetEarlierTests() throws ReflectiveOperationException {
        // The field is private and static, so reflection sets it with null as the target; setLong
        // needs the field to be a long.
        Field last = Util.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Clears, in place, the listener list held by the Bus singleton, so screens registered by
        // earlier tests drop out.
        Field listeners = Bus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(Bus.getInstance())).clear();
        // Both first-run flags are static on App, so a first-run state left by one test would
        // otherwise carry into the next.
        App.isFirstRun = false;
        App.isGetFirstRunAward = false;
    }

    private static View page(MainActivity main) {
        // Looks for the MemberInfoFragment among MainActivity's fragments and waits until its view
        // shows the user ID label, which marks the profile as loaded; with no such fragment it
        // fails with AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberInfoFragment) {
                waitUntil("the profile", () -> text(f.getView()).contains("用户ID:"));
                return f.getView();
            }
        }
        throw new AssertionError("the profile is not shown");
    }

    private static String text(View view) {
        // Visible text of the view tree as one string, from AppHarness; the tests compare it by
        // prefix or by content, with each text ending in a newline.
        return visibleText(view);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the activity lacks it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void click(View view) {
        // Waits out the click spacing first, so the repeat-click check tied to Util's
        // lastClickTime does not drop this click, then idles 100 ms to let posted work run.
        AppHarness.pauseBetweenClicks();
        view.performClick();
        idle(100);
    }

    /** Clicks the view and returns the screen it starts. */
    private static Intent open(Activity host, View view) {
        click(view);
        // The started Intent is read from host, so the click has to start its activity through
        // host for this to find it.
        return nextStarted(host);
    }

    private static <T extends Activity> T open(Class<T> screen, Activity host, int view) {
        // Launches whatever the click started as the given class without checking its target;
        // tests that care about the target call assertOpens themselves.
        return launch(screen, open(host, host.findViewById(view)));
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // An implicit Intent has no component, so this throws NullPointerException for it instead
        // of failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void toast(String text) {
        // Waits for the latest toast to match exactly; an earlier toast with the same text would
        // satisfy this at once.
        waitUntil("toast " + text, () -> latestToast().equals(text));
    }

    /**
     * Intent that opened the edit screen, kept so that the edit screen's result can later be
     * handed to MainActivity; each editMember call overwrites it.
     */
    private static Intent editStarted;

    private static EditMemberActivity editMember(MainActivity main) {
        // Clicks the settings icon in the profile header, so the profile tab must already be
        // showing, or page() fails.
        editStarted = open(main, page(main).findViewById(R.id.member_info_head_set));
        return launch(EditMemberActivity.class, editStarted);
    }

    /** Hands the closed screen's result to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // Activities launched separately are not linked, so this waits for from to finish and
        // passes its result code and Intent into to through receiveResult; started must be the
        // Intent to used to open from.
        waitUntil("the screen closes", from::isFinishing);
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(100);
    }

    /** A first start: the agreement accepted, the app signs a visitor in; the profile tab opened. */
    private static MainActivity startAsVisitor() {
        // Touches server() before the welcome screen starts, so the server is set up before the
        // app's first request.
        server();
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        // The first screen that welcome starts is the agreement dialog; agreeing and handing its
        // result back lets welcome go on.
        Intent agreement = nextStarted(welcome);
        DialogFirstActivity dialog = launch(DialogFirstActivity.class, agreement);
        click(dialog.findViewById(R.id.df_agree));
        returnResult(dialog, welcome, agreement);
        // Welcome may start other screens before MainActivity; this loop skips them and keeps the
        // first Intent that targets MainActivity.
        Intent next = nextStarted(welcome);
        while (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            next = nextStarted(welcome);
        }
        // MainActivity is launched only after the visitor sign-in has stored user info, so the
        // profile has a user to show.
        waitUntil("the visitor session", () -> app().getUserInfo() != null);
        MainActivity main = launch(MainActivity.class, next);
        // On this first start, MainActivity opens the red packet dialog; taking it off the queue
        // keeps later nextStarted calls on main from returning it.
        assertOpens(DialogRedPacket.class, nextStarted(main));
        click(main.findViewById(R.id.lblMy));
        return main;
    }

    /** Another device: a request to the server with that device's Token. */
    private static JsonObject http(String path, String body, String token) {
        // Posts the body with no media type and with the given Token header; sign-in and register
        // calls pass an empty token.
        Request request = new Request.Builder().url(server().url() + path).header("Token", token)
                .post(RequestBody.create(null, body)).build();
        // The try block closes the response. The body must be a JSON object, or getAsJsonObject
        // throws. An IOException becomes an AssertionError that names the path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The user info another device gets when it signs in with the password. */
    private static JsonObject userOf(String mobile) {
        // Every account in these tests uses this password. Across the tests, the fields read from
        // data.userinfo are id, nickname, avatar, popCode, token and mobile.
        return http("/v/login", "account=" + mobile + "&password=pass1234", "").getAsJsonObject("data").getAsJsonObject("userinfo");
    }

    private static void grantStorage() {
        // Granted on the application; the gallery pick and the APK download tests call this before
        // their screens touch external storage.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the button of the popup shown last. */
    private static void confirm(String button) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case; the
        // first match is clicked, and no match throws IndexOutOfBoundsException.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** WeChat answers an auth request: through the SDK's channel, to the app's WXEntryActivity. */
    private static void weChatAnswers(String code, String state) {
        // Builds the auth answer the WeChat SDK would return: the code, which the server can later
        // exchange, and the state the app sent, such as wechat_bind when binding.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity in the target package, which here is the app itself; that Intent
        // is then launched as WXEntryActivity so the app handles the answer.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?state=" + state;
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        launch(WXEntryActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheAccountAndItsHistoryAndOpensEachEntry() {
        String mobile = mobile();
        register(mobile, "pass1234");
        MainActivity index = launch(MainActivity.class, start());
        // Opens the first drama on the index screen before signing in; setup and then pause runs
        // the video screen far enough for the profile history to list it.
        RecyclerView dramas = index.findViewById(R.id.fragment_main_video_list);
        waitUntil("the dramas", () -> dramas.getChildCount() > 0);
        String title = text(dramas.getChildAt(0).findViewById(R.id.item_video_list_title));
        Intent watch = open(index, dramas.getChildAt(0));
        Robolectric.buildActivity(CsjVideoActivity.class, watch).setup().pause();

        // A second MainActivity, started from the password sign-in, shows this account's profile.
        MainActivity main = launch(MainActivity.class, signIn(mobile, "pass1234"));
        View page = page(main);

        // The header must begin with the unset-nickname placeholder, the id the server reports for
        // this account, and the role line.
        assertTrue(text(page).startsWith("[未设置昵称]\n用户ID:" + userOf(mobile).get("id").getAsInt() + "\n我的身份:推广员\n"));
        RecyclerView history = page.findViewById(R.id.fragment_member_history);
        waitUntil("the history", () -> history.getChildCount() > 0);
        assertEquals(title, text(history.getChildAt(0).findViewById(R.id.item_video_list_title)));
        Intent again = open(main, history.getChildAt(0));
        assertOpens(CsjVideoActivity.class, again);
        // The defaults differ, 0 against -1, so a missing id extra in either Intent fails the
        // check.
        assertEquals(watch.getLongExtra("id", 0), again.getLongExtra("id", -1));
        // Pairs of entry view id and expected screen class, clicked one by one on the same
        // profile.
        Object[][] entries = {{R.id.member_info_head_set, EditMemberActivity.class}, {R.id.member_info_head_img, EditMemberActivity.class},
                {R.id.member_info_head_setting, EditMemberActivity.class}, {R.id.member_info_head_team, MyTeamActivity.class},
                {R.id.member_info_head_point, PointRecordActivity.class}, {R.id.member_info_head_share, PopularizeActivity.class},
                {R.id.member_info_block2_1_1, CollectActivity.class}, {R.id.member_info_block2_1_2, CollectActivity.class},
                {R.id.member_info_block2_1_3, BookShelfActivity.class}, {R.id.member_info_block2_1_4, CashPayActivity.class},
                {R.id.member_info_block3_1_1, WebPageActivity.class}, {R.id.member_info_block3_1_2, WebPageActivity.class},
                {R.id.member_info_block3_1_3, WebPageActivity.class}, {R.id.member_info_block3_1_4, CustomerServicesActivity.class}};
        // Collects the type and title extras of each Intent in order. A missing type reads as 0
        // and a missing title appends null, so the two Collect entries differ only by type 1 and
        // 2, and the three web pages only by their titles.
        StringBuilder extras = new StringBuilder();
        for (Object[] entry : entries) {
            View view = page.findViewById((int) entry[0]);
            // isShown also needs every parent to be visible, so an entry in a hidden section fails
            // here before it is clicked.
            assertTrue(view.isShown());
            Intent intent = open(main, view);
            assertOpens((Class<?>) entry[1], intent);
            extras.append(intent.getIntExtra("type", 0)).append(intent.getStringExtra("title")).append(',');
        }
        assertEquals("0null,0null,0null,0null,0null,0null,1null,2null,0null,0null,0用户协议,0隐私政策,0关于我们,0null,", extras.toString());
    }

    @Test
    public void sessionTheServerRefusesSignsOutToLogin() {
        String mobile = mobile();
        MainActivity main = startSignedIn(mobile);
        page(main);
        // Cancels the account with the token from a separate password sign-in, as another device
        // would, while the app keeps its own session.
        http("/v/CancelUserAccount", "", userOf(mobile).getAsJsonObject("token").get("token").getAsString()); // on another device

        // Leaving the profile tab and coming back makes the app ask for the profile again; the
        // refused session sends it to LoginActivity and clears the login in memory and in storage.
        click(main.findViewById(R.id.lblIndex));
        Intent login = open(main, main.findViewById(R.id.lblMy));

        assertOpens(LoginActivity.class, login);
        assertTrue(login.getBooleanExtra("signOut", false));
        toast("当前未登录或以过期,请重新登录");
        assertNull(app().getLoginInfo());
        assertEquals("", SpUtils.getString(app(), "loginData"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndShownOnTheProfile() throws IOException {
        String mobile = mobile();
        MainActivity main = startSignedIn(mobile);
        grantStorage();
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        EditMemberActivity edit = editMember(main);
        click(edit.findViewById(R.id.edit_member_head));
        // The head click shows a choice dialog, and its gallery button starts an
        // ACTION_GET_CONTENT pick.
        Intent pick = open(edit, ShadowDialog.getLatestDialog().findViewById(R.id.headimg_photo_select));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(edit.getFilesDir(), "photo.png");
        // A 40 by 30 PNG filled with one color, so the image the profile shows later can be
        // matched by its width and by the pixel at (20, 15).
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Delivers the pick as if the gallery returned this file's Uri, which makes the edit
        // screen upload it.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        toast("上传成功");
        // Read through a fresh sign-in: the avatar address must lie under the server's
        // /img/avatar/ path.
        assertTrue(userOf(mobile).get("avatar").getAsString().startsWith(server().url() + "/img/avatar/"));
        // The home menu item closes the edit screen; its result reaches MainActivity, and the
        // profile must then show the uploaded image.
        shadowOf(edit).clickMenuItem(android.R.id.home);
        returnResult(edit, main, editStarted);
        // The drawable must be a BitmapDrawable with the same width and color, so a placeholder
        // image fails here.
        Bitmap shown = ((BitmapDrawable) ((ImageView) page(main).findViewById(R.id.member_info_head_img)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(0xFF3366CC, shown.getPixel(20, 15));
    }

    @Test
    public void nicknameIsSavedAndShownOnTheProfile() {
        String mobile = mobile();
        MainActivity main = startSignedIn(mobile);
        EditMemberActivity edit = editMember(main);
        Intent rename = open(edit, edit.findViewById(R.id.edit_member_nickname));
        NickNameActivity screen = launch(NickNameActivity.class, rename);
        // The field starts empty for an account without a nickname, and saving while it is empty
        // only shows a prompt.
        assertEquals("", text(screen, R.id.txtNickName));
        click(screen.findViewById(R.id.nn_head_save));
        toast("请输入昵称");

        // In a form-encoded body an unescaped plus arrives as a space, so the server check below
        // catches a name that was sent without encoding.
        type(screen, R.id.txtNickName, "追剧+达人");
        click(screen.findViewById(R.id.nn_head_save));

        // The save result goes back to the edit screen, which shows the new name; the edit
        // screen's own result then updates the profile.
        returnResult(screen, edit, rename);
        assertEquals("追剧+达人", text(edit, R.id.edit_member_nn_value));
        assertEquals("追剧+达人", userOf(mobile).get("nickname").getAsString());
        shadowOf(edit).clickMenuItem(android.R.id.home);
        returnResult(edit, main, editStarted);
        assertTrue(text(page(main)).startsWith("追剧+达人\n用户ID:"));
    }

    @Test
    public void birthdayPickerOpensForAnUnsetBirthdayAndShowsThePick() {
        EditMemberActivity edit = editMember(startSignedIn(mobile()));
        click(edit.findViewById(R.id.eidt_member_date));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_select_calendar)).updateDate(2001, 2, 5);
        click(picker.findViewById(R.id.date_select_ok));
        assertEquals("2001-03-05", text(edit, R.id.edit_member_birthday));
    }

    @Test
    public void visitorBindsAPhoneWithItsSmsCode() {
        String mobile = mobile();
        EditMemberActivity edit = editMember(startAsVisitor());
        // A visitor has no phone, so the phone row reads as unbound; NickNameActivity also serves
        // as the phone form.
        assertEquals("未绑定", text(edit, R.id.security_block_1_value));
        NickNameActivity screen = open(NickNameActivity.class, edit, R.id.security_block_1);

        type(screen, R.id.txtNickName, mobile);
        click(screen.findViewById(R.id.userinfo_btnSendSms));
        toast("验证码发送成功");
        // The code is read from the test server's record of the last SMS sent to this number.
        type(screen, R.id.userinfo_txtResetVerifyCode, server().lastSmsCode(mobile));
        click(screen.findViewById(R.id.nn_head_save));

        toast("绑定成功");
        assertTrue(screen.isFinishing());
        // Binding ends the visitor session: the user info and the stored visitor entry are
        // cleared, and the server's Register reply shows the number is now taken.
        assertNull(app().getUserInfo());
        assertEquals("", SpUtils.getString(app(), "visitor"));
        assertEquals("该手机号已注册", http("/v/Register", "mobile=" + mobile + "&password=x&verifyCode=1&id=", "").get("msg").getAsString());
    }

    @Test
    public void phoneFormChecksItsFieldsAndAFailedSmsRequestDoesNotTakeTheNextSave() {
        String mobile = mobile();
        EditMemberActivity edit = editMember(startAsVisitor());
        NickNameActivity first = open(NickNameActivity.class, edit, R.id.security_block_1);
        type(first, R.id.txtNickName, mobile);
        click(first.findViewById(R.id.userinfo_btnSendSms));
        toast("验证码发送成功");
        // The first form is closed after its code is sent, and the second opens empty, so its
        // checks run while that code is still pending.
        first.finish();
        NickNameActivity screen = open(NickNameActivity.class, edit, R.id.security_block_1); // back with the code
        click(screen.findViewById(R.id.userinfo_btnSendSms));
        toast("请输入手机号");
        // A send that is refused for a missing number leaves the send button enabled.
        assertTrue(screen.findViewById(R.id.userinfo_btnSendSms).isEnabled());
        click(screen.findViewById(R.id.nn_head_save));
        toast("请输入手机号");
        type(screen, R.id.txtNickName, mobile);
        click(screen.findViewById(R.id.nn_head_save));
        toast("请输入验证码");
        assertFalse(screen.isFinishing());

        // The code sent from the first form still binds, so the refused request did not replace
        // it.
        type(screen, R.id.userinfo_txtResetVerifyCode, server().lastSmsCode(mobile));
        click(screen.findViewById(R.id.nn_head_save));

        waitUntil("the phone bound", screen::isFinishing);
        assertNull(app().getLoginInfo());
    }

    @Test
    public void agentCodeIsBound() {
        String inviter = mobile();
        register(inviter, "pass1234");
        JsonObject agent = userOf(inviter);
        MainActivity main = startSignedIn(mobile());
        EditMemberActivity edit = editMember(main);
        assertEquals("未绑定", text(edit, R.id.security_block_4_value));
        NickNameActivity screen = open(NickNameActivity.class, edit, R.id.security_block_4);
        // Opened from the agent row, the same form carries the agent-binding title.
        assertEquals("绑定代理", text(screen, R.id.nick_name_title));
        click(screen.findViewById(R.id.nn_head_save));
        toast("请输入代理推广码");

        // The inviter's promotion code, taken from its own server user info.
        type(screen, R.id.txtNickName, agent.get("popCode").getAsString());
        click(screen.findViewById(R.id.nn_head_save));

        waitUntil("the agent bound", screen::isFinishing);
        // Switching tabs away and back refreshes the user info; the wait ends once agentId is
        // non-zero.
        click(main.findViewById(R.id.lblIndex));
        click(main.findViewById(R.id.lblMy));
        waitUntil("the profile refreshed", () -> app().getUserInfo().getAgentId() != 0);
        // A new edit screen shows the agent's user id, not the code that was typed.
        assertEquals(agent.get("id").getAsString(), text(editMember(main), R.id.security_block_4_value));
    }

    @Test
    public void weChatIsBoundFromTheSdkAnswer() {
        String mobile = mobile();
        EditMemberActivity edit = editMember(startSignedIn(mobile));
        assertEquals("未绑定", text(edit, R.id.security_block_2_value));
        // The bind row starts a WeChat auth request; the SDK's answer is then sent by hand.
        click(edit.findViewById(R.id.security_block_2));

        weChatAnswers("wx-code-" + mobile, "wechat_bind");

        toast("绑定成功");
        assertEquals("已绑定", text(edit, R.id.security_block_2_value));
        // A WeChat sign-in with the same code must now reach this account's mobile, so the binding
        // is stored on the server.
        JsonObject signIn = http("/v/Handler2", "reqtype=code2Session&rid=&code=wx-code-" + mobile, "");
        assertEquals(mobile, signIn.getAsJsonObject("data").getAsJsonObject("userinfo").get("mobile").getAsString());
    }

    @Test
    public void settingsSayUpToDateAndLogOut() {
        EditMemberActivity edit = editMember(startSignedIn(mobile()));
        // With no newer version announced, the version row only toasts that the app is current.
        click(edit.findViewById(R.id.setting_block_3));
        toast("已经是最新版本");

        click(edit.findViewById(R.id.setting_outLogin));
        // Logging out asks in a dialog, whose button confirm finds by its text.
        confirm("确认");

        assertOpens(MainActivity.class, nextStarted(edit));
        assertTrue(edit.isFinishing());
        assertNull(app().getLoginInfo());
        assertNull(app().getUserInfo());
        assertEquals("", SpUtils.getString(app(), "loginData"));
        assertEquals("", SpUtils.getString(app(), "userData"));
    }

    @Test
    public void newerVersionIsDownloadedFromTheSettings() {
        // Announces a version one above the installed one, as optional; the finally block sets it
        // back to 0 so later tests see no update.
        int code = Util.getAppVersion(app()) + 1;
        server().announceAppVersion(code, false);
        try {
            MainActivity main = startSignedIn(mobile());
            // The profile shows a new-version hint and the settings row shows its tip.
            assertTrue(text(page(main)).contains("有新版本"));
            grantStorage();
            EditMemberActivity edit = editMember(main);
            assertTrue(edit.findViewById(R.id.setting_block_3_tip).isShown());
            click(edit.findViewById(R.id.setting_block_3));
            confirm("确认");

            // Robolectric's DownloadManager records requests instead of downloading; exactly one
            // must name the server's APK for this code and a file in the Download folder.
            ShadowDownloadManager downloads = shadowOf((DownloadManager) edit.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
            assertEquals(server().url() + "/download/app-" + code + ".apk", request.getUri().toString());
            assertTrue(request.getDestination().getPath().endsWith("/Download/app-" + code + ".apk"));
            // A second tap while that download is recorded only toasts that it is in progress.
            click(edit.findViewById(R.id.setting_block_3));
            toast("正在下载中");
        } finally {
            server().announceAppVersion(0, false);
        }
    }

    @Test
    public void cancelledAccountCannotSignInAgain() {
        String mobile = mobile();
        EditMemberActivity edit = editMember(startSignedIn(mobile));
        CancelUserActivity cancel = open(CancelUserActivity.class, edit, R.id.setting_cancel);
        // The confirm button stays disabled until the agreement box is checked.
        assertFalse(cancel.findViewById(R.id.cancel_sure).isEnabled());
        click(cancel.findViewById(R.id.cancel_check));
        assertTrue(cancel.findViewById(R.id.cancel_sure).isEnabled());

        Intent login = open(cancel, cancel.findViewById(R.id.cancel_sure));

        assertOpens(LoginActivity.class, login);
        assertTrue(login.getBooleanExtra("signOut", false));
        assertNull(app().getLoginInfo());
        // Signs in again from the login screen that the cancel opened; with the terms box checked,
        // the frozen account is refused and no screen starts.
        LoginActivity again = launch(LoginActivity.class, login);
        ((CheckBox) again.findViewById(R.id.userCheck)).setChecked(true);
        type(again, R.id.txtUserName, mobile);
        type(again, R.id.txtPassword, "pass1234");
        click(again.findViewById(R.id.btnLogin));
        toast("账号已冻结");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void levelDescShowsTheShareRateAndOpensPopularize() {
        MainActivity main = startAsVisitor();
        View page = page(main);
        // A visitor's profile lists the team, ranking and commission entries in this order.
        assertTrue(text(page).contains("开通我的团队 >\n收益排行\n佣金明细\n"));
        assertOpens(PointRankActivity.class, open(main, page.findViewById(R.id.member_info_head_rank)));
        LevelDescActivity level = launch(LevelDescActivity.class, open(main, page.findViewById(R.id.member_info_head_block2_level_up)));

        // The share-rate text appears once the level data loads, so the test waits for it instead
        // of reading it at once.
        waitUntil("the share rate", () -> text(level, R.id.level_desc_text_1).equals("所有分享出去的好友产生的积分直接分润20.0%"));
        assertOpens(PopularizeActivity.class, open(level, level.findViewById(R.id.level_desc_button)));
    }

    @Test
    public void customerServicesCopyDialAndOpenTheWeChatLink() {
        MainActivity main = startSignedIn(mobile());
        CustomerServicesActivity services = launch(CustomerServicesActivity.class,
                open(main, page(main).findViewById(R.id.member_info_block3_1_4)));
        RecyclerView list = services.findViewById(R.id.activity_customer_list);
        // Waits for more than two rows as a sign that the list has loaded; only the first row is
        // checked.
        waitUntil("the customers", () -> list.getChildCount() > 2);
        View first = list.getChildAt(0);
        assertEquals("微信客服\nkefu_wx01\n复制\n4008001234\n", text(first));

        click(first.findViewById(R.id.item_customer_copy));
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) services.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_wx01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The dial button starts ACTION_DIAL with the row's number, and the online link opens the
        // site config's WeChat customer address.
        Intent dial = open(services, first.findViewById(R.id.item_customer_tel_btn));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        Intent link = open(services, services.findViewById(R.id.onLineWechatCustomer));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app().getSiteConfig().getWechatCustomerUrl(), link.getDataString());
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        MainActivity main = startSignedIn(mobile());
        Intent agreement = open(main, page(main).findViewById(R.id.member_info_block3_1_1));
        WebPageActivity web = launch(WebPageActivity.class, agreement);
        assertTrue(text(web.getWindow().getDecorView()).startsWith("用户协议\n"));
        // The WebView loads the url extra from the profile entry unchanged.
        assertEquals(agreement.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void downTipDownloadsTheMandatoryUpdateAndInstallsIt() {
        int code = Util.getAppVersion(app()) + 1;
        server().announceAppVersion(code, true);
        try {
            // With isFirstRun stored, the first screen that welcome starts is taken to be the
            // update tip for the mandatory version announced above.
            SpUtils.putString(app(), "isFirstRun", "1");
            WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
            Intent tip = nextStarted(welcome);
            DownTipActivity screen = launch(DownTipActivity.class, tip);
            // A mandatory update hides the close button.
            assertFalse(screen.findViewById(R.id.dt_close).isShown());
            grantStorage();
            // Expected path of the downloaded APK in the public Download folder; the folder is
            // created first so the download can write there.
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-" + code + ".apk");
            apk.getParentFile().mkdirs();

            // The server no longer has the file: nothing is saved or installed, and a retry works.
            server().announceAppVersion(0, false);
            TextView down = screen.findViewById(R.id.dt_down);
            click(down);
            waitUntil("the download error", () -> down.getText().toString().startsWith("下载网络文件报错"));
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(apk.exists());
            server().announceAppVersion(code, true);

            // With the version announced again, the same button downloads the file and starts the
            // installer through a content Uri.
            Intent install = open(screen, down);

            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            assertTrue(apk.length() > 0);
            // A new tip screen for the same Intent finds the file and offers to install it;
            // deleting the file first makes the install tap report a file error.
            DownTipActivity later = launch(DownTipActivity.class, tip);
            assertTrue(later.findViewById(R.id.dt_Install).isShown());
            apk.delete();
            click(later.findViewById(R.id.dt_Install));
            toast("文件错误");
        } finally {
            server().announceAppVersion(0, false);
        }
    }
}
