/*
 * Fetches one item by id and a page of replies by qid, page and limit. Both Model calls return a
 * BaseObjectBean of QuestionInfoBean, so replies arrive in the same bean type as the detail.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.QuestionInfoBean;

public interface QuestionInfoContract {
    interface Model {
        BaseObjectBean<QuestionInfoBean> getData(int id);

        BaseObjectBean<QuestionInfoBean> getReplys(int qid, int page, int limit);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getData(int id);

        void getReply(int qid, int page, int limit);
    }
}
