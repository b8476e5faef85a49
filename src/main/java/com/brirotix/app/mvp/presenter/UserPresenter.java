/*
 * Runs user-account requests for a bound view: each method checks that a view is bound, and some
 * first reject empty or null input with OnFail. It then shows a loading prompt in most cases,
 * calls the shared UserModel on a new thread, and reports the outcome. A result code of 1 goes to
 * OnSuccess, with either the data payload or a message; any other code goes to OnFail with the
 * message. Nothing is cached between calls, so each call is one independent request.
 */
package com.brirotix.app.mvp.presenter;

import android.graphics.Bitmap;

import com.brirotix.app.base.BasePresenter;
import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.mvp.contract.UserContract;
import com.brirotix.app.mvp.model.UserModel;

import java.io.File;

/**
 * V is the concrete view, reached only through getView(); every outcome reaches it as OnSuccess,
 * OnFail or OnError.
 */
public class UserPresenter<V extends BaseView> extends BasePresenter<V> implements UserContract.Presenter {

    /**
     * Created once in the constructor and shared by every worker thread this presenter starts; it
     * is the presenter's only request state apart from the bound view.
     */
    private final UserContract.Model model;

    public UserPresenter(V iView) {

        // The view is bound before the model exists, so isBindView() already holds when the first
        // request method runs.
        super.bindView(iView);
        model = new UserModel();
    }

    @Override
    public void getUserInfo() {
        // With no bound view the call is a no-op: no request and no callback at all.
        if (isBindView()) {
            try {
                // Each call gets its own thread, so two quick calls run in parallel and their
                // callbacks may arrive in either order; the callbacks run on that worker thread.
                new Thread(() -> {
                    BaseObjectBean resultModel = model.getUserInfo();
                    // Success hands over the payload from getData(); failure hands over the text
                    // from getMsg().
                    if (resultModel.getCode() == 1)
                        getView().OnSuccess(resultModel.getData());
                    else
                        getView().OnFail(resultModel.getMsg());
                }).start();
            } catch (Exception e) {
                // Reports anything thrown while the thread is built or started.
                getView().OnError(e);
            }
        }
    }

    @Override
    public void editNickName(String newValue) {
        if (isBindView()) {
            // An empty name fails at once with no request; newValue must not be null, since
            // isEmpty() is called on it.
            if (!newValue.isEmpty()) {
                // Shown before the thread starts, so the view always sees ShowLoading before this
                // request's result.
                getView().ShowLoading("请求中");
                try {
                    new Thread(() -> {
                        RequestResultModel resultModel = model.editNickName(newValue);
                        // Both branches pass getMessage() text, not a data payload.
                        if (resultModel.getCode() == 1)
                            getView().OnSuccess(resultModel.getMessage());
                        else
                            getView().OnFail(resultModel.getMessage());
                    }).start();
                } catch (Exception e) {
                    getView().OnError(e);
                }
            } else {
                getView().OnFail("请输入昵称");
            }
        }
    }

    @Override
    public void editHeadImg(Bitmap headImg) {
        if (isBindView()) {
            // A null bitmap fails locally and the model is never called.
            if (headImg != null) {
                getView().ShowLoading("上传中");
                try {
                    new Thread(() -> {
                        RequestResultModel resultModel = model.editHeadImg(headImg);
                        if (resultModel.getCode() == 1)
                            getView().OnSuccess(resultModel.getMessage());
                        else
                            getView().OnFail(resultModel.getMessage());
                    }).start();
                } catch (Exception e) {
                    getView().OnError(e);
                }
            } else {
                getView().OnFail("未选择图片");
            }
        }
    }

    @Override
    public void editHeadImg(File headImg) {
        // Same flow as the Bitmap overload, but it uses the model's File variant and reports
        // getMsg() text.
        if (isBindView()) {
            if (headImg != null) {
                getView().ShowLoading("上传中");
                try {
                    new Thread(() -> {
                        RequestResultModel resultModel = model.editHeadImg(headImg);
                        if (resultModel.getCode() == 1)
                            getView().OnSuccess(resultModel.getMsg());
                        else
                            getView().OnFail(resultModel.getMsg());
                    }).start();
                } catch (Exception e) {
                    getView().OnError(e);
                }
            } else {
                getView().OnFail("未选择图片");
            }
        }
    }

