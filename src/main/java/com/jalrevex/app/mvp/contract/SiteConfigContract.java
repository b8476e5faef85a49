/*
 * Declares calls for reporting the device, reporting ad events, reading the site configuration and
 * sending heartbeats. The Model returns a RequestResultModel for the three reporting calls and a
 * BaseObjectBean of SiteConfigBean for the configuration, while every Presenter method returns
 * void.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.SiteConfigBean;
import com.jalrevex.app.entity.RequestResultModel;

public interface SiteConfigContract {
    interface Model {

        /**
         * The Presenter's deviceInfo takes the same ten parameters in the same order, so the
         * arguments can be passed on by position.
         */
        RequestResultModel deviceInfo(String imei, String androidId, String model, String brand, String osVersion, String appVersion, String channel, int appUpdateCode, int sdkVersion,String oaid);

        RequestResultModel sendAdInfo(String adId, String adCode, String pf, String event, int adType);

        BaseObjectBean<SiteConfigBean> getConfig();

        RequestResultModel heartBeat(boolean isFirst, int type);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void deviceInfo(String imei, String androidId, String model, String brand, String osVersion, String appVersion, String channel, int appUpdateCode, int sdkVersion,String oaid);

        void sendAdInfo(String adId, String adCode, String pf, String event, int adType);

        void getConfig();


void heartBeat(boolean isFirst, int type);

    }
}
