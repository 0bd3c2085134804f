/*
 * Shows an animated loading screen and, half a second after setup, starts a diagnosis chosen by
 * the guard type and nested bundle that onAttach reads from the fragment's extras. onAttach must
 * run first: it stores the host as IFragmentCallback, which onActivityCreated then uses to
 * register this fragment as the auto-diagnose listener. Setup also subscribes to EventBus and sets
 * the OBD flag in DiagnoseUtils; onDestroyView and onDestroy undo these steps. A device disconnect
 * finishes the host activity, while the back key and a successful event of type 52 exit the
 * running diagnosis.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.eventbus.CommonEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * OBD诊断
 */
public class OBDBufferFragment extends BaseDiagnoseFragment implements IAutoDiagnoseListener {
    /**
     * 回调接口
     */
    protected IFragmentCallback mCallback = null;
    /**
     * Read from "guard_Type" in onAttach. "obd_diag" and "fullscan_diag" pick their own launch
     * path and title; any other non-empty value is passed on as the package ID itself.
     */
    private String guardType;
    private TextView tv_connect_loading;
    private String titleName;
    /**
     * Nested "bundle_data" bundle, or null when that key is absent; with null, launches fall back
     * to the default model "6", and the full-scan path launches nothing.
     */
    private Bundle data;

    /**
     * Acts only on what == 0, which initView posts once with a 500 ms delay; onDestroy removes a
     * still-pending message so no launch fires after the fragment is gone.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                NLog.i("ykw", "OBD buff fragment grardType:" + guardType);
                if (!StringUtils.isEmpty(guardType)) {
                    switch (guardType) {
                        case "obd_diag":
                            // Default model used only when there is no data bundle; otherwise the
                            // bundle's "diag_model" replaces it.
                            String type = "6";
                            if (data != null) {
                                type = data.getString("diag_model");
                            }
                            Tools.gotoDiagnoseByPackageID(getActivity(), "EOBD2", type);
                            break;
                        case "fullscan_diag":
                            if (data != null) {
                                String carSeries = data.getString("vin_code");
                                String softAppId = data.getString("softpackage_id");
                                // Stores the VIN in a static field of DiagnoseConstants before the
                                // launch call, so it persists beyond this fragment.
                                DiagnoseConstants.VIN_CODE = carSeries;
                                // Without a soft package ID nothing is launched and the loading
                                // screen simply stays.
                                if (!StringUtils.isEmpty(softAppId)) {
                                    Tools.gotoDiagnoseByVINModel(getActivity(),
                                            "", softAppId,
                                            5);
                                }
                            }
                            break;
                        default:
                            String diagType = "6";
                            if (data != null) {
                                diagType = data.getString("diag_model");
                            }
                            // Here the guard type itself is the package ID, with the same "6"
                            // default for the model as the OBD path.
                            Tools.gotoDiagnoseByPackageID(getActivity(),
                                    guardType, diagType);
                            break;
                    }
                }
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        // Set while this screen is alive and cleared again in onDestroyView.
        DiagnoseUtils.getInstance().setOBD_diagnsoe(true);
        // Relies on mCallback having been assigned in onAttach, which the framework calls before
        // onActivityCreated.
        mCallback.setIAutoDiagnoseListener(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle config) {
        View view = inflater.inflate(R.layout.loading_connect_fragment, container, false);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement IFragmentCallback fails here at once, with the cast
            // error rethrown with a message.
            mCallback = (IFragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentCallback.OnMenuOnClickListener");
        }
        // DiagnoseUtils opens this screen with deleteAndAddFragment, which hands the bundle over
        // through setBundle rather than as arguments.
        Bundle extras = getArguments() != null ? getArguments() : getBundle();
        if (extras != null) {
            guardType = extras.getString("guard_Type");
            // titleName is set only in this branch, so for a custom guard type without
            // "bundle_data" getMainTitle returns the unset field.
            if (extras.containsKey("bundle_data")) {
                data = extras.getBundle("bundle_data");
                titleName = data.getString("diag_SoftName");
            }
        }

    }

    private void initView() {
        setHomeRightVisibility(View.GONE);
        // Views are found through the activity, which works because onActivityCreated runs after
        // this fragment's layout has been inflated.
        tv_connect_loading = (TextView) getActivity().findViewById(R.id.tv_connect_loading);
        ImageView iv_connect_loading = (ImageView) getActivity().findViewById(R.id.iv_connect_loading);
        iv_connect_loading.setBackgroundResource(R.drawable.frame_loading_center);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_connect_loading.getBackground();
        animationDrawable.start();
        // The launch in mHandler runs 500 ms later, while the frame animation keeps playing.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void startAutoSearch() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both host callbacks so the host stops calling into this fragment once its views
        // are gone.
        if (mCallback != null) {
            mCallback.setOnAcitivityCallback(null);
            mCallback.setIAutoDiagnoseListener(null);
        }
        DiagnoseUtils.getInstance().setOBD_diagnsoe(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getResultByAutoSearchInTypeModel(String vehicleIDType) {
    }

    @Override
    public void getVinByAutoSearch(String vin, String cvn, String softPackageId) {

    }

    @Override
    public void connectDevice(boolean connected) {
        // Acts only on a disconnect while still attached: it clears the stored diagnose type
        // first, then closes the host activity.
        if (!connected && getActivity() != null) {
            DiagnoseUtils.getInstance().cleanDiagnoseType();
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(String message) {
        // Lets the host replace the loading text with progress messages.
        tv_connect_loading.setText(message);
    }

    @Override
    public void readIMStatus(String vin, String cvn, String softPackageId, boolean isSuccessful) {

    }

    @Override
    public String getMainTitle() {
        // Mirrors the guard-type branches in mHandler; an empty guard type falls back to the base
        // title.
        if (!StringUtils.isEmpty(guardType)) {
            if (guardType.equals("obd_diag")) {
                return getResources().getString(R.string.launch_obd);
            } else if (guardType.equals("fullscan_diag")) {
                return getResources().getString(R.string.fragment_diagnose_check_fulldiag_title);
            } else {
                return titleName;
            }
        }
        return super.getMainTitle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and exits the diagnosis with code 0; any other key returns false so
        // default handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getCallBack().exitDiagnoseRunning(0);
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread; only successful events of type 52 act, exiting with code 3
     * unless the message is exactly "type = 3".
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event != null) {
            NLog.i("ykw", "obdbuffer fragment eventbus 监听:" + event.getEventType());
            if (event.isSuccessful()) {
                switch (event.getEventType()) {
                    case 52:
                        if (!"type = 3".equals(event.getMessage())) {
                            getCallBack().exitDiagnoseRunning(3);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
