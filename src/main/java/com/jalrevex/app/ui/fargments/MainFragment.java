/*
 * Builds a home screen with a banner showing the user's balance and score, a horizontal strip of
 * drama categories, a three-column grid of dramas loaded 15 at a time, and an optional full-screen
 * video ad. initView creates the presenters and registers two bus listeners. It calls init at once
 * if the drama SDK has already started; otherwise a DJXStartEvent triggers init later. Presenter
 * results arrive in OnSuccess, OnFail and OnError, which append to typeData or data and post
 * messages to two Handlers that update the adapters and banner. typeName picks which drama request
 * getVideoData sends, and pageIndex with isLoadMore control paging. The ad path runs on a
 * background thread: it checks ad status, picks an ad code, loads the ad, shows it once cached,
 * and reports its eCPM on close.
 */
package com.jalrevex.app.ui.fargments;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.bean.BaseBean;
import com.jalrevex.app.customcontrol.FragmentMainTypeMorePopup;
import com.jalrevex.app.databinding.FragmentMainBinding;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.SiteConfig_AdConfig;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.event.MainActivityResumeEvent;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.CsjContract;
import com.jalrevex.app.mvp.contract.SiteConfigContract;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.CsjPresenter;
import com.jalrevex.app.mvp.presenter.SiteConfigPresenter;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.CsjVideoActivity;
import com.jalrevex.app.ui.SearchActivity;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the presenters created in initView, so all their results reach the screen
 * through OnSuccess, OnFail and OnError.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> implements CsjContract.View {
    @Override
    protected FragmentMainBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    private static final String TAG = "MainFragment";

    /**
     * Looks up the platform dimension by name; getIdentifier returns 0 when it is not found, and
     * the method then returns 0, leaving the banner with no top inset.
     */
    public int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    @Override
    protected void initView() {
        // Moves the banner content down by the status bar height so it starts below the status
        // bar.
        bindingView.fragmentMainContentBanner.setPadding(0,getStatusBarHeight(),0,0);
        // Passed a null view; this presenter is used only in onAdClose to report ad eCPM.
        presenter = new SiteConfigPresenter<>(null);
        csjPresenter = new CsjPresenter<>(this);
        // App.isLoadMainAd is a process-wide flag that showInterstitialFullAd clears once the ad
        // is shown, so later calls to initView skip the ad.
        if (App.isLoadMainAd) {
            //加载插屏广告
            loadInterstitialFullAd();
        }
        userPresenter = new UserPresenter<>(this);
        bindingView.fragmentMainContentBannerSearch.setOnClickListener(v ->
                startActivity(new Intent().setClass(requireContext(), SearchActivity.class)));
        // Both listeners are removed again in onDestroy, which ties their lifetime to this
        // fragment.
        Bus.getInstance().addListener(listener);
        Bus.getInstance().addListener(mainActivityResumeEvent);
        // If the drama SDK is not running yet, the lists are built later by the DJXStartEvent
        // listener.
        if (DJXSdk.isStartSuccess()) {
            init();
        }
        // The cast requires the Application to be App; the label comes from the site config's
        // currency name.
        bindingView.fragmentMainContentBannerItem2Title.setText(((App) getActivity().getApplication()).getSiteConfig().getCurrencyName());
    }

    /**
     * Sets up the category strip, the drama grid and their listeners. initTypeList and
     * initVideoList must run before getVideoData so the adapters exist when handler message 0
     * arrives.
     */
    private void init() {
        if (DJXSdk.isStartSuccess()) {
            // These two fixed labels always come first, and getVideoData treats them specially.
            // Server categories from getTypeList are appended after them in OnSuccess.
            typeData.add("推荐");
            typeData.add("新剧");
            csjPresenter.getTypeList();
            initTypeList();
            initVideoList();
            getVideoData(true);
            // The "more" button opens a popup that lists the same typeData as the strip and
            // mirrors its selected position.
            bindingView.fragmentMainTypeMore.setOnClickListener(view -> {
                popupView2 = (FragmentMainTypeMorePopup) new XPopup.Builder(getContext())
                        .atView(view).asCustom(new FragmentMainTypeMorePopup(getContext()));
                popupView2.adapter = new RecyclerAdapter<String>(typeData, getContext(), R.layout.item_csj_type2) {
                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, String val) {
                        RecylerHolder recylerHolder = (RecylerHolder) holder;
                        recylerHolder.setText(R.id.item_csj_type2_value, val);
                        // Copies the strip's selection into the popup adapter on each bind, so the
                        // popup highlights the same tab as the strip.
                        this.setCurrentPosition(adapter.getCurrentPosition());
                        if (this.getCurrentPosition() == holder.getAbsoluteAdapterPosition()) {
                            recylerHolder.setBackGround(R.id.item_csj_type2_value, getResources().getDrawable(R.drawable.shape_yellow5));
                            recylerHolder.setTextColor(R.id.item_csj_type2_value, getResources().getColor(R.color.orange));
                        } else {
                            recylerHolder.setBackGround(R.id.item_csj_type2_value, getResources().getDrawable(R.drawable.shape_gray5));
                            recylerHolder.setTextColor(R.id.item_csj_type2_value, getResources().getColor(R.color.black));
                        }
                        // Unlike a click on the strip, this has no early return for the current
                        // type, so picking the selected entry again reloads page 1.
                        recylerHolder.setItemOnClickListener(view -> {
                            this.setCurrentPosition(holder.getAbsoluteAdapterPosition());
                            adapter.setCurrentPosition(holder.getAbsoluteAdapterPosition());
                            typeName = val;
                            getVideoData(true);
                            // Both adapters are refreshed so the strip and the popup show the new
                            // highlight before the popup closes.
                            adapter.notifyDataSetChanged();
                            popupView2.adapter.notifyDataSetChanged();
                            popupView2.dismiss();
                        });
                    }

                    @Override
                    public void bindHeaderView(RecylerHeaderViewHolder holder) {

                    }
                };
                popupView2.show();
            });
            // A pull-to-refresh builds a new grid adapter over the same data list, then reloads
            // page 1 of the current type.
            bindingView.fragmentMainVideoListRef.setOnRefreshListener(() -> {
                initVideoList();
                getVideoData(true);
            });
        }
    }


    /**
     * Starts the lists only when the drama SDK reports a successful start; on failure the page
     * stays empty.
     */
    private final IBusListener listener = message -> {
        if (message instanceof DJXStartEvent) {
            DJXStartEvent djxStartEvent = (DJXStartEvent) message;
            boolean isSuccess = djxStartEvent.isSuccess;
            if (isSuccess) {
                init();
            }
        }
    };

    /**
     * On success it stores the user from the event and posts message 1 to show the balances. On
     * failure it posts message 2, which shows zeros and removes the banner click actions.
     */
    private final IBusListener mainActivityResumeEvent = message -> {
        if (message instanceof MainActivityResumeEvent) {
            MainActivityResumeEvent mainActivityResumeEvent = (MainActivityResumeEvent) message;
            boolean isSuccess = mainActivityResumeEvent.isSuccess;
            if (isSuccess) {
                userInfoModel = mainActivityResumeEvent.userInfo;
                this.handler.sendEmptyMessage(1);
            } else {
                this.handler.sendEmptyMessage(2);
            }
        }
    };

    FragmentMainTypeMorePopup popupView2;

    /**
     * With isRefresh true it clears the list and restarts at page 1. With false it uses pageIndex
     * as onLoadMore already raised it; for example, the third load-more requests page 4 with 15
     * items per page. "推荐" sends the recommend request, "新剧" the all-drama request, and any other
     * name is sent as a category.
     */
    final void getVideoData(boolean isRefresh) {
        if (isRefresh) {
            data.clear();
            pageIndex = 1;
        }
        if (typeName.equals("推荐")) {
            csjPresenter.requestAllDramaByRecommend(pageIndex, pageSize);
        } else if (typeName.equals("新剧")) {
            csjPresenter.requestAllDrama(pageIndex, pageSize);
        } else {
            csjPresenter.requestDramaByCategory(pageIndex, pageSize, typeName);
        }
    }

    RecyclerAdapter<String> adapter;
    /**
     * Set on the ad thread from the chosen ad config and sent with the eCPM report in onAdClose.
     */
    private String AdCodeId = "";
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Starts on the first fixed label, so the first load uses the recommend request.
     */
    String typeName = "推荐";
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private final List<String> typeData = new ArrayList<>();

    private RecyclerAdapter<DJXDrama> videoAdapter;
    private final List<DJXDrama> data = new ArrayList<>();
    private int pageIndex = 1;
    private final int pageSize = 15;
    /**
     * Set in onLoadMore and cleared by handler message 0 on both success and error, so only one
     * page request is pending at a time.
     */
    private boolean isLoadMore = false;

    /**
     * Builds the horizontal category strip. The adapter's current position decides which tab is
     * highlighted.
     */
    private void initTypeList() {
        adapter = new RecyclerAdapter<String>(typeData, getContext(), R.layout.item_csj_type) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, String val) {
                RecylerHolder recylerHolder = (RecylerHolder) holder;
                recylerHolder.setText(R.id.item_csj_type_value, val);
                if (this.getCurrentPosition() == holder.getAbsoluteAdapterPosition()) {
                    recylerHolder.setBackGround(R.id.item_csj_type_value, getResources().getDrawable(R.drawable.shape_yellow5));
                    recylerHolder.setTextColor(R.id.item_csj_type_value, getResources().getColor(R.color.orange));
                } else {
                    recylerHolder.setBackGround(R.id.item_csj_type_value, getResources().getDrawable(R.drawable.shape_gray5));
                    recylerHolder.setTextColor(R.id.item_csj_type_value, getResources().getColor(R.color.black));
                }
                recylerHolder.setItemOnClickListener(view -> {
                    // Clicking the tab that is already selected does nothing, so no reload is
                    // sent.
                    if (typeName.equals(val)) {
                        return;
                    }
                    typeName = val;
                    // The reload clears data at once. The highlight moves next, and
                    // notifyDataSetChanged rebinds every tab so only the new one shows as
                    // selected.
                    getVideoData(true);
                    setCurrentPosition(holder.getAbsoluteAdapterPosition());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Turns off the adapter's footer, because this strip has no paging.
        adapter.isShowFooter = false;
        bindingView.fragmentMainTypeList.setLayoutManager(layoutManager);
        bindingView.fragmentMainTypeList.setAdapter(adapter);
    }

    /**
     * Builds the drama grid and its paging listener over the shared data list.
     */
    private void initVideoList() {
        videoAdapter = new RecyclerAdapter<DJXDrama>(data, getContext(), R.layout.item_video_list) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, DJXDrama val) {
                RecylerHolder recylerHolder = (RecylerHolder) holder;
                recylerHolder.setImageLoader(new GlideImageLoader());
                recylerHolder.setText(R.id.item_video_list_title, val.title);
                recylerHolder.setTextColor(R.id.item_video_list_title, getResources().getColor(R.color.black));
                recylerHolder.setText(R.id.item_video_list_collect_num, String.valueOf(val.favoriteCount));
                recylerHolder.setVisibility(R.id.item_video_list_collect_num, View.VISIBLE);
                recylerHolder.setVisibility(R.id.item_video_list_collect_num_src, View.VISIBLE);
                // Joins type and episode count; for example, a type of X with total 80 shows
                // "X・80集".
                recylerHolder.setText(R.id.item_video_list_tip, val.type + "・" + val.total + "集");
                recylerHolder.setTextColor(R.id.item_video_list_tip, getResources().getColor(R.color.ksad_gray_9c));
                // Loads the cover through the Glide loader set above, with a corner radius of 20.
                recylerHolder.setImageResourceRadius(R.id.item_video_list_img, val.coverImage, 20);
                recylerHolder.setItemOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), CsjVideoActivity.class);
                    // The player screen receives the drama id and its index.
                    intent.putExtra("id", val.id);
                    intent.putExtra("index", val.index);
                    startActivity(intent);
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        bindingView.fragmentMainVideoList.setLayoutManager(layoutManager);
        bindingView.fragmentMainVideoList.setAdapter(videoAdapter);
        bindingView.fragmentMainVideoList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states: 1 loading, 2 complete, 3 end
                videoAdapter.setLoadState(videoAdapter.LOADING);
                // Caps the list at 150 items, which is 10 pages of 15. Once data.size() reaches
                // 150, the footer switches to the end state and no more requests are sent.
                if (data.size() < 150) {
                    // While a request is pending, the footer shows loading but no second page is
                    // requested.
                    if (!isLoadMore) {
                        isLoadMore = true;
                        pageIndex++;
                        getVideoData(false);
                    }
                } else {
                    videoAdapter.setLoadState(videoAdapter.LOADING_END);
                }
            }
        });
    }

    UserInfo userInfoModel;
    /**
     * Built without a Looper argument, so it runs on the Looper of the thread that creates the
     * fragment. It applies category results posted by OnSuccess and then shows the content view.
     */
    private final Handler typeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (typeData.size() > 0) {
                if (adapter != null) {
                    // If the footer was in a loading state, only its state is reset to complete;
                    // otherwise the category list is handed to the adapter.
                    if (adapter.getLoadState() == adapter.LOADING || adapter.getLoadState() == adapter.LOADING_END) {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    } else {
                        adapter.setDatas(typeData);
                    }
                } else {
                    adapter.setDatas(typeData);
                }
            }
            showContentView();
        }
    };
    /**
     * Message 0 applies drama results, message 1 shows the stored user's balance and score, and
     * message 2 resets the banner to zeros.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (data.size() > 0) {
                    if (videoAdapter != null) {
                        // After a load-more the footer state is set to complete; otherwise the
                        // list is handed to the adapter with setDatas.
                        if (videoAdapter.getLoadState() == videoAdapter.LOADING || videoAdapter.getLoadState() == videoAdapter.LOADING_END) {
                            videoAdapter.setLoadState(videoAdapter.LOADING_COMPLETE);
                        } else {
                            videoAdapter.setDatas(data);
                        }
                    } else {
                        videoAdapter.setDatas(data);
                    }
                }
                // Runs even when no items came back, so paging and pull-to-refresh become usable
                // again.
                isLoadMore = false;
                bindingView.fragmentMainVideoListRef.setRefreshing(false);
                showContentView();
            }
            if (msg.what == 1) {
                if (userInfoModel != null) {
                    bindingView.fragmentMainContentBannerItem1.setOnClickListener(v -> {
                        startActivity(new Intent().setClass(getActivity(), CashPayActivity.class));
                    });
                    bindingView.fragmentMainContentBannerItem2.setOnClickListener(v -> {
                        startActivity(new Intent().setClass(getActivity(), CashPayActivity.class));
                    });
                    // The pattern always shows two decimals; for example, money 12.5 displays as
                    // "12.50".
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    bindingView.fragmentMainContentBannerItem1Text1.setText(decimalFormat.format(userInfoModel.getMoney()));
                    bindingView.fragmentMainContentBannerItem2Text1.setText(String.valueOf(userInfoModel.getScore()));
                } else {
                    // With no user, zeros are shown and the click actions are removed, so the
                    // banner no longer opens CashPayActivity.
                    bindingView.fragmentMainContentBannerItem1Text1.setText("0.00");
                    bindingView.fragmentMainContentBannerItem2Text1.setText("0");
                    bindingView.fragmentMainContentBannerItem1.setOnClickListener(null);
                    bindingView.fragmentMainContentBannerItem2.setOnClickListener(null);
                }
            }
            if (msg.what == 2) {
                bindingView.fragmentMainContentBannerItem1Text1.setText("0.00");
                bindingView.fragmentMainContentBannerItem2Text1.setText("0");
                bindingView.fragmentMainContentBannerItem1.setOnClickListener(null);
                bindingView.fragmentMainContentBannerItem2.setOnClickListener(null);
            }
        }
    };

    /**
     * Used only to report ad eCPM when the ad closes.
     */
    SiteConfigContract.Presenter presenter;
    /**
     * Sends the category and drama requests; its results come back as RequestResultModel.
     */
    CsjContract.Presenter csjPresenter;
    /**
     * Fetches user info, which comes back in OnSuccess as a UserInfo.
     */
    UserContract.Presenter userPresenter;


    LoadingPopupView loadingPopup;

    /**
     * Does nothing unless both user and login info exist. The network call runs on a new thread,
     * and an empty response also ends it. An ad loads only when the response code is 1 and the
     * site config has an ad entry of type 1.
     */
    private void loadInterstitialFullAd() {
        if (getUserInfo() == null || getLoginInfo() == null) {
            return;
        }
        final Activity activity = getActivity();
        new Thread(() -> {
            // Sends the app version as the code query parameter.
            String result = OkHttpUtil.get("/v/QueryPlayAdStatus?code=" + Util.getAppVersion(activity));
            if (!result.isEmpty()) {
                BaseBean baseBean = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean.getCode() == 1) {
                    List<SiteConfig_AdConfig> adCodeList = ((App) activity.getApplication()).getSiteConfig().getAdCodeList();
                    SiteConfig_AdConfig model1 = null;
                    // The first entry with type 1 wins; any later type-1 entries are ignored.
                    for (SiteConfig_AdConfig model : adCodeList) {
                        if (model.getType() == 1) {
                            model1 = model;
                            break;
                        }
                    }
                    if (model1 == null) {
                        return;
                    }
                    AdCodeId = model1.getCode();
                    //step1:创建TTAdNative对象
                    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                    //step2:创建广告请求参数AdSlot
                    AdSlot secondSlot = new AdSlot.Builder()
                            .setCodeId(model1.getCode())
                            .setOrientation(1)
                            .build();
                    //step3:创建全屏视频广告加载监听器
                    initListeners();
                    //step4:加载全屏视频广告
                    mTTAdNative.loadFullScreenVideoAd(secondSlot, mFullScreenVideoListener);
                } else {
                    Log.d(TAG, "loadInterstitialFullAd: can not load ad");
                }
            }
        }).start();
    }

    /**
     * 展示插屏全屏视频广告
     */
    private void showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(getActivity());
        App.isLoadMainAd = false;
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Keeps the loaded ad, but it is not shown until its video is cached.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // Shows the ad as soon as its video is cached, so display follows caching rather
                // than loading.
                showInterstitialFullAd();
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            // Reports request id, eCPM, slot id and the chosen ad code with type 2. Nothing is
            // sent when the mediation manager or eCPM info is missing.
            @Override
            public void onAdClose() {
                MediationBaseManager mediationManager = mTTFullScreenVideoAd.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        presenter.sendAdInfo(showEcpm.getRequestId(), showEcpm.getEcpm(), showEcpm.getSlotId(), AdCodeId, 2);
                    }
                }
            }


            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            userPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the bus listeners so events stop reaching this fragment. It then destroys the
        // loaded ad's mediation manager if there is one.
        Bus.getInstance().removeListener(listener);
        Bus.getInstance().removeListener(mainActivityResumeEvent);
        super.onDestroy();
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    Fragment info;

    @Override
    public void ShowLoading(String msg) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg).show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Posted to the UI thread so it can be called from a non-UI thread.
        getActivity().runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object obj) {
        if (obj instanceof RequestResultModel) {
            RequestResultModel requestResultModel = (RequestResultModel) obj;
            if (requestResultModel.getCode() == 1) {
                if (requestResultModel.getMessage().equals("getTypeList")) {
                    typeData.addAll((List) requestResultModel.getData().get("list"));
                    typeHandler.sendEmptyMessage(0);
                }
                if (requestResultModel.getMessage().equals("getVideo")) {
                    data.addAll((List) requestResultModel.getData().get("list"));
                    handler.sendEmptyMessage(0);
                }
            }
        }
        if (obj instanceof UserInfo) {
            userInfoModel = (UserInfo) obj;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void OnFail(Object obj) {
        // Every failure resets the banner to zeros through message 2, whichever request failed.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void OnError(Throwable throwable) {
        // Message 0 clears isLoadMore and stops the refresh spinner so loading can be tried again.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_main;
    }
}
