// Stand-in for the one-key phone sign-in SDK (com.mobile.auth.gatewayauth), which is not served here.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** ret is a TokenRet JSON string. */
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
