/*
 * Shows the startup screen, decides whether a splash ad may play, and then opens MainActivity. On
 * the first run it starts DialogFirstActivity and waits for its result. On later runs it asks the
 * presenter for the site config at once and starts a one-second countdown timer. When the config
 * arrives in OnSuccess, the watch-time record in preferences is updated and handler message 0
 * initializes the ad SDK. The SDK's callback then either loads a splash ad or waits on the event
 * bus for a DJXStartEvent, and each route ends by starting MainActivity and finishing.
 */
package com.brirotix.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.bean.SiteConfigBean;
import com.brirotix.app.databinding.ActivityWelcomeBinding;
import com.brirotix.app.entity.SiteConfig_AdConfig;
import com.brirotix.app.entity.WatchVideoTime;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.DJXStartEvent;
import com.brirotix.app.event.IBusListener;
import com.brirotix.app.mvp.contract.SiteConfigContract;
import com.brirotix.app.mvp.presenter.SiteConfigPresenter;
import com.brirotix.app.utils.DJXHolder;
import com.brirotix.app.utils.DPHolder;
import com.brirotix.app.utils.SpUtils;
import com.brirotix.app.utils.Util;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class WelcomeActivity extends AppCompatActivity implements SiteConfigContract.View {

    /**
     * Created in the constructor with this activity as its view, so OnSuccess and the other view
     * callbacks below receive the config request's results.
     */
    SiteConfigContract.Presenter presenter;

    /**
     * Built in onCreate on the main looper, so the countdown timers and the ad SDK callbacks post
     * to it instead of touching views from their own threads.
     */
    private Handler handler;

    private Timer longLoadTimer;
    private Timer timer;
    private int timersCount = 3;

    /**
     * Seconds left on the long-load countdown, decremented once per timer tick. The ad SDK init
     * callback also reads it: a value above 10 means fewer than five ticks have run, so a splash
     * ad may still be loaded.
     */
    private int longTimeCount = 15;

    private ActivityWelcomeBinding binding;

    private final String TAG = "WelcomeActivity";

    /**
     * 开屏广告加载超时时间（毫秒）
     */
    private static final int AD_TIME_OUT = 5000;

    /**
     * Container that receives the rendered splash ad view; it is looked up in onCreate.
     */
    private FrameLayout mSplashContainer;

    /**
     * Set in OnSuccess when enough seconds have passed since the last splash ad, and LoadSplashAd
     * requests an ad only while it is true. It stays false on the very first use, because that
     * branch never assigns it.
     */
    private boolean isPlayAd = false;

    public WelcomeActivity() {
        presenter = new SiteConfigPresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mSplashContainer = findViewById(R.id.fl_content_welcome);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A launch counts as a first run whenever the stored isFirstRun value is not "1";
        // onActivityResult stores "1" once the first-run dialog returns RESULT_OK.
        boolean isFirstRun = !SpUtils.getString(WelcomeActivity.this, "isFirstRun").equals("1");

        // Runs on the main looper so the Timer thread can drive the UI through messages. Message 0
        // starts the ad SDK, message 1 shows the long-load view and message 2 opens MainActivity.
        // Every message also writes its number into the skip label.
        handler = new Handler(getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);


                binding.lblSkip.setText(msg.what + " s | " + "跳过");
                if (msg.what == 0) {
                    String appId = "YOUR_APP_ID";
                    //设置App信息，必填
                    TTAdConfig config = new TTAdConfig.Builder()
                            .appId(appId)
                            .useMediation(true)
                            .useTextureView(true)
                            .appName("DemoApp")
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .supportMultiProcess(true)
                            .build();

                    //异步初始化穿山甲
                    TTAdSdk.init(App.getAppContext(), config, new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            // On the first run no splash ad is tried, and the activity only waits
                            // on the bus for a successful DJX start. Later runs load a splash ad
                            // while longTimeCount is still above 10; once the countdown has passed
                            // that point, they wait for the start event too.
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
                        }

                        @Override
                        public void fail(int i, String s) {
                            Log.d(TAG, "fail," + s + i);
                            // Only the first-run path navigates here, because its countdown timer
                            // stops without sending message 2; later runs reach MainActivity
                            // through their own timer.
                            if (isFirstRun) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    });
                }
                // 加载时间长  需显示跳过
                if (msg.what == 1) {
                    binding.longLoadTime.setVisibility(View.VISIBLE);
                }
                if (msg.what == 2) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        };


        binding.welcomeAppText.setText(getString(R.string.app_name) + ",免费看短剧");


        // The first-run dialog is started for result with request code 1, which onActivityResult
        // matches. The config request and the countdown start only after the dialog returns.
        if (isFirstRun) {
            Intent intent = new Intent(this, DialogFirstActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // 获取相关配置
            presenter.getConfig();

            longLoadTimer = new Timer();
            // Ticks every second after a one-second delay. With longTimeCount starting at 15, the
            // check sees 10 on the sixth tick (about 6 s) and posts message 1. It sees 0 on the
            // sixteenth tick (about 16 s), posts message 2 and cancels, so MainActivity opens even
            // if no ad or start event arrives.
            longLoadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 加载一个时间长 - 显示 关闭按钮
                    if (longTimeCount == 10) {
                        handler.sendEmptyMessage(1);
                    } else if (longTimeCount == 0) {
                        handler.sendEmptyMessage(2);
                        longLoadTimer.cancel();
                    }
                    longTimeCount--;
                }
            }, 1000L, 1000L);


            // The skip label is clickable only on this non-first-run path, and a click posts the
            // same message 2 as the timeout.
            binding.lblSkip.setOnClickListener(this::lblSkipClick);
        }


    }

    private void lblSkipClick(View view) {
        handler.sendEmptyMessage(2);
    }


    /**
     * 获取第一次弹窗的状态
     *
     * @param requestCode 请求类型
     * @param resultCode  请求返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the first-run dialog started in onCreate.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                SpUtils.putString(WelcomeActivity.this, "isFirstRun", "1");
                presenter.getConfig();
                // This countdown matches the one in onCreate, but at zero it only cancels itself
                // and sends no message 2. On this path, leaving the screen depends on the SDK
                // callbacks, the init fail handler or the bus listener.
                longLoadTimer = new Timer();
                longLoadTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 加载一个时间长 - 显示 关闭按钮
                        if (longTimeCount == 10) {
                            handler.sendEmptyMessage(1);
                        } else if (longTimeCount == 0) {
                            longLoadTimer.cancel();
                        }
                        longTimeCount--;
                    }
                }, 1000L, 1000L);
            }
            // Result code 0 is RESULT_CANCELED, so declining the dialog ends the whole process.
            if (resultCode == 0) {
                System.exit(0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The timer stays null when neither countdown was started. Cancelling it here stops ticks
        // from posting messages to the handler after the activity is destroyed.
        if (longLoadTimer != null) {
            longLoadTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * 获取配置信息
     *
     * @param data
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void OnSuccess(Object data) {
        // Only a SiteConfigBean is handled. The config is stored on the App first, because
        // LoadSplashAd later reads its ad code list from there.
        if (data instanceof SiteConfigBean) {
            SiteConfigBean bean = (SiteConfigBean) data;
            ((App) getApplication()).setSiteConfig(bean.getConfig());

            // 和播放器时长 用户观看时长相关的东西
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            // 获取今天的日期
            WatchVideoTime watchVideoTime = (WatchVideoTime) SpUtils.getObject(App.getAppContext(), "watchTime");
            // Builds today's key as year-month-day without zero padding; Calendar.MONTH is
            // zero-based, hence the +1 above.
            String date = "%s-%s-%s";
            date = String.format(date, year, month, day);
            long nowTime = System.currentTimeMillis();

            // An existing record is first rolled over to the new day, with the daily allowance
            // reset to continueMinutes times 60 (30 minutes gives 1800 seconds). It is then
            // checked against the two ad intervals, and each interval that has passed stamps
            // nowTime so the next check measures from this launch.
            if (watchVideoTime != null) {
                // 如果时间不一样
                if (!watchVideoTime.getDate().equals(date)) {
                    // 重置相关时间
                    watchVideoTime.setSecondTime(bean.getConfig().getContinueMinutes() * 60);
                    watchVideoTime.setDate(date);
                    SpUtils.putObject(WelcomeActivity.this, "watchTime", watchVideoTime);
                }

                // 判断是否能进行开屏广告显示
                isPlayAd = ((nowTime - watchVideoTime.getSplashAdTime()) / 1000 > bean.getConfig().getSplashAdTime());
                // Elapsed milliseconds are cut down to whole seconds before the comparison. For
                // example, 125400 ms becomes 125 s, which plays an ad when the configured splash
                // interval is 120 but not when it is 125.
                if (isPlayAd) {
                    watchVideoTime.setSplashAdTime(nowTime);
                    SpUtils.putObject(WelcomeActivity.this, "watchTime", watchVideoTime);
                }

                // The same interval test, using the separate first-ad timestamp and its own
                // configured interval, decides whether MainFragment loads its full-screen ad.
                // App.isLoadMainAd is a shared static flag that MainFragment clears after showing
                // the ad.
                App.isLoadMainAd = (nowTime - watchVideoTime.getFirstAdTime()) / 1000 > bean.getConfig().getFirstAdTime();
                if (App.isLoadMainAd) {
                    watchVideoTime.setFirstAdTime(nowTime);
                    SpUtils.putObject(WelcomeActivity.this, "watchTime", watchVideoTime);
                }
            } else {
                // 第一次使用
                watchVideoTime = new WatchVideoTime();
                // 重置相关时间
                watchVideoTime.setSecondTime(bean.getConfig().getContinueMinutes() * 60);
                watchVideoTime.setDate(date);
                // Stamping both ad times with nowTime means neither interval has passed yet, so no
                // splash ad plays on first use and App.isLoadMainAd is left unchanged.
                watchVideoTime.setFirstAdTime(nowTime);
                watchVideoTime.setSplashAdTime(nowTime);
                SpUtils.putObject(WelcomeActivity.this, "watchTime", watchVideoTime);
            }
            // Message 0 starts the ad SDK only after the config is stored, because its success
            // path may call LoadSplashAd.
            handler.sendEmptyMessage(0);

        }
    }


    @Override
    public void OnFail(Object data) {

    }

    @Override
    public void OnError(Throwable throwable) {

    }

    @Override
    public void ShowLoading(String msg) {

    }

    @Override
    public void HideLoading() {

    }

    /**
     * 创建开屏广告
     */
    public final void LoadSplashAd() {
        // The first ad config of type 0 is taken as the splash slot. If there is none, or isPlayAd
        // is false, control falls through to the no-ad path at the end.
        List<SiteConfig_AdConfig> configs = ((App) getApplication()).getSiteConfig().getAdCodeList();
        SiteConfig_AdConfig config = null;
        for (SiteConfig_AdConfig adConfig : configs) {
            if (adConfig.getType() == 0) {
                config = adConfig;
                break;
            }
        }
        if (config != null && isPlayAd) {
            // The accepted image size is the full screen in pixels, taken from Util.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.getCode())
                    .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .setImageAcceptedSize(Util.getScreenWidthInPx(this), Util.getScreenHeightInPx(this))
                    .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

            // The last argument is AD_TIME_OUT, so the request waits at most 5000 ms for the ad.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                /**
                 * 开屏广告加载失败 --- 进入程序
                 */
                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    Log.d(TAG, "splash load fail, errCode: " + error.getCode() + ", errMsg: "+error.getMsg());
                    // The bus listener is registered before the DJX start state is checked. If the
                    // SDK has already started, MainActivity opens at once; otherwise the listener
                    // opens it when a successful DJXStartEvent arrives.
                    Bus.getInstance().addListener(listener);
                    if (DJXSdk.isStartSuccess()) {
                        Intent mainIntent = new Intent();
                        mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                }

                /**
                 * 开屏广告渲染失败
                 */
                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                    Log.d(TAG, "splash render fail, errCode: " + error.getCode() + ", errMsg: "+error.getMsg());
                    // A render failure is handled exactly like a load failure.
                    onSplashLoadFail(error);
                }

                /**
                 * 开屏广告渲染成功
                 */
                @Override
                public void onSplashRenderSuccess(CSJSplashAd ad) {
                    Log.d(TAG, "onSplashRenderSuccess: ");
                    //获取SplashView
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            Log.d(TAG, "onSplashAdClose: ");
                            // Closing the ad leaves through the same start-state check as a
                            // failure.
                            Bus.getInstance().addListener(listener);
                            if (DJXSdk.isStartSuccess()) {
                                Intent mainIntent = new Intent();
                                mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                                startActivity(mainIntent);
                                finish();
                            }
                        }
                    });
                    View view = ad.getSplashView();
                    // Earlier child views are cleared so that only the splash view fills the
                    // container.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                }

                /**
                 * 开屏广告加载成功
                 */
                @Override
                public void onSplashLoadSuccess() {
                    Log.d(TAG, "onSplashLoadSuccess: ");

                }
            }, AD_TIME_OUT);


            // Returns so the fallback below does not open MainActivity while the ad request is
            // pending.
            return;
        }
        // No-ad path, using the same wait-or-go logic as the failure callbacks.
        Bus.getInstance().addListener(listener);
        if (DJXSdk.isStartSuccess()) {
            Intent mainIntent = new Intent();
            mainIntent.setClass(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * Opens MainActivity when the bus reports a successful DJX start. Unsuccessful events are
     * ignored, leaving the countdown or the skip label to move on.
     */
    private final IBusListener listener = event -> {
        if (event instanceof DJXStartEvent) {
            DJXStartEvent event1 = (DJXStartEvent) event;
            if (event1.isSuccess) {
                Intent mainIntent = new Intent();
                mainIntent.setClass(WelcomeActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }
    };
}
