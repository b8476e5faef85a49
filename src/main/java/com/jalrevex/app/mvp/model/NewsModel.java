/*
 * Fetches one page of news for a category with a GET on the reqtype query and parses it into
 * BaseObjectBean<NewsBean2>.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.NewsBean2;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.NewsContract;

import java.lang.reflect.Type;

public class NewsModel implements NewsContract.Model {
    private static final String TAG = "NewsModel";

    @Override
    public BaseObjectBean<NewsBean2> getData(int catId, int pageIndex, int pageSize) {
        int userId = 100009;
        // catId is sent under the key type and paging passes straight through, e.g. catId 3, page
        // 1, size 20 gives type=3&pageIndex=1&pageSize=20.
        String response = OkHttpUtil.get(String.format("?reqtype=newlist&userid=%d&type=%d&pageIndex=%d&pageSize=%d", userId, catId, pageIndex, pageSize));
        Type type = new TypeToken<BaseObjectBean<NewsBean2>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
