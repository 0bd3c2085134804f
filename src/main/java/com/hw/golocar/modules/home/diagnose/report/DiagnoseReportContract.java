package com.hw.golocar.modules.home.diagnose.report;

import com.hw.baseproject.base.ITSListPresenter;
import com.hw.baseproject.base.ITSListView;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;

/**
 * The report tab of the diagnose screen: the reports of the business host and the local black-box
 * records in one list.
 */
public interface DiagnoseReportContract {
    interface View extends ITSListView<DiagnoseReportBean, Presenter> {
        void loadAllError();

        void uploadReportSucc();

        void delReportSucc();
    }

    interface Presenter extends ITSListPresenter<DiagnoseReportBean> {
        void requestReportData(Long maxId, boolean isLoadMore);

        void saveReportData(String reportId, String deviceSn, String vin, String carBrand, String carStyle,
                            String carYear, String faultCodes, String faultCount, String createTime,
                            String url, String subReportType, String supportSystem,
                            String unSupportSystem, int diagTime);

        /**
         * Fetches the mycar token that the special-software and shop calls sign with.
         */
        void getToken();

        void delReport(String reportId);
    }
}
