/*
 * Reads one question's details and its pages of replies, each by a GET through OkHttpUtil. Gson
 * parses both replies into a BaseObjectBean of QuestionInfoBean. The two calls are independent and
 * share no state.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.QuestionInfoBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.QuestionInfoContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QuestionInfoModel implements QuestionInfoContract.Model {
    private static final String TAG = "QuestionInfoModel";

    @Override
    public BaseObjectBean<QuestionInfoBean> getData(int questionId) {
        Gson gson = new Gson();
        // The %d placeholder formats the int id, so question 42 yields
        // default2.aspx?t=getQuestionInfo&id=42.
        String result = OkHttpUtil.get(String.format("default2.aspx?t=getQuestionInfo&id=%d", questionId));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<QuestionInfoBean>>(){}.getType());
    }

    @Override
    public BaseObjectBean<QuestionInfoBean> getReplys(int questionId, int pageIndex, int pageSize) {
        // This path starts with a slash and sits under /android/, unlike the default2.aspx page
        // that getData uses. Its reply is parsed into the same QuestionInfoBean shape.
        String result = OkHttpUtil.get(String.format("/android/default.aspx?t=getReplys&id=%d&pageIndex=%d&pageSize=%d", questionId, pageIndex, pageSize));
        Gson gson = new Gson();
        return gson.fromJson(result, new TypeToken<BaseObjectBean<QuestionInfoBean>>() {
        }.getType());
    }
}
