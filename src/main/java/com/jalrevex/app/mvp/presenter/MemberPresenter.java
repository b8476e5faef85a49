/*
 * Loads the member profile on a worker thread and reports it to MainActivity, the only view type
 * this presenter accepts.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.MemberBean;
import com.jalrevex.app.mvp.contract.MemberContract;
import com.jalrevex.app.mvp.model.MemberModel;
import com.jalrevex.app.ui.MainActivity;

public class MemberPresenter extends BasePresenter<MainActivity> implements MemberContract.Presenter {

    private final MemberContract.Model model;

    public MemberPresenter(MainActivity mView) {
        bindView(mView);
        this.model = new MemberModel();
    }

    @Override
    public void getMemberInfo(String parent_invite_code) {
        if (isBindView()) {
            getView().ShowLoading("");
            // No try block surrounds this thread, so an exception from the model ends the thread
            // before HideLoading runs.
            new Thread(() -> {
                BaseObjectBean<MemberBean> object = model.getMemberInfo(parent_invite_code);
                // Success needs respCode 1111 together with resultCode 101; OnSuccess then
                // receives the object from getData().getInfo().
                if (object.getRespCode() == 1111 && object.getResultCode() == 101) {
                    getView().OnSuccess(object.getData().getInfo());
                } else {
                    getView().OnFail(object.getMessage());
                }
                // Hidden after either branch, so OnSuccess or OnFail runs while the indicator is
                // still shown.
                getView().HideLoading();
            }).start();
        }
    }

    @Override
    public void updateNickName(String userId, String totalCameraId) {

    }

    @Override
    public void updateHeadImage(String userId, String headImage) {

    }
}
