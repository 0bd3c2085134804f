/*
 * Presents the diagnosis report list and report actions to a view. It fetches reports from the
 * repository, adds black box records from a local database that belong to the current user, sorts
 * the result and hands it to mRootView. It also uploads report info, fetches and stores a token,
 * and deletes reports. Each request is a subscription registered through addSubscrebe, and its
 * callbacks report back to mRootView. The repository field is set after construction, so no
 * request method should run before injection.
 */
package com.hw.golocar.modules.home.diagnose.report;

import android.text.TextUtils;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.utils.ReportOrder;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.hw.baseproject.base.TSListFragment;
import com.hw.common.dagger.scope.FragmentScoped;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.base.BaseSubscribeForV2;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 诊断报告
 */
@FragmentScoped
public class DiagnoseReportPresenter extends AppBasePresenter<DiagnoseReportContract.View>
        implements DiagnoseReportContract.Presenter {

    /**
     * Set by field injection after the constructor returns, so it is null while the constructor
     * runs.
     */
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;

    @Inject
    public DiagnoseReportPresenter(DiagnoseReportContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
    }

    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        // No cache is kept here; the view always receives null as the cache result.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DiagnoseReportBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestReportData(Long maxId, final boolean isLoadMore) {
        // DEFAULT_PAGE_SIZE is compared with null, so it is a boxed value; when it is unset, the
        // database page size is used instead.
        int pageSize = null == TSListFragment.DEFAULT_PAGE_SIZE
                ? TSListFragment.DEFAULT_PAGE_DB_SIZE
                : TSListFragment.DEFAULT_PAGE_SIZE;
        addSubscrebe(mBaseDynamicRepository.getDiagnoseReportList(maxId, pageSize).subscribe(new BaseSubscribeForV2<List<DiagnoseReportBean>>() {
            @Override
            protected void onSuccess(List<DiagnoseReportBean> categories) {
                // A null response becomes an empty list, so the sort below and the black box
                // additions always have a list to work on.
                if (null == categories) {
                    categories = new ArrayList<>();
                }
                Collections.sort(categories, new ReportOrder());
                List<DiagnoseReportBean> reportList = null;
                    if (null != categories && categories.size() > 0) {
                        // The created_at of the last report after sorting bounds the local black
                        // box search; with three sorted reports, for example, the third one's time
                        // is used.
                        DiagnoseReportBean reportBean = categories.get(categories.size() - 1);
                        String time = reportBean.getCreated_at();
                        // getBlackboxData appends to categories and returns that same list, so
                        // reportList and categories are one object.
                        reportList = getBlackboxData(categories, time, String.valueOf(AppApplication.getMyUserIdWithdefault()));
                        //设置导航位置
                        for (int i = 0; i < reportList.size(); i++) {
                            DiagnoseReportBean bean = reportList.get(i);
                            // Every entry, including the black box entries just appended, gets its
                            // id copied into maxId.
                            bean.setMaxId((long) bean.getId());
                        }
                    } else {
                        // With no server reports there is no time bound, so the black box search
                        // runs with a null end time.
                        reportList = getBlackboxData(categories, null, String.valueOf(AppApplication.getMyUserIdWithdefault()));
                    }
                    //重新排序
                    Collections.sort(reportList, new ReportOrder());
                // The list reaches the view after a second sort, because the black box entries
                // were appended at its end after the first sort.
                mRootView.onNetResponseSuccess(reportList, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                // A server failure carries no Throwable, so null is passed; loadAllError follows
                // in both error paths.
                mRootView.onResponseError(null, isLoadMore);
                mRootView.loadAllError();
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.onResponseError(throwable, isLoadMore);
                mRootView.loadAllError();
            }
        }));
    }

    @Override
    public void saveReportData(String token, String user_id, String report_id, String diagnosis_number, String faulty_number, String unusual, String diagnosis_system_id, String carinfo_plate_license_descp, String carinfo_version_number, String carinfo_diagnosis_type, String created_at, String vin, String bluetooth_sn, int report_type) {
        // The last argument is always the fixed string "0". Only success reaches the view, through
        // uploadReportSucc; failures and exceptions get base handling only.
        addSubscrebe(mBaseDynamicRepository.saveDiagnoseReportInfo(token, user_id, report_id, diagnosis_number, faulty_number, unusual, diagnosis_system_id, carinfo_plate_license_descp, carinfo_version_number, carinfo_diagnosis_type, created_at, vin, bluetooth_sn, report_type, "0")
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.uploadReportSucc();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        super.onException(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }

    @Override
    public void getToken() {
        addSubscrebe(mBaseDynamicRepository.getToken().subscribe(new BaseSubscribeForV2<String>() {
            @Override
            protected void onSuccess(String data) {
                // An empty token leaves the static value unchanged, so the previously held token
                // is what gets stored below.
                if (!TextUtils.isEmpty(data)) {
                    DiagnoseUrl.TCARAPP_USERID_TOEKN = data;
                }
                PreferencesManager.getInstance(mContext).put("token", DiagnoseUrl.TCARAPP_USERID_TOEKN);
                // The stored user_id is a fixed string literal, independent of the response.
                PreferencesManager.getInstance(mContext).put("user_id", "100000001");
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
            }

            @Override
            protected void onException(Throwable e) {
                super.onException(e);
            }
        }));
    }

    @Override
    public void delReport(String reportId) {
        addSubscrebe(mBaseDynamicRepository.delReport(reportId).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.delReportSucc();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                // Only server failures show a message; on an exception the base handling runs and
                // the view is not told.
                mRootView.showMessage(message);
            }

            @Override
            protected void onException(Throwable e) {
                super.onException(e);
            }
        }));
    }

    /**
     * Changes and returns the given list. Each local black box row found for endTime whose expend1
     * equals userId, ignoring case, is appended as a new report of type 4 with the row's time as
     * created_at and the row's VIN. Rows with an empty expend1 are skipped.
     */
    private List<DiagnoseReportBean> getBlackboxData(List<DiagnoseReportBean> categories, String endTime, String userId) {
        List<BlackBoxDataBean> list = BlackboxDBManager.getInstance(mContext).searchData(endTime);
        NLog.i("ykw", "getBlackboxData endTime:" + endTime + "," + "黑匣子数据：" + list.size());
        DiagnoseReportBean report = null;
        for (BlackBoxDataBean box : list) {
            if (!TextUtils.isEmpty(box.getExpend1()) && box.getExpend1().equalsIgnoreCase(userId)) {
                report = new DiagnoseReportBean();
                report.setCreated_at(box.getTime());
                report.setVin(box.getVin());
                // report type 4: black box entry
                report.setReport_type(4);
                categories.add(report);
            }
        }
        return categories;
    }
}
