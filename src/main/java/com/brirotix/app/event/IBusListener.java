/*
 * Callback contract for objects that receive BusEvent instances through onBusEvent.
 */
package com.brirotix.app.event;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
