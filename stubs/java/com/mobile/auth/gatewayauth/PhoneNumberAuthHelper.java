// Stand-in for the one-key phone sign-in SDK (com.mobile.auth.gatewayauth), which is not served here. There is no
// carrier network here, so the pre-fetch and the token request fail through the listeners, on
// the main thread: 600017 when no SDK secret was set, otherwise 600007 (no SIM card). The app's
// other sign-ins stay open.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener tokenResultListener;
    private AuthUIConfig authUIConfig;
    private String secret;
    private boolean expandCheckedScope;
    private boolean landscapeFullScreen;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the process; the listener replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.tokenResultListener = listener;
        return sInstance;
    }

    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        this.authUIConfig = authUIConfig;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        this.expandCheckedScope = expand;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        this.landscapeFullScreen = keep;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    /** The environment check behind both calls: the failure to report, as a TokenRet JSON. */
    private String failure() {
        String requestId = UUID.randomUUID().toString();
        if (secret == null || secret.isEmpty()) {
            return new TokenRet("600017", "AppID、Appkey解析失败", requestId).toJsonString();
        }
        return new TokenRet("600007", "未检测到sim卡", requestId).toJsonString();
    }

    /**
     * Ignores the timeout and passes an empty vendor, where the SDK tries the carrier network
     * within the timeout and names the carrier.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String ret = failure();
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("", ret));
    }

    /**
     * Ignores context and timeout and opens no auth page, unlike the SDK.
     */
    public void getLoginToken(Context context, int timeout) {
        String ret = failure();
        TokenResultListener listener = tokenResultListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }

    /** No auth page or loading view is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
