/*
 * Declares what a diagnosis fragment can ask of its host: setting the title, sending feedback in
 * several payload forms, starting and leaving diagnosis, stacking fragments, showing dialogs and
 * registering listeners. It holds no code or state of its own. The running-info getter and setter
 * pair, and the listener setters, leave keeping that state to the implementer.
 */
package com.renvenix.diagnose.Activity.diagnose.listenter;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.remotediag.RemotePerformClick;

import java.util.ArrayList;

/**
 * 该类主要是和fragment进行交互
 */
public interface IFragmentCallback {
    public void setMainTitle(String title);

    /**
     * The feedback senders differ in payload form: a JSON string with a stream id, a string buffer
     * with an explicit length, a list of strings with a length, or a raw byte array.
     */
    public void SendFeedbackMessage(String strType, String strJsonData,
                                    int nStreamID);

    public void SendFeedbackPageStreamMessage(String strType,
                                              String strDataBuff, int nStreamID, int length);

    public void SendFeedbackMaskMessage(String strType,
                                        ArrayList<String> listByteSM, int length);

    public void SendByteDataFeedbackMessage(String strType, byte[] bytes);

    /**
     * This setter and the other listener setters below hand the implementer objects to call back
     * later; removeCallbackListener is declared alongside them for clearing such registrations.
     */
    public void setOnAcitivityCallback(OnKeyDownListenter onKeyDownListenter);

    public void launchDiagnose(String dataStream, String miniProgramUrl);

    public void exitDiagnoseRunning(int nRunningFlag);

    public DiagnoseRunningInfo getDiagnoseRunningInfo();

    /**
     * Pairs with getDiagnoseRunningInfo, so callers can replace the running info the implementer
     * keeps.
     */
    public void setDiagnoseRunningInfo(DiagnoseRunningInfo diagnoseRunningInfo);

    public int printData(String strData);

    public void addFragmentStack(Fragment fragment, String tag, boolean isHide);

    public void setOnDataUpdateListener(OnDiagnoseDataUpdateListenter onDiagnoseDataUpdateListenter);

    public void sendCustomDialog(final String title, final String code, String okBtnText,
                                 final String cancelBtnText, int autoSecond);

    public void SendEventData2DiagSoft(int dataLen, final byte[] tmpData);

    public void setAutoConnBluetooth();

    public void removeCallbackListener();

    public void connectDrive(int connectType, String countryUuid, String driveUuid);

    public void setDatastreamRecordFlag(boolean isRecord, int time);

    public void showRemoteDialog(int flag);

    public RemotePerformClick getRemotePerformClick();

    public RemoteDiagRunningInfo getRemoteDiagRunningInfo();

    public void setIAutoDiagnoseListener(IAutoDiagnoseListener iAutoDiagnoseListener);

    public void setIRemoteReportListener(IRemoteReportListener listener);

    public void setIUploadReportListener(IUploadReportListener listener);

    /**
     * 启动其他页面
     *
     * @param intentFlag 启动flag
     */
    void launchRemoteDiag(int intentFlag);
}
