/*
 * Robolectric tests of the profile's money screens: cash-out, settle orders, point records, the
 * weekly rank, the team list and the share poster. Each test gets a fresh account from the
 * mobile() counter, builds the server state it needs with direct HTTP calls in post(), which fails
 * the test on any reply code other than 1, and then drives the screens through AppHarness with
 * taps that first reset Util.isFastClick's clock. Lists are read row by row with column(), and
 * paging is driven by touch drags that wait in real time for pages loaded off the main thread. The
 * class runs on a 360 by 1000 dp screen.
 */
package com.jalrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.DialogFirstActivity;
import com.jalrevex.app.ui.EditMemberActivity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.MyTeamActivity;
import com.jalrevex.app.ui.PointRankActivity;
import com.jalrevex.app.ui.PointRecordActivity;
import com.jalrevex.app.ui.PopularizeActivity;
import com.jalrevex.app.ui.SettOrderRecordActivity;
import com.jalrevex.app.ui.WelcomeActivity;
import com.jalrevex.app.utils.Util;

/** Cash-out, settle orders, point records, rank, team and the share poster, reached from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CashJobsTest {
    /**
     * Every account made here shares this password; invite registers with its MD5, while login
     * sends it as it is.
     */
    private static final String PASSWORD = "pass1234";
    /**
     * Counter behind mobile(); it only grows within the JVM, so each account made by this class
     * gets a different number.
     */
    private static int serial;

    @Test
    public void cashOutToAlipayFromTheProfile() {
        MainActivity main = signedIn();
        // Two invitees bring the balance to the ￥0.4 that the cash screen then shows.
        earnCash(2);
        CashPayActivity cash = open(main, R.id.member_info_block2_1_4, CashPayActivity.class);
        waitForText(cash, "￥0.4");

        // The Alipay form is filled and bound before cashing out; binding hides the form's button.
        tap(cash.findViewById(R.id.activity_cash_pay_bind_alipay));
        type(cash, R.id.view_alipay_bind_account, "pay+1@example.com");
        type(cash, R.id.view_alipay_bind_real_name, "张三");
        tap(cash.findViewById(R.id.view_alipay_bind_go));
        assertFalse(shown(cash, R.id.view_alipay_bind_go));
        // The cash-out takes 0.3, the first-time amount, leaving ￥0.1, and the first-time 0.3元
        // card disappears.
        tapLater(cash.findViewById(R.id.cash_pay_go));

        AppHarness.waitUntil("the cash-out", () -> AppHarness.latestToast().equals("操作成功"));
        waitForText(cash, "￥0.1");
        assertFalse("the first-time card is gone", text(cash).contains("0.3元"));
        // Reopening the form shows the account and name that the server keeps, not only what was
        // typed.
        tap(cash.findViewById(R.id.activity_cash_pay_bind_alipay));
        assertEquals("the server keeps the details", "pay+1@example.com",
                ((TextView) cash.findViewById(R.id.view_alipay_bind_account)).getText().toString());
        assertEquals("张三", ((TextView) cash.findViewById(R.id.view_alipay_bind_real_name)).getText().toString());
    }

    @Test
    public void aWeChatCashOutIsListedInTheSettleOrders() {
        String mobile = mobile();
        AppHarness.register(mobile, PASSWORD);
        AppHarness.start();
        pause();
        // Signing in comes before the bind so token() reads this account's session.
        Intent home = AppHarness.signIn(mobile, PASSWORD);
        // WeChat's own app is not here: the account's WeChat is bound on the server.
        post("/v/BindWeChat", "code=wx" + mobile, token());
        earnCash(2);
        MainActivity main = AppHarness.launch(MainActivity.class, home);
        // The binding was made on the server only, so the test waits until the app's user info
        // reports it before opening the cash screen.
        AppHarness.waitUntil("the binding to reach the app", () -> AppHarness.app().getUserInfo().isBindWeChat());
        CashPayActivity cash = open(main, R.id.member_info_block2_1_4, CashPayActivity.class);
        waitForText(cash, "￥0.4");
        // With WeChat bound the not-bound link is hidden and the WeChat option can be chosen.
        assertFalse(shown(cash, R.id.cash_pay_not_bind_wechat));

        tap(cash.findViewById(R.id.radWechat));
        tapLater(cash.findViewById(R.id.cash_pay_go));
        AppHarness.waitUntil("the cash-out", () -> AppHarness.latestToast().equals("操作成功"));
        SettOrderRecordActivity orders = open(cash, R.id.activity_cash_pay_sett_record, SettOrderRecordActivity.class);

        // The one order is the 0.30 WeChat cash-out, still pending.
        waitForText(orders, "待处理");
        RecyclerView list = orders.findViewById(R.id.activity_sett_list);
        assertEquals(List.of("0.30"), column(list, R.id.settItemMoney));
        assertEquals(List.of("微信"), column(list, R.id.settItemType));
        assertEquals(List.of("待处理"), column(list, R.id.settItemStatus));
    }

    @Test
    public void cashOutChecksTheAlipayFormAndTheBalance() {
        MainActivity main = signedIn();
        CashPayActivity cash = open(main, R.id.member_info_block2_1_4, CashPayActivity.class);
        // A new account has no cash yet but is offered the first-time 0.3元 card; the WeChat option
        // stays disabled until WeChat is bound.
        waitForText(cash, "0.3元");
        assertFalse("WeChat is not bound", cash.findViewById(R.id.radWechat).isEnabled());

        // Cash-out is first refused on the client for the missing Alipay binding, which opens the
        // form; an empty real name is refused next and keeps the form open.
        tapLater(cash.findViewById(R.id.cash_pay_go));
        assertEquals("请绑定支付宝后再提现", AppHarness.latestToast());
        assertTrue(shown(cash, R.id.view_alipay_bind_go));
        type(cash, R.id.view_alipay_bind_account, "pay@example.com");
        tap(cash.findViewById(R.id.view_alipay_bind_go));
        assertEquals("收款帐号和真实姓名不能为空", AppHarness.latestToast());
        assertTrue(shown(cash, R.id.view_alipay_bind_go));
        type(cash, R.id.view_alipay_bind_real_name, "张三");
        tap(cash.findViewById(R.id.view_alipay_bind_go));
        assertFalse(shown(cash, R.id.view_alipay_bind_go));

        tapLater(cash.findViewById(R.id.cash_pay_go));
        // With both fields set the request reaches the server, which refuses it for an empty
        // balance, shown as ￥0.0.
        AppHarness.waitUntil("the refusal", () -> AppHarness.latestToast().equals("余额不足"));
        assertTrue(text(cash).contains("￥0.0"));

        // The rules link opens a popup whose button closes it.
        tap(cash.findViewById(R.id.cash_pay_role));
        assertTrue("the rules popup", shown(cash, R.id.view_role_show_button));
        tap(cash.findViewById(R.id.view_role_show_button));
        assertFalse(shown(cash, R.id.view_role_show_button));

        // The not-bound WeChat link leads to the profile editor.
        tap(cash.findViewById(R.id.cash_pay_not_bind_wechat));
        next(cash, EditMemberActivity.class);
    }

    @Test
    public void cashOutNeedsASessionAndAPhoneOrWeChat() {
        AppHarness.server();
        // Opened with no session at all, the cash screen sends the user to sign in and finishes.
        CashPayActivity signedOut = AppHarness.launch(CashPayActivity.class,
                new Intent(AppHarness.app(), CashPayActivity.class));
        next(signedOut, LoginActivity.class);
        assertTrue(signedOut.isFinishing());

        // A visitor has a session but neither phone nor WeChat, so opening cash-out shows a dialog
        // whose confirm button goes to the profile editor and finishes the cash screen.
        MainActivity main = startAsVisitor();
        CashPayActivity cash = open(main, R.id.member_info_block2_1_4, CashPayActivity.class);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.visibleText(confirm.getWindow().getDecorView()).contains("请绑定微信或手机号后再进行提现操作"));
        tap(withText(confirm.getWindow().getDecorView(), "确认"));
        next(cash, EditMemberActivity.class);
        assertTrue(cash.isFinishing());
    }

    @Test
    public void pointRecordsListEachChangeAndPage() {
        MainActivity main = signedIn();
        // Ten taskWatchAd rewards give 10 × 500 = 5000 points, converted to 0.50, of which 0.30 is
        // then paid out, leaving 0 points and 0.2.
        for (int i = 0; i < 10; i++) {
            adReward(AppHarness.app().getUserInfo().getId(), "taskWatchAd");
        }
        post("/v/PointConvertMoney", "", token());
        post("/v/CashPay2", "payType=2&payId=1&realName=张三&account=pay@example.com", token());
        PointRecordActivity records = open(main, R.id.member_info_head_point, PointRecordActivity.class);

        waitForText(records, "提现到支付宝");
        assertEquals("0", ((TextView) records.findViewById(R.id.point_record_point)).getText().toString());
        assertEquals("0.2", ((TextView) records.findViewById(R.id.point_record_money)).getText().toString());
        RecyclerView list = records.findViewById(R.id.activity_sett_list);
        // Newest first: the cash-out, the two sides of the conversion, then the latest ad reward.
        assertEquals(List.of("提现到支付宝", "金币兑换现金", "金币兑换现金", "看视频奖励"),
                column(list, R.id.pointChangeEvent).subList(0, 4));
        assertEquals(List.of("-", "+", "-", "+"), column(list, R.id.pointPointType).subList(0, 4));
        assertEquals(List.of("0.30元", "0.50元", "5000金币", "500金币"), column(list, R.id.pointPoint).subList(0, 4));
        // Thirteen records in all (ten rewards, two conversion entries, one cash-out), of which
        // the first page shows ten; the adapter has one extra row, hence the minus 1.
        assertEquals(10, list.getAdapter().getItemCount() - 1);

        // After paging to the end, the last laid-out row is the oldest ad reward.
        scrollToEnd(list, 13);
        assertEquals(13, list.getAdapter().getItemCount() - 1);
        assertEquals("看视频奖励", last(column(list, R.id.pointChangeEvent)));
    }

    @Test
    public void pointRankShowsMyPlaceAndCountsDown() {
        // A visitor account is used, so its nickname on the rank is 游客 followed by its id.
        MainActivity main = startAsVisitor();
        int id = AppHarness.app().getUserInfo().getId();
        // Thirty rewards, the first ten as taskWatchAd and the rest as video, put this account on
        // the rank.
        for (int i = 0; i < 30; i++) {
            adReward(id, i < 10 ? "taskWatchAd" : "video");
        }
        tapLater(main.findViewById(R.id.member_info_head_rank));
        // The activity is built through a controller kept in screen, so finally can pause, stop
        // and destroy it even when an assertion fails.
        ActivityController<PointRankActivity> screen = Robolectric.buildActivity(PointRankActivity.class,
                next(main, PointRankActivity.class)).setup();
        PointRankActivity rank = screen.get();
        try {
            AppHarness.waitUntil("the rank popup", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            String tip = AppHarness.visibleText(popup);
            assertTrue(tip, tip.contains("恭喜您已上榜，当前排名"));
            // The place is parsed from the popup text, so 当前排名3 gives 3.
            int place = Integer.parseInt(tip.replaceAll("(?s).*当前排名(\\d+).*", "$1"));
            tap(withText(popup, "确认"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            assertTrue(text(rank).contains("周收益榜"));
            RecyclerView list = rank.findViewById(R.id.activity_point_rank_list);
            // Positions are zero-based, so place 3 is row 2; the row is then matched by its sort
            // column rather than by child index, since the laid-out children need not start at
            // position 0.
            list.scrollToPosition(place - 1);
            AppHarness.idle(100);
            List<String> places = column(list, R.id.pointRankSort);
            assertEquals("游客" + id, column(list, R.id.pointRankNickName).get(places.indexOf(String.valueOf(place))));

            TextView time = rank.findViewById(R.id.activity_point_rank_time);
            String left = time.getText().toString();
            // The time left is given in days, hours, minutes and seconds with at most six days;
            // the wait then checks that it ticks.
            assertTrue(left, left.matches("剩余时间:0[0-6]天\\d\\d时\\d\\d分\\d\\d秒"));
            AppHarness.waitUntil("the countdown to tick", () -> !time.getText().toString().equals(left));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void myTeamListsSearchesRefreshesAndPages() {
        MainActivity main = signedIn();
        String popCode = AppHarness.app().getUserInfo().getPopCode();
        List<String> members = new ArrayList<>();
        // Eleven accounts register with this user's invite code, making a team of eleven.
        for (int i = 0; i < 11; i++) {
            members.add(invite(popCode));
        }
        // Member 4 changes its nickname with its own token, read from the token object nested in
        // its login user info.
        JsonObject member = login(members.get(4));
        post("/v/EditUser", "key=nickname&value=小明", member.get("token").getAsJsonObject().get("token").getAsString());
        MyTeamActivity team = open(main, R.id.member_info_head_team, MyTeamActivity.class);

        waitForText(team, "团队总人数:11   团队总收益:0.00元");
        RecyclerView list = team.findViewById(R.id.activity_my_team_list);
        // The first page holds ten; scrolling loads the eleventh.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        scrollToEnd(list, 11);
        assertEquals(11, list.getAdapter().getItemCount() - 1);

        // Searching by a member's mobile narrows the team to that one member, shown with its id
        // and new nickname.
        type(team, R.id.activity_my_team_search_key, members.get(4));
        tap(team.findViewById(R.id.activity_my_team_query));
        waitForText(team, "团队总人数:1 ");
        assertEquals(List.of("ID:" + member.get("id").getAsInt()), column(list, R.id.my_team_item_id));
        assertEquals(List.of("昵称:小明"), column(list, R.id.my_team_item_nickName));

        // Reset clears the key and reloads the first page of the whole team.
        tap(team.findViewById(R.id.activity_my_team_reset));
        waitForText(team, "团队总人数:11 ");
        assertEquals("", ((TextView) team.findViewById(R.id.activity_my_team_search_key)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount() - 1);

        // A twelfth invitee joins; pulling to refresh shows the new count and starts again from
        // the first page of ten.
        invite(popCode);
        pull(team.findViewById(R.id.activity_my_team_ref));
        waitForText(team, "团队总人数:12 ");
        assertEquals(10, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void popularizeCopiesTheLinkAndSavesThePoster() {
        MainActivity main = signedIn();
        String popCode = AppHarness.app().getUserInfo().getPopCode();
        PopularizeActivity share = open(main, R.id.member_info_head_share, PopularizeActivity.class);
        assertTrue(text(share).contains(popCode));

        // The poster view shows at once, first with a placeholder; the wait ends when its drawable
        // has the 9:16 shape of the server's poster.
        tap(share.findViewById(R.id.btnPopPoster));
        View poster = share.findViewById(R.id.imgPoster);
        assertTrue(poster.isShown());
        AppHarness.waitUntil("the server's 9:16 poster in place of the placeholder", () -> {
            Drawable image = ((ImageView) poster).getDrawable();
            // Integer arithmetic: a 540 × 960 image gives 540 × 16 / 960 = 9.
            return image != null && image.getIntrinsicWidth() * 16 / image.getIntrinsicHeight() == 9;
        });

        // The share info has arrived with the poster: the link is copied.
        tap(share.findViewById(R.id.btnPopShare));
        AppHarness.waitUntil("the link", () -> AppHarness.latestToast().equals("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppHarness.server().url() + "/share?code=" + popCode,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Saving asks for storage permissions after a confirm; the test answers the request itself
        // through onRequestPermissionsResult with two results, and a denial gives the permission
        // toast.
        poster.performLongClick();
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        String[] asked = shadowOf(share).getLastRequestedPermission().requestedPermissions;
        share.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限读取失败，请允许应用使用存储权限", AppHarness.latestToast());

        // The poster is expected in a folder named after the package under the public Pictures
        // directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                share.getPackageName());
        poster.performLongClick();
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        // The second try grants the asked permissions on the app before answering, so the save can
        // go ahead.
        shadowOf(AppHarness.app()).grantPermissions(asked);
        share.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppHarness.waitUntil("the poster saved", () -> AppHarness.latestToast().equals("保存成功"));
        // Exactly one non-empty poster_*.jpg file must be there.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("poster_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    // ---------------------------------------------------------------- the app's screens

    /** A new account signed in (its login tap also waits out Util.isFastClick) and its profile. */
    private static MainActivity signedIn() {
        pause();
        return AppHarness.startSignedIn(mobile());
    }

    /** First start: the agreement accepted, a visitor session, then the profile tab. */
    private static MainActivity startAsVisitor() {
        AppHarness.server();
        WelcomeActivity welcome = AppHarness.launch(WelcomeActivity.class, new Intent(AppHarness.app(), WelcomeActivity.class));
        Intent first = next(welcome, DialogFirstActivity.class);
        DialogFirstActivity dialog = AppHarness.launch(DialogFirstActivity.class, first);
        tap(dialog.findViewById(R.id.df_agree));
        // The dialog's result code and intent are passed to welcome through its shadow, so welcome
        // continues as if the dialog had returned.
        shadowOf(welcome).receiveResult(first, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        MainActivity main = AppHarness.launch(MainActivity.class, next(welcome, MainActivity.class));
        // My is a guarded tap, so it waits out the click clock; the user ID line shows once the
        // visitor's profile has loaded.
        tapLater(main.findViewById(R.id.lblMy));
        waitForText(main, "用户ID:");
        return main;
    }

    /** Taps an entry (Util.isFastClick guards them all) and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        // The wanted screen's intent is found through next, even if other screens were started
        // first.
        tapLater(from.findViewById(entry));
        return AppHarness.launch(screen, next(from, screen));
    }

    /** The next started screen of this class, passing over others (e.g. the first-run red packet). */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = AppHarness.nextStarted(from);
        // Intents of other classes are passed over and dropped; the loop ends at the first one
        // whose class matches.
        while (!intent.getComponent().getClassName().equals(screen.getName())) {
            intent = AppHarness.nextStarted(from);
        }
        return intent;
    }

    private static void tap(View view) {
        // Refuses a tap on a hidden view, so a test cannot pass by tapping something a person
        // would not see.
        assertTrue("a person sees what they tap", view.isShown());
        view.performClick();
        AppHarness.idle(100);
    }

    /** A tap on a view that Util.isFastClick guards: it reads the wall clock, which idle() does not move. */
    private static void tapLater(View view) {
        pause();
        tap(view);
    }

    private static void pause() {
        AppHarness.pauseBetweenClicks();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity) {
        return AppHarness.visibleText(activity.getWindow().getDecorView());
    }

    private static void waitForText(Activity activity, String text) {
        AppHarness.waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> text(activity).contains(text));
    }

    /**
     * False both for an id missing from the layout and for a hidden view.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private static View withText(View root, String text) {
        // Matches the whole text exactly and only on a shown view; depth-first, the first match
        // wins, and null when none matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of one view of each laid-out row, top to bottom. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children currently laid out are read, not the whole adapter, and rows without that
        // view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static String last(List<String> texts) {
        // Fails on an empty list.
        return texts.get(texts.size() - 1);
    }

    /**
     * Swipes up until the list holds the rows. The next page is asked for when the list's end
     * shows and arrives from a presenter thread, so a swipe that reaches the end waits for it in
     * real time, in AppHarness.waitUntil's steps, before the next swipe.
     */
    private static void scrollToEnd(RecyclerView list, int rows) {
        // At most ten swipes; it stops early once the adapter, less its extra row, holds the rows
        // asked for.
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() - 1 < rows; i++) {
            int before = list.getAdapter().getItemCount();
            // Each swipe drags from 80% to 20% of the list's height, 800 to 200 on a 1000 px list.
            drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
            AppHarness.idle(300);
            long end = System.currentTimeMillis() + 5000;
            // Keeps stepping while the list is at its end and no page has arrived, for up to 5 s
            // of wall time; a swipe that did not reach the end leaves the loop at once.
            while (!list.canScrollVertically(1) && list.getAdapter().getItemCount() == before
                    && System.currentTimeMillis() < end) {
                AppHarness.step();
            }
        }
    }

    /**
     * Pulls to refresh. The spinner tells SwipeRefreshLayout its animation is over in
     * View.onAnimationEnd, which only a drawn frame calls; Robolectric runs view animations
     * without drawing, so that last call is made here.
     */
    private static void pull(ViewGroup layout) {
        // Starts 10 px from the top and drags down to 90% of the height, a long pull.
        drag(layout, 10, layout.getHeight() * 0.9f);
        AppHarness.idle(1000);
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                // The spinner is found by its simple class name, since that class is not public in
                // SwipeRefreshLayout's package.
                if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                    end.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing method fails the test instead of leaving the refresh unfinished.
            throw new AssertionError(e);
        }
        AppHarness.idle(100);
    }

    private static void drag(View view, float fromY, float toY) {
        // All events share the same down time; moves are 50 ms apart and the up comes at 600 ms, a
        // slow drag rather than a fling.
        long t = SystemClock.uptimeMillis();
        // Drags along the view's vertical centre line.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // For i from 1 to 10 the y moves a tenth of the way each step and ends on toY.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, toY, 0));
        AppHarness.idle(100);
    }

    // ---------------------------------------------------------------- test setup on the server

    private static String mobile() {
        // Zero-padded to four digits, so the first call gives 13712000001.
        return String.format("1371200%04d", ++serial);
    }

    private static String token() {
        // The session token of whoever is signed in on the app at the time.
        return AppHarness.app().getLoginInfo().getToken();
    }

    /** An account registered with this invite code; its inviter gets the invite reward. */
    private static String invite(String popCode) {
        String mobile = mobile();
        // Registration needs an SMS code, read back from the test server for this mobile.
        post("/v/SendSmsCode", "mobile=" + mobile, "");
        post("/v/Register", "mobile=" + mobile + "&password=" + Util.MD5(PASSWORD) + "&verifyCode="
                + AppHarness.server().lastSmsCode(mobile) + "&id=" + popCode, "");
        return mobile;
    }

    /** The signed-in user's invitees' rewards (2000 points each) converted to money. */
    private static void earnCash(int invitees) {
        for (int i = 0; i < invitees; i++) {
            invite(AppHarness.app().getUserInfo().getPopCode());
        }
        // The conversion runs once after all invites, so the rewards from every invitee are
        // included.
        post("/v/PointConvertMoney", "", token());
    }

    /** The ad network's confirmation of one rewarded ad of this type. */
    private static void adReward(int userId, String type) {
        // The transaction id differs on each call through System.nanoTime; the user and type go
        // URL-encoded as JSON in mediaExtra.
        post("/v/AdRewardVerify", "transId=t" + System.nanoTime() + "&mediaExtra="
                + URLEncoder.encode("{\"userId\":" + userId + ",\"type\":\"" + type + "\"}", StandardCharsets.UTF_8), "");
    }

    /** The account's user info, with its token. */
    private static JsonObject login(String mobile) {
        // Signs in with the plain password and returns data.userinfo from the reply.
        return post("/v/login", "account=" + mobile + "&password=" + PASSWORD, "")
                .getAsJsonObject("data").getAsJsonObject("userinfo");
    }

    private static JsonObject post(String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.server().url() + path).openConnection();
            connection.setRequestMethod("POST");
            // The session token goes in the Token header; calls made before sign-in send an empty
            // one.
            connection.setRequestProperty("Token", token);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an HTTP error status, which the catch turns
            // into an AssertionError naming the path.
            JsonObject reply = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // A reply with any code but 1 fails the test, with the path and the reply in the
            // message.
            assertEquals(path + " " + reply, 1, reply.get("code").getAsInt());
            return reply;
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
