/*
 * Bus event that carries just a success flag, passed to the constructor and exposed as a public
 * field.
 */
package com.jalrevex.app.event;

public class NovStartEvent extends BusEvent {
    public boolean isSuccess;
    public NovStartEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
