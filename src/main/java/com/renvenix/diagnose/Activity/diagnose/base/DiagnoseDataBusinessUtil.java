/*
 * Runs one diagnosis session for a DiagnoseActivity. onBindDiagnoseServer stores the software path
 * and language, and bindDiagnoseServer registers the ready receiver and binds the service. The
 * connection then stores the service Messenger and raises the static isEnterDiagnose, and in local
 * mode the ready broadcast makes the activity start the software. Every outgoing message is built
 * here but leaves through activity.sendServerMessage. Each engine screen arrives as a
 * DiagnoseDataCallback method: it either updates the fragment already in
 * R.id.layout_fragment_contanier when that fragment is of the right kind, or pushes a new one
 * through show(). At most one button dialog and one input dialog are held, and a new dialog first
 * dismisses all earlier ones.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.fragment.ActiveTestFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.CentralGateWayNetWorkFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DashBoardFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamCustomSelectFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamShowFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DualHighSpeedNetWorkFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.IMReadinessFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.MenuListFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ModifySampleDSFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.SpeciaFunctionFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemScanResultFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemStatusFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehiclesDataStreamFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.CustomBtnDialog;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MulitInputDialog;
import com.renvenix.diagnosemodule.DiagnoseDataCallback;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicInputBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's side of the diagnosis engine: it binds the engine service by its name, keeps its
 * Messenger, sends the user's answers back (the feedback messages below), and turns each screen
 * the engine sends (parsed by DiagnoseUIDataBusiness) into its fragment, built with
 * FragmentBundleUtils' bundle keys and shown on the activity's fragment stack. A screen of the kind
 * shown is updated in place instead (data streams, IM readiness, vehicle data, flow charts).
 *
 * Feedback to the engine: message what = the answer's kind (3 an answer, 5 back, 17 a menu index
 * in decimal, 18 a data-stream command), bundle "feedback_type" (the screen's feedback code, such
 * as "78" a menu choice, "82" an acknowledgement, "70" a dialog button) and "feedback_data" (text),
 * "feedback_bytes" (bytes) or "feedback_mask" (list); a data-stream page request is message 19
 * with "cmd", "value", "index" and "count".
 */
public class DiagnoseDataBusinessUtil implements DiagnoseDataCallback {
    /**
     * Bound by explicit component inside this app's own package.
     */
    public static final String SERVICE_NAME = "com.renvenix.diagnosemodule.service.DiagnoseService";
    /**
     * Action of the broadcast that initReceiver waits for.
     */
    public static final String ACTION_INIT_CLIENT = "com.renvenix.pro.InitClientMessager";
    public static final int MSG_FEEDBACK = 3;
    public static final int MSG_FEEDBACK_PAGE_STREAM = 19;
    /** the diagnosis has entered the vehicle software (the engine is bound) */
    public static boolean isEnterDiagnose = false;
    public static boolean skippedBrandSelect = false;
    public static boolean skippedModelSelect = false;
    /** status of a session on this device, not a remote one (0 remote user, 1 remote technician) */
    public static final int STATUE_LOCAL = 2;

