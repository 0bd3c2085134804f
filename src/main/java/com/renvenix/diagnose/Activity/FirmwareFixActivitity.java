/*
 * Hosts one FirmwareFixFragment in the common fragment layout and serves as its IFragmentCallback.
 * Only the key-listener methods carry behaviour: setOnAcitivityCallback stores a listener,
 * onKeyDown offers each key to that listener first, and removeCallbackListener clears it. The
 * other callback methods have empty bodies or return null or 0, so calls to them from the fragment
 * have no effect here.
 */
package com.renvenix.diagnose.Activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.fragment.FirmwareFixFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IUploadReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.remotediag.RemotePerformClick;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class FirmwareFixActivitity extends BaseActivity implements IFragmentCallback {

    /**
     * Holds the single key listener set by setOnAcitivityCallback. While it is null, onKeyDown
     * passes every key straight to the inherited handling.
     */
    private OnKeyDownListenter mDoneCallback = null;
    public static boolean isFixing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_fragment);

        // The fragment is added only on a fresh start. After recreation with saved state, the
        // fragment manager restores the fragment it already had, and adding it again would stack a
        // second copy.
        if(savedInstanceState == null) {
            addFragment(FirmwareFixFragment.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener is asked first. If it returns true, the key counts as consumed and the
        // inherited onKeyDown is skipped. If it returns false, or no listener is set, the
        // inherited handling runs as usual.
        if (mDoneCallback != null && mDoneCallback.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void SendFeedbackMaskMessage(String str, ArrayList<String> arrayList,int flag) {

    }

    @Override
    public void SendFeedbackMessage(String str, String str1, int i) {

    }

    @Override
    public void SendFeedbackPageStreamMessage(String str, String str1, int page, int lastPage) {

    }

    @Override
    public void SendByteDataFeedbackMessage(String str, byte[] b) {

    }

    @Override
    public void setOnDataUpdateListener(OnDiagnoseDataUpdateListenter l) {

    }

    @Override
    public void setIRemoteReportListener(IRemoteReportListener listener) {

    }

    @Override
    public void setIUploadReportListener(IUploadReportListener listener) {

    }

    @Override
    public void setIAutoDiagnoseListener(IAutoDiagnoseListener listener) {

    }

    @Override
    public void setDatastreamRecordFlag(boolean isRecord, int fullCount) {

    }

    @Override
    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        // Callers get null rather than running info from this host, so any code that reads it must
        // handle null.
        return null;
    }

    @Override
    public void setDiagnoseRunningInfo(DiagnoseRunningInfo info) {

    }

    @Override
    public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {
        return null;
    }

    @Override
    public void exitDiagnoseRunning(int i) {

    }

    @Override
    public void setMainTitle(String title) {

    }

    @Override
    public void showRemoteDialog(int i) {

    }

    @Override
    public RemotePerformClick getRemotePerformClick() {
        return null;
    }

    @Override
    public void launchRemoteDiag(int i) {

    }

    @Override
    public void setAutoConnBluetooth() {

    }

    @Override
    public void launchDiagnose(String str, String str1) {

    }

    @Override
    public void SendEventData2DiagSoft(int i, byte[] b) {

    }

    @Override
    public void removeCallbackListener() {
        // After this call, onKeyDown forwards no keys until setOnAcitivityCallback sets a new
        // listener.
        mDoneCallback = null;
    }

    @Override
    public int printData(String data) {
        return 0;
    }

    @Override
    public void addFragmentStack(Fragment paramFragment, String paramString,
                                 boolean paramboolean) {
    }

    @Override
    public void sendCustomDialog(String paramString1, String paramString2,
                                 String paramString3, String paramString4,
                                 int paramInt) {
    }

    @Override
    public void connectDrive(int paramInt, String paramString1,
                             String paramString2) {
    }

    @Override
    public void setOnAcitivityCallback(OnKeyDownListenter l) {
        // Replaces any earlier listener, because only one is kept at a time.
        this.mDoneCallback = l;
    }
}
