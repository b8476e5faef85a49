/*
 * Runs the version query from GameVersionModel and reports the list it returns to the bound view.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.GameVersionBean;
import com.jalrevex.app.mvp.contract.GameVersionContract;
import com.jalrevex.app.mvp.model.GameVersionModel;

/**
 * Fetches game version data on a new worker thread, and hides the loading indicator after the
 * reply.
 */
public class GameVersionPresenter<V extends BaseView> extends BasePresenter implements GameVersionContract.Presenter {
    private final GameVersionContract.Model model;

    public GameVersionPresenter(V mView) {
        bindView(mView);
        // One model per presenter, kept final and reused by every getData call.
        this.model = new GameVersionModel();
    }

    @Override
    public void getData() {
        if (isBindView()) {
            getView().ShowLoading("");
            try{
                // View callbacks from here on run on this worker thread, not on the thread that
                // called getData.
                new Thread(() -> {
                    try{
                    BaseObjectBean<GameVersionBean> object =model.getData();
                    // Success needs both codes, respCode 1111 and resultCode 101; a reply with
                    // 1111 and any other result code goes to OnFail with the server message.
                    if(object.getRespCode() == 1111 && object.getResultCode() == 101){
                        getView().OnSuccess(object.getData().getLists());
                    }else{
                        getView().OnFail( object.getMessage());
                    }
                    }catch (Exception ex){
                        // Catching inside the thread lets a model exception still fall through to
                        // HideLoading; the outer catch only covers creating and starting the
                        // thread.
                        getView().OnError(ex);
                    }
                    getView().HideLoading();
                }).start();
            }catch (Exception ex){
                getView().OnError(ex);
            }
        }
    }
}
