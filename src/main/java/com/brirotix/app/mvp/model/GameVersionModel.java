/*
 * Fetches the game version with one GET through OkHttpUtil and has Gson parse the reply text into
 * a BaseObjectBean wrapping a GameVersionBean.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.GameVersionBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.GameVersionContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GameVersionModel implements GameVersionContract.Model {

    @Override
    public BaseObjectBean<GameVersionBean> getData() {
        Gson gson = new Gson();
        String result = OkHttpUtil.get("default2.aspx?t=getGameVersion");
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds a
        // GameVersionBean inside the wrapper rather than a plain map.
        return gson.fromJson(result, new TypeToken<BaseObjectBean<GameVersionBean>>(){}.getType());
    }
}
