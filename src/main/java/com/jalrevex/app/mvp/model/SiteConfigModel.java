/*
 * Talks to the /v/ endpoints that set up the app and report activity. It fetches the site
 * configuration, sends ad data, sends a heartbeat and records device details. Only getConfig
 * returns a BaseObjectBean<SiteConfigBean>; the three reporting calls read a plain
 * RequestResultModel. Each call returns only once the reply string is in hand.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.SiteConfigBean;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.SiteConfigContract;

import java.lang.reflect.Type;

public class SiteConfigModel implements SiteConfigContract.Model {
    private static final String TAG = "SiteConfigModel";

    @Override
    public BaseObjectBean<SiteConfigBean> getConfig() {
        // Posts an empty form body, so nothing from the caller shapes this request.
        String response = OkHttpUtil.post("/v/InitConfig", "");
        Type type = new TypeToken<BaseObjectBean<SiteConfigBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel sendAdInfo(String token, String ecpm, String slotId, String codeId, int adType) {
        // token is sent under the key id and adType under type, e.g. adType 2 ends the body with
        // &type=2.
        String response = OkHttpUtil.post("/v/SendAdInfo", "id=" + token + "&ecpm=" + ecpm + "&slotId=" + slotId + "&codeId=" + codeId + "&type=" + adType);
        // RequestResultModel is read directly, without the BaseObjectBean wrapper that the config
        // call uses.
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel heartBeat(boolean isFirst, int code) {
        // The boolean becomes a digit, so true sends isFirst=1 and false sends isFirst=0, followed
        // by the int code.
        String response = OkHttpUtil.post("/v/HeartBeat", "isFirst=" + (isFirst ? 1 : 0) + "&code=" + code);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel deviceInfo(String androidId, String imei, String oaid, String deviceName, String osName, String osVersion, String packageName, int appCode, int recordType, String channel) {
        // Three names change on the wire: packageName goes as appPackName, appCode as
        // appVersionCode and channel as channelName. The other keys match their parameters.
        String response = OkHttpUtil.post("/v/DeviceInfo", "androidId=" + androidId + "&imei=" + imei + "&oaid=" + oaid + "&deviceName=" + deviceName + "&osName=" + osName + "&osVersion=" + osVersion + "&appPackName=" + packageName + "&appVersionCode=" + appCode + "&recordType=" + recordType + "&channelName=" + channel);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

}
