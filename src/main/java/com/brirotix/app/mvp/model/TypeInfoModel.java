/*
 * Fetches the data of one type by id with a GET through OkHttpUtil and parses the reply with Gson
 * into a BaseObjectBean of TypeInfoBean.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.TypeInfoBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.TypeInfoContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TypeInfoModel implements TypeInfoContract.Model {
    private static final String TAG = "RecommendIndexModel";

    @Override
    public BaseObjectBean<TypeInfoBean> getTypeData(int typeId) {
        Gson gson = new Gson();
        // The id is appended as a plain int, so type 7 gives default2.aspx?t=getTypeData&id=7.
        String result = OkHttpUtil.get("default2.aspx?t=getTypeData&id=" + typeId);
        return gson.fromJson(result, new TypeToken<BaseObjectBean<TypeInfoBean>>(){}.getType());
    }
}
