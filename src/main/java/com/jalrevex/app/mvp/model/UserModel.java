/*
 * Handles the signed-in user's account operations against /v/ endpoints. These cover profile reads
 * and edits, avatar upload, sharing and agent binding, team, settlement and point records, cash
 * payment requests, ranking, customer contacts, account cancellation, WeChat and mobile binding,
 * user groups and ad status. Every method makes one call through OkHttpUtil and parses the reply
 * with a new Gson. The result is either a BaseObjectBean around the matching bean or list, or a
 * plain RequestResultModel. No fields hold state, so the calls are independent and can come in any
 * order.
 */
package com.jalrevex.app.mvp.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.UserContract;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class UserModel implements UserContract.Model {
    private static final String TAG = "UserModel";

    @Override
    public BaseObjectBean<UserInfo> getUserInfo() {
        String response = OkHttpUtil.post("/v/userinfo", "");
        // Logs the raw reply at debug level before parsing, so the text can be seen even when Gson
        // later fails on it.
        Log.d(TAG, "getUserInfo: " + response);
        Type type = new TypeToken<BaseObjectBean<UserInfo>>() {
        }.getType();
        // Gson returns null for a null or empty reply and throws JsonSyntaxException on malformed
        // JSON; callers of each method here face those same two outcomes.
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel editNickName(String value) {
        // Only the nickname key is edited here; value is URL-encoded after key=nickname.
        String response = OkHttpUtil.post("/v/EditUser", "key=nickname&value=" + OkHttpUtil.encode(value));
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel editHeadImg(Bitmap bitmap) {
        // Both editHeadImg overloads post to /v/UploadImage and read a RequestResultModel; this
        // one hands OkHttpUtil.postFile a Bitmap, and the next one a File.
        String response = OkHttpUtil.postFile("/v/UploadImage", bitmap);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel editHeadImg(File file) {
        String response = OkHttpUtil.postFile("/v/UploadImage", file);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel getShareInfo() {
        String response = OkHttpUtil.post("/v/GetShareInfo", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel bindAgent(String popularizeId) {
        // popularizeId is sent under the key id, e.g. 123 gives id=123.
        String response = OkHttpUtil.post("/v/BindPopularize2", "id=" + popularizeId);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<MyTeamBean> getMyTeam(int pageIndex, int pageSize, int level, String account) {
        // level goes out as nextId and account as mobile, e.g. page 1, size 20, level 2, account
        // 555 gives pageIndex=1&pageSize=20&nextId=2&mobile=555.
        String response = OkHttpUtil.post("/v/QueryMyTeam", "pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&nextId=" + level + "&mobile=" + account);
        Log.d(TAG, "getMyTeam: " + response);
        Type type = new TypeToken<BaseObjectBean<MyTeamBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<SettInfo> getSettInfo() {
        String response = OkHttpUtil.post("/v/QuerySettInfo", "");
        Type type = new TypeToken<BaseObjectBean<SettInfo>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel cashPay(int payType, int id, String name, String account) {
        // name and account go through OkHttpUtil.encode because free text may hold & or =, while
        // the two ints are appended as digits. Keys are renamed on the wire: id goes as payId and
        // name as realName.
        String response = OkHttpUtil.post("/v/CashPay2", "payType=" + payType + "&payId=" + id + "&realName=" + OkHttpUtil.encode(name) + "&account=" + OkHttpUtil.encode(account));
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<SettOrderRecordBean> getSettOrderRecord(int pageIndex, int pageSize) {
        // Paging passes straight through, e.g. page 2 of 10 rows gives pageIndex=2&pageSize=10.
        String response = OkHttpUtil.post("/v/QuerySettleOrder", "pageIndex=" + pageIndex + "&pageSize=" + pageSize);
        Type type = new TypeToken<BaseObjectBean<SettOrderRecordBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<PointRecordBean> getPointRecord(int pageIndex, int pageSize) {
        String response = OkHttpUtil.post("/v/BalanceDetail2", "pageIndex=" + pageIndex + "&pageSize=" + pageSize);
        Type type = new TypeToken<BaseObjectBean<PointRecordBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LevelInfo> getNextLevelInfo() {
        String response = OkHttpUtil.post("/v/QueryNextLevelInfo", "");
        Type type = new TypeToken<BaseObjectBean<LevelInfo>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<PointRankBean> getPointRank(int pageIndex, int pageSize) {
        String response = OkHttpUtil.post("/v/GetPointRank", "pageIndex=" + pageIndex);
        Type type = new TypeToken<BaseObjectBean<PointRankBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<List<Customer>> getCustomer() {
        String response = OkHttpUtil.post("/v/GetCustomer", "");
        // The TypeToken spells out List<Customer>, so Gson builds Customer objects inside the
        // wrapper rather than a list of maps.
        Type type = new TypeToken<BaseObjectBean<List<Customer>>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel cancelUserPost() {
        String response = OkHttpUtil.post("/v/CancelUserAccount", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel bindWeChat(String code) {
        String response = OkHttpUtil.post("/v/BindWeChat", "code=" + code);
        Log.d(TAG, "bindWeChat: " + response);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel bindMobile(String mobile, String verifyCode, String id) {
        // Here the parameter id travels under the key popCode, which is the reverse of
        // LoginModel.Register, where popCode is sent under the key id.
        String response = OkHttpUtil.post("/v/BindMobile", "mobile=" + mobile + "&verifyCode=" + verifyCode + "&popCode=" + id);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<List<UserGroup>> getUserGroup() {
        String response = OkHttpUtil.post("/v/GetUserGroup", "");
        // Read as a list inside the wrapper, the same way getCustomer reads its list.
        Type type = new TypeToken<BaseObjectBean<List<UserGroup>>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel changeUserLevel(int userId, int nextLevel) {
        // nextLevel goes under levelId, e.g. user 8 moving to level 3 gives userId=8&levelId=3.
        String response = OkHttpUtil.post("/v/ChangeUserGroup", "userId=" + userId + "&levelId=" + nextLevel);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel recommendUpAward() {
        String response = OkHttpUtil.post("/v/TaskRecommendUp", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel queryAdRecord(String token) {
        // token is sent as adId, the same key setAdClickCount uses, so both calls carry the same
        // value under one name.
        String response = OkHttpUtil.post("/v/GetAdStatus", "adId=" + token);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel setAdClickCount(String token, int count) {
        // e.g. token t1 and count 3 give adId=t1&clickCount=3.
        String response = OkHttpUtil.post("/v/SetAdStatus", "adId=" + token + "&clickCount=" + count);
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public RequestResultModel queryUserBalance() {
        // Unlike getUserInfo, the balance comes back in a plain RequestResultModel and not in a
        // BaseObjectBean.
        String response = OkHttpUtil.post("/v/QueryUserBalance", "");
        Type type = new TypeToken<RequestResultModel>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

}
