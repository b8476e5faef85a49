/*
 * Groups several lists and strings into one object: banner strings, marquee text, two
 * RecommendApp2 lists, TypeInfo categories, BoxParam entries, and two Notice lists held apart as
 * notices and alerts. The constructor sets eight of these. banner1 and banner2 start null and
 * change only through their setters.
 */
package com.jalrevex.app.entity;

import java.util.List;

public class RecommendIndex {
    private List<String> banner;//轮播
    private String marquee;//跑马灯
    /**
     * This list and recommendApps share the element type but are filled and read separately.
     */
    private List<RecommendApp2> recommends;//精品推荐
    private List<RecommendApp2> recommendApps;//大家在玩
    private List<TypeInfo> typeInfos;//分类集合
    private List<BoxParam> boxparams;//盒子参数
    private List<Notice> alerts;//通知信息

    /**
     * Neither is a constructor argument, so both stay null until setBanner1 or setBanner2 is
     * called.
     */
    private String banner1;
    private String banner2;


    private List<Notice> notices;

    /**
     * notices comes before boxparams and alerts here, unlike the field order, so callers pass them
     * in this order.
     */
    public RecommendIndex(List<String> banner, String marquee, List<RecommendApp2> recommends, List<RecommendApp2> recommendApps, List<TypeInfo>typeInfos,
                          List<Notice> notices,List<BoxParam> boxparams, List<Notice> alerts ) {
        this.banner = banner;
        this.marquee = marquee;
        this.recommends = recommends;
        this.recommendApps = recommendApps;
        this.typeInfos = typeInfos;
        this.notices = notices;
        this.boxparams = boxparams;
        this.alerts = alerts;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public String getMarquee() {
        return marquee;
    }

    public void setMarquee(String marquee) {
        this.marquee = marquee;
    }


    public List<RecommendApp2> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<RecommendApp2> recommends) {
        this.recommends = recommends;
    }

    public List<RecommendApp2> getRecommendApps() {
        return recommendApps;
    }

    public void setRecommendApps(List<RecommendApp2> recommendApps) {
        this.recommendApps = recommendApps;
    }

    public List<TypeInfo> getTypeInfos() {
        return typeInfos;
    }

    public void setTypeInfos(List<TypeInfo> typeInfos) {
        this.typeInfos = typeInfos;
    }

    public String getBanner1() {
        return banner1;
    }

    public void setBanner1(String data) {

        this.banner1 = data;
    }

    public String getBanner2() {
        return banner2;
    }

    public void setBanner2(String data) {

        this.banner2 = data;
    }

    /**
     * Returns the notices list, which is separate from the alerts list even though both hold
     * Notice.
     */
    public List<Notice> getNotice() {
        return notices;
    }

    public void setNotice(List<Notice> list) {

        this.notices = list;
    }

    public void setBoxparams(List<BoxParam> list){
        this.boxparams = list;
    }

    public List<BoxParam> getBoxparams(){
        return this.boxparams;
    }

    public void setAlerts(List<Notice> list){
        this.alerts = list;
    }

    /**
     * Returns the alerts list set by the constructor or setAlerts.
     */
    public List<Notice> getAlerts(){return this.alerts;}
}
