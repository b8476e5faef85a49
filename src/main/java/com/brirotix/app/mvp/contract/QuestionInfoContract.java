/*
 * MVP contract for one question: getData loads it by id, and paged replies come through the
 * presenter's getReply and the model's getReplys, with both returning QuestionInfoBean wrappers.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.QuestionInfoBean;

public interface QuestionInfoContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<QuestionInfoBean> getData(int id);

        BaseObjectBean<QuestionInfoBean> getReplys(int id, int page, int pageSize);

    }

    interface Presenter {
        void getData(int id);

        void getReply(int id, int page, int pageSize);
    }
}
