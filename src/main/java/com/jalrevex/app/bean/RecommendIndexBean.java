/*
 * Wraps a single RecommendIndex under the field info, stored and returned as given with no checks.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.RecommendIndex;

public class RecommendIndexBean {
    private RecommendIndex info;

    public RecommendIndex getInfo() {
        return info;
    }

    public void setInfo(RecommendIndex info) {
        this.info = info;
    }
}
