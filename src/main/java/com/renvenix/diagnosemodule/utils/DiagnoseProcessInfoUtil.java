package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/**
 * Records, while a diagnosis runs, each vehicle system the engine reports and the fault codes
 * read in it; the record goes into the cloud report when the session ends.
 */
public class DiagnoseProcessInfoUtil {
    private static DiagnoseProcessInfoUtil instance;
    private final ArrayList<BasicSystemStatusBean> arSysData = new ArrayList<BasicSystemStatusBean>();
    private boolean recording;

    public static synchronized DiagnoseProcessInfoUtil getInstance() {
        if (instance == null) {
            instance = new DiagnoseProcessInfoUtil();
        }
        return instance;
    }

    /** starts a new record, dropping the systems of an earlier session */
    public synchronized void startRecordProcess() {
        arSysData.clear();
        recording = true;
    }

    public synchronized void clearAllSystemData() {
        arSysData.clear();
    }

    /**
     * Records the fault codes read in a system; a system already recorded gets the new codes.
     */
    public synchronized void recordSystem(String systemName, ArrayList<BasicFaultCodeBean> faultCodes) {
        if (!recording) {
            return;
        }
        for (BasicSystemStatusBean system : arSysData) {
            if (system.getSystemName() != null && system.getSystemName().equals(systemName)) {
                system.setSystemFaultCodeBean(new ArrayList<BasicFaultCodeBean>(faultCodes));
                return;
            }
        }
        BasicSystemStatusBean system = new BasicSystemStatusBean();
        system.setSystemName(systemName);
        system.setSystemFaultCodeBean(new ArrayList<BasicFaultCodeBean>(faultCodes));
        arSysData.add(system);
    }

    public synchronized ArrayList<BasicSystemStatusBean> getArSysData() {
        return new ArrayList<BasicSystemStatusBean>(arSysData);
    }
}
