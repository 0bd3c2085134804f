/*
 * Shows a vehicle's cloud-stored diagnosis reports in a pull-up-to-load list and starts a new
 * diagnosis from them. The list sits as the only page of a ViewPager. Car identity comes from the
 * fragment arguments or the current diag car info, is copied to DiagnoseConstants and shown in the
 * bottom bar, and may be filled in from the first held report. Loading runs through request,
 * doInBackground, onSuccess and onFailure. An empty list starts a CRASH request, which is followed
 * on success or failure by a page-1 NEW request, and pull-up fetches further six-record pages that
 * are appended by date. mListCloudReportList, m_CurrentPage and mSystem_list are shared by these
 * callbacks and the bottom-button handler, and a broadcast for a successful report upload triggers
 * another page-1 reload.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.adapter.RepairRecordsAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.caricon.CarIconManager;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.action.CloudAction;
import com.renvenix.diagnose.module.cloud.model.CloudDiagSystemInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListResponse;
import com.renvenix.diagnose.module.cloud.model.CloudTools;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * initView registers this instance as the list's refresh listener and as the adapter's owner.
 */
public class RepariRecordFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	/** 云端历史记录 */
	private final int REQ_GET_CLOUD_HISTORY_LIST = 0x3104;
	/**快速诊断页面加载第一页的云端记录**/
	private final int REQ_GET_CLOUD_HISTORY_NEW = 0x3106;
	/** 首次加载云端历史记录 **/
	private final int REQ_GET_CLOUD_HISTORY_CRASH = 0x3107;

	/**VIN码*/
	private String m_VIN = "";
	/**车牌*/
	private String m_Plate = "";
	/**车品牌*/
	private String m_Brand = "";
	/**车型*/
	private String m_Model = "";
	/**车年型*/
	private String m_Year = "";
	/**车diagmodel*/
	private String m_PackageID = "";
	/**用于适配器数据 */
	private List<CloudReportListInfo> mListCloudReportList = new ArrayList<CloudReportListInfo>();
	/**用于本地过来布局诊断所需系统列表*/
	private List<CloudDiagSystemInfo> mSystem_list = new ArrayList<CloudDiagSystemInfo>();
	/** 报告列表成员 */
	private PullToRefreshListView m_ListDiagnoseHistoryView;
	/** 云端历史记录适配器 */
	private RepairRecordsAdapter mCloudHistoryAdapter;
	/**当前页面值*/
	private int m_CurrentPage = 1;
	/**
	 * Page size sent with every paged request, and also the divisor that turns the list length
	 * into a page count; for example, 13 held records give 13 / 6 = 2 full pages.
	 */
	private final int SEARCH_SIZE = 6;

	/**
	 * Page holding the report list, rebuilt on each initView call and handed to the pager as its
	 * only page.
	 */
	private View mainView;
	private ViewPagerAdapter viewPagerAdapter;
	private ViewPager viewPager = null;

	/**
	 * Shown when nothing has been loaded, and hidden again by updataInfo once the list has an
	 * entry.
	 */
	private LinearLayout view_no_record_tip;

	/**弹框*/
	private MessageDialog noticeDialog;

	/**
	 * Called from onActivityCreated and paired with the unregister in onDestroyView; the action
	 * added here must match the one mReceiver compares against.
	 */
	private void registerBroadcastReceiver(){
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.renvenix.cloudreport.action.result");
		mContext.registerReceiver(mReceiver, mFilter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the pager is created here; its content page is built later by initView, which needs
		// viewPager to be set first.
		View rootView = inflater.inflate(R.layout.layout_viewpager, container, false);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		return rootView;
	}

	/**
	 * Runs on every onResume and configuration change, so the list view, adapter and pager page
	 * are created anew each time while mListCloudReportList survives and is handed to the new
	 * adapter. The car fields are re-read on every call: fragment arguments win over the diag car
	 * info, and a key missing from the arguments leaves that field null.
	 */
	private void initView(){
		mainView = getActivity().getLayoutInflater().inflate(R.layout.fragment_repair_record, null);
		view_no_record_tip = (LinearLayout) mainView.findViewById(R.id.view_no_record_tip);
		m_ListDiagnoseHistoryView = (PullToRefreshListView) mainView.findViewById(R.id.lv_diagnose_history);
		mCloudHistoryAdapter = new RepairRecordsAdapter(getActivity());
		m_ListDiagnoseHistoryView.setAdapter(mCloudHistoryAdapter);
		m_ListDiagnoseHistoryView.setOnRefreshListener(this);
		m_ListDiagnoseHistoryView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ArrayList<View> list = new ArrayList<View>();
		list.add(mainView);
		viewPagerAdapter = new ViewPagerAdapter(list);
		viewPager.setAdapter(viewPagerAdapter);
		mCloudHistoryAdapter.setRepairRecordsAdapter(this);
		mCloudHistoryAdapter.setData(mListCloudReportList);
		Bundle args = getBundle();
		if(args != null){
			m_VIN = args.getString("vin");
			m_Plate = args.getString("plate");
			m_Brand = args.getString("brand");
			m_Model = args.getString("model");
			m_Year = args.getString("year");
			m_PackageID = args.getString("package_id");
		}else{
			DiagCarInfo carInfo = DiagnoseUtils.getInstance().getmDiagCarInfo();
			if (carInfo != null) {
				m_VIN = MyTools.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin();
				m_Plate = MyTools.isEmpty(carInfo.getPlate()) ? "" : carInfo.getPlate();
				m_Model = MyTools.isEmpty(carInfo.getModel()) ? "" : carInfo.getModel();
				m_Year = MyTools.isEmpty(carInfo.getYear()) ? "" : carInfo.getYear();
				m_Brand = MyTools.isEmpty(carInfo.getCar_series()) ? "" : carInfo.getCar_series();
				m_PackageID = carInfo.getPackageId();
			}
		}
		// Plate and VIN are copied to the shared constants in both layouts, but model and year
		// only when they are shown.
		DiagnoseConstants.LICENSEPLATE = m_Plate;
		DiagnoseConstants.VIN_CODE = m_VIN;
		if(Tools.isHideCarModelYear(mContext)){
			//不显示车型年款
			String vin = !TextUtils.isEmpty(m_VIN) ? (mContext.getResources().getString(R.string.vin_code) + " " + m_VIN) : "";
			initBottomView(new String[]{m_Plate, m_Brand, vin}, R.string.tab_menu_diagnose, R.string.quick_enter);
		}else{
			DiagnoseConstants.MARKET_CAR_MODEL = m_Model;
			DiagnoseConstants.RECORD_YEAR = m_Year;
			String vin = !TextUtils.isEmpty(m_VIN) ? (mContext.getResources().getString(R.string.vin_code) + " " + m_VIN) : "";
			initBottomView(new String[]{m_Plate, m_Brand + " " + m_Model + " " + m_Year, vin}, R.string.tab_menu_diagnose, R.string.quick_enter);
		}

		// Both right-hand buttons start hidden. An empty list starts the CRASH load behind a
		// loading dialog that the load callbacks close, while a list kept from before shows only
		// button 1.
		resetBottomRightVisibility(0, false);
		resetBottomRightVisibility(1, false);
		if(mListCloudReportList.size()==0){
			request(REQ_GET_CLOUD_HISTORY_CRASH, false);
			LoadDialog.showWithoutTitle(mContext, mContext.getString(R.string.refresh_txt));
		}else{
			resetBottomRightVisibility(0, false);
			resetBottomRightVisibility(1, true);
		}
		// rightBottomClickEvent overwrites this name before switching to car selection.
		DiagnoseUtils.getInstance().setCurrentFragmentName(RepariRecordFragment.class.getName());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		int[] rids = {R.drawable.select_right_top_btn_home};
		resetTitleRightMenu(rids);
		registerBroadcastReceiver();
		setTitle(R.string.repari_record);
		DiagnoseUtils.getInstance().setAiDiagnosing(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		initView();
		updataInfo();
	}

	/**
	 * 准备云报告地址参数
	 */
	public void gotoReportWeb(int iposition) {
		Bundle args = new Bundle();
		args.putString("urlkey", this.mListCloudReportList.get(iposition).getReport_url());
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (this.m_CurrentPage == this.mListCloudReportList.size()/this.SEARCH_SIZE) {
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(1000);
						m_ListDiagnoseHistoryView.onRefreshComplete();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
		else
			request(REQ_GET_CLOUD_HISTORY_LIST, true);
	}

	@Override
	public Object doInBackground(int action) throws HttpException {
		switch (action) {
			case REQ_GET_CLOUD_HISTORY_LIST://根据VIN CODE和车牌获取诊断报告
				return new CloudAction(mContext).getCloudHistroyList(m_VIN, m_Plate, "", "", "", m_CurrentPage, SEARCH_SIZE, 0, 0);
			case REQ_GET_CLOUD_HISTORY_NEW:
				m_CurrentPage = 1;
				return new CloudAction(mContext).getCloudHistroyList(m_VIN, m_Plate, "", "", "", 1, SEARCH_SIZE, 0, 0);
			case REQ_GET_CLOUD_HISTORY_CRASH:
				return new CloudAction(mContext).getCloudHistroyListCrash(m_VIN, m_Plate);
		}
		return super.doInBackground(action);
	}

	@Override
	public void onSuccess(int action, Object data) {
		switch (action) {
			case REQ_GET_CLOUD_HISTORY_LIST:
				LoadDialog.dismiss(mContext);
				if (isAdded()){
					m_ListDiagnoseHistoryView.onRefreshComplete();
					CloudReportListResponse response = (CloudReportListResponse) data;
					if (response != null &&
							response.getData() != null &&
							response.getData().size() > 0) {
						addReportList(response.getData());
						updataInfo();

						// The next page is one past the number of full pages held, so 12 records
						// give 12 / 6 + 1 = 3. With 7 records, 7 / 6 + 1 = 2 re-fetches a page
						// partly held already, and addReportList drops entries not older than the
						// last held one.
						this.m_CurrentPage = this.mListCloudReportList.size() / SEARCH_SIZE;
						this.m_CurrentPage = (1 + this.m_CurrentPage);

						mCloudHistoryAdapter.setData(mListCloudReportList);
						resetBottomRightVisibility(0, false);
						resetBottomRightVisibility(1, true);
						// The system list is replaced only when the response carries one, so an
						// earlier list stays available to button 1.
						if(response.getSystem_list() != null)
							mSystem_list = response.getSystem_list();
					}else{
						if(mListCloudReportList.size()==0){
							view_no_record_tip.setVisibility(View.VISIBLE);
							resetBottomRightVisibility(0, true);
							resetBottomRightVisibility(1, false);
						}
					}
				}
				break;
			case REQ_GET_CLOUD_HISTORY_NEW:
				LoadDialog.dismiss(mContext);
				CloudReportListResponse responseReportList = (CloudReportListResponse)data;
				if (responseReportList != null &&
						responseReportList.getData() != null &&
						responseReportList.getData().size() > 0) {
					// The dialog is already closed before this check, so a detached fragment still
					// loses its dialog but its list is left alone.
					if(!isAdded()){
						return;
					}
					// Page 1 replaces all earlier pages: the old list is emptied and the
					// response's own list becomes the held list, restarting the page count, so 6
					// records give page 2.
					this.mListCloudReportList.clear();
					this.mListCloudReportList = responseReportList.getData();
					this.m_CurrentPage = this.mListCloudReportList.size() / SEARCH_SIZE;
					this.m_CurrentPage = (1 + this.m_CurrentPage);

					mCloudHistoryAdapter.setData(mListCloudReportList);
					resetBottomRightVisibility(0, false);
					resetBottomRightVisibility(1, true);
					if(responseReportList.getSystem_list() != null){
						mSystem_list.clear();
						mSystem_list = responseReportList.getSystem_list();
					}
					updataInfo();
				}else{
					if(mListCloudReportList.size()==0){
						NLog.i("XEE", "查询不到历史记录");
						view_no_record_tip.setVisibility(View.VISIBLE);
						resetBottomRightVisibility(0, true);
						resetBottomRightVisibility(1, false);
					}
				}
				break;
			case REQ_GET_CLOUD_HISTORY_CRASH:
				// The CRASH result is appended rather than replacing the list, and the dialog is
				// closed here only when data arrived.
				CloudReportListResponse responseReport = (CloudReportListResponse)data;
				if (responseReport != null &&
						responseReport.getData() != null &&
						responseReport.getData().size() > 0) {
					addReportList(responseReport.getData());
					updataInfo();
					this.m_CurrentPage = this.mListCloudReportList.size() / SEARCH_SIZE;
					this.m_CurrentPage = (1 + this.m_CurrentPage);

					mCloudHistoryAdapter.setData(mListCloudReportList);
					resetBottomRightVisibility(0, false);
					resetBottomRightVisibility(1, true);
					if(responseReport.getSystem_list() != null)
						mSystem_list = responseReport.getSystem_list();
					LoadDialog.dismiss(mContext);
				}
				request(REQ_GET_CLOUD_HISTORY_NEW, true);
				break;
		}
	}

	@Override
	public void onFailure(int action, int state, Object data) {
		if(!isAdded()){
			return;
		}
		switch (action) {
			// As on success, a failed first load is followed by the page-1 request, whose success or
			// failure handler closes the loading dialog.
			case REQ_GET_CLOUD_HISTORY_CRASH:
				request(REQ_GET_CLOUD_HISTORY_NEW, true);
				super.onFailure(action, state, data);
				break;
			// LIST falls through into NEW and NEW into default. A failed page request therefore
			// ends the pull indicator, closes the dialog, shows the empty state if nothing is
			// held, and then runs the base failure handling.
			case REQ_GET_CLOUD_HISTORY_LIST:
				m_ListDiagnoseHistoryView.onRefreshComplete();
			case REQ_GET_CLOUD_HISTORY_NEW:
				LoadDialog.dismiss(mContext);
				if (mListCloudReportList.size() == 0) {
					view_no_record_tip.setVisibility(View.VISIBLE);
					resetBottomRightVisibility(0, true);
					resetBottomRightVisibility(1, false);
				}
			default:
				super.onFailure(action, state, data);
				break;
		}
	}

	/**
	 * 更新车信息
	 */
	private void updataInfo(){
		// Works only in AUTO_DIAG mode. Empty plate, brand, year and VIN are filled from the first
		// held report, and the bottom-left text is redrawn in the same two layouts as initView.
		// m_Model is not filled here, and plate and VIN changes are also copied to the shared
		// constants.
		if(!DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.AUTO_DIAG)){
			return;
		}

		if(this.mListCloudReportList.size() > 0){
			CloudReportListInfo info = this.mListCloudReportList.get(0);
			if(TextUtils.isEmpty(m_Plate) && !TextUtils.isEmpty(info.getPlate_number())){
				m_Plate = info.getPlate_number();
				DiagnoseConstants.LICENSEPLATE = m_Plate;
			}

			if(TextUtils.isEmpty(m_Brand) && !TextUtils.isEmpty(info.getVehicle_series()))
				m_Brand = info.getVehicle_series();

			if(TextUtils.isEmpty(m_Year) && !TextUtils.isEmpty(info.getModel_years()))
				m_Year = info.getModel_years();

			if(TextUtils.isEmpty(m_VIN) && !TextUtils.isEmpty(info.getVin())){
				m_VIN = info.getVin();
				DiagnoseConstants.VIN_CODE = m_VIN;
			}

			view_no_record_tip.setVisibility(View.GONE);
			if(Tools.isHideCarModelYear(mContext)){
				//不显示车型年款
				String vin = !TextUtils.isEmpty(m_VIN) ? (mContext.getResources().getString(R.string.vin_code) + " " + m_VIN) : "";
				updataBottomLeftText(new String[]{m_Plate, m_Brand, vin});
			}else{
				String vin = !TextUtils.isEmpty(m_VIN) ? (mContext.getResources().getString(R.string.vin_code) + " " + m_VIN) : "";
				updataBottomLeftText(new String[]{m_Plate, m_Brand + " " + m_Model + " " + m_Year, vin});
			}
		}
	}
	/**
	 * 增加一个报告列表
	 *
	 * @param reportList
	 */
	private void addReportList(List<CloudReportListInfo> reportList) {
		// With an empty held list, the incoming list object itself is adopted. Otherwise incoming
		// entries are skipped until the first whose rec_date, read as an integer, is strictly
		// below that of the last held entry; that entry and every later one are appended. For
		// example, a last held value of 500 and incoming 520, 500, 480, 470 append 480 and 470.
		if (reportList == null)
			return;
		//只追加日期早于当前最后一条的记录，防止重复
		if(mListCloudReportList.size() == 0)
			this.mListCloudReportList = reportList;
		else{
			int lastData = Integer.valueOf(mListCloudReportList.get(mListCloudReportList.size() -1).getRec_date());
			//add是否满足防止重复添加的变量
			boolean isCanAdd = false;
			for (int i = 0; i < reportList.size(); i++) {
				if (isCanAdd) {
					this.mListCloudReportList.add(reportList.get(i));
				}else{
					if (Integer.valueOf(reportList.get(i).getRec_date()) < lastData) {
						isCanAdd = true;
						this.mListCloudReportList.add(reportList.get(i));
					}
				}
			}
		}
	}

	@Override
	public void rightBottomClickEvent(int position, View view) {
		super.rightBottomClickEvent(position, view);
		// Both buttons act only after the diagnosis software download has finished; otherwise the
		// click goes no further than the base handling.
		switch (position) {
			case 0:
				// With no package ID, button 0 switches to car-icon selection under a dedicated
				// fragment name; with one, it starts diagnosis for that package.
				if (DiagnoseUtils.getInstance().isDiagSoftDownLoadFinished()){
					if(MyTools.isEmpty(m_PackageID)){
						DiagnoseUtils.getInstance().setCurrentFragmentName("RepairFragmentGotoCarIconFragmentForAll");
						//车标单例调用 调用车标fragment
						CarIconManager.getInstance(getActivity()).selectKey(2);
						deleteAndAddFragment(GDApplication.getDiag_class_name(), null, true);
					}else{
						Tools.gotoDiagnoseByVINModel(getActivity(), "", m_PackageID);
					}
				}
				break;
			case 1:
				// Button 1 prefers the first held report with the saved system list, then falls
				// back to the package ID; with neither it does nothing.
				if (DiagnoseUtils.getInstance().isDiagSoftDownLoadFinished()){
					if(mListCloudReportList.size() > 0 && mSystem_list.size() > 0){
						NLog.i("XEE", " 通过历史记录的系统列表进入诊断 ");
						CloudTools.gotoDiagnoseByCloudHistory(getActivity(), this.mListCloudReportList.get(0), mSystem_list);
					}else if(!TextUtils.isEmpty(m_PackageID)){
						NLog.i("XEE", " 通过packageid进入诊断 ");
						Tools.gotoDiagnoseByVINModel(getActivity(), "", m_PackageID);
					}
				}
				break;


			default:
				break;
		}
	}

	/**
	 * Maps the two download result codes to a dialog naming m_PackageID and drops messages that
	 * arrive after the fragment is detached.
	 */
	protected Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(!isAdded()){
				return;
			}
			switch (msg.what) {
				case DOWNLOADFAILED:
					//下载失败
					showComfirmDiaglogMessage(getString(R.string.soft_download_tip, m_PackageID));
					break;
				case DOWNLOADSUCCESSE:
					//下载成功
					showComfirmDiaglogMessage(getString(R.string.soft_download_ok_tip, m_PackageID));
					break;

				default:
					break;
			}
		}
	};

	private final int DOWNLOADFAILED = 0x2200;
	private final int DOWNLOADSUCCESSE = 0x2201;

	/**
	 * 显示dialog
	 * @param msg
	 */
	private void showComfirmDiaglogMessage(String msg) {
		// Only one notice dialog is kept: any earlier one is dismissed before the new one takes
		// its place.
		if (noticeDialog != null) {
			noticeDialog.dismiss();
			noticeDialog = null;
		}
		noticeDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), msg, true);
		noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noticeDialog.dismiss();
					}
				});
		noticeDialog.show();

	}

	/**
	 * Intents with other actions are ignored. A successful upload reloads page 1 after a
	 * three-second pause on a new thread, while a failed one only shows a toast.
	 */
	private final BroadcastReceiver mReceiver = new
			BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (intent == null) {
						return;
					}
					if (intent.getAction().equalsIgnoreCase("com.renvenix.cloudreport.action.result")) {
						//false：上传失败，true：上传成功
						boolean isUploadSuccess = intent.getBooleanExtra("upload_result",false);
						if (isUploadSuccess){
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(3000);
										request(REQ_GET_CLOUD_HISTORY_NEW, true);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}).start();
						}else{
							NToast.shortToast(mContext, R.string.cloud_report_upload_failed);
						}
					}
				}
			};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Any exception from unregistering, such as the one for a receiver that is not registered,
		// is caught and dropped.
		try {
			getActivity().unregisterReceiver(mReceiver);
		}catch (Exception e){
			e.toString();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A configuration change rebuilds the pager page and bottom bar through initView while
		// keeping the loaded list.
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is reported as not handled by this fragment.
		return false;
	}
}
