/*
 * Fetches a page of questions for a type on a worker thread and passes the raw reply data to the
 * bound view, with no loading indicator.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.mvp.contract.QuestionContract;
import com.jalrevex.app.mvp.model.QuestionModel;

public class QuestionPresenter<V extends BaseView> extends BasePresenter implements QuestionContract.Presenter {
    private final QuestionContract.Model model;
    public QuestionPresenter(V mView) {
        bindView(mView);
        this.model = new QuestionModel();
    }

    @Override
    public void getData(int type, int pageIndex, int pageSize) {
        if (isBindView()) {
            try{
                new Thread(() -> {
                    BaseObjectBean object =model.getData(type, pageIndex, pageSize);
                    // Both codes must match, 1111 and 101; any other pair sends the server's
                    // message to OnFail.
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData());
                    }else{
                        getView().OnFail( object.getMessage());
                    }
                }).start();
            }catch (Exception ex){
                // Reached only if the thread cannot be created or started; failures inside the
                // lambda do not land here.
                getView().OnError(ex);
            }
        }
    }
}
