/*
 * Wraps a single TypeInfo under the field info, stored and returned as given with no checks.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.TypeInfo;

public class TypeInfoBean {

    private TypeInfo info;

    public TypeInfo getInfo() {
        return info;
    }

    public void setInfo(TypeInfo info) {
        this.info = info;
    }
}
