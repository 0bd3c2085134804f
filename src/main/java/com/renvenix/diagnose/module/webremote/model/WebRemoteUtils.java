/*
 * Coordinates a remote diagnosis session through one shared presenter. A startWebRemote variant
 * records whether the session accepts an incoming request, sends a help request, or only needs the
 * remote host address, and then checks the stored host ip, port and key. When all three are
 * present, or once InetAddressPresenter fetches them before a 15-second timer fires, it opens
 * vehicle selection through WebRemoteHandler or reports to an IInitAddressCallBack.
 * webRemoteSelectVehiclesFinish hands the chosen bundle to WebRemoteHandler, and the listener's
 * MESSAGE_GET_CAR_INFO case reads it back to connect the socket, show a waiting fragment and send
 * the accept or request message. One MessageDialog field is shared by every dialog helper, so
 * showing any of them first closes the one already shown.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.Activity.WebViewActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.BasePresenter;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.bean.remote.DiagCarPathInfo;
import com.renvenix.diagnose.module.cloud.action.INETParseAction;
import com.renvenix.diagnose.module.cloud.socket.InetAddressPresenter;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.webremote.listener.OnWebRemoteListener;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.im.IMPresenter;
import com.renvenix.remotediag.DealDiagMessageHandler;
import com.renvenix.remotediag.ExplainResult;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.x431.diag.R;

/**
 * Keeps one instance in a static field; the activity given to the first getInstance(Activity) call
 * stays its context until release clears the instance.
 */
