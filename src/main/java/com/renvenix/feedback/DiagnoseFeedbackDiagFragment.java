/*
 * Lists the vehicles that have diagnostic logs for the current device serial number, so the user
 * can send a vehicle's logs as feedback. Each load re-reads the serial from preferences. It
 * filters the log file list by device serial and maps each matching log's vehicle soft name to a
 * CarIcon, or builds a bare one when none is known. It then pushes the list into the adapter.
 * initView must run before loadData, because loadData uses mAdapter. Tapping or long-pressing a
 * row sends that vehicle's logs for the stored serial.
 */
package com.renvenix.feedback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.feedback.adapter.DiagnoseFeedbackDiagCarAdapter;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 车型诊断列表
 *
 */
public class DiagnoseFeedbackDiagFragment extends BaseFragment {
    private DiagnoseFeedbackDiagCarAdapter mAdapter;
    private List<CarIcon> CarIconList;
    private ListView lsCars;
    private String mSerialNo;
    private Vector<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> diagnosis_log, items_diagnosis_log;
    private CarIconUtils carIconUtils;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        carIconUtils = CarIconUtils.getInstance(GDApplication.getContext());
        initView();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_diag, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits until the content view exists, since loadData needs the adapter that
        // initView creates from it.
        if (isVisibleToUser && mContentView!=null)
            loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change rebuilds the adapter and listeners on the current content view.
        // The fresh adapter is empty, so the data is reloaded at once.
        initView();
        loadData();
    }

    private void initView() {
        setTitle(R.string.setting_onekey_feedback_txt);
        mAdapter = new DiagnoseFeedbackDiagCarAdapter(mContext);
        lsCars = (ListView) mContentView.findViewById(R.id.ls_car);
        lsCars.setAdapter(mAdapter);
        lsCars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View views, int position, long id) {
                // Clicks that Tools.isFastClick flags for the 2000L window are dropped, so one tap
                // can't start the log send twice. The long-click path below has no such guard.
                if (Tools.isFastClick(2000L))return;
                String softid = ((CarIcon) parent.getItemAtPosition(position)).getSoftPackageId();
                DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(mContext, null, false, mSerialNo, softid);
            }
        });
        lsCars.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View views, int position, long id) {
                String softid = ((CarIcon) parent.getItemAtPosition(position)).getSoftPackageId();
                DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(mContext, null, false, mSerialNo, softid);
                return true;
            }
        });
    }

    private void loadData() {
        // The serial is read again on every load, so a change of device in preferences shows up on
        // the next resume or tab switch.
        mSerialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        getData();
        // An empty serial or no matching logs leave CarIconList empty, which switches the empty
        // view on.
        mAdapter.setList(CarIconList);
        if (mAdapter.isEmpty())
            setEmptyViewVisiable(true);
        else
            setEmptyViewVisiable(false);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 获取车型数据
     */
    private void getData() {
        // Every list is rebuilt from scratch on each call, so entries from an earlier load never
        // carry over.
        diagnosis_log = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(0);
        items_diagnosis_log = new Vector<>();
        CarIconList = new ArrayList<>();
        CarIcon BMW, PORSCHE;
        // Without a serial number no log can match, so the list stays empty, including the debug
        // entries below.
        if (!TextUtils.isEmpty(mSerialNo)) {
            for (int i = 0, size = diagnosis_log.size(); i < size; i++) {
                // Only logs recorded on the current device count. The log's vehicle soft name
                // serves as the soft package id for the icon lookup and for sending.
                if (mSerialNo.equals(diagnosis_log.get(i).getDeviceSN())) {
                    diagnosis_log.get(i).setChecked(false);
                    items_diagnosis_log.add(diagnosis_log.get(i));
                    String softid = diagnosis_log.get(i).getVehicleSoftname();
                    CarIcon item = carIconUtils.getCarIconBySoftId(mSerialNo, softid);
                    if (item != null) {
                        item.initZHShowName(mContext);
                        // Several logs for the same vehicle would otherwise add repeated rows.
                        // Duplicates are skipped via List.contains, which relies on
                        // CarIcon.equals.
                        if (!CarIconList.contains(item)) {
                            CarIconList.add(item);
                        }
                    } else {
                        // With no known icon for this soft id, a bare CarIcon gets every name
                        // field set to the soft id and is marked not downloaded. The vehicle still
                        // appears and can still send logs.
                        item = new CarIcon();
                        item.setSoftPackageId(softid);
                        item.setSerialNo(mSerialNo);
                        item.setName(softid);
                        item.setName_zh(softid);
                        item.setSname(softid);
                        item.setSname_zh(softid);
                        item.zhShowName = softid;
                        item.setIsDownload(false);
                        if (!CarIconList.contains(item)) {
                            CarIconList.add(item);
                        }
                    }
                }
            }
            // In debug builds, two fixed entries are appended whose names all equal their soft
            // package ids, subject to the same duplicate check.
            if (GDApplication.getDebug()) {
                BMW = new CarIcon();
                BMW.setSoftPackageId("BMW");
                BMW.setSerialNo(mSerialNo);
                BMW.setName("BMW");
                BMW.setName_zh("BMW");
                BMW.setSname("BMW");
                BMW.setSname_zh("BMW");
                BMW.setVersionNo("50.71");
                BMW.zhShowName = "BMW";
                BMW.setIsDownload(false);
                PORSCHE = new CarIcon();
                PORSCHE.setSoftPackageId("PORSCHE");
                PORSCHE.setSerialNo(mSerialNo);
                PORSCHE.setName("PORSCHE");
                PORSCHE.setName_zh("PORSCHE");
                PORSCHE.setSname("PORSCHE");
                PORSCHE.setSname_zh("PORSCHE");
                PORSCHE.setVersionNo("50.71");
                PORSCHE.zhShowName = "PORSCHE";
                PORSCHE.setIsDownload(false);

                if (!CarIconList.contains(BMW)) {
                    CarIconList.add(BMW);
                }

                if (!CarIconList.contains(PORSCHE)) {
                    CarIconList.add(PORSCHE);
                }
            }
        }
    }



}
