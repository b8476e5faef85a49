/*
 * Loads one question by id and, separately, a page of its replies, each on its own worker thread
 * with no loading indicator. Both methods report through the same OnSuccess and OnFail, so when
 * both are called the view receives two results through one callback in whichever order the
 * threads finish.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.mvp.contract.QuestionInfoContract;
import com.jalrevex.app.mvp.model.QuestionInfoModel;

public class QuestionInfoPresenter<V extends BaseView> extends BasePresenter implements QuestionInfoContract.Presenter {
    private final QuestionInfoContract.Model model;

    public QuestionInfoPresenter(V mView) {
        bindView(mView);
        this.model = new QuestionInfoModel();
    }

    @Override
    public void getData(int id) {
        if (isBindView()) {
            try{
                new Thread(() -> {
                    // The bean is raw here, so getData() is passed on untyped, without the
                    // getInfo() unwrapping other presenters apply.
                    BaseObjectBean object =model.getData(id);
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData());
                    }else{
                        getView().OnFail( object.getMessage());
                    }
                }).start();
            }catch (Exception ex){
                getView().OnError(ex);
            }
        }
    }

    @Override
    public void getReply(int id, int pageIndex, int pageSize) {
        if (isBindView()) {
            try{
                new Thread(() -> {
                    // The model method is named getReplys; id, pageIndex and pageSize go through
                    // unchanged.
                    BaseObjectBean object =model.getReplys(id, pageIndex, pageSize);
                    // Same success rule as getData: respCode 1111 and resultCode 101.
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData());
                    }else{
                        getView().OnFail( object.getMessage());
                    }
                }).start();
            }catch (Exception ex){
                getView().OnError(ex);
            }
        }
    }
}
