/*
 * Status-only answer shared by the module's responses; subclasses such as CommonResponse add their
 * payload, and BaseModel makes it Serializable.
 */
package com.renvenix.diagnose.module.base;

/** A server answer's status: code 0 is success, with a message. */
public class BaseResponse extends BaseModel {
    /**
     * Defaults to -1, so a missing code is never read as success.
     */
    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
