/*
 * onActivityCreated works out the firmware path and both versions for display. It also registers
 * the Back-key listener with the host and a receiver for the connection broadcast. The start
 * button and that broadcast both lead to startFix, which checks the path and the link and then
 * starts an asynchronous DownloadBinUpdate with this fragment as its listener. The two
 * OnDownloadBinListener overloads report the outcome and the progress and post their work to the
 * main thread. onDestroy unregisters the receiver and the key listener.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.utils.DiagnoseHelpUtils;
import com.renvenix.diagnose.utils.software.UpgradeUtils;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.x431.diag.R;

/**
 * Writes the connector firmware (downloadbin) kept for the connector to it. The versions and the
 * firmware come from the launching intent (DownloadBin_Ver, DownloadBin_Dev_Ver, DownloadBin_Path)
 * when the firmware check opened it, or else from the firmware package kept with the software
 * (its DOWNLOAD.ini).
 * Without a link the connector screen opens first, and the write starts once it is connected.
 * Back is held, and diagnosis and remote sessions are refused, while the write runs
 * (BaseActivity.isFixing).
 */
public class FirmwareFixFragment extends BaseFragment implements OnDownloadBinListener {
    private TextView mInfo;
    private TCarProgressBar mProgress;
    private Button mStart;
    private String serialNo;
    private String mPath;
    /**
     * Bound to the main looper so the update's callbacks touch the views on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Marks the link as up and retries startFix, so a write waiting on the connector screen begins
     * as soon as the connection succeeds.
     */
    private final BroadcastReceiver mConnected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DiagnoseConstants.driviceConnStatus = true;
            startFix();
        }
    };

    private final OnKeyDownListenter mKeys = new OnKeyDownListenter() {
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back is consumed only while a write runs; otherwise false lets the host handle it.
            return keyCode == KeyEvent.KEYCODE_BACK && BaseActivity.isFixing;
        }

        @Override
        public void onPrintStateListenter() {
        }
    };

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_firmware_fix, container, false);
        mInfo = view.findViewById(R.id.firmware_fix_info);
        mProgress = view.findViewById(R.id.firmware_fix_progress);
        mStart = view.findViewById(R.id.firmware_fix_start);
        mStart.setOnClickListener(v -> startFix());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.firmware_fix);
        serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        Intent intent = getActivity().getIntent();
        mPath = intent.getStringExtra("DownloadBin_Path");
        String version;
        String deviceVersion;
        // With no path in the intent, the firmware package kept with the software is used instead.
        if (TextUtils.isEmpty(mPath)) {
            // the firmware package unpacked with the software: its version in DOWNLOAD.ini
            version = new UpgradeUtils(mContext).getFirmwareVersion();
            // No version in that package leaves the path null, so startFix shows the no-file
            // message instead of writing.
            mPath = TextUtils.isEmpty(version) ? null
                    : PathUtils.getVehiclesZipPath(mContext, serialNo) + "Diagnostic/Configure/Download";
            deviceVersion = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(serialNo);
        } else {
            version = intent.getStringExtra("DownloadBin_Ver");
            deviceVersion = intent.getStringExtra("DownloadBin_Dev_Ver");
        }
        // A missing version is shown as "-".
        mInfo.setText(getString(R.string.firmware_fix_versions, serialNo, text(deviceVersion), text(version)));
        ((IFragmentCallback) getActivity()).setOnAcitivityCallback(mKeys);
        // Not exported, so only broadcasts from within this app reach the receiver.
        ContextCompat.registerReceiver(mContext, mConnected, new IntentFilter("device_bluetooth_connect_success"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private String text(String version) {
        return TextUtils.isEmpty(version) ? "-" : version;
    }

    private void startFix() {
        // A second start while a write runs is ignored, for example when the button and the
        // connection broadcast both arrive.
        if (BaseActivity.isFixing) {
            return;
        }
        if (TextUtils.isEmpty(mPath)) {
            mInfo.setText(R.string.firmware_fix_no_file);
            return;
        }
        // Without a link or a current device, the connector screen opens and nothing is written;
        // the receiver restarts the write once the connection succeeds.
        if (!DiagnoseConstants.driviceConnStatus || DeviceFactoryManager.getInstance().getCurrentDevice() == null) {
            DiagnoseHelpUtils.jumpToBluetoothActivity(mContext);
            return;
        }
        // The flag is set before the asynchronous start so Back and repeated starts are held at
        // once; the result callback clears it on success and on failure.
        BaseActivity.isFixing = true;
        mStart.setEnabled(false);
        mInfo.setText(R.string.firmware_fix_running);
        new DownloadBinUpdate(this, DeviceFactoryManager.getInstance().getCurrentDevice()).updateDownloadbinAsync(mPath);
    }

    @Override
    public void OnDownloadBinListener(int state, String message) {
        mHandler.post(() -> {
            // Cleared before the activity check, so the flag is released even when the fragment is
            // already detached.
            BaseActivity.isFixing = false;
            if (getActivity() == null) {
                return;
            }
            // State 10 is taken as success: the message is stored as this serial's connector
            // version and shown. Any other state re-enables the start button.
            if (state == 10) {
                DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).setDownloadbinVersion(serialNo, message);
                mProgress.setProgress(100);
                mInfo.setText(getString(R.string.firmware_fix_done, message));
                getActivity().setResult(Activity.RESULT_OK);
            } else {
                mInfo.setText(R.string.firmware_fix_failed);
                mStart.setEnabled(true);
            }
        });
    }

    @Override
    public void OnDownloadBinListener(int state, long received, long total) {
        // Percent done: 512 of 2048 gives 25. Math.max(1, total) avoids dividing by zero when the
        // total is 0, and the product is taken in long before the cast.
        mHandler.post(() -> mProgress.setProgress((int) (received * 100 / Math.max(1, total))));
    }

    @Override
    public void OnDownloadBinCmdListener(String command) {
    }

    @Override
    public void onDestroy() {
        // Pairs the registration made in onActivityCreated.
        if (mContext != null) {
            mContext.unregisterReceiver(mConnected);
        }
        // Drops the key listener registered in onActivityCreated, so Back goes back to the host's
        // normal handling.
        if (getActivity() instanceof IFragmentCallback) {
            ((IFragmentCallback) getActivity()).removeCallbackListener();
        }
        super.onDestroy();
    }
}
