package com.hw.golocar.base;

/**
 * The envelope of the app's hosts: a business code (0 for success), a message and the data (the
 * status and description that come with them are not read).
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String message;
    private T data;

    public BaseResponse(int code, String message, String status, String description, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
