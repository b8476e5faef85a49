/*
 * Model and Presenter share one paged getData(page, limit, type). The Model returns a
 * BaseObjectBean of NewsBean2, and the Presenter returns void.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.NewsBean2;

public interface NewsContract {
    interface Model {
        BaseObjectBean<NewsBean2> getData(int page, int limit, int type);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getData(int page, int limit, int type);
    }
}
