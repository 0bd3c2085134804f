/*
 * Carries one event: a message type and a command code fixed at construction, plus a result and a
 * status code that start as null and -1 and are filled in later through setters. toString joins
 * type and code with a colon, e.g. "type:150".
 */
package com.renvenix.golo3.message;

public class Event<Result> {

    private String msgType;
    /**
     * 事件类型
     */
    private int cmdCode = -1;
    private Result result = null;


    /**
     * -1 means no status has been set yet; only setStatusCode changes it.
     */
    private int statusCode = -1;

    public Event(String msgType, int code) {
        super();
        this.msgType = msgType;
        this.cmdCode = code;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return msgType + ":" + cmdCode;
    }
}
