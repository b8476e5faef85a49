/*
 * Looks up one member's profile with a blocking GET keyed by user id and parses it into
 * BaseObjectBean<MemberBean>. It returns null without parsing when no reply string comes back.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseBean;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.MemberBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.MemberContract;

import java.lang.reflect.Type;

public class MemberModel implements MemberContract.Model {
    private static final String TAG = "MemberModel";

    @Override
    public BaseObjectBean<MemberBean> getMemberInfo(String userId) {
        // userId is appended as given, e.g. 42 gives ...&_i=42.
        String response = OkHttpUtil.get("/default2.aspx?t=GetMemberInfo&_i=" + userId);
        // A null reply skips Gson and yields null, so callers must null-check the result before
        // reading it.
        if (response != null) {
            Type type = new TypeToken<BaseObjectBean<MemberBean>>() {
            }.getType();
            return new Gson().fromJson(response, type);
        }
        return null;
    }

    @Override
    public BaseBean updateHeadImage(String userId, String headImage) {

        return null;
    }

    @Override
    public BaseBean updateNickName(String userId, String nickName) {

        return null;
    }
}
