/*
 * Robolectric tests that drive the main screen and the screens it opens against the test server
 * reached through AppHarness, checking what each view shows as text. Each test launches activities
 * from intents that AppHarness builds or that the previous screen started, then polls with
 * waitUntil, because pages arrive from other threads while the looper is idled in steps. Static
 * state is reset around the tests: App's first-run and ad flags in tearDown, Util's last click
 * time before guarded taps, and reflective edits to the SDK stores or start flags are undone in
 * finally blocks so later tests see the stock catalogue.
 */
package com.jalrevex.app;

import static com.jalrevex.app.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.core.DramaStore;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.nov.core.NovStore;
import com.bytedance.sdk.nov.core.reader.NovReaderActivity;
import com.jalrevex.app.application.App;
import com.jalrevex.app.entity.WatchVideoTime;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.ui.BookShelfActivity;
import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.CollectActivity;
import com.jalrevex.app.ui.CsjVideoActivity;
import com.jalrevex.app.ui.DialogAwardActivity;
import com.jalrevex.app.ui.DialogRedPacket;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.SearchActivity;
import com.jalrevex.app.ui.WelcomeActivity;
import com.jalrevex.app.utils.DJXHolder;
import com.jalrevex.app.utils.DPHolder;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.Util;

import server.ApiServer;

