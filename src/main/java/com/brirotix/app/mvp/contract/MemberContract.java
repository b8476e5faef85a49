package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseBean;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.MemberBean;

/**
 * Every call is keyed by a member id passed as a String.
 */
public interface MemberContract {

    interface View<V> extends BaseView {

    }

    /**
     * The update calls return a plain BaseBean, while getMemberInfo returns the member bean.
     */
    interface Model {

        /**
         * 获取会员信息
         *
         * @param id
         * @return
         */
        BaseObjectBean<MemberBean> getMemberInfo(String id);

        /**
         * 修改头像
         *
         * @param id
         * @param HeadImage
         * @return
         */
        BaseBean updateHeadImage(String id, String HeadImage);

        /**
         * 修改昵称
         *
         * @param id
         * @param nickname
         * @return
         */
        BaseBean updateNickName(String id, String nickname);
    }

    interface Presenter {

        /**
         * 获取会员信息
         *
         * @param id
         */
        void getMemberInfo(String id);

        /**
         * 修改头像
         *
         * @param id
         * @param HeadImage
         */
        void updateHeadImage(String id, String HeadImage);

        /**
         * 修改昵称
         *
         * @param id
         * @param nickname
         */
        void updateNickName(String id, String nickname);
    }

}