    private final DiagnoseActivity activity;
    /**
     * Parses engine data and calls back into this object; the constructor wires the callback.
     */
    private final DiagnoseUIDataBusiness uiDataBusiness = new DiagnoseUIDataBusiness();
    /**
     * Created in the constructor. The connection and bind methods write to it without a null
     * check, so setDiagnoseRunningInfo must not be given null.
     */
    private DiagnoseRunningInfo runningInfo;
    /**
     * Set on connect and cleared on disconnect or unbind; null means no engine link.
     */
    private Messenger serviceMessenger;
    /**
     * Receives in-place updates for IM readiness, vehicle data, dashboard and flow charts. Without
     * it, those screens are pushed anew, and flow charts are dropped.
     */
    private OnDiagnoseDataUpdateListenter dataUpdateListener;
    /**
     * Only a non-null path lets the ready broadcast start the software.
     */
    private String libPath;
    private String language;
    private int bindMode;
    /**
     * True only after bindService succeeded and before an unbind. It keeps the receiver from being
     * registered twice.
     */
    private boolean bound;
    private CustomBtnDialog buttonDialog;
    private MulitInputDialog inputDialog;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The Messenger is only stored here; messages still go out through the activity.
            serviceMessenger = new Messenger(service);
            // Static flags, shared across every instance and read elsewhere.
            isEnterDiagnose = true;
            MainActivity.setDiagFlag(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceMessenger = null;
            // runningInfo is marked unbound, but bound stays true, so onUnbindDiagnoseServer still
            // unregisters the receiver and unbinds.
            runningInfo.setBinding(false);
        }
    };

    /**
     * The engine says it is ready for a client: after the activity has registered its Messenger
     * (its own receiver, registered first, answers with message 0), a local session starts the
     * vehicle software. A remote technician's session starts when the peer is there instead.
     */
    private final BroadcastReceiver initReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Mode 1 and a missing path both ignore the broadcast.
            if (bindMode == 0 && libPath != null) {
                activity.diag(libPath, language);
            }
        }
    };

    public DiagnoseDataBusinessUtil(DiagnoseActivity activity) {
        this.activity = activity;
        uiDataBusiness.setCallbackListener(this);
        // runningInfo is still null here, so no app version is carried over.
        clearDiagnoseRunningInfo();
    }

    public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness() {
        return uiDataBusiness;
    }

    public DiagnoseDataCallback getmDiagnoseDataCallback() {
        return this;
    }

    public Messenger getServiceMessenger() {
        return serviceMessenger;
    }

    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        return runningInfo;
    }

    public void setDiagnoseRunningInfo(DiagnoseRunningInfo diagnoseRunningInfo) {
        runningInfo = diagnoseRunningInfo;
    }

    public void clearDiagnoseRunningInfo() {
        // A fresh info object marked local; only the app version survives the reset.
        DiagnoseRunningInfo info = new DiagnoseRunningInfo();
        info.setDiagnoseStatue(STATUE_LOCAL);
        if (runningInfo != null) {
            info.setAppVersion(runningInfo.getAppVersion());
        }
        runningInfo = info;
    }

    public void setOnDataUpdateListener(OnDiagnoseDataUpdateListenter listener) {
        dataUpdateListener = listener;
    }

    public void removeOnDataUpdatekListener() {
        dataUpdateListener = null;
    }

    /** binds the engine to run the vehicle software at path in the language given */
    public void onBindDiagnoseServer(String path, String language) {
        this.libPath = path;
        this.language = language;
        bindDiagnoseServer(0);
    }

    /** binds the engine: mode 0 a session on this device, 1 a remote technician's session */
    public void bindDiagnoseServer(int mode) {
        bindMode = mode;
        // The receiver is registered only when not yet bound, so a rebind does not register it
        // twice.
        if (!bound) {
            activity.registerReceiver(initReceiver, new IntentFilter(ACTION_INIT_CLIENT));
        }
        // The mode reaches the service as the extra "mode".
        Intent intent = new Intent().setComponent(new ComponentName(activity.getPackageName(), SERVICE_NAME));
        intent.putExtra("mode", mode);
        // bindService returns false when the service cannot be bound.
        bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        runningInfo.setBinding(bound);
        if (!bound) {
            // On failure the receiver is released and the activity is told.
            activity.unregisterReceiver(initReceiver);
            activity.onBindServiceFailure();
        }
    }

    public void onUnbindDiagnoseServer() {
        // Dialogs close first, so none outlives the session.
        dissmissDiagnoseAllDialog();
        // Only a live binding is undone, so a second call skips it; unregistering a receiver twice
        // would throw.
        if (bound) {
            bound = false;
            activity.unregisterReceiver(initReceiver);
            activity.unbindService(connection);
        }
        serviceMessenger = null;
        runningInfo.setBinding(false);
        isEnterDiagnose = false;
    }

    private void send(Message message, Messenger replyTo) {
        // replyTo tells the engine where to answer; the message goes out through the activity, not
        // through serviceMessenger.
        message.replyTo = replyTo;
        activity.sendServerMessage(message);
    }

    private static Bundle feedback(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("feedback_type", type);
        return bundle;
    }

    public void SendFeedbackMessage(String type, String data, int streamId, Messenger replyTo) {
        // streamId becomes the message's what, for example 3 for an answer or 5 for back.
        Message message = Message.obtain(null, streamId);
        Bundle bundle = feedback(type);
        bundle.putString("feedback_data", data);
        message.setData(bundle);
        send(message, replyTo);
    }

    public void SendByteDataFeedbackMessage(String type, byte[] data, Messenger replyTo) {
        // Byte answers always go as message 3.
        Message message = Message.obtain(null, MSG_FEEDBACK);
        Bundle bundle = feedback(type);
        bundle.putByteArray("feedback_bytes", data);
        message.setData(bundle);
        send(message, replyTo);
    }

    public void SendFeedbackMaskMessage(String type, ArrayList<String> mask, int streamId, Messenger replyTo) {
        Message message = Message.obtain(null, streamId);
        Bundle bundle = feedback(type);
        bundle.putStringArrayList("feedback_mask", mask);
        message.setData(bundle);
        send(message, replyTo);
    }

    public void SendFeedbackPageStreamMessage(String command, String value, int index, int count, Messenger replyTo) {
        Message message = Message.obtain(null, MSG_FEEDBACK_PAGE_STREAM);
        Bundle bundle = new Bundle();
        bundle.putString("cmd", command);
        bundle.putString("value", value);
        bundle.putInt("index", index);
        bundle.putInt("count", count);
        message.setData(bundle);
        send(message, replyTo);
    }

    public void dissmissDiagnoseAllDialog() {
        // Also closes the loading dialog, so an engine dialog takes the place of a loading
        // spinner.
        LoadDialog.dismiss(activity);
        if (buttonDialog != null) {
            buttonDialog.dismiss();
            buttonDialog = null;
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    private Fragment current() {
        // The fragment now in the container; the update-in-place checks test its class.
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
    }

    private void show(Fragment fragment, Bundle bundle) {
        // A new screen ends any loading dialog.
        LoadDialog.dismiss(activity);
        fragment.setArguments(bundle);
        // The class name is recorded with DiagnoseUtils and also used as the stack tag.
        DiagnoseUtils.getInstance().setCurrentFragmentName(fragment.getClass().getName());
        activity.addFragmentStack(fragment, fragment.getClass().getName(), false);
    }

    @Override
    public void onDiagnoseDialogCallback(String type, String uiType, String title, String content, ArrayList<BasicButtonBean> buttons) {
        dissmissDiagnoseAllDialog();
        // A loading screen shows only the spinner with the content text; the title and buttons are
        // ignored.
        if (DiagnoseUIDataBusiness.UI_LOADING.equals(uiType)) {
            LoadDialog.show(activity, content);
            return;
        }
        // With no buttons from the engine, one confirm button is added to the engine's own list,
        // so the dialog can still be closed.
        if (buttons.isEmpty()) {
            BasicButtonBean ok = new BasicButtonBean();
            ok.setTitle(activity.getString(R.string.btn_confirm));
            buttons.add(ok);
        }
        buttonDialog = new CustomBtnDialog(activity, title, content, buttons);
        // Button presses go to the activity.
        buttonDialog.setFragmentCallback(activity);
        buttonDialog.show();
    }

    @Override
    public void onDiagnoseCloseDialogCallback(String type) {
        dissmissDiagnoseAllDialog();
    }

    @Override
    public void onDiagnoseMenuDataCallback(String menuType, String title, String help, int firstItem, ArrayList<BasicMenuBean> menuList) {
        // firstItem fills both of the two positions that getMenuBundle takes for it.
        show(new MenuListFragment(), FragmentBundleUtils.getMenuBundle(menuType, title, help, firstItem, firstItem, menuList));
    }

    @Override
    public void onDiagnoseFaultCodeDataCallback(String faultCodeType, ArrayList<BasicFaultCodeBean> faultCodeList) {
        show(new FaultCodeFragment(), FragmentBundleUtils.getFaultCodeBundle(faultCodeType, faultCodeList));
    }

    @Override
    public void onDiagnoseDataStreamCallback(String type, String title, ArrayList<BasicDataStreamBean> dataStreamList, String pageCount, String count) {
        Fragment shown = current();
        // isAdded rules out a fragment that is found but no longer attached; in that case a new
        // page is pushed.
        if (shown instanceof DataStreamShowFragment && shown.isAdded()) {
            ((DataStreamShowFragment) shown).updateDataStream(dataStreamList);
            return;
        }
        if (shown instanceof ModifySampleDSFragment) {
            // the sample editor is stacked over the data stream, which waits under it
            return;
        }
        // The count kept is the size of this page's list, not the pageCount or count strings.
        runningInfo.setDataStreamCount(dataStreamList.size());
        show(new DataStreamShowFragment(), FragmentBundleUtils.getDataStreamBundle(type, dataStreamList, title, pageCount, count));
    }

    @Override
    public void onDiagnoseDataStreamSelectCallback(String uiType, ArrayList<BasicSelectMenuBean> selectList, boolean checkAll) {
        Bundle bundle = FragmentBundleUtils.getDataStreamSelectBundle(selectList, checkAll);
        // The uiType picks the custom selection page or the standard one; both get the same
        // bundle.
        show(DiagnoseUIDataBusiness.UI_CUSTOM_SELECT.equals(uiType) ? new DataStreamCustomSelectFragment()
                : new DataStreamSelectFragment(), bundle);
    }

    @Override
    public void onDiagnoseActiveTestCallback(String type, String title, ArrayList<BasicDataStreamBean> dataStreamList, ArrayList<BasicButtonBean> buttons) {
        Fragment shown = current();
        // An attached ActiveTestFragment takes the new values and buttons in place.
        if (shown instanceof ActiveTestFragment && shown.isAdded()) {
            ((ActiveTestFragment) shown).update(dataStreamList, buttons);
            return;
        }
        show(new ActiveTestFragment(), FragmentBundleUtils.getActiveTestBundle(type, title, dataStreamList, buttons));
    }

    @Override
    public void onDiagnoseSpeciaFunctionCallback(String type, String title, ArrayList<BasicSpeciaFunctionBean> head,
                                                 ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows, ArrayList<BasicButtonBean> buttons, int columns) {
        show(new SpeciaFunctionFragment(), FragmentBundleUtils.getSpeciaFuntionBundle(type, head, rows, buttons, title, columns));
    }

    @Override
    public void onDiagnoseSystemStatusCallback(String codeType, String dataType, ArrayList<BasicSystemStatusBean> systems) {
        // Engine-sent status lists carry no title; showSystemStatusData passes an empty one.
        showSystemStatusData(codeType, dataType, systems, "");
    }

    /** a full scan reached another system: the scan page shows it with the progress (its own hints stop) */
    @Override
    public void onDiagnoseSystemScanCallback(BasicSystemStatusBean system) {
        FullSystemScanHelpUtils.getInstance().stop();
        // Each system is both appended to the scan list and made the current one. Then a new
        // untagged scan page is pushed, once per system reported.
        DiagnoseUtils.getInstance().addSystemScanBean(system);
        DiagnoseUtils.getInstance().setmSystemScanBean(system);
        activity.addFragmentStack(new SystemScanResultFragment(), null, false);
    }

    /** the systems of a scan with their fault codes (also from the online fault-code lookup) */
    public void showSystemStatusData(String codeType, String dataType, ArrayList<BasicSystemStatusBean> systems, String title) {
        Bundle bundle = FragmentBundleUtils.getSystemStatusBundle(codeType, dataType, systems);
        // The title is added after the bundle is built; an empty string means none.
        bundle.putString("Title", title);
        show(new SystemStatusFragment(), bundle);
    }

    @Override
    public void onDiagnoseIMReadinessCallback(String dataType, ArrayList<BasicAITHDIMData> data) {
        Fragment shown = current();
        // All three must hold: the page is shown, it is attached, and a listener is set. Otherwise
        // a new page is pushed, even when one of this kind is on screen.
        if (shown instanceof IMReadinessFragment && shown.isAdded() && dataUpdateListener != null) {
            dataUpdateListener.updateIMReadinessData(dataType, data);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("DataType", dataType);
        bundle.putSerializable("InputData", data);
        show(new IMReadinessFragment(), bundle);
    }

    @Override
    public void onDiagnoseVehicleDataCallback(String dataType, ArrayList<BasicJLDatastreamBean> data) {
        Fragment shown = current();
        if (shown instanceof VehiclesDataStreamFragment && shown.isAdded() && dataUpdateListener != null) {
            dataUpdateListener.updateVehicleDataStream(dataType, data);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("DataType", dataType);
        bundle.putSerializable("InputData", data);
        show(new VehiclesDataStreamFragment(), bundle);
    }

    @Override
    public void onDiagnoseCentralGateWayCallback(BasicCentralGateWayNetWorkLayoutBean layout) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("central_data", layout);
        show(new CentralGateWayNetWorkFragment(), bundle);
    }

    @Override
    public void onDiagnoseDualHighSpeedCallback(BasicDualHighSpeedLayoutBean layout) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dual_data", layout);
        show(new DualHighSpeedNetWorkFragment(), bundle);
    }

    @Override
    public void onDiagnoseDashBoardCallback(JSONArray items) {
        ArrayList<CarConsInfomationBean> values = new ArrayList<CarConsInfomationBean>();
        // Entries that are not JSON objects are skipped; each other entry is filled into a
        // CarConsInfomationBean.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                values.add(DiagnoseUIDataBusiness.fill(new CarConsInfomationBean(), item));
            }
        }
        Fragment shown = current();
        // Same three conditions as the IM readiness update before values are updated in place.
        if (shown instanceof DashBoardFragment && shown.isAdded() && dataUpdateListener != null) {
            dataUpdateListener.onUpdateListData(values);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", values);
        show(new DashBoardFragment(), bundle);
    }

    @Override
    public void onDiagnoseFlowChartCallback(BasicFlowChartBean flowChart) {
        // Without a listener the flow chart is dropped; no page is built for it.
        if (dataUpdateListener != null) {
            dataUpdateListener.updateFlowChartData(flowChart);
        }
    }

    @Override
    public void onDiagnoseInputCallback(String title, ArrayList<BasicInputBean> inputs) {
        dissmissDiagnoseAllDialog();
        // Held so that the next dialog or an unbind can dismiss it.
        inputDialog = new MulitInputDialog(activity, title, inputs) {
            @Override
            public void yesOnClick(ArrayList<String> retData) {
                StringBuilder answer = new StringBuilder();
                for (String value : retData) {
                    // Entries are joined with newlines: {"12", "ab"} gives "12\nab", sent as
                    // feedback type 72 in message 3.
                    answer.append(answer.length() == 0 ? "" : "\n").append(value);
                }
                activity.SendFeedbackMessage("72", answer.toString(), MSG_FEEDBACK);
            }

            @Override
            public void noOnClick(ArrayList<String> retData) {
                // Cancel sends message 5, back, with no type and no data.
                activity.SendFeedbackMessage(null, null, 5);
            }
        };
        inputDialog.showDialog(activity, title, "", false);
    }

    @Override
    public void onDiagnoseHelpCallback(String type, String dataId, String dataVersion, String softId, String language) {
        // Help for a fault code or function is left to the activity with all five values.
        activity.ToShowDTCOrFunctionHelp(type, dataId, dataVersion, softId, language);
    }

    @Override
    public void onDiagnoseWebRequestCallback(Bundle request) {
        // The web request bundle goes to the activity unchanged.
        activity.setDiagDataForRequsetWebService(request);
    }
}
