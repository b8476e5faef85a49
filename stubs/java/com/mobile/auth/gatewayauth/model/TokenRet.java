// Stand-in for the one-key phone sign-in SDK (com.mobile.auth.gatewayauth), which is not served here: a result as the
// JSON string the listeners receive.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String vendorName = "";
    private String code = "";
    private String msg = "";
    private String requestId = "";
    private String token = "";

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String requestId) {
        this.code = code;
        this.msg = msg;
        this.requestId = requestId;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.vendorName = o.optString("vendorName", "");
            ret.code = o.optString("code", "");
            ret.msg = o.optString("msg", "");
            ret.requestId = o.optString("requestId", "");
            ret.token = o.optString("token", "");
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject()
                    .put("vendorName", vendorName)
                    .put("code", code)
                    .put("msg", msg)
                    .put("requestId", requestId)
                    .put("token", token)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
