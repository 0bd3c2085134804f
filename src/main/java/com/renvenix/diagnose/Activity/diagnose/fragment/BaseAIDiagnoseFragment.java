/*
 * Runs the automatic vehicle-identification step of a diagnosis session and then routes to the
 * next screen. onActivityCreated sets the shared DiagnoseUtils flags, registers this fragment as
 * the activity's listener and starts the search. The search then calls back through the listener
 * methods: startAutoSearch arms a timeout, and getVinByAutoSearch (also run when that timeout
 * fires) looks up the VIN and hands the result to dealAIResult. From there, dealAIPackageID,
 * gotoDiagnoseByPackageID and gotoNextFragment settle on one package id and end in gotoNextPage,
 * which goes to a direct diagnosis, a vehicle-list check or a vehicle-info screen. The m_ fields
 * carry the result along this chain, and subclasses supply the UI updates and the fallback pages.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.renvenix.common.tools.MyTools;
import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoCodeResult;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.dao.VINInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAIDiagnoseFragment extends BaseFragment implements OnKeyDownListenter, IAutoDiagnoseListener, OnActivityResultListenter{

	protected final int TIME_OUT_TIP = 0x2100;
	private final int DOWN_LOAD_FAILED = 0x2101 ;
	private final int DOWN_LOAD_SUCCESS = 0x2102 ;
	/**
	 * The two limits are in milliseconds: 10,000 for the network case and 30,000 for the
	 * auto-search case.
	 */
	private final int NET_WORK_MAX_WAIT_TIME = 1000 * 10; // 网络超时时间
	private final int AUTOSEARCH_MAX_WAIT_TIME = 1000 * 30; // 力洋智能检测超时时间
	private final String AUTOSEARCH_TIME_OUT_TYPE = "AUTOSEARCH_TIME_OUT";

	/**
	 * Carries the type in msg.obj so that handleMessage can tell the two timeouts apart; any type
	 * other than AUTOSEARCH_TIME_OUT_TYPE waits 10,000 ms.
	 */
	public void delaySendTimeout(String type) {
		Message msg = new Message();
		msg.what = TIME_OUT_TIP;
		msg.obj = type;
		int timeLimit;
		if (AUTOSEARCH_TIME_OUT_TYPE.equals(type)) {
			timeLimit = AUTOSEARCH_MAX_WAIT_TIME;
		} else {
			timeLimit = NET_WORK_MAX_WAIT_TIME;
		}
		mHandler.sendMessageDelayed(msg, timeLimit);
	}

	/**
	 * Set in onAttach and used to register and unregister this fragment as the activity's callback
	 * target.
	 */
	protected IFragmentCallback mCallback = null;

	/**
	 * The activity must implement IFragmentCallback, or attaching fails with a ClassCastException.
	 * InfaceFragmentParent is optional, and a failed cast is only logged.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (IFragmentCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement FragmentCallback.OnMenuOnClickListener");
		}
		try {
			infaceFragmentParent = (InfaceFragmentParent) activity;
			if (infaceFragmentParent != null) {
				infaceFragmentParent.setOnFragmentResultListenter(this);
			}
		} catch (Exception e) {
			NLog.e("XEE", "BaseDiagnoseFragment infaceFragmentParent Error:" + e.toString());
		}

		// input_type replaces the default "8" only when the arguments hold a non-null value.
		if (getArguments() != null) {
			if (getArguments().getString("input_type") != null) {
				m_Input_Type = getArguments().getString("input_type");
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DiagnoseUtils.getInstance().setAiDiagnosing(true);
		DiagnoseUtils.getInstance().setIsAutoDiagnose(true);
		// From here the activity delivers the auto-search callbacks (startAutoSearch,
		// getVinByAutoSearch and others) to this fragment; onDestroyView clears both
		// registrations.
		mCallback.setOnAcitivityCallback(this);
		mCallback.setIAutoDiagnoseListener(this);
		setTitle(R.string.intelligent_identification_vehicles);
		resetTitleRightMenu(new int[] { R.drawable.select_right_top_btn_home });
		setBottomMenuVisibility(false);
		/*
		 * 清除上次的诊断信息
		 */
		DiagnoseUtils.getInstance().clearDiagInfo();

		Bundle bundle = getBundle();
		// A plate passed in the arguments wins over a scanned plate. The scanned plate is reset to
		// "" so it is consumed once. The two flags set here later change the vehicle-list handling
		// and the direct-diagnosis choice.
		if (bundle != null && bundle.containsKey("license_plate")) {
			DiagnoseConstants.LICENSEPLATE = bundle.getString("license_plate");
			NLog.i("XEE", "车牌:" + DiagnoseConstants.LICENSEPLATE);
			m_isVINCorrete = true;
		} else if (!MyTools.isEmpty(DiagnoseUtils.getInstance().getScanPlate())) {
			DiagnoseConstants.LICENSEPLATE = DiagnoseUtils.getInstance().getScanPlate();
			DiagnoseUtils.getInstance().setScanPlate("");
			NLog.i("XEE", "进入智能诊断 车牌是:" + DiagnoseConstants.LICENSEPLATE);
			m_isScanPlateIn = true;
		}
		// The results arrive later through the listener methods below.
		Tools.gotoAutoSearch(getActivity(), m_Input_Type);
	}

	@Override
	public void onResume() {
		super.onResume();
		initView();
		isOnPause = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		isOnPause = true;
	}

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the fragment. The isAdded check drops messages that arrive once the fragment is
	 * detached.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!isAdded()) {
				return;
			}
			switch (msg.what) {
			case TIME_OUT_TIP: // 超时处理
				// Only the auto-search timeout acts here; a timeout of the network type is
				// ignored.
				if (AUTOSEARCH_TIME_OUT_TYPE.equals(msg.obj.toString())) {
					if (DiagnoseUtils.getInstance().isDiagType(DiagnoseUtils.IM_DIAG)) {
						return;
					}
					if (MainActivity.isDiagFlag()) {
						// 如果连接成功 解绑诊断服务
						DiagnoseUtils.getInstance().unbindDiagnoseSeriver();
					}
					// Goes on as if the search had answered with the VIN known so far and an empty
					// soft id. With m_VIN empty, this ends in nextPageWhenAIDiagnoseFailed by way
					// of dealAIResult and gotoNextPage.
					getVinByAutoSearch(m_VIN, "", "");
				}
				break;
			case DOWN_LOAD_FAILED: // 软件下载失败
				showComfirmDiaglogMessage(getString(R.string.soft_download_tip, m_PackageID), false);
				break;
			case DOWN_LOAD_SUCCESS: // 软件下载成功
				gotoNextFragment();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void startAutoSearch() {
		delaySendTimeout(AUTOSEARCH_TIME_OUT_TYPE);
	}

	/**
	 * After the first success, later success reports are ignored. A failure report cancels the
	 * timeout and leaves for the main page. The UI is given the stored flag, which a failure
	 * report does not clear.
	 */
	@Override
	public void connectDevice(boolean isConnected) {
		if (isConnectSuccessfully && isConnected) {
			return;
		}
		if (isConnected) {
			isConnectSuccessfully = true;
		} else {
			mHandler.removeMessages(TIME_OUT_TIP);
			gotoMainPage(true);
		}
		updataConnectUIStatus(isConnectSuccessfully);
	}

	@Override
	public void getVinByAutoSearch(String vin, String cvn, String id) {
		NLog.i("haizhi", "getVinByAutoSearch vin:" + vin + " softid:" + id);
		mHandler.removeMessages(TIME_OUT_TIP);
		m_VIN = vin;
		m_PackageID = id;
		m_CVN = cvn;
		// An empty VIN marks the read as failed. No lookup runs, and dealAIResult goes on with
		// the soft id alone.
		if (MyTools.isEmpty(vin)) {
			updataVINReadUIStatus(false);
			dealAIResult();
		} else {
			updataVINReadUIStatus(true);
			// Both callbacks end in dealAIResult. On failure, m_PackageID keeps the soft id that
			// auto search gave.
			DiagnoseUtils.getInstance().startAutoCodeSearch(getActivity(), m_VIN, new IAutoCodeResult() {

				@Override
				public void onSuccess(Bundle bundle) {
					// A vehicles_list means the lookup found several candidates. With plate
					// auto-detection on, a plate given in the arguments marks the bundle
					// "corrected", and otherwise a one-entry list is treated as no list. The
					// bundle is stored only while the list flag holds, because gotoNextPage reuses
					// it.
					if (bundle.containsKey("vehicles_list")) {
						m_isReturnVehicleList = true;
						NLog.i("XEE", "智能识别到的VIN力洋查询后也返回多个结果，进入车型选择界面");
						if (PreferencesManager.getInstance(mContext).get("is_enable_license_plate_auto_detect", false)) {
							if (m_isVINCorrete) {
								bundle.putString("corrected", "");
							} else if (bundle.getParcelableArrayList("vehicles_list").size() == 1) {
								m_isReturnVehicleList = false;
							}
						}
						if (m_isReturnVehicleList) {
							DiagnoseUtils.getInstance().setBundle(bundle);
						}
					}

					// These values overwrite what auto search supplied, so the lookup's autoCode
					// replaces the soft id.
					m_PackageID = bundle.getString("autoCode");
					m_Brand = bundle.getString("carBrand");
					m_Model = bundle.getString("market_car_model");
					m_Year = bundle.getString("year");

					m_Plate = bundle.getString("plate");
					m_Engine = bundle.getString("engine");
					m_Cylinders = bundle.getString("cylinders");
					m_Camshaft = bundle.getString("camshaft");
					m_Displacement = bundle.getString("displacement");
					dealAIResult();

				}

				@Override
				public void onFailed() {
					dealAIResult();
				}
			});
		}
	}

	/**
	 * Receives true when a non-empty VIN was obtained.
	 */
	public abstract void updataVINReadUIStatus(boolean flag);

	public abstract void updataConnectUIStatus(boolean flag);

	/**
	 * Receives true when a package id was found or the IM status read succeeded.
	 */
	public abstract void updataCheckStatus(boolean flag);

	/**
	 * Kept so that updateModelAndYearFromAutoSearch can fill in a model or year the VIN lookup
	 * left empty.
	 */
	private ResultFromAutoSearch resultFromAutoSearchInTypeModel;

	@Override
	public void getResultByAutoSearchInTypeModel(String resultStr) {
		resultFromAutoSearchInTypeModel = MyTools.getResultFromAutoSearch(resultStr);
		DiagnoseConstants.VIN_CODE = resultFromAutoSearchInTypeModel.getVin();
		getVinByAutoSearch(resultFromAutoSearchInTypeModel.getVin(), "", resultFromAutoSearchInTypeModel.getSoftIds());
	}

	@Override
	public void readIMStatus(String vin, String cvn, String softPackageId, boolean isSuccessful) {
		if (isSuccessful) {
			updataCheckStatus(true);
		} else {
			updataCheckStatus(false);
			mHandler.removeMessages(TIME_OUT_TIP);
			gotoMainPage(true);
		}
	}

	private void dealAIResult() {
		// Guarded because it runs from the lookup callbacks, which may come after the fragment is
		// detached.
		if (!isAdded())
			return;
		DiagnoseUtils.getInstance().setIsAutoDiagnose(false);
		// 如果没有解析到车系，则进入下一个界面
		if (MyTools.isEmpty(m_PackageID)) {
			updataCheckStatus(false);
			gotoNextFragment();
		}
		// 如果解析到1个车系，则直接进入诊断
		// 如果解析到多个车系，则弹出框选择
		else {
			updataCheckStatus(true);
			// Only a non-empty id reaches here. It is normalised through DiagnoseUtils before any
			// download check.
			m_PackageID = DiagnoseUtils.getInstance().getDealZyOrTyPackageID(mContext, m_PackageID);

			dealAIPackageID();
		}
	}

	private VinScanSelectVehieclesDialog selectDialog = null;
	/**
	 * An id such as "A,B" opens a dialog with two choices. A single id goes on only if its icon
	 * reports it as downloaded; otherwise nothing further happens on this path.
	 */
	private void dealAIPackageID() {
		if (!MyTools.isEmpty(m_PackageID) && m_PackageID.contains(",")) {
			showSelectVehiclesDialogFromVINIdentify(m_PackageID.split(","), new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (selectDialog != null) {
						selectDialog.dismiss();
					}
					// The chosen icon's package id replaces the list, but the flow continues only
					// for a downloaded package.
					CarIcon carIcon = (CarIcon) parent.getItemAtPosition(position);
					m_PackageID = carIcon.getSoftPackageId();
					if (carIcon.getIsDownload()) {
						gotoDiagnoseByPackageID();
					}
				}
			});
		} else if (CarIconUtils.getInstance(mContext).getCarIconForDownLoad(m_PackageID).getIsDownload()) {
			gotoDiagnoseByPackageID();
		}
	}
	
	/**
	 * With a VIN, the flow goes through gotoNextPage. Without one, diagnosis starts by package id,
	 * and if that start fails, the timeout is cancelled and the main page is shown.
	 */
	private void gotoDiagnoseByPackageID(){
		/*
		 * 如果有 VIN码，则通知上一个界面进入下一个车系填写界面
		 * 如果没有 VIN码，则直接 进入车系诊断界面
		 */
		if (!MyTools.isEmpty(m_VIN)) {
			gotoNextFragment();
		} else {
			if (!Tools.gotoDiagnoseByPackageID(getActivity(), m_PackageID)) {
				mHandler.removeMessages(TIME_OUT_TIP);
				gotoMainPage(false);
			}
		}
		
	}
	
	/*
	 * 力洋智能诊断时， 可以返回年款车系，但不返回车型 ，或者车型年款都没返回， 这时直接利用AutoSearch返回结果进行操作
	 */
	private void updateModelAndYearFromAutoSearch() {
		// Only called from gotoNextPage once both the package id and the VIN are known.
		if (resultFromAutoSearchInTypeModel == null) {
			return;
		}
		boolean isBeedUpdate = false;

		if (resultFromAutoSearchInTypeModel.getAutoSearchSoftInfoArrayList().size() > 0) {
			for (AutoSearchSoftInfo info : resultFromAutoSearchInTypeModel.getAutoSearchSoftInfoArrayList()) {
				// The first entry whose soft id matches, ignoring case, is used. Only empty model
				// and year fields are filled.
				if (info.getSoftID().equalsIgnoreCase(m_PackageID)) {
					if (MyTools.isEmpty(m_Model)) {
						m_Model = info.getModel();
						isBeedUpdate = true;
					}
					if (MyTools.isEmpty(m_Year)) {
						m_Year = info.getYear();
						isBeedUpdate = true;
					}
					break;
				}
			}
		}
		// A database row is written only when something was filled in and a VIN exists.
		if (isBeedUpdate && !MyTools.isEmpty(m_VIN)) {
			CloudVINInfo cloudVINInfo = new CloudVINInfo();
			cloudVINInfo.setVin(m_VIN);
			cloudVINInfo.setPlate(m_Plate);
			cloudVINInfo.setPackage_id(m_PackageID);
			cloudVINInfo.setModel(m_Model);
			cloudVINInfo.setYear(m_Year);
			cloudVINInfo.setCar_brand(m_Brand);

			cloudVINInfo.setEngine(m_Engine);
			cloudVINInfo.setCylinders(m_Cylinders);
			cloudVINInfo.setCamshaft(m_Camshaft);
			cloudVINInfo.setDisplacement(m_Displacement);
			NLog.i("XEE", "力洋没有返回车型或年款 但是AutoSearch返回了，更新一下VIN数据库：" + m_VIN + " " + m_PackageID + " " + m_Plate + " " + m_Brand + " " + m_Model + " "
					+ m_Year);
			VINInfoDao.getInstance(mContext).insertVINData(cloudVINInfo);
		}
	}

	/**
	 * Navigation is delayed 500 ms on a new local Handler. That Handler shadows the field, so
	 * removing TIME_OUT_TIP from mHandler does not cancel it.
	 */
	private void gotoNextFragment() {
		if (noticeDialog != null)
			noticeDialog.dismiss();
			Handler mHandler = new Handler();
			Runnable r = new Runnable() {

				@Override
				public void run() {
					gotoNextPage();
				}
			};
			mHandler.postDelayed(r, 500);
	}

	/**
	 * The empty-string defaults make the isEmpty checks read "not found" until the search fills
	 * these fields. m_Displacement, m_Cylinders and m_Camshaft, declared further down, start as
	 * null.
	 */
	protected String m_VIN = "", m_Plate = "", m_Brand = "",
			m_Model = "", m_Year = "", m_PackageID = "", m_Engine = "",
			m_CVN = "";

	protected boolean isConnectSuccessfully = false, isReadVINSuccessfully = false, isDecodeSuccessfully = false,
			isReadVINFinished = false, isDecondeFinished = false;

	private String m_Input_Type = "8";

	private boolean isOnPause = false;

	public abstract void initView();

	private void gotoNextPage() {
		// A missing package id or VIN both go to the subclass's failure page.
		if (MyTools.isEmpty(m_PackageID) || MyTools.isEmpty(m_VIN)) {
			nextPageWhenAIDiagnoseFailed();
		} else {
			updateModelAndYearFromAutoSearch();
			/*
			 * 支持语音或处于指定诊断模式时，直接按VIN进入车系诊断
			 */
			if (Tools.isSupportSpeech(mContext) && !m_isScanPlateIn || DiagnoseUtils.getInstance().getDiagMode() == 9 || DiagnoseUtils.getInstance().getDiagMode() == 10
					|| Tools.isJohnson(mContext)) {
				DiagnoseUtils.getInstance().setDiagMode(0);
				DiagnoseUtils.getInstance().setCurrentFragmentName(VehiclesInfoFragment.class.getName());
				// The diag mode is reset to 0 before diagnosis starts by VIN model with mode 9. A
				// failed start returns to the main page.
				if (!Tools.gotoDiagnoseByVINModel(getActivity(), "", m_PackageID, 9)) {
					gotoMainPage(false);
				}
				return;
			}
			Bundle detailBundle = new Bundle();
			detailBundle.putString("vin", m_VIN);
			detailBundle.putString("plate", m_Plate);
			detailBundle.putString("carBrand", m_Brand);
			detailBundle.putString("market_car_model", m_Model);
			detailBundle.putString("year", m_Year);
			detailBundle.putString("engine", m_Engine);
			detailBundle.putString("displacement", m_Displacement);
			detailBundle.putString("cylinders", m_Cylinders);
			detailBundle.putString("camshaft", m_Camshaft);
			detailBundle.putString("autoCode", m_PackageID);

			// The stored list bundle is given the final package id, which may have been picked in
			// the dialog; detailBundle is used only in the else branch.
			if (m_isReturnVehicleList) {
				DiagnoseUtils.getInstance().setCurrentFragmentName(VehiclesInfoCheckFragment.class.getName());
				DiagnoseUtils.getInstance().getBundle().putString("autoCode", m_PackageID);
				deleteAndAddFragment(VehiclesInfoCheckFragment.class.getName(), null);
			} else {
				// The report info is set up before VehiclesInfoFragment opens.
				DiagnoseUtils.getInstance().initReportInfoBeforeDiagnoseAndUpload(m_PackageID, m_Brand);
				deleteAndAddFragment(VehiclesInfoFragment.class.getName(), detailBundle);
			}
		}
	}

	public abstract void gotoMainPage(boolean flag);

	public abstract void nextPageWhenAIDiagnoseFailed();

	private boolean m_isReturnVehicleList = false, m_isVINCorrete = false, m_isScanPlateIn = false;

	@Override
	public boolean dispatchFragmentKeyEvent(KeyEvent event) {
		return false;
	}

	/**
	 * Empty ids are skipped and the rest upper-cased before lookup, so {"abc", "", "def"} gives
	 * two icons, for "ABC" and "DEF". Any open dialog is replaced, and the new one cannot be
	 * cancelled, so a choice must be made.
	 */
	public void showSelectVehiclesDialogFromVINIdentify(String[] carIds, AdapterView.OnItemClickListener onItemClickListener) {
		if (carIds == null) {
			return;
		}
		String car_id = null;
		List<CarIcon> list = new ArrayList<CarIcon>();
		for (int i = 0; i < carIds.length; i++) {
			car_id = carIds[i];
			if (MyTools.isEmpty(car_id)) {
				continue;
			}
			car_id = car_id.toUpperCase();
			CarIcon icon = CarIconUtils.getInstance(mContext).getCarIconForDownLoad(car_id);
			list.add(icon);
		}

		if (selectDialog != null) {
			selectDialog.dismiss();
		}
		selectDialog = new VinScanSelectVehieclesDialog(mContext, list, onItemClickListener);
		selectDialog.setCancelable(false);
		selectDialog.show();
	}

	private final int REQUESTCODE_SCAN_VIN = 0x1301;

	@Override
	public void onFragmentResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == REQUESTCODE_SCAN_VIN) {
			// Otherwise m_VIN keeps its earlier value, and that value is still searched if
			// non-empty.
			if (resultCode == Activity.RESULT_OK) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					m_VIN = bundle.getString("result");
				}
			}
			if (!MyTools.isEmpty(m_VIN)) {
				Tools.recordPlateOrVin(mContext, m_VIN, "vin_list");
				updataVINReadUIStatus(true);
				DiagnoseConstants.VIN_CODE = m_VIN;
				Tools.gotoAutoSearchByVIN(getActivity(), m_VIN);
			}
		}
	}

	@Override
	public void onPrintStateListenter() {
	}

	private InfaceFragmentParent infaceFragmentParent = null;

	@Override
	public long getKeyCode() {
		return 0;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DiagnoseUtils.getInstance().setIsAutoDiagnose(false);
		if (selectDialog != null) {
			selectDialog.dismiss();
		}
		if (noticeDialog != null) {
			noticeDialog.dismiss();
		}
		if (mCallback != null) {
			mCallback.setOnAcitivityCallback(null);
			mCallback.setIAutoDiagnoseListener(null);
		}
		if (infaceFragmentParent != null) {
			infaceFragmentParent.setOnFragmentResultListenter(null);
		}

		DiagnoseUtils.getInstance().setDiagMode(0);
		DiagnoseUtils.getInstance().setAiDiagnosing(false);
	}

	private MessageDialog noticeDialog;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		initView();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (!MainActivity.isDiagFlag() && !isConnectSuccessfully) {
				NToast.shortToast(getActivity(), R.string.connecting_device_tip);
			} else {
				showSelectDialogBox();
			}
			return true;
		}
		return false; // 继续执行父控件的动作
	}
	
	private String m_Displacement, m_Cylinders, m_Camshaft;
	
	/**
	 * Confirming unbinds the diagnose service, cancels the timeout and returns to the main page;
	 * declining only closes the dialog.
	 */
	private void showSelectDialogBox() {
		noticeDialog = new MessageDialog(getActivity(), R.string.dialog_diagnose_exit);
		noticeDialog.setButtonBackground(2);

		noticeDialog.setBetaOnClickListener(R.string.no, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
			}
		});

		noticeDialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DiagnoseUtils.getInstance().unbindDiagnoseSeriver();

				mHandler.removeMessages(TIME_OUT_TIP);
				gotoMainPage(false);
				noticeDialog.dismiss();
			}
		});
		noticeDialog.show();
	}

	/**
	 * Replaces any open notice dialog. Confirming cancels the timeout and returns to the main
	 * page; DOWN_LOAD_FAILED shows it with the package id in the message.
	 */
	private void showComfirmDiaglogMessage(String message, boolean isCancelable) {
		if (noticeDialog != null) {
			noticeDialog.dismiss();
			noticeDialog = null;
		}
		noticeDialog = new MessageDialog(getActivity(), getString(R.string.dialog_title_default), message, true);
		noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
				mHandler.removeMessages(TIME_OUT_TIP);
				gotoMainPage(false);
			}
		});
		noticeDialog.setCancelable(isCancelable);
		noticeDialog.show();
	}
}
