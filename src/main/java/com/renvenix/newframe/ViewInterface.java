package com.renvenix.newframe;

import com.cnluanch.struct.DataStreamItem;
import com.cnluanch.struct.FaultCodeItem;
import com.cnluanch.struct.MenuItem;
import com.cnluanch.struct.QuickTestItem;
import com.cnluanch.struct.SystemItem;
import com.cnluanch.struct.VersionInfoItem;

import java.util.List;

/**
 * What the new-frame diagnosis middleware asks of the app's screens: vehicle information it reads
 * and records, and the views and message boxes it shows. NewFrameDiagUtil hands an implementation
 * to the middleware's "viewInterface" field.
 */
public interface ViewInterface {
    void enableHistory(boolean enabled);

    void setMakeInfo(String value);

    String getVinInfo();

    int getDiagProcessWay();

    void setModeInfo(String value);

    int recordMakeInfo(String info);

    int recordModeInfo(String info);

    void setYearInfo(String value);

    int recordYearInfo(String info);

    int recordVin(String info);

    void setVinInfo(String value);

    int recordEngine(String info);

    int recordOdo(String value);

    void setOdoInfo(String value);

    void showMainView(List<SystemItem> items, boolean isWifi, int type, int protocol);

    void showMenuListView(List<MenuItem> items);

    void showQuickTestView(List<QuickTestItem> items, int type, int protocol);

    void showReadFaultTab(List<FaultCodeItem> items);

    void showVersionInfoTab(VersionInfoItem versionInfo);

    void showDataStreamSelectTab(List<DataStreamItem> list, boolean isSelectItemNull);

    void showMessageBox(String title, String msg);

    /**
     * @return the button the user chose
     */
    int showMessageBox(String title, String message, String btnLeft, String btnRight);

    void showMessageBox(String title, String message, String btn);

    String getLang();

    void showMenuListTab(List<MenuItem> list);
}
