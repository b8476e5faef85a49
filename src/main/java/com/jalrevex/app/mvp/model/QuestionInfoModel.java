/*
 * Loads one question's details and a page of its replies, each through a GET where id picks the
 * question. Both methods parse into the same BaseObjectBean<QuestionInfoBean>, so replies arrive
 * in the same wrapper as the details.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.QuestionInfoBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.QuestionInfoContract;

import java.lang.reflect.Type;

public class QuestionInfoModel implements QuestionInfoContract.Model {
    private static final String TAG = "QuestionInfoModel";

    @Override
    public BaseObjectBean<QuestionInfoBean> getData(int id) {
        String response = OkHttpUtil.get(String.format("/default2.aspx?t=getQuestionInfo&id=%d", id));
        Type type = new TypeToken<BaseObjectBean<QuestionInfoBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<QuestionInfoBean> getReplys(int id, int pageIndex, int pageSize) {
        // Replies come from the /android/default.aspx path rather than the default2.aspx path used
        // by getData; e.g. id 7, page 2, size 10 gives t=getReplys&id=7&pageIndex=2&pageSize=10.
        String response = OkHttpUtil.get(String.format("/android/default.aspx?t=getReplys&id=%d&pageIndex=%d&pageSize=%d", id, pageIndex, pageSize));
        Type type = new TypeToken<BaseObjectBean<QuestionInfoBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
