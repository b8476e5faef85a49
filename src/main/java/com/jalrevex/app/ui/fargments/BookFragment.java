/*
 * Shows the user's balance and score in a banner padded below the status bar, and hosts a content
 * fragment taken from a widget once the SDK reports it has started. User data comes from three
 * places: getUserInfo at setup, the presenter whenever the fragment is unhidden, and a bus resume
 * event. Each path stores the data in userInfoModel and posts message 1 (display) or 2 (reset) to
 * the handler, which updates the banner views. The content fragment is added from initView if the
 * SDK has already started, or later when a successful NovStartEvent arrives. Both bus listeners
 * are registered in initView and removed in onDestroy.
 */
package com.jalrevex.app.ui.fargments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.dp.DPSdk;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.databinding.FragmentBookBinding;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.event.MainActivityResumeEvent;
import com.jalrevex.app.event.NovStartEvent;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.utils.NovHolder;

import java.text.DecimalFormat;

public class BookFragment extends BaseFragment<FragmentBookBinding> implements UserContract.View {

    private static final String TAG = "BookFragment";
    private IDJXWidget dpWidget;
    Fragment info;
    LoadingPopupView loadingPopup;
    private boolean userVisible = false;
    UserInfo userInfoModel;
    UserContract.Presenter userPresenter;

    /**
     * Looks up the platform's status_bar_height dimension by name. If the identifier is not found
     * (id 0), it returns 0 and the banner gets no top padding.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the banner below the bar; for example,
        // a 72 px status bar gives 72 px of padding.
        bindingView.fragmentBookContentBanner.setPadding(0,getStatusBarHeight(),0,0);
        userPresenter = new UserPresenter(this);
        // The first banner state comes from whatever getUserInfo returns now; a presenter request
        // is only made later, in onHiddenChanged.
        if (getUserInfo() != null) {
            userInfoModel = getUserInfo();
            handler.sendEmptyMessage(1);
        }else {
            handler.sendEmptyMessage(2);
        }

        // The same final listener instances are removed in onDestroy, so registration and removal
        // stay paired.
        Bus.getInstance().addListener(listener);
        Bus.getInstance().addListener(mainActivityResumeEvent);

        // If the SDK has not started yet, init runs later from listener, once a NovStartEvent
        // reports success.
        if (DJXSdk.isStartSuccess()) {
            init();
        }

        bindingView.fragmentBookContentBannerItem2Title.setText(((App) getActivity().getApplication()).getSiteConfig().getCurrencyName());
    }

    @Override
    protected FragmentBookBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentBookBinding.inflate(inflater, viewGroup, false);
    }

    private void init() {
        if (DPSdk.isStartSuccess()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // info is null only before the first add. Later calls to init, such as after a second
            // start event, show the existing fragment instead of adding another one.
            if (info == null) {
                dpWidget = NovHolder.INSTANCE.loadMainDraw();
                dpWidget.getFragment().onHiddenChanged(userVisible);
                info = dpWidget.getFragment();
                transaction.add(R.id.fl_content_book, info);
            }else {
                transaction.show(info);
            }
            transaction.commit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is stored so init can apply it to a widget created later. Once the widget
        // exists, each change is forwarded as a hidden flag, the inverse of the hint.
        this.userVisible = isVisibleToUser;
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(!isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, a fresh user-info request is made; its result
        // arrives in OnSuccess or OnFail.
        if (!hidden) {
            userPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {

        Log.d(TAG, "onResume: ");


        super.onResume();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_book;
    }

    @Override
    public void ShowLoading(String data) {
        // The popup is built once and reused. HideLoading nulls it, so the next ShowLoading after
        // a hide builds a new one.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(data)
                    .show();
        }else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Dismissal is posted to the UI thread so HideLoading can be called from any thread. When
        // the fragment has no activity, the call does nothing.
        activity.runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });

    }

    @Override
    public void OnSuccess(Object data) {
        // Results that are not UserInfo are ignored and leave the banner unchanged.
        if (data instanceof UserInfo) {
            userInfoModel = (UserInfo) data;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void OnFail(Object data) {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void OnError(Throwable t) {

    }

    // what == 1: show the user's balance, what == 2: reset to defaults
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // When message 1 arrives but no user is stored, this branch applies the same reset
                // as message 2. So a resume event carrying a null userInfo still clears the
                // banner.
                if (userInfoModel != null) {
                    // Both banner items open CashPayActivity only while a user is present; the
                    // reset branches clear these click listeners.
                    bindingView.fragmentBookContentBannerItem1.setOnClickListener(view -> startActivity(new Intent().setClass(getActivity(), CashPayActivity.class)));
                    bindingView.fragmentBookContentBannerItem2.setOnClickListener(view -> startActivity(new Intent().setClass(getActivity(), CashPayActivity.class)));
                    // The pattern "0.00" always prints two decimals; for example, money 12.5 shows
                    // as 12.50 and 3 shows as 3.00.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    bindingView.fragmentBookContentBannerItem1Text1.setText(decimalFormat.format((userInfoModel.getMoney())));
                    bindingView.fragmentBookContentBannerItem2Text1.setText(String.valueOf(userInfoModel.getScore()));
                }else {
                    bindingView.fragmentBookContentBannerItem1Text1.setText("0.00");
                    bindingView.fragmentBookContentBannerItem2Text1.setText("0");
                    bindingView.fragmentBookContentBannerItem1.setOnClickListener(null);
                    bindingView.fragmentBookContentBannerItem2.setOnClickListener(null);
                }
            }

            if (msg.what == 2) {
                bindingView.fragmentBookContentBannerItem1Text1.setText("0.00");
                bindingView.fragmentBookContentBannerItem2Text1.setText("0");
                bindingView.fragmentBookContentBannerItem1.setOnClickListener(null);
                bindingView.fragmentBookContentBannerItem2.setOnClickListener(null);
            }

        }
    };
    /**
     * Lets a late SDK start still attach the content fragment; failed start events are ignored.
     */
    private final IBusListener listener = busEvent -> {
        if (busEvent instanceof NovStartEvent) {
            NovStartEvent event = (NovStartEvent) busEvent;
            if (event.isSuccess) {

                init();
            }
        }
    };

    /**
     * A successful resume event replaces userInfoModel with the event's user, and a null user
     * there shows the defaults. A failed event resets the banner but leaves userInfoModel
     * unchanged.
     */
    private final IBusListener mainActivityResumeEvent = busEvent -> {
        if (busEvent instanceof MainActivityResumeEvent) {
            Log.d(TAG, "mainActivityResumeEvent: ");
            MainActivityResumeEvent event = (MainActivityResumeEvent) busEvent;
            if (event.isSuccess) {

                userInfoModel = event.userInfo;
                handler.sendEmptyMessage(1);
            }else {
                handler.sendEmptyMessage(2);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removing the listeners here stops bus events from calling init or updating views after
        // the fragment is destroyed.
        Bus.getInstance().removeListener(listener);
        Bus.getInstance().removeListener(mainActivityResumeEvent);
        super.onDestroy();
    }
}
