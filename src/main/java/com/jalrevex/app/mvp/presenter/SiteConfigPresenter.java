/*
 * Fetches site configuration and sends ad clicks, heartbeats and device details to the server
 * through SiteConfigModel. The constructor binds the view and creates the model, and each method
 * then runs its model call on a new background thread. Only getConfig hands a result back to the
 * view, so the other three are fire-and-forget and ignore what the model returns.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.mvp.contract.SiteConfigContract;
import com.jalrevex.app.mvp.model.SiteConfigModel;

public class SiteConfigPresenter<V extends BaseView> extends BasePresenter implements SiteConfigContract.Presenter {
  private final SiteConfigContract.Model model;

  public SiteConfigPresenter(V baseView) {
    bindView(baseView);
    model = new SiteConfigModel();
  }

  @Override
  public void getConfig() {
    if (isBindView()) {
      try {
        // The view callbacks below run on this background thread, not on the caller's thread. A
        // code of 1 sends the data to OnSuccess, and any other code sends the server's msg to
        // OnFail.
        new Thread(() -> {
          BaseObjectBean result = model.getConfig();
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
  public void sendAdInfo(String adType, String adId, String adTitle, String adUrl, int clickCount) {
    try {
      new Thread(() -> {
        model.sendAdInfo(adType, adId, adTitle, adUrl, clickCount);
      }).start();
    } catch (Exception e) {
      getView().OnError(e);
    }
  }

  @Override
  public void heartBeat(boolean forceSync, int heartbeatStep) {
    try {
      // No view is used here, so there is no isBindView check, and a failure to start the thread
      // is swallowed without any report.
      new Thread(() -> {
        model.heartBeat(forceSync, heartbeatStep);
      }).start();
    } catch (Exception ignored) {
    }
  }

  @Override
  public void deviceInfo(String installPackageName, String buildBrand, String buildModel, String buildVersionRelease, String versionName, String imei, String mac, int width, int height, String targetChannel) {
    try {
      new Thread(() -> {
        model.deviceInfo(installPackageName, buildBrand, buildModel, buildVersionRelease, versionName, imei, mac, width, height, targetChannel);
      }).start();
    } catch (Exception ignored) {
    }
  }
}
