/*
 * Fetches one page of questions of a given type with a GET on default2.aspx and parses it into
 * BaseObjectBean<QuestionBean>.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.QuestionBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.QuestionContract;

import java.lang.reflect.Type;

public class QuestionModel implements QuestionContract.Model {
    private static final String TAG = "QuestionModel";

    @Override
    public BaseObjectBean<QuestionBean> getData(int type, int pageIndex, int pageSize) {
        String response = OkHttpUtil.get(String.format("/default2.aspx?t=getQuestions&type=%d&pageIndex=%d&pageSize=%d", type, pageIndex, pageSize));
        // Named type_ because the int parameter already uses the name type; the int goes into the
        // query, and this value tells Gson what to build.
        Type type_ = new TypeToken<BaseObjectBean<QuestionBean>>() {
        }.getType();
        return new Gson().fromJson(response, type_);
    }
}
