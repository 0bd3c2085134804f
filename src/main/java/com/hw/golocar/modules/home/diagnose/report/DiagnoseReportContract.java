package com.hw.golocar.modules.home.diagnose.report;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;

import java.util.List;

/**
 * The report tab of the diagnose screen: the reports of the business host and the local black-box
 * records in one list.
 */
public interface DiagnoseReportContract {
    interface View extends IBaseView<Presenter> {
        void onNetResponseSuccess(List<DiagnoseReportBean> data, boolean isLoadMore);

        void onCacheResponseSuccess(List<DiagnoseReportBean> data, boolean isLoadMore);

        void onResponseError(Throwable throwable, boolean isLoadMore);

        void loadAllError();

        void uploadReportSucc();

        void delReportSucc();
    }

    interface Presenter extends IBasePresenter {
        void requestNetData(Long maxId, boolean isLoadMore);

        void requestCacheData(Long maxId, boolean isLoadMore);

        boolean insertOrUpdateData(List<DiagnoseReportBean> data, boolean isLoadMore);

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
