/*
 * Runs a remote-diagnosis session. It stores the server settings in preferences and opens the
 * remote socket either from the device side or from the technician side. Socket events arrive as
 * messages on the inner handler, which turns them into dialogs, a broadcast that starts the remote
 * screen, or an exit through the diagnose callback or an exit broadcast. The singleton holds the
 * state that both paths read: the context, the technician flag, the USB/P2P flag, the reconnect
 * flag, the vehicle bundle and the listener. initContext must run before any connect method,
 * because those methods read host, port and key from the preferences it writes, and the handler
 * needs its context.
 */
package com.renvenix.diagnose.module.cloud.socket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.module.bean.remote.User;
import com.renvenix.diagnose.module.webremote.listener.OnWebRemoteListener;
import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.IMPresenter;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.model.TechnicianInfo;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.socket.utils.ReportConstants;
import com.renvenix.x431.diag.R;

/***
 * 远程诊断的主要逻辑类
 *
 */
public class WebRemoteHandler {

    /**
     * Codes passed to listener.notice: 4113 is sent when a vehicle bundle is stored, and 4114 when
     * a non-USB remote session starts.
     */
    public static final int MESSAGE_GET_CAR_INFO = 4113;

    public static final int MESSAGE_START_GOTO_DIAGNOSE = 4114;

    /**
     * Created lazily by getInstance. The field is public, so callers can also read it directly and
     * may see null before the first getInstance call.
     */
    public static WebRemoteHandler instance;

    /**
     * When true, MESSAGE_REMOTE_START and technician pairing success take the USB path and return
     * early, so the usual start broadcast is skipped.
     */
    public boolean isUSB_P2P_Remote = false;
    private Context mContext;
    private DialogHandler mHandler = new DialogHandler();
    private Bundle bundle = null;
    private IFragmentCallback diagnoseCallback = null;
    /**
     * Gates connectSocket. The same flag is also returned by isWaitingWebRemote, so the waiting
     * state and the reconnect permission cannot differ.
     */
    private boolean is_allowReconnet = false;
    // 判断是否是技师端.
    private boolean isTech = false;
    /**
     * Receives MESSAGE_GET_CAR_INFO and MESSAGE_START_GOTO_DIAGNOSE. When it is null, both
     * notifications are skipped.
     */
    private OnWebRemoteListener listener = null;
    /**
     * Serial of the user side. openUSBDeviece and connectSocketForTech set it, and
     * connectSocketForTechP2PModel reuses it, so it is an empty string if neither ran first.
     */
    private String userSerialNumber = "";

    /**
     * Double-checked creation under the class lock, so concurrent first callers build only one
     * instance.
     */
    public static WebRemoteHandler getInstance() {
        if (instance == null) {
            synchronized (WebRemoteHandler.class) {
                if (instance == null) {
                    instance = new WebRemoteHandler();
                }
            }
        }
        return instance;
    }

    public OnWebRemoteListener getListener() {
        return listener;
    }

    public void setListener(OnWebRemoteListener listener) {
        this.listener = listener;
    }

    public boolean isIsUSB_P2P_Remote() {
        return isUSB_P2P_Remote;
    }

    public void setIsUSB_P2P_Remote(boolean isUSB_P2P_Remote) {
        this.isUSB_P2P_Remote = isUSB_P2P_Remote;
    }

    public boolean is_allowReconnet() {
        return this.is_allowReconnet;
    }

    public void setTech(boolean isTech) {
        this.isTech = isTech;
    }

    public boolean isTech() {
        return isTech;
    }

    public void setIs_allowReconnet(boolean is_allowReconnet) {
        this.is_allowReconnet = is_allowReconnet;
    }

    /**
     * Reads the same field as is_allowReconnet().
     */
    public boolean isWaitingWebRemote() {
        return is_allowReconnet;
    }

    /**
     * Cancels the IM wait timer through mContext, so it depends on initContext having run.
     */
    public void stopWebRemoteWaiting() {
        IMPresenter.getInstance(mContext).cancelTimeCounter();
    }

