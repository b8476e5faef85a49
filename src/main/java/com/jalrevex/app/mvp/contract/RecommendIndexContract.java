/*
 * Model and Presenter cover an index fetch, a fetch by numeric type and a keyword search, and the
 * Model returns each one as a BaseObjectBean of RecommendIndexBean.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.RecommendIndexBean;

public interface RecommendIndexContract {
    interface Model {
        BaseObjectBean<RecommendIndexBean> getIndex();

        BaseObjectBean<RecommendIndexBean> getTypeData(int type);

        BaseObjectBean<RecommendIndexBean> search(String keyword);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getIndex();

        void search(String keyword);

        void getTypeData(int type);
    }
}
