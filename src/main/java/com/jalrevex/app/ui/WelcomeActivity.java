/*
 * Runs the launch screen and decides where the app goes next. On a first launch it shows a
 * first-run dialog screen, exits if that is cancelled, and registers a visitor; on later launches
 * it restores the saved login and reports the device. Either path requests the site config, whose
 * answer in OnSuccess sets the splash-ad and main-ad timing flags and either opens the update
 * screen or posts message 0 to start the ad SDK. A main-looper handler takes numbered messages
 * from the timers, the skip label and the callbacks. The main screen opens directly or once the
 * shared bus reports a successful DJX start, sometimes after a splash ad.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.bean.BaseBean;
import com.jalrevex.app.bean.LoginBean;
import com.jalrevex.app.bean.SiteConfigBean;
import com.jalrevex.app.databinding.ActivityWelcomeBinding;
import com.jalrevex.app.entity.SiteConfig_AdConfig;
import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.entity.WatchVideoTime;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.contract.SiteConfigContract;
import com.jalrevex.app.mvp.presenter.LoginPresenter;
import com.jalrevex.app.mvp.presenter.SiteConfigPresenter;
import com.jalrevex.app.utils.DJXHolder;
import com.jalrevex.app.utils.DPHolder;
import com.jalrevex.app.utils.NovHolder;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;
import com.jalrevex.app.utils.UtilDevice;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity implements SiteConfigContract.View {

    private ActivityWelcomeBinding binding;
    private final int timersCount = 3;

    /**
     * Seconds counter shared by the countdown timer and the SDK start callback. It starts at 15
     * and drops by one each tick, so a value above 10 means at most four ticks have passed.
     */
    private int longTimeCount = 15;

    /**
     * Holds only the latest countdown. onCreate and onActivityResult each create one, and
     * onDestroy and the forced-update path cancel it.
     */
    private Timer longLoadTimer;
    FrameLayout mSplashContainer;
    LoginContract.Presenter loginPresenter;
    /**
     * Bound to the main looper, so the timer and network threads route screen changes through it
     * by message number.
     */
    private Handler handler;
    private final String TAG = "WelcomeActivity";


    private Timer timer;

    /**
     * Splash ad code kept in a field because the close callback reports it after the load has
     * finished.
     */
    String AdCodeId = "";

    /**
     * Set in OnSuccess from the stored splash-ad timestamp and read later by LoadSplashAd on its
     * worker thread. It stays false unless enough time has passed since the last splash ad.
     */
    private boolean isPlayAd = false;

    /**
     * Both this presenter and the login presenter get this activity as their view, so OnSuccess
     * and OnFail receive results from either one.
     */
    SiteConfigContract.Presenter presenter = new SiteConfigPresenter<>(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSplashContainer = findViewById(R.id.fl_content_welcome);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loginPresenter = new LoginPresenter<>(this);

        Util.isDeveloperModeEnabled(getContentResolver());
        Util.isAccessibilityEnabled(this);


        // True until the flag "1" is stored after the first-run dialog returns OK. The handler
        // below captures this value, so within this activity instance it keeps its start value
        // even after that dialog.
        boolean isFirstRun = !SpUtils.getString(this, "isFirstRun").equals("1");


        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                // Every message, command or not, rewrites the skip label with its own what value,
                // so message 3 shows 3 and message 0 shows 0.
                binding.lblSkip.setText(msg.what + " s | 跳过");

                if (msg.what == 0) {

                    // Message 0 comes only from OnSuccess, after the site config arrives and no
                    // forced update is needed, so the ad SDK starts only after that config.
                    TTAdConfig config = new TTAdConfig.Builder()
                            .appId("YOUR_APP_ID")
                            .useMediation(true)
                            .appName("巴游米咖")
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .supportMultiProcess(true)
                            .build();

                    TTAdSdk.init(App.getAppContext(), config);

                    TTAdSdk.start(new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            Log.d(TAG, "success: TTAdSdk.init success");
                            // A first run, or a start after the count has fallen to 10 or less,
                            // skips the splash ad and waits for the DJX start event. For example,
                            // success at count 12 loads the ad, while success at count 9 only
                            // listens.
                            if (isFirstRun) {
                                Bus.getInstance().addListener(listener);
                            } else {
                                if (longTimeCount > 10) {
                                    LoadSplashAd();
                                } else {
                                    Bus.getInstance().addListener(listener);
                                }
                            }
                            DJXHolder.INSTANCE.init();
                            DPHolder.INSTANCE.init();
                            NovHolder.INSTANCE.init();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.d(TAG, "success: AdStart,fail," + msg + code);
                            // Only a first run jumps to the main screen on failure. A later run is
                            // left to its countdown, which sends 2 at zero.
                            if (isFirstRun) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    });

                }
                if (msg.what == 1) {
                    // Message 1 comes from a countdown at count 10, about six seconds in, and
                    // reveals the slow-load notice.
                    binding.longLoadTime.setVisibility(View.VISIBLE);
                }
                if (msg.what == 2) {
                    // Message 2 is the common exit to the main screen. It is sent by the skip
                    // label, the returning-launch countdown at zero and a failed SDK start on a
                    // first run.
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
                if (msg.what == 3) {
                    // Message 3 opens the update screen without finishing, so this screen stays
                    // beneath it.
                    startActivity(new Intent(WelcomeActivity.this, DownTipActivity.class));
                }
            }
        };

        App application = (App) getApplication();


        if (isFirstRun) {
            // Request code 1 ties the dialog's answer to onActivityResult. No config or timer is
            // started on this path until the dialog returns.
            Intent intent = new Intent(this, DialogFirstActivity.class);
            startActivityForResult(intent, 1);

        } else {

            // When the application object lacks the login or user, this restores them from the
            // JSON saved by the LoginBean branch of OnSuccess. Both strings must be non-empty, or
            // nothing is restored.
            if (application.getLoginInfo() == null || application.getUserInfo() == null) {

                String loginData = SpUtils.getString(this, "loginData");
                String userData = SpUtils.getString(this, "userData");
                if (loginData != null && !loginData.isEmpty() && userData != null && !userData.isEmpty()) {
                    Token token = Token.fromJson(loginData);
                    UserInfo userInfo = UserInfo.fromJson(userData);
                    application.setLoginInfo(token);
                    application.setUserInfo(userInfo);
                }

            }


            // Left empty on this path; the channel is only read from HumeSDK once a login result
            // arrives.
            String channel = "";

            Log.d(TAG, "onCreate: getChannel:" + channel);

            presenter.getConfig();

            // Reports the device with type 2 for a returning launch. The first-run path sends 3,
            // and a login result sends 1 with the channel.
            presenter.deviceInfo(UtilDevice.getAndroidID(this), "unknown", "unknown", UtilDevice.getDeviceId(), "Android", UtilDevice.getDeviceSDKStr(), getPackageName(), Util.getAppVersion(this), 2, "");


            // Ticks once a second after a one-second delay. Starting at 15, the tick at about six
            // seconds sees 10 and sends 1, and the tick at about sixteen seconds sees 0, sends 2
            // and cancels. The count still drops to -1 after that last tick.
            longLoadTimer = new Timer();
            longLoadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (longTimeCount == 10) {
                        handler.sendEmptyMessage(1);
                    } else if (longTimeCount == 0) {
                        handler.sendEmptyMessage(2);
                        longLoadTimer.cancel();
                    }
                    longTimeCount--;

                }
            }, 1000, 1000);

            // Only returning launches get a skip handler; the first-run path never sets one.
            binding.lblSkip.setOnClickListener(this::lblSkipClick);
        }
    }

    private void lblSkipClick(View v) {
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                // Marks the first run as done, both in the static flag and in preferences, so the
                // next launch takes the returning path.
                App.isFirstRun = true;
                SpUtils.putString(this, "isFirstRun", "1");

                presenter.getConfig();
                String andId = UtilDevice.getAndroidID(this);
                // The visitor name is the MD5 of the Android ID plus the current milliseconds, so
                // repeated first runs on one device give different names.
                String tempUserName = Util.MD5(andId + System.currentTimeMillis());

                Log.d(TAG, "onActivityResult: tempUserName:" + tempUserName);
                SpUtils.putString(this, "visitor", tempUserName);

                // Its LoginBean result returns through OnSuccess, which saves the login for later
                // launches.
                loginPresenter.VisitorRegister(tempUserName);

                presenter.deviceInfo(andId, "unknown", "unknown", UtilDevice.getDeviceId(), "Android", UtilDevice.getDeviceSDKStr(), getPackageName(), Util.getAppVersion(this), 3, "");


                // This countdown shows the slow-load notice at count 10 but only cancels itself at
                // 0, without sending 2. A first run therefore leaves this screen through the DJX
                // start event or the SDK failure path.
                longLoadTimer = new Timer();
                longLoadTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (longTimeCount == 10) {
                            handler.sendEmptyMessage(1);
                        } else if (longTimeCount == 0) {
                            longLoadTimer.cancel();
                        }
                        longTimeCount--;

                    }
                }, 1000, 1000);

            }
            if (resultCode == RESULT_CANCELED) {
                // Cancelling the first-run dialog ends the whole process.
                System.exit(0);
            }
        }
    }


    /**
     * Opens the main screen only for a successful DJXStartEvent; other events and failed starts
     * leave this screen as it is. As a field, it exists before onCreate runs.
     */
    final IBusListener listener = event -> {
        if (event instanceof DJXStartEvent) {
            DJXStartEvent mEvent = (DJXStartEvent) event;
            if (mEvent.isSuccess) {
                Intent mainIntent = new Intent();
                mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the latest countdown so it posts nothing to the handler after destroy, and stops
        // listening for the DJX start, so a finished screen opens no second main screen.
        if (longLoadTimer != null) {
            longLoadTimer.cancel();
        }
        Bus.getInstance().removeListener(listener);
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void OnSuccess(Object o) {

        if (o instanceof SiteConfigBean) {
            SiteConfigBean bean = (SiteConfigBean) o;
            App application = (App) getApplication();
            application.setSiteConfig(bean.getConfig());
            application.setUserStatusInfo(bean.getUserStatusInfo());

            App.upAwardCount = bean.getUserStatusInfo().getUpAwardCount();
            App.watchAdCount = bean.getUserStatusInfo().getWatchAdCount();
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);


            WatchVideoTime timeCount = (WatchVideoTime) SpUtils.getObject(App.getAppContext(), "watchTime");

            // The date key is not zero-padded, so month 3 day 5 ends in -3-5. It is only compared
            // for equality with the stored date.
            String date = year + "-" + month + "-" + day;

            long tsLong = System.currentTimeMillis();


            // A stored record whose date differs from today gets its remaining seconds refilled to
            // continueMinutes times 60; for example, 30 minutes gives 1800.
            if (timeCount != null) {
                if (!timeCount.getDate().equals(date)) {
                    timeCount.setSecondTime(bean.getConfig().getContinueMinutes() * 60);
                    timeCount.setDate(date);
                    SpUtils.putObject(this, "watchTime", timeCount);
                }

                // Compares the seconds since the last splash ad with the configured gap. With a
                // gap of 300, an ad shown 400 s ago makes isPlayAd true and restarts the clock,
                // while 200 s leaves it false and keeps the stamp.
                long times = (tsLong - timeCount.getSplashAdTime()) / (1000);
                isPlayAd = times > bean.getConfig().getSplashAdTime();
                if (isPlayAd) {
                    timeCount.setSplashAdTime(tsLong);
                    SpUtils.putObject(this, "watchTime", timeCount);
                }

                long times2 = (tsLong - timeCount.getFirstAdTime()) / (1000);
                // The same rule sets the static main-ad flag from the first-ad stamp and its gap.
                App.isLoadMainAd = times2 > bean.getConfig().getFirstAdTime();
                if (App.isLoadMainAd) {
                    timeCount.setFirstAdTime(tsLong);
                    SpUtils.putObject(this, "watchTime", timeCount);
                }


            } else {
                // With no stored record, both stamps start now. The first config on a device
                // therefore never plays a splash ad, and App.isLoadMainAd is not set on this
                // branch.
                WatchVideoTime tMark = new WatchVideoTime();
                tMark.setSecondTime(bean.getConfig().getContinueMinutes() * 60);
                tMark.setDate(date);
                tMark.setFirstAdTime(tsLong);
                tMark.setSplashAdTime(tsLong);
                SpUtils.putObject(this, "watchTime", tMark);
            }


            // A newer server app code with the must-update flag stops the countdown and opens the
            // update screen instead of sending message 0, so the ad SDK never starts on that path.
            // A newer optional version falls through.
            if (application.getSiteConfig().getAppVersionInfo().getAppCode() > Util.getAppVersion(this)) {
                if (application.getSiteConfig().getAppVersionInfo().isAppMust()) {

                    if (longLoadTimer != null) {
                        longLoadTimer.cancel();
                    }
                    handler.sendEmptyMessage(3);
                    return;
                }
            }

            handler.sendEmptyMessage(0);

        }

        if (o instanceof LoginBean) {
            App application = (App) getApplication();
            LoginBean loginBean = (LoginBean) o;
            application.setLoginInfo(loginBean.getUser().getToken());

            UserInfo userInfo = loginBean.getUser();
            userInfo.setConfig(loginBean.getConfig());

            application.setUserInfo(userInfo);

            App.onLineId = loginBean.getOnLineId();

            // A missing channel and the literal string "null" both become empty before the device
            // report.
            String channel = HumeSDK.getChannel(this);
            if (channel == null) channel = "";
            if ("null".equals(channel)) channel = "";
            Log.d(TAG, "onCreate: getChannel:" + channel);

            presenter.deviceInfo(UtilDevice.getAndroidID(this), "unknown", "unknown", UtilDevice.getDeviceId(), "Android", UtilDevice.getDeviceSDKStr(), getPackageName(), Util.getAppVersion(this), 1,channel);

            try {
                // onCreate restores these two strings on a later launch. Any exception while
                // saving them is caught, and the launch goes on.
                SpUtils.putString(this, "loginData", application.getUserInfo().getToken().toJson());
                SpUtils.putString(this, "userData", application.getUserInfo().toJson());
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void ShowLoading(String Message) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public void OnFail(Object o) {
        // Only String failures are shown, as an error toast; other failure objects are ignored.
        if (o instanceof String) {
            ToastUtil.ErrorToast(o.toString());
        }
    }

    @Override
    public void OnError(Throwable throwable) {

    }


    /**
     * Called from the SDK start callback on a returning launch. Without a login and user it only
     * waits for the DJX start event. Otherwise a worker thread asks the server whether ads may
     * play for this app version, then tries a splash ad.
     */
    public final void LoadSplashAd() {

        App this_app = (App) getApplication();
        if (this_app.getLoginInfo() == null || this_app.getUserInfo() == null) {
            Bus.getInstance().addListener(listener);
            return;
        }


        // The request runs off the main thread. Inside this lambda, this still refers to the
        // activity, which the screen-size and ad-native calls below use.
        new Thread(() -> {
            String url = "/v/QueryPlayAdStatus?code=" + Util.getAppVersion(WelcomeActivity.this);
            String strings = OkHttpUtil.get(url);
            if (!strings.isEmpty()) {

                BaseBean adStatusBean = new Gson().fromJson(strings, new TypeToken<BaseBean>() {
                }.getType());

                if (adStatusBean.getCode() == 1) {
                    List<SiteConfig_AdConfig> adCodeList = this_app.getSiteConfig().getAdCodeList();

                    SiteConfig_AdConfig adConfig = null;


                    // Takes the first ad config of type 0. If none is found, or isPlayAd is false,
                    // the code after this block moves on without an ad.
                    for (SiteConfig_AdConfig conf : adCodeList) {
                        if (conf.getType() == 0) {
                            adConfig = conf;
                            break;
                        }
                    }


                    if (adConfig != null) {
                        if (isPlayAd) {

                            AdCodeId = adConfig.getCode();

                            AdSlot adSlot = new AdSlot.Builder()
                                    .setCodeId(adConfig.getCode()) //广告位id
                                    .setOrientation(1)
                                    .setImageAcceptedSize(Util.getScreenWidthInPx(this), Util.getScreenHeightInPx(this))
                                    .setAdLoadType(TTAdLoadType.LOAD)
                                    .build();
                            // The 5000 passed after the listener is the load time limit in
                            // milliseconds.
                            TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                                @Override
                                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

                                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                                        @Override
                                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {


                                        }

                                        @Override
                                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {


                                        }

                                        @Override
                                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                            try {
                                                MediationBaseManager baseManager = csjSplashAd.getMediationManager();
                                                if (baseManager != null) {
                                                    MediationAdEcpmInfo ecpmInfo = baseManager.getShowEcpm();
                                                    if (ecpmInfo != null) {
                                                        Log.d("EcpmInfo", "EcpmInfo: " +
                                                                "\nSdkName: " + ecpmInfo.getSdkName() +
                                                                ",\nCustomSdkName: " + ecpmInfo.getCustomSdkName() +
                                                                ",\nSlotId: " + ecpmInfo.getSlotId() +
                                                                ",\nEcpm: " + ecpmInfo.getEcpm() +
                                                                ",\nReqBiddingType: " + ecpmInfo.getReqBiddingType() +
                                                                ",\nErrorMsg: " + ecpmInfo.getErrorMsg() +
                                                                ",\nRequestId: " + ecpmInfo.getRequestId() +
                                                                ",\nRitType: " + ecpmInfo.getRitType() +
                                                                ",\nAbTestId: " + ecpmInfo.getAbTestId() +
                                                                ",\nScenarioId: " + ecpmInfo.getScenarioId() +
                                                                ",\nSegmentId: " + ecpmInfo.getSegmentId() +
                                                                ",\nChannel: " + ecpmInfo.getChannel() +
                                                                ",\nSubChannel: " + ecpmInfo.getSubChannel() +
                                                                ",\ncustomData: " + ecpmInfo.getCustomData());


                                                        // Reports the shown ad's request id, eCPM and slot
                                                        // together with the stored code and type 1. A
                                                        // failure here is logged and does not block the move
                                                        // to the main screen.
                                                        presenter.sendAdInfo(ecpmInfo.getRequestId(), ecpmInfo.getEcpm(), ecpmInfo.getSlotId(), AdCodeId, 1);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Log.e(TAG, "onSplashAdClose: ", e);
                                            }


                                            // Registering the listener covers a DJX start that has
                                            // not happened yet. The direct isStartSuccess check
                                            // covers a start that already fired before
                                            // registration, whose event this listener would miss.
                                            Bus.getInstance().addListener(listener);
                                            if (DJXSdk.isStartSuccess()) {
                                                Intent mainIntent = new Intent();
                                                mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                                                startActivity(mainIntent);
                                                finish();
                                            }

                                        }
                                    });


                                    // The rendered ad view replaces whatever the splash container
                                    // held.
                                    View view = csjSplashAd.getSplashView();
                                    mSplashContainer.removeAllViews();
                                    mSplashContainer.addView(view);
                                }

                                @Override
                                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                                    // A render failure is handled the same way as a load failure.
                                    onSplashLoadFail(csjAdError);
                                }

                                @Override
                                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                                }

                                @Override
                                public void onSplashLoadFail(CSJAdError csjAdError) {

                                    Bus.getInstance().addListener(listener);
                                    if (DJXSdk.isStartSuccess()) {
                                        Intent mainIntent = new Intent();
                                        mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    }
                                }
                            }, 5000);
                            return;

                        }

                    }

                    // Reached when no type 0 config exists or isPlayAd is false. It waits for the
                    // DJX start, or goes straight on if that start has already succeeded.
                    Bus.getInstance().addListener(listener);
                    if (DJXSdk.isStartSuccess()) {
                        Intent mainIntent = new Intent();
                        mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }

                    return;

                }

            }
            // An empty reply or a code other than 1 ends here, only waiting for the DJX start
            // event.
            Bus.getInstance().addListener(listener);
        }).start();


    }


}
