/*
 * Bus event that pairs a success flag with a UserInfo object. It holds the reference it was given
 * rather than a copy.
 */
package com.jalrevex.app.event;

import com.jalrevex.app.entity.UserInfo;

public class MainActivityResumeEvent extends BusEvent {
    public boolean isSuccess;
    public UserInfo userInfo;
    public MainActivityResumeEvent(boolean isSuccess,UserInfo userInfo){
        this.isSuccess = isSuccess;
        this.userInfo = userInfo;
    }
}
