/*
 * Wraps a single NewInfo2 under the field info, stored and returned as given with no checks.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.NewInfo2;

public class NewsBean2 {

    private NewInfo2 info;

    public NewInfo2 getInfo() {
        return info;
    }

    public void setInfo(NewInfo2 info) {
        this.info = info;
    }
}
