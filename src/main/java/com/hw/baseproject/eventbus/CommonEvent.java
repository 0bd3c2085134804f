package com.hw.baseproject.eventbus;

/**
 * An event on the app's bus: its type, whether what it reports worked, a message and data.
 */
public class CommonEvent<T> {
    private int eventType;
    private boolean successful;
    private String message;
    private T data;

    /** A successful event of this type with no data. */
    public static CommonEvent getSimpleEvent(int eventType) {
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(eventType);
        event.setSuccessful(true);
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