    /**
     * Device-side connect. It clears technician info even when is_allowReconnet is false and
     * nothing else happens. It sleeps 500 ms on the calling thread. A missing or non-numeric port
     * makes Integer.valueOf throw; the catch prints and swallows the exception, so no connection
     * is made and isTech keeps its old value.
     */
    public void connectSocket() {
        TechnicianInfo.clean();
        if (is_allowReconnet) {
            try {
                Thread.sleep(500);
                String ip = PreferencesManager.getInstance(mContext).get(
                        "remote_host_ip");
                String port = PreferencesManager.getInstance(mContext).get(
                        "remote_host_port");
                String serialNo = PreferencesManager.getInstance(mContext).get(
                        "serialNo");
                String key = PreferencesManager.getInstance(mContext).get(
                        "remote_host_key", "");
                RemoteSocketControler.getInstance().setRemoteConfig(
                        new RemoteConfig(ip, Integer.valueOf(port), serialNo, key));
                RemoteSocketControler.getInstance().connectSocket();
                isTech = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public String getUserSerialNumber() {
        return userSerialNumber;
    }

    /**
     * Marks this side as technician before opening the USB device, so later pairing messages see
     * isTech as true.
     */
    public void openUSBDeviece(String userSerialNumber) {
        this.userSerialNumber = userSerialNumber;
        this.isTech = true;
        UsbRemoteUtils.getInstance().connectUSBDevice();
    }

    public void connectSocketForTech(String userSerialNumber) {
        connectSocketForTech(userSerialNumber, false);
    }

    /**
     * 连接P2P通道.
     */
    public void connectSocketForTechP2PModel() {
        // Uses the serial stored by an earlier call, with the P2P flag set to true in the
        // RemoteConfig.
        connectSocketForTech(userSerialNumber, true);
    }

    /**
     * 连接socket连接.
     */
    private void connectSocketForTech(String userSerialNumber, boolean isP2PModel) {

        // Technician-side connect. It builds the extended RemoteConfig with user name, mobile,
        // user id and the P2P flag. Only InterruptedException is caught, so a missing User or a
        // bad port escapes to the caller as a runtime exception. isTech becomes true only after
        // connectSocket returns.
        TechnicianInfo.clean();
        try {
            this.userSerialNumber = userSerialNumber;
            Thread.sleep(500);
            // Reads the stored User by class. If none is stored, the getUser_name call below
            // fails.
            User user = (User) PreferencesManager.getInstance(mContext).get(User.class);
            String user_name = user.getUser_name();
            String mobile = user.getMobile();
            String ip = PreferencesManager.getInstance(mContext).get(
                    "remote_host_ip");
            String port = PreferencesManager.getInstance(mContext).get(
                    "remote_host_port");
            String key = PreferencesManager.getInstance(mContext).get(
                    "remote_host_key", "");
            String userId = PreferencesManager.getInstance(mContext).get(
                    "user_id");
            RemoteSocketControler.getInstance().setRemoteConfig(
                    new RemoteConfig(ip, Integer.valueOf(port), userSerialNumber, key, userId, user_name, mobile,
                            isP2PModel));
            RemoteSocketControler.getInstance().connectSocket();
            isTech = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public IFragmentCallback getDiagnoseCallback() {
        return diagnoseCallback;
    }

    public void setDiagnoseCallback(IFragmentCallback callback) {
        this.diagnoseCallback = callback;
    }

    /**
     * Each call overwrites the host IP, port and key with fixed values, replacing any earlier
     * settings. The Activity is kept as mContext; clearState casts it back and isFinished checks
     * it.
     */
    public void initContext(Activity mContext) {
        this.mContext = mContext;
        PreferencesManager.getInstance(mContext).put(
                "remote_host_ip", "203.0.113.10");
        PreferencesManager.getInstance(mContext).put(
                "remote_host_port", "20168");
        PreferencesManager.getInstance(mContext).put(
                "remote_host_key", "YOUR_REMOTE_HOST_KEY");
        UsbRemoteUtils.getInstance().setContext(mContext);
        WebRemoteUtils.getInstance(mContext);
    }

    public DialogHandler getHandler() {
        return mHandler;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Store the bundle before calling notice, so a listener that reacts to MESSAGE_GET_CAR_INFO
     * can read it with getBundle. When isTech is false, startRemoteActivity reads softpackageid
     * and serialNum from it, so it must be non-null before a start or pairing message arrives.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        if (listener != null) {
            listener.notice(MESSAGE_GET_CAR_INFO);
        }
    }

    /**
     * Drops the vehicle bundle. A later non-technician start then has no bundle until setBundle is
     * called again.
     */
    public void selectWebRemoteCarSoft() {
        bundle = null;
    }

    public void sendReportToTech(String path, String ap, String remark) {
    }

    /**
     * Posted to the handler rather than dismissed directly, so the dismissal runs on the handler's
     * looper thread.
     */
    public void closeMessageDiaglog() {
        mHandler.obtainMessage(DialogHandler.DISMISS_DIALOG).sendToTarget();
    }

    /**
     * Sends the exit broadcast only when a context is set and its Activity is not finishing.
     */
    private void clearState() {

        if (mContext != null && !((Activity) mContext).isFinishing()) {
            mContext.sendBroadcast(new Intent(
                    "tcar_remote_diagnose_exit"));
        }
    }

    /**
     * Stops the wait timer, then ends the session through the diagnose callback with code 4. It
     * falls back to the exit broadcast only when no callback is registered.
     */
    public void stopRemoteDiagnose() {
        stopWebRemoteWaiting();
        if (diagnoseCallback != null)
            diagnoseCallback.exitDiagnoseRunning(4);
        else {
            clearState();
        }
    }


    /**
     * Built by the field initializer with Handler's no-argument constructor, so it binds to the
     * looper of the thread that first calls getInstance. It holds at most one MessageDialog, and
     * each new dialog dismisses the previous one.
     */
    public class DialogHandler extends Handler {

        public static final int WAITING_WEB_REMOTE = 13;

        public static final int DISMISS_DIALOG = 12;

        public static final int GET_WEB_REMOTE_REPORT = 14;

        /**
         * Current dialog. The show paths replace it, and DISMISS_DIALOG and WAITING_WEB_REMOTE
         * clear it.
         */
        MessageDialog dialog = null;

        private DialogHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The web-remote flag separates a failure before the session started, which stops
                // waiting and broadcasts exit, from a failure during it, which closes the loading
                // dialog and exits through the callback when one is set.
                case RemoteConstants.MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_ERROR:
                    if (!MainActivity.isWebRemoteFlag()) {
                        stopWebRemoteWaiting();
                        showMessageDialog(R.string.web_service_error);
                        clearState();
                    } else {
                        LoadDialog.dismiss(mContext);
                        showMessageDialog(R.string.web_remote_failed);
                        if (diagnoseCallback != null)
                            diagnoseCallback
                                    .exitDiagnoseRunning(4);
                        else {
                            clearState();
                        }
                    }
                    break;
                // A technician server error and a normal finish share one path. Both show a
                // service error before the session starts and the finished-by-technician text
                // during it.
                case RemoteConstants.MESSAGE_TECH_SERVER_ERROR:
                case RemoteConstants.MESSAGE_REOMOTE_FINISHED:
                    Log.e("weige", "remote end=" + msg.what);
                    if (!MainActivity.isWebRemoteFlag()) {
                        stopWebRemoteWaiting();
                        showMessageDialog(R.string.web_service_error);
                        clearState();
                    } else {
                        showMessageDialog(R.string.web_remote_finished_by_tech);
                        if (diagnoseCallback != null)
                            diagnoseCallback
                                    .exitDiagnoseRunning(4);
                        else {
                            clearState();
                        }
                    }
                    break;
                case RemoteConstants.MESSAGE_REMOTE_RECONNECT_SUCCESS:
                    NToast.shortToast(mContext, R.string.web_remote_network_reconnected_tip);
                    LoadDialog.dismiss(mContext);
                    break;
                case GET_WEB_REMOTE_REPORT:
                    showReportMessageDialog((String) msg.obj);
                    break;
                // Reconnects with the device-side config, like connectSocket, but without the
                // reconnect-flag check, the sleep or the catch. A bad stored port therefore throws
                // from handleMessage.
                case 28936:
                    TechnicianInfo.clean();
                    String ip = PreferencesManager.getInstance(mContext).get("remote_host_ip");
                    String port = PreferencesManager.getInstance(mContext).get("remote_host_port");
                    String serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
                    String key = PreferencesManager.getInstance(mContext).get("remote_host_key", "");
                    RemoteSocketControler.getInstance().setRemoteConfig(new RemoteConfig(ip, Integer.valueOf(port), serialNo, key));
                    RemoteSocketControler.getInstance().connectSocket();
                    break;
                // On the USB path it only opens the device. Otherwise it notifies the listener and
                // sets the web-remote flag, so later error codes take the in-session branches.
                // Then it starts command reception and broadcasts the start of the remote screen.
                case RemoteConstants.MESSAGE_REMOTE_START:
                    NLog.i("haizhi", "开始远程");
                    if (isUSB_P2P_Remote) {
                        UsbRemoteUtils.getInstance().connectUSBDevice();
                        return;
                    }
                    if (listener != null) {
                        listener.notice(MESSAGE_START_GOTO_DIAGNOSE);
                    }
                    MainActivity.setIsWebRemoteFlag(true);
                    WebRemoteUtils.getInstance().receiveWebRemoteCmd();
                    startRemoteActivity();
                    break;
                case RemoteConstants.MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_ERROR:
                case RemoteConstants.MESSAGE_REOMOTE_PAIR_ERROR:
                case ReportConstants.SOCKET_LOGIN_PACKAGE_FAILED_MESSAGE:
                    showMessageDialog(R.string.remote_diag_fail);
                    break;
                case RemoteConstants.MESSAGE_REOMOTE_PAIR_SUCCESS:
                case ReportConstants.SOCKET_LOGIN_PACKAGE_SUCCESS_MESSAGE:
                    break;
                // On the USB path it confirms with a dialog, sends the technician info package and
                // returns. Otherwise it starts the remote screen the same way as
                // MESSAGE_REMOTE_START, but without setting the flag.
                case RemoteConstants.MESSAGE_REOMOTE_TECH_PAIR_SUCCESS:
                    NLog.i("XEE", "技师配对成功");
                    if (isUSB_P2P_Remote) {
                        showMessageDialog("远程连接成功");
                        RemoteSocketControler.getInstance().sendTechInfoPackage();
                        return;
                    }
                    startRemoteActivity();
                    break;
                // The loading dialog is shown with false, so it stays until a reconnect success or
                // a connect error dismisses it.
                case RemoteConstants.MESSAGE_REMOTE_RECONNECTING:
                    LoadDialog.show(mContext, "" + mContext.getString(R.string.web_remote_network_error_tip), false);
                    break;
                case RemoteConstants.MESSAGE_WEB_RECONNECT:
                    DiagnoseUtils.getInstance().reSendVehicleInfoAndSystemFaultCodeInfoToWebTech();
                    break;
                case DISMISS_DIALOG:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    break;
                // Replaces any open dialog with the waiting notice. The exit button cancels the IM
                // timer, and the wait button has an empty listener.
                case WAITING_WEB_REMOTE:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new MessageDialog(mContext,
                            R.string.remote_dialog_title,
                            R.string.web_remote_waiting_notice, false);
                    dialog.setAlphaOnClickListener(R.string.btn_exit, true,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMPresenter.getInstance(mContext).cancelTimeCounter();
                                }
                            });
                    dialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    dialog.show();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        /**
         * Only the non-technician side adds the package id and the remote serial from the stored
         * bundle; a technician sends the intent with an empty bundle.
         */
        private void startRemoteActivity() {
            Intent intent = new Intent("web_remote_diag");
            Bundle bundle = new Bundle();
            if (!isTech) {
                bundle.putString("package_id", getBundle()
                        .getString("softpackageid"));
                bundle.putString("remote_sn", getBundle().getString(
                        "serialNum"));
            }
            intent.putExtras(bundle);
            mContext.sendBroadcast(intent);
        }

        /**
         * The new dialog is assigned before the finish check, so for a finishing Activity the
         * field holds a dialog that is never shown. Later dismissals check isShowing, so they skip
         * it.
         */
        private void showMessageDialog(int msgBodyRes) {
            LoadDialog.dismiss(mContext);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(mContext);
            if (isFinished(mContext))
                return;
            dialog.show(R.string.remote_dialog_title, msgBodyRes,
                    R.string.btn_confirm);
        }

        /**
         * Same as the resource-id overload, but it takes a literal body and resolves the title and
         * button strings itself.
         */
        private void showMessageDialog(String msgBody) {
            LoadDialog.dismiss(mContext);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(mContext);
            if (isFinished(mContext))
                return;
            dialog.show(mContext.getString(R.string.remote_dialog_title),
                    msgBody, mContext.getString(R.string.btn_confirm));
        }

        /**
         * Asks whether to open the received report. Yes opens reportUrl through WebRemoteUtils and
         * closes the dialog; No only closes it.
         */
        private void showReportMessageDialog(final String reportUrl) {
            LoadDialog.dismiss(mContext);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(mContext,
                    R.string.web_receive_remote_report);
            dialog.setButtonBackground(2);
            dialog.setBetaOnClickListener(R.string.no, false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.setAlphaOnClickListener(R.string.yes, true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebRemoteUtils.getInstance().gotoUrl(reportUrl);
                            dialog.dismiss();
                        }
                    });
            if (isFinished(mContext))
                return;
            dialog.show();
        }

    }

    /**
     * Returns false only for an Activity that is not finishing. A null context, a non-Activity
     * context or a finishing Activity returns true, so no dialog is shown; for example, an
     * application context would suppress every dialog.
     */
    private boolean isFinished(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

}
