/*
 * MVP contract for recommendation data, loaded three ways: a search by a text parameter, the index
 * with no arguments, or by type id. Each model call returns a RecommendIndexBean wrapper, and each
 * presenter method mirrors one model call.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.RecommendIndexBean;

public interface RecommendIndexContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<RecommendIndexBean> search(String param);

        BaseObjectBean<RecommendIndexBean> getIndex();

        BaseObjectBean<RecommendIndexBean> getTypeData(int typeId);
    }

    interface Presenter {

        void search(String param);

        void getIndex();

        void getTypeData(int typeId);
    }

}
