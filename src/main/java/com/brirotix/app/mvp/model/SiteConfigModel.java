/*
 * Loads the site configuration with an empty-body POST through OkHttpUtil. It logs the start and
 * the raw reply at debug level, then parses the reply with Gson into a BaseObjectBean of
 * SiteConfigBean.
 */
package com.brirotix.app.mvp.model;

import android.util.Log;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.SiteConfigBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.SiteConfigContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SiteConfigModel implements SiteConfigContract.Model {
    private static final String TAG = "SiteConfigModel";

    @Override
    public BaseObjectBean<SiteConfigBean> getConfig() {
        Log.d(TAG, "getConfig: begin");
        Gson gson = new Gson();
        // The request carries no parameters, so the body is empty. The whole reply text is written
        // to the debug log before parsing.
        String result = OkHttpUtil.post("/v/InitConfig", "");
        Log.d(TAG, "getConfig: " + result);
        return gson.fromJson(result, new TypeToken<BaseObjectBean<SiteConfigBean>>() {
        }.getType());
    }
}
