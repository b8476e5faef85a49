/*
 * Bus event carrying a single success flag for a start step.
 */
package com.brirotix.app.event;

public class DJXStartEvent extends BusEvent {
    public boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
