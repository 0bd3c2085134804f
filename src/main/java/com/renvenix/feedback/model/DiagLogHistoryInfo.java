/*
 * A serializable record of one diagnostic log sent as feedback, with an empty constructor, a
 * constructor that sets every field, and a getter and setter for each field. It holds no logic of
 * its own, so any meaning of the two int state fields comes from the code that reads and writes
 * them.
 */
package com.renvenix.feedback.model;

import java.io.Serializable;

/**
 * One diagnostic log that was sent as feedback, as the feedback service lists it (greenDAO entity
 * of the table DiagLogHistoryInfo). currentState is the service's state (0 in process, 2 done,
 * else pending); readed is the state the user last saw, kept locally.
 */
public class DiagLogHistoryInfo implements Serializable {
    /**
     * A boxed Long rather than a long, so the id can stay null until a value is assigned.
     */
    private Long id;
    private String serialNo;
    private String logId;
    private String logName;
    private String feedbackTime;
    private String inputContent;
    private int currentState;
    private int readed;

    /**
     * Leaves every string null and both states 0, and by the class comment a currentState of 0
     * reads as in process.
     */
    public DiagLogHistoryInfo() {
    }

    /**
     * Arguments map to fields one for one in declaration order. currentState and readed are both
     * int, so passing them in swapped order compiles and silently stores each state in the other's
     * field.
     */
    public DiagLogHistoryInfo(Long id, String serialNo, String logId, String logName, String feedbackTime,
                              String inputContent, int currentState, int readed) {
        this.id = id;
        this.serialNo = serialNo;
        this.logId = logId;
        this.logName = logName;
        this.feedbackTime = feedbackTime;
        this.inputContent = inputContent;
        this.currentState = currentState;
        this.readed = readed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
