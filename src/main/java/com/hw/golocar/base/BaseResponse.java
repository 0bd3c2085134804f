package com.hw.golocar.base;

/**
 * The envelope of the app's hosts: a business code (0 for success), a message, a status, a
 * description and the data.
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String message;
    private String status;
    private String description;
    private T data;

    public BaseResponse(int code, String message, String status, String description, T data) {
        this.code = code;
        this.message = message;
        this.status = status;
        this.description = description;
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
