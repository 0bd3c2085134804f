/*
 * Shows the vehicle identified from a VIN scan and lets the user confirm it, adjust brand, model
 * and year from the candidate list, and then start a diagnosis or open repair records.
 * onActivityCreated registers the fragment with the host activity, then initView builds the page
 * and initData fills it from the bundle kept in DiagnoseUtils. Brand, model and year choices
 * rewrite the shared m_ fields through initModelList and resetOtherInfo. insertVINDBData saves
 * those fields before diagnosis or repair records, so a later visit with the same VIN restores
 * them. onDestroyView and the back key unregister the host listeners again.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.CloudDiagnose.AutoCodePresenter;
import com.renvenix.diagnose.Activity.CloudDiagnose.PlateUploadPresenter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SpinnerPopupWindow;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for all of its own views, and receives plate-scan results and key events from the
 * host activity once onActivityCreated has registered it as the host's listener.
 */
public class VehiclesInfoCheckFragment extends BaseFragment implements View.OnClickListener, OnActivityResultListenter, OnKeyDownListenter {

    private View mainView;
    private TextView tv_vin_info;
    private TextView tv_vin_info_for_check;
    private TextView tv_plate_info;
    private TextView tv_scan_history;
    private TextView tv_diagnose;
    private TextView tv_correted;
    private TextView tv_spinner_year;
    private TextView tv_spinner_brand;
    private TextView tv_spinner_model;
    private Button btn_vin_confirm;
    private LinearLayout view_plate;
    private LinearLayout view_check_vin_info_and_btns;
    private LinearLayout view_diag_btns;
    private Button btn_vin_check;
    private RelativeLayout btn_quick_diagnose;
    private RelativeLayout btn_diagnose;
    private RelativeLayout btn_repair_record;
    private ImageView btn_camera;
    private ImageView image_correct_icon;
    private SpinnerPopupWindow spinner;
    /**
     * Message codes that mHandler switches on to show a failed or successful software download
     * notice, each naming m_PackageID.
     */
    private final int DOWN_LOAD_FAILED = 0x2101;
    private final int DOWN_LOAD_SUCCESS = 0x2102;
    /**
     * Can hold several comma-separated package IDs; dealAIPackageID splits them and replaces the
     * field with the single ID the user picks.
     */
    private String m_PackageID;
    /**
     * These fields start empty and initVehicleInfo only fills fields that are still empty;
     * m_PackageID and m_CarVender start null instead.
     */
    private String m_VIN = "";
    private String m_Plate = "";
    private String m_Brand = "";
    private String m_Model = "";
    private String m_Year = "";

    private String m_Displacement = "";
    private String m_GearBox = "";
    private String m_CarVender;
    private String m_Diag_car_model = "";
    private Bundle m_Bundle;
    private ViewPager viewPager = null;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Candidate vehicles from the bundle's "vehicles_list". It is the source for the three popup
     * lists and for the lookups in resetOtherInfo.
     */
    private ArrayList<AutoCodeBean> m_AutoCodeBeanList;
    /**
     * Distinct values for the popups; the model list only holds models whose brand matches
     * m_Brand.
     */
    private ArrayList<String> mStringArray_brand = new ArrayList<>();
    private ArrayList<String> mStringArray_model = new ArrayList<>();
    private ArrayList<String> mStringArray_year = new ArrayList<>();
    private InfaceFragmentParent infaceFragmentParent = null;
    /**
     * Passed to the scanner in onClick and checked again in onFragmentResult to recognise the
     * plate result.
     */
    private final int REQUESTCODE_SCAN_PLATE = 0x1302;
    /**
     * Read from preferences in onActivityCreated, defaulting to false. When true and a saved
     * selection exists for the same VIN, initData skips the confirm step.
     */
    private boolean m_isVinByPlateMode = false;
    /**
     * Set by the confirm button. initData checks it so that a rebuilt view, such as after
     * onConfigurationChanged, keeps the confirmed layout.
     */
    private boolean m_isConfirm = false;
    protected IFragmentCallback mCallback = null;
    /**
     * Kept so that a new dialog can dismiss the previous one, and so that the item click can close
     * it.
     */
    private VinScanSelectVehieclesDialog selectDialog = null;


