/*
 * Supports the recommend screen with three GETs on the reqtype query, and all three parse into
 * BaseObjectBean<RecommendIndexBean>. One returns the full navigation index, one the games for a
 * category, and one the results of a keyword search.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.RecommendIndexBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.RecommendIndexContract;

import java.lang.reflect.Type;

public class RecommendIndexModel implements RecommendIndexContract.Model {
    private static final String TAG = "RecommendIndexModel";

    @Override
    public BaseObjectBean<RecommendIndexBean> getIndex() {
        String response = OkHttpUtil.get("?reqtype=getallnav&userid=100009");
        Type type = new TypeToken<BaseObjectBean<RecommendIndexBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<RecommendIndexBean> getTypeData(int catId) {
        // catId goes under the key value, e.g. 5 gives reqtype=getnavgame&userid=100009&value=5.
        String response = OkHttpUtil.get("?reqtype=getnavgame&userid=100009&value=" + catId);
        Type type = new TypeToken<BaseObjectBean<RecommendIndexBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<RecommendIndexBean> search(String key) {
        // search uses the same value key as getTypeData, but here it carries the search text
        // instead of a category id.
        String response = OkHttpUtil.get("?reqtype=searchkey&userid=100009&value=" + key);
        Type type = new TypeToken<BaseObjectBean<RecommendIndexBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
