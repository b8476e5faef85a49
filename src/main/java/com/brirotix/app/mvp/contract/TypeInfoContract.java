/*
 * MVP contract where the presenter's getTypeData(typeId) starts a load and the model returns a
 * TypeInfoBean wrapper for that type.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.TypeInfoBean;

public interface TypeInfoContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<TypeInfoBean> getTypeData(int typeId);

    }

    interface Presenter {

        void getTypeData(int typeId);

    }

}
