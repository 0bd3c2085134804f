/*
 * Shows IM readiness data for a vehicle. The list of BasicAITHDIMData items is split by currNo:
 * items 1, 2, 18 and 19 fill a header panel, and the rest fill a ListView on a single-page
 * ViewPager. Vehicle details come from DiagnoseConstants, preferences, the VIN cache and an
 * auto-code search. They are shown in the header and bottom bar, copied into DiagnoseInfo, and
 * drive an IM report upload once the search succeeds. onAttach must load the data and title keys
 * before onActivityCreated builds the titles and views, because the mapping methods read all of
 * them. With data type "134" the fragment takes live updates and answers each one with a "82"
 * feedback message.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.adapter.IMReadinessAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.IMReadinessAdapterNew;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.base.ReportInputDialogManager;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoCodeResult;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.DateStyle;
import com.renvenix.diagnose.Common.DateUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.dialog.InputIMInfoDialog;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****************************************
 * 功 能：IM 项数据显示.
 *
 *****************************************/
public class IMReadinessFragment extends BaseDiagnoseFragment implements OnActivityResultListenter {
    /**
     * Local broadcast action; receiving it dismisses both the IM info dialog and the report input
     * dialog, if they exist.
     */
    private static final String DIALOG_DISMISS = "android.intent.action.DIALOG_DISMISS";
    private View mainView; //页面主view
    private ViewPagerAdapter viewPagerAdapter;


    /**
     * The vehicle fields start as empty strings, so the header and bottom bar show blanks until
     * the cache, the auto-code search or DiagnoseInfo fills them.
     */
    private String m_VIN = "";      //车架号
    private String m_Plate = "";    //车牌号
    private String m_Brand = "";    //品牌
    private String m_Model = "";    //型号
    private String m_Year = "";     //年款
    private String m_PackageID = ""; //车型ID

    /**
     * Captured once in onActivityCreated and shown as the header date; later data updates do not
     * refresh it.
     */
    private String mDate = "";
    private String ReportDate;

    private TextView tvVinInfo, tvBrandInfo, tvModeInfo, tvYearInfo, tvDateInfo;    //通用信息字段
    private TextView tvDTCValue, tvVoltageValue, tvAgreementValue, tvMILValue;

    private ImageView ivMILValue;
    private ListView lvImData;
    private LinearLayout llIMDTCs, llIMMil, llIMVoltage, llIMAgreement;

    /**
     * Replaced in onAttach by the "DataType" argument; only "134" turns on live updates in
     * onActivityCreated and the feedback message in onResume.
     */
    private String imDataType = "133";
    /**
     * currNo values that HandleDataList routes to the header panel instead of the list; filled by
     * initTitleKey in onAttach.
     */
    private ArrayList<String> titleKey = new ArrayList<>();
    /**
     * Raw items as received, in device order; the title and body lists below are partitions of it
     * rebuilt by HandleDataList.
     */
    ArrayList<BasicAITHDIMData> imDataList = new ArrayList<>();
    ArrayList<BasicAITHDIMData> imTitleList = new ArrayList<>();
    ArrayList<BasicAITHDIMData> imListViewList = new ArrayList<>();
    /**
     * Display copies built by the mapping methods: title holds the localized name, value holds the
     * raw title, and useValue holds the raw value.
     */
    ArrayList<BasicAITHDIMData> imTitleShowList = new ArrayList<>();
    ArrayList<BasicAITHDIMData> imListViewShowList = new ArrayList<>();

    private ViewPager viewPager = null;
    private IMReadinessAdapter mAdapter = null;
    private IMReadinessAdapterNew mAdapterNew = null;
    private InputIMInfoDialog inputDialog;
    private String date;

    private PreferencesManager preferManager;
    private ReportInputDialogManager reportInputDialogManager;
    /** Registered in onActivityCreated, unregistered in onDestroyView. */
    private BroadcastReceiver dismissReceiver;

    private InfaceFragmentParent infaceFragmentParent = null;

    private boolean m_isReadyToUploadIMDataReport = false;
    /**
     * Maps currNo strings "1" to "21" to localized titles; a currNo missing from the map gives a
     * null title in the display copies.
     */
    private Map<String, String> mapCurrNo2Title = new LinkedHashMap<String, String>();

