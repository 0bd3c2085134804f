package com.renvenix.diagnose.Activity.diagnose.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IUploadReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.DataStreamConfiguration;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.interfaces.BTConnectCallback;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.utils.BluetoothHelpUtils;
import com.renvenix.diagnose.utils.FullSystemScanHelpUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.TimeCountUtils;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.physics.utils.MLog;
import com.renvenix.remotediag.RemotePerformClick;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.eventbus.CommonEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.simple.eventbus.EventBus;

public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent {


	/**
	 * 诊断登录结果回调
	 */
	public  interface AfterDiagLoginCallback{
		 void diagLoginSuccess(Object intent);
		 void diagLoginFailure(Object intent);
	}
	
	
	private Context mContext;
	private DiagnoseWaitDialog mConnectWaitDialog;
	private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;
	private MessageDialog retryMessageDialog;

	private RemoteDiagRunningInfo remoteDiagInfo = null;

	private String carName, packageId, areaID;

	/***车标信息***/
	private CarIconUtils carIconUtils;
	private ArrayList<CarVersionInfo> verlist; // 默认第一个高版本
	private boolean is_vin_input;
	private int mCurVerPos;
	private Timer mTimer;
	private WaitTask mWaitTask;
	private boolean m_isRemoteCancelConnectBluetooth;

	private RemoteDiagHandler mRemoteDiagHandler = null;

	/**
	 * Static, so the flag is shared by every instance and survives this activity.
	 */
	public static boolean isRemoteDiagnoseConnected ;

	/*** vin扫描/手动输入 ***/
	private String vin_scan;

	private Messenger mMessenger;

	private Handler mHandler;
	
	private String mCurSN; // 当前序列号
	
	private BaseDialog currentDialog;
	
	private RelativeLayout layout_remote_mask;

	private boolean isGoGoloMessage; // 标记点击了message
	
	private IAutoDiagnoseListener m_IAutoDiagnoseListener;
	private IRemoteReportListener m_IRemoteReportListener ;
	private IUploadReportListener m_IUploadReportListener;
	
	private boolean isDiagnoseFlagAfterMenuIsDisplay;
	/**
	 * 车型选择
	 */
	private VinScanSelectVehieclesDialog vinScanSelectVehieclesDialog;
	private int mTryTimes;

	private OnActivityResultListenter onActivityResultListenter = null;
	private AfterDiagLoginCallback  mLoginCallback;
	private View slidingContanier;


	/* 进入远程诊断 */
	private boolean startRemoteTech(String ip, int port, String domian) {
		// All three values must be non-empty or non-zero. remoteDiagInfo must already be set,
		// because doOnExitDiagnose nulls it. The server is only bound when no binding is in
		// progress.
		if (!TextUtils.isEmpty(ip) && port != 0 && !TextUtils.isEmpty(domian)) {
			remoteDiagInfo.setService_ip(ip);
			remoteDiagInfo.setService_port(port);
			remoteDiagInfo.setService_domain(domian);
			if (getDiagnoseRunningInfo().isBinding() == false) {
				mDiagnoseDataBusinessUtil.bindDiagnoseServer(1);
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onFailure(int requestCode, int state, Object error) {
		// Request 20014 is retried once on its own. After the second failure the counter goes back
		// to 0, so pressing Retry in the dialog again allows one silent retry before the dialog
		// returns.
		if (requestCode == 20014) {// 请求诊断公网服务器失败，重试一次
			if (mTryTimes < 1) {
				mTryTimes++;
				this.request(20014);
			} else {
				mTryTimes = 0;
				if (mRemoteDiagHandler != null) {
					mRemoteDiagHandler.dimissAllDialog();
				}
				if (retryMessageDialog != null
						&& retryMessageDialog.isShowing()) {
					retryMessageDialog.dismiss();
				}
				retryMessageDialog = new MessageDialog(mContext,
						R.string.remote_dialog_title,
						R.string.fail_to_request_address, false);
				retryMessageDialog.setAlphaOnClickListener(R.string.retry,
						true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								request(20014);
							}
						});
				retryMessageDialog.setBetaOnClickListener(R.string.exitbtn,
						true, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								exitDiagnoseRunning(1);
							}
						});
				retryMessageDialog.show();
			}
		} else {
			super.onFailure(requestCode, state, error);
		}
	}


	@Override
	public void setDatastreamRecordFlag(boolean recordFlag, int nId) {

		Message msg = Message.obtain(null, nId);

		// replyTo lets the service answer on this activity's messenger. nId becomes the message's
		// what code.
		msg.replyTo = mMessenger;
		Bundle sendData = new Bundle();
		sendData.putBoolean("datastream_record", recordFlag);

		msg.setData(sendData);

		sendServerMessage(msg);
	}

	public void disconnectDevice() {

		// Dismissal errors are caught, so the diagnose flags below are always reset.
		try {
			// 隐藏对话框
			if (mConnectWaitDialog != null) {
				mConnectWaitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		MainActivity.setDiagFlag(false);
		this.setIsDiagnoseFlagAfterMenuIsDisplay(false);

	}

	@Override
	public void showRemoteDialog(int DialogType) {
		if (mRemoteDiagHandler == null) {
			return;
		}
		// 仅在诊断状态小于2时显示远程对话框
		if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
			if (DialogType == 0) {
				mRemoteDiagHandler.obtainMessage(105)
						.sendToTarget();
			} else if (DialogType == 1) {
				mRemoteDiagHandler.obtainMessage(106)
						.sendToTarget();
			}
		}
	}

	private void regainMainView() {
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.cancelAllDialog();
		}

		MainActivity.setDiagFlag(false);
		isRemoteDiagnoseConnected = false;

		if (slidingContanier!=null){
			slidingContanier.setVisibility(View.GONE);
		}

		DataStreamConfiguration.initConfig(mContext);
	}

	
	/**
	 * 发送结果
	 */
	private void sendResult() {
		NLog.i("ykw", "退出诊断 send result: "  + Constants.ALLSCAN_REPORT_ISSHOW + ",Constants." + "ALLSCAN_REPORT_BUNDLE:"+Constants.ALLSCAN_REPORT_BUNDLE);
		// A report event is sent only for input type "5". It is sent only if the report has not
		// been shown yet and a bundle exists.
		if(!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") )
		{
			return;
		}
		if (!Constants.ALLSCAN_REPORT_ISSHOW && Constants.ALLSCAN_REPORT_BUNDLE!=null ) {
			//判断是否需要显示诊断报告
			postEvent(72, Constants.ALLSCAN_REPORT_BUNDLE);
		}
	}

	/**
	 * 发送EventBus消息
	 *
	 * @param eventType 消息类型
	 * @param extras    附带数据
	 */
	private void postEvent(int eventType, Bundle extras) {
		CommonEvent event = new CommonEvent();
		event.setEventType(eventType);
		event.setSuccessful(true);
		event.setData(extras);
		EventBus.getDefault().post(event);
	}

	/**
	 * Same as postEvent, but the message "type = 3" marks the event's origin.
	 */
	private void postEvent3(int eventType, Bundle extras) {
		CommonEvent event = new CommonEvent();
		event.setEventType(eventType);
		event.setSuccessful(true);
		event.setData(extras);
		event.setMessage("type = 3");
		EventBus.getDefault().post(event);
	}

	// 尽可能的将资源释放
	public void doOnExitDiagnose(String type) {
		NLog.i("LXM", "doOnExitDiagnose flag:"+type);

		// Runs before the report info and scan list are cleared below.
		sendResult();

		DiagnoseUtils.getInstance().clearReportInfo();
		//清空全车扫描列表
		DiagnoseUtils.getInstance().ClearSystemScanList();
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.dimissAllDialog();
		}

		isRemoteDiagnoseConnected = false;
		setLetfMenuVisibility(View.VISIBLE);
		unbindDiagnoseServer();
		mDiagnoseDataBusinessUtil.clearDiagnoseRunningInfo();
		remoteDiagInfo = null;
		isGoGoloMessage = false;

		FullSystemScanHelpUtils.getInstance().release();
		TimeCountUtils.getInstance(mContext).release();
		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(true);
		}

		// With a null or empty type, the activity stays open and only the page changes. Any other
		// type detaches the UI callback and finishes the activity.
		if (TextUtils.isEmpty(type)) {
			changePageWhenExitDiagnose();
		} else {
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().setCallbackListener(null);
			}

			finishActivity();
		}

		setRemoteMaskShow(false);

		sendBroadcast(new Intent("tcar_remote_diagnose_exit"));

		// Only the exact string "type = 3" selects the tagged event, so receivers can tell this
		// exit apart from others.
		if ("type = 3".equals(type)) {
			postEvent3(52, null);
		} else {
			postEvent(52, null);
		}
	}


	private void changePageWhenExitDiagnose() {

		DiagnoseUtils.getInstance().changeFragmentOnDiagnoseExit();
		setRemoteMaskShow(false);

	}
	
	RemotePerformClick remotePerformClick;
	@Override
	public RemotePerformClick getRemotePerformClick() {
		
		if(remotePerformClick == null){
			remotePerformClick = new RemotePerformClick();
		}
		return remotePerformClick;
	}
	
	@Override
	public RemoteDiagRunningInfo getRemoteDiagRunningInfo() {
		return remoteDiagInfo;
	}
	@Override
	public void SendFeedbackPageStreamMessage(String command, String value, int dataStreamindex,int number) {
		mDiagnoseDataBusinessUtil.SendFeedbackPageStreamMessage(command, value, dataStreamindex,number,mMessenger);
	}
	public boolean isServiceRunning(Context context, String name) {
		boolean isRunning = false;// 用来判断Service是否启动

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);// 获得ActivityManager服务的对象
		// 获得系统中正在运行的服务，最多返回Integer.MAX_VALUE个数
		List<ActivityManager.RunningServiceInfo> listServiceInfos = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		// 循环遍历列表，寻找需要的service
		for (ActivityManager.RunningServiceInfo info : listServiceInfos) {
			// 获得该Service的组件信息， 包括 包名和类名
			ComponentName cName = info.service;
			// 类名一致则说明该service已经启动
			if (name.equals(cName.getClassName())) {
				isRunning = true;
				break; // 不用继续遍历了。
			}
		}
		return isRunning;
	}
	public void setIsDiagnoseFlagAfterMenuIsDisplay(boolean isDiagnoseFlagAfterMenuIsDisplay) {
		if(this.isDiagnoseFlagAfterMenuIsDisplay != isDiagnoseFlagAfterMenuIsDisplay) {
			this.isDiagnoseFlagAfterMenuIsDisplay = isDiagnoseFlagAfterMenuIsDisplay;
		}
	}
	public boolean getIsDiagnoseFlagAfterMenuIsDisplay() {
		return isDiagnoseFlagAfterMenuIsDisplay;
	}
	@Override
	public void setIAutoDiagnoseListener(IAutoDiagnoseListener m_IAutoDiagnoseListener) {
		this.m_IAutoDiagnoseListener = m_IAutoDiagnoseListener;
	}
	@Override
	public void setIRemoteReportListener(IRemoteReportListener m_IRemoteReportListener) {
		this.m_IRemoteReportListener = m_IRemoteReportListener;
	}
	@Override
	public void setIUploadReportListener(IUploadReportListener m_IUploadReportListener) {
		this.m_IUploadReportListener = m_IUploadReportListener;
	}
	@Override
	public void setOnFragmentResultListenter(
			OnActivityResultListenter l) {
		this.onActivityResultListenter = l;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MLog.i("LXM", "onActivityResult onActivityResultListenter is null="+onActivityResultListenter);
		// The login callback fires once and is then cleared, so a later 0x112 result cannot reach
		// it. If no callback is set, the result falls through to the fragment listener.
		if (requestCode==0x112 ) {
			if(this.mLoginCallback!=null){
			   if(resultCode==RESULT_OK){
				  this.mLoginCallback.diagLoginSuccess(data);
				  this.mLoginCallback = null;
			   } else {
				  this.mLoginCallback.diagLoginFailure(data);
				  this.mLoginCallback = null;
			   }
			   return;
		  }
		}else if(requestCode == 0x113){
			if(resultCode == -1){
				    // The returned string is hex-encoded and framed as "01" + hex + "00", e.g.
				    // "AB" becomes bytes 0x41 0x42, giving "01414200". Any other result code sends
				    // just "00".
				    String str = ByteHexHelper.bytesToHexString(data.getStringExtra("strRet").getBytes());
				    SendFeedbackMessage("93", "01" + str + "00", 3);
			}else{
			    SendFeedbackMessage("93", "00", 3);
			}
			return;
		}
		// A registered fragment listener receives the result in place of the base class.
		if(onActivityResultListenter != null){
			onActivityResultListenter.onFragmentResult(requestCode, resultCode, data);
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 执行点击车标动作, InitDiagnoseSetting用点击车标的方式不合适，借鉴该思路封装了 直接根据车型名称、版本号、serialno开始诊断
	 */
	private void directStartDiag(Bundle extras) {
		if (extras != null) {
			if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
				carName = extras.getString("carname_zh");
			} else {
				carName = extras.getString("carname");
			}
			areaID = extras.getString("areaId");
			packageId = extras.getString("softpackageid");
			mCurSN = PreferencesManager.getInstance(this).get("serialNo");
			mCurVerPos = 0;
			// A missing "vin_scan" extra means no VIN input. vin_scan is then set to "".
			if (extras.getString("vin_scan") != null) {
				vin_scan = extras.getString("vin_scan");
				is_vin_input = true;
			} else {
				vin_scan = "";
				is_vin_input = false;
			}

			// DIAG_INPUT_TYPE is a static value read elsewhere, for example by sendResult. It
			// defaults to "0" when no model is given.
			if (extras.getString("model") != null) {
				DiagnoseConstants.DIAG_INPUT_TYPE = extras.getString("model");
			} else {
				DiagnoseConstants.DIAG_INPUT_TYPE = "0";
			}

			List<CarVersion> list = carIconUtils.getMatchedVersionListByLanguage(
					mCurSN, packageId);
			verlist = carIconUtils.getVerList(list);
			// A null list means the package has no matching local versions. For AUTOSEARCH, the
			// auto-diagnose listener is told the connection failed before the download prompt
			// appears.
			if (verlist != null) {
				// After the descending sort, index 0 (mCurVerPos) is the highest version.
				Collections.sort(verlist, new SortRuleCollator());
				startCarDiagnose(mCurVerPos);
			} else {
				if (m_IAutoDiagnoseListener != null
						&& "AUTOSEARCH".equalsIgnoreCase(packageId)) {
					NLog.e("XEE","xee autosearch not down load");
					m_IAutoDiagnoseListener.connectDevice(false);
				}
				Tools.showNeedDownLoadVehiclesDialog(DiagnoseActivity.this, packageId);
			}
		}
	}
	class WaitTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer thread. The timeout is therefore handed to mHandler, not acted on
			// here.
			CancelWaitTask(true);
		}
	}

	private void startWaitTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		} else {
			if (mWaitTask != null) {
				mWaitTask.cancel();
			}
		}
		mWaitTask = new WaitTask();
		// 2 * 60 * 1000 = 120000 ms, i.e. two minutes. Calling this again cancels the pending task
		// and reuses the same Timer, so only one timeout is ever pending.
		mTimer.schedule(mWaitTask, 2 * 60 * 1000);
	}

	private void CancelWaitTask(boolean bOutTime) {
		Bundle bd = new Bundle();
		bd.putBoolean("OUTTIME", bOutTime);

		Message msg = new Message();
		msg.setData(bd);
		// what = 1 with OUTTIME true marks the two-minute wait as expired.
		msg.what = 1;
		mHandler.sendMessage(msg);
	}
	public void startListerDiagnoseService() {
		// Posts 20505 with arg1 = 1 after a one-second delay.
		Message msg = mHandler.obtainMessage(20505, 1, 0);
		mHandler.sendMessageDelayed(msg, 1000);
	}
	public void showSelectVehiclesDialogFromVINIdentify(String[] vins,
			AdapterView.OnItemClickListener listener) {
		
		 
		if (vins == null) {
			return;
		}
		List<CarIcon> carIcon = new ArrayList<CarIcon>();
		
		String sn = PreferencesManager.getInstance(mContext).get("serialNo");
		for (String str : vins) {
			if (!TextUtils.isEmpty(str)) {
				// The lookup uses the upper-cased ID. A placeholder for an unknown ID keeps the
				// string as given and is flagged as not downloaded.
				String softId = str.toUpperCase();
				CarIconUtils.getInstance(mContext);
				CarIcon car = CarIconUtils.getInstance(mContext).getCarIconBySoftId(sn, softId);
				if(car!=null){
					carIcon.add(car);
				}else{
					car = new CarIcon();
					car.setIsDownload(false);
					car.setSoftPackageId(str);
					car.setName(str);
					car.setName_zh(str);
					carIcon.add(car);
				}
			}
		}
		vinScanSelectVehieclesDialog = new VinScanSelectVehieclesDialog(mContext, carIcon,
				listener);
		// Not cancelable, so the dialog can only be closed by picking a vehicle.
		vinScanSelectVehieclesDialog.setCancelable(false);
		vinScanSelectVehieclesDialog.show();
	}

	/**
	 * 在子线程中读取DPU硬件信息，结果通过mHandler回传
	 */
	void deviceConnectedCheck(final int isRemoteConnected) {
		if (MLog.isDebug) {
			MLog.i("LXM", "device Connected Check isRemoteConnected=" + isRemoteConnected);
		}
		// The hardware read runs off the main thread. The result comes back as 20502: arg1 is 1 on
		// success and 0 on failure, and arg2 carries isRemoteConnected through unchanged.
		new Thread() {
			@Override
			public void run() {
				if (CommonUtils.readDPUHardwareInfo(DeviceFactoryManager.getInstance().getCurrentDevice(),
						PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo", ""),
						PathUtils.getPackagePath())) {
					Message msg = mHandler.obtainMessage(20502, 1, isRemoteConnected);
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage(20502, 0, isRemoteConnected);
					mHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	public void setCurrentDialog(BaseDialog Dialog){
		this.currentDialog = Dialog;
	}
	public void setRemoteMaskShow(boolean isShow) {
		if(layout_remote_mask!=null)
			layout_remote_mask.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	public void setIsRemoteCancelConnectBluetooth(boolean is) {
		this.m_isRemoteCancelConnectBluetooth = is;
	}
	
	@Override
	public int printData(String fileName) {
		return 0;
	}
	
	class SortRuleCollator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo obj1, CarVersionInfo obj2) {
			double verOne = Double
					.parseDouble(obj1.getVersion().replace("V", ""));
			double verTwo = Double
					.parseDouble(obj2.getVersion().replace("V", ""));
			if (verTwo > verOne) {
				return 1;
			}
			return -1;
		}
	}
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
	private void refrshGridViewColumns() {
	}

	@Override
	public void removeListener(long mId) {

	}

	@Override
	public int getActivityType() {
		return 1;
	}

	/**
	 * 关联蓝牙设备
	 */
	private void autoConnect() {
		String btName = PreferencesManager.getInstance(mContext).get("bluetooth_name");
		String address = PreferencesManager.getInstance(mContext).get("bluetooth_address");
		NLog.e("weige", "start AutoConnect mBtName=" + btName + " ,address=" + address);

		BluetoothHelpUtils.getInstance(mContext).autoConnectWithAddress(btName, address, new BTConnectCallback() {
			@Override
			public void onSucc(String address) {
				NLog.e("weige", "onSucc address=" + address);
				// Only success sets the global connection flag. A failure leaves it unchanged.
				DiagnoseConstants.driviceConnStatus = true;
			}
			@Override
			public void onFailed(int errorCode) {
			}
		});
	}

 
	/**
	 * 获取当前车辆电压
	 */
	private void getCurrVehicleVotage() {
		IPhysics disconnectDevice = DeviceFactoryManager.getInstance().getCurrentDevice();
		DownloadBinUpdate dbu = new DownloadBinUpdate(onDownloadBinListener, disconnectDevice);
		dbu.getVehicleVoltage();
	}

	OnDownloadBinListener onDownloadBinListener;

	private void connetorDialog() { 
		
	}

	@Deprecated
	private void doChangeLinkMode() {
	
	}

}
