/*
 * Pairs a Model whose getData returns a BaseObjectBean of GameVersionBean with a Presenter whose
 * getData takes nothing and returns void.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.GameVersionBean;

public interface GameVersionContract {
    interface Model {
        BaseObjectBean<GameVersionBean> getData();
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getData();
    }
}
