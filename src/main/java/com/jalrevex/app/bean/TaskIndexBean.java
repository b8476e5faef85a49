/*
 * Carries the state of a task page in one flat object: sign-in progress, counts and points for
 * each activity, the eat and sleep hour windows, and flags for what was done today. Every field is
 * a plain value with a matching getter and setter and no logic, so primitives read as 0 or false
 * when nothing set them. Times are kept as strings and hours as ints, and nothing here parses,
 * checks or compares them, so callers must do that themselves.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.SignDay;
import com.jalrevex.app.entity.TaskContinueAwardInfo;
import com.jalrevex.app.entity.UserStatusInfo;

public class TaskIndexBean {
    /**
     * signDay holds a SignDay object while signDay8Count and todaySign are separate values;
     * nothing here keeps them in step.
     */
    private SignDay signDay;
    /**
     * Boolean fields with an is prefix get accessors such as isNew and setNew, so tools that
     * derive names from accessors see the property as new rather than isNew; isEat and isSleep
     * behave the same way.
     */
    private boolean isNew;
    /**
     * Money amounts are doubles, so sums built from them carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double firstMoney;
    private String registerTime;
    private TaskContinueAwardInfo continueAward;
    private int signDay8Count;
    private boolean todaySign;
    /**
     * totalTaskCount and totalTaskMoney are stored as given; nothing here sums the individual task
     * points into them.
     */
    private int totalTaskCount;
    private double totalTaskMoney;
    /**
     * Counts and points come in pairs for each activity: video minutes and points, ad count and
     * points, and up count and points. Each value is set on its own and none is derived from
     * another here.
     */
    private int watchVideoMinutes;
    private int watchVideoPoint;
    private int watchAdCount;
    private int watchAdPoint;
    private int upCount;
    private int upPoint;
    private int eatPoint;
    private int sleepPoint;

    /**
     * everyDayWatchAdPoint is a double while watchAdPoint is an int, so moving one into the other
     * needs a cast that drops the fraction; for example, 2.5 becomes 2.
     */
    private double everyDayWatchAdPoint;
    private int everyDayWatchAdCount;
    private int sharePoint;

    /**
     * Holds a reference to the nested object, so the getter returns that same instance and any
     * change made through it is visible to every holder of this bean.
     */
    private UserStatusInfo userStatusInfo;
    /**
     * Hour bounds are raw ints with no range check. A window such as 22 to 6 is stored as given,
     * and whoever reads it must decide whether it wraps past midnight.
     */
    private int eatBeginHour;
    private int eatEndHour;
    private int sleepBeginHour;
    private int sleepEndHour;
    /**
     * isEat and isSleep are kept apart from todayEat and todaySleep; each is changed only through
     * its own setter and none is derived from another.
     */
    private boolean isEat;
    private boolean isSleep;
    private boolean todayEat;
    private boolean todaySleep;

    //后台当前时间
    private String serviceDate;

    public SignDay getSignDay() {
        return signDay;
    }

    public void setSignDay(SignDay signDay) {
        this.signDay = signDay;
    }

    public double getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(double firstMoney) {
        this.firstMoney = firstMoney;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The parameter is named aNew because new is a Java keyword.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public TaskContinueAwardInfo getContinueAward() {
        return continueAward;
    }

    public void setContinueAward(TaskContinueAwardInfo continueAward) {
        this.continueAward = continueAward;
    }

    public int getSignDay8Count() {
        return signDay8Count;
    }

    public void setSignDay8Count(int signDay8Count) {
        this.signDay8Count = signDay8Count;
    }

    public boolean isTodaySign() {
        return todaySign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public double getTotalTaskMoney() {
        return totalTaskMoney;
    }

    public void setTotalTaskMoney(double totalTaskMoney) {
        this.totalTaskMoney = totalTaskMoney;
    }

    public int getWatchVideoMinutes() {
        return watchVideoMinutes;
    }

    public void setWatchVideoMinutes(int watchVideoMinutes) {
        this.watchVideoMinutes = watchVideoMinutes;
    }

    public int getWatchVideoPoint() {
        return watchVideoPoint;
    }

    public void setWatchVideoPoint(int watchVideoPoint) {
        this.watchVideoPoint = watchVideoPoint;
    }

    public int getWatchAdCount() {
        return watchAdCount;
    }

    public void setWatchAdCount(int watchAdCount) {
        this.watchAdCount = watchAdCount;
    }

    public int getWatchAdPoint() {
        return watchAdPoint;
    }

    public void setWatchAdPoint(int watchAdPoint) {
        this.watchAdPoint = watchAdPoint;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getUpPoint() {
        return upPoint;
    }

    public void setUpPoint(int upPoint) {
        this.upPoint = upPoint;
    }

    public int getEatPoint() {
        return eatPoint;
    }

    public void setEatPoint(int eatPoint) {
        this.eatPoint = eatPoint;
    }

    public int getSleepPoint() {
        return sleepPoint;
    }

    public void setSleepPoint(int sleepPoint) {
        this.sleepPoint = sleepPoint;
    }

    public int getSharePoint() {
        return sharePoint;
    }

    public void setSharePoint(int sharePoint) {
        this.sharePoint = sharePoint;
    }


    public UserStatusInfo getUserStatusInfo() {
        return userStatusInfo;
    }

    public void setUserStatusInfo(UserStatusInfo userStatusInfo) {
        this.userStatusInfo = userStatusInfo;
    }

    public int getEatBeginHour() {
        return eatBeginHour;
    }

    public void setEatBeginHour(int eatBeginHour) {
        this.eatBeginHour = eatBeginHour;
    }

    public int getEatEndHour() {
        return eatEndHour;
    }

    public void setEatEndHour(int eatEndHour) {
        this.eatEndHour = eatEndHour;
    }

    public int getSleepBeginHour() {
        return sleepBeginHour;
    }

    public void setSleepBeginHour(int sleepBeginHour) {
        this.sleepBeginHour = sleepBeginHour;
    }

    public int getSleepEndHour() {
        return sleepEndHour;
    }

    public void setSleepEndHour(int sleepEndHour) {
        this.sleepEndHour = sleepEndHour;
    }

    public boolean isEat() {
        return isEat;
    }

    public void setEat(boolean eat) {
        isEat = eat;
    }

    public boolean isSleep() {
        return isSleep;
    }

    public void setSleep(boolean sleep) {
        isSleep = sleep;
    }

    public boolean isTodayEat() {
        return todayEat;
    }

    public void setTodayEat(boolean todayEat) {
        this.todayEat = todayEat;
    }

    public boolean isTodaySleep() {
        return todaySleep;
    }

    public void setTodaySleep(boolean todaySleep) {
        this.todaySleep = todaySleep;
    }

    public int getEveryDayWatchAdCount() {
        return everyDayWatchAdCount;
    }

    public void setEveryDayWatchAdCount(int everyDayWatchAdCount) {
        this.everyDayWatchAdCount = everyDayWatchAdCount;
    }

    public double getEveryDayWatchAdPoint() {
        return everyDayWatchAdPoint;
    }

    public void setEveryDayWatchAdPoint(double everyDayWatchAdPoint) {
        this.everyDayWatchAdPoint = everyDayWatchAdPoint;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }
}