/** The main screen's tabs, browsing and watching dramas, the feeds, novels, share, heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Calls server() before anything loads and then runs the same resets as tearDown, so flags
     * left by a test in another class of the same JVM cannot make the first test here start as a
     * first run or with an interstitial due.
     */
    @Before
    public void setUp() throws Exception {
        server();
        tearDown();
        pauseBeforeTap();
    }

    @After
    public void tearDown() {
        // App keeps these as statics that outlive an activity, so without this a test that
        // collected the first-run award or showed the main interstitial would change what the next
        // test's main screen does.
        App.isFirstRun = false;
        App.isGetFirstRunAward = false;
        App.isLoadMainAd = false;
    }

    @Test
    public void tabsShowTheirScreensAndMyAsksForSignIn() throws Exception {
        MainActivity main = launch(MainActivity.class, start());
        // Each pair is a tab's view id name and a text only that tab's content shows; the first
        // entry is the starting home tab and serves as the previous tab for the first click, and
        // the last entry returns to home.
        String[][] tabs = {{"lblIndex", "搜索短剧"}, {"lblRecommend", "看全集"}, {"lblVideo", "清晨的西湖"},
                {"lblBook", "凡人修仙录"}, {"lblTask", "追剧赚金币"}, {"imgShare", "复制链接"}, {"lblIndex", "搜索短剧"}};
        // Starting at 1 compares each tab with the one before it: for i = 1 it taps lblRecommend
        // and waits until the content holds 看全集 and no longer holds 搜索短剧, so a tab that merely
        // added its view on top of the old one would fail.
        for (int i = 1; i < tabs.length; i++) {
            String[] tab = tabs[i];
            String[] before = tabs[i - 1];
            click(main, tab[0]);
            waitUntil(tab[0] + " shown", () -> {
                String shown = text(main, R.id.main_content);
                return shown.contains(tab[1]) && !shown.contains(before[1]);
            });
        }

        pauseBeforeTap();
        // A visitor tapping My is sent to LoginActivity, while the tab stays unselected and the
        // home content stays shown.
        main.findViewById(R.id.lblMy).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        assertFalse(main.findViewById(R.id.lblMy).isSelected());
        assertTrue(text(main, R.id.main_content).contains("搜索短剧"));
        // A second tap at once is dropped, not let through to the profile without the check.
        main.findViewById(R.id.lblMy).performClick();
        assertFalse(main.findViewById(R.id.lblMy).isSelected());

        // The first back only warns; a second one within 2 s would end the process.
        waitUntil("the loading to end", () -> ((ViewGroup) main.getWindow().getDecorView()).getChildCount() == 1);
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", latestToast());
            assertFalse(main.isFinishing());
        } finally {
            // isExit is a static on MainActivity; it is put back to false so a back press in a
            // later test counts as a first press, not as the second that would end the process.
            field(MainActivity.class, "isExit").set(null, false);
        }
    }

    @Test
    public void recreatedMainScreenReusesItsRestoredTabs() {
        Intent start = start();
        // setup() runs create, start and resume, so the task tab can be tapped and the state saved
        // as the system would before a configuration change.
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class, start).setup();
        click(before.get(), "lblTask");
        Bundle saved = new Bundle();
        before.saveInstanceState(saved).pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup(saved).get();
        // Counts only the app's own tab fragments: two means the restored home and task fragments
        // were reused instead of new ones being added beside them.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab.getClass().getName().startsWith("com.jalrevex.app.ui.fargments.")).count());
        String shown = text(main, R.id.main_content);
        assertTrue(shown.contains("搜索短剧") && !shown.contains("追剧赚金币"));
    }

    @Test
    public void signingInFromATabComesBackToThatTab() throws Exception {
        // Registers the account on the server only; the app still starts signed out, so the task
        // tab shows its login button.
        register("13990090002", "pass1234");
        MainActivity main = launch(MainActivity.class, start());
        click(main, "lblTask");
        pauseBeforeTap();
        main.findViewById(R.id.task_head_login_btn).performClick();
        LoginActivity login = launch(LoginActivity.class, nextStarted(main));
        ((CheckBox) login.findViewById(R.id.userCheck)).setChecked(true);
        ((EditText) login.findViewById(R.id.txtUserName)).setText("13990090002");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("pass1234");
        pauseBeforeTap();
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen hands control back through a new MainActivity intent whose loginTo
        // extra names the tab to reselect, here "task" because sign-in began from the task tab.
        Intent back = nextStarted(login);
        assertEquals("task", back.getStringExtra("loginTo"));
        MainActivity signedIn = launch(MainActivity.class, back);
        assertTrue(signedIn.findViewById(R.id.lblTask).isSelected());
        waitUntil("the tasks", () -> text(signedIn, R.id.main_content).contains("新人专享红包"));
        assertFalse(text(signedIn, R.id.main_content).contains("立即登录"));

        // Signed in from anywhere else ("user"): the My tab.
        pauseBeforeTap();
        // Signing in through AppHarness.signIn rather than from a tab selects the My tab, which
        // shows the user ID.
        MainActivity mine = launch(MainActivity.class, signIn("13990090002", "pass1234"));
        assertTrue(mine.findViewById(R.id.lblMy).isSelected());
        assertTrue(text(mine, R.id.main_content).contains("用户ID:"));
    }

    @Test
    public void firstRunRedPacketPaysTheConfiguredAwardOnce() throws Exception {
        // WelcomeActivity first starts a screen for a result; answering it with RESULT_OK lets
        // welcome go on to start MainActivity.
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        shadowOf(welcome).receiveResult(nextStarted(welcome), Activity.RESULT_OK, null);
        MainActivity main = launch(MainActivity.class, nextStarted(welcome));
        // On a first run the main screen's first started activity is the red packet; the visitor
        // session is awaited before opening it, since the award is checked on that session's user
        // info.
        Intent red = nextStarted(main);
        assertEquals(DialogRedPacket.class.getName(), red.getComponent().getClassName());
        waitUntil("the visitor's session", () -> app().getLoginInfo() != null);

        DialogRedPacket packet = launch(DialogRedPacket.class, red);
        packet.findViewById(R.id.dialog_red_packet_open).performClick();
        DialogAwardActivity award = launch(DialogAwardActivity.class, nextStarted(packet));
        assertTrue(packet.isFinishing());
        assertTrue(screen(award).startsWith("0.5\n首次启动，奖励现金\n"));
        // The 0.5 is both shown on the award screen and stored on the server, read back through
        // the app's own session.
        assertTrue(ask("/v/userinfo").contains("\"money\":0.5,"));

        // Collected: the next main screen of this run does not offer it again.
        MainActivity again = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // After 500 ms of looper time no activity has been started, so the red packet is not
        // offered again during this run.
        idle(500);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void homeListsDramasByCategoryWithPagingRefreshAndBalance() throws Exception {
        register("13990090004", "pass1234");
        // start() is called here for what it sets up; the intent it returns is not used.
        start();
        signIn("13990090004", "pass1234");
        // These two server calls give the account the cash and points that the banner later shows
        // as 0.50 and 20.
        ask("/v/FirstRunApp");
        ask("/v/TaskRecommendUp");
        // A later start with the saved session opens the home tab.
        MainActivity main = launch(MainActivity.class, start());
        waitUntil("the balance", () -> text(main, R.id.fragment_main_content_banner).contains("0.50\n金币\n20"));

        assertEquals("推荐\n新剧\n都市\n古装\n甜宠\n悬疑\n", text(main, R.id.fragment_main_type_list));
        RecyclerView list = main.findViewById(R.id.fragment_main_video_list);
        // The adapter counts one row beyond the dramas, so 15 + 1 is a first page of 15; page 2
        // brings the count to 20 + 1, that is 5 more.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        assertTrue(text(main, R.id.fragment_main_video_list).startsWith("外卖小哥是首富\n都市・80集\n20980\n"));
        // Scrolling to position 15, the row after the 15 dramas, makes the list ask for page 2.
        list.smoothScrollToPosition(15);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 20 + 1);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener")
                .get(main.findViewById(R.id.fragment_main_video_list_ref))).onRefresh();
        // The refresh listener was read from SwipeRefreshLayout's private mListener and called
        // directly in place of a pull gesture; the list then drops back to the first page of 15.
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 15 + 1);

        // Choosing a category replaces the list: 古装 has 5 dramas, so the count becomes 5 + 1.
        clickText(main.findViewById(R.id.fragment_main_type_list), "古装");
        waitUntil("古装", () -> list.getAdapter().getItemCount() == 5 + 1);
        assertTrue(text(main, R.id.fragment_main_video_list).startsWith("凤鸣九天\n古装・72集"));

        // The more button opens a dialog listing the same categories; choosing one closes it and
        // loads that category just as the tab row does.
        main.findViewById(R.id.fragment_main_type_more).performClick();
        idle(100);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("推荐\n新剧\n都市\n古装\n甜宠\n悬疑\n", visibleText(more.getWindow().getDecorView()));
        clickText(more.getWindow().getDecorView(), "悬疑");
        assertFalse(more.isShowing());
        waitUntil("悬疑", () -> text(main, R.id.fragment_main_video_list).startsWith("午夜来电\n悬疑"));
        assertEquals(5 + 1, list.getAdapter().getItemCount());

        // The first banner item opens the cash-out screen.
        main.findViewById(R.id.fragment_main_content_banner_item1).performClick();
        assertEquals(CashPayActivity.class.getName(), started(main));
    }

    @Test
    public void homeShowsTheInterstitialWhenItIsDue() throws Exception {
        // The saved watch time has an old date, the splash ad time set to now and no first-ad
        // time; with this state the signed-in main screen sets App.isLoadMainAd.
        WatchVideoTime last = new WatchVideoTime();
        last.setDate("2000-1-1");
        last.setSplashAdTime(System.currentTimeMillis());
        last.setFirstAdTime(0);
        SpUtils.putObject(app(), "watchTime", last);
        MainActivity main = startSignedIn("13990090005");
        assertTrue(App.isLoadMainAd);
        // The server's ad reports are read from its private store by reflection, and their count
        // is taken before the tap, so the wait below looks for exactly one new report.
        List<Map<String, String>> reports = (List<Map<String, String>>) field(Class.forName("server.Store"), "adInfos")
                .get(field(ApiServer.class, "store").get(server()));
        int before = reports.size();

        click(main, "lblIndex");
        View decor = main.getWindow().getDecorView();
        // The interstitial is any shown text starting with 广告; it appears, is reported, and is
        // gone once its report has arrived, with the flag cleared so it is not shown again.
        waitUntil("the interstitial", () -> find(decor, "广告") != null);
        waitUntil("its report", () -> reports.size() == before + 1);
        assertNull(find(decor, "广告"));
        assertFalse(App.isLoadMainAd);
        Map<String, String> report = reports.get(before);
        // Type 2 and this code id are what the report of this interstitial carries; its id must be
        // non-empty.
        assertEquals("2", report.get("type"));
        assertEquals("887000101", report.get("codeId"));
        assertFalse(report.get("id").isEmpty());
    }

    @Test
    public void searchFindsDramasPagesAndOpensOne() throws Exception {
        MainActivity main = launch(MainActivity.class, start());
        main.findViewById(R.id.fragment_main_content_banner_search).performClick();
        SearchActivity search = launch(SearchActivity.class, nextStarted(main));
        SearchView box = search.findViewById(R.id.searchview);
        RecyclerView list = search.findViewById(R.id.message_list);
        // Submitting with true runs the search at once; a query with no match shows the no-data
        // line instead of a count.
        box.setQuery("无此剧", true);
        waitUntil("no result", () -> text(search, R.id.search_result_count).equals("没有查询到数据\n"));

        // The catalogue has no keyword with more than a page of results: add 20 for this test.
        List<DJXDrama> dramas = (List<DJXDrama>) field(DramaStore.class, "dramas").get(DramaStore.get());
        // Ids 9901 to 9920 are removed by that same range in finally, so other tests, which share
        // the DramaStore singleton, see the catalogue unchanged.
        for (int i = 1; i <= 20; i++) {
            DJXDrama drama = new DJXDrama();
            drama.id = 9900 + i;
            drama.title = "寻宝记" + i;
            drama.type = "冒险";
            drama.total = 10;
            dramas.add(drama);
        }
        try {
            // Twice: a new search pages from its own page 1 again.
            for (int round = 0; round < 2; round++) {
                box.setQuery("寻宝", true);
                // A page holds 15, so the first page reports 15 and scrolling to position 15 loads
                // the other 5; in the second round the count must start at 15 again rather than
                // carry the 20 over.
                waitUntil("page 1", () -> text(search, R.id.search_result_count).equals("搜索到15条数据\n"));
                // Scrolling back to the top first lets the smooth scroll reach the end again, so
                // the next page is asked for in the second round too.
                list.scrollToPosition(0);
                idle(100);
                list.smoothScrollToPosition(15);
                waitUntil("page 2", () -> text(search, R.id.search_result_count).equals("搜索到20条数据\n"));
            }
        } finally {
            dramas.removeIf(d -> d.id > 9900 && d.id <= 9920);
        }

        // Three titles contain 夜, listed in the order the server returns them; position 2 is 午夜来电,
        // id 1016.
        box.setQuery("夜", true);
        waitUntil("3 results", () -> text(search, R.id.search_result_count).equals("搜索到3条数据\n"));
        assertEquals("锦衣夜行\n江湖夜雨\n午夜来电\n", text(search, R.id.message_list));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent watch = nextStarted(search);
        assertEquals(CsjVideoActivity.class.getName(), watch.getComponent().getClassName());
        // The player is started with the drama's id as a long extra.
        assertEquals(1016, watch.getLongExtra("id", 0));
    }

    @Test
    public void watchingPlaysFreeEpisodesThenUnlocksByRewardedAd() throws Exception {
        ((Map<?, ?>) field(DramaStore.class, "unlocked").get(DramaStore.get())).remove(1012L);
        // Id 1012 was removed from the store's unlocked map, so 偏偏宠爱, the home row at position 1,
        // starts with its episodes past the free ones locked.
        CsjVideoActivity watch = openDrama(startSignedIn("13990090007"), 1);
        // Episodes up to 5 play free; episode 6 is locked, and the rewarded ad then runs without a
        // tap and unlocks it.
        waitUntil("episode 5", () -> screen(watch).contains("偏偏宠爱\n第5集 / 共66集"));
        waitUntil("the locked episode 6", () -> screen(watch).contains("第6集 未解锁"));
        waitUntil("the rewarded ad", () -> screen(watch).contains("激励视频广告"));
        waitUntil("episode 6 unlocked", () -> screen(watch).contains("第6集 / 共66集"));
        // The ad's reward is shown by the award screen as 200 points, which the server has also
        // credited.
        Intent award = nextStarted(watch);
        assertEquals(DialogAwardActivity.class.getName(), award.getComponent().getClassName());
        assertEquals("200", award.getStringExtra("point"));
        assertTrue(ask("/v/userinfo").contains("\"score\":200,"));
        // An ad unlocks two episodes; the next locked one fails while the ad cooldown runs.
        waitUntil("episode 7", () -> screen(watch).contains("第7集 / 共66集"));
        waitUntil("the failed unlock of episode 8", () -> screen(watch).contains("第8集 解锁失败，点击重试"));
        waitUntil("the cooldown", () -> latestToast().startsWith("广告还没准备好，请等待"));
    }

    @Test
    public void aLockedEpisodeAsksAVisitorToSignIn() throws Exception {
        ((Map<?, ?>) field(DramaStore.class, "unlocked").get(DramaStore.get())).remove(1004L);
        // A visitor session opens the first home row, whose unlocks were also removed, and fails
        // at episode 6 with a sign-in toast instead of an ad.
        CsjVideoActivity watch = openDrama(launch(MainActivity.class, start()), 0);
        waitUntil("the failed unlock of episode 6", () -> screen(watch).contains("外卖小哥是首富\n第6集 解锁失败，点击重试"));
        waitUntil("the sign-in notice", () -> latestToast().equals("请登录后再加载广告"));
        // Two seconds later still no rewarded ad has been shown and the episode stays failed.
        idle(2000);
        assertNull(find(watch.getWindow().getDecorView(), "激励视频广告"));
        assertTrue(screen(watch).contains("第6集 解锁失败，点击重试"));
    }

    @Test
    public void swipeFeedRewardsSwipesUpToTheDailyCount() throws Exception {
        MainActivity main = startSignedIn("13990090008");
        click(main, "lblRecommend");
        // A fresh account starts with 10 daily chances at 20 points per counted swipe.
        assertTrue(text(main, R.id.main_content).contains("外卖小哥是首富\n第1集\n看全集\n再滑1次获得20金币\n今日剩余10次机会"));
        ViewGroup feed = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_content_recommend)).getChildAt(0);
        // Eleven swipes, one more than the daily count: after swipe 3 seven chances remain, by the
        // end the award bar is hidden and App.upAwardCount stops at 10, so the eleventh earns
        // nothing and the score is 10 × 20 = 200.
        for (int swipe = 1; swipe <= 11; swipe++) {
            // A click on the feed's first child stands for one swipe up.
            feed.getChildAt(0).performClick();
            idle(100);
            assertTrue(swipe != 3 || text(main, R.id.main_content).contains("今日剩余7次机会"));
        }
        assertEquals(View.GONE, main.findViewById(R.id.fragment_main_up_award).getVisibility());
        assertEquals(10, App.upAwardCount);
        waitUntil("200 points", () -> ask("/v/userinfo").contains("\"score\":200,"));
    }

    @Test
    public void feedsWaitForTheirSdkStart() throws Exception {
        Intent start = start();
        // Both SDK start flags are set false after start(), so the screens see SDKs that have not
        // started; finally sets them back for the other tests.
        field(DJXSdk.class, "sStartSuccess").set(null, false);
        field(DPSdk.class, "sStartSuccess").set(null, false);
        try {
            MainActivity main = launch(MainActivity.class, start);
            for (String tab : new String[]{"lblRecommend", "lblVideo", "lblIndex", "lblVideo"}) {
                click(main, tab);
            }
            // Without the start, the video feed's content does not appear however often the tabs
            // are switched.
            assertFalse(text(main, R.id.main_content).contains("清晨的西湖"));
            // A player closed before the start must not take the start event.
            Robolectric.buildActivity(CsjVideoActivity.class, new Intent(app(), CsjVideoActivity.class).putExtra("id", 1004L))
                    .setup().pause().stop().destroy();

            // Starting both holders now lets each waiting feed load: the video tab, shown last,
            // fills without another tap, and the others show their content when tapped.
            DJXHolder.INSTANCE.init();
            DPHolder.INSTANCE.init();
            waitUntil("the video feed", () -> text(main, R.id.main_content).contains("清晨的西湖\n@旅行日记"));
            click(main, "lblRecommend");
            assertTrue(text(main, R.id.main_content).contains("外卖小哥是首富\n第1集\n看全集"));
            click(main, "lblIndex");
            assertTrue(text(main, R.id.main_content).contains("外卖小哥是首富\n都市・80集"));
        } finally {
            field(DJXSdk.class, "sStartSuccess").set(null, true);
            field(DPSdk.class, "sStartSuccess").set(null, true);
        }
    }

    @Test
    public void novelsOpenFromTheBookTabAndUnlockChaptersByRewardedAd() throws Exception {
        ((Map<?, ?>) field(NovStore.class, "unlocked").get(NovStore.get())).remove(2004L);
        MainActivity main = startSignedIn("13990090010");
        click(main, "lblBook");
        // The book tab shows the balance header before the novels; a fresh account has 0.00 and 0
        // points.
        assertTrue(text(main, R.id.main_content).contains("现金余额(元)\n0.00\n金币\n0\n凡人修仙录 · 林青 · 玄幻"));
        clickText(main.findViewById(R.id.fl_content_book), "星际迷航者");
        NovReaderActivity reader = launch(NovReaderActivity.class, nextStarted(main));
        // Chapters 1 to 10 are free and each tap on 下一章 moves one chapter, so after ten taps the
        // reader is on chapter 11, which stays locked until the rewarded ad unlocks it.
        for (int chapter = 1; chapter <= 10; chapter++) {
            assertTrue(screen(reader).startsWith("《星际迷航者》第" + chapter + "章 / 共90章"));
            clickText(reader.getWindow().getDecorView(), "下一章");
        }
        assertTrue(screen(reader).startsWith("《星际迷航者》第11章\n本章未解锁"));
        waitUntil("chapter 11 unlocked", () -> screen(reader).startsWith("《星际迷航者》第11章 / 共90章"));
        Intent award = nextStarted(reader);
        assertEquals(DialogAwardActivity.class.getName(), award.getComponent().getClassName());
        assertEquals("200", award.getStringExtra("point"));
        assertTrue(ask("/v/userinfo").contains("\"score\":200,"));
    }

    @Test
    public void shelfAndCollectionsOpenWhatTheyList() throws Exception {
        MainActivity main = startSignedIn("13990090011");
        pauseBeforeTap();
        // block2_1_3 on the profile opens the bookshelf; its row 2 is 星际迷航者, which opens at
        // chapter 1.
        main.findViewById(R.id.member_info_block2_1_3).performClick();
        BookShelfActivity shelf = launch(BookShelfActivity.class, nextStarted(main));
        waitUntil("the shelf", () -> text(shelf, R.id.activity_book_shelf_list).equals("凡人修仙录\n都市最强医神\n星际迷航者\n乡村小神医\n"));
        ((RecyclerView) shelf.findViewById(R.id.activity_book_shelf_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        NovReaderActivity reader = launch(NovReaderActivity.class, nextStarted(shelf));
        assertTrue(screen(reader).startsWith("《星际迷航者》第1章"));

        pauseBeforeTap();
        // block2_1_1 opened the favourites and block2_1_2 opens the history, whose first row is
        // the drama just played from the favourites.
        main.findViewById(R.id.member_info_block2_1_1).performClick();
        CollectActivity favourites = launch(CollectActivity.class, nextStarted(main));
        waitUntil("the favourites", () -> text(favourites, R.id.activity_collect_list).equals("归来的城主\n外卖小哥是首富\n凤鸣九天\n长安小厨娘\n偏偏宠爱\n消失的证人\n"));
        ((RecyclerView) favourites.findViewById(R.id.activity_collect_list)).findViewHolderForAdapterPosition(3).itemView.performClick();
        CsjVideoActivity watch = launch(CsjVideoActivity.class, nextStarted(favourites));
        waitUntil("it playing", () -> screen(watch).contains("长安小厨娘\n第1集 / 共54集"));

        pauseBeforeTap();
        main.findViewById(R.id.member_info_block2_1_2).performClick();
        CollectActivity history = launch(CollectActivity.class, nextStarted(main));
        waitUntil("the history", () -> text(history, R.id.activity_collect_list).startsWith("长安小厨娘\n"));
        assertTrue(screen(history).startsWith("历史记录\n"));
    }

    @Test
    public void shareTabCopiesTheInviteLinkAfterSignIn() throws Exception {
        register("13990090012", "pass1234");
        MainActivity main = launch(MainActivity.class, start());
        // The share tab's copy button sends a visitor to sign in instead of copying.
        click(main, "imgShare");
        pauseBeforeTap();
        main.findViewById(R.id.share_block4).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        pauseBeforeTap();
        MainActivity signedIn = launch(MainActivity.class, signIn("13990090012", "pass1234"));
        click(signedIn, "imgShare");
        // Copying only works once the share link has loaded, that is once the loading text is
        // gone.
        waitUntil("the share link", () -> !screen(signedIn).contains("加载中"));
        pauseBeforeTap();
        signedIn.findViewById(R.id.share_block4).performClick();
        assertEquals("复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) signedIn.getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite code is pulled out of the user info JSON; the copied text must be the
        // server's URL with that code.
        String popCode = ask("/v/userinfo").replaceAll(".*\"popCode\":\"([A-Z0-9]+)\".*", "$1");
        assertEquals(server().url() + "/share?code=" + popCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void heartbeatKeepsTheOnlineIdAndSignsOutWhenRefused() throws Exception {
        register("13990090013", "pass1234");
        start();
        signIn("13990090013", "pass1234");
        // onLineId is static on App and is zeroed so a value from an earlier test cannot satisfy
        // the wait for the first heartbeat.
        App.onLineId = 0;
        launch(MainActivity.class, start());
        waitUntil("the first heartbeat", () -> App.onLineId != 0);

        // The account is cancelled; the next beat runs as the 20 s timer would run it.
        ask("/v/CancelUserAccount");
        // The task's constructor, taking App, is reached by reflection and made accessible, and
        // the task is run once on this thread.
        Constructor<?> beat = Class.forName("com.jalrevex.app.application.HeartBeatTask").getDeclaredConstructor(App.class);
        beat.setAccessible(true);
        ((Runnable) beat.newInstance(app())).run();
        waitUntil("the server's message", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号已冻结"));
        // A refused heartbeat signs out: session and user info are both cleared and the saved
        // login data is removed or emptied.
        assertNull(app().getLoginInfo());
        assertNull(app().getUserInfo());
        String saved = SpUtils.getString(app(), "loginData");
        assertTrue(saved == null || saved.isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** A drama from the home list, opened in the player. */
    private static CsjVideoActivity openDrama(MainActivity main, int position) {
        click(main, "lblIndex");
        RecyclerView list = main.findViewById(R.id.fragment_main_video_list);
        // More than three rows must be there so the position asked for has a bound view holder.
        waitUntil("the dramas", () -> list.getAdapter().getItemCount() > 3);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return launch(CsjVideoActivity.class, nextStarted(main));
    }

    /** A person's pause: Util.isFastClick counts 500 ms on the real clock, not the looper's. */
    private static void pauseBeforeTap() throws Exception {
        // Setting lastClickTime to 0 makes the next guarded tap look far more than 500 ms after
        // the last one, without waiting on the real clock.
        field(Util.class, "lastClickTime").set(null, 0L);
    }

    /** A request with the app's own client and session, as the screens send it. */
    private static String ask(String path) {
        // Posts an empty body; callers match the returned string with contains or a regex.
        return OkHttpUtil.post(path, "");
    }

    private static String started(Activity activity) {
        // Only the class name of the next started intent is kept.
        return nextStarted(activity).getComponent().getClassName();
    }

    private static void click(Activity activity, String id) {
        // The id is resolved from its resource name, so tabs can be given as strings; the 300 ms
        // idle lets the tab switch run.
        activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
        idle(300);
    }

    /** What the view shows once the pending frame is drawn. */
    private static String text(Activity activity, int id) {
        // 20 ms of looper time lets a pending layout or data post run before the text is read.
        idle(20);
        return visibleText(activity.findViewById(id));
    }

    private static String screen(Activity activity) {
        idle(20);
        return visibleText(activity.getWindow().getDecorView());
    }

    /** Clicks the shown text's nearest clickable view. */
    private static void clickText(View root, String start) {
        // The view holding the text may not be clickable itself; the walk goes up to the first
        // ancestor with a click listener, such as a list row around its title.
        View view = find(root, start);
        assertNotNull(start, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    private static View find(View view, String start) {
        // A hidden view hides its whole subtree, so its children are not searched and only text a
        // person could see is found.
        if (!view.isShown()) {
            return null;
        }
        // Matches by prefix, since rows often show more than a title, and returns the first match
        // in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared by owner itself, so owner must be the class
        // that declares the field, not a subclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
