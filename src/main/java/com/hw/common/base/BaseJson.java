package com.hw.common.base;

/**
 * The envelope of the servers' JSON answers: a business code and a message.
 */
public class BaseJson {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
