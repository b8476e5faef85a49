/*
 * Handles the account actions: user info, nickname and avatar edits, share info, team and agent
 * binding, cashPay, point records and ranks, level changes, ad click records, balance and local
 * logout. Most methods check that a view is bound, reject empty required text, show a loading
 * message and run one UserModel call on a new thread. They then map a code of 1 to OnSuccess and
 * any other code to OnFail. queryAdRecord is the exception: it returns its result directly to the
 * caller, and logout touches only App and SpUtils storage.
 */
package com.jalrevex.app.mvp.presenter;

import android.graphics.Bitmap;
import android.util.Log;

import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.model.UserModel;
import com.jalrevex.app.utils.SpUtils;

import java.io.File;

public class UserPresenter<V extends BaseView> extends BasePresenter implements UserContract.Presenter {
  private final UserContract.Model model;
  /**
   * Log tag, used when setAdClickCount fails to start its thread.
   */
  private static final String TAG = "UserPresenter";

  public UserPresenter(V baseView) {
    bindView(baseView);
    model = new UserModel();
  }

  @Override
  public void getUserInfo() {
    if (isBindView()) {
      getView().ShowLoading("");
      try {
        // Every view callback in this class runs on the background thread, so any UI work in them
        // has to be moved to the main thread by the view.
        new Thread(() -> {
          BaseObjectBean result = model.getUserInfo();
          if (result.getCode() == 1) {
            getView().OnSuccess(result.getData());
          } else {
            getView().OnFail(result.getMsg());
          }
          // The loading indicator is hidden here after either the success or the fail callback has
          // run.
          getView().HideLoading();
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void editNickName(String nickName) {
    if (isBindView()) {
      // nickName must not be null, because isEmpty() would throw on the caller's thread. An empty
      // name fails at once, with no request and no loading message.
      if (nickName.isEmpty()) {
        getView().OnFail("请输入昵称");
        return;
      }
      getView().ShowLoading("请求中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.editNickName(nickName);
          if (result.getCode() == 1) {

            getView().OnSuccess(result.getMessage());
          } else {

            getView().OnFail(result.getMessage());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void editHeadImg(Bitmap bitmap) {
    if (isBindView()) {
      if (bitmap == null) {
        getView().OnFail("未选择图片");
        return;
      }
      getView().ShowLoading("上传中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.editHeadImg(bitmap);
          if (result.getCode() == 1) {

            // Like editNickName, this overload reads the result text with getMessage, while the
            // File overload below and the later methods use getMsg.
            getView().OnSuccess(result.getMessage());
          } else {

            getView().OnFail(result.getMessage());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }

  @Override
  public void editHeadImg(File file) {
    if (isBindView()) {
      if (file == null) {
        getView().OnFail("未选择图片");
        return;
      }
      getView().ShowLoading("上传中");
      try {
        new Thread(() -> {
          // Same flow as the Bitmap overload, except that the model uploads the given file.
          RequestResultModel result = model.editHeadImg(file);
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
  public void getShareInfo() {
    if (isBindView()) {
      // Unlike the edit methods, success here passes the result's data object rather than its
      // message.
      getView().ShowLoading("加载中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.getShareInfo();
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
  public void bindAgent(String agentCode) {
    if (isBindView()) {
      // An empty agent code fails locally before any request, and a null one would throw here.
      if (agentCode.isEmpty()) {
        getView().OnFail("请输入代理推广码");
        return;
      }
      getView().ShowLoading("请求中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.bindAgent(agentCode);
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
  public void getMyTeam(int page, int rows, int level, String kw) {
    if (isBindView()) {
      try {
        new Thread(() -> {
          // page, rows, level and kw go to the model unchanged, and no loading message is shown
          // for this query.
          BaseObjectBean result = model.getMyTeam(page, rows, level, kw);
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
  public void getSettInfo() {
    if (isBindView()) {
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getSettInfo();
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
  public void cashPay(int gateId, int amt, String paypal, String name) {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          // gateId, amt, paypal and name are not checked locally, so the server's code alone
          // decides success.
          RequestResultModel result = model.cashPay(gateId, amt, paypal, name);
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
  public void getSettOrderRecord(int page, int rows) {
    if (isBindView()) {
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getSettOrderRecord(page, rows);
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
  public void getPointRecord(int page, int rows) {
    if (isBindView()) {
      getView().ShowLoading("加载中");
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getPointRecord(page, rows);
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
  public void getNextLevelInfo() {
    if (isBindView()) {
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getNextLevelInfo();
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
  public void getPointRank(int page, int rows) {
    if (isBindView()) {
      getView().ShowLoading("加载中");
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getPointRank(page, rows);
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
  public void getCustomer() {
    if (isBindView()) {
      getView().ShowLoading("加载中");
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getCustomer();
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
  public void cancelUserPost() {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.cancelUserPost();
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
  public void bindWeChat(String weChatOpenid) {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          // weChatOpenid is passed on without an empty check, unlike the nickname and agent code
          // methods.
          RequestResultModel result = model.bindWeChat(weChatOpenid);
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
  public void bindMobile(String mobile, String smsCode, String agentCode) {
    if (isBindView()) {
      // The checks run in order, so an empty mobile is reported before an empty smsCode. agentCode
      // is passed on even when it is empty.
      if (mobile.isEmpty()) {
        getView().OnFail("请输入手机号");
        return;
      }
      if (smsCode.isEmpty()) {
        getView().OnFail("请输入验证码");
        return;
      }
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          RequestResultModel result = model.bindMobile(mobile, smsCode, agentCode);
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
  public void getUserGroup() {
    if (isBindView()) {
      try {
        new Thread(() -> {
          BaseObjectBean result = model.getUserGroup();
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
  public void changeUserLevel(int gradeId, int startAt) {
    if (isBindView()) {
      getView().ShowLoading("提交中");
      try {
        new Thread(() -> {
          // gradeId and startAt reach the model unchanged, and the view gets the server's message
          // on both outcomes.
          RequestResultModel result = model.changeUserLevel(gradeId, startAt);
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
  public void recommendUpAward() {
    // This starts the request without an isBindView check, so getView() is called whatever the
    // binding state is.
    try {
      new Thread(() -> {
        RequestResultModel result = model.recommendUpAward();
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


  @Override
  public RequestResultModel queryAdRecord(String adId) {
    // Runs on the calling thread and returns the model's result directly, so the caller waits
    // until model.queryAdRecord returns.
    return model.queryAdRecord(adId);
  }

  @Override
  public void setAdClickCount(String adId, int flag) {
    // Fire-and-forget: the model's result is ignored, and a failure to start the thread is only
    // logged under TAG.
    try {
      new Thread(() -> {
        model.setAdClickCount(adId, flag);
      }).start();
    } catch (Exception e) {
      Log.e(TAG, "setAdClickCount: ", e);
    }
  }


  @Override
  public void queryUserBalance() {
    try {
      new Thread(() -> {
        RequestResultModel result = model.queryUserBalance();
        if (result.getCode() == 1) {
          // The data map is tagged in place before delivery, so a successful result reaches
          // OnSuccess with an extra key=balance entry beside whatever data the model returned.
          result.getData().put("key", "balance");
          getView().OnSuccess(result.getData());
        } else {

          getView().OnFail(result.getMsg());
        }
      }).start();
    } catch (Exception e) {
      getView().OnError(e);
    }
  }


  /**
   * Ends the session on this device only, as there is no logout endpoint: clears the login and
   * user held by App, their saved copies (loginData, userData) and the visitor mark. The caller
   * opens the next screen.
   */
  @Override
  public void logout() {
    App app = (App) App.getAppContext();
    app.setLoginInfo(null);
    app.setUserInfo(null);
    SpUtils.putString(app, "loginData", null);
    SpUtils.putString(app, "userData", null);
    SpUtils.delete(app, "visitor");
  }
}
