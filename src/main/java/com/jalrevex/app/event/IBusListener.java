/*
 * Single callback for bus events. It receives the base BusEvent type, so an implementation must
 * check and cast to a subclass to read that subclass's fields.
 */
package com.jalrevex.app.event;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
