/*
 * Groups a flow chart's points and its buttons as two lists of the same element type. A button
 * therefore carries a title and an int status just like a point. Both lists are null until set.
 */
package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A flow chart screen: its points and its buttons.
 */
public class BasicFlowChartBean extends BasicBean {
    private ArrayList<BasicFlowChartData> arrFlowPoint;
    private ArrayList<BasicFlowChartData> arrBtn;

    public ArrayList<BasicFlowChartData> getArrFlowPoint() {
        return arrFlowPoint;
    }

    public void setArrFlowPoint(ArrayList<BasicFlowChartData> arrFlowPoint) {
        this.arrFlowPoint = arrFlowPoint;
    }

    public ArrayList<BasicFlowChartData> getArrBtn() {
        return arrBtn;
    }

    public void setArrBtn(ArrayList<BasicFlowChartData> arrBtn) {
        this.arrBtn = arrBtn;
    }
}
