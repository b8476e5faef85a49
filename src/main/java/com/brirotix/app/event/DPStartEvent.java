/*
 * Bus event carrying a single success flag for a start step.
 */
package com.brirotix.app.event;

public class DPStartEvent extends BusEvent {
    public boolean isSuccess;

    public DPStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
