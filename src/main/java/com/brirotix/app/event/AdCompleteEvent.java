/*
 * Bus event reporting whether an ad completed successfully, plus an extra string payload.
 */
package com.brirotix.app.event;

public class AdCompleteEvent extends BusEvent {

    public boolean isSuccess;
    public String ext;

    public AdCompleteEvent(boolean isSuccess, String ext) {
        this.isSuccess = isSuccess;
        this.ext = ext;
    }
}
