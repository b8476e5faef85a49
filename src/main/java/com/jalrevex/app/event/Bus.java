/*
 * Fans each event out through one shared instance. Listeners are held strongly until
 * removeListener is called, so a screen that registers keeps receiving events, and stays
 * reachable, until it removes itself.
 */
package com.jalrevex.app.event;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide event bus. Listeners register for all events, not for one event class: sendEvent
 * hands every event to every registered listener, which checks the event's type itself.
 * Delivery is synchronous on the sender's thread (often a worker or SDK thread), in registration
 * order, so listeners that touch views must post to the UI thread themselves.
 */
public class Bus {
    private static final Bus INSTANCE = new Bus();

    /**
     * Copy-on-write, so a listener may add or remove listeners while an event is being delivered;
     * the running delivery still uses the list as it was when it started.
     */
    private final CopyOnWriteArrayList<IBusListener> listeners = new CopyOnWriteArrayList<>();

    private Bus() {
    }

    public static Bus getInstance() {
        return INSTANCE;
    }

    /**
     * Adding a listener that is already registered does nothing, so it still gets each event once.
     */
    public void addListener(IBusListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(IBusListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }

    public void sendEvent(BusEvent event) {
        // A listener that throws stops delivery to the listeners after it, and the exception
        // reaches the caller of sendEvent.
        for (IBusListener listener : listeners) {
            listener.onBusEvent(event);
        }
    }
}
