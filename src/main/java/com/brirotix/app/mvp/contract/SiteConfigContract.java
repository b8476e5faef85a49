/*
 * MVP contract where the presenter's getConfig starts a load and the model returns a
 * SiteConfigBean wrapper.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.SiteConfigBean;

public interface SiteConfigContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<SiteConfigBean> getConfig();

    }

    interface Presenter {

        void getConfig();

    }

}
