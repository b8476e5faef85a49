/*
 * Hosts a DJX drama draw feed as a child fragment and turns feed swipes into swipe awards for
 * logged-in users. initView registers a bus listener and builds the widget at once if the SDK has
 * already started; otherwise a successful DJXStartEvent calls init later. Each index callback from
 * the feed posts to the handler, which redraws the award banner from the site config and the
 * shared App.upAwardCount. When a new, higher index arrives and daily chances remain, the counter
 * rises and the presenter requests the award. Pager and host visibility changes are passed on to
 * the widget's fragment, and the bus listener is removed in onDestroy.
 */
package com.jalrevex.app.ui.fargments;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.databinding.FragmentRecommendVideoBinding;
import com.jalrevex.app.entity.SiteConfig;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.mvp.contract.TaskContract;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.DJXHolder;

public class RecommendVideoFragment  extends BaseFragment<FragmentRecommendVideoBinding> implements TaskContract.View{
    Fragment info;
    private FragmentManager fragmentManager;

    private IDJXWidget dpWidget;
    private static final String TAG = "RecommendVideoFragment";
    private boolean userVisible = false;
    /**
     * Highest feed index already rewarded; because it starts at 0, index 0 never earns an award.
     */
    private int drawProvId = 0;
    private boolean isLogin;
    private final int drawNextId = 0;

    /**
     * A Handler built with no Looper argument is bound to the looper of the thread that constructs
     * the fragment, so banner updates happen there and not on the feed callback's thread. The
     * message content is ignored; any message triggers a refresh.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A feed callback that arrives after the fragment has been detached changes nothing.
            if (getActivity() == null) return;
            SiteConfig siteConfig = ((App) getActivity().getApplication()).getSiteConfig();
            ((TextView) getView().findViewById(R.id.fragment_recommend_up_award_point)).setText(String.format("再滑1次获得%d%s", siteConfig.getUpAwardPoint(), siteConfig.getCurrencyName()));
            ((TextView) getView().findViewById(R.id.fragment_recommend_up_award_count)).setText(String.format("今日剩余%d次机会", siteConfig.getUpAwardCount() - App.upAwardCount));
            // The banner is hidden when today's chances are used up or when no daily count is
            // configured. Example: count 5 with 3 used shows 2 remaining and stays visible; with 5
            // used it is gone.
            getView().findViewById(R.id.fragment_main_up_award).setVisibility(App.upAwardCount == siteConfig.getUpAwardCount() || siteConfig.getUpAwardCount() == 0 ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void initView() {
        Bus.getInstance().addListener(listener);
        // The presenter is created only together with isLogin, and the swipe callback uses it only
        // when isLogin is true.
        if (null != getUserInfo()) {
            this.isLogin = true;
            this.presenter = new UserPresenter<>(this);
        }
        // If the SDK has not started yet, init is left to the bus listener.
        if (DJXSdk.isStartSuccess()) {
            init();
        }
    }

    @Override
    protected FragmentRecommendVideoBinding onCreateViewBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentRecommendVideoBinding.inflate(layoutInflater, viewGroup, false);
    }

    private void init(){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The first call creates and adds the feed fragment. Later calls, such as one from the
        // start event after a direct call, only show the fragment that already exists.
        if (null == info) {
            dpWidget = DJXHolder.INSTANCE.loadDramaDraw(index -> {
                if (isLogin) {
                    SiteConfig siteConfig = ((App) getActivity().getApplication()).getSiteConfig();
                    // The banner refresh is posted before the checks, so even swipes that earn
                    // nothing update it.
                    handler.sendEmptyMessage(0);
                    // Example: with drawProvId 3, index 3 or lower is skipped. Index 4 with 1 of 5
                    // chances used sets drawProvId to 4, raises the count to 2 and requests the
                    // award.
                    if (index == 0 || index <= drawProvId || App.upAwardCount >= siteConfig.getUpAwardCount() || siteConfig.getUpAwardCount() <= 0)
                        return;
                    drawProvId = index;
                    App.upAwardCount++;
                    presenter.recommendUpAward();
                }
            });
            // Passes the last recorded userVisible value to the new widget fragment as its hidden
            // flag.
            dpWidget.getFragment().onHiddenChanged(userVisible);
            info = dpWidget.getFragment();
            fragmentTransaction.add(R.id.fl_content_recommend, info);
        } else {
            fragmentTransaction.show(info);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // dpWidget is set only by init; before that, init picks up userVisible itself.
        if (dpWidget != null) {
            // The flag is inverted because the widget expects a hidden flag, not a visible one.
            dpWidget.getFragment().onHiddenChanged(!isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the hidden flag as given, without inverting it, and forwards it unchanged.
        userVisible = hidden;
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    /**
     * Registered in initView; it reacts only to a successful DJX start and ignores every other
     * event.
     */
    private final IBusListener listener = event -> {
        if (event instanceof DJXStartEvent && ((DJXStartEvent) event).isSuccess) {
            init();
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommend_video;
    }



    /**
     * The view callbacks are empty, so presenter results cause no UI change here.
     */
    @Override
    public void ShowLoading(String s) {

    }

    @Override
    public void OnError(Throwable e) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public void OnFail(Object o) {

    }

    @Override
    public void OnSuccess(Object o) {

    }
    /**
     * Stays null when no user info was present in initView.
     */
    UserContract.Presenter presenter;

    @Override
    public void onDestroy() {
        // Mirrors the addListener call in initView, so a bus event can no longer call init on a
        // destroyed fragment.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}
