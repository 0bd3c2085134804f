package com.renvenix.diagnose.Activity.diagnose.listenter;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import java.util.ArrayList;

/**
 * Live updates of the screen shown, sent by the diagnosis engine while the screen stays open.
 */
public interface OnDiagnoseDataUpdateListenter {
    void updateVehicleDataStream(String dataType, ArrayList<BasicJLDatastreamBean> dataList);
    void updateIMReadinessData(String dataType, ArrayList<BasicAITHDIMData> dataList);
    void updateFlowChartData(BasicFlowChartBean flowChartBean);
    void onUpdateListData(ArrayList<?> arrayList);
}
