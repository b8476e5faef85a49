/*
 * Loads a member's profile by user id with a GET through OkHttpUtil and has Gson parse the reply
 * into a BaseObjectBean wrapping a MemberBean.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseBean;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.MemberBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.MemberContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MemberModel implements MemberContract.Model {
    
    private static final String TAG = "MemberModel";

    /**
     * Encodes the user id as a UTF-8 query value, so an id such as a b is sent as _i=a+b and a
     * null id as _i=null.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BaseObjectBean<MemberBean> getMemberInfo(String userId) {
        Gson gson = new Gson();
        String result = OkHttpUtil.get("default2.aspx?t=GetMemberInfo&_i=" + encode(userId));
        // A null reply skips parsing and the method returns null, so callers must handle a null
        // result as well as a parsed one.
        if (result != null) {
            return gson.fromJson(result, new TypeToken<BaseObjectBean<MemberBean>>(){}.getType());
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