    @Override
    public void onPrintStateListenter() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Prepares the shared DataStreamDrawerManager singleton for the host activity before any
        // view is created.
        DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), false);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout only holds a ViewPager; the visible content is inflated in initView and
        // added as its single page.
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host may not implement these interfaces; the cast exception is caught and logged,
        // and the field stays null, which deleteLisener's null checks allow for.
        try {
            infaceFragmentParent = (InfaceFragmentParent) getActivity();
            if (null != infaceFragmentParent) {
                infaceFragmentParent.setOnFragmentResultListenter(this);
            }
            mCallback = (IFragmentCallback) getActivity();
            if (mCallback != null) {
                mCallback.setOnAcitivityCallback(this);
            }
        } catch (Exception e) {
            NLog.e("XEE", "infaceFragmentParent Error:" + e.toString());
        }
        m_isVinByPlateMode = PreferencesManager.getInstance(mContext).get("is_enable_license_plate_auto_detect", false);
        resetTitleRightMenu(new int[]{R.drawable.select_right_top_btn_home});
        setTitle(R.string.Historical_records_title_txt);
        setBottomMenuVisibility(false);
        // Removes any RepariRecordFragment still held by the host before this page is built.
        DiagnoseUtils.getInstance().deleteFragment(getActivity(), RepariRecordFragment.class.getName());
        initView();
        // The AI-diagnosing flag stays true for the life of this view and is cleared in
        // onDestroyView.
        DiagnoseUtils.getInstance().setAiDiagnosing(true);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // Each call inflates a fresh page and rebinds every view field and listener. It is called
        // again from onConfigurationChanged, so nothing may rely on the old views.
        mainView = getActivity().getLayoutInflater().inflate(R.layout.fragment_vehicles_list_info, null);
        image_correct_icon = mainView.findViewById(R.id.image_correct_icon);
        btn_camera = mainView.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(this);
        tv_vin_info = mainView.findViewById(R.id.tv_vin_info);
        tv_vin_info_for_check = mainView.findViewById(R.id.tv_vin_info_for_check);
        tv_plate_info = mainView.findViewById(R.id.tv_plate_info);
        tv_spinner_year = mainView.findViewById(R.id.tv_spinner_year);
        tv_spinner_brand = mainView.findViewById(R.id.tv_spinner_brand);
        tv_spinner_model = mainView.findViewById(R.id.tv_spinner_model);
        btn_vin_confirm = mainView.findViewById(R.id.btn_vin_confirm);
        btn_vin_check = mainView.findViewById(R.id.btn_vin_check);
        tv_correted = mainView.findViewById(R.id.tv_correted);

        btn_vin_confirm.setOnClickListener(this);

        StateListDrawable stateListDrawable = Tools.initBottomButtonBgSelector(mContext);
        btn_vin_check.setBackgroundDrawable(stateListDrawable);
        btn_vin_check.setOnClickListener(this);

        tv_spinner_brand.setOnClickListener(this);
        tv_spinner_model.setOnClickListener(this);
        tv_spinner_year.setOnClickListener(this);

        view_plate = mainView.findViewById(R.id.view_plate);
        view_check_vin_info_and_btns = mainView.findViewById(R.id.view_check_vin_info_and_btns);
        view_diag_btns = mainView.findViewById(R.id.view_diag_btns);
        btn_quick_diagnose = mainView.findViewById(R.id.btn_quick_diagnose);
        btn_quick_diagnose.setOnClickListener(this);
        btn_diagnose = mainView.findViewById(R.id.btn_diagnose);
        btn_diagnose.setOnClickListener(this);
        btn_repair_record = mainView.findViewById(R.id.btn_repair_record);
        btn_repair_record.setOnClickListener(this);
        ArrayList<View> pageViews = new ArrayList<>();
        pageViews.add(mainView);
        viewPagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);
        // The plate row is only made visible for a Chinese locale; otherwise it keeps the
        // visibility set in the layout.
        if (Tools.isChineseLocal()) {
            view_plate.setVisibility(View.VISIBLE);
        }
        // Must run after all views are bound, because initData writes text, visibility and
        // listeners into them.
        initData();
    }


    private void initData() {
        m_Bundle = DiagnoseUtils.getInstance().getBundle();
        // Without a bundle only the trailing block runs, leaving m_VIN as "" and the popup lists
        // empty.
        if (m_Bundle != null) {
            // A "corrected" entry jumps straight to the diagnose buttons with the corrected
            // marker. An "isScanPlateIN" entry shows the confirm section, hides the camera and
            // clears the stored scan plate.
            if (m_Bundle.containsKey("corrected")) {
                NLog.i("XEE", "VIN 矫正之后进来的 ");
                view_diag_btns.setVisibility(View.VISIBLE);
                image_correct_icon.setVisibility(View.VISIBLE);
                tv_correted.setVisibility(View.VISIBLE);
                view_check_vin_info_and_btns.setVisibility(View.GONE);
            } else if (m_Bundle.containsKey("isScanPlateIN")) {
                NLog.i("XEE", "扫描车牌直接进入的 ");
                DiagnoseUtils.getInstance().setScanPlate("");
                view_diag_btns.setVisibility(View.GONE);
                btn_camera.setVisibility(View.INVISIBLE);
                view_check_vin_info_and_btns.setVisibility(View.VISIBLE);
            }
            // Reapplied here because a rebuilt view starts from the layout defaults.
            if (m_isConfirm) {
                view_check_vin_info_and_btns.setVisibility(View.GONE);
                image_correct_icon.setVisibility(View.VISIBLE);
                view_diag_btns.setVisibility(View.VISIBLE);
            }
            m_VIN = m_Bundle.getString("vin");
            // A saved selection for the same VIN (compared ignoring case) is applied first.
            // Because initVehicleInfo only fills empty fields, values already held by this
            // fragment, for example after rotation, win over either bundle.
            Bundle bundle = DiagnoseUtils.getInstance().getUserSelectVehicleInfoBundle();
            if (bundle != null && bundle.getString("vin").equalsIgnoreCase(m_VIN)) {
                NLog.i("XEE", "用户已经做过选择了，直接显示用户上一次的选择 VIN:" + bundle.getString("vin"));
                initVehicleInfo(bundle);
                // In plate mode a returning VIN needs no second confirmation, so the diagnose
                // buttons show at once.
                if (m_isVinByPlateMode) {
                    view_check_vin_info_and_btns.setVisibility(View.GONE);
                    view_diag_btns.setVisibility(View.VISIBLE);
                }
            } else {
                initVehicleInfo(m_Bundle);
            }
            tv_spinner_brand.setText(m_Brand);
            tv_spinner_model.setText(m_Model);
            tv_spinner_year.setText(m_Year);
            tv_vin_info.setText(m_VIN);
            tv_vin_info_for_check.setText(m_VIN);
            tv_plate_info.setText(m_Plate);
            // Builds the distinct popup lists without clearing them first; the contains checks
            // stop a rebuild from adding duplicates. Example: beans (A,X,2010), (A,Y,2010),
            // (B,Z,2012) with m_Brand "A" give brands [A,B], models [X,Y] and years [2010,2012].
            m_AutoCodeBeanList = m_Bundle.getParcelableArrayList("vehicles_list");
            NLog.i("XEE", " VehiclesInfoCheckFragment initData:" + m_PackageID + " size:" + m_AutoCodeBeanList.size() + " m_CarVender" + m_CarVender);
            for (AutoCodeBean bean : m_AutoCodeBeanList) {
                if (!mStringArray_brand.contains(bean.getCarBrand())) {
                    mStringArray_brand.add(bean.getCarBrand());
                }
                if (!mStringArray_model.contains(bean.getCarModel()) && m_Brand.equalsIgnoreCase(bean.getCarBrand())) {
                    mStringArray_model.add(bean.getCarModel());
                }
                if (!mStringArray_year.contains(bean.getYear())) {
                    mStringArray_year.add(bean.getYear());
                }
            }
            // With fewer than two choices the arrow drawable and the click listener set in
            // initView are removed, so a single value cannot open a popup.
            if (mStringArray_brand.size() < 2) {
                tv_spinner_brand.setCompoundDrawables(null, null, null, null);
                tv_spinner_brand.setOnClickListener(null);
            }
            if (mStringArray_model.size() < 2) {
                tv_spinner_model.setCompoundDrawables(null, null, null, null);
                tv_spinner_model.setOnClickListener(null);
            }
            if (mStringArray_year.size() < 2) {
                tv_spinner_year.setCompoundDrawables(null, null, null, null);
                tv_spinner_year.setOnClickListener(null);
            }
        }
        // The global VIN is set even when no bundle was found.
        DiagnoseConstants.VIN_CODE = m_VIN;
        tv_vin_info.setText(m_VIN);
        tv_vin_info_for_check.setText(m_VIN);
        tv_plate_info.setText(m_Plate);
        // Records VehiclesInfoFragment's class name as the current fragment in DiagnoseUtils.
        DiagnoseUtils.getInstance().setCurrentFragmentName(VehiclesInfoFragment.class.getName());
        // Runs on every view build, so the multi-package prompt or the download notice can appear
        // again after rotation.
        dealAIPackageID();
    }

    private void initVehicleInfo(Bundle bundle) {
        // Fill-if-empty rule: a field that already has a value keeps it. Example: with m_Brand "A"
        // and bundle carBrand "B", m_Brand stays "A".
        m_PackageID = MyTools.isEmpty(m_PackageID) ? bundle.getString("autoCode") : m_PackageID;
        m_Plate = MyTools.isEmpty(m_Plate) ? bundle.getString("plate") : m_Plate;
        m_Brand = MyTools.isEmpty(m_Brand) ? bundle.getString("carBrand") : m_Brand;
        m_Model = MyTools.isEmpty(m_Model) ? bundle.getString("market_car_model") : m_Model;
        m_Year = MyTools.isEmpty(m_Year) ? bundle.getString("year") : m_Year;
        m_CarVender = MyTools.isEmpty(m_CarVender) ? bundle.getString("carVender") : m_CarVender;
        m_Diag_car_model = MyTools.isEmpty(m_Diag_car_model) ? bundle.getString("diag_car_model") : m_Diag_car_model;
        m_GearBox = MyTools.isEmpty(m_GearBox) ? bundle.getString("gearBox") : m_GearBox;
        m_Displacement = MyTools.isEmpty(m_Displacement) ? bundle.getString("displacement") : m_Displacement;
        // A known plate hides the camera button, so no second plate scan is offered.
        if (!TextUtils.isEmpty(m_Plate)) {
            btn_camera.setVisibility(View.INVISIBLE);
        }
    }

    private void initModelList() {
        // Rebuilds the model list for the newly chosen brand. m_CarVender ends as the vender of
        // the last bean that added a new model.
        mStringArray_model.clear();
        for (AutoCodeBean bean : m_AutoCodeBeanList) {
            if (!mStringArray_model.contains(bean.getCarModel()) && m_Brand.equalsIgnoreCase(bean.getCarBrand())) {
                mStringArray_model.add(bean.getCarModel());
                m_CarVender = bean.getCarVender();
            }
        }
        // Selects the first model for the brand and refreshes the dependent details. With no
        // match, m_Model and the text are left unchanged.
        if (mStringArray_model.size() > 0) {
            m_Model = mStringArray_model.get(0);
            tv_spinner_model.setText(m_Model);
            resetOtherInfo();
        }
    }

    private void resetOtherInfo() {
        // Every bean matching both model and brand overwrites displacement, gearbox and diagnose
        // model, so the last match in the list wins. The year is not part of the match.
        for (AutoCodeBean bean : m_AutoCodeBeanList) {
            if (m_Model.equalsIgnoreCase(bean.getCarModel()) && m_Brand.equalsIgnoreCase(bean.getCarBrand())) {
                m_Displacement = bean.getDisplacement();
                m_GearBox = bean.getGearBox();
                m_Diag_car_model = bean.getDiagCarModel();
                NLog.i("XEE", "变更信息 " + "m_Brand:" + m_Brand + " m_Model:" + m_Model
                        + " m_Diag_car_model:" + m_Diag_car_model + " m_Year:" + m_Year + " m_GearBox:" + m_GearBox
                        + " m_Displacement:" + m_Displacement + " m_CarVender:" + m_CarVender + " m_PackageID:" + m_PackageID);
            }
        }
    }

    private void insertVINDBData() {
        // The selection is stored twice: as a bundle in DiagnoseUtils, which initData compares by
        // VIN on a later visit, and as a record in the VIN database.
        Bundle bundle = new Bundle();
        bundle.putString("autoCode", m_PackageID);
        bundle.putString("market_car_model", m_Model);
        bundle.putString("year", m_Year);
        bundle.putString("displacement", m_Displacement);
        bundle.putString("gearBox", m_GearBox);
        bundle.putString("carVender", m_CarVender);
        bundle.putString("carBrand", m_Brand);
        bundle.putString("diag_car_model", m_Diag_car_model);
        bundle.putString("plate", m_Plate);
        bundle.putString("vin", m_VIN);
        DiagnoseUtils.getInstance().setUserSelectVehicleInfoBundle(bundle);
        CloudVINInfo cloudVINInfo = new CloudVINInfo();
        cloudVINInfo.setVin(m_VIN);
        cloudVINInfo.setPlate(m_Plate);
        cloudVINInfo.setPackage_id(m_PackageID);
        cloudVINInfo.setModel(m_Model);
        cloudVINInfo.setYear(m_Year);
        cloudVINInfo.setCar_brand(m_Brand);
        cloudVINInfo.setDiagnose_model(m_Diag_car_model);
        cloudVINInfo.setVender(m_CarVender);
        cloudVINInfo.setDisplacement(m_Displacement);
        cloudVINInfo.setTrans(m_GearBox);
        NLog.i("XEE", "车辆信息界面更新VIN库：" + bundle.toString());
        VINInfoDao.getInstance(mContext).insertVINData(cloudVINInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirming swaps the check section for the diagnose buttons, then re-runs the package
        // check.
        if (id == R.id.btn_vin_confirm) {
            view_check_vin_info_and_btns.setVisibility(View.GONE);
            view_diag_btns.setVisibility(View.VISIBLE);
            image_correct_icon.setVisibility(View.VISIBLE);
            m_isConfirm = true;
            dealAIPackageID();
        } else if (id == R.id.btn_vin_check) {
            // Hands over to AutoDiagnoseFragment for a new VIN check, passing only the current
            // plate.
            DiagnoseUtils.getInstance().setCurrentFragmentName(AutoDiagnoseFragment.class.getName());
            Bundle bundle = new Bundle();
            bundle.putString("license_plate", m_Plate);
            deleteAndAddFragment(AutoDiagnoseFragment.class.getName(), bundle);
        } else if (id == R.id.tv_spinner_brand) {
            // Each popup is a new window kept in spinner, so onConfigurationChanged can dismiss
            // it.
            spinner = new SpinnerPopupWindow(mContext);
            spinner.setListViewWidth(tv_spinner_brand.getWidth());
            spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Picking the brand that is already selected does nothing; a different
                        // brand rebuilds the model list.
                        if (position >= 0 && !m_Brand.equalsIgnoreCase(mStringArray_brand.get(position))) {
                            m_Brand = mStringArray_brand.get(position);
                            tv_spinner_brand.setText(m_Brand);
                            initModelList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            spinner.show(tv_spinner_brand, mStringArray_brand, 0);
        } else if (id == R.id.tv_spinner_model) {
            spinner = new SpinnerPopupWindow(mContext);
            spinner.setListViewWidth(tv_spinner_model.getWidth());
            spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        try {
                            // A model choice recomputes displacement, gearbox and diagnose model;
                            // a year choice below only changes m_Year.
                            m_Model = mStringArray_model.get(position);
                            tv_spinner_model.setText(m_Model);
                            resetOtherInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            spinner.show(tv_spinner_model, mStringArray_model, 0);
        } else if (id == R.id.tv_spinner_year) {
            spinner = new SpinnerPopupWindow(mContext);
            spinner.setListViewWidth(tv_spinner_year.getWidth());
            spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        try {
                            m_Year = mStringArray_year.get(position);
                            tv_spinner_year.setText(m_Year);
                            NLog.i("XEE", "spinner_year click:" + m_Year);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            spinner.show(tv_spinner_year, mStringArray_year, 0);
        } else if (id == R.id.btn_quick_diagnose) {
            // quick diagnose does nothing here
        } else if (id == R.id.btn_diagnose) {
            // If the package is not downloaded, downLoadSoft runs and diagnosis does not start.
            // Otherwise the selection is saved first and the diagnosis is launched with
            // m_PackageID.
            CarIcon carIcon = CarIconUtils.getInstance(mContext).getCarIconForDownLoad(m_PackageID);
            if (!carIcon.getIsDownload()) {
                downLoadSoft();
            } else {
                insertVINDBData();
                // Feedback is only sent when there was more than one candidate, that is when the
                // user had a real choice.
                if(m_AutoCodeBeanList!=null&&m_AutoCodeBeanList.size()>1) {
                    AutoCodePresenter autoCodePresenter = new AutoCodePresenter(mContext);
                    autoCodePresenter.feedBackAutoCodeBean(m_VIN, m_Model, m_Year, m_CarVender);//车系反馈
                }
                Tools.gotoDiagnoseByVINModel(getActivity(), "", m_PackageID);
            }
        } else if (id == R.id.btn_repair_record) {
            // The selection is saved before RepariRecordFragment opens, so returning with the same
            // VIN restores it.
            insertVINDBData();
            Bundle bundle = new Bundle();
            bundle.putString("vin", m_VIN);
            bundle.putString("plate", m_Plate);
            bundle.putString("brand", m_Brand);
            bundle.putString("model", m_Model);
            bundle.putString("year", m_Year);
            bundle.putString("package_id", m_PackageID);
            deleteAndAddFragment(RepariRecordFragment.class.getName(), bundle, true);
        } else if (id == R.id.btn_camera) {
            // Starts the plate scanner for REQUESTCODE_SCAN_PLATE. A false result means no scanner
            // could be started, and a dialog asks for the plate-scan app to be downloaded.
            boolean isIntent = MyTools.scanVinOrPlateNumber(getActivity(), REQUESTCODE_SCAN_PLATE, 1);
            if (!isIntent) {
                Tools.showNeedDownLoadVehiclesDialog(getActivity(), getActivity().getString(R.string.license_plate_scanapk));
            }
        }
    }

    /**
     * 扫描结果包含多个车辆的确认
     */
    private void dealAIPackageID() {
        // Example: "ABC,DEF" offers two CarIcons in a dialog, and the pick sets m_PackageID to
        // that icon's package ID. A single ID is checked directly and triggers downLoadSoft only
        // when it is not downloaded.
        if (!MyTools.isEmpty(m_PackageID) && m_PackageID.contains(",")) {
            String[] list = m_PackageID.split(",");
            showSelectVehiclesDialogFromVINIdentify(list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (selectDialog != null)
                        selectDialog.dismiss();
                    CarIcon carIcon = (CarIcon) adapterView.getItemAtPosition(position);
                    m_PackageID = carIcon.getSoftPackageId();
                    if (!carIcon.getIsDownload()) {
                        downLoadSoft();
                    }
                }
            });
        } else {
            CarIcon carIcon = CarIconUtils.getInstance(mContext).getCarIconForDownLoad(m_PackageID);
            if (!carIcon.getIsDownload()) {
                downLoadSoft();
            }
        }
    }

    /**
     * 扫描结果出现多个车辆对话框提示
     */
    public void showSelectVehiclesDialogFromVINIdentify(String[] vs, AdapterView.OnItemClickListener listener) {
        // A null array returns without a dialog. Empty entries are skipped and each ID is
        // upper-cased before the icon lookup.
        if (vs == null)
            return;
        List<CarIcon> carIcons = new ArrayList<>();
        for (String s : vs) {
            if (!MyTools.isEmpty(s)) {
                s = s.toUpperCase();
                carIcons.add(CarIconUtils.getInstance(mContext).getCarIconForDownLoad(s));
            }
        }
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        selectDialog = new VinScanSelectVehieclesDialog(mContext, carIcons, listener);
        // The dialog cannot be cancelled, so a package must be picked before going on.
        selectDialog.setCancelable(false);
        selectDialog.show();
    }

    private void downLoadSoft() {
        // Only blockchain users get a notice here, a tips dialog with a single confirm button; for
        // others the method does nothing.
        if (Tools.isBlockchainUser(mContext)) {
            MessageDialog dialog = new MessageDialog(mContext) {
                @Override
                public void doningBetaClick(View view, int type) {
                    super.doningBetaClick(view, type);
                }
            };
            dialog.setTitle(R.string.common_title_tips);
            dialog.setMessage(R.string.soft_not_download_chain);
            dialog.setBetaOnClickListener(R.string.confirm, true, null);
            dialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The open popup is anchored to views that initView is about to replace, so it is
        // dismissed first.
        if (spinner != null) {
            spinner.dismissPopupWindow();
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the host from routing results and callbacks to a fragment whose view
        // is gone.
        deleteLisener();
        DiagnoseUtils.getInstance().setAiDiagnosing(false);
    }

    private MessageDialog noticeDialog;

    private void showComfirmDiaglogMessage(String message) {
        // Keeps at most one notice on screen by dismissing the previous dialog before a new one is
        // created.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        noticeDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), message, true);
        noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // getString needs an attached fragment, so messages that arrive after detach are
            // dropped.
            if (!isAdded()) return;
            switch (message.what) {
                case DOWN_LOAD_FAILED:
                    showComfirmDiaglogMessage(getString(R.string.soft_download_tip, m_PackageID));
                    break;
                case DOWN_LOAD_SUCCESS:
                    showComfirmDiaglogMessage(getString(R.string.soft_download_ok_tip, m_PackageID));
                    break;
            }
        }
    };

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Only a successful plate scan is handled. The plate and picture path go into
        // DiagnoseConstants globals, are uploaded, and the plate is shown.
        if (requestCode == REQUESTCODE_SCAN_PLATE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                m_Plate = bundle.getString("result");
                DiagnoseConstants.LICENSEPLATE = m_Plate;
                DiagnoseConstants.LICENSEPLATE_PIC_PATH = bundle.getString("resultPath");
                PlateUploadPresenter presenter = new PlateUploadPresenter(getActivity());
                presenter.upLoadPlate(DiagnoseConstants.LICENSEPLATE_PIC_PATH, m_Plate);
                tv_plate_info.setText(m_Plate);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only handles a back press made while no diagnosis is running. Traditional diagnosis
        // finishes the whole activity and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !MainActivity.isDiagFlag()) {
            if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.TRADITION_DIAG)) {
                getActivity().finish();
                return true;
            }
            // Otherwise the diagnose type, the shared bundle and the listeners are cleared.
            // Returning false lets the host finish its own back handling, and the next visit
            // starts without this VIN's bundle.
            DiagnoseUtils.getInstance().cleanDiagnoseType();
            DiagnoseUtils.getInstance().setBundle(null);
            deleteLisener();
        }
        return false;
    }

    private void deleteLisener() {
        // The null checks cover hosts whose casts failed in onActivityCreated.
        if (infaceFragmentParent != null)
            infaceFragmentParent.setOnFragmentResultListenter(null);
        if (mCallback != null) {
            mCallback.setOnAcitivityCallback(null);
        }
    }

    @Override
    public boolean dispatchFragmentKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public long getKeyCode() {
        return 0;
    }
}