public class WebRemoteUtils extends BasePresenter {
    private Context mContext;
    private static WebRemoteUtils instance;
    /**
     * Activity that closeSelectVehicleWindow finishes when diagnosis starts; it also owns the
     * waiting dialog built in setGoloFunctionActivity.
     */
    private Activity goloFunctionActivity;
    /**
     * Shared by showMessageDialog, showSelectDialog, dismissRemoteDialog and isShowingTheDialog,
     * so at most one of their dialogs is tracked at a time.
     */
    private MessageDialog dialog;
    private Activity mCurrentActivity;
    private WebRemoteWaitingDialog m_WebRemoteWaitingDialog;
    private String serialNo;
    private String softPackageId;
    private WebRemoteWaitingFragment mWebRemoteWaitingFragment;
    /**
     * Registered with WebRemoteHandler in the constructor; it reacts to two notices and ignores
     * any other id.
     */
    private OnWebRemoteListener onWebRemoteListener = new OnWebRemoteListener() {
        @Override
        public void notice(int noticeid) {
            switch (noticeid) {
                // start connection
                case WebRemoteHandler.MESSAGE_GET_CAR_INFO:
                    // This bundle is the one webRemoteSelectVehiclesFinish stored; when it is null
                    // no vehicle was chosen, so the invite is refused instead of connecting.
                    Bundle bundle = WebRemoteHandler.getInstance().getBundle();
                    if (bundle != null) {
                        // The network check runs only while an activity is held; without a network
                        // it returns before connecting, so no chat message is sent.
                        if ((mCurrentActivity != null)
                                && (!CommonUtils.isNetworkConnected(mContext))) {
                            NToast.shortToast(mContext, R.string.common_network_unavailable);
                            return;
                        }
                        // The comparison ignores case, so a language of "ZH" also reads
                        // carname_zh; any other language reads carname.
                        if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
                            car_name = bundle.getString("carname_zh");
                        } else {
                            car_name = bundle.getString("carname");
                        }
                        currentDiagnoseSN = bundle.getString("serialNum");
                        // Reconnecting is allowed before the socket is opened.
                        WebRemoteHandler.getInstance().setIs_allowReconnet(true);
                        WebRemoteHandler.getInstance().connectSocket();
                        Bundle serializebundle = new Bundle();
                        serializebundle.putString("serialnumber", currentDiagnoseSN);
                        mWebRemoteWaitingFragment = WebRemoteWaitingFragment
                                .newInstance(serializebundle);
                        mWebRemoteWaitingFragment.setCancelable(false);
                        // The fragment carries the serial number and is kept so
                        // MESSAGE_START_GOTO_DIAGNOSE and receiveWebRemoteCmd can reach it.
                        mWebRemoteWaitingFragment.show(mCurrentActivity.getFragmentManager(),
                                "remote");
                        // Accepting wins when both flags are set. An accept message goes to
                        // explainResult.id, a request goes to techRoomID, and with neither flag,
                        // as after startWebRemote(), nothing is sent.
                        if (isAcceptTechRemote) {
                            DealDiagMessageHandler.getInstance().sendAcceptWebRemoteMessage(explainResult.id,
                                    R.string.web_remote_accept_message, currentDiagnoseSN,car_name);
                        } else if (isNeedSendRequestTechHelp) {
                            DealDiagMessageHandler.getInstance().sendRequestWebRemoteMessage(techRoomID,
                                    R.string.web_remote_request_help, currentDiagnoseSN,car_name);
                        }
                    } else {
                        DealDiagMessageHandler.getInstance().refuseInvite();
                    }
                    break;
                // end connection
                case WebRemoteHandler.MESSAGE_START_GOTO_DIAGNOSE:
                    // When diagnosis begins, the waiting fragment is dismissed and the vehicle
                    // selection activity is finished.
                    if (mWebRemoteWaitingFragment != null) {
                        mWebRemoteWaitingFragment.dismiss();
                    }
                    closeSelectVehicleWindow();
                    break;
            }
        }
    };
    private Context currentActivityContext;
    private String car_name = "";
    private String currentDiagnoseSN;
    /**
     * Request id given to request() in the constructor and matched again in doInBackground and
     * onSuccess.
     */
    private final int REQ_GET_WEBURL = 0xa021;// 获取远程诊断域名
    private String web_remote_url;
    private String ip;
    private String port;
    private String key;
    private String techRoomID;
    /**
     * Makes one outcome per address lookup count: success and failure set it and cancel the
     * pending TIME_OUT_TIP, and the timer sets it so a late success or failure returns early.
     */
    private boolean isTimeOut = false;
    private final int TIME_OUT_TIP = 0x2100;
    /**
     * 15 * 1000 milliseconds, so the lookup gets 15 seconds before it is reported as failed.
     */
    private final int NET_WORK_MAX_WAIT_TIME = 15 * 1000;
    /**
     * True after the four-argument startWebRemote, false after the callback variant; it picks
     * vehicle selection or the callback once the address is known.
     */
    private boolean isNeedShowCarIconFragment = true;
    private boolean isAcceptTechRemote = false;// 区分是否接受远程协助请求
    private boolean isNeedSendRequestTechHelp = false;// 区分用户是否需要发送技术支持
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * instance.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == TIME_OUT_TIP) {
                isTimeOut = true;
                getInetAddressFailed();
            }
        }
    };
    /**
     * Dialog types for showMessageDialog; only the refuse type changes what that method does.
     */
    private final int DIALOG_TYPE_REFUSE = 0;
    private final int DIALOG_TYPE_EXIT_WAITING = 1;
	private final int DIALOG_TYPE_ACCEPT = 2;
    /**
     * Incoming request being accepted; its id is the room for accept-side messages, and it is null
     * for the other start variants.
     */
    private ExplainResult explainResult;
    private IInitAddressCallBack iInitAddressCallBack;

    /**
     * Private, so only getInstance builds it: it starts the domain lookup whose result onSuccess
     * stores in web_remote_url, loads the cached host settings and registers the listener.
     */
    private WebRemoteUtils(Activity mCurrentActivity) {
        super(mCurrentActivity);
        this.mCurrentActivity = mCurrentActivity;
        this.mContext = mCurrentActivity;
        request(REQ_GET_WEBURL, false);
        ip = PreferencesManager.getInstance(mContext).get("remote_host_ip");
        port = PreferencesManager.getInstance(mContext).get("remote_host_port");
        key = PreferencesManager.getInstance(mContext).get("remote_host_key", "");
        WebRemoteHandler.getInstance().setListener(onWebRemoteListener);
    }

    public String getCar_name() {
        return car_name;
    }

    /**
     * Later calls ignore their argument and return the existing instance, whose activity is still
     * the one from the first call.
     */
    public static WebRemoteUtils getInstance(Activity currentActivity) {
        if (instance == null) {
            instance = new WebRemoteUtils(currentActivity);
        }
        return instance;
    }

    /**
     * Returns null before the first getInstance(Activity) call and after release.
     */
    public static WebRemoteUtils getInstance() {
        return instance;
    }

    /**
     * Also points dialogs at this activity and builds the waiting dialog, whose exit button sends
     * the exit-waiting message.
     */
    public void setGoloFunctionActivity(Activity activity) {
        this.goloFunctionActivity = activity;
        this.currentActivityContext = activity;
        m_WebRemoteWaitingDialog = new WebRemoteWaitingDialog(goloFunctionActivity,
                goloFunctionActivity.getString(R.string.tab_menu_remote)) {
            @Override
            public void onExitDiag() {
                sendExitWebWaitingMessage();
            }
        };
    }

    /**
     * Uses the same room rule as the connect step: explainResult.id when accepting, techRoomID
     * when requesting, nothing otherwise.
     */
    private void sendExitWebWaitingMessage() {
        if (isAcceptTechRemote) {
            DealDiagMessageHandler.getInstance().sendEixtWaitingWebRemoteMessage(explainResult.id,
                    R.string.web_remote_exit_waiting_message, currentDiagnoseSN);
        } else if (isNeedSendRequestTechHelp) {
            DealDiagMessageHandler.getInstance().sendEixtWaitingWebRemoteMessage(techRoomID,
                    R.string.web_remote_exit_waiting_message, currentDiagnoseSN);
        }
    }

    /**
     * Removed from the page manager before finishing, and then nulled so a second call does
     * nothing.
     */
    public void closeSelectVehicleWindow() {
        if (goloFunctionActivity != null) {
            ActivityPageManager.getInstance().removeActivity(goloFunctionActivity);
            goloFunctionActivity.finish();
            goloFunctionActivity = null;
        }
    }

    /**
     * Sends the exit of a running session, unlike sendExitWebWaitingMessage, which leaves the
     * waiting stage.
     */
    public void sendExitWebRemoteMessage() {
        if (isAcceptTechRemote) {
            DealDiagMessageHandler.getInstance().sendEixtWebRemoteMessage(explainResult.id,
                    R.string.web_remote_exit_message, currentDiagnoseSN);
        } else if (isNeedSendRequestTechHelp) {
            DealDiagMessageHandler.getInstance().sendEixtWebRemoteMessage(techRoomID,
                    R.string.web_remote_exit_message, currentDiagnoseSN);
        }
    }

    public void startWebRemote() {
        startWebRemote(false, false, null, "");
    }

    /**
     * 接受远程诊断请求并开启远程诊断
     */
    public void startWebRemote(ExplainResult explainResult) {
        startWebRemote(true, false, explainResult, "");
    }

    /**
     * 发送远程诊断请求并开启远程诊断
     */
    public void startWebRemote(String techRoomID) {
        startWebRemote(false, true, null, techRoomID);
    }

    /**
     * 开启远程诊断
     *
     * @param isAcceptTechRemote       是否接收远程诊断请求
     * @param isNeedSendRequestTechHelp 是否发送远程诊断请求
     * @param explainResult            远程诊断请求信息
     * @param techRoomID               远程诊断聊天室ID
     */
    public void startWebRemote(boolean isAcceptTechRemote, boolean isNeedSendRequestTechHelp,
                               ExplainResult explainResult, String techRoomID) {
        // All fields are set before initTimeCounter because the address lookup and the later
        // connect step branch on them; clearing the callback keeps an earlier callback variant's
        // callback from firing.
        isNeedShowCarIconFragment = true;
        iInitAddressCallBack = null;
        this.isAcceptTechRemote = isAcceptTechRemote;
        this.isNeedSendRequestTechHelp = isNeedSendRequestTechHelp;
        this.techRoomID = techRoomID;
        this.explainResult = explainResult;
        initTimeCounter();
    }

    /**
     * 开启远程诊断
     */
    public void startWebRemote(IInitAddressCallBack iInitAddressCallBack) {
        // Skips vehicle selection and drops the goloFunctionActivity reference without finishing
        // it, so closeSelectVehicleWindow does nothing afterwards.
        this.iInitAddressCallBack = iInitAddressCallBack;
        this.isAcceptTechRemote = false;
        this.isNeedShowCarIconFragment = false;
        this.isNeedSendRequestTechHelp = false;
        goloFunctionActivity = null;
        currentActivityContext = mContext;
        initTimeCounter();
    }

    /**
     * While a diagnosis runs, the user is asked to leave it and no lookup starts; confirming opens
     * DiagnoseActivity, and the remote session must be started again later.
     */
    private void initTimeCounter() {
        if (MainActivity.isDiagFlag()) {
            // No dialog is shown when the context is null or its activity is finishing.
            if (isFinished(mContext)) {
                return;
            }
            final MessageDialog noticeDialog = new MessageDialog(mContext,
                    R.string.dialog_title_default, R.string.exit_diag_notice_before_remote_diag, true);
            noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                    Tools.closeAndShowActivity(mCurrentActivity, DiagnoseActivity.class, null);
                }
            });
            noticeDialog.show();
        } else {
            initInetAddress();
        }
    }

    /**
     * The keys are read again here, and again in onSuccess below after the lookup, so each start
     * sees the current stored values.
     */
    private void initInetAddress() {
        ip = PreferencesManager.getInstance(mContext).get("remote_host_ip");
        port = PreferencesManager.getInstance(mContext).get("remote_host_port");
        key = PreferencesManager.getInstance(mContext).get("remote_host_key", "");
        // All three must be non-empty; the key defaults to "", so a missing key also leads to the
        // lookup.
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port) && !TextUtils.isEmpty(key)) {
            LoadDialog.dismiss(mContext);
            // The flag set by startWebRemote decides: vehicle selection, or the caller's callback.
            if (isNeedShowCarIconFragment) {
                WebRemoteHandler.getInstance().selectWebRemoteCarSoft();
            } else {
                if (iInitAddressCallBack != null) {
                    iInitAddressCallBack.onSuccess();
                }
            }
        } else {
            // The timer is armed before the request, so a request that never answers still ends in
            // getInetAddressFailed after 15 seconds.
            delaySendTimeout();
            // The lookup is keyed by the "serialNo" stored in preferences.
            new InetAddressPresenter(mContext).getRemoteInetAddress(PreferencesManager.getInstance(mContext).get("serialNo"), new PresenterCallback() {
                @Override
                public void onSuccess(Bundle bundle) {
                    NLog.d("XEE","getRemoteInetAddress onSuccess");
                    if (isTimeOut) {
                        return;
                    }
                    isTimeOut = true;
                    mHandler.removeMessages(TIME_OUT_TIP);
                    LoadDialog.dismiss(mContext);
                    ip = PreferencesManager.getInstance(mContext).get("remote_host_ip");
                    port = PreferencesManager.getInstance(mContext).get("remote_host_port");
                    key = PreferencesManager.getInstance(mContext).get("remote_host_key", "");
                    if (isNeedShowCarIconFragment) {
                        WebRemoteHandler.getInstance().selectWebRemoteCarSoft();
                    } else {
                        if (iInitAddressCallBack != null) {
                            iInitAddressCallBack.onSuccess();
                        }
                    }
                }

                @Override
                public void onFailure(int arg0) {
                    NLog.d("XEE","getRemoteInetAddress onFailure");
                    if (isTimeOut) {
                        return;
                    }
                    isTimeOut = true;
                    mHandler.removeMessages(TIME_OUT_TIP);
                    getInetAddressFailed();
                }
            });
        }
    }

    /**
     * Reached from the timer or from a failed lookup; the toast needs an activity, but the
     * callback gets onFailed either way.
     */
    private void getInetAddressFailed() {
        if (mCurrentActivity != null) {
            LoadDialog.dismiss(mContext);
            NToast.shortToast(mContext, R.string.get_transit_service_address_failed);
        }
        if (iInitAddressCallBack != null) {
            iInitAddressCallBack.onFailed();
        }
    }

    /**
     * Clears the flag and schedules TIME_OUT_TIP 15 seconds ahead; the handler above then marks
     * the timeout and reports failure.
     */
    public void delaySendTimeout() {
        isTimeOut = false;
        Message message = new Message();
        message.what = TIME_OUT_TIP;
        mHandler.sendMessageDelayed(message, NET_WORK_MAX_WAIT_TIME);
    }

    /**
     * Stores the serial number and package for getSerialNo and getSoftPackageId, and sets the
     * return-support flag from the vehicle's library path only when vehicle info is found.
     */
    public void webRemoteSelectVehiclesFinish(CarIcon icon, Bundle bundle, String serialNo) {
        // The caller passes the connector serial number; the package is the chosen icon's.
        this.serialNo = serialNo;
        this.softPackageId = icon.getSoftPackageId();
        DiagCarPathInfo diagCarPathInfo = CarIconUtils.getInstance(mContext).getVehicleInfo(
                serialNo,
                icon.getSoftPackageId());
        if (diagCarPathInfo != null) {
            RemoteSocketControler.m_is_support_return = PathUtils
                    .getBackFunctionBoolean(diagCarPathInfo.getLib_path());
        }
        // The listener's MESSAGE_GET_CAR_INFO case reads this bundle back.
        WebRemoteHandler.getInstance().setBundle(bundle);
    }

    /**
     * Used by startWebRemote(IInitAddressCallBack): onSuccess once host settings are known,
     * onFailed on lookup failure or timeout.
     */
    public interface IInitAddressCallBack {
        void onSuccess();

        void onFailed();
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case REQ_GET_WEBURL:
                return new INETParseAction(mContext).getWebRemoteDomainURL();
        }
        return null;
    }

    /**
     * Stores the domain fetched for REQ_GET_WEBURL; results for other ids are ignored.
     */
    @Override
    public void onSuccess(int id, Object object) {
        switch (id) {
            case REQ_GET_WEBURL:
                web_remote_url = (String) object;
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到远程技术协助界面
     */
    public void gotoWebTechUrl() {
        gotoWebTechUrl("");
    }

    /**
     * seriesId is "" from the no-argument overload and the serial number from the brand dialog; it
     * rides in the bundle with the url key.
     */
    public void gotoWebTechUrl(final String seriesId) {
        WebRemoteTechUrlPresenter webRemoteTechUrlPresenter = new WebRemoteTechUrlPresenter(mContext);
        webRemoteTechUrlPresenter.getWebTechUrl(new WebRemoteTechUrlPresenter.IGetWebTechUrlCallBack() {
            @Override
            public void onSuccess(String urlKey) {
                Bundle bundle = new Bundle();
                bundle.putString("web_remote_urlkey", urlKey);
                bundle.putString("seriesId",seriesId);
                // Shown in the app's web page screen, which reads "url".
                bundle.putString("url", urlKey);
                // Starts from the held activity when there is one, else from the plain context.
                Context from = mCurrentActivity != null ? mCurrentActivity : mContext;
                Intent intent = new Intent(from, WebViewActivity.class);
                // NEW_TASK lets a non-activity context start the screen; SINGLE_TOP reuses it when
                // it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                from.startActivity(intent);
            }
        });
    }

    /**
     * Needs the waiting fragment built in the MESSAGE_GET_CAR_INFO case to exist.
     */
    public void receiveWebRemoteCmd() {
        mWebRemoteWaitingFragment.setConnStatus();
    }

    /**
     * @param url           跳转的URL
     * @param activityClass 跳转的Activity
     */
    public void gotoUrl(String url, Class<?> activityClass) {
        // Uses the "common_url" key and turns sharing off, unlike gotoUrl(String), which fills
        // "url".
        Bundle bundle = new Bundle();
        bundle.putString("title", mContext.getString(R.string.diagcard_pub_add_report));// 设置标题
        bundle.putString("common_url", url);
        bundle.putBoolean("showShare", false);
        Intent intent = new Intent(mContext, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        mCurrentActivity.startActivity(intent);
    }

    public void setCurrentActivityContext(Context context) {
        currentActivityContext = context;
    }

    /**
     * Closes any dialog shown, then shows a new one on the top activity; exceptions are printed
     * and swallowed.
     */
    public void showMessageDialog(final String str, int dialogType) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new MessageDialog(getCurrentContext());
            // For a refuse while the waiting dialog is showing, that dialog is told not to send
            // its own refuse message and the IM timer is cancelled.
            if (dialogType == DIALOG_TYPE_REFUSE) {
                if (m_WebRemoteWaitingDialog != null && m_WebRemoteWaitingDialog.isShowing()) {
                    m_WebRemoteWaitingDialog.setNeedSendRefuseMessage(false);
                    IMPresenter.getInstance(mContext).cancelTimeCounter();
                }
            }
            dialog.show(mContext.getString(R.string.remote_dialog_title), str, mContext.getString(R.string.btn_confirm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the remote report in the web page screen; an empty address opens nothing. */
    public void gotoUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Context from = mCurrentActivity != null ? mCurrentActivity : mContext;
        Bundle bundle = new Bundle();
        bundle.putString("title", mContext.getString(R.string.diagcard_pub_add_report));
        bundle.putString("url", str);
        Intent intent = new Intent(from, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    public void showMessageDialog(final ExplainResult result, int dialogType) {
        if (result == null) return;
        if (currentActivityContext == null) {
            currentActivityContext = mContext;
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            String mTitle;
            // The brand becomes the title in parentheses, so a vehicle_brand of "X" gives " (X)";
            // an empty brand gives an empty title.
            if (!TextUtils.isEmpty(result.vehicle_brand)) {
                mTitle = " (" + result.vehicle_brand + ")";
            } else {
                mTitle = "";
            }

            dialog = new MessageDialog(getCurrentContext(), mContext.getString(R.string.remote_dialog_title), mTitle, false);
            dialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirming opens the technical help page with the request's serial number.
                    gotoWebTechUrl(result.serialNum);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSelectDialog(String str, final PresenterCallback callback) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // The vehicle selection window is closed before the question is shown.
            WebRemoteUtils.getInstance().closeSelectVehicleWindow();
            dialog = new MessageDialog(getCurrentContext(), str, false, false);
            dialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes calls onSuccess with null and No calls onFailure with 1, so the callback
                    // must not be null.
                    callback.onSuccess(null);
                }
            });
            dialog.setBetaOnClickListener(R.string.no, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onFailure(1);
                }
            });
            dialog.show();
            // Tagged as type 5 after showing, so isShowingTheDialog(5) recognises this dialog.
            dialog.setDialogType(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowingTheDialog(int dialogType) {

        // True only when the shared dialog is showing and carries that type tag.
        return dialog != null && dialog.isShowing() && dialog.getDialogType() == dialogType;
    }

    public void dismissRemoteDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialogs attach to the top activity known to ActivityPageManager, falling back to the first
     * context when there is none.
     */
    private Context getCurrentContext() {
        if (ActivityPageManager.getInstance().currentActivity() != null) {
            return ActivityPageManager.getInstance().currentActivity();
        } else {
            return mContext;
        }
    }

    public boolean isWebRemoting() {
        // True while the waiting fragment is visible or while MainActivity reports a remote
        // session.
        return (mWebRemoteWaitingFragment != null && mWebRemoteWaitingFragment.isVisible()) || MainActivity.isWebRemoteFlag();
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    /**
     * After this, getInstance() returns null until getInstance(Activity) builds a new instance
     * with a new context.
     */
    public void release() {
        mContext = null;
        instance = null;
    }

    /**
     * A null context counts as finished; a context that is not an Activity never does.
     */
    private boolean isFinished(Context mContext) {
        if (mContext == null)
            return true;
        if (mContext instanceof Activity) {
            return ((Activity) mContext).isFinishing();
        } else {
            return false;
        }
    }
}
