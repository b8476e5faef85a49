/*
 * Runs the user task actions (task list, daily sign-in, first top-up reward and continuous-login
 * reward), each as an empty-body POST through OkHttpUtil. The task list is parsed into a
 * BaseObjectBean of TaskIndexBean, while the reward actions parse into RequestResultModel. The
 * methods share no state, so each call stands alone.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.TaskIndexBean;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.TaskContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TaskModel implements TaskContract.Model {
    private static final String TAG = "TaskModel";

    /*
     * 查询用户任务
     */
    @Override
    public BaseObjectBean<TaskIndexBean> queryTaskIndex() {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/QueryTask", "");
        return gson.fromJson(result, new TypeToken<BaseObjectBean<TaskIndexBean>>() {
        }.getType());
    }

    /**
     * 签到
     */
    @Override
    public RequestResultModel signDay() {
        // Sign-in and the first top-up reward both return the parsed RequestResultModel, so the
        // caller can read the server's answer.
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/SignDay", "");
        return gson.fromJson(result, new TypeToken<RequestResultModel>() {
        }.getType());
    }

    /**
     * 首充奖励
     */
    @Override
    public RequestResultModel firstMoney() {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/TaskNewUserFirstMoney", "");
        return gson.fromJson(result, new TypeToken<RequestResultModel>() {
        }.getType());
    }

    /**
     * 连续登录奖励
     */
    @Override
    public void continueAward() {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/TaskContinue", "");
        // The reply is still parsed, so a reply that is not valid JSON throws from Gson here even
        // though the method returns nothing.
        gson.fromJson(result, new TypeToken<RequestResultModel>() {
        }.getType());
    }
}
