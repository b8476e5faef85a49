/*
 * Lets a logged-in user share their share link. initView builds the presenter, wires the four
 * blocks to share and asks for the link; OnSuccess stores the link in shareUrl on the UI thread
 * and loads the poster into the header. share goes on only after the fast-click check, the login
 * check and a non-empty shareUrl, then picks WeChat, QQ or the clipboard. An empty shareUrl means
 * there is no link yet, and in that case both loadShareInfo and share ask for it again.
 */
package com.jalrevex.app.ui.fargments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevex.app.R;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.databinding.FragmentShareBinding;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.utils.GlideUtil;
import com.jalrevex.app.utils.QQHelper;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Share tab opened by MainActivity's share images. For a logged-in user it fetches the share info
 * (POST /v/GetShareInfo, as PopularizeActivity does), shows the poster in the header and shares the
 * link through the row of blocks: 1 WeChat friend, 2 WeChat moments, 3 QQ, 4 copy link. Without a
 * login every block opens LoginActivity.
 */
public class ShareFragment extends BaseFragment<FragmentShareBinding> implements UserContract.View {
    private UserContract.Presenter presenter;
    private LoadingPopupView loadingPopup;
    /**
     * Empty until a reply brings a url. It is written only on the UI thread, and a reply without
     * url sets it back to "".
     */
    private String shareUrl = "";

    @Override
    protected FragmentShareBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShareBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        presenter = new UserPresenter<>(this);
        bindingView.shareBlock1.setOnClickListener(v -> share(1));
        bindingView.shareBlock2.setOnClickListener(v -> share(2));
        bindingView.shareBlock3.setOnClickListener(v -> share(3));
        bindingView.shareBlock4.setOnClickListener(v -> share(4));
        loadShareInfo();
    }

    /**
     * Both the login info and the user info must be present; if either is missing, the user counts
     * as logged out.
     */
    private boolean isLogin() {
        return getLoginInfo() != null && getUserInfo() != null;
    }

    /**
     * Asked again each time the tab shows until a link has arrived.
     */
    private void loadShareInfo() {
        if (isLogin() && shareUrl.isEmpty()) {
            presenter.getShareInfo();
        }
    }

    private void share(int block) {
        // Goes on only when Util.isFastClick() returns true; otherwise the tap is ignored.
        if (!Util.isFastClick()) {
            return;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The link is not there yet (or its request failed): ask for it again, the user taps again.
        if (shareUrl.isEmpty()) {
            presenter.getShareInfo();
            return;
        }
        // Any other block number does nothing.
        switch (block) {
            case 1:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case 2:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 3:
                shareToQQ();
                break;
            case 4:
                // The link is copied as plain text under the label "label" and replaces what the
                // clipboard held.
                ClipboardManager cmb = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("label", shareUrl));
                ToastUtil.SuccessToast("复制成功");
                break;
        }
    }

    /**
     * Sends the link as a web page to a WeChat chat (WXSceneSession) or to moments (WXSceneTimeline).
     * The app id is the one LoginActivity and WXEntryActivity use.
     */
    private void shareToWeChat(int scene) {
        // A new IWXAPI is made on every share, and nothing is sent when WeChat is not installed.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            ToastUtil.ErrorToast("未安装微信客户端");
            return;
        }
        // Only the link and the app name go into the message; the poster is not attached.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareUrl));
        message.title = getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "share" plus the current milliseconds, so each request gets its own transaction id.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private void shareToQQ() {
        if (!QQHelper.checkApkInstalled(getContext(), QQHelper.PACKAGENAME_QQ)) {
            ToastUtil.ErrorToast("未安装QQ客户端");
            return;
        }
        // A plain-text send aimed only at the QQ package, carrying just the link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.setPackage(QQHelper.PACKAGENAME_QQ);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The user may have logged in on another tab since the last time.
        if (!hidden) {
            loadShareInfo();
        }
    }

    @Override
    public void ShowLoading(String msg) {
        // The popup is built once and reused until HideLoading clears the field, so the msg of a
        // later call is not applied to a reused popup.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg)
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Presenter callbacks run on a worker thread.
        if (getActivity() == null) {
            return;
        }
        // The field is cleared inside the posted block, so the next ShowLoading builds a new
        // popup.
        getActivity().runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object object) {
        // The reply data holds the poster image url and the share link.
        Map map = (Map) object;
        HideLoading();
        if (getActivity() == null) {
            return;
        }
        // The values are read before posting, so the UI block gets them as fixed locals.
        Object poster = map.get("poster");
        Object url = map.get("url");
        getActivity().runOnUiThread(() -> {
            // A reply without url clears any earlier link, so the next tap asks for it again.
            shareUrl = url != null ? url.toString() : "";
            if (poster != null) {
                // Without a poster, the header keeps whatever it showed before.
                GlideUtil.showWithUrl(getContext(), poster.toString(), bindingView.shareHeadImg);
            }
        });
    }

    @Override
    public void OnFail(Object object) {
        HideLoading();
        // The failure object is shown as the toast text, and shareUrl is left as it was.
        ToastUtil.ErrorToast((String) object);
    }

    @Override
    public void OnError(Throwable throwable) {
        // Errors only close the popup; the user sees no message.
        HideLoading();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_share;
    }
}
