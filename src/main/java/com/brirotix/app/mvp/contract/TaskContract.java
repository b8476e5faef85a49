/*
 * MVP contract for coin tasks: the first-install reward, continuous and daily sign-in, and coin
 * information. The presenter declares one void method for each model method. The model returns a
 * RequestResultModel for the install reward and daily sign-in and a TaskIndexBean wrapper for coin
 * information, while continueAward returns void in both layers.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.TaskIndexBean;
import com.brirotix.app.entity.RequestResultModel;

public interface TaskContract {

    interface View<v> extends BaseView {

    }

    interface Model {
        /**
         * 首次安装
         *
         * @return
         */
        RequestResultModel firstMoney();

        /**
         * 连续签到
         */
        void continueAward();

        /**
         * 每日签到
         *
         * @return
         */
        RequestResultModel signDay();

        /**
         * 获取金币信息
         *
         * @return
         */
        BaseObjectBean<TaskIndexBean> queryTaskIndex();
    }

    interface Presenter {

        /**
         * 首次安装
         */
        void firstMoney();

        /**
         * 连续签到
         */
        void continueAward();

        /**
         * 每日签到
         */
        void signDay();

        /**
         * 获取金币信息
         */
        void queryTaskIndex();
    }
}
