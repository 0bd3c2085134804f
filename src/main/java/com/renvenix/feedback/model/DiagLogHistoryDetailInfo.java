package com.renvenix.feedback.model;

/** The feedback service's reply to one diagnostic log: the error found, its solution and the steps. */
public class DiagLogHistoryDetailInfo {
    private String errorMessage;
    private String solution;
    private String userOperatePath;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSolution() {
        return solution;
    }

    public String getUserOperatePath() {
        return userOperatePath;
    }
}
