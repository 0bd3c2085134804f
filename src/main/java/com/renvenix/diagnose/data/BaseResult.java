/*
 * Generic answer wrapper where data takes whatever type the caller names, so one class serves
 * every REST payload.
 */
package com.renvenix.diagnose.data;

/** A server answer: status code (0 is success), message and data. */
public class BaseResult<T> {
    /**
     * Starts at -1 so an answer that carries no code counts as failed in isSuccess.
     */
    private int code = -1;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
