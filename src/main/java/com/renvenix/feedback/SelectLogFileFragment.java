/*
 * A dialog that lists the diagnostic log files belonging to one device serial number and vehicle
 * software package, and returns the user's choice. The caller passes the serial number, the
 * package id and, optionally, files it selected earlier. onCreateView inflates the layout first,
 * then onActivityCreated reads the arguments and calls initView, which needs that inflated view.
 * initView filters the full log list, pre-checks earlier selections and asks the handler to push
 * the list into the adapter. Confirming with at least one file checked hands the adapter's
 * selection to PhotoSelectContral.mCallback and dismisses the dialog.
 */
package com.renvenix.feedback;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.feedback.adapter.SelectLogFileAdapter;
import com.renvenix.feedback.logic.PhotoSelectContral;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择诊断日志
 */
public class SelectLogFileFragment extends DialogFragment implements View.OnClickListener {
    private ListView lvSelectFiles;
    private TextView tvConfirm;
    private View mContentView;
    private Context mContext;
    private SelectLogFileAdapter adapter;
    private List<DiagnoseLogFileInfo> selectedFile;
    private List<DiagnoseLogFileInfo> items_diagnosis_log;
    private final int REFLESHLIST = 1;
    private String mSerialNo = "";
    private String softPackageId = "";

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the fragment; the
     * refresh runs only after initView has returned.
     */
    private Handler refleshHandle = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFLESHLIST:
                    adapter.setList(items_diagnosis_log);
                    break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_select_log_file, container, false);

        return mContentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setCancelable(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            softPackageId = bundle.getString("SoftPackageId");
            mSerialNo = bundle.getString("serialNo");
        }
        mContext = getActivity();
        // The earlier selection is optional; without it no row starts checked.
        if (bundle != null && bundle.containsKey("SelectedFiles")) {
            selectedFile = (ArrayList<DiagnoseLogFileInfo>) bundle.getSerializable("SelectedFiles");
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initDialogSize();
    }

    /**
     * 初始化界面
     *
     */
    private void initView() {
        lvSelectFiles = (ListView) mContentView.findViewById(R.id.lv_select_log_file);

        lvSelectFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Toggles the checked flag on the data item and mirrors it in the row's checkbox
                // through the SelectLogViewHolder stored as the row's tag, so a redraw shows the
                // same state.
                items_diagnosis_log.get(position).setChecked(!items_diagnosis_log.get(position).isChecked());
                ((SelectLogFileAdapter.SelectLogViewHolder) itemView.getTag()).cb_feedback_log_choice.setChecked(items_diagnosis_log
                        .get(position).isChecked());
            }
        });

        tvConfirm = (TextView) mContentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        // The adapter is built before items_diagnosis_log is filled; it receives the filtered list
        // later, through the REFLESHLIST message.
        adapter = new SelectLogFileAdapter(mContext, items_diagnosis_log);
        lvSelectFiles.setAdapter(adapter);

        List<DiagnoseLogFileInfo> groupList = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(0);
        if (items_diagnosis_log == null) {
            items_diagnosis_log = new ArrayList<DiagnoseLogFileInfo>();
        } else {
            items_diagnosis_log.clear();
        }

        // Only logs of this device and vehicle software are listed
        if (!TextUtils.isEmpty(mSerialNo)) {
            for (int i = 0; i < groupList.size(); i++) {
                if (mSerialNo.equals(groupList.get(i).getDeviceSN())
                        && softPackageId.equals(groupList.get(i).getVehicleSoftname())) {
                    items_diagnosis_log.add(groupList.get(i));
                    if (selectedFile != null && !selectedFile.isEmpty()) {
                        // List.contains compares with equals, so an earlier selection is found
                        // only if DiagnoseLogFileInfo equality matches the reloaded entries.
                        if (selectedFile.contains(groupList.get(i))) {
                            groupList.get(i).setChecked(true);
                        }
                    }
                }
            }
        }

        refleshHandle.sendEmptyMessage(REFLESHLIST);
    }

    /**
     * The two resource integers are percentages of the display. For example, a width of 1280 and a
     * value of 80 give 1280 * 80 / 100 = 1024. Multiplying before dividing keeps integer
     * precision.
     */
    public void initDialogSize() {
        int dialog_wid = getResources().getInteger(R.integer.select_photo_diaglog_wid);
        int dialog_hei = getResources().getInteger(R.integer.select_photo_dialog_hei);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(
                dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * dialog_wid / 100,
                dialogWindow.getWindowManager().getDefaultDisplay().getHeight() * dialog_hei / 100);
    }

    public List<DiagnoseLogFileInfo> getSelectedFiles() {
        return adapter.getSelectedFiles();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // With nothing checked, a snackbar error is shown and the dialog stays open.
            if (getSelectedFiles() == null || getSelectedFiles().isEmpty()) {
                NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.common_unselect_any));
            } else {
                if (PhotoSelectContral.mCallback != null) {
                    PhotoSelectContral.mCallback.selectFileBack(getSelectedFiles());
                }
                dismiss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the display size, so the percentage layout is recomputed.
        initDialogSize();
    }
}
