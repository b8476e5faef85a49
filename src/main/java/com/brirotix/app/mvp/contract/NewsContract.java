/*
 * MVP contract for paged news: the presenter's getData(type, index, size) starts a load, and the
 * model returns a NewsBean2 wrapped in BaseObjectBean.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.NewsBean2;

public interface NewsContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<NewsBean2> getData(int type, int index, int size);

    }

    interface Presenter {

        void getData(int type, int index, int size);

    }

}
