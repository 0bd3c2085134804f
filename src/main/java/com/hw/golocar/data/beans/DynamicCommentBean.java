package com.hw.golocar.data.beans;

/**
 * A comment of a dynamic.
 */
public class DynamicCommentBean {
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }
}
