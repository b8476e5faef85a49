/*
 * Model and Presenter share getTypeData(fid). The Model returns a BaseObjectBean of TypeInfoBean,
 * and the Presenter returns void.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.TypeInfoBean;

public interface TypeInfoContract {
    interface Model {
        BaseObjectBean<TypeInfoBean> getTypeData(int fid);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getTypeData(int fid);
    }
}
