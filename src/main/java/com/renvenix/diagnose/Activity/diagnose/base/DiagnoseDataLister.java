/*
 * Connects diagnose-mode requests to web services. A caller stores request arguments through
 * setDiagDataForRequsetWebService or ToShowDTCOrFunctionHelp, the AsyncTaskManager runs
 * doInBackground for the numeric request code, and onSuccess or onFailure turns the returned
 * object into byte frames or text sent back through the DiagnoseActivity feedback methods. Two
 * jobs take several steps: the ECU file download (60009) and the online fault code lookup
 * (600015). Each keeps a counter in fields and reissues the same request code from its result
 * handler until the list is done, updating the shared connect wait dialog with "n / total". The
 * help path chains 60001 (fetch a URL) into 60002 (download temp.pdf) and then opens PdfActivity.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.hw.golocar.modules.special.detail.PdfActivity;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.action.DiagnoseAction;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocInfo;
import com.renvenix.diagnose.module.diagnose.model.GetHelpDocResponse;
import com.renvenix.diagnose.module.diagnose.model.GetQueryWebResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineArithResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodeQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnLineFaultCodesWithSysQueryResponse;
import com.renvenix.diagnose.module.diagnose.model.OnlineFaultCodeHelpInfo;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.WaitDialog;
import com.renvenix.diagnosemodule.bean.BasicDiagDownloadFileBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 诊断业务请求的数据参数服务器的控制类，只针对诊断模式
 */
public class DiagnoseDataLister implements OnDataListener {

    /**
     * Key and target file name for request 60004. An empty file name is replaced by
     * "queryWebRet.Bin" in onSuccess before the response is saved.
     */
    private String                               db_key                    = "";
    private String                               filePathBWM_FP_download   = "";
    /**
     * Fixed zip path and name that request 60005 uploads when the data type is "65".
     */
    private String                               filePathBWM_FP_UPLOAD     = PathUtils.getImagesPath() + "/BWM_FP_UPLOAD.zip";
    private String                               filePathBWM_FP_UPLOAD_fileName = "filePathBWM_FP_UPLOAD.zip";
    /**
     * Result text of request 60003. Request 20018 writes it to query.log, and it is reset to ""
     * after 20018 finishes or after either request fails.
     */
    private String                               webQueryResult            = "";
    /**
     * db_name, tab_name and condition are the query arguments of request 60003 and are set
     * together from the bundle.
     */
    private String                               db_name                   = "";
    private String                               tab_name                  = "";
    private String                               condition                 = "";
    /**
     * Owning activity. It supplies resources, dialogs, toasts and the running info, and it
     * receives every feedback message.
     */
    private DiagnoseActivity                     mContext;
    private DiagnoseDataBusinessUtil             mDiagnoseDataBusinessUtil;
    private AsyncTaskManager                     mAsyncTaskManager;

    /**
     * Progress dialog of the help document path, created in ToShowDTCOrFunctionHelp. The 60001 and
     * 60002 handlers dismiss it without a check, so those requests expect it to exist.
     */
    private WaitDialog                           waitDialog;
    /**
     * Set by the help dialog's cancel listener. The 60002 download loop checks it after every
     * chunk and stops with a null result.
     */
    private boolean                              isCancelRequest           = false;
    /**
     * Horizontal bar of waitDialog. Request 60001 sets it to 0 and then 5, and the download maps
     * received bytes onto 5..100.
     */
    private ProgressBar                          horiBar;
    /**
     * Arguments for request 60005, stored from the bundle under "queryArgToWebSiteBean".
     */
    private BasicQueryArgToWebSiteBean           queryArgToWebSiteBean;

    /**
     * 当前命令的辨别符
     */
    private String                               currTRANSDIAGInfo_DataType = "";

    /**
     * 当前ECU升级文件下载号
     */
    private int                                  currECUFileDownloadNo     = 0;
    /**
     * ECU升级下载结果状态,0:成功;1:失败
     */
    private ArrayList<Integer>                   arrECUDownloadStatus      = new ArrayList<Integer>();

    /**
     * ECU升级下载文件列表
     */
    private ArrayList<BasicDiagDownloadFileBean> arrayListECUDownload;
    /**
     * Dialog shared by the ECU download, the ECU upload and the step-by-step fault code query for
     * "n / total" progress, set through setDiagnoseWaitDialog. Several finish paths dismiss it
     * without a null check, so it must be set before those flows start.
     */
    private DiagnoseWaitDialog                   mConnectWaitDialog;

    /**
     * ECU升级上传文件路径
     */
    private String                               uploadECU_localPath       = "";

    /**
     * Read from the bundle and passed as the first argument of uploadECUFile in request 60008.
     */
    private String                               uploadECU_carName         = "";

    /**
     * 在线编程算法Bean
     */
    private BasicOnlineArithBean                 onlineArithBean;

    /**
     * 在线编程故障码－系统Bean列表
     */
    private ArrayList<BasicSystemStatusBean>     arrayListSystemOnlineCodeLib = new ArrayList<BasicSystemStatusBean>();
    /**
     * 在线编程故障码－OnlineCode列表
     */
    private ArrayList<BasicOnlineCodeLib>        arrayListOnlineCodeLib;
    /**
     * 系统故障码数据类型"26"之后的附加参数
     */
    private String                               strContinue               = "0";
    /**
     * 当前在线编程故障码进行到了第几个
     */
    private int                                  currQueryNo               = 0;

    /**
     * 查询到在线故障码的Bean列表
     */
    private ArrayList<BasicFaultCodeBean>        arrayAfterOnlineQueryFaultCode = new ArrayList<BasicFaultCodeBean>();

    /**
     * Number of systems in arrayListSystemOnlineCodeLib whose isFaultCodeOnline() is true. It is
     * the total step count of a "26" query and is counted once when that request is set up.
     */
    private int                                  sizeOnlineSystemFaultCode = 0;

