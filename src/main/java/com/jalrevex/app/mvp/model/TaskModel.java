/*
 * Drives the task and reward flow through POSTs with empty bodies to /v/ endpoints. queryTaskIndex
 * returns the task index as BaseObjectBean<TaskIndexBean>, and most of the other calls claim a
 * reward and return a RequestResultModel. No fields hold state, so the class itself imposes no
 * call order.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.TaskIndexBean;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.TaskContract;

import java.lang.reflect.Type;

public class TaskModel implements TaskContract.Model {
    private static final String TAG = "TaskModel";

    @Override
    public BaseObjectBean<TaskIndexBean> queryTaskIndex() {
        // The body is empty, so the returned task index depends on nothing the caller passes.
        String response = OkHttpUtil.post("/v/QueryTask", "");
        Type type = new TypeToken<BaseObjectBean<TaskIndexBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel signDay() {
        // Signing in for the day takes no arguments; the outcome is read from the
        // RequestResultModel the server sends back.
        String response = OkHttpUtil.post("/v/SignDay", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel firstMoney() {
        String response = OkHttpUtil.post("/v/TaskNewUserFirstMoney", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public void continueAward() {
        String response = OkHttpUtil.post("/v/TaskContinue", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel firstRunAppAward() {
        String response = OkHttpUtil.post("/v/FirstRunApp", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel pointConvertMoney() {
        // The body is empty, so the caller does not choose how many points are converted.
        String response = OkHttpUtil.post("/v/PointConvertMoney", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

}
