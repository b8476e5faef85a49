/*
 * Declares reward and sign-in actions plus a task index query. The Presenter's methods match the
 * Model's one for one, and all of them return void.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.TaskIndexBean;
import com.jalrevex.app.entity.RequestResultModel;

public interface TaskContract {
    /**
     * Every Model action returns a RequestResultModel except two: continueAward returns void, and
     * queryTaskIndex returns a BaseObjectBean of TaskIndexBean, so no result comes back from
     * continueAward.
     */
    interface Model {
        //        首次启动应用
        RequestResultModel firstRunAppAward();

        //        首次绑定手机号码奖励
        RequestResultModel firstMoney();

        //        连续签到
        void continueAward();

        //        每日签到
        RequestResultModel signDay();

        //        积分兑换
        RequestResultModel pointConvertMoney();

        //        获取任务首页信息
        BaseObjectBean<TaskIndexBean> queryTaskIndex();
    }

    interface View<v> extends BaseView {

    }

    interface Presenter {
        //        首次启动应用
        void firstRunAppAward();

        //        首次绑定手机号码奖励
        void firstMoney();

        //        连续签到
        void continueAward();

        //        每日签到
        void signDay();

        //        积分兑换
        void pointConvertMoney();

        //        获取任务首页信息
        void queryTaskIndex();
    }
}
