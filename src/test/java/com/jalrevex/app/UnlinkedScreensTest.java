/*
 * Robolectric tests that open each screen no other screen starts straight from an Intent and check
 * what it shows and what it starts. Each test first prepares state through AppHarness (server(),
 * start() or startSignedIn()), then launches screens with open(), dialog2() or
 * AppHarness.launch(), and follows the screens they start by reading the recorded start queue.
 * drainStarted() empties that queue before a click whose start is checked, so an earlier start is
 * not read by mistake. Dialogs are answered by button label through confirm(). Download completion
 * is driven by complete(), with the DownloadRecords shadow giving the download cursor a local file
 * name.
 */
package com.jalrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalrevex.app.adapter.MyFragmentPagerAdapter;
import com.jalrevex.app.application.App;
import com.jalrevex.app.entity.AppVersionInfo;
import com.jalrevex.app.ui.BindGameActivity;
import com.jalrevex.app.ui.CancelUserActivity;
import com.jalrevex.app.ui.CommodityInfoActivity;
import com.jalrevex.app.ui.Dialog2Activity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MessageActivity;
import com.jalrevex.app.ui.MessageDialogActivity;
import com.jalrevex.app.ui.MyQuestionActivity;
import com.jalrevex.app.ui.MyVideoActivity;
import com.jalrevex.app.ui.NewsActivity;
import com.jalrevex.app.ui.NewsInfoActivity;
import com.jalrevex.app.ui.PostSuggestActivity;
import com.jalrevex.app.ui.RealNameAuthActivity;
import com.jalrevex.app.ui.ResetPassActivity;
import com.jalrevex.app.ui.SecurityActivity;
import com.jalrevex.app.ui.SettingActivity;
import com.jalrevex.app.ui.ShareRecordActivity;
import com.jalrevex.app.ui.SuggestActivity;
import com.jalrevex.app.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The screens no other screen starts, each opened directly as its own code expects. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Test
    public void settingShowsAndClearsTheCacheAndLogsOut() throws IOException {
        AppHarness.startSignedIn("13913130001");
        App app = AppHarness.app();
        File cacheDir = app.getCacheDir();
        // With the image cache the app's start has written: 2.5 MB and a few bytes.
        write(new File(cacheDir, "pages/list.json"), 1 << 20);
        write(new File(cacheDir, "cover.png"), 1 << 20);
        write(new File(app.getExternalCacheDir(), "video.tmp"), 1 << 19);
        SettingActivity setting = open(SettingActivity.class);
        TextView size = setting.findViewById(R.id.setting_block_2_value);
        // 1048576 + 1048576 + 524288 = 2621440 bytes, exactly 2.5 × 1024 × 1024, so the label
        // reads 2.50MB; the few bytes already in the cache stay below the second decimal.
        assertEquals("2.50MB", size.getText().toString());

        setting.findViewById(R.id.setting_block_2).performClick();
        // The cache row opens an AlertDialog, and its positive button runs the clearing.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle(100);
        assertEquals("清理完成", AppHarness.latestToast());
        // Both cache folders end empty, not only the files written here, and the label drops to
        // 0B.
        assertEquals(0, cacheDir.list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
        assertEquals("0B", size.getText().toString());

        // Empties the start queue so the next recorded start is the one the logout button makes.
        drainStarted();
        setting.findViewById(R.id.setting_outLogin).performClick();
        // Logout asks for confirmation, and the button labelled 确认 goes ahead.
        confirm("确认");
        Intent next = AppHarness.nextStarted(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told through the signOut extra that it follows a logout, and the
        // settings screen finishes itself.
        assertTrue(next.getBooleanExtra("signOut", false));
        assertTrue(setting.isFinishing());
        // Logout clears the login and user data both in App and in the SpUtils store under
        // loginData and userData.
        assertNull(app.getLoginInfo());
        assertNull(app.getUserInfo());
        assertEquals("", SpUtils.getString(app, "loginData"));
        assertEquals("", SpUtils.getString(app, "userData"));
    }

    /**
     * DownloadRecords replaces Robolectric's DownloadManager shadow for this test only, so the
     * download records carry a local file name.
     */
    @Test
    @Config(shadows = DownloadRecords.class)
    public void settingDownloadsANewerVersionAndItsCompletionOpensTheInstaller() throws IOException {
        AppHarness.server();
        AppHarness.start();
        App app = AppHarness.app();
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("v3.1.0.7", ((TextView) setting.findViewById(R.id.setting_block_3_value)).getText().toString());
        assertFalse(setting.findViewById(R.id.setting_block_3_tip).isShown());
        setting.findViewById(R.id.setting_block_3).performClick();
        AppHarness.idle(100);
        assertEquals("已经是最新版本", AppHarness.latestToast());

        // A release newer than the installed 3107.
        String apkUrl = AppHarness.server().url() + "/update/app_3108.apk";
        app.getSiteConfig().setAppVersionInfo(new Gson().fromJson(
                "{\"appCode\":3108,\"fileName\":\"app_3108.apk\",\"pathUrl\":\"" + apkUrl + "\"}", AppVersionInfo.class));
        // A leftover file under the update's own name in the public Downloads folder; confirming
        // the update deletes it even before storage permission is granted.
        File stale = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_3108.apk");
        write(stale, 10);
        // Reopened so the screen reads the new version info; the tip shows because appCode 3108
        // exceeds the installed 3107.
        setting = open(SettingActivity.class);
        assertTrue(setting.findViewById(R.id.setting_block_3_tip).isShown());
        ShadowActivity shadow = shadowOf(setting);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

        setting.findViewById(R.id.setting_block_3).performClick();
        confirm("确认");
        assertFalse(stale.exists());
        // Without the storage permission, confirming first asks for WRITE_EXTERNAL_STORAGE, and a
        // denied answer toasts and enqueues no download.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        setting.onRequestPermissionsResult(0, shadow.getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHarness.idle(100);
        assertEquals("权限读取失败，请允许应用使用存储权限", AppHarness.latestToast());
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Storage allowed in the system settings: the next confirm downloads at once.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setting.findViewById(R.id.setting_block_3).performClick();
        confirm("确认");
        // With the permission already held, the same click and confirm enqueue one request at
        // once, without asking.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The id of the only record in the query cursor, used below to look up the request and to
        // signal its completion.
        Cursor records = downloads.query(new DownloadManager.Query());
        records.moveToFirst();
        long id = records.getLong(records.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(apkUrl, shadowOf(request).getUri().toString());
        // The update is saved to the same Downloads path the stale file was deleted from.
        assertEquals(Uri.fromFile(stale), shadowOf(request).getDestination());
        // A further click while the request is pending answers with a toast.
        setting.findViewById(R.id.setting_block_3).performClick();
        AppHarness.idle(100);
        assertEquals("正在下载中", AppHarness.latestToast());

        // The finished download is this app, signed as the installed one: the installer opens.
        Signature[] signed = {new Signature("3082010a0282010100c4")};
        // The installed package and the downloaded archive get the same signature array, so the
        // signatures match and the installer may open.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signed;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(stale.getPath(), archive(app.getPackageName(), signed));
        // Emptied so the install intent is the first start read after completion.
        drainStarted();
        // Set before complete() so the record reads as successful when the broadcast is handled.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(id);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets the content URI DownloadManager gives for that id, not a file URI,
        // typed as an APK.
        assertEquals("content", install.getData().getScheme());
        assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Another finished download of the same app, or the update signed by someone else: nothing opens.
        File other = new File(stale.getParentFile(), "app_3100.apk");
        // A second download enqueued by the test rather than by the screen: its archive has the
        // same package and signatures, yet its completion starts nothing.
        long otherId = downloads.enqueue(new DownloadManager.Request(Uri.parse(apkUrl))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, other.getName()));
        shadowOf(shadowOf(downloads).getRequest(otherId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(other.getPath(), archive(app.getPackageName(), signed));
        complete(otherId);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The first download's archive now reports a different signature, so repeating its
        // completion starts nothing either.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(stale.getPath(),
                archive(app.getPackageName(), new Signature[]{new Signature("3082010a0282010100d5")}));
        complete(id);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void securityOpensItsScreensAndShowsWhatBindingAndRealNameReturn() {
        AppHarness.server();
        AppHarness.start();
        SettingActivity setting = open(SettingActivity.class);
        drainStarted();
        setting.findViewById(R.id.setting_block_1).performClick();
        // Security is launched with the exact intent the settings screen started, so any extras it
        // carries are kept.
        SecurityActivity security = AppHarness.launch(SecurityActivity.class, AppHarness.nextStarted(setting));
        ShadowActivity shadow = shadowOf(security);
        TextView game = security.findViewById(R.id.security_block_3_value);
        TextView realName = security.findViewById(R.id.security_block_4_value);

        security.findViewById(R.id.security_block_3).performClick();
        ShadowActivity.IntentForResult bind = shadow.getNextStartedActivityForResult();
        assertEquals(BindGameActivity.class.getName(), bind.intent.getComponent().getClassName());
        // A cancelled result with no data leaves the game row at its prompt text.
        shadow.receiveResult(bind.intent, Activity.RESULT_CANCELED, null);
        assertEquals("去绑定", game.getText().toString());
        BindGameActivity bindGame = AppHarness.launch(BindGameActivity.class, bind.intent);
        bindGame.findViewById(R.id.bind_head_save).performClick();
        assertTrue(bindGame.isFinishing());
        // Passes BindGameActivity's own result code and data back to the security screen, as the
        // system does when a screen finishes.
        shadow.receiveResult(bind.intent, shadowOf(bindGame).getResultCode(), shadowOf(bindGame).getResultIntent());
        assertEquals("123222", game.getText().toString());

        security.findViewById(R.id.security_block_4).performClick();
        ShadowActivity.IntentForResult auth = shadow.getNextStartedActivityForResult();
        assertEquals(RealNameAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        RealNameAuthActivity realNameAuth = AppHarness.launch(RealNameAuthActivity.class, auth.intent);
        // The real-name row reads 未认证 until the auth screen's result comes back.
        assertEquals("未认证", realName.getText().toString());
        realNameAuth.findViewById(R.id.rna_head_save).performClick();
        assertTrue(realNameAuth.isFinishing());
        shadow.receiveResult(auth.intent, shadowOf(realNameAuth).getResultCode(), shadowOf(realNameAuth).getResultIntent());
        assertEquals("已认证", realName.getText().toString());
        // The real-name result leaves the game row's bound value unchanged.
        assertEquals("123222", game.getText().toString());

        // Rows 5 and 6 use plain starts, not starts for a result.
        security.findViewById(R.id.security_block_5).performClick();
        assertEquals(ResetPassActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        security.findViewById(R.id.security_block_6).performClick();
        assertEquals(CancelUserActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageAndNewsListTheServersNoticesOfTheirTypeAndOpenThem() {
        AppHarness.server();
        // Opened straight after server(), without start(); the list fills asynchronously, so
        // waitUntil polls until the first notice appears.
        MessageActivity messages = open(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list);
        AppHarness.waitUntil("the messages", () -> AppHarness.visibleText(list).contains("提现到账通知"));
        // Each row holds the title and the time on separate lines; the regex accepts any date but
        // requires 09:00:00.
        assertTrue(AppHarness.visibleText(list.getChildAt(0)).matches("提现到账通知\n\\d{4}-\\d\\d-\\d\\d 09:00:00\n"));
        // The gg button switches the same RecyclerView to announcements, replacing the earlier
        // rows.
        messages.findViewById(R.id.message_btn_gg).performClick();
        AppHarness.waitUntil("the announcements", () -> AppHarness.visibleText(list).contains("平台维护公告"));
        assertFalse(AppHarness.visibleText(list).contains("提现到账通知"));
        drainStarted();
        list.getChildAt(0).performClick();
        // A row opens MessageDialogActivity, which shows the notice body and finishes on its
        // button.
        MessageDialogActivity message = AppHarness.launch(MessageDialogActivity.class, AppHarness.nextStarted(messages));
        assertEquals("平台将于周日凌晨2点至4点进行维护，期间暂停提现。",
                ((TextView) message.findViewById(R.id.dialog_content)).getText().toString());
        message.findViewById(R.id.dialog_button).performClick();
        assertTrue(message.isFinishing());

        // selectedpos 1 opens the fourth tab, 活动, which lists type 2.
        NewsActivity news = AppHarness.launch(NewsActivity.class,
                new Intent(AppHarness.app(), NewsActivity.class).putExtra("selectedpos", 1));
        ViewPager pager = news.findViewById(R.id.news_vp);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("活动", pager.getAdapter().getPageTitle(3));
        // The page-3 fragment is fetched from the adapter to read its view; its list fills
        // asynchronously.
        View page = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        AppHarness.waitUntil("the news of type 2", () -> AppHarness.visibleText(page).contains("提现说明"));
        // Both type-2 titles appear, while 新人福利 does not.
        assertTrue(AppHarness.visibleText(page).contains("系统公告"));
        assertFalse(AppHarness.visibleText(page).contains("新人福利"));
        drainStarted();
        ((RecyclerView) page.findViewById(R.id.fragment_main_content_news_gg_list)).getChildAt(0).performClick();
        NewsInfoActivity info = AppHarness.launch(NewsInfoActivity.class, AppHarness.nextStarted(news));
        // Without a url extra the item shows as text, title then body, with the web view hidden.
        assertEquals("系统公告\n平台已上线新版本，欢迎体验。\n",
                AppHarness.visibleText(info.findViewById(R.id.news_info_text)));
        assertFalse(info.findViewById(R.id.news_info_web).isShown());

        String url = AppHarness.server().url() + "/share?game=1";
        // With a url extra the same screen loads that address in its WebView and hides the text
        // view.
        NewsInfoActivity web = AppHarness.launch(NewsInfoActivity.class,
                new Intent(AppHarness.app(), NewsInfoActivity.class).putExtra("url", url));
        assertTrue(web.findViewById(R.id.news_info_web).isShown());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.news_info_web)).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.news_info_text).isShown());
    }

    @Test
    public void dialog2ShowsItsQqPromptAndHandsTheNumberToQq() {
        // ident 2 is the QQ group prompt: value is the group number and value2 the text above it.
        Dialog2Activity family = dialog2("2", "567890", "加入家族，一起领福利");
        assertEquals("加入家族，一起领福利\nQQ:567890\n立即加入\n", AppHarness.visibleText(family.findViewById(R.id.dialog2_content).getRootView()));
        family.findViewById(R.id.dialog2_button).performClick();
        AppHarness.idle(100);
        // Without the package com.tencent.mobileqq installed, the button toasts and starts
        // nothing; the package is installed just below.
        assertEquals("没有安装QQ", AppHarness.latestToast());
        assertNull(shadowOf(family).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(AppHarness.app().getPackageManager()).installPackage(qq);
        family.findViewById(R.id.dialog2_button).performClick();
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=567890&card_type=group&source=qrcode",
                shadowOf(family).getNextStartedActivity().getDataString());
        // ident 3 is the contact prompt: the button reads 联系我们 and opens a wpa chat with value as
        // uin.
        Dialog2Activity contact = dialog2("3", "800123456", "问题反馈请联系客服");
        assertEquals("联系我们", ((TextView) contact.findViewById(R.id.dialog2_button)).getText().toString());
        contact.findViewById(R.id.dialog2_button).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800123456", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.dialog2_button_close).performClick();
        assertTrue(contact.isFinishing());

        // ident 4 shows value as plain text, with value2 null; its button only finishes the
        // screen.
        Dialog2Activity notice = dialog2("4", "今日福利已发放", null);
        assertEquals("今日福利已发放\n知道了\n", AppHarness.visibleText(notice.findViewById(R.id.dialog2_content).getRootView()));
        notice.findViewById(R.id.dialog2_button).performClick();
        assertTrue(notice.isFinishing());
        assertNull(shadowOf(notice).getNextStartedActivity());
    }

    @Test
    public void staticScreensOpenWithTheirContent() {
        CommodityInfoActivity commodity = open(CommodityInfoActivity.class);
        TextView oldPrice = commodity.findViewById(R.id.commodity_title_price_old);
        // 原价: is 3 characters and 3000000.00 is 10, so a strikethrough span ending at 13 runs to
        // the end of the text.
        assertEquals("原价:3000000.00", oldPrice.getText().toString());
        Spanned struck = (Spanned) oldPrice.getText();
        assertEquals(13, struck.getSpanEnd(struck.getSpans(0, 13, StrikethroughSpan.class)[0]));
        assertTrue(text(commodity).contains("商品详情\n"));
        assertTrue(text(commodity).contains("立即下单\n"));
        // The action bar's home item finishes the screen.
        shadowOf(commodity).clickMenuItem(android.R.id.home);
        assertTrue(commodity.isFinishing());

        // Each list screen shows its title followed by its empty-state line.
        assertTrue(text(open(MyQuestionActivity.class)).contains("我的问答\n暂无问答\n"));
        assertTrue(text(open(MyVideoActivity.class)).contains("我的视频\n暂无视频\n"));
        assertTrue(text(open(ShareRecordActivity.class)).contains("推广记录\n暂无推广记录\n"));
        SuggestActivity suggest = open(SuggestActivity.class);
        assertTrue(text(suggest).contains("反馈中心\n暂无反馈记录\n"));
        drainStarted();
        suggest.findViewById(R.id.suggest_fab).performClick();
        // The floating button starts PostSuggestActivity, which is launched here from that intent.
        PostSuggestActivity post = AppHarness.launch(PostSuggestActivity.class, AppHarness.nextStarted(suggest));
        assertTrue(text(post).contains("提交反馈\n提交\n"));
    }

    /**
     * Launches a screen with a bare explicit intent that has no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return AppHarness.launch(screen, new Intent(AppHarness.app(), screen));
    }

    /**
     * Puts the three extras Dialog2Activity reads; value2 may be null, as for ident 4.
     */
    private static Dialog2Activity dialog2(String ident, String value, String value2) {
        return AppHarness.launch(Dialog2Activity.class, new Intent(AppHarness.app(), Dialog2Activity.class)
                .putExtra("ident", ident).putExtra("value", value).putExtra("value2", value2));
    }

    /**
     * Visible text of the whole decor view, so a screen's title and body appear in one string.
     */
    private static String text(Activity screen) {
        return AppHarness.visibleText(screen.getWindow().getDecorView());
    }

    /**
     * Finds the button by its label among the latest dialog's views; the click result is ignored,
     * so a missing label shows up only in later assertions.
     */
    private static void confirm(String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(root, button);
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the label exactly. A
     * match whose performClick returns false, as when it has no click listener, does not end the
     * search, which goes on to later views.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pulls intents off the application's started-activity queue until it returns null; the loop
     * has no body because each getNextStartedActivity() call removes one intent.
     */
    private static void drainStarted() {
        while (shadowOf(AppHarness.app()).getNextStartedActivity() != null) {
            // earlier screens' starts
        }
    }

    /**
     * Sends the completion broadcast with the id in EXTRA_DOWNLOAD_ID, then idles so receivers run
     * before the caller asserts.
     */
    private static void complete(long id) {
        AppHarness.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppHarness.idle(100);
    }

    /**
     * PackageInfo handed to setPackageArchiveInfo, so the package manager reports this name and
     * these signatures for an APK path.
     */
    private static PackageInfo archive(String packageName, Signature[] signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = signatures;
        return info;
    }

    /**
     * DownloadManager records as Robolectric keeps them, whose local file name is the file the
     * request was saved to (Robolectric's own cursor has no value for that column).
     */
    @Implements(DownloadManager.class)
    public static class DownloadRecords extends ShadowDownloadManager {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Wraps Robolectric's cursor and answers COLUMN_LOCAL_FILENAME from COLUMN_LOCAL_URI:
            // a file URI of a Downloads file gives back its plain path, the same string as
            // stale.getPath(). Other columns pass through unchanged.
            return new CursorWrapper(super.query(query)) {
                @Override
                public String getString(int column) {
                    return column == getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)
                            ? Uri.parse(super.getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()
                            : super.getString(column);
                }
            };
        }
    }

    /**
     * Creates missing folders, then writes the given number of zero bytes, replacing any file
     * already there.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
