/*
 * Fetches one page of news for a type id on a worker thread and passes the info object from the
 * reply to the bound view.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.NewsBean2;
import com.jalrevex.app.mvp.contract.NewsContract;
import com.jalrevex.app.mvp.model.NewsModel;

public class NewsPresenter<V extends BaseView> extends BasePresenter implements NewsContract.Presenter {
    private final NewsContract.Model model;

    public NewsPresenter(V mView) {
        bindView(mView);
        this.model = new NewsModel();
    }

    @Override
    public void getData(int type_id, int pageIndex, int pageSize) {
        // No loading indicator is shown or hidden for news pages.
        if (isBindView()) {
            try{
                new Thread(() -> {
                    BaseObjectBean<NewsBean2> object =model.getData(type_id, pageIndex, pageSize);
                    // Both codes must match, 1111 and 101, or the server message goes to OnFail;
                    // exceptions thrown inside the thread never reach the outer catch.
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
}
