/*
 * Requests one page of news for a type id with a GET through OkHttpUtil and parses the reply with
 * Gson into a BaseObjectBean of NewsBean2.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.NewsBean2;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.NewsContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 资讯
 */
public class NewsModel implements NewsContract.Model {
    private static final String TAG = "NewsModel";

    @Override
    public BaseObjectBean<NewsBean2> getData(int typeId, int pageIndex, int pageSize) {
        Gson gson = new Gson();
        //资讯列表
        String result = OkHttpUtil.get(String.format("?reqtype=newlist&userid=%d&type=%d&pageIndex=%d&pageSize=%d",
                100009, typeId, pageIndex, pageSize));
        // With typeId 3, pageIndex 1 and pageSize 20, the query ends
        // type=3&pageIndex=1&pageSize=20. The userid value stays the same whatever the caller
        // passes.
        return gson.fromJson(result, new TypeToken<BaseObjectBean<NewsBean2>>(){}.getType());
    }
}
