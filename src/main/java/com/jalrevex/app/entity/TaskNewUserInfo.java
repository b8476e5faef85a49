/*
 * Carries a new-user task record: a SignDay object, a first-money amount as a double, and the
 * register time kept as a raw string, with no parsing or checks.
 */
package com.jalrevex.app.entity;

public class TaskNewUserInfo {

    private SignDay signDay;
    private double firstMoney;
    private String registerTime;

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

}