    /**
     * Gates updateIMReadinessData. It is cleared when the report button is pressed, so incoming
     * data does not replace the lists while the report is prepared. For type "134" it is set again
     * in onResume.
     */
    private boolean needRefresh = true;
    private boolean bOnkeyDown = false;
    private final String EOBD2 = "";
    private IAutoCodeResult iAutoCodeResult = new IAutoCodeResult() {
        @Override
        public void onSuccess(Bundle bundle) {
            if (isAdded()) {
                startEOBD2();
            }
        }

        @Override
        public void onFailed() {
        }
    };

    /**
     * Rebuilt from string resources each time; it has to run before initView, because both mapping
     * methods read titles from it.
     */
    private void initMapStr() {
        mapCurrNo2Title.clear();
        mapCurrNo2Title.put("1", getString(R.string.im_rediness_Title_1));
        mapCurrNo2Title.put("2", getString(R.string.im_rediness_Title_2));
        mapCurrNo2Title.put("3", getString(R.string.im_rediness_Title_3));
        mapCurrNo2Title.put("4", getString(R.string.im_rediness_Title_4));
        mapCurrNo2Title.put("5", getString(R.string.im_rediness_Title_5));
        mapCurrNo2Title.put("6", getString(R.string.im_rediness_Title_6));
        mapCurrNo2Title.put("7", getString(R.string.im_rediness_Title_7));
        mapCurrNo2Title.put("8", getString(R.string.im_rediness_Title_8));
        mapCurrNo2Title.put("9", getString(R.string.im_rediness_Title_9));
        mapCurrNo2Title.put("10", getString(R.string.im_rediness_Title_10));
        mapCurrNo2Title.put("11", getString(R.string.im_rediness_Title_11));
        mapCurrNo2Title.put("12", getString(R.string.im_rediness_Title_12));
        mapCurrNo2Title.put("13", getString(R.string.im_rediness_Title_13));
        mapCurrNo2Title.put("14", getString(R.string.im_rediness_Title_14));
        mapCurrNo2Title.put("15", getString(R.string.im_rediness_Title_15));
        mapCurrNo2Title.put("16", getString(R.string.im_rediness_Title_16));
        mapCurrNo2Title.put("17", getString(R.string.im_rediness_Title_17));
        mapCurrNo2Title.put("18", getString(R.string.im_rediness_Title_18));
        mapCurrNo2Title.put("19", getString(R.string.im_rediness_Title_19));
        mapCurrNo2Title.put("20", getString(R.string.im_rediness_Title_20));
        mapCurrNo2Title.put("21", getString(R.string.im_rediness_Title_21));
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only the ViewPager shell; the readiness page itself is inflated in initView and
        // set as the pager's only page.
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Pan mode lets the soft keyboard from the input dialogs cover the page instead of
        // resizing it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (GDApplication.isIMNewUI()) {
            // The new UI puts a detail button in the second slot and sets up a type-2 drawer;
            // onDestroyView sets the drawer type back to 1.
            initBottomView(new String[]{}, R.string.max_fix, R.string.im_bottom_button_detail, R.string.btn_report);
            //侧边栏init
            DataStreamDrawerManager.getInstance().setDrawerType(2);
            DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), true);
            DataStreamDrawerManager.getInstance().setDetail(false);
        } else {
            initBottomView(new String[]{}, R.string.max_fix, R.string.btn_obd, R.string.btn_report);
        }
        // The max_fix button starts hidden; updataVehiclesInfo shows it only once a VIN is known.
        resetBottomRightVisibilityByText(getString(R.string.max_fix), false);
        mDate = DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS);

        preferManager = PreferencesManager.getInstance(mContext);
        // A saved plate takes priority and is copied into the global LICENSEPLATE; otherwise the
        // global value is used as it stands.
        String licensePlateNumber = preferManager.get("licensePlateNumberDiagnew");
        if (!TextUtils.isEmpty(licensePlateNumber)) {
            DiagnoseConstants.LICENSEPLATE = licensePlateNumber;
            m_Plate = licensePlateNumber;
        } else {
            m_Plate = DiagnoseConstants.LICENSEPLATE;
        }

        NLog.i("tracer", "onActivityCreated imDataType:" + imDataType);

        // Only type "134" registers this fragment to receive updateIMReadinessData calls.
        if (imDataType.equals("134")) {
            getCallBack().setOnDataUpdateListener(this);
        }

        // Titles must exist before initView, because initView maps the lists and the mapping reads
        // mapCurrNo2Title.
        initMapStr();
        initView();

        // The cache lookup and the auto-code search run only when onAttach found a VIN; with no
        // VIN the header stays blank and no report is uploaded from here.
        if (!MyTools.isEmpty(m_VIN)) {    //自动拼包前使用缓存信息
            // Cached VIN data fills the header at once; the asynchronous search then fills any
            // fields that are still blank.
            initCarInfo();
            updataVehiclesInfo();
            DiagnoseUtils.getInstance().startAutoCodeSearch(getActivity(), m_VIN, new IAutoCodeResult() {

                @Override
                public void onSuccess(final Bundle bundle) {
                    // The callback may arrive after the fragment is detached; isAdded stops it
                    // from touching views or resources then.
                    if (!isAdded())
                        return;
                    // The package id is always taken from the search. The other fields are taken
                    // only if still blank: for example, a cached brand is kept while an empty year
                    // is replaced by the bundle's "year".
                    m_PackageID = bundle.getString("autoCode");
                    if (MyTools.isEmpty(m_Brand)) m_Brand = bundle.getString("carBrand");
                    if (MyTools.isEmpty(m_Model)) m_Model = bundle.getString("market_car_model");
                    if (MyTools.isEmpty(m_Year)) m_Year = bundle.getString("year");
                    if (MyTools.isEmpty(m_Plate)) m_Plate = bundle.getString("plate");
                    if (!MyTools.isEmpty(m_Plate)) DiagnoseConstants.LICENSEPLATE = m_Plate;

                    // The flag must be set before updataVehiclesInfo, because that call performs
                    // the upload only while the flag is true.
                    m_isReadyToUploadIMDataReport = true;               //自动拼包成功，可以上传上报
                    updataVehiclesInfo();
                    // If VIN, brand, model or year is still empty, the input dialog asks for them,
                    // pre-filled with whatever is known; onFailed applies the same check.
                    if (TextUtils.isEmpty(m_VIN)
                            || TextUtils.isEmpty(m_Brand)
                            || TextUtils.isEmpty(m_Model)
                            || TextUtils.isEmpty(m_Year)) {    //弹窗继续使用缓存车辆信息
                        showInputDialog(m_VIN, m_Brand, m_Model, m_Year);
                    }
                }

                @Override
                public void onFailed() {
                    if (!isAdded())
                        return;
                    if (StringUtils.isEmpty(m_VIN)
                            || TextUtils.isEmpty(m_Brand)
                            || TextUtils.isEmpty(m_Model)
                            || TextUtils.isEmpty(m_Year)) {    //弹窗使用缓存车辆信息
                        showInputDialog(m_VIN, m_Brand, m_Model, m_Year);
                    }
                }
            });

        }

        try {
            // The cast sits in a try block because the host activity may not implement
            // InfaceFragmentParent; a ClassCastException is printed and no result listener is set.
            infaceFragmentParent = (InfaceFragmentParent) getActivity();
            if (infaceFragmentParent != null) {
                infaceFragmentParent.setOnFragmentResultListenter(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered through LocalBroadcastManager, so only in-process local broadcasts of
        // DIALOG_DISMISS reach the receiver; it is unregistered in onDestroyView.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DIALOG_DISMISS);
        dismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                if (reportInputDialogManager != null) {
                    reportInputDialogManager.dismissDialog();
                }
            }
        };
        manager.registerReceiver(dismissReceiver, intentFilter);
    }

    /**
     * Four currNo values go to the header: "1" DTC count, "2" MIL, "18" voltage, and "19"
     * protocol, matching the header rows that TitleListMappingToShow fills.
     */
    private void initTitleKey() {
        titleKey.clear();
        titleKey.add("1");
        titleKey.add("2");
        titleKey.add("18");
        titleKey.add("19");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The VIN is read from the global before onActivityCreated decides whether to run the
        // cache lookup and search.
        m_VIN = DiagnoseConstants.VIN_CODE;
        initTitleKey();
        // Fragment arguments are checked first and getBundle() is the fallback. If neither exists,
        // imDataList stays the empty list and both partitions stay empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            imDataList = (ArrayList<BasicAITHDIMData>) bundle.getSerializable("InputData");
            imDataType = bundle.getString("DataType");
            // Splits the data before any views exist; initView later maps these partitions into
            // display lists.
            HandleDataList();
        } else {
            bundle = getBundle();
            if (bundle != null) {
                imDataList = (ArrayList<BasicAITHDIMData>) bundle.getSerializable("InputData");
                imDataType = bundle.getString("DataType");
                HandleDataList();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of a "134" page turns refresh back on and sends an empty "82" feedback
        // message.
        if (imDataType.equals("134")) {
            needRefresh = true;
            getCallBack().SendByteDataFeedbackMessage("82", new byte[]{});
        }
    }

    @Override
    public void updateIMReadinessData(final String iMDataType, final ArrayList<BasicAITHDIMData> iMDataList) {

        // While needRefresh is false, updates are ignored entirely, including the feedback reply.
        if (needRefresh) {
            imDataType = iMDataType;
            imDataList = iMDataList;
            // Replaces the raw list, re-partitions it, and replies with "82"; both branches send
            // the same message.
            HandleDataList();
            if (bOnkeyDown) {
                getCallBack().SendByteDataFeedbackMessage(
                        "82", new byte[]{});
            } else {
                getCallBack().SendByteDataFeedbackMessage(
                        "82", new byte[]{});
            }
            // Remapping also updates the header views. Only the body list is pushed to the
            // adapter, which must already exist from initView.
            imTitleShowList = TitleListMappingToShow();
            imListViewShowList = BodyListMappingToShow();
            if (GDApplication.isIMNewUI()) {
                mAdapterNew.setDataForUpdata(imListViewShowList);
            } else {
                mAdapter.setDataForUpdata(imListViewShowList);
            }
        }
    }

    @Override
    public boolean dispatchFragmentKeyEvent(KeyEvent event) {
        // Key events are not consumed here; back handling goes through onKeyDown.
        return false;
    }

    @Override
    public long getKeyCode() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back ends the diagnose session through exitDiagnoseRunning(0) and consumes the key, so
        // it is not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getCallBack().exitDiagnoseRunning(0);
            return true;
        }
        return false;
    }

    /**
     * Serializes the raw list as {"data":[{"title","currNo","value"},...]} in list order; for
     * example, two items give a two-element array. Returns "" for a null or empty list, or if any
     * put fails.
     */
    private String getIMDataJson() {
        String json = "";
        if (imDataList != null && imDataList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            try {
                for (int i = 0; i < imDataList.size(); i++) {
                    BasicAITHDIMData Status = imDataList.get(i);
                    JSONObject jsonObjDataList = new JSONObject();
                    jsonObjDataList.put("title", Status.getTitle());
                    jsonObjDataList.put("currNo", Status.getCurrNo());
                    jsonObjDataList.put("value", Status.getValue());
                    jsonArray.put(jsonObjDataList);
                }
                jsonObj.put("data", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            json = jsonObj.toString();
        }
        return json;
    }

    /**
     * The dialog stays open on outside taps and receives this fragment through setBackFragment.
     * Each call replaces the reference used for dismissal, so only the latest dialog is tracked.
     */
    private void showInputDialog(String VIN, String make, String model, String year) {
        inputDialog = new InputIMInfoDialog(getActivity(), VIN, make, model,
                year);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setBackFragment(this);
        inputDialog.show();
    }

    /**
     * Clears both partitions and refills them in order. For example, currNo sequence 1, 3, 18, 5
     * gives title [1, 18] and body [3, 5].
     */
    private void HandleDataList() {
        imTitleList.clear();
        imListViewList.clear();
        for (int i = 0; i < imDataList.size(); i++) {
            BasicAITHDIMData item = imDataList.get(i);
            String currNo = item.getCurrNo();
            if (titleKey.contains(currNo)) {
                imTitleList.add(item);
            } else {
                imListViewList.add(item);
            }
        }
    }

    private void initView() {
        setTitle(R.string.im_readiness_main_title);
        // The print button starts disabled on this page.
        resetRightEnable(PRINT_BUTTON, false);
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        // The two UI flags use different layouts; only the new layout has the MIL text view, and
        // the old one shows the MIL state as an image.
        if (GDApplication.isIMNewUI()) {
            mainView = mInflater.inflate(R.layout.fragment_readiness_info_new,
                    null);
        } else {
            mainView = mInflater.inflate(R.layout.fragment_readiness_info,
                    null);
        }

        tvVinInfo = (TextView) mainView
                .findViewById(R.id.tv_im_readiness_vin);
        tvBrandInfo = (TextView) mainView
                .findViewById(R.id.tv_im_readiness_brand);
        tvModeInfo = (TextView) mainView
                .findViewById(R.id.tv_im_readiness_mode);
        tvYearInfo = (TextView) mainView
                .findViewById(R.id.tv_im_readiness_year);
        tvDateInfo = (TextView) mainView
                .findViewById(R.id.tv_im_readiness_date);

        tvDTCValue = (TextView) mainView.findViewById(R.id.tv_im_dtc_value);
        tvVoltageValue = (TextView) mainView.findViewById(R.id.tv_im_voltage_value);
        tvAgreementValue = (TextView) mainView.findViewById(R.id.tv_im_agreement_value);

        ivMILValue = (ImageView) mainView.findViewById(R.id.iv_im_mil_value);
        if (GDApplication.isIMNewUI()) {
            tvMILValue = (TextView) mainView.findViewById(R.id.tv_im_mil_value);
        }

        lvImData = (ListView) mainView.findViewById(R.id.lv_im_data);

        llIMDTCs = (LinearLayout) mainView.findViewById(R.id.ll_im_dtc);
        llIMMil = (LinearLayout) mainView.findViewById(R.id.ll_im_mil);
        llIMVoltage = (LinearLayout) mainView.findViewById(R.id.ll_im_voltage);
        llIMAgreement = (LinearLayout) mainView.findViewById(R.id.ll_im_agreement);

        // Mapping here also makes the header rows visible for the items present; rows for missing
        // header items keep their layout default.
        imTitleShowList = TitleListMappingToShow();
        imListViewShowList = BodyListMappingToShow();

        // One adapter per UI mode; the other field stays null, so updateIMReadinessData checks the
        // same flag before using one.
        if (GDApplication.isIMNewUI()) {
            mAdapterNew = new IMReadinessAdapterNew(imListViewShowList, mContext, imDataType);
            lvImData.setAdapter(mAdapterNew);
        } else {
            mAdapter = new IMReadinessAdapter(imListViewShowList, mContext, imDataType);
            lvImData.setAdapter(mAdapter);
        }

        // initView runs again on configuration change, so each call builds a new page view,
        // adapter and pager adapter from the current lists.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(mainView);
        viewPagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);

        updataVehiclesInfo();
    }

    //更新头部车辆信息
    private void updataVehiclesInfo() {

        // Refreshes the header, shows max_fix only when a VIN exists, and copies the fields into
        // DiagnoseInfo so other screens and updateView read the same values.
        tvVinInfo.setText(m_VIN);                       //车架号
        resetBottomRightVisibilityByText(getString(R.string.max_fix), !TextUtils.isEmpty(m_VIN));
        tvBrandInfo.setText(m_Brand);                   //品牌
        tvModeInfo.setText(m_Model);                    //车型号
        tvYearInfo.setText(m_Year);                     //年款
        tvDateInfo.setText(mDate);                      //日期
        //调用DiagnoseInfo设置车架信息
        DiagnoseInfo.getInstance().setVin(m_VIN);
        DiagnoseInfo.getInstance().setMake(m_Brand);
        DiagnoseInfo.getInstance().setModel(m_Model);
        DiagnoseInfo.getInstance().setYear(m_Year);

        // Every call made while the flag is true uploads again, using the current package id,
        // brand and JSON of the raw list.
        if (m_isReadyToUploadIMDataReport) {            //上报之前一定要更新VIN和车型ID的数据
            DiagnoseUtils.getInstance().upLoadIMReport(m_PackageID, m_Brand, getIMDataJson());
        }
        // The bottom bar gets plate, then "brand model year" joined by spaces, then the VIN label
        // plus VIN. For example, brand B, model M and year Y give "B M Y", and an empty VIN gives
        // an empty third entry.
        updataBottomLeftText(new String[]{m_Plate, m_Brand + " " + m_Model + " " + m_Year, TextUtils.isEmpty(m_VIN) ? "" : mContext.getResources().getString(R.string.vin_code) + " " + m_VIN});
        ReportDate = DateUtils.getFormatDate(DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS), DateStyle.YYYY_MM_DD_HH_MM_SS_A);
    }

    /**
     * Builds display copies of the header items and sets their header rows at the same time;
     * useValue gets the raw value, and value gets the raw title that the header shows.
     */
    private ArrayList<BasicAITHDIMData> TitleListMappingToShow() {
        ArrayList<BasicAITHDIMData> result = new ArrayList<>();

        for (int i = 0; i < imTitleList.size(); i++) {
            BasicAITHDIMData data = imTitleList.get(i);
            BasicAITHDIMData dataInfo = new BasicAITHDIMData();
            String currNo = data.getCurrNo();
            dataInfo.setCurrNo(currNo);
            dataInfo.setUseValue(data.getValue());
            String value = data.getTitle();
            dataInfo.setValue(value);

            if (currNo.equals("1")) {
                dataInfo.setTitle(mapCurrNo2Title.get(currNo));
                llIMDTCs.setVisibility(View.VISIBLE);
                tvDTCValue.setText(value);
            } else if (currNo.equals("2")) {
                llIMMil.setVisibility(View.VISIBLE);
                dataInfo.setTitle(mapCurrNo2Title.get(currNo));
                // For MIL, the raw title "16" shows the on state and "17" the off state; any other
                // value hides the MIL row again after it was made visible.
                if (value.equals("16")) {
                    if (GDApplication.isIMNewUI()) {
                        tvMILValue.setText(R.string.im_mil_value_on);
                    } else {
                        ivMILValue.setBackgroundResource(R.drawable.im_mil_on);
                    }
                } else if (value.equals("17")) {
                    if (GDApplication.isIMNewUI()) {
                        tvMILValue.setText(R.string.im_mil_value_off);
                    } else {
                        ivMILValue.setBackgroundResource(R.drawable.im_mil_off);
                    }
                } else {
                    llIMMil.setVisibility(View.GONE);
                }
            } else if (currNo.equals("18")) {
                llIMVoltage.setVisibility(View.VISIBLE);
                dataInfo.setTitle(mapCurrNo2Title.get(currNo));
                tvVoltageValue.setText(value);
            } else if (currNo.equals("19")) {
                llIMAgreement.setVisibility(View.VISIBLE);
                dataInfo.setTitle(mapCurrNo2Title.get(currNo));
                tvAgreementValue.setText(value);
            }

            // Every header item is added, even one whose MIL row was hidden, so the result keeps
            // the same count as imTitleList.
            result.add(dataInfo);
        }
        return result;
    }

    /**
     * Same swap as the header mapping, with no view side effects: value gets the raw title,
     * useValue gets the raw value, and the title comes from mapCurrNo2Title.
     */
    private ArrayList<BasicAITHDIMData> BodyListMappingToShow() {
        ArrayList<BasicAITHDIMData> result = new ArrayList<>();

        for (int i = 0; i < imListViewList.size(); i++) {
            BasicAITHDIMData data = imListViewList.get(i);
            BasicAITHDIMData dataInfo = new BasicAITHDIMData();
            String currNo = data.getCurrNo();
            dataInfo.setCurrNo(currNo);
            dataInfo.setUseValue(data.getValue());
            dataInfo.setValue(data.getTitle());
            dataInfo.setTitle(mapCurrNo2Title.get(currNo));
            result.add(dataInfo);
        }
        return result;
    }

    @Override
    public void rightBottomClickEvent(int id, View v) {
        super.rightBottomClickEvent(id, v);
        // Id 1 is the second bottom button (detail in the new UI, OBD otherwise) and id 2 is the
        // report button; other ids only reach the super call.
        switch (id) {
            case 1:
                if (GDApplication.isIMNewUI()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("input_type", "7");
                    bundle.putString("DataType", imDataType);
                    // The detail page receives the raw unmapped list with the data type, and
                    // deleteAndAddFragment swaps this fragment out for it.
                    bundle.putSerializable("InputData", imDataList);
                    bundle.putString("", m_VIN);
                    bundle.putString("m_Brand", m_Brand);
                    bundle.putString("m_Model", m_Model);
                    bundle.putString("m_Plate", m_Plate);
                    bundle.putString("m_Year", m_Year);
                    deleteAndAddFragment(IMReadinessDetailFragment.class.getName(), bundle);
                } else {
                    onJumpEOBDclicked();
                }
                break;
            case 2:
                // Refresh stops before the report dialog opens, so the data in the report matches
                // what was on screen; onResume restores it for "134".
                needRefresh = false;
                showPDFInputInfo();
                break;
        }
    }

    private void onJumpEOBDclicked() {
        // Goes ahead only when the car icon lookup reports its package as downloaded; otherwise
        // the click does nothing.
        if (CarIconUtils.getInstance(mContext).getCarIconForDownLoad("").getIsDownload()) {
            startEOBD2();
        }
    }

    private void startEOBD2() {
        // Uses Context.sendBroadcast, so unlike DIALOG_DISMISS this goes out as a normal app
        // broadcast, not through LocalBroadcastManager.
        Intent intent = new Intent(EOBD2);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        // Restores the drawer type that onActivityCreated changed to 2 for the new UI.
        if (GDApplication.isIMNewUI()) {
            DataStreamDrawerManager.getInstance().setDrawerType(1);
        }
        // Open dialogs are dismissed so they do not outlive the view, and the receiver is
        // unregistered before super tears the view down.
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (reportInputDialogManager != null) {
            reportInputDialogManager.dismissDialog();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflates the page and rebinds adapters from the current partitions, which also
        // reapplies header visibility and the vehicle header.
        initView();
    }

    private ArrayList<BasicSystemStatusBean> getBasicSystemStatusBeen() {
        ArrayList<BasicSystemStatusBean> result = new ArrayList<>();
        if (imDataList != null) {

            for (int i = 0; i < imDataList.size(); i++) {
                BasicSystemStatusBean dataInfo = new BasicSystemStatusBean();
                String currNo = imDataList.get(i).getCurrNo();
                String imDataValueExplain = imDataList.get(i).getTitle();
                String imDataVlue = imDataList.get(i).getValue();

                dataInfo.setSystemName(mapCurrNo2Title.get(currNo));
                if ("1".equals(currNo)) {
                    dataInfo.setSystemType(imDataValueExplain);
                } else if ("2".equals(currNo)) {
                    if ("16".equals(imDataValueExplain)) {
                        dataInfo.setSystemType(getString(R.string.im_on));
                    } else if ("17".equals(imDataValueExplain)) {
                        dataInfo.setSystemType(getString(R.string.im_off));
                    } else {
                        dataInfo.setSystemType("");
                    }
                } else if ("18".equals(currNo)) {
                    dataInfo.setSystemType(imDataValueExplain);
                } else if ("19".equals(currNo)) {
                    dataInfo.setSystemType(imDataValueExplain);
                } else {
                    switch (imDataValueExplain) {
                        case "1":
                            dataInfo.setSystemType(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            dataInfo.setSystemType(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            dataInfo.setSystemType(getString(R.string.im_value_status_4));
                            break;
                        case "4":
                            dataInfo.setSystemType(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            dataInfo.setSystemType(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            dataInfo.setSystemType(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            dataInfo.setSystemType(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            dataInfo.setSystemType(getString(R.string.im_value_status_8));
                            break;
                        default:
                            dataInfo.setSystemType(getString(R.string.im_value_status_255));
                            break;
                    }

                    switch (imDataVlue) {
                        case "0":
                            dataInfo.setSystemID("");
                            break;
                        case "1":
                            dataInfo.setSystemID(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            dataInfo.setSystemID(getString(R.string.im_value_status_2));
                            break;
                        case "3":
                            dataInfo.setSystemID(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            dataInfo.setSystemID(getString(R.string.im_value_status_4));
                            break;
                        case "5":
                            dataInfo.setSystemID(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            dataInfo.setSystemID(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            dataInfo.setSystemID(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            dataInfo.setSystemID(getString(R.string.im_value_status_8));
                            break;
                        default:
                            dataInfo.setSystemID(getString(R.string.im_value_status_255));
                            break;
                    }
                }
                result.add(dataInfo);
            }
        }
        return result;
    }

    private void showPDFInputInfo() {
        // One project flag skips the input dialog and goes straight to onSelectReportFormatBack;
        // all other builds open report dialog type 0.
        if (Tools.isMatcoProject()) {
            onSelectReportFormatBack();
        } else {
            showInputReportDialog(0);
        }
    }

    private void initCarInfo() {
        // Cached cloud data for the VIN. The model prefers getModel and falls back to the diagnose
        // model only while m_Model is still empty; year and brand overwrite when non-empty.
        CloudVINInfo cloudVinInfo = VINInfoDao.getInstance(mContext).getVinInfoByVin(m_VIN);
        if (cloudVinInfo != null) {
            if (!MyTools.isEmpty(cloudVinInfo.getModel()))
                m_Model = cloudVinInfo.getModel();
            if (!MyTools.isEmpty(cloudVinInfo.getDiagnose_model()) && StringUtils.isEmpty(m_Model))
                m_Model = cloudVinInfo.getDiagnose_model();
            if (!MyTools.isEmpty(cloudVinInfo.getYear()))
                m_Year = cloudVinInfo.getYear();
            if (!MyTools.isEmpty(cloudVinInfo.getVender())) {
            }
            if (!MyTools.isEmpty(cloudVinInfo.getDisplacement())) {
            }
            if (!MyTools.isEmpty(cloudVinInfo.getTrans())) {
            }
            if (!MyTools.isEmpty(cloudVinInfo.getCar_brand())) {
                m_Brand = cloudVinInfo.getCar_brand();
            }
            if (!MyTools.isEmpty(cloudVinInfo.getEngine())) {
            }
        }

    }

    /**
     * Public refresh entry: takes the non-empty vehicle fields from DiagnoseInfo, keeps local
     * values for empty ones, and redraws. Passing true also makes the redraw upload the IM report.
     */
    public void updateView(Boolean isReady) {
        m_isReadyToUploadIMDataReport = isReady;
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getVin()))
            m_VIN = DiagnoseInfo.getInstance().getVin();
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getMake()))
            m_Brand = DiagnoseInfo.getInstance().getMake();
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getModel()))
            m_Model = DiagnoseInfo.getInstance().getModel();
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getYear()))
            m_Year = DiagnoseInfo.getInstance().getYear();

        updataVehiclesInfo();
    }

    @Override
    public void showInputReportDialog(int type) {
        // The manager is created on first use and kept, so later dismissals and result forwarding
        // reach the same instance.
        if (reportInputDialogManager == null)
            reportInputDialogManager = new ReportInputDialogManager();
        switch (type) {
            // Only type 0 stamps a fresh date and passes the vehicle fields; types 1 to 4 pass
            // just the type, and any other type shows nothing.
            case 0: {
                date = DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS);
                reportInputDialogManager.showInputReportDialog(this, 3, type, date,
                        m_VIN, m_Brand, m_Model, m_Year );
            }
            break;
            case 1: {
                reportInputDialogManager.showInputReportDialog(this, 3, type);
            }
            break;
            case 2: {
                reportInputDialogManager.showInputReportDialog(this, 3, type);
            }
            break;
            case 3: {
                reportInputDialogManager.showInputReportDialog(this, 3, type);
            }
            break;
            case 4: {
                reportInputDialogManager.showInputReportDialog(this, 3, type);
            }
            break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only if a report dialog was ever requested; otherwise they are
        // dropped.
        if (reportInputDialogManager != null)
            reportInputDialogManager.onFragmentResult(requestCode, resultCode, data);
    }

}
