package com.renvenix.feedback.model;

/** The feedback service's reply to one diagnostic log: the error found, its solution and the steps. */
public class DiagLogHistoryDetailInfo {
    private String errorMessage;
    private String solution;
    private String userOperatePath;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getUserOperatePath() {
        return userOperatePath;
    }

    public void setUserOperatePath(String userOperatePath) {
        this.userOperatePath = userOperatePath;
    }
}
