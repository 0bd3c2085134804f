/*
 * Uploads a vehicle-network report for a TBox controller, or stores it on disk when there is no
 * network. uploadReport parses the JSON into mTBoxInfo and keeps the raw text in mTBoxData. These
 * two fields are the shared state that doInBackground later reads to send the report with the VIN,
 * serial number and ICCID. onSuccess and onFailure close the loading dialog and turn the server's
 * status and error code into a tip dialog.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.NetworkBase;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.module.diagnose.action.TBoxAction;
import com.renvenix.diagnose.module.diagnose.model.TBoxBaseResponse;
import com.renvenix.diagnose.module.diagnose.model.TBoxInfo;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.common.parse.JsonMananger;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TBoxFunction extends NetworkBase {
    /**
     * Request id passed to request(). doInBackground and onSuccess act only on this value, and
     * onFailure shows its message only for it.
     */
    public static final int REQ_UPLOAD_TBOXINFO_CODE = 500;
    /**控制器信息 */
    private TBoxInfo mTBoxInfo;
    /** 控制器数据 */
    private String mTBoxData;
    /** 上下文 */
    private Context mContext;
    /** TBox网络请求 */
    private TBoxAction tBoxAction;
    /** 共享参数管理器 */
    private PreferencesManager preferManager;

    public TBoxFunction(Context context) {
        super(context);
        this.mContext = context;
        this.tBoxAction = new TBoxAction(context);
        preferManager = PreferencesManager.getInstance(context);
    }

    /**
     * 上传TBOX数据
     *
     * @param jsonReport   车联网上传数据
     */
    public void uploadReport(String jsonReport) {
        try {
            // An empty report leaves mTBoxInfo null, and so does a report that fails to parse.
            // mTBoxData is assigned before the parse, so it always holds this call's report.
            mTBoxData = jsonReport;
            mTBoxInfo = !StringUtils.isEmpty(jsonReport)
                    ? JsonMananger.getInstance().jsonToBean(jsonReport, TBoxInfo.class) : null;
        } catch (Exception e) {
            e.printStackTrace();
            mTBoxInfo = null;
        }

        // With a connection, the upload goes through request while the loading dialog is shown.
        // Without one, the raw jsonReport, not the parsed info, is written to a file. The
        // broadcast is sent even when the report was empty and nothing was saved.
        if (CommonUtils.isNetworkConnected(mContext)) {
            LoadDialog.show(mContext, mContext.getString(R.string.tbox_uploading));
            request(REQ_UPLOAD_TBOXINFO_CODE);
        } else {
            //网络不连接，将tbox数据保存到本地
            saveTBoxData(jsonReport);
            //并且发送广播
            Intent intent = new Intent("uploadTBoxEport");
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        if (id == REQ_UPLOAD_TBOXINFO_CODE) {
            try {
                // If the report did not parse, mTBoxInfo is null and the getVin call throws. The
                // catch logs it and control falls through to the superclass result instead of an
                // upload response.
                return tBoxAction.accountAfterLoad(mTBoxData, mTBoxInfo.getVin(), mTBoxInfo.getSerialNumber(), mTBoxInfo.getIccid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.doInBackground(id);
    }

    @Override
    public void onSuccess(int method, Object result) {
        switch (method) {
            case REQ_UPLOAD_TBOXINFO_CODE:
                LoadDialog.dismiss(mContext);
                // Only status "0" counts as success and any other status is passed to errorCode. A
                // null result shows nothing beyond closing the dialog.
                if (result != null) {
                    TBoxBaseResponse response = (TBoxBaseResponse) result;
                    if (response != null && response.getStatus().equals("0")) {
                        // 成功，弹窗提示
                        showTipDialog(mContext.getString(R.string.tbox_upload_success));
                    } else {
                        errorCode(response);
                    }

                }
                break;
        }
    }

    @Override
    public void onFailure(int method, int error, Object result) {
        // The loading dialog is closed for every method id, before the switch, whereas onSuccess
        // closes it only for the upload id.
        LoadDialog.dismiss(mContext);
        switch (method) {
            case REQ_UPLOAD_TBOXINFO_CODE:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail));
                break;
            default:
                break;
        }
    }

    /**
     * Maps the server's three-digit string code to an int and picks a message. For example, "003"
     * becomes 3 and shows tbox_upload_fail003, and "001" shows the server's own msg text. Any code
     * outside "000" to "005" stays -1 and gets the generic upload-failure text.
     */
    private void errorCode(TBoxBaseResponse response) {
        String errorCode = response.getErrorCode();
        int errorCode_int = -1;
        switch (errorCode) {
            case "000":
                errorCode_int = 0;
                break;
            case "001":
                errorCode_int = 1;
                break;
            case "002":
                errorCode_int = 2;
                break;
            case "003":
                errorCode_int = 3;
                break;
            case "004":
                errorCode_int = 4;
                break;
            case "005":
                errorCode_int = 5;
                break;
        }

        switch (errorCode_int) {
            case 0:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail000));
                break;
            case 1:
                showTipDialog(response.getMsg());
                break;
            case 2:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail002));
                break;
            case 3:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail003));
                break;
            case 4:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail004));
                break;
            case 5:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail005));
                break;
            default:
                showTipDialog(mContext.getString(R.string.tbox_upload_fail));
                break;
        }
    }

    private void showTipDialog(final String message) {
        // Builds a tips dialog with one confirm button whose listener does nothing itself. A new
        // dialog is created on every call.
        MessageDialog dialog = new MessageDialog(mContext, mContext.getString(R.string.common_title_tips), message, false);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialog.show();
    }

    /**
     * 保存tbox的数据
     */
    private void saveTBoxData( String data) {
        // Empty data writes nothing.
        if (StringUtils.isEmpty(data))
            return;
        // Files are grouped in a folder per device serial number read from preferences. With no
        // stored serialNo, the base TBox path itself is used.
        String dirPath = PathUtils.getTBoxDataPath() + preferManager.get("serialNo", "");
        File dir = new File(dirPath);
        if (!dir.exists())
            FileUtils.createFileSafely(dir);
        // The name is the save time to the second in yyyyMMddHHmmss form plus .txt, so two saves
        // in the same second share one file name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".txt";
        File file;
        try {
            String fileFullName = dirPath + File.separator + fileName;
            file = new File(fileFullName);
            // createNewFile only makes an empty file when none exists, and the content is written
            // by FileUtils.saveFile. Any exception here is logged and swallowed.
            file.createNewFile();
            FileUtils.saveFile(data, fileFullName);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
