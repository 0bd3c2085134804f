package com.renvenix.diagnosemodule;

import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * What DiagnoseUIDataBusiness hands on once it has parsed a screen of the engine: one method for
 * each kind of screen. The app's side (DiagnoseDataBusinessUtil) shows them.
 */
public interface DiagnoseDataCallback {
    void onDiagnoseDialogCallback(String type, String uiType, String title, String content, ArrayList<BasicButtonBean> buttons);

    void onDiagnoseCloseDialogCallback(String type);

    void onDiagnoseMenuDataCallback(String menuType, String title, String help, int firstItem, ArrayList<BasicMenuBean> menuList);

    void onDiagnoseFaultCodeDataCallback(String faultCodeType, ArrayList<BasicFaultCodeBean> faultCodeList);

    void onDiagnoseDataStreamCallback(String type, String title, ArrayList<BasicDataStreamBean> dataStreamList, String pageCount, String count);

    /** the streams to choose from: ui type "611" a free (custom) choice */
    void onDiagnoseDataStreamSelectCallback(String uiType, ArrayList<BasicSelectMenuBean> selectList, boolean checkAll);

    void onDiagnoseActiveTestCallback(String type, String title, ArrayList<BasicDataStreamBean> dataStreamList, ArrayList<BasicButtonBean> buttons);

    void onDiagnoseSpeciaFunctionCallback(String type, String title, ArrayList<BasicSpeciaFunctionBean> head,
                                          ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows, ArrayList<BasicButtonBean> buttons, int columns);

    void onDiagnoseSystemStatusCallback(String codeType, String dataType, ArrayList<BasicSystemStatusBean> systems);

    /** one system reached by a full system scan (its number of all, and 0xFF for "not supported") */
    void onDiagnoseSystemScanCallback(BasicSystemStatusBean system);

    void onDiagnoseIMReadinessCallback(String dataType, ArrayList<BasicAITHDIMData> data);

    void onDiagnoseVehicleDataCallback(String dataType, ArrayList<BasicJLDatastreamBean> data);

    void onDiagnoseCentralGateWayCallback(BasicCentralGateWayNetWorkLayoutBean layout);

    void onDiagnoseDualHighSpeedCallback(BasicDualHighSpeedLayoutBean layout);

    void onDiagnoseFlowChartCallback(BasicFlowChartBean flowChart);

    /** dashboard values, one object per OBD value (pid, carData, ...) */
    void onDiagnoseDashBoardCallback(JSONArray items);

    void onDiagnoseInputCallback(String title, ArrayList<BasicInputBean> inputs);

    /** help for a fault code ("2500") or a function ("2600"), fetched online */
    void onDiagnoseHelpCallback(String type, String dataId, String dataVersion, String softId, String language);

    /** a request the engine needs served online (help documents, queries, ECU files) */
    void onDiagnoseWebRequestCallback(Bundle request);
}
