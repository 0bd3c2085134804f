/*
 * Shows the signed-in user's diagnostic reports as a refreshable list built on TSListFragment. Its
 * presenter is injected through a Dagger component built in onCreate. Long-pressing a row asks to
 * delete it. Type 5 reports are deleted as an image file, type 4 reports from the blackbox
 * database, and other types through the presenter. A broadcast receiver registered in onCreate and
 * removed in onDestroy forwards uploaded report info to the presenter. Successful uploads and
 * deletes are posted as event 80 on EventBus, and receiveEvent refreshes the list on event 64 or
 * 80.
 */
package com.hw.golocar.modules.home.diagnose.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.framework.utils.NLog;
import com.hw.baseproject.base.TSListFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.widget.recyclerview.MultiItemTypeAdapter;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.report.DiagnoseReportBean;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述:诊断报告
 */

public class DiagnoseReportFragment extends TSListFragment<DiagnoseReportContract.Presenter, DiagnoseReportBean> implements DiagnoseReportContract.View {



    /**
     * Assigned by DaggerDiagnoseReportComponent during onCreate, before the first load.
     */
    @Inject
    public DiagnoseReportPresenter mDiagnoseReportPresenter;

    /**
     * Set after the first refresh triggered by visibility or by an event. It stops
     * setUserVisibleHint from refreshing again each time the page becomes visible.
     */
    protected boolean mIsLoadedNetData = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Defaults to false. A "showToolbar" argument can switch on this fragment's own toolbar and
     * its themed divider.
     */
    private boolean showToolbar = false;

    @Override
    protected int setToolBarDividerColor() {
        return showToolbar ? R.color.themeColor : R.color.white;
    }

