/*
 * MVP contract for the user account: profile, nickname and avatar edits, groups, team list,
 * settlement info and records, customer service, share info, account cancellation, cash payment,
 * and WeChat, mobile and agent binding. Model methods return their result directly, either a
 * RequestResultModel or a BaseObjectBean wrapper. Each Presenter method has the same name and
 * parameters as one Model method but returns void.
 */
package com.brirotix.app.mvp.contract;

import android.graphics.Bitmap;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.MyTeamBean;
import com.brirotix.app.bean.SettOrderRecordBean;
import com.brirotix.app.entity.Customer;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.entity.SettInfo;
import com.brirotix.app.entity.UserGroup;
import com.brirotix.app.entity.UserInfo;

import java.io.File;
import java.util.List;

public interface UserContract {

    interface View<V> extends BaseView {

    }

    interface Model {

        BaseObjectBean<UserInfo> getUserInfo();

        RequestResultModel editNickName(String nickName);

        /**
         * The avatar edit is overloaded to take either an in-memory Bitmap or a File.
         */
        RequestResultModel editHeadImg(Bitmap avatar);

        RequestResultModel editHeadImg(File avatar);

        BaseObjectBean<List<UserGroup>> getUserGroup();

        /**
         * Team lookup takes a page index and pageSize together with a level and a name.
         */
        BaseObjectBean<MyTeamBean> getMyTeam(int index, int level, int pageSize, String name);

        BaseObjectBean<SettInfo> getSettInfo();

        BaseObjectBean<List<Customer>> getCustomer();

        RequestResultModel getShareInfo();

        RequestResultModel cancelUserPost();

        /**
         * The cash amount is passed as an int price, together with a payment type and bank and
         * organization strings.
         */
        RequestResultModel cashPay(int payType, int price, String bank, String organize);

        BaseObjectBean<SettOrderRecordBean> getSettOrderRecord(int index, int pageSize);

        RequestResultModel bindWeChat(String openId);

        RequestResultModel bindMobile(String mobile, String smsCode);

        RequestResultModel bindAgent(String mobile);

        RequestResultModel changeUserLevel(int level, int phone);
    }

    /**
     * The parameter lists here match the Model one for one, including both editHeadImg overloads.
     */
    interface Presenter {

        void getUserInfo();

        void editNickName(String nickName);

        void editHeadImg(Bitmap avatar);

        void editHeadImg(File avatar);

        void getUserGroup();

        void getMyTeam(int index, int level, int pageSize, String name);

        void getSettInfo();

        void getCustomer();

        void getShareInfo();

        void cancelUserPost();

        void cashPay(int payType, int price, String bank, String organize);

        void getSettOrderRecord(int index, int pageSize);

        void bindWeChat(String openId);

        void bindMobile(String mobile, String smsCode);

        void bindAgent(String mobile);

        void changeUserLevel(int level, int phone);
    }

}
