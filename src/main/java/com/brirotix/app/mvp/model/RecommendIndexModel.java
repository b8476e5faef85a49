/*
 * Serves the recommendation screens with three GET requests through OkHttpUtil: the index
 * navigation, the games of one column chosen by type id, and a keyword search. All three parse
 * their reply with Gson into the same BaseObjectBean of RecommendIndexBean. That one bean shape
 * therefore carries navigation, column and search results.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.RecommendIndexBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.RecommendIndexContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RecommendIndexModel implements RecommendIndexContract.Model {
    private static final String TAG = "RecommendIndexModel";

    /**
     * Only the search keyword goes through this encoder. The type id is an int and is appended as
     * it is.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BaseObjectBean<RecommendIndexBean> getIndex() {
        Gson gson = new Gson();
        //首页
        String result = OkHttpUtil.get("?reqtype=getallnav&userid=100009");
        return gson.fromJson(result, new TypeToken<BaseObjectBean<RecommendIndexBean>>(){}.getType());
    }

    @Override
    public BaseObjectBean<RecommendIndexBean> getTypeData(int typeId) {
        // The int is concatenated directly, so type 5 becomes value=5. Digits and a minus sign
        // need no encoding.
        Gson gson = new Gson();
        //分栏数据
        String result = OkHttpUtil.get("?reqtype=getnavgame&userid=100009&value=" + typeId);
        return gson.fromJson(result, new TypeToken<BaseObjectBean<RecommendIndexBean>>(){}.getType());
    }

    @Override
    public BaseObjectBean<RecommendIndexBean> search(String keyword) {
        // The keyword is percent-encoded so spaces or & stay inside the value field; for example,
        // game 2 is sent as value=game+2.
        Gson gson = new Gson();
        //根据关键词搜索游戏
        String result = OkHttpUtil.get("?reqtype=searchkey&userid=100009&value=" + encode(keyword));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<RecommendIndexBean>>(){}.getType());
    }

}
