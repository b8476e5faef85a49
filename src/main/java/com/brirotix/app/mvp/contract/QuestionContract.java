/*
 * MVP contract for a paged question list: the presenter takes an id, page and pageSize, and the
 * model returns a QuestionBean wrapper for them.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.QuestionBean;

public interface QuestionContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<QuestionBean> getData(int id, int page, int pageSize);

    }

    interface Presenter {
        void getData(int id, int page, int pageSize);

    }
}
