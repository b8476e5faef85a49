/*
 * Loads the data for one type id through TypeInfoModel on a background thread and hands its info
 * to the bound view.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.TypeInfoBean;
import com.jalrevex.app.mvp.contract.TypeInfoContract;
import com.jalrevex.app.mvp.model.TypeInfoModel;

public class TypeInfoPresenter<V extends BaseView> extends BasePresenter implements TypeInfoContract.Presenter {
  private final TypeInfoContract.Model model;

  public TypeInfoPresenter(V baseView) {
    bindView(baseView);
    model = new TypeInfoModel();
  }


  @Override
  public void getTypeData(int typeId) {
    if (isBindView()) {
      getView().ShowLoading("");
      try {
        new Thread(() -> {
          BaseObjectBean<TypeInfoBean> result = model.getTypeData(typeId);
          // Success needs both codes at once. For example, respCode 1111 with resultCode 101
          // passes getData().getInfo() on, while 1111 with any other resultCode goes to OnFail
          // with getMessage.
          if (result.getRespCode() == 1111 && result.getResultCode() == 101) {
            getView().OnSuccess(result.getData().getInfo());
          } else {
            getView().OnFail(result.getMessage());
          }
        }).start();
      } catch (Exception e) {
        getView().OnError(e);
      }
    }
  }
}
