package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataStreamManager fed from a recorded data stream instead of the engine.
 */
public abstract class ReplayDataStreamManager extends DataStreamManager {
    protected ReplayDataStreamManager(List<ArrayList<BasicDataStreamBean>> oriDataList, long left) {
        super(oriDataList, left);
    }

}
