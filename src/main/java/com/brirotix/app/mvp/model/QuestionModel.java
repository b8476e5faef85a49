/*
 * Fetches one page of questions for a type id by a GET through OkHttpUtil and parses the reply
 * with Gson into a BaseObjectBean of QuestionBean.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.QuestionBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.QuestionContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QuestionModel implements QuestionContract.Model {
    private static final String TAG = "QuestionModel";

    @Override
    public BaseObjectBean<QuestionBean> getData(int typeId, int pageIndex, int pageSize) {
        Gson gson = new Gson();
        // The three ints fill the query in order, so type 2, page 1 and size 10 give
        // t=getQuestions&type=2&pageIndex=1&pageSize=10.
        String result = OkHttpUtil.get(String.format("default2.aspx?t=getQuestions&type=%d&pageIndex=%d&pageSize=%d", 
                typeId, pageIndex, pageSize));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<QuestionBean>>(){}.getType());
    }
}
