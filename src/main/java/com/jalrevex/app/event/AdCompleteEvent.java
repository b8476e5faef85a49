/*
 * Bus event that reports whether an ad finished successfully, plus an extra string stored in ext
 * exactly as passed.
 */
package com.jalrevex.app.event;

public class AdCompleteEvent extends BusEvent {
    public boolean isSuccess;
    public String ext;
    public AdCompleteEvent(boolean isSuccess, String ext){
        this.isSuccess = isSuccess;
        this.ext = ext;
    }
}
