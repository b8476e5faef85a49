/*
 * Runs three queries through RecommendIndexModel, each on a new worker thread: the index, one
 * type's data by id, and a text search. All three treat a reply as successful only when respCode
 * is 1111 and resultCode is 101, and then pass getData().getInfo() to OnSuccess. Any other reply
 * sends the server message to OnFail. getIndex and search call ShowLoading before starting their
 * thread; getTypeData shows nothing.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.RecommendIndexBean;
import com.jalrevex.app.mvp.contract.RecommendIndexContract;
import com.jalrevex.app.mvp.model.RecommendIndexModel;

public class RecommendIndexPresenter<V extends BaseView> extends BasePresenter implements RecommendIndexContract.Presenter {
    private final RecommendIndexContract.Model model;
    public RecommendIndexPresenter(V mView) {
        bindView(mView);
        this.model = new RecommendIndexModel();
    }

    @Override
    public void getIndex() {
        if (isBindView()) {
            getView().ShowLoading("");
            try{
                new Thread(() -> {
                    BaseObjectBean<RecommendIndexBean> object =model.getIndex();
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        // All three methods pass the same kind of object, the info from a
                        // RecommendIndexBean, to the same OnSuccess.
                        getView().OnSuccess(object.getData().getInfo());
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
    public void getTypeData(int id) {
        if (isBindView()) {
            try{
                new Thread(() -> {
                    // The id goes to the model as received; no range check is made here.
                    BaseObjectBean<RecommendIndexBean> object =model.getTypeData(id);
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData().getInfo());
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
    public void search(String searchValue) {
        if (isBindView()) {
            getView().ShowLoading("");
            try{
                new Thread(() -> {
                    // searchValue is passed as received; an empty search is not rejected here.
                    BaseObjectBean<RecommendIndexBean> object =model.search(searchValue);
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData().getInfo());
                    }else{
                        getView().OnFail( object.getMessage());
                    }
                }).start();
            }catch (Exception ex){
                // Only failures in creating or starting the thread reach this catch.
                getView().OnError(ex);
            }
        }
    }
}
