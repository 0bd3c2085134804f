/*
 * Shows a detail page of readiness data for one vehicle. A list of BasicAITHDIMData entries
 * arrives through the fragment arguments or the diagnose callback. It is split by currNo into
 * summary rows (1, 2, 18, 19) and list rows, and each entry is copied into a display item whose
 * title comes from a currNo-to-string table. Vehicle fields (VIN, brand, model, year) come from a
 * local VIN table and an asynchronous auto-code lookup; they are written into the header views and
 * the shared DiagnoseInfo singleton and, once the lookup succeeds or updateView enables it,
 * uploaded with the data as JSON. Setup order matters: onAttach builds the split keys and splits
 * the data, onActivityCreated builds the title table before inflating views, and later updates
 * need the adapter that initView creates. The report button opens a report input dialog and pauses
 * incoming updates until the next onResume.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.adapter.IMReadinessDetailAdapter;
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
import com.renvenix.diagnose.widget.dialog.InputIMInfoDialog;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMReadinessDetailFragment extends BaseDiagnoseFragment implements OnActivityResultListenter  {

    /**
     * Vehicle fields shown in the header and bottom bar; they start empty and are filled from the
     * local VIN table, the auto-code lookup or DiagnoseInfo.
     */
    private String m_VIN = "";
    private String m_Plate = "";
    private String m_Brand = "";
    private String m_Model = "";
    private String m_Year = "";
    private String m_PackageID = "";
    /**
     * Timestamp taken once in onActivityCreated and shown in the date row; later data updates do
     * not refresh it.
     */
    private String mDate = "";
    /**
     * Data type passed to the list adapter; replaced by the "DataType" argument and by each
     * accepted update.
     */
    private String imDataType = "133";
    private TextView tvVinInfo, tvBrandInfo, tvModeInfo, tvYearInfo, tvDateInfo;
    private TextView tvDTCValue, tvVoltageValue, tvAgreementValue, ivMILValue;
    private ListView lvImData;
    private View mainView;
    private LinearLayout llIMDTCs, llIMMil, llIMVoltage, llIMAgreement;
    private InputIMInfoDialog inputDialog;
    private PreferencesManager preferManager;
    /**
     * currNo values that go to the summary rows instead of the list; filled by initTitleKey and
     * read by HandleDataList.
     */
    private ArrayList<String> titleKey = new ArrayList<String>();
    private String ReportDate;
    /**
     * Timestamp taken each time a format-0 report dialog is opened, kept apart from mDate.
     */
    private String date;
    /**
     * Created on the first showInputReportDialog call, so it stays null until a report dialog is
     * requested; the null checks in the receiver and onFragmentResult depend on that.
     */
    private ReportInputDialogManager reportInputDialogManager;
    /** Registered in onActivityCreated, unregistered in onDestroyView. */
    private BroadcastReceiver dismissReceiver;

    /**
     * Raw entries as received; HandleDataList splits them into the two lists below, while the back
     * key, the JSON upload and the status conversion read this list directly.
     */
    ArrayList<BasicAITHDIMData> imDataList = new ArrayList<BasicAITHDIMData>();
    ArrayList<BasicAITHDIMData> imTitleList = new ArrayList<BasicAITHDIMData>();
    ArrayList<BasicAITHDIMData> imListViewList = new ArrayList<BasicAITHDIMData>();

    /**
     * Display copies built from the split lists; only the list-row copies are handed to the
     * adapter.
     */
    ArrayList<BasicAITHDIMData> imTitleShowList = new ArrayList<BasicAITHDIMData>();
    ArrayList<BasicAITHDIMData> imListViewShowList = new ArrayList<BasicAITHDIMData>();

    /**
     * Viewpage
     **/
    private ViewPager viewPager = null;
    private ViewPagerAdapter viewPagerAdapter;
    private IMReadinessDetailAdapter mAdapter = null;
    private InfaceFragmentParent infaceFragmentParent = null;
    /**
     * Gates the report upload in updataVehiclesInfo; set true by a successful auto-code lookup or
     * by the argument of updateView.
     */
    private boolean m_isReadyToUploadIMDataReport=false;
    /**
     * Maps currNo strings "1" through "21" to display titles in insertion order; a currNo outside
     * that range yields a null title.
     */
    private Map<String, String> mapCurrNo2Title = new LinkedHashMap<>();

    /**
     * Must run before initView, because the mapping methods that initView triggers look up titles
     * here; clearing first keeps repeat calls from leaving stale entries.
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
        // Only the ViewPager host is inflated here; the content page is inflated later in initView
        // and added as the pager's single page.
        View view = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager=view.findViewById(R.id.pager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pan mode keeps the window from being resized when the soft keyboard opens for report
        // input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initBottomView(new String[]{},R.string.btn_report);
        // 打开数据流侧边菜单
        DataStreamDrawerManager.getInstance().setDrawerType(2);
        DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), true);
        DataStreamDrawerManager.getInstance().setDetail(true);
        mDate = DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS);
        preferManager = PreferencesManager.getInstance(mContext);
        // A non-empty plate saved in preferences wins and is also written into the shared
        // constant; otherwise the shared constant is used as it is.
        String licensePlateNumber = preferManager.get("licensePlateNumberDiagnew");
        if (!TextUtils.isEmpty(licensePlateNumber)) {//车牌号默认显示最新输入的车牌号
            DiagnoseConstants.LICENSEPLATE = licensePlateNumber;
            m_Plate = licensePlateNumber;
        } else {
            m_Plate = DiagnoseConstants.LICENSEPLATE;
        }
        // Registers this fragment for data updates, which then arrive through
        // updateIMReadinessData.
        getCallBack().setOnDataUpdateListener(this);
        // Order matters: title table, then views, then vehicle info, because initView maps titles
        // and the vehicle fields are pushed into views that must already exist.
        initMapStr();
        initView();
        // With no VIN, the local lookup and the auto-code search are skipped, so brand, model and
        // year stay empty and the upload flag stays false unless updateView sets it.
        if (!MyTools.isEmpty(m_VIN)) {
            initCarInfo();
            updataVehiclesInfo();
            // The lookup answers asynchronously; on success it replaces brand, model, year, plate
            // and package id, enables the upload and refreshes, and that refresh performs the
            // upload.
            DiagnoseUtils.getInstance().startAutoCodeSearch(getActivity(), m_VIN, new IAutoCodeResult() {

                @Override
                public void onSuccess(Bundle b) {
                    // The result can arrive after the fragment is detached, when views and
                    // resources are no longer usable, so it is dropped.
                    if(!isAdded()){
                        return;
                    }
                    m_PackageID = b.getString("autoCode");
                    m_Brand = b.getString("carBrand");
                    m_Model = b.getString("market_car_model");
                    m_Year = b.getString("year");
                    // The plate from the lookup replaces the stored one even when empty; only a
                    // non-empty plate is copied to the shared constant.
                    m_Plate = b.getString("plate");
                    if (!MyTools.isEmpty(m_Plate)) {//车牌号默认显示最新输入的车牌号
                        DiagnoseConstants.LICENSEPLATE = m_Plate;
                    }
                    m_isReadyToUploadIMDataReport=true;
                    updataVehiclesInfo();
                    if (!TextUtils.isEmpty(m_VIN) && !TextUtils.isEmpty(m_Brand) && !TextUtils.isEmpty(m_Model) && !TextUtils.isEmpty(m_Year)) {
                    }
                }

                @Override
                public void onFailed() {
                    // On failure the fields from initCarInfo stay in place and the upload flag is
                    // unchanged.
                    if(!isAdded()){
                        return;
                    }
                    if (!StringUtils.isEmpty(m_VIN) && !TextUtils.isEmpty(m_Brand) && !TextUtils.isEmpty(m_Model) && !TextUtils.isEmpty(m_Year)) {
                    }
                }

            });
        }
        // The cast throws ClassCastException when the hosting activity does not implement the
        // interface; it is caught and logged, and this fragment is then not registered for
        // activity results.
        try {
            infaceFragmentParent = (InfaceFragmentParent) getActivity();
            if(infaceFragmentParent!=null){
                infaceFragmentParent.setOnFragmentResultListenter(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Any local broadcast with DIALOG_DISMISS closes both dialogs if they exist; the receiver
        // is kept in a field so onDestroyView can unregister it.
        LocalBroadcastManager localBroadcastManager=LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(DIALOG_DISMISS);
        dismissReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(inputDialog!=null){
                    inputDialog.dismiss();
                }
                if(reportInputDialogManager!=null){
                    reportInputDialogManager.dismissDialog();
                }

            }
        };
        localBroadcastManager.registerReceiver(dismissReceiver,intentFilter);
    }

    /**
     * Entries with these currNo values become summary rows; all others go to the list.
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
        // The VIN is read from the shared constant at attach time, before onActivityCreated
        // decides whether to look it up.
        m_VIN = DiagnoseConstants.VIN_CODE;
        // The keys must exist before HandleDataList splits the data.
        initTitleKey();
        // Fragment arguments are used first; the bundle from getBundle is only a fallback when no
        // arguments were set. Either source must carry an "InputData" list, since HandleDataList
        // iterates it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            imDataList = (ArrayList<BasicAITHDIMData>) arguments.getSerializable("InputData");
            imDataType = arguments.getString("DataType");
            HandleDataList();

        }else{
            Bundle bundle= getBundle();
            if(bundle!=null){
                imDataList = (ArrayList<BasicAITHDIMData>) bundle.getSerializable("InputData");
                imDataType = bundle.getString("DataType");
                HandleDataList();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-enables the updates that a report button press paused, then sends the "82"
        // feedback message with an empty payload.
        needRefresh = true;
        getCallBack().SendByteDataFeedbackMessage("82", new byte[]{});
    }

    private boolean needRefresh = true;

    /**
     * Ignored while needRefresh is false. Otherwise the new list replaces the old one, is split
     * again, and the list-row copies go to the adapter. mAdapter comes from initView, so updates
     * must not arrive before onActivityCreated has run.
     */
    @Override
    public void updateIMReadinessData(String dataType, ArrayList<BasicAITHDIMData> data) {
        if (!needRefresh) {
            return;
        }
        imDataType = dataType;
        imDataList = data;
        HandleDataList();
        // Each accepted update is followed by another "82" feedback message with an empty payload.
        if (bOnkeyDown){
            getCallBack().SendByteDataFeedbackMessage("82", new byte[]{});
        }else{
            getCallBack().SendByteDataFeedbackMessage("82", new byte[]{});
        }

        // Rebuilding the summary copies also refreshes the summary views, so it runs on every
        // update even though only the list copies reach the adapter.
        imTitleShowList = TitleListMappingToShow();
        imListViewShowList = BodyListMappingToShow();

        mAdapter.setDataForUpdata(imListViewShowList);

    }

    private boolean bOnkeyDown = false;

    /**
     * Back returns to IMReadinessFragment with the current raw list and DataType "134", replacing
     * this fragment, and consumes the key; other keys are left to the caller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putString("DataType", "134");
            bundle.putSerializable("InputData", imDataList);
            deleteAndAddFragment(IMReadinessFragment.class.getName(), bundle);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Serialises the raw entries in list order as an object whose "data" array holds one object
     * per entry with keys title, currNo and value. A null or empty list, or a JSONException, gives
     * an empty string.
     */
    private String getIMDataJson() {
        if (imDataList != null && imDataList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            try {
                for (int i = 0; i < imDataList.size(); i++) {
                    BasicAITHDIMData bean = imDataList.get(i);
                    JSONObject objects = new JSONObject();
                    objects.put("title", bean.getTitle());
                    objects.put("currNo", bean.getCurrNo());
                    objects.put("value", bean.getValue());
                    jsonArray.put(objects);
                }
                object.put("data", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return object.toString();
        } else {
            return "";
        }
    }

    /**
     * Splits imDataList by currNo, keeping input order: keys in titleKey go to imTitleList and the
     * rest to imListViewList. Both lists are cleared first so repeated calls do not duplicate
     * entries. Example: currNo values 1, 3, 18, 5 give summary rows 1 and 18 and list rows 3 and
     * 5.
     */
    private void HandleDataList() {
        imTitleList.clear();
        imListViewList.clear();

        for (int i = 0; i < imDataList.size(); i++) {
            BasicAITHDIMData data = imDataList.get(i);
            if (titleKey.contains(data.getCurrNo())) {
                imTitleList.add(data);
            } else {
                imListViewList.add(data);
            }
        }
    }

    /**
     * Also runs on a configuration change, so it re-inflates the content page, finds every view
     * again and builds a new adapter and pager adapter; the old view references are replaced.
     */
    private void initView() {
        setTitle(R.string.im_readiness_main_title);
        resetRightEnable(PRINT_BUTTON, false);
        LayoutInflater li = getActivity().getLayoutInflater();
        mainView = li.inflate(R.layout.fragment_readiness_info_detail, null);
        tvVinInfo = (TextView) mainView.findViewById(R.id.tv_im_readiness_vin);
        tvBrandInfo = (TextView) mainView.findViewById(R.id.tv_im_readiness_brand);
        tvModeInfo = (TextView) mainView.findViewById(R.id.tv_im_readiness_mode);
        tvYearInfo = (TextView) mainView.findViewById(R.id.tv_im_readiness_year);
        tvDateInfo = (TextView) mainView.findViewById(R.id.tv_im_readiness_date);
        tvDTCValue = (TextView) mainView.findViewById(R.id.tv_im_dtc_value);
        tvVoltageValue = (TextView) mainView.findViewById(R.id.tv_im_voltage_value);
        tvAgreementValue = (TextView) mainView.findViewById(R.id.tv_im_agreement_value);
        ivMILValue = (TextView) mainView.findViewById(R.id.iv_im_mil_value);

        lvImData = (ListView) mainView.findViewById(R.id.lv_im_data);
        llIMDTCs = (LinearLayout) mainView.findViewById(R.id.ll_im_dtc);
        llIMMil = (LinearLayout) mainView.findViewById(R.id.ll_im_mil);
        llIMVoltage = (LinearLayout) mainView.findViewById(R.id.ll_im_voltage);
        llIMAgreement = (LinearLayout) mainView.findViewById(R.id.ll_im_agreement);

        // The summary mapping runs here because it sets the visibility and text of the summary
        // rows found just above.
        imTitleShowList = TitleListMappingToShow();
        imListViewShowList = BodyListMappingToShow();
        mAdapter = new IMReadinessDetailAdapter(imListViewShowList, mContext, imDataType);
        lvImData.setAdapter(mAdapter);
        ArrayList<View> views=new ArrayList<>();
        views.add(mainView);

        viewPagerAdapter =new ViewPagerAdapter(views);
        viewPager.setAdapter(viewPagerAdapter);

        // Pushes the current vehicle fields into the fresh views; this also starts an upload if
        // the flag is already set.
        updataVehiclesInfo();

    }

    /**
     * Writes the vehicle fields to the header, to the DiagnoseInfo singleton and to the bottom
     * bar. When the upload flag is set it also uploads the report with the JSON from
     * getIMDataJson, so every refresh after the flag turns true uploads again.
     */
    private void updataVehiclesInfo() {
        tvVinInfo.setText(m_VIN);
        tvBrandInfo.setText(m_Brand);
        tvModeInfo.setText(m_Model);
        tvYearInfo.setText(m_Year);
        tvDateInfo.setText(mDate);
        DiagnoseInfo.getInstance().setVin(m_VIN);
        DiagnoseInfo.getInstance().setMake(m_Brand);
        DiagnoseInfo.getInstance().setModel(m_Model);
        DiagnoseInfo.getInstance().setYear(m_Year);
        if(m_isReadyToUploadIMDataReport){
            DiagnoseUtils.getInstance().upLoadIMReport(m_PackageID, m_Brand, getIMDataJson());
        }
        // The bottom text has three items: the plate, then brand, model and year joined by single
        // spaces, then the VIN label and VIN. With brand "A", model "B" and an empty year the
        // middle item is "A B ", and an empty VIN gives an empty third item.
        updataBottomLeftText(new String[]{m_Plate, m_Brand + " " + m_Model + " " + m_Year, (TextUtils.isEmpty(m_VIN) ? "" : (mContext.getResources().getString(R.string.vin_code) + " " + m_VIN))});
    }

    /**
     * Builds display copies of the summary entries with title and value swapped: the copy's value
     * is the source title and its useValue the source value. For currNo "2", a source title of
     * "16" shows the on string, "17" the off string, and anything else hides the row. Rows 1, 18
     * and 19 show the title text as it is.
     */
    private ArrayList<BasicAITHDIMData> TitleListMappingToShow() {
        ArrayList<BasicAITHDIMData> temp = new ArrayList<BasicAITHDIMData>();

        for (int i = 0; i < imTitleList.size(); i++) {
            BasicAITHDIMData data = imTitleList.get(i);
            BasicAITHDIMData Showdata = new BasicAITHDIMData();
            String Title = data.getCurrNo();

            Showdata.setCurrNo(Title);
            Showdata.setUseValue(data.getValue());
            String value = data.getTitle();
            Showdata.setValue(value);

            if (Title.equals("1")) {
                Showdata.setTitle(mapCurrNo2Title.get(Title));
                llIMDTCs.setVisibility(View.VISIBLE);
                tvDTCValue.setText(value);
            } else if (Title.equals("2")) {
                llIMMil.setVisibility(View.VISIBLE);
                Showdata.setTitle(mapCurrNo2Title.get(Title));
                if (value.equals("16")) {
                    ivMILValue.setText(R.string.im_mil_value_on);
                } else if (value.equals("17")) {
                    ivMILValue.setText(R.string.im_mil_value_off);
                } else {
                    llIMMil.setVisibility(View.GONE);
                }
            } else if (Title.equals("18")) {
                llIMVoltage.setVisibility(View.VISIBLE);
                Showdata.setTitle(mapCurrNo2Title.get(Title));
                tvVoltageValue.setText(value);
            } else if (Title.equals("19")) {
                llIMAgreement.setVisibility(View.VISIBLE);
                Showdata.setTitle(mapCurrNo2Title.get(Title));
                tvAgreementValue.setText(value);
            }

            temp.add(Showdata);
        }

        return temp;
    }

    /**
     * Makes the same swap as the summary mapping for list entries, with the title looked up by
     * currNo; no views are touched here.
     */
    private ArrayList<BasicAITHDIMData> BodyListMappingToShow() {
        ArrayList<BasicAITHDIMData> temp = new ArrayList<BasicAITHDIMData>();

        for (int i = 0; i < imListViewList.size(); i++) {
            BasicAITHDIMData data = imListViewList.get(i);
            BasicAITHDIMData Showdata = new BasicAITHDIMData();
            String Title = data.getCurrNo();

            Showdata.setCurrNo(Title);
            Showdata.setUseValue(data.getValue());
            String value = data.getTitle();
            Showdata.setValue(value);

            Showdata.setTitle(mapCurrNo2Title.get(Title));
            temp.add(Showdata);
        }
        return temp;
    }

    @Override
    public void rightBottomClickEvent(int button, View view) {
        super.rightBottomClickEvent(button, view);
        // Button index 0 pauses incoming updates until the next onResume, so the lists stop
        // changing while the report input is shown.
        if (button == 0){
            needRefresh = false;
            showPDFInputInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the info dialog and unregisters the receiver added in onActivityCreated before
        // the base class tears the view down.
        if(inputDialog!=null){
            inputDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);

        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initView re-inflates the content page, so layout resources for the new configuration are
        // used and every view field points at the new page.
        initView();
    }

    /**
     * Converts each raw entry into a status bean named by its currNo title. currNo 1, 18 and 19
     * copy the source title as the type, and currNo 2 maps title "16" to on, "17" to off and
     * anything else to empty. For other entries, title and value codes 1 to 8 map to the matching
     * status strings and anything else to the 255 string, except value "0", which leaves the id
     * empty. Example: title "3" with value "0" gives the status 3 string as type and an empty id.
     */
    private ArrayList<BasicSystemStatusBean> getBasicSystemStatusBeen() {
        ArrayList<BasicSystemStatusBean> basicSystemStatusBeanList = new ArrayList<>();
        if (imDataList != null) {
            for (int i = 0; i < imDataList.size(); i++) {
                BasicSystemStatusBean bean = new BasicSystemStatusBean();
                String currentNo = imDataList.get(i).getCurrNo();
                String title = imDataList.get(i).getTitle();
                String value = imDataList.get(i).getValue();
                bean.setSystemName(mapCurrNo2Title.get(currentNo));
                if ("1".equals(currentNo)) {
                    bean.setSystemType(title);
                } else if ("2".equals(currentNo)) {
                    if ("16".equals(title)) {
                        bean.setSystemType(getString(R.string.im_on));
                    } else if ("17".equals(title)) {
                        bean.setSystemType(getString(R.string.im_off));

                    } else {
                        bean.setSystemType("");
                    }
                } else if ("18".equals(currentNo)) {
                    bean.setSystemType(title);
                } else if ("19".equals(currentNo)) {
                    bean.setSystemType(title);
                } else {
                    switch (title) {
                        case "1":
                            bean.setSystemType(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            bean.setSystemType(getString(R.string.im_value_status_2));

                            break;
                        case "3":
                            bean.setSystemType(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            bean.setSystemType(getString(R.string.im_value_status_4));

                            break;
                        case "5":
                            bean.setSystemType(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            bean.setSystemType(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            bean.setSystemType(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            bean.setSystemType(getString(R.string.im_value_status_8));

                            break;
                        case "255":
                            bean.setSystemType(getString(R.string.im_value_status_255));
                            break;
                        default:
                            bean.setSystemType(getString(R.string.im_value_status_255));
                            break;
                    }
                    switch (value) {
                        case "0":
                            bean.setSystemID("");
                            break;
                        case "1":
                            bean.setSystemID(getString(R.string.im_value_status_1));
                            break;
                        case "2":
                            bean.setSystemID(getString(R.string.im_value_status_2));

                            break;
                        case "3":
                            bean.setSystemID(getString(R.string.im_value_status_3));
                            break;
                        case "4":
                            bean.setSystemID(getString(R.string.im_value_status_4));

                            break;
                        case "5":
                            bean.setSystemID(getString(R.string.im_value_status_5));
                            break;
                        case "6":
                            bean.setSystemID(getString(R.string.im_value_status_6));
                            break;
                        case "7":
                            bean.setSystemID(getString(R.string.im_value_status_7));
                            break;
                        case "8":
                            bean.setSystemID(getString(R.string.im_value_status_8));

                            break;
                        case "255":
                            bean.setSystemID(getString(R.string.im_value_status_255));
                            break;
                        default:
                            bean.setSystemID(getString(R.string.im_value_status_255));
                            break;
                    }
                }
                basicSystemStatusBeanList.add(bean);
            }

        }
        return basicSystemStatusBeanList;
    }


    /**
     * Action of the local broadcast that closes this page's dialogs; the receiver listens for it
     * only through LocalBroadcastManager.
     */
    private final static String DIALOG_DISMISS="android.intent.action.DIALOG_DISMISS";

    private void showPDFInputInfo(){
        // When the project check in Tools is true, the report-format callback runs directly;
        // otherwise the input dialog opens with format 0.
        if(Tools.isMatcoProject()){
            onSelectReportFormatBack();
        }else{
            showInputReportDialog(0);
        }
    }


    // 初始化车机数据

    private void initCarInfo() {
        // Fills brand, model and year from the locally stored VIN record. Each value replaces its
        // field only when non-empty, and diagnose_model is used only when no model was found.
        CloudVINInfo data = VINInfoDao.getInstance(mContext).getVinInfoByVin(m_VIN);
        if (data != null) {

            if(!MyTools.isEmpty(data.getModel())){
                m_Model =data.getModel();
            }
            if(!MyTools.isEmpty(data.getDiagnose_model())&&StringUtils.isEmpty(m_Model)){
                m_Model =data.getDiagnose_model();
            }
            if (!MyTools.isEmpty(data.getYear())) {
                m_Year = data.getYear();
            }
            MyTools.isEmpty(data.getVender());
            MyTools.isEmpty(data.getDisplacement());
            MyTools.isEmpty(data.getTrans());
            if (!MyTools.isEmpty(data.getCar_brand())) {
                m_Brand = data.getCar_brand();
            }
            MyTools.isEmpty(data.getEngine());

        }
    }

    /**
     * 更新界面(车牌、品牌、年份、VIN码)
     */
    public void updateView(Boolean isReadyToUploadIMDataReport){
        // The flag is overwritten, not only set, so passing false stops later refreshes from
        // uploading. Non-empty DiagnoseInfo values replace the local fields; empty ones leave them
        // unchanged.
        m_isReadyToUploadIMDataReport=isReadyToUploadIMDataReport;
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getVin())) {
            m_VIN = DiagnoseInfo.getInstance().getVin();
        }
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getMake())) {
            m_Brand = DiagnoseInfo.getInstance().getMake();
        }
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getModel())) {
            m_Model = DiagnoseInfo.getInstance().getModel();
        }
        if (!StringUtils.isEmpty(DiagnoseInfo.getInstance().getYear())) {
            m_Year = DiagnoseInfo.getInstance().getYear();
        }
        updataVehiclesInfo();
    }

    @Override
    public void showInputReportDialog(int reportFormat) {
        // The manager is created here on first use.
        if(reportInputDialogManager==null){
            reportInputDialogManager=new ReportInputDialogManager();
        }
        // Format 0 takes a fresh timestamp and passes the VIN and vehicle fields into the dialog;
        // formats 1 to 4 pass only the format, and any other value shows nothing.
        switch (reportFormat){
            case 0:
                date =DateUtils.currentDateTime(DateStyle.YYYY_MM_DD_HH_MM_SS);
                reportInputDialogManager.showInputReportDialog(this,3,reportFormat, date, m_VIN, m_Brand, m_Model, m_Year);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                reportInputDialogManager.showInputReportDialog(this,3,reportFormat);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the dialog manager; results that arrive before any report
        // dialog was opened are dropped.
        if(reportInputDialogManager!=null){
            reportInputDialogManager.onFragmentResult(requestCode,resultCode,data);
        }
    }

    @Override
    public boolean dispatchFragmentKeyEvent(KeyEvent event) {
        // Returning false leaves key events unhandled by this fragment.
        return false;
    }

    @Override
    public long getKeyCode() {
        return 0;
    }


}
