package com.hw.golocar.data.beans;

/**
 * A topic of the topic list.
 */
public class TopicListBean {
    private String name;

    public String getName() {
        return name;
    }
}
