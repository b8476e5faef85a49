/*
 * Declares the user account contract: profile, head image and nickname edits, phone and WeChat
 * binding, withdrawal, balance, level upgrades, ad click counts, agent binding, point records and
 * rankings, and team and customer lookups. The Model returns results directly, as a
 * RequestResultModel or a typed BaseObjectBean. The Presenter mirrors those calls with void
 * methods, with two exceptions: its queryAdRecord returns a RequestResultModel, and its logout has
 * no Model counterpart.
 */
package com.jalrevex.app.mvp.contract;

import android.graphics.Bitmap;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.MyTeamBean;
import com.jalrevex.app.bean.PointRankBean;
import com.jalrevex.app.bean.PointRecordBean;
import com.jalrevex.app.bean.SettOrderRecordBean;
import com.jalrevex.app.entity.Customer;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.SettInfo;
import com.jalrevex.app.entity.UserGroup;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.LevelInfo;

import java.io.File;
import java.util.List;

public interface UserContract {
    interface Model {

        BaseObjectBean<UserInfo> getUserInfo();

        /**
         * Two overloads take the new head image either as an in-memory Bitmap or as a File.
         * OkHttpUtil.postFile has upload overloads for the same two types.
         */
        RequestResultModel editHeadImg(Bitmap headImg);

        RequestResultModel editHeadImg(File headImg);

        RequestResultModel editNickName(String nickName);

        RequestResultModel getShareInfo();

        RequestResultModel cancelUserPost();

        BaseObjectBean<SettInfo> getSettInfo();

        /**
         * The Presenter's cashPay takes the same four values in the same order: grade, payType,
         * payment, name.
         */
        RequestResultModel cashPay(int grade, int payType, String payment ,String name);

        RequestResultModel bindMobile(String mobile, String password, String smsCode);

        RequestResultModel bindWeChat(String code);

        //查询用户余额
        RequestResultModel queryUserBalance();

//        获取用户等级信息
        BaseObjectBean<List<UserGroup>> getUserGroup();
//    获取升级用户等级信息
        BaseObjectBean<LevelInfo> getNextLevelInfo();

//    升级接口
        RequestResultModel changeUserLevel(int id, int fee);

//加权升级/广告报价次数接口
        RequestResultModel setAdClickCount(String code,int adClickCount);

//        推荐奖励领取接口
        RequestResultModel recommendUpAward();

//        验证码绑定代理
        RequestResultModel bindAgent(String code);

        /**
         * Takes a pf string, while the Presenter's queryAdRecord calls its single String argument
         * adCode.
         */
        RequestResultModel queryAdRecord(String pf);

//        获取积分记录
        BaseObjectBean<PointRecordBean> getPointRecord(int page, int limit);

//        获取积分排行榜
        BaseObjectBean<PointRankBean> getPointRank(int page, int limit);

//        获取积分兑换记录
        BaseObjectBean<SettOrderRecordBean> getSettOrderRecord(int page, int limit);

//        获取我的团队信息
        BaseObjectBean<MyTeamBean> getMyTeam(int page, int limit,int type,String dltask_id);

        BaseObjectBean<List<Customer>> getCustomer();


    }

    interface View<V> extends BaseView {
    }

    /**
     * The Presenter's getMyTeam calls its last two arguments level and keyWord, where the Model's
     * getMyTeam uses type and dltask_id, so only their positions and types line up. logout, the
     * last method here, has no Model method.
     */
    interface Presenter {
        void getUserInfo();

        void editHeadImg(Bitmap headImg);

        void editHeadImg(File headImg);

        void editNickName(String nickName);

        void getShareInfo();

        void cancelUserPost();

        void getSettInfo();

        void cashPay(int grade, int payType, String payment, String name);

        void bindMobile(String mobile, String password, String smsCode);

        void bindWeChat(String code);
//查询用户余额
        void queryUserBalance();
//    获取用户等级信息
        void getUserGroup();
//    获取升级用户等级信息
        void getNextLevelInfo();

//    升级接口
        void changeUserLevel(int id,int fee);

//        加权升级/广告报价次数接口
        void setAdClickCount(String code,final int adClickCount);
//        推荐奖励领取接口
        void recommendUpAward();
//        验证码绑定代理
        void bindAgent(String agentCode);

        /**
         * Unlike the other Presenter methods, this returns a RequestResultModel, so the caller
         * gets the result back directly.
         */
        RequestResultModel queryAdRecord(String adCode);

//        获取积分记录
        void getPointRecord(int page, int limit);

//        获取积分排行榜
        void getPointRank(int page, int limit);

//        获取积分兑换记录
        void getSettOrderRecord(int page, int limit);

//        获取我的团队信息
        void getMyTeam(int page, int limit,int level,String keyWord);

//        获取我的客服
        void getCustomer();

//        退出登录
        void logout();
    }
}
