/*
 * Receives each sample kept by DataStreamManager: the sample count, a copy of every stream's
 * history, and the latest values.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Observer of the data-stream values kept by DataStreamManager.
 */
public interface DataStreamObserver {
    /**
     * DataStreamManager's notify passes null for translationMap and fresh copies of each stream's
     * history, oldest first.
     */
    void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> result, List<BasicDataStreamBean> orignalData, SerializableMap translationMap);
    void updateSpeciaDatastreamAddition(long id, List<BasicDataStreamBean> data);
}
