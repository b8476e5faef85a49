/*
 * Bus event carrying only a success flag, set by the constructor but left as a public mutable
 * field.
 */
package com.jalrevex.app.event;

public class DJXStartEvent extends BusEvent {
    public boolean isSuccess;
    public DJXStartEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
