/*
 * Wraps a single MemberInfo under the field info, stored and returned as given with no checks.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.MemberInfo;

public class MemberBean {

    private MemberInfo info;

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(MemberInfo info) {
        this.info = info;
    }
}
