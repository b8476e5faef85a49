/*
 * Shows the signed-in user's avatar, nickname and ID together with a team-level description, and
 * offers a button to PopularizeActivity and a popup with team rules. When user info exists,
 * initView asks the presenter for the next level info. The presenter answers through OnSuccess,
 * which stores the LevelInfo and signals the Handler, and the Handler then writes the share
 * percentage on the thread that created it. ShowLoading and HideLoading manage one lazily created
 * loading popup.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.customcontrol.RoleShowPopupView;
import com.jalrevex.app.databinding.ActivityLevelDescBinding;
import com.jalrevex.app.event.LevelInfo;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideUtil;
import com.jalrevex.app.utils.Util;

public class LevelDescActivity extends BaseActivity<ActivityLevelDescBinding> implements UserContract.View {
    private final UserContract.Presenter presenter = new UserPresenter<LevelDescActivity>(this);
    LoadingPopupView loadingPopup;
    LevelInfo levelInfo;
    /**
     * Created during construction without an explicit Looper, so it binds to the constructing
     * thread's looper. handleMessage reads levelInfo as stored by OnSuccess.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (levelInfo != null)
                bindingView.levelDescText1.setText("所有分享出去的好友产生的积分直接分润" + levelInfo.getPer() + "%");
        }
    };

    private RoleShowPopupView popupView3;
    private BasePopupView basePopupView;

    @Override
    protected ActivityLevelDescBinding onCreateViewBinding() {
        return ActivityLevelDescBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("开通团队");

        // The header and the level request depend on user info. Without it, levelDescText1 is
        // never filled.
        if (getUserInfo() != null) {
            String url = getUserInfo().getAvatar();
            // An empty avatar URL is replaced by a fixed default image.
            if (url.isEmpty()) url = "https://videobox.example/images/favicon.png";
            GlideUtil.showWithUrlCircle(url, bindingView.memberInfoHeadImg);

            String value = getUserInfo().getNickname().equals("") ? "[未设置昵称]" : getUserInfo().getNickname();
            bindingView.memberInfoHeadNn.setText(value);

            value = "用户ID:" + getUserInfo().getId();
            bindingView.memberInfoHeadBind.setText(value);

            presenter.getNextLevelInfo();
        }

        bindingView.levelDescButton.setOnClickListener(view -> {
            // Navigation happens only when Util.isFastClick returns true.
            if (Util.isFastClick()) {
                Intent intent = new Intent(LevelDescActivity.this, PopularizeActivity.class);
                startActivity(intent);
            }
        });

        // The popup is built once and reused. Its close listener dismisses the shared
        // basePopupView, so it needs that view to be assigned on the next line before any click.
        popupView3 = new RoleShowPopupView(this);
        popupView3.url = "https://videobox.example/v/GetHtml/teamtip";
        popupView3.onClickListener = view -> basePopupView.dismiss();
        basePopupView = new XPopup.Builder(this)
                .isViewMode(true)
                .hasNavigationBar(false)
                .hasBlurBg(false)
                .positionByWindowCenter(true)
                .asCustom(popupView3);
        bindingView.levelDescRole.setOnClickListener(view -> {
            basePopupView.show();
        });
    }


    @Override
    public void OnSuccess(Object Data) {
        // Results of any other type are ignored.
        if (Data instanceof LevelInfo) {
            levelInfo = (LevelInfo) Data;
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    public void ShowLoading(String Title) {
        // Built on first use and then re-shown. HideLoading sets it to null, so the next call
        // builds a new one with the new title.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(Title)
                    .show();
        } else {
            loadingPopup.show();
        }

    }

    @Override
    public void OnFail(Object Data) {

    }

    @Override
    public void OnError(Throwable Err) {

    }

    @Override
    public void HideLoading() {
        // Posted to the UI thread, so this can be called from any thread.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });

    }
}