    @Override
    public void getShareInfo() {
        if (isBindView()) {
            getView().ShowLoading("加载中");
            try {
                new Thread(() -> {
                    // This is the only RequestResultModel call here whose success passes getData()
                    // instead of a message.
                    RequestResultModel model1 = model.getShareInfo();
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getData());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void bindAgent(String _agent) {
        if (isBindView()) {
            // An empty code fails locally; a null code throws on isEmpty().
            if (_agent.isEmpty()){
                getView().OnFail("请输入代理推广码");
            }else {
                getView().ShowLoading("请求中");
                try {
                    new Thread(() -> {
                        RequestResultModel model1 = model.bindAgent(_agent);
                        if (model1.getCode() == 1)
                            getView().OnSuccess(model1.getMsg());
                        else
                            getView().OnFail(model1.getMsg());
                    }).start();
                } catch (Exception e) {
                    getView().OnError(e);
                }
            }
        }
    }

    @Override
    public void getMyTeam(int active, int pageIndex, int pageSize, String _keyword) {
        // No loading prompt for this paged list; the four arguments reach the model unchanged, so
        // active 1, page 2, size 20 and a keyword request exactly that page.
        if (isBindView()) {
            try {
                new Thread(() -> {
                    BaseObjectBean model1 = model.getMyTeam(active, pageIndex, pageSize, _keyword);
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getData());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void getSettInfo() {
        // Like getUserInfo, this read shows no loading prompt and returns the data payload.
        if (isBindView()) {
            try {
                new Thread(() -> {
                    BaseObjectBean resultModel = model.getSettInfo();
                    if (resultModel.getCode() == 1)
                        getView().OnSuccess(resultModel.getData());
                    else
                        getView().OnFail(resultModel.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void cashPay(int type, int money, String account, String accountName) {
        // type and money are not checked here; the values go straight to the model.
        if (isBindView()) {
            getView().ShowLoading("提交中");
            try {
                new Thread(() -> {
                    RequestResultModel model1 = model.cashPay(type,money,accountName,account);
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getMsg());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void getSettOrderRecord(int pageIndex, int pageSize) {
        // Paging values pass through as given, for example page 3 with size 10.
        if (isBindView()) {
            try {
                new Thread(() -> {
                    BaseObjectBean resultModel = model.getSettOrderRecord(pageIndex,pageSize);
                    if (resultModel.getCode() == 1)
                        getView().OnSuccess(resultModel.getData());
                    else
                        getView().OnFail(resultModel.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void getCustomer() {
        if (isBindView()) {
            // Unlike the other plain reads, this one shows a loading prompt first.
            getView().ShowLoading("加载中");
            try {
                new Thread(() -> {
                    BaseObjectBean model1 = model.getCustomer();
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getData());
                    else
                        getView().OnFail(model1.getMsg());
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
                    // Takes no arguments; what success means is left to the view, which may end
                    // the session.
                    RequestResultModel model1 = model.cancelUserPost();
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getMsg());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void bindWeChat(String wxResCode) {
        if (isBindView()) {
            getView().ShowLoading("提交中");
            try {
                new Thread(() -> {
                    // The code goes to the model with no empty check, unlike bindAgent and
                    // bindMobile.
                    RequestResultModel model1 = model.bindWeChat(wxResCode);
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getMsg());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void bindMobile(String mobile, String verCode) {
        if (isBindView()) {
            // Checks run in order, so if both fields are empty only the mobile message is
            // reported.
            if (mobile.isEmpty()){
                getView().OnFail("请输入手机号");
            }else if (verCode.isEmpty()){
                getView().OnFail("请输入验证码");
            }else {
                getView().ShowLoading("提交中");
                try {
                    new Thread(() -> {
                        RequestResultModel model1 = model.bindMobile(mobile,verCode);
                        if (model1.getCode() == 1){
                            getView().OnSuccess(model1.getMsg());
                        }else
                            getView().OnFail(model1.getMsg());
                    }).start();
                } catch (Exception e) {
                    getView().OnError(e);
                }
            }
        }
    }

    @Override
    public void getUserGroup() {
        if (isBindView()) {
            try {
                new Thread(() -> {
                    // No loading prompt is shown; success returns the group data payload.
                    BaseObjectBean resultModel = model.getUserGroup();
                    if (resultModel.getCode() == 1)
                        getView().OnSuccess(resultModel.getData());
                    else
                        getView().OnFail(resultModel.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void changeUserLevel(int uid, int level) {
        if (isBindView()){
            getView().ShowLoading("提交中");
            try {
                new Thread(() -> {
                    // uid and level are forwarded without range checks.
                    RequestResultModel model1 = model.changeUserLevel(uid,level);
                    if (model1.getCode() == 1)
                        getView().OnSuccess(model1.getMsg());
                    else
                        getView().OnFail(model1.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }
}
