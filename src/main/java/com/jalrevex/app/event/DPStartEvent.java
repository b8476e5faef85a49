/*
 * Bus event with a single public success flag, taken from the constructor argument.
 */
package com.jalrevex.app.event;

public class DPStartEvent extends BusEvent {
    public boolean isSuccess;
    public DPStartEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
