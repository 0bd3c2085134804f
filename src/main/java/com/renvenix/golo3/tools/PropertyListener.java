package com.renvenix.golo3.tools;

/**
 * Receives the events a PropertyObservable fires for the message ids it was registered with.
 */
public interface PropertyListener {
    /**
     * @param sender the observable that fired the event
     * @param id     the message id
     * @param args   the event's values, never null
     */
    void onMessageReceive(Object sender, int id, Object... args);
}
