/*
 * Bus event carrying a single success flag for a start step.
 */
package com.brirotix.app.event;

public class NovStartEvent extends BusEvent {
    public boolean isSuccess;

    public NovStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