    /**
     * Takes the business util and the AsyncTaskManager instance from the activity, so the
     * activity's util must be ready before this object is built.
     */
    public DiagnoseDataLister(DiagnoseActivity context) {
        this.mContext = context;
        this.mDiagnoseDataBusinessUtil = mContext.getDiagnoseDataBusinessUtil();
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);

    }

    public void setDiagnoseWaitDialog(DiagnoseWaitDialog dialog) {
        this.mConnectWaitDialog = dialog;
    }

    /**
     * Shorthand overloads: without a listener this object receives the callbacks, and without the
     * flag the loading dialog flag is true.
     */
    public void request(int requestCode) {
        request(requestCode, true);
    }

    public void request(int requestCode, OnDataListener listener) {
        request(requestCode, true, listener);
    }

    public void request(int requestCode, boolean isLoadingDialog) {
        // All internal steps use this overload, so this class's doInBackground, onSuccess and
        // onFailure handle every request code it issues itself.
        mAsyncTaskManager.request(requestCode, isLoadingDialog, this);
    }

    /**
     * Here another listener receives the callbacks, so this class's switch cases are not used for
     * that call.
     */
    public void request(int requestCode, boolean isLoadingDialog, OnDataListener listener) {
        mAsyncTaskManager.request(requestCode, isLoadingDialog, listener);
    }

    public void cancelRequest(int requestCode) {
        mAsyncTaskManager.cancelRequest(requestCode);
    }

    public void cancelRequest() {
        mAsyncTaskManager.cancelRequest();
    }


    /**
     * Forwards a text feedback to the activity. It is dropped when the activity reference is null.
     */
    private void SendFeedbackMessage(String code, String data, int status){
        if(mContext!=null){
            mContext.SendFeedbackMessage(code, data, status);
        }
    }

    /**
     * Writes the text to fileName under the diagnose library folder of the SD card path. Returns 0
     * only after all three writers close without an IOException, otherwise 1; onSuccess(60004)
     * relies on this 0/1 meaning.
     */
    private int saveContextTofile(String Context, String fileName) {
        int ret = 1;
        String filePath = PathUtils.getSDCardPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + fileName;

        File file = new File(filePath);
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        PrintWriter printWriter = null;

        try {
            fileWriter = new FileWriter(file);
            bufferedWriter = new BufferedWriter(fileWriter);
            printWriter = new PrintWriter(bufferedWriter);
            printWriter.print(Context);
            printWriter.close();
            bufferedWriter.close();
            fileWriter.close();
            ret = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Shows a centered toast for the server result codes handled here; 614 and 406 share one
     * message. Any other code shows nothing.
     */
    private void checkRetCode(int code) {
        if (code == 771) {
            NToast.shortToast(mContext, R.string.onlineprograming_tip_cc_sn_not_match,Gravity.CENTER);

        } else if (code == 614 || code == 406) {
            NToast.shortToast(mContext, R.string.onlineprograming_tip_requse_count_over,Gravity.CENTER);
        } else if (code == 615) {
            NToast.shortToast(mContext, R.string.onlineprograming_tip_clock_count_over,Gravity.CENTER);
        } else if (code == 616) {
            NToast.shortToast(mContext, R.string.onlineprograming_tip_ctr_ip,Gravity.CENTER);
        }
    }

    /**
     * ECU升级文件下载一个完成之后要做的事情
     * @param isDownFi 是否下载成功
     */
    private void doSthForFinlishOneFileDownload(boolean isDownFi) {
        // Records 0 for success or 1 for failure per file, in download order.
        // endDownloadDiagMultFile sends them in that same order.
        if (isDownFi) {
            arrECUDownloadStatus.add(0);
        } else {
            arrECUDownloadStatus.add(1);
        }

        // After the last file (the counter equals the list size) the summary is sent. Otherwise
        // the same request code is reissued and doInBackground picks the next file by the counter.
        // Example: with three files, the second result moves the counter to 2, request 60009
        // fetches index 2, and the dialog shows "2 / 3".
        currECUFileDownloadNo++;
        if (currECUFileDownloadNo == arrayListECUDownload.size()) {
            endDownloadDiagMultFile(true);
            mConnectWaitDialog.dismiss();
        } else {
            // Any pending 60009 task is cancelled before the next one is queued.
            cancelRequest(60009);
            request(60009);
            if (mConnectWaitDialog != null) {
                String msg = mContext.getResources().getString(R.string.onlineprograming_tip_downing) + "\n" +
                        mContext.getResources().getString(R.string.down_progress_txt) + ": "
                        + String.valueOf(currECUFileDownloadNo) + " / " + String.valueOf(arrayListECUDownload.size());
                mConnectWaitDialog.updateMessage(msg);
            }
        }
    }

    /**
     * Resets the counter so request 60009 starts at the first list entry. arrayListECUDownload
     * must already be set, since its size is shown in the dialog and doInBackground reads from it.
     */
    private void startDownloadDiagMultFile() {
        cancelRequest(60009);

        currECUFileDownloadNo = 0;
        request(60009);
        if (mConnectWaitDialog != null) {
            String str = mContext.getResources().getString(R.string.onlineprograming_tip_downing) + "\n" +
                    mContext.getResources().getString(R.string.down_progress_txt) + ": "
                    + String.valueOf(currECUFileDownloadNo) + " / " + String.valueOf(arrayListECUDownload.size());
            mConnectWaitDialog.updateMessage(str);
            mConnectWaitDialog.show();
        }
    }
    /**
     * Forwards a byte-data feedback to the activity. It is dropped when the activity reference is
     * null.
     */
    private void SendByteDataFeedbackMessage(String code, byte[] data){
        if(mContext!=null){
            mContext.SendByteDataFeedbackMessage(code, data);
        }
    }
    /**
     * Builds the "93" reply. It is empty when the flag is false; otherwise it is a leading 0
     * followed by one status byte per file. Example: statuses [0, 1, 0] give {0, 0, 1, 0}.
     */
    private void endDownloadDiagMultFile(boolean isEndOk) {
        if (!isEndOk) {
            byte[] temp = new byte[]{};
            SendByteDataFeedbackMessage("93", temp);
        } else {
            byte[] data = new byte[arrECUDownloadStatus.size() + 1];
            data[0] = 0x00;
            for (int i = 0; i < arrECUDownloadStatus.size(); i++) {
                data[i + 1] = (byte) (arrECUDownloadStatus.get(i) & 0xFF);
            }
            SendByteDataFeedbackMessage("93", data);
        }
    }

    /**
     * Reissues request 60008, which uploads uploadECU_localPath, and shows the connect dialog with
     * the general wait message.
     */
    private void startEcuFileUpload() {
        cancelRequest(60008);
        request(60008);

        if (mConnectWaitDialog != null) {
            String str = mContext.getResources().getString(R.string.custom_diaglog_message);
            mConnectWaitDialog.updateMessage(str);
            mConnectWaitDialog.show();
        }
    }





    /**
     * ECU升级文件上传一个完成之后要做的事情
     */
    private void doSthForFinlishEcuFileUpload(boolean isUploadOk) {
        // Dismisses the shared dialog and replies "93" with an empty payload in both branches.
        mConnectWaitDialog.dismiss();
        if (isUploadOk) {
            byte[] temp = new byte[]{};
            SendByteDataFeedbackMessage("93", temp);
        } else {
            byte[] temp = new byte[]{};
            SendByteDataFeedbackMessage("93", temp);
        }
    }

    /**
     * 开始进行在线编程算法查询
     */
    private void startOnlineArithQuery() {
        // Queues request 600016, which reads onlineArithBean, so that field must already be set.
        // Also shows the loading dialog that doSthForFinlishOnlineArithQuery dismisses.
        cancelRequest(600016);
        request(600016);
        LoadDialog.show(mContext, mContext.getString(R.string.please_wait), true);
    }

    /**
     * Receives null from onFailure or when the background step gives no object. Both cases lead to
     * the error frame ending in 0xEF.
     */
    private void doSthForFinlishOnlineArithQuery(Object retObject) {
        LoadDialog.dismiss(mContext);
        OnLineArithResponse onLineArithResponse = (OnLineArithResponse) retObject;
        byte[] tipByte = null;
        // On code 0 the logic data is framed as: byte 0 = 0, bytes 1-2 = big-endian datalen + 2,
        // byte 3 = 0, the data from byte 4, then a trailing 0. Example: three characters give the
        // 8-byte frame {0, 0, 5, 0, d0, d1, d2, 0}.
        if (onLineArithResponse != null && onLineArithResponse.getCode() == 0) {
            String data = onLineArithResponse.getLogicData();
            int datalen = data.length();
            tipByte = new byte[datalen + 5];
            tipByte[0] = (byte) (0 & 0xFF);
            tipByte[1] = (byte) (((datalen + 2) >> 8) & 0xFF);
            tipByte[2] = (byte) ((datalen + 2) & 0xFF);
            tipByte[3] = (byte) (0 & 0xFF);
            tipByte[datalen + 4] = (byte) (0 & 0xFF);
            System.arraycopy(data.getBytes(), 0, tipByte, 4, datalen);

            SendByteDataFeedbackMessage("82", tipByte);
        } else {
            // A server error becomes the frame {0, 0, 1, code}. The code is the low byte of the
            // server code, or the value from showToastInfoByCodeValue when that is not 0. Example:
            // 771 shows its toast and returns -18, sent as 0xEE; 300 has no toast and sends 300 &
            // 0xFF = 44.
            if (onLineArithResponse != null) {
                int code = (byte) (onLineArithResponse.getCode() & 0xFF);
                byte codeTemp = showToastInfoByCodeValue(onLineArithResponse.getCode());
                if (codeTemp != 0)
                    code = codeTemp;
                tipByte = new byte[]{0, 0, 1, (byte) (code)};
            } else {
                // A missing response is reported with the fixed byte 0xEF.
                tipByte = new byte[]{0, 0, 1, (byte) (0XEF)};
            }
            SendByteDataFeedbackMessage("82", tipByte);
        }
    }

    /**
     * 获取当前诊断软件运行中的信息
     */
    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        // doInBackground calls this for the serial number and package id on every request, so each
        // request reads the current values.
        return mContext.getDiagnoseRunningInfo();
    }

    /**
     * 开始在线编程故障码查询
     */
    private void startOnlineFaultCodeQuery() {
        // Clears earlier results and resets the step counter before queuing 600015, so a new query
        // starts clean. The argument lists must already be in place, because doInBackground reads
        // them by currQueryNo.
        cancelRequest(600015);
        arrayAfterOnlineQueryFaultCode.clear();
        currQueryNo = 0;
        request(600015);

        // "83" (help) and "86" (whole list at once) are single requests, so they use the plain
        // loading dialog instead of step progress.
        if (currTRANSDIAGInfo_DataType.equals("83") || currTRANSDIAGInfo_DataType.equals("86")) {
            LoadDialog.show(mContext, mContext.getString(R.string.please_wait), true);
            return;
        }

        if (mConnectWaitDialog != null) {
            int length = 0;
            // For "26" the total is the count of systems flagged online; for the other types it is
            // one step per code.
            if (currTRANSDIAGInfo_DataType.equals("26")) {
                length = sizeOnlineSystemFaultCode;
            } else {
                length = arrayListOnlineCodeLib.size();
            }

            String msg = mContext.getResources().getString(R.string.custom_diaglog_message) + "\n"
                    + mContext.getResources().getString(R.string.down_progress_txt) + ": "
                    + String.valueOf(currQueryNo) + " / " + String.valueOf(length);
            mConnectWaitDialog.updateMessage(msg);
            mConnectWaitDialog.show();
        }
    }

    /**
     * Shows a toast for four server codes and returns a negative marker for each: 771 gives -18,
     * 615 gives -19, 616 gives -20 and 614 gives -21. Any other code shows nothing and returns 0,
     * which callers read as no marker.
     */
    private byte showToastInfoByCodeValue(int code) {
        byte ret = 0;
        if (code == 771) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.onlineprograming_tip_cc_sn_not_match));
            ret = -18;
        } else if (code == 615) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.onlineprograming_tip_clock_count_over));
            ret = -19;
        } else if (code == 616) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.onlineprograming_tip_ctr_ip));
            ret = -20;
        } else if (code == 614) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.onlineprograming_tip_requse_count_over));
            ret = -21;
        }
        return ret;
    }

    /**
     * 显示在线编程故障码的帮助数据
     * 
     * @param retO
     */
    public void showOnlineFaultCodeHelpInfo(Object retO) {
        // Used for data type "83". Every branch ends with an empty "82" reply, sent either at once
        // or when the user presses OK, so the caller always gets one answer.
        final OnlineFaultCodeHelpInfo onlineFaultCodeHelpInfo = (OnlineFaultCodeHelpInfo) retO;
        if (onlineFaultCodeHelpInfo != null && onlineFaultCodeHelpInfo.getCode() == 0) {
            // Only text help (type TXT) is shown in a dialog. Other help types toast the "no data"
            // message and reply at once.
            if (onlineFaultCodeHelpInfo.getDtcHelpType().equalsIgnoreCase(OnlineFaultCodeHelpInfo.TXT)) {
                MessageDialog md = new MessageDialog(mContext);
                mContext.setCurrentDialog(md);
                md.show(mContext.getString(R.string.dialog_title_help), onlineFaultCodeHelpInfo.getDtcHelpData(), mContext.getString(android.R.string.ok), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        byte[] temp = new byte[]{};
                        SendByteDataFeedbackMessage("82", temp);
                    }
                });
            } else {
                NToast.shortToast(mContext, R.string.help_null_data);
                byte[] temp = new byte[]{};
                SendByteDataFeedbackMessage("82", temp);
            }
        } else {
            // On an error code the matching toast, if any, is shown before the "no data" dialog. A
            // null response skips the toast.
            if (onlineFaultCodeHelpInfo != null)
                showToastInfoByCodeValue(onlineFaultCodeHelpInfo.getCode());
            MessageDialog md = new MessageDialog(mContext);
            mContext.setCurrentDialog(md);
            md.show(mContext.getString(R.string.dialog_title_help), mContext.getString(R.string.help_null_data), mContext.getString(android.R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    byte[] temp = new byte[]{};
                    SendByteDataFeedbackMessage("82", temp);
                }
            });

        }
    }

    /**
     * Replaces the system's fault code beans with placeholders built from the code ids alone: a
     * title from the id characters and the context "CONSULT HANDBOOK". Each code id needs at least
     * 8 characters, or substring throws StringIndexOutOfBoundsException.
     */
    private void setDefaultFaultCodeDataToSystemBean(BasicSystemStatusBean systemBean) {
        ArrayList<BasicOnlineCodeLib> onlineFaultCodeList = systemBean.getOnlineFaultCodeList();
        systemBean.getSystemFaultCodeBean().clear();

        for (int i = 0; i < onlineFaultCodeList.size(); i++) {
            String codeID = onlineFaultCodeList.get(i).getCodeID();
            BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
            faultCodeBean.setId(codeID);
            // Example: id "AABBCCDD" becomes "AA,BB,CC,DD" followed by the text
            // Tools.getPCBUByDTCID returns for "CC" and "DD".
            String title = codeID.substring(0, 2) + "," + codeID.substring(2, 4) + "," + codeID.substring(4, 6) + "," + codeID.substring(6, 8);
            String strPCBU = Tools.getPCBUByDTCID(codeID.substring(4, 6), codeID.substring(6, 8));
            title += strPCBU;
            faultCodeBean.setTitle(title);
            faultCodeBean.setContext("CONSULT HANDBOOK");

            systemBean.getSystemFaultCodeBean().add(faultCodeBean);
        }

    }

    /**
     * Same placeholder as setDefaultFaultCodeDataToSystemBean, but for a single bean whose id the
     * caller has already set.
     */
    private void setDefaultFaultCodeDataByOnlineCodeID(String codeID, BasicFaultCodeBean faultCodeBean) {
        String title = codeID.substring(0, 2) + "," + codeID.substring(2, 4) + "," + codeID.substring(4, 6) + "," + codeID.substring(6, 8);
        String strPCBU = Tools.getPCBUByDTCID(codeID.substring(4, 6), codeID.substring(6, 8));
        title += strPCBU;
        faultCodeBean.setTitle(title);
        faultCodeBean.setContext("CONSULT HANDBOOK");
    }

    /**
     * Handles an "86" reply, where one request covered all of arrayListOnlineCodeLib. Reply entry
     * i is matched to code i of the list, so the reply needs at least as many entries as the list.
     * Results are appended and delivered under key "81" in one callback.
     */
    private void doWithForFinishOnLineQueryWithSys(Object retO) {
        for (int i = 0; i < arrayListOnlineCodeLib.size(); i++) {
            BasicOnlineCodeLib onlineCode = arrayListOnlineCodeLib.get(i);
            String codeID = onlineCode.getCodeID();
            BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
            faultCodeBean.setId(codeID);

            // With no response every code gets the placeholder, and no help id or freeze flag is
            // set.
            if (retO == null) { // 如果没取到数据
                setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean);
            } else {
                OnLineFaultCodesWithSysQueryResponse withSysResponse = (OnLineFaultCodesWithSysQueryResponse) retO;
                if (withSysResponse.getCode() != 0) {
                    setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean);
                    showToastInfoByCodeValue(withSysResponse.getCode());
                } else {
                    OnLineFaultCodeQueryResponse response = withSysResponse.getArrayList().get(i);
                    String codeTitle = response.getDtcCode();
                    String codeData = response.getDtcDesc();
                    // When the sub code is not "FFFFFFFF" and the sub description is non-empty, "
                    // - " plus characters 6-7 of the sub code go on the title and the sub
                    // description goes on the text. Example: sub code "000000A1" adds " - A1".
                    if (!onlineCode.getSmallCode().equalsIgnoreCase("FFFFFFFF") && !TextUtils.isEmpty(response.getDtcSmallDesc())) {
                        codeTitle += " - ";
                        codeTitle += onlineCode.getSmallCode().substring(6, 8);
                        codeData += " - ";
                        codeData += response.getDtcSmallDesc();
                    }
                    faultCodeBean.setTitle(codeTitle);
                    faultCodeBean.setContext(codeData);
                    faultCodeBean.setStatus(response.getDtcStatus());
                    faultCodeBean.setSamllCode(response.getDtcSmallDesc());
                }
    
                // A help id starting with "FF" (any case) means no help, and help type 1 marks the
                // code as having freeze data. Both are applied even when the server returned an
                // error code.
                if (!onlineCode.getHelpID().toUpperCase().startsWith("FF")) {
                    faultCodeBean.setHelp(onlineCode.getHelpID());
                }
                faultCodeBean.setHasFreeze(onlineCode.getHelpType() == 1 ? true : false);
            }
            arrayAfterOnlineQueryFaultCode.add(faultCodeBean);
        }

        mDiagnoseDataBusinessUtil.getmDiagnoseDataCallback().onDiagnoseFaultCodeDataCallback("81",
                arrayAfterOnlineQueryFaultCode);
    }

    /**
     * 获取当前通讯的系统Bean
     * 
     */
    private BasicSystemStatusBean getCurrentQuerySystemBean() {
        // Returns the currQueryNo-th system whose isFaultCodeOnline() is true, skipping the
        // others, or null past the end. Example: flags [false, true, false, true] with currQueryNo
        // 1 return index 3.
        int ii = 0;
        for (int i = 0; i < arrayListSystemOnlineCodeLib.size(); i++) {
            if (arrayListSystemOnlineCodeLib.get(i).isFaultCodeOnline()) {
                if (ii == currQueryNo) {
                    return arrayListSystemOnlineCodeLib.get(i);
                }
                ii++;
            }
        }
        return null;
    }

    /**
     * Handles one "26" step by filling the current system's fault code beans from the reply.
     * Unlike the other handlers it does not add to arrayAfterOnlineQueryFaultCode; the results
     * stay in the system beans.
     */
    private void doWithOnlineFCSys(Object retO) {
        BasicSystemStatusBean basicSystemStatusBean = getCurrentQuerySystemBean();
        if (basicSystemStatusBean == null) {
            return;
        }

        // A missing response or an error code falls back to placeholders for every code of this
        // system.
        if (retO == null && basicSystemStatusBean != null) {
            setDefaultFaultCodeDataToSystemBean(basicSystemStatusBean);
        } else {
            OnLineFaultCodesWithSysQueryResponse onLineFaultCodesWithSysQueryResponse = (OnLineFaultCodesWithSysQueryResponse) retO;
            if (onLineFaultCodesWithSysQueryResponse.getCode() != 0) {
                setDefaultFaultCodeDataToSystemBean(basicSystemStatusBean);
                showToastInfoByCodeValue(onLineFaultCodesWithSysQueryResponse.getCode());
            } else {
                // Reply entry i matches code i of the system's online list. This path appends to
                // the system's existing beans, while the placeholder path clears them first.
                for (int i = 0; i < onLineFaultCodesWithSysQueryResponse.getArrayList().size(); i++) {
                    OnLineFaultCodeQueryResponse response = (OnLineFaultCodeQueryResponse) onLineFaultCodesWithSysQueryResponse.getArrayList().get(i);

                    String codeTitle = response.getDtcCode();
                    String codeData = response.getDtcDesc();
                    BasicOnlineCodeLib onlineCode = basicSystemStatusBean.getOnlineFaultCodeList().get(i);

                    if (!onlineCode.getSmallCode().equalsIgnoreCase("FFFFFFFF") && !TextUtils.isEmpty(response.getDtcSmallDesc())) {
                        codeTitle += " - ";
                        codeTitle += onlineCode.getSmallCode().substring(6, 8);
                        codeData += " - ";
                        codeData += response.getDtcSmallDesc();
                    }
                    BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
                    faultCodeBean.setTitle(codeTitle);
                    faultCodeBean.setContext(codeData);
                    faultCodeBean.setStatus(response.getDtcStatus());
                    faultCodeBean.setSamllCode(response.getDtcSmallDesc());
                    basicSystemStatusBean.getSystemFaultCodeBean().add(faultCodeBean);
                }
            }
        }
    }

    /**
     * Handles one "81" step for the code at currQueryNo and appends a single bean. It must run
     * before currQueryNo is incremented.
     */
    private void doWithOnlineFCOneByOne(Object retO) {
        BasicOnlineCodeLib onlineCode = arrayListOnlineCodeLib.get(currQueryNo);
        String codeID = onlineCode.getCodeID();
        BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
        faultCodeBean.setId(codeID);

        if (retO == null) {// 如果没取到数据
            setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean);
        } else {
            OnLineFaultCodeQueryResponse response = (OnLineFaultCodeQueryResponse) retO;
            if (response.getCode() != 0) {
                setDefaultFaultCodeDataByOnlineCodeID(codeID, faultCodeBean);
                showToastInfoByCodeValue(response.getCode());
            } else {
                String codeTitle = response.getDtcCode();
                String codeData = response.getDtcDesc();
                if (!onlineCode.getSmallCode().equalsIgnoreCase("FFFFFFFF") && !TextUtils.isEmpty(response.getDtcSmallDesc())) {
                    codeTitle += " - ";
                    codeTitle += onlineCode.getSmallCode().substring(6, 8);
                    codeData += " - ";
                    codeData += response.getDtcSmallDesc();
                }
                faultCodeBean.setTitle(codeTitle);
                faultCodeBean.setContext(codeData);
                faultCodeBean.setStatus(response.getDtcStatus());
                faultCodeBean.setSamllCode(response.getDtcSmallDesc());
            }

            if (!onlineCode.getHelpID().toUpperCase().startsWith("FF")) {
                faultCodeBean.setHelp(onlineCode.getHelpID());
            }
            faultCodeBean.setHasFreeze(onlineCode.getHelpType() == 1 ? true : false);
        }
        arrayAfterOnlineQueryFaultCode.add(faultCodeBean);
    }



    /**
     * doSthForFinlishOnlineQuery每一次查询之后要做的事情
     */
    private void doSthForFinlishOnlineQuery(Object retO) {
        // "83" and "86" finish with one reply and skip the step counter. "81" and "26" advance the
        // counter and then either reissue 600015 for the next step or, at the total, dismiss the
        // dialog and deliver the results.
        if (currTRANSDIAGInfo_DataType.equals("83")) {
            LoadDialog.dismiss(mContext);
            showOnlineFaultCodeHelpInfo(retO);
            return;
        } else if (currTRANSDIAGInfo_DataType.equals("86")) {
            LoadDialog.dismiss(mContext);
            doWithForFinishOnLineQueryWithSys(retO);
        } else {
            if (currTRANSDIAGInfo_DataType.equals("26")) {
                doWithOnlineFCSys(retO);
            } else {
                doWithOnlineFCOneByOne(retO);

            }

            // The counter advances after handling, so the handlers above read the entry that was
            // just queried. Example: with 4 codes under "81", the 4th reply moves the counter to
            // 4, which equals the total, and the list is delivered under key "81".
            currQueryNo++;


            int length = 0;
            if (currTRANSDIAGInfo_DataType.equals("26")) {
                length = sizeOnlineSystemFaultCode;
            } else {
                length = arrayListOnlineCodeLib.size();
            }


            if (currQueryNo == length) {

                mConnectWaitDialog.dismiss();
                // For "26" the systems and their filled beans are shown again through
                // showSystemStatusData, together with strContinue, the suffix taken from the data
                // type.
                if (currTRANSDIAGInfo_DataType.equals("26")) {
                    mDiagnoseDataBusinessUtil.showSystemStatusData("3000", "26",
                            arrayListSystemOnlineCodeLib, strContinue);
                } else {
                    mDiagnoseDataBusinessUtil.getmDiagnoseDataCallback().onDiagnoseFaultCodeDataCallback("81",
                            arrayAfterOnlineQueryFaultCode);
                }
            } else {
                // Reissues the query; doInBackground now reads entry currQueryNo or the next
                // online system.
                cancelRequest(600015);
                request(600015);

                if (mConnectWaitDialog != null) {
                    String msg = mContext.getResources().getString(R.string.custom_diaglog_message) + "\n" +
                            mContext.getResources().getString(R.string.down_progress_txt) + ": "
                            + String.valueOf(currQueryNo) + " / " + String.valueOf(length);
                    mConnectWaitDialog.updateMessage(msg);
                    mConnectWaitDialog.show();
                }
            }
        }

    }

    /**
     * Stores request arguments chosen by the bundle's "RequestCode"; a missing code gives -1,
     * which matches no case. 60003, 60004 and 60005 only store their fields for a later request.
     * 60009, 60008, 600015 and 600016 also start their flow at once.
     */
    public void setDiagDataForRequsetWebService(Bundle bundle) {
        int RequestCode = bundle.getInt("RequestCode", -1);

        switch (RequestCode) {
            case 60003:
                db_name = bundle.getString("db_name");
                tab_name = bundle.getString("tab_name");
                condition = bundle.getString("condition");
                webQueryResult = "";
                break;
            case 60004:
                db_key = bundle.getString("db_key");
                filePathBWM_FP_download = bundle.getString("filePathBWM_FP_download");
                currTRANSDIAGInfo_DataType = bundle.getString("data_type");
                break;
            case 60005:
                queryArgToWebSiteBean = (BasicQueryArgToWebSiteBean) bundle.getSerializable("queryArgToWebSiteBean");
                currTRANSDIAGInfo_DataType = bundle.getString("data_type");
                break;

            case 60009:
                // Resets the counter and statuses before starting, so results of an earlier batch
                // are dropped.
                arrayListECUDownload = (ArrayList<BasicDiagDownloadFileBean>) bundle.getSerializable("data");
                currECUFileDownloadNo = 0;
                arrECUDownloadStatus.clear();
                startDownloadDiagMultFile();
                break;

            case 60008:
                uploadECU_localPath = bundle.getString("localPath");
                uploadECU_carName = bundle.getString("");
                startEcuFileUpload();
                break;

            case 600015:
                currTRANSDIAGInfo_DataType = bundle.getString("data_type");
                // A data type beginning with "26" carries a suffix: "261", for example, stores "1"
                // in strContinue and keeps "26" as the type. The list then holds systems, and the
                // total is the count of those flagged online. Otherwise the list holds the codes
                // directly.
                if (currTRANSDIAGInfo_DataType.startsWith("26")) {
                    strContinue = currTRANSDIAGInfo_DataType.substring(2);
                    currTRANSDIAGInfo_DataType = "26";
                    sizeOnlineSystemFaultCode = 0;
                    arrayListSystemOnlineCodeLib = (ArrayList<BasicSystemStatusBean>) bundle.getSerializable("data");
                    for (int i = 0; i < arrayListSystemOnlineCodeLib.size(); i++) {
                        if (arrayListSystemOnlineCodeLib.get(i).isFaultCodeOnline()) {
                            sizeOnlineSystemFaultCode++;
                        }
                    }
                } else {
                    arrayListOnlineCodeLib = (ArrayList<BasicOnlineCodeLib>) bundle.getSerializable("data");
                }

                startOnlineFaultCodeQuery();
                break;

            case 600016:
                onlineArithBean = (BasicOnlineArithBean) bundle.getSerializable("data");
                startOnlineArithQuery();
                break;


            default:
                break;
        }
    }
    /**
     * Help arguments kept for request 60001. pdfurl is filled from its reply and read by 60002.
     */
    private String type;// 帮助类型
    private String dataid;
    private String softID;
    private String language;
    private String dataversion;
    private String pdfurl;
    /**
     * 点击帮助按钮，获取pdf地址并下载
     * 
     * @param type 2500表示DTC帮助，2600表示功能帮助
     * @param dataid 数据ID
     * @param dataversion 数据版本
     * @param softID 软件ID
     * @param language 语言
     */
    public void ToShowDTCOrFunctionHelp(String type, String dataid, String dataversion, String softID, String language) {
        // Stores the arguments, shows a dialog with a progress bar, then queues 60001. Cancelling
        // the dialog cancels 60001 and 60002, sends "74" "ff" with status 3, and sets
        // isCancelRequest so a running download stops.
        this.type = type;
        this.dataid = dataid;
        this.dataversion = dataversion;
        this.softID = softID;
        this.language = language;
        waitDialog = new WaitDialog(mContext, true, mContext.getResources().getString(R.string.common_title_tips), mContext.getResources().getString(R.string.common_loading_tips), true);
        waitDialog.setCanceledOnTouchOutside(false);
        horiBar = waitDialog.getHoriBar();
        waitDialog.show();
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequest(60001);
                cancelRequest(60002);
                SendFeedbackMessage("74", "ff", 3);
                isCancelRequest = true;
            }
        });
        // Reset before the request, so a cancel from an earlier help request does not stop this
        // one.
        isCancelRequest = false;
        request(60001);
    }

    /**
     * Runs the work for each request code and returns the object that onSuccess receives under the
     * same id. Cases either return directly or fall to the end, which returns result; that is null
     * when no case set it.
     */
    @Override
    public Object doInBackground(int id) throws HttpException {
        BaseResponse result = null;
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        switch (id) {
            case 60001:
                DiagnoseAction action = new DiagnoseAction(mContext);
                // Queries by type: "2500" asks for DTC help and "2600" for function help, and the
                // bar moves from 0 to 5 around the call.
                horiBar.setProgress(0);
                if ("2500".equals(type)) {
                    NLog.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowDTC_HELP");
                    result = action.queryHelpDtcDocBycondition(softID, dataversion, dataid, language);
                } else if ("2600".equals(type)) {
                    NLog.i("test", "RequestCode.DTCORFUNCTIONHELP_GETURL...UI_Type_ShowFunction_HELP");
                    result = action.queryFunchDocBycondition(softID, dataversion, dataid, language);
                }
                NLog.i("test", result.toString());
                horiBar.setProgress(5);
                break;
            case 60002:
                try {
                    NLog.i("test", "RequestCode.DTCORFUNCTIONHELP_DOWN.....UI_Type_ShowFunction_HELP");
                    HttpGet get = new HttpGet(pdfurl);
                    HttpClient client = new DefaultHttpClient();
                    HttpResponse response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    is = entity.getContent();
                    // When the server gives no content length, available() of the content stream
                    // is used instead. The progress formula yields 0 while that length is 0 or
                    // less.
                    long length = entity.getContentLength();
                    if (length == -1) {
                        length = entity.getContent().available();
                    }
                    file = new File(PathUtils.getPackagePath(), "temp.pdf");

                    if (is != null) {
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[1024 * 10];
                        int ch = -1;
                        int count = 0;
                        while ((ch = is.read(buf)) != -1) {
                            count += ch;
                            fos.write(buf, 0, ch);
                            // Progress maps the bytes received onto 5..100, after the 5 already
                            // set by 60001. Example: length 100000 and count 50000 give 47, shown
                            // as 52.
                            int progress = length > 0 ? (int) ((count * 95) / length) : 0;
                            horiBar.setProgress(progress + 5);
                            // On cancel the streams are closed and null is returned, so onSuccess
                            // shows the failure toast and sends "74" "ff".
                            if (isCancelRequest) {
                                is.close();
                                fos.flush();
                                fos.close();
                                file = null;
                                return null;
                            }
                        }
                        is.close();
                        fos.flush();
                        fos.close();
                        NLog.i("test", "download over...........");
                        // Returns the saved path, which onSuccess(60002) opens in PdfActivity. An
                        // exception is only printed, and the case then ends with a null result.
                        return file.getAbsolutePath();
                    }

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            case 60003: {
                // Deletes any earlier query.log before querying. Request 20018 writes the new file
                // later, after a successful reply.
                File resultFile = new File(PathUtils.getSDCardPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log");
                if (resultFile.exists()) {
                    resultFile.delete();
                }
                DiagnoseAction webAction = new DiagnoseAction(mContext);
                return webAction.queryWebByConditionNew(db_name, tab_name, condition);
            }
            case 60004: {
                DiagnoseAction webAction = new DiagnoseAction(mContext);
                // Type "64" downloads a file by key and type "68" fetches a response by key. Any
                // other type returns null, which onSuccess reports as an empty "82".
                if (currTRANSDIAGInfo_DataType.equals("64")) {
                    result = (BaseResponse) webAction.queryFileByKey(db_key, filePathBWM_FP_download, getDiagnoseRunningInfo().getSerialNum(),"0");
                } else if (currTRANSDIAGInfo_DataType.equals("68")) {
                    result = (BaseResponse) webAction.queryResponseByKey(db_key, filePathBWM_FP_download, getDiagnoseRunningInfo().getSerialNum(),"0");
                }
            }
                return result;
            case 60005: {
                DiagnoseAction webAction = new DiagnoseAction(mContext);
                try {
                    // Type "65" uploads the fixed zip and type "67" sends an online request. A
                    // missing file is only printed and gives a null result, which onSuccess
                    // reports as an empty "82".
                    if (currTRANSDIAGInfo_DataType.equals("65")) {
                        result = (BaseResponse) webAction.uploadzipFileByKey(getDiagnoseRunningInfo().getSerialNum(),
                                filePathBWM_FP_UPLOAD, filePathBWM_FP_UPLOAD_fileName, queryArgToWebSiteBean, false);
                    } else if (currTRANSDIAGInfo_DataType.equals("67")) {
                        result = webAction.AskOnLineRequestByKey(getDiagnoseRunningInfo().getSerialNum(),
                                queryArgToWebSiteBean);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
                return result;

            case 60009:
                DiagnoseAction diagnoseAction = new DiagnoseAction(mContext);
                // Downloads the list entry at currECUFileDownloadNo. Only
                // doSthForFinlishOneFileDownload advances that counter.
                return diagnoseAction.download_ECU_file(getDiagnoseRunningInfo().getSerialNum(), arrayListECUDownload.get(currECUFileDownloadNo));

            case 60008:
                DiagnoseAction diagnoseAction2 = new DiagnoseAction(mContext);
                try {
                    return diagnoseAction2.uploadECUFile(uploadECU_carName, uploadECU_localPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case 600016:
                DiagnoseAction diagnoseAction3 = new DiagnoseAction(mContext);
                return diagnoseAction3.onLineArithQuery(getDiagnoseRunningInfo().getSerialNum(), onlineArithBean);

            case 600015:
                DiagnoseAction diagnoseAction4 = new DiagnoseAction(mContext);
                // Picks the query by data type: "81" and "83" send the one code at currQueryNo,
                // "86" sends the whole code list, and "26" sends the online list of the current
                // system from getCurrentQuerySystemBean.
                if (currTRANSDIAGInfo_DataType.equals("81")) {
                    result = diagnoseAction4.onLineFaultCodeQuery(getDiagnoseRunningInfo().getSerialNum(), arrayListOnlineCodeLib.get(currQueryNo));
                } else if (currTRANSDIAGInfo_DataType.equals("83")) {
                    result = diagnoseAction4.onLineFaultCodeHehpQuery(getDiagnoseRunningInfo().getSerialNum(), arrayListOnlineCodeLib.get(currQueryNo));
                } else if (currTRANSDIAGInfo_DataType.equals("86")) {
                    result = diagnoseAction4.onLineFaultCodeQueryWithSys(getDiagnoseRunningInfo().getSerialNum(), getDiagnoseRunningInfo().getSoftPackageid(), arrayListOnlineCodeLib);
                } else if (currTRANSDIAGInfo_DataType.equals("26")) {
                    result = diagnoseAction4.onLineFaultCodeQueryWithSys(getDiagnoseRunningInfo().getSerialNum(), getDiagnoseRunningInfo().getSoftPackageid(),
                            (ArrayList<BasicOnlineCodeLib>) getCurrentQuerySystemBean().getOnlineFaultCodeList());
                }
                break;

            case 20018:
                File resultFile;
                FileWriter fw;
                BufferedWriter bw;
                PrintWriter pw;
                // Writes webQueryResult plus a line break to query.log and returns 1 on success or
                // null on an IOException. onSuccess sends "2800" in either case.
                Log.i("", "write web result path = " + PathUtils.getSDCardPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log");
                resultFile = new File(PathUtils.getSDCardPath() + DiagnoseConstants.DIAGNOSE_LIB_PATH + "query.log");
                try {
                    fw = new FileWriter(resultFile);
                    bw = new BufferedWriter(fw);
                    pw = new PrintWriter(bw);
                    pw.println(webQueryResult);
                    pw.close();
                    bw.close();
                    fw.close();
                    return 1;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

            default:
                break;
        }
        return result;
    }

    /**
     * Turns each request's result into feedback. The web key requests and the ECU download treat
     * code 200 as success; the ECU upload, arithmetic and fault code replies use 0.
     */
    @Override
    public void onSuccess(int id, Object result) {
        BaseResponse data;
        GetQueryWebResponse response;
        GetHelpDocInfo HelpDocInfo;
        switch (id) {
            case 20018:
                // Both branches send an empty "2800", and the stored text is then cleared.
                if (result != null) {
                    SendByteDataFeedbackMessage("2800", new byte[]{});
                } else {
                    SendByteDataFeedbackMessage("2800", new byte[]{});
                }
                webQueryResult = "";
                break;
            case 60003:
                Log.i("", "webquery success result=" + result);
                // Queues 20018, which writes the stored result to query.log, and keeps the result
                // text for it.
                request(20018);
                webQueryResult =(String) result;
                break;
            case 60004:
                if (result != null) {
                    response = (GetQueryWebResponse) result;
                    int code = response.getCode();
                    if (code == 200) {
                            if (filePathBWM_FP_download.isEmpty()) {
                                filePathBWM_FP_download = "queryWebRet.Bin";
                            }
                            // saveContextTofile returns 1 on failure, which gives an empty "82".
                            // On 0 the file name is framed as: byte 0 = 0, bytes 1-2 = total
                            // length minus 3, byte 3 = 1, then the name and a trailing 0. Example:
                            // "a.bin" gives a 10-byte frame whose bytes 1-2 are 0 and 7.
                            if (saveContextTofile(response.getMessage(), filePathBWM_FP_download) == 1) {
                                byte[] data2 = new byte[]{};
                                SendByteDataFeedbackMessage("82", data2);
                            } else {
                                byte[] data2 = new byte[filePathBWM_FP_download.length() + 5];
                                data2[0] = (byte) (0 & 0xFF);
                                data2[1] = (byte) (((data2.length - 3) >> 8) & 0xFF);
                                data2[2] = (byte) ((data2.length - 3) & 0xFF);
                                data2[3] = (byte) (1 & 0xFF);
                                data2[data2.length - 1] = (byte) (0 & 0xFF);
                                try {
                                    byte[] str = filePathBWM_FP_download.getBytes("UTF-8");
                                    System.arraycopy(str, 0, data2, 4, filePathBWM_FP_download.length());
                                    SendByteDataFeedbackMessage("82", data2);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    byte[] temp = new byte[]{};
                                    SendByteDataFeedbackMessage("82", temp);
                                }
                            }
                    } else {
                        // A non-200 code is sent as {0, 0, 3, 2, code / 255, code % 255}. Example:
                        // 404 gives 1 and 149 as the last two bytes.
                        byte[] data2 = new byte[6];
                        data2[0] = (byte) (0 & 0xFF);
                        data2[1] = (byte) (0 & 0xFF);
                        data2[2] = (byte) (3 & 0xFF);
                        data2[3] = (byte) (2 & 0xFF);
                        data2[4] = (byte) (code / 255 & 0xFF);
                        data2[5] = (byte) (code % 255 & 0xFF);
                        SendByteDataFeedbackMessage("82", data2);
                    }
                } else {
                    byte[] data2 = new byte[]{};
                    SendByteDataFeedbackMessage("82", data2);
                }
                break;

            case 60005:
                if (result != null) {
                    data = (BaseResponse) result;
                    int code = data.getCode();
                    if (code == 200) {
                        byte[] data2 = new byte[]{};
                        SendByteDataFeedbackMessage("82", data2);
                    } else {
                        // Same error frame as for 60004.
                        byte[] data2 = new byte[6];
                        data2[0] = (byte) (0 & 0xFF);
                        data2[1] = (byte) (0 & 0xFF);
                        data2[2] = (byte) (3 & 0xFF);
                        data2[3] = (byte) (2 & 0xFF);
                        data2[4] = (byte) (code / 255 & 0xFF);
                        data2[5] = (byte) (code % 255 & 0xFF);
                        SendByteDataFeedbackMessage("82", data2);
                    }
                } else {
                    byte[] data2 = new byte[]{};
                    SendByteDataFeedbackMessage("82", data2);
                }
                break;
            case 60009:
                // A null result or any code other than 200 marks the file as failed, and
                // checkRetCode may show a toast for the server code. The next file is fetched
                // either way.
                if (result != null) {
                    data = (BaseResponse) result;
                    int code = data.getCode();
                    if (code == 200) {
                        doSthForFinlishOneFileDownload(true);
                    } else {
                        doSthForFinlishOneFileDownload(false);
                        checkRetCode(code);
                    }
                } else {
                    doSthForFinlishOneFileDownload(false);
                }
                break;

            case 60008:
                if (result != null) {
                    data = (BaseResponse) result;
                    int code = data.getCode();
                    if (code == 0) {
                        doSthForFinlishEcuFileUpload(true);
                    } else {
                        doSthForFinlishEcuFileUpload(false);
                    }
                } else {
                    doSthForFinlishEcuFileUpload(false);
                }
                break;

            case 600015:
                doSthForFinlishOnlineQuery(result);
                break;

            case 600016:
                doSthForFinlishOnlineArithQuery(result);
                break;

            case 60001:
                // Code "0" carries the PDF url, which is stored in pdfurl before 60002 is queued.
                // 405 and all other codes end the flow with a toast and "74" "ff" with status 3.
                // Integer.parseInt throws NumberFormatException on a non-numeric code.
                if (result != null) {
                    HelpDocInfo = ((GetHelpDocResponse) result).getGetHelpDocResult();
                    int code = Integer.parseInt(HelpDocInfo.getCode());
                    switch (code) {
                        case 0:
                            String url = HelpDocInfo.getUrl();
                            Log.i("test", "url=" + url);
                            pdfurl = url;
                            request(60002);
                            break;
                        case 405:
                            waitDialog.dismiss();
                            SendFeedbackMessage("74", "ff", 3);
                            NToast.shortToast(mContext, R.string.onlineprograming_tip_filenull_downfail);
                            break;
                        default:
                            waitDialog.dismiss();
                            NToast.shortToast(mContext, R.string.load_data_failed);
                            SendFeedbackMessage("74", "ff", 3);
                            break;
                    }

                } else {
                    waitDialog.dismiss();
                    NToast.shortToast(mContext, R.string.load_data_failed);
                    SendFeedbackMessage("74", "ff", 3);
                }
                break;
            case 60002:
                waitDialog.dismiss();
                if (result != null) {
                    String file_path = (String) result;
                    // An empty path also counts as failure. On success, only the path and title
                    // reach PdfActivity through the intent extras, and "74" "00" is sent with
                    // MSG_FEEDBACK.
                    if (!"".equals(file_path)) {
                        File fd = new File(file_path);
                        Uri.fromFile(fd);
                        Bundle ownbundle = new Bundle();
                        ownbundle.putString("file_path", fd.getAbsolutePath());
                        ownbundle.putBoolean("isShowSearch", false);
                        ownbundle.putBoolean("isEnableSlide", true);
                        ownbundle.putBoolean("isShowBtn", false);
                        ownbundle.putBoolean("isOnlineHelp", true);
                        ownbundle.putString("title", mContext.getString(R.string.onlinehelp_title));
                        Intent pdf = new Intent(mContext, PdfActivity.class);
                        pdf.putExtra(PdfActivity.KEY_URL, ownbundle.getString("file_path"));
                        pdf.putExtra(PdfActivity.PDF_TITLE, ownbundle.getString("title"));
                        mContext.startActivity(pdf);
                        SendFeedbackMessage("74", "00", DiagnoseDataBusinessUtil.MSG_FEEDBACK);
                    } else {
                        NToast.shortToast(mContext, R.string.load_data_failed);
                        SendFeedbackMessage("74", "ff", 3);
                    }
                } else {
                    NToast.shortToast(mContext, R.string.load_data_failed);
                    SendFeedbackMessage("74", "ff", 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each failure mirrors the empty or failed reply of onSuccess. 20018 and 60003 send an empty
     * "2800", and 60004 and 60005 an empty "82". 60009, 60008 and the query flows record a failed
     * step, and the help requests send "74" "ff".
     */
    @Override
    public void onFailure(int id, int state, Object result) {
        switch (id) {
            case 20018:
                byte[] data = new byte[]{};
                SendByteDataFeedbackMessage("2800", data);
                webQueryResult = "";
                break;
            case 60003:
                    Log.i("", "webquery failure result=");
                byte[] data2 = new byte[]{};
                SendByteDataFeedbackMessage("2800", data2);
                webQueryResult = "";
                break;

            case 60004:
                byte[] data3 = new byte[]{};
                SendByteDataFeedbackMessage("82", data3);
                break;

            case 60005:
                byte[] data4 = new byte[]{};
                SendByteDataFeedbackMessage("82", data4);
                break;

            case 60009:
                // Marks the current file as failed and still moves on to the next file, or to the
                // summary after the last one.
                doSthForFinlishOneFileDownload(false);
                break;

            case 60008:
                doSthForFinlishEcuFileUpload(false);
                break;

            case 600015:
                // A null result makes the handlers fall back to placeholders or the "no data"
                // dialog. "81" and "26" steps keep counting, so one failed step still moves on to
                // the next code or system.
                doSthForFinlishOnlineQuery(null);
                break;

            case 600016:
                doSthForFinlishOnlineArithQuery(null);
                break;

            case 60001:
                waitDialog.dismiss();
                NToast.longToast(mContext, R.string.common_network_error);
                SendFeedbackMessage("74", "ff", 3);
                break;
            case 60002:
                waitDialog.dismiss();
                SendFeedbackMessage("74", "ff", 3);
                NToast.longToast(mContext, R.string.common_network_error);
                break;

            default:
                break;
        }
    }
}
