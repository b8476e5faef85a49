// Stand-in for the one-key phone sign-in SDK (com.mobile.auth.gatewayauth), which is not served here.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
