/*
 * MVP contract where the presenter's getData starts a load and the model returns a GameVersionBean
 * wrapped in BaseObjectBean.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.GameVersionBean;

public interface GameVersionContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<GameVersionBean> getData();

    }

    interface Presenter {

        void getData();

    }

}
