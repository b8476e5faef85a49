/*
 * Fetches the game version record with one GET on default2.aspx and parses the reply into a
 * BaseObjectBean<GameVersionBean> with Gson.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.GameVersionBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.GameVersionContract;

import java.lang.reflect.Type;

public class GameVersionModel implements GameVersionContract.Model {
    @Override
    public BaseObjectBean<GameVersionBean> getData() {
        String response = OkHttpUtil.get("/default2.aspx?t=getGameVersion");
        // The anonymous TypeToken subclass keeps the full generic type, so Gson fills the data
        // part as GameVersionBean instead of a plain map.
        Type type = new TypeToken<BaseObjectBean<GameVersionBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
