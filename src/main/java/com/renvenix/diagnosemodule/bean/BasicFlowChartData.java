package com.renvenix.diagnosemodule.bean;

/**
 * One point (or button) of a flow chart: its title and its state.
 */
public class BasicFlowChartData extends BasicBean {
    private String title;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
