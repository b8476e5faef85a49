package com.jalrevex.app.event;

/**
 * Base of every event sent through Bus. It carries nothing itself; listeners test the concrete
 * subclass and read its fields.
 */
public class BusEvent {
}
