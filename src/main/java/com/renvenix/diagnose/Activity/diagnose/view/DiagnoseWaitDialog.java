package com.renvenix.diagnose.Activity.diagnose.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.DownloadBinActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.x431.diag.R;

import java.io.File;

/**
 * The wait dialog of a diagnosis while the connector is linked and checked. Its firmware check
 * compares the connector's firmware with the newest firmware kept for it (DOWNLOADBIN/<version>
 * under the connector's folder): a newer one opens the firmware update, else the diagnosis goes on
 * (broadcast "JumpDownloadBin").
 */
public class DiagnoseWaitDialog extends Dialog {
    public static final String ACTION_JUMP_DOWNLOAD_BIN = "JumpDownloadBin";
    private static final String FIRMWARE_FOLDER = "DOWNLOADBIN";
    private final TextView titleView;
    private final TextView messageView;
    private final DiagnoseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DiagnoseWaitDialog(Context context, boolean cancelable, String title, String message, DiagnoseActivity activity) {
        super(context);
        setContentView(R.layout.dialog_diagnose_wait);
        setCancelable(cancelable);
        this.activity = activity;
        titleView = (TextView) findViewById(R.id.tv_wait_title);
        messageView = (TextView) findViewById(R.id.tv_wait_message);
        titleView.setText(title);
        messageView.setText(message);
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Checks the connector's firmware for the vehicle software packageId is to run with; the
     * answer comes on the main thread.
     */
    public void getDownloadBinVersion(String packageId) {
        final Context context = getContext();
        new Thread() {
            @Override
            public void run() {
                final String serialNo = PreferencesManager.getInstance(context).get("serialNo");
                final String deviceVersion = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath())
                        .getDownloadbinVersion(serialNo);
                final String fileVersion = getFirmwareVersion(context, serialNo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isNeedUpdateDownloadbin(context, serialNo, fileVersion, deviceVersion)) {
                            dismiss();
                            startDownloadBinActivity(context, fileVersion, deviceVersion, getDownloadBinPath(context, serialNo));
                        } else {
                            activity.sendBroadcast(new Intent(ACTION_JUMP_DOWNLOAD_BIN));
                        }
                    }
                });
            }
        }.start();
    }

    private static File firmwareFolder(String serialNo) {
        return new File(PathUtils.getPackagePath(), serialNo + File.separator + FIRMWARE_FOLDER);
    }

    /** the newest firmware kept for the connector, "" when none */
    public static String getFirmwareVersion(Context context, String serialNo) {
        String newest = "";
        File[] versions = firmwareFolder(serialNo).listFiles();
        if (versions != null) {
            for (File version : versions) {
                if (version.isDirectory() && compareVersion(version.getName(), newest) > 0) {
                    newest = version.getName();
                }
            }
        }
        return newest;
    }

    public static String getDownloadBinPath(Context context, String serialNo) {
        String version = getFirmwareVersion(context, serialNo);
        return version.isEmpty() ? "" : new File(firmwareFolder(serialNo), version).getAbsolutePath();
    }

    /** true when the firmware kept is newer than the connector's (a connector of unknown version is not updated) */
    public static boolean isNeedUpdateDownloadbin(Context context, String serialNo, String fileVersion, String deviceVersion) {
        if (fileVersion == null || fileVersion.isEmpty() || deviceVersion == null || deviceVersion.isEmpty()) {
            return false;
        }
        return compareVersion(fileVersion, deviceVersion) > 0;
    }

    /**
     * Compares versions such as "V11.31.006" number by number; text that is no number compares as
     * text.
     */
    public static int compareVersion(String a, String b) {
        String[] left = a.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        String[] right = b.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : -1;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : -1;
            if (l != r) {
                return l > r ? 1 : -1;
            }
        }
        return 0;
    }

    public static void startDownloadBinActivity(Context context, String firmwareVersion, String deviceVersion, String path) {
        Intent intent = new Intent(context, DownloadBinActivity.class);
        intent.putExtra("DownloadBin_Ver", firmwareVersion);
        intent.putExtra("DownloadBin_Dev_Ver", deviceVersion);
        intent.putExtra("DownloadBin_Path", path);
        context.startActivity(intent);
    }
}
