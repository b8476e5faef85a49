/*
 * Fetches the data for one type by id with a single GET on default2.aspx and parses the reply into
 * BaseObjectBean<TypeInfoBean>.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.TypeInfoBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.TypeInfoContract;

import java.lang.reflect.Type;

public class TypeInfoModel implements TypeInfoContract.Model {
    private static final String TAG = "RecommendIndexModel";

    @Override
    public BaseObjectBean<TypeInfoBean> getTypeData(int id) {
        // id is concatenated as digits, e.g. 12 gives t=getTypeData&id=12.
        String response = OkHttpUtil.get("/default2.aspx?t=getTypeData&id=" + id);
        Type type = new TypeToken<BaseObjectBean<TypeInfoBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