    @Override
    protected boolean showToolBarDivider() {
        return showToolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only read when the key is present, so a missing argument keeps the toolbar hidden.
        if (getArguments() != null && getArguments().containsKey("showToolbar")) {
            this.showToolbar = getArguments().getBoolean("showToolbar");
        }
        // Injection runs on the calling thread; errors are only printed.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                DaggerDiagnoseReportComponent.builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .diagnoseReportModule(new DiagnoseReportModule(DiagnoseReportFragment.this))
                        .build().inject(DiagnoseReportFragment.this);
                subscriber.onCompleted();
            }
        }).
                subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object objects) {

                    }
                }, Throwable::printStackTrace);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment instance.
        registerBroadcast();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // This toolbar is shown only when requested by argument. The base class toolbar is always
        // off (see showToolbar()).
        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);
            initDefaultToolBar(toolbar);
            setCenterText(getString(R.string.reports));

        } else {
            toolbar.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report_tslist;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {

        return true;
    }

    @Override
    protected void requestNetData(Long lastId, boolean isRefresh) {
        // The reports are the signed-in user's: a visitor gets the load error.
        if (AppApplication.getmCurrentLoginAuth() == null) {
            showLoadViewLoadError();
            return;
        }
        if (mPresenter != null) {
            // Each load requests the report page and also asks the presenter for a token.
            mPresenter.requestReportData(lastId, isRefresh);
            mPresenter.getToken();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        DiagnoseReportAdapter adapter = new DiagnoseReportAdapter(getActivity(), R.layout.item_diagnose_report_new, mListDatas);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {


                // The bean is looked up by adapter position in the same list the adapter displays.
                final DiagnoseReportBean diagnoseReportBean = mListDatas.get(position);
                if (diagnoseReportBean != null) {
                    showDeletPopWindow(diagnoseReportBean, position);
                }




                // Returns true to mark the long press as handled.
                return  true;
            }
        });
        return adapter;
    }

    private void showDeletPopWindow(final DiagnoseReportBean diagnoseReportBean, final int position) {
        showDeleteTipPopupWindow(getString(R.string.delete_report), () -> {

            // Type 5 reports exist only as a local image file named after the VIN. Deleting the
            // file counts as success immediately.
            if (diagnoseReportBean.getReport_type() ==5 ){

                FileUtils.deleteFile(PathUtils.getImagesPath()+"/"+diagnoseReportBean.getVin());
                delReportSucc();
            }else if (diagnoseReportBean.getReport_type() != 4){
                // Other non-blackbox reports are deleted by their numeric id through the
                // presenter. No success callback is made here.
                mPresenter.delReport(String.valueOf(diagnoseReportBean.getId()));
            }else {

                //因为黑盒数据的创建时间,和黑盒数据的报告创建时间是同一个,因此根据这个做唯一标识
                BlackboxDBManager.getInstance(getContext()).delReportByTime(diagnoseReportBean.getCreated_at());

                // A local delete has no server round trip, so the success path (event 80 and
                // refresh) runs right away.
                delReportSucc();

            }
        }, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// 只当可见的时候才加载网络数据，并且只加载一次
            if (mPresenter != null && !mIsLoadedNetData) {
                // startRefrsh runs only once the presenter exists and only the first time the page
                // is visible.
                startRefrsh();
                mIsLoadedNetData = true;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, but only when rows are already loaded. An empty list is left to
        // the initial visible-hint load.
        if (!this.mListDatas.isEmpty()) {
            refreshData();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The action string must match the one used by the broadcast sender, or onReceive never fires.
     */
    private String UPLOAD_REPORT_ACTION = "com.renvenix.tcar.reportinfo";
    private MyBroadcastReceiver myBroadcastReceiver;

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPLOAD_REPORT_ACTION);
        if (myBroadcastReceiver == null) {
            myBroadcastReceiver = new MyBroadcastReceiver();
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(getActivity(), myBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 注销广播
     */
    private void unregisterBroadcast() {
        // Guards against unregistering a receiver that was never created.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(UPLOAD_REPORT_ACTION)) {

                if (mPresenter != null) {

                    // Saving needs both the "result_report" flag set to true and a TCarReportInfo
                    // extra. Otherwise the broadcast is ignored.
                    boolean result_report = intent.getBooleanExtra("result_report", false);
                    if (result_report) {

                        TCarReportInfo serializableExtra = (TCarReportInfo) intent.getSerializableExtra("tcar_reportinfo");
                            if (serializableExtra != null) {

                                // Every field of the received report info is passed to the
                                // presenter in this fixed order.
                                mPresenter.saveReportData(
                                        serializableExtra.getReport_id(),
                                        serializableExtra.getDevice_sn(),
                                        serializableExtra.getVin(),
                                        serializableExtra.getCar_brand(),
                                        serializableExtra.getCar_style(),
                                        serializableExtra.getCar_year(),
                                        serializableExtra.getFault_codes(),
                                        serializableExtra.getFault_count(),
                                        serializableExtra.getCreate_time(),
                                        serializableExtra.getUrl(),
                                        serializableExtra.getSub_report_type(),
                                        serializableExtra.getSupport_system(),
                                        serializableExtra.getUn_support_system(),
                                        serializableExtra.getDiag_time());

                            }




                    }


                }
            }
        }

    }

    @Override
    public void uploadReportSucc() {

        // Event 80 goes to all EventBus subscribers, including this fragment's receiveEvent, which
        // then refreshes the list.
        postEvent(80);
    }

    @Override
    public void delReportSucc() {
        // Delete success reuses the upload path, so both end in the same event 80 refresh.
        uploadReportSucc();
    }

    @Override
    public void loadAllError() {
        showLoadViewLoadError();
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }

    @Override
    protected boolean showToolbar() {
        // The base class toolbar is always off. Any toolbar comes from the fragment's own view,
        // set up in initView.
        return false;
    }

    /**
     * Delivered on the main thread because it starts a refresh that updates the list.
     */
    @org.simple.eventbus.Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {

        if (event != null)
                if (event.isSuccessful()) {
                    int eventType = event.getEventType();
                    // Only successful events of type 64 or 80 refresh the list. The refresh also
                    // marks data as loaded, so a later visibility change does not load again.
                    if (eventType == 64 || eventType == 80) {
                        if (mPresenter != null) {
                            startRefrsh();
                            mIsLoadedNetData = true;

                        }
                    }
                }
            }


    private void postEvent(int eventType) {


        NLog.i("ykw", "wait util 将事件发送给监听者:" + eventType);
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(eventType);
        event.setSuccessful(true);
        EventBus.getDefault().post(event);

    }

}
