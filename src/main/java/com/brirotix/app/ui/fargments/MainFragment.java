/*
 * Builds the home tab, which embeds the drama home widget from DJXHolder in fl_content once the
 * DJX SDK has started, and may load and show one full-screen video ad on entry. initView starts
 * the ad request when App.isLoadMainAd is set, wires the banner to SearchActivity, and registers a
 * bus listener that calls init on a successful DJXStartEvent. The ad goes from
 * loadInterstitialFullAd through the load listener, which shows it once cached, and
 * showInterstitialFullAd then clears the shared flag.
 */
package com.brirotix.app.ui.fargments;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseFragment;
import com.brirotix.app.databinding.FragmentMainBinding;
import com.brirotix.app.entity.SiteConfig_AdConfig;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.DJXStartEvent;
import com.brirotix.app.event.IBusListener;
import com.brirotix.app.ui.SearchActivity;
import com.brirotix.app.utils.DJXHolder;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.List;

public class MainFragment extends BaseFragment<FragmentMainBinding> {


    private static final String TAG = "MainFragment";
    private FragmentManager fragmentManager;

    Fragment info;
    private IDJXWidget dpWidget;


    /**
     * Holds the most recently loaded ad. The load callbacks set it, and onDestroy releases it
     * through its mediation manager.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;


    @Override
    protected FragmentMainBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainBinding.inflate(inflater, container, false);
    }


    @Override
    protected void initView() {

        // WelcomeActivity sets App.isLoadMainAd when the configured interval since the last such
        // ad has passed.
        if (App.isLoadMainAd) {
            loadInterstitialFullAd();
        }

        bindingView.fragmentMainContentBanner.setOnClickListener(view -> {
            startActivity(new Intent().setClass(requireContext(), SearchActivity.class));
        });
        Bus.getInstance().addListener(listener);
        // init is also tried directly, in case the SDK started before the listener was added; init
        // checks the start state again itself.
        if (DJXSdk.isStartSuccess()) {
            init();
        }
    }

    private void init() {
        if (DJXSdk.isStartSuccess()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The widget fragment is created and added only once; later calls just show it.
            if (info == null) {
                dpWidget = DJXHolder.INSTANCE.loadDramaHome();
                info = dpWidget.getFragment();
                transaction.add(R.id.fl_content, info);
            } else {
                transaction.show(info);
            }
            transaction.commit();
        } else {
            Log.d(TAG, "initView: load fail");
        }
    }

    /**
     * 数据加载  --- 并且主动显示
     * 通过判断的方式
     */
    private void loadInterstitialFullAd() {
        List<SiteConfig_AdConfig> configs = ((App) getActivity().getApplication()).getSiteConfig().getAdCodeList();
        SiteConfig_AdConfig config = null;
        for (SiteConfig_AdConfig adConfig : configs) {
            // Type 1 marks the full-screen ad slot. The first match is used, and without one no
            // request is made.
            if (adConfig.getType() == 1) {
                config = adConfig;
                break;
            }
        }
        if (config == null) return;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.getCode()) //广告id
                .setOrientation(1)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        //创建全屏广告请求回调监听，间接拿到广告对象
        initListeners();
        ttAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * 在获得广告后进行广告展示
     */
    private void showInterstitialFullAd() {

        // Guards against a call before any load callback has stored an ad.
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(getActivity());
        // Clearing the shared flag stops later initView calls in this process from loading another
        // ad until WelcomeActivity sets it again.
        App.isLoadMainAd = false;
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            /**
             * 广告对象加载回调
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Only stores the ad; showing waits for the cached callback below.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // The ad is shown as soon as its video is cached, without any user action.
                showInterstitialFullAd();
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");

            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

    @Override
    public void onDestroy() {
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
        // The ad or its mediation manager may be absent, so both are checked before destroy is
        // called.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    private final IBusListener listener = event -> {
        if (event instanceof DJXStartEvent) {
            DJXStartEvent event1 = (DJXStartEvent) event;
            if (event1.isSuccess) {
                init();
            }
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.fragment_main;
    }
}
