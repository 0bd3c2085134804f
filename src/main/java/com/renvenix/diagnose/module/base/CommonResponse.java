package com.renvenix.diagnose.module.base;

/** A server answer with its status and whatever data it carries. */
public class CommonResponse extends BaseResponse {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
