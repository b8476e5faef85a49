/*
 * Drives the task and reward actions. Each method runs one TaskModel call on a new thread, and
 * user-driven actions first show a loading message. A code of 1 counts as success, and any other
 * code passes the server's msg to OnFail. Every action shares the one OnSuccess callback, so
 * signDay and firstMoney send a map tagged with a key to let the view tell them apart, while the
 * others pass raw data or the message.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.mvp.contract.TaskContract;
import com.jalrevex.app.mvp.model.TaskModel;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter<V extends BaseView> extends BasePresenter implements TaskContract.Presenter {
  private final TaskContract.Model model;

  public TaskPresenter(V baseView) {
    bindView(baseView);
    model = new TaskModel();
  }

  @Override
  public void queryTaskIndex() {
    if (isBindView()) {
      getView().ShowLoading("");
      // The catch covers only creating and starting the thread. Anything the model throws inside
      // the lambda stays on that thread and never reaches OnError.
      try {
        new Thread(() -> {
          BaseObjectBean result = model.queryTaskIndex();
          if (result.getCode() == 1) {
            getView().OnSuccess(result.getData());
          } else {
            getView().OnFail(result.getMsg());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }


  @Override
  public void signDay() {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.signDay();
          if (result.getCode() == 1) {
            // For example, a successful sign-in reaches OnSuccess as {key=newSignDay}, with no
            // server data attached.
            Map<String, Object> map = new HashMap<>();
            map.put("key", "newSignDay");
            getView().OnSuccess(map);
          } else {
            getView().OnFail(result.getMsg());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void firstMoney() {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.firstMoney();
          if (result.getCode() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", "firstMoney");
            getView().OnSuccess(map);
          } else {
            getView().OnFail(result.getMsg());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void continueAward() {
    // The award result is never read and no view is touched, so this runs whether or not a view is
    // bound.
    try {
      new Thread(() -> {
        model.continueAward();
      }).start();
    } catch (Exception e) {
    }
  }

  @Override
  public void firstRunAppAward() {
    // No loading message is shown before this request.
    if (isBindView()) {
      try {
        new Thread(() -> {
          RequestResultModel result = model.firstRunAppAward();
          if (result.getCode() == 1) {
            getView().OnSuccess(result.getMsg());
          } else {

            getView().OnFail(result.getMsg());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void pointConvertMoney() {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.pointConvertMoney();
          // On success the view gets the server's message string, not a data object.
          if (result.getCode() == 1) {
            getView().OnSuccess(result.getMsg());
          } else {
            getView().OnFail(result.getMsg());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }
}
