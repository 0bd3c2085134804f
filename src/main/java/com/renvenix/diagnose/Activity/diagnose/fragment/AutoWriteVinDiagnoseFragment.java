/*
 * Runs the VIN-driven automatic diagnosis screen as a two-page ViewPager. Page 0 offers two
 * choices: scan the VIN with the camera or type it in. Page 1 shows four progress steps: connect,
 * read VIN, diagnose and save data. initView registers the fragment with the diagnose callback,
 * and onAttach registers it with the parent activity. Connection results then drive step 1, and
 * flow-chart updates drive steps 2 to 4. Each update is answered with a "93" feedback message.
 * When step 4 reports done, the fragment is replaced by FlowChartDataShowFragment after 3 s, and
 * onDestroyView unregisters the listeners and resets the shared DiagnoseUtils flags.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.ISelectSNCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartData;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class AutoWriteVinDiagnoseFragment extends BaseDiagnoseFragment implements IAutoDiagnoseListener, OnActivityResultListenter, OnDiagnoseDataUpdateListenter {
    /**
     * Message code handled by mHandler; connectDevice removes any pending message with this code
     * when a connection fails.
     */
    protected final int TIME_OUT_TIP = 0x2100;
    private final int DOWN_LOAD_FAILED = 0x2101;
    private final int DOWN_LOAD_SUCCESS = 0x2102;
    private final int NET_WORK_MAX_WAIT_TIME = 1000 * 10;
    private final int AUTOSEARCH_MAX_WAIT_TIME = 1000 * 30;
    /**
     * Only TIME_OUT_TIP messages whose obj string equals this value make the handler act.
     */
    private final String AUTOSEARCH_TIME_OUT_TYPE = "AUTOSEARCH_TIME_OUT";
    /**
     * Set to true by the first successful connectDevice and not reset here; initView replays it so
     * the step 1 UI reflects a connection that arrived before the views existed.
     */
    private boolean isConnectSuccessfully = false;
    private ViewPager viewPager = null;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Request code given to the VIN scanner and matched again in onFragmentResult.
     */
    private final int REQUESTCODE_SCAN_VIN = 0x12;
    private InfaceFragmentParent infaceFragmentParent = null;
    private Bundle bundle;
    /**
     * Pager page to show: 0 is the scan/input choice page and 1 is the progress page; it also
     * selects the title in getMainTitle.
     */
    private int position = 0;
    /**
     * Read from the bundle; a value of 1 starts VIN diagnosis as soon as the activity is created.
     */
    private int flag = 0;
    private ImageView image_allow_step1, image_allow_step2, image_allow_step3;
    private ImageView image_connecter, image_read_vin, image_auto_diag, image_auto_save_data;
    private ProgressBar progressbar_step1, progressbar_step2, progressbar_step3,
            progressbar_step4;
    private TextView tv_step1, tv_step2, tv_step3, tv_step4;
    private TextView title2, title3, title4;// 标题 第二步第三步第四步
    private TextView tv_message_tip;
    /**
     * Hold the lists from the last updateFlowChartData call.
     */
    private ArrayList<BasicFlowChartData> arrFlowPoint, arrBtn;
    /**
     * Set by the back key; while true, every updateFlowPoint first sends a 0 feedback byte.
     */
    private boolean isClickBack = false;
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the pager is found here; its pages are built later in initView, after the activity
        // exists.
        View view  = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        return view ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            infaceFragmentParent = (InfaceFragmentParent) activity;
            if (infaceFragmentParent != null)
                infaceFragmentParent.setOnFragmentResultListenter(this);

        } catch (Exception e) {
            NLog.e("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:" + e.toString());
        }
    }

    @Override
    public String getMainTitle() {
        // Any position other than 0 gives the flow chart title.
        return position == 0 ? getString(R.string.vin_input) : getString(R.string.flow_chart_fragment_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This local shadows the field; the field and position/flag change only when a bundle is
        // present.
        Bundle bundle = getBundle();
        if (bundle != null) {
            this.bundle = bundle;
            position = bundle.getInt("position");
            flag = bundle.getInt("flag");
        }
        // flag stays 0 when the bundle is null, so the local bundle is never dereferenced as null
        // here.
        if (flag == 1) {
            Tools.gotoDiagnoseByVINModel(getActivity(), bundle.getString("serialNum"),
                    bundle.getString("softpackageid"));
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainTitle();
    }

    @Override
    public void onDestroyView() {
        // Undoes the listener registrations made in initView and onAttach and resets the
        // auto-diagnose mode flags shared through DiagnoseUtils.
        super.onDestroyView();
        DiagnoseUtils.getInstance().setIsAutoDiagnose(false);
        if (getCallBack() != null) {
            getCallBack().setOnAcitivityCallback(null);
            getCallBack().setIAutoDiagnoseListener(null);
        }
        if (infaceFragmentParent != null) {
            infaceFragmentParent.setOnFragmentResultListenter(null);
        }
        DiagnoseUtils.getInstance().setDiagMode(0);
        DiagnoseUtils.getInstance().setAiDiagnosing(false);
    }

    private View mainView;
    private View mView;

    /**
     * Needs viewPager from onCreateFragmentView and a non-null getCallBack(). The page order (scan
     * page first, progress page second) is what position and setCurrentItem(1) rely on.
     */
    public void initView() {
        getCallBack().setIAutoDiagnoseListener(this);
        getCallBack().setOnDataUpdateListener(this);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        mainView = inflater.inflate(R.layout.auto_write_vin_fragment, null);
        image_allow_step1 = (ImageView) mainView.findViewById(R.id.image_allow_step1);
        image_allow_step2 = (ImageView) mainView.findViewById(R.id.image_allow_step2);
        image_allow_step3 = (ImageView) mainView.findViewById(R.id.image_allow_step3);
        image_connecter = (ImageView) mainView.findViewById(R.id.image_connecter);
        image_read_vin = (ImageView) mainView.findViewById(R.id.image_read_vin);
        image_auto_diag = (ImageView) mainView.findViewById(R.id.image_auto_diag);
        image_auto_save_data = (ImageView) mainView.findViewById(R.id.image_auto_save_data);
        progressbar_step1 = (ProgressBar) mainView.findViewById(R.id.progressbar_step1);
        progressbar_step2 = (ProgressBar) mainView.findViewById(R.id.progressbar_step2);
        progressbar_step3 = (ProgressBar) mainView.findViewById(R.id.progressbar_step3);
        progressbar_step4 = (ProgressBar) mainView.findViewById(R.id.progressbar_step4);
        tv_step1 = (TextView) mainView.findViewById(R.id.tv_step1);
        tv_step2 = (TextView) mainView.findViewById(R.id.tv_step2);
        tv_step3 = (TextView) mainView.findViewById(R.id.tv_step3);
        tv_step4 = (TextView) mainView.findViewById(R.id.tv_step4);
        title2 = (TextView) mainView.findViewById(R.id.title2);
        title3 = (TextView) mainView.findViewById(R.id.title3);
        title4 = (TextView) mainView.findViewById(R.id.title4);
        tv_message_tip = (TextView) mainView.findViewById(R.id.tv_message_tip);

        mView = inflater.inflate(R.layout.vinscan_viewpage, null);
        View vinscan_obd = mView.findViewById(R.id.img_vinscan_obd);
        View vinscan_input = mView.findViewById(R.id.img_vinscan_input);

        vinscan_obd.setOnClickListener(onClickListener);
        vinscan_input.setOnClickListener(onClickListener);
        ArrayList<View> listView = new ArrayList<View>();
        listView.add(mView);
        listView.add(mainView);
        viewPagerAdapter = new ViewPagerAdapter(listView);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(position);

        // Catches up with a connection reported before the step views were inflated.
        if (isConnectSuccessfully) {
            updataConnectUIStatus(isConnectSuccessfully);
        }
    }

    @Override
    public void startAutoSearch() {
    }

    @Override
    public void connectDevice(boolean isSuccessful) {
        NLog.i("sarah", "AutoWriteVinDiagnoseFragment   connectDevice");
        // A repeated success while already connected is ignored. isConnectSuccessfully is never
        // set back to false, but the UI update below reflects this call's argument.
        if (!(isConnectSuccessfully && isSuccessful)) {
            if (isSuccessful) {
                isConnectSuccessfully = true;
            } else {
                // Cancels a pending timeout so it cannot unbind the service after leaving. The
                // failed state stays visible for about 1 s before gotoMainPage finishes the
                // activity.
                mHandler.removeMessages(TIME_OUT_TIP);
                gotoMainPage(true);
            }
            updataConnectUIStatus(isSuccessful);
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. A TIME_OUT_TIP message must
     * carry a non-null obj, because obj.toString() is called on it.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops messages that arrive after the fragment is detached.
            if (!isAdded())
                return;
            switch (msg.what) {
                case TIME_OUT_TIP:
                    if (AUTOSEARCH_TIME_OUT_TYPE.equals(msg.obj.toString())) {
                        // In IM diagnosis the timeout is ignored; otherwise the diagnose service
                        // is unbound, but only when MainActivity reports the diagnose flag.
                        if (DiagnoseUtils.getInstance().isDiagType(
                                DiagnoseUtils.IM_DIAG)) {
                            return;
                        }
                        if (MainActivity.isDiagFlag()) {
                            DiagnoseUtils.getInstance().unbindDiagnoseSeriver();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears the diagnose type, the shared bundle and the callbacks, then finishes the host
     * activity either at once or after 1000 ms when isArgument is true.
     */
    public void gotoMainPage(boolean isArgument) {
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        DiagnoseUtils.getInstance().setBundle(null);
        getCallBack().setOnAcitivityCallback(null);
        getCallBack().setIAutoDiagnoseListener(null);
        if (isArgument) {
            // A new local Handler, not the mHandler field, so removeMessages on the field cannot
            // cancel this delayed finish; the getActivity check covers detaching during the wait.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        gotoHomepage();
                    }
                }
            }, 1000);
        } else {
            gotoHomepage();
        }
    }

    private void gotoHomepage() {
        getActivity().finish();
    }

    /**
     * Requires initView to have run, because all step views are null before then. Success
     * completes step 1 (the arrow image depends on orientation) and starts the step 2 spinner;
     * failure shows red "failed" text.
     */
    private void updataConnectUIStatus(boolean isSuccess) {
        if (isSuccess) {
            progressbar_step1.setVisibility(View.INVISIBLE);
            tv_step1.setText(R.string.success);
            tv_message_tip.setVisibility(View.INVISIBLE);
            if (MyTools.isLandSpace(mContext)) {
                image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressbar_step2.setVisibility(View.VISIBLE);
            image_read_vin.setImageResource(R.drawable.vin_scan_step2_normal);
            tv_step2.setVisibility(View.VISIBLE);

        } else {
            progressbar_step1.setVisibility(View.INVISIBLE);
            tv_step1.setText(R.string.failed);
            tv_step1.setTextColor(mContext.getResources().getColor(R.color.red_500));
            tv_message_tip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Entries at indexes 0, 1 and 2 drive steps 2, 3 and 4, and later entries are ignored. Status
     * 1 starts a step's spinner and status 2 marks the step successful; any other status updates
     * only the title. Example: [{status 2}, {status 1}] shows step 2 as success and starts step
     * 3's spinner, leaving step 4 unchanged.
     */
    private void updateFlowPoint(ArrayList<BasicFlowChartData> arrFlowPoint) {
        // Sent before the step updates; the 255 byte at the end is sent after every call, even for
        // an empty list.
        if (isClickBack) {
            byte[] bs = new byte[]{0};
            getCallBack().SendByteDataFeedbackMessage("93", bs);
        }
        final int length = arrFlowPoint.size();
        for (int i = 0; i < length; i++) {
            BasicFlowChartData flowPoint = arrFlowPoint.get(i);
            int resultValue = flowPoint.getStatus();
            if (i == 0) {
                title2.setText("2." + flowPoint.getTitle());
                if (resultValue == 1) {
                    image_read_vin.setImageResource(R.drawable.vin_scan_step2_normal);
                    if (MyTools.isLandSpace(mContext)) {
                        image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    } else {
                        image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_v);
                    }
                    progressbar_step2.setVisibility(View.VISIBLE);
                    tv_step2.setVisibility(View.VISIBLE);
                    NLog.i("sarah", "writh vin");
                } else if (resultValue == 2) {
                    progressbar_step2.setVisibility(View.GONE);
                    tv_step2.setText(R.string.success);

                }
            }
            if (i == 1) {
                title3.setText("3." + flowPoint.getTitle());
                if (resultValue == 1) {
                    // Starting step 3 also hides step 2's spinner, in case step 2's status 2 never
                    // arrived.
                    progressbar_step2.setVisibility(View.GONE);
                    tv_step3.setVisibility(View.VISIBLE);
                    image_auto_diag.setImageResource(R.drawable.vin_diag_step3_normal);
                    image_allow_step2.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    progressbar_step3.setVisibility(View.VISIBLE);
                    NLog.i("sarah", "diag");
                } else if (resultValue == 2) {
                    progressbar_step3.setVisibility(View.GONE);
                    tv_step3.setText(R.string.success);
                }
            }
            if (i == 2) {
                title4.setText("4." + flowPoint.getTitle());
                if (resultValue == 1) {
                    tv_step4.setVisibility(View.VISIBLE);
                    image_auto_save_data.setImageResource(R.drawable.vin_save_step4_normal);
                    image_allow_step3.setImageResource(R.drawable.vin_scan_allow_normal_h);
                    progressbar_step4.setVisibility(View.VISIBLE);
                    NLog.i("sarah", "save data");
                } else if (resultValue == 2) {
                    progressbar_step4.setVisibility(View.GONE);
                    tv_step4.setText(R.string.success);

                    // Waits 3000 ms without blocking the calling thread before replacing this
                    // fragment with FlowChartDataShowFragment.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                deleteAndAddFragment(FlowChartDataShowFragment.class.getName(), null);
                            }
                        }
                    }, 3000);
                }
            }
        }
        // Final "93" feedback, acknowledging this update after all steps are drawn.
        byte[] bs = new byte[]{(byte) 255};
        getCallBack().SendByteDataFeedbackMessage("93", bs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen stays; only the flag is set, which changes what the next
        // flow-point update sends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isClickBack = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getVinByAutoSearch(String vin, String cvn, String softPackageId) {
    }

    @Override
    public void readIMStatus(String vin, String cvn, String softPackageId, boolean isSuccessful) {
    }

    @Override
    public void getResultByAutoSearchInTypeModel(String result) {
    }

    @Override
    public void showMessage(String message) {
        // Made visible here and hidden again by updataConnectUIStatus.
        tv_message_tip.setVisibility(View.VISIBLE);
        tv_message_tip.setText(message);
    }

    /**
     * The OBD button is debounced and then checked for support and autosearch presence. If the
     * serial number check passes it scans at once; otherwise a serial-number chooser must be
     * answered before scanning. The input button skips the debounce and opens InputVinFragment
     * with this fragment's bundle.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.img_vinscan_obd) {
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (Tools.isNotSupportAutoSearchBySN(mContext)) {
                    return;
                }
                if (!Tools.isAutoseachExist(getActivity())) {
                    return;
                }
                if (Tools.checkCarOrHdSerialNumber(mContext)) {
                    scanVin();
                } else {
                    DiagnoseUtils.getInstance().showSelectSNDiaglog(mContext, new ISelectSNCallback() {
                        @Override
                        public void getSelectSN(String serialNum) {
                            scanVin();
                        }
                    });

                }
            } else if (id == R.id.img_vinscan_input) {
                if (Tools.isNotSupportAutoSearchBySN(mContext)) {
                    return;
                }
                if (!Tools.isAutoseachExist(getActivity())) {
                    return;
                }
                DiagnoseUtils.getInstance().setCurrentFragmentName(InputVinFragment.class.getName());
                deleteAndAddFragment(InputVinFragment.class.getName(), bundle, true);
            }
        }
    };

    @SuppressWarnings("unused")
    @Override
    public long getKeyCode() {
        // Always reports key code 0.
        return 0;
    }

    /**
     * When the launcher returns false, a dialog asks the user to download the package named by the
     * vin_scanapk string.
     */
    private void scanVin() {
        if (!MyTools.scanVinOrPlateNumber(getActivity(), REQUESTCODE_SCAN_VIN, 0)) {
            Tools.showNeedDownLoadVehiclesDialog(getActivity(), getActivity().getString(R.string.vin_scanapk));
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Other request codes or a non-OK result are ignored; data must be non-null for an OK scan
        // result.
        if (requestCode == REQUESTCODE_SCAN_VIN && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // Diagnostic info is cleared even when the result carries no extras, in which case
            // nothing else happens.
            DiagnoseUtils.getInstance().clearDiagInfo();
            if (extras != null) {
                // The scanned VIN is stored in a static shared field, where the diagnosis started
                // below can read it.
                DiagnoseConstants.VIN_CODE = extras.getString("result");
                NLog.i("sarah", "REQUESTCODE_SCAN_VIN   vin:" + DiagnoseConstants.VIN_CODE);
                viewPager.setCurrentItem(1);
                getMainTitle();
                Tools.gotoDiagnoseByVINModel(getActivity(), bundle == null ? null : bundle.getString("serialNum"),
                        bundle == null ? null : bundle.getString("softpackageid"));
            }
        }
    }

    @Override
    public boolean dispatchFragmentKeyEvent(KeyEvent event) {
        // Returns false, so key events are never consumed here.
        return false;
    }

    /**
     * Has an empty body, so the button list has no effect on the screen.
     */
    private void updateBottombutton(ArrayList<BasicFlowChartData> arrBtn) {
    }

    @Override
    public void updateFlowChartData(BasicFlowChartBean flowChartBean) {
        // Both lists are stored before the UI update; a null flow-point list would fail in
        // updateFlowPoint at size().
        arrBtn = flowChartBean.getArrBtn();
        arrFlowPoint = flowChartBean.getArrFlowPoint();
        updateBottombutton(arrBtn);
        updateFlowPoint(arrFlowPoint);
    }
}
