/*
 * Groups the user account calls, each a POST through OkHttpUtil whose reply Gson parses. They
 * cover profile, nickname and avatar changes, share info, agent binding, team list, withdrawal
 * info and requests, earnings records, customer service, account cancellation, WeChat and mobile
 * binding, user groups and level changes. Calls that return data parse into a BaseObjectBean of
 * the matching type, and plain actions parse into RequestResultModel. String fields are encoded
 * while ints are appended as they are. Only changeUserLevel sends a user id in its body.
 */
package com.brirotix.app.mvp.model;

import android.graphics.Bitmap;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.MyTeamBean;
import com.brirotix.app.bean.SettOrderRecordBean;
import com.brirotix.app.entity.Customer;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.entity.SettInfo;
import com.brirotix.app.entity.UserGroup;
import com.brirotix.app.entity.UserInfo;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.UserContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class UserModel implements UserContract.Model {
    private static final String TAG = "UserModel";

    /**
     * Wraps every string field this class sends. Because of String.valueOf, a null string is sent
     * as the literal text null.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * 用户信息
     */
    @Override
    public BaseObjectBean<UserInfo> getUserInfo() {
        // The profile request takes no parameters, so the body is empty, as it is for share info,
        // withdrawal info, customers, cancellation and user groups.
        Gson gson = new Gson();
        //用户信息
        String result = OkHttpUtil.post("/v/userinfo", "");
        return gson.fromJson(result, new TypeToken<BaseObjectBean<UserInfo>>(){}.getType());
    }

    /**
     * 修改用户名
     */
    @Override
    public RequestResultModel editNickName(String nickName) {
        // The key field selects which profile attribute changes, and here it is nickname. A
        // nickname of Tom & Co is sent as value=Tom+%26+Co.
        Gson gson = new Gson();
        //修改用户资料
        String result = OkHttpUtil.post("/v/EditUser", "key=nickname&value=" + encode(nickName));
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    /*
     * 上传头像
     */
    @Override
    public RequestResultModel editHeadImg(Bitmap headImg) {
        // Both overloads post the avatar to the same upload path and differ only in whether
        // postFile receives a Bitmap or a File.
        Gson gson = new Gson();
        //修改用户头像
        String result = OkHttpUtil.postFile("/v/UploadImage", headImg);
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    @Override
    public RequestResultModel editHeadImg(File headImg) {
        Gson gson = new Gson();
        //修改用户头像
        String result = OkHttpUtil.postFile("/v/UploadImage", headImg);
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    /**
     * 获取分享信息
     */
    @Override
    public RequestResultModel getShareInfo() {
        Gson gson = new Gson();
        //获取分享信息
        String result = OkHttpUtil.post("/v/GetShareInfo", "");
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    /**
     * 绑定代理
     */
    @Override
    public RequestResultModel bindAgent(String popularizeId) {
        // The promoter id is encoded as a string, so ids containing letters or symbols still
        // arrive as one field.
        Gson gson = new Gson();
        //绑定用户的推广员
        String result = OkHttpUtil.post("/v/BindPopularize2", "id=" + encode(popularizeId));
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    @Override
    public BaseObjectBean<MyTeamBean> getMyTeam(int pageIndex, int pageSize, int nextId, String mobile) {
        // Example: page 1, size 20, nextId 0 and an empty mobile send
        // pageIndex=1&pageSize=20&nextId=0&mobile=. A null mobile sends mobile=null instead.
        Gson gson = new Gson();
        //查询我的团队列表
        String result = OkHttpUtil.post("/v/QueryMyTeam", "pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&nextId=" + nextId + "&mobile=" + encode(mobile));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<MyTeamBean>>(){}.getType());
    }

    /**
     * 获取提现信息
     */
    @Override
    public BaseObjectBean<SettInfo> getSettInfo() {
        Gson gson = new Gson();
        //获取用户提现信息
        String result = OkHttpUtil.post("/v/QuerySettInfo", "");
        return gson.fromJson(result, new TypeToken<BaseObjectBean<SettInfo>>(){}.getType());        
    }

    /**
     * 发起提现
     */
    @Override
    public RequestResultModel cashPay(int payType, int payChannelId, String realName, String account) {
        // payChannelId goes out under the name payId, and realName and account are encoded. For
        // example, payType 1, channel 3, name Li Ming and account a@b give
        // payType=1&payId=3&realName=Li+Ming&account=a%40b.
        Gson gson = new Gson();
        //发起提现
        String result = OkHttpUtil.post("/v/CashPay2", "payType=" + payType + "&payId=" + payChannelId + "&realName=" + encode(realName) + "&account=" + encode(account));
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    /**
     * 获取收益和订单记录
     */
    @Override
    public BaseObjectBean<SettOrderRecordBean> getSettOrderRecord(int pageIndex, int pageSize) {
        Gson gson = new Gson();
        // The paging ints are appended directly, so pageIndex 2 and pageSize 15 send
        // pageIndex=2&pageSize=15.
        String result = OkHttpUtil.post("/v/QuerySettleOrder", "pageIndex=" + pageIndex + "&pageSize=" + pageSize);
        return gson.fromJson(result, new TypeToken<BaseObjectBean<SettOrderRecordBean>>(){}.getType());        
    }

    /**
     * 获取客服接口
     */
    @Override
    public BaseObjectBean<List<Customer>> getCustomer() {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/GetCustomer", "");
        // The TypeToken nests List<Customer> inside BaseObjectBean, so Gson builds a Customer
        // object for each list element rather than a map.
        return gson.fromJson(result, new TypeToken<BaseObjectBean<List<Customer>>>(){}.getType());        
    }
    
    /**
     * 注销用户
     */
    @Override
    public RequestResultModel cancelUserPost() {
        // Takes no input: the path alone names the action, and the parsed RequestResultModel is
        // returned to the caller unchanged.
        Gson gson = new Gson();
        //注销用户
        String result = OkHttpUtil.post("/v/CancelUserAccount", "");
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    @Override
    public RequestResultModel bindWeChat(String code) {
        Gson gson = new Gson();
        // The authorization code is encoded into a single code field, the same way LoginModel
        // sends a WeChat code, but it goes to the bind path rather than the login handler.
        String result = OkHttpUtil.post("/v/BindWeChat", "code=" + encode(code));
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    @Override
    public RequestResultModel bindMobile(String mobile, String verifyCode) {
        Gson gson = new Gson();
        // Both values are encoded, so a body such as mobile=13800000000&verifyCode=1234 keeps each
        // field intact even if a value contains & or spaces.
        String result = OkHttpUtil.post("/v/BindMobile", "mobile=" + encode(mobile) + "&verifyCode=" + encode(verifyCode));
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }

    @Override
    public BaseObjectBean<List<UserGroup>> getUserGroup() {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/GetUserGroup", "");
        // Parses the group list as List<UserGroup> inside BaseObjectBean, the same way getCustomer
        // parses its list.
        return gson.fromJson(result, new TypeToken<BaseObjectBean<List<UserGroup>>>(){}.getType());
    }

    @Override
    public RequestResultModel changeUserLevel(int userId, int levelId) {
        Gson gson = new Gson();
        // Both ids are ints appended directly, so user 12 and level 3 send userId=12&levelId=3.
        String result = OkHttpUtil.post("/v/ChangeUserGroup", "userId=" + userId + "&levelId=" + levelId);
        return gson.fromJson(result, new TypeToken<RequestResultModel>(){}.getType());
    }
}
