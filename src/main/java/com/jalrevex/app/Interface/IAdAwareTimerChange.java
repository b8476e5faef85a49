/*
 * Callback that receives a new integer timer count whenever it changes.
 */
package com.jalrevex.app.Interface;

public interface IAdAwareTimerChange {
    public void timerCountChange(final int value);
}
