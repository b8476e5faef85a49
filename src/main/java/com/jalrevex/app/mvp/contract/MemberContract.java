/*
 * Pairs Model and Presenter methods for reading member info and changing the nickname or head
 * image, each taking the token as an explicit argument. The Model returns a BaseObjectBean of
 * MemberBean for the read and a plain BaseBean for both updates.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseBean;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.MemberBean;

public interface MemberContract {
    interface Model {
        BaseObjectBean<MemberBean> getMemberInfo(String token);

        BaseBean updateNickName(String token, String nickname);

        BaseBean updateHeadImage(String token, String headImage);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {
        void getMemberInfo(String token);

        void updateNickName(String token,String nickname);

        void updateHeadImage(String token,String headImage);
    }
}
