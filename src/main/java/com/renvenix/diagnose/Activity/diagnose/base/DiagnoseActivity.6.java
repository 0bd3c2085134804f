package com.renvenix.diagnose.Activity.diagnose.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.Common.DataStreamConfiguration;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.MConfiguration;
import com.renvenix.diagnose.module.diagnose.RemoteDiagAction;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteServiceInfoData;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.utils.ProductInformation;
import com.renvenix.diagnose.utils.SerialNoUtils;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SelectMessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.physics.DPUDownloadbinVersionManager;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.bluetooth.BluetoothManager;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.MLog;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.x431.diag.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

// This file shows one part of the DiagnoseActivity class. This part covers remote diagnosis
// handling, the exit paths of a diagnosis, exit dialogs and feedback requests.
// Members used here and declared elsewhere in the class:
//   public DiagnoseUIDataBusiness getDiagnoseUIDataBusiness()
//   public synchronized void sendServerMessage(Message message)
//   private void connetorDialog(boolean isDiagnoseFlag)
//   public void diag(String libPath, String language)
//   private boolean startRemoteTech(String ip, int port, String domain)
//   public void disconnectDevice()
//   private void regainMainView()
//   public void doOnExitDiagnose(String reason)
//   private void startWaitTimer()
public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent {

	private boolean isDiagnoseFlagAfterMenuIsDisplay;
	private Long diagEndTime;
    private Long diagTime;
    private String carTypeName;
	private Context mContext;

	@Override
	public void setAutoConnBluetooth() {
		DiagnoseUtils.deleteTempSo(this);
		// Preference reads and connecting run off the UI thread. Nothing is connected unless the
		// current device is a BluetoothManager.
		new Thread() {
			@Override
			public void run() {
				String currentSerialNo = PreferencesManager.getInstance(DiagnoseActivity.this).get("serialNo");
				String btName = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_name");
				String btAddress;
				// The saved Bluetooth address is used only when it was stored for this serial
				// number (bluetooth_name equals serialNo). Otherwise an empty address is passed.
				if (currentSerialNo.equals(btName)) {
					btAddress = PreferencesManager.getInstance(DiagnoseActivity.this).get("bluetooth_address");
				} else {
					btAddress = "";
				}
				IPhysics physics = DeviceFactoryManager.getInstance().getCurrentDevice();
				BluetoothManager bluetoothManager = null;
				if (physics instanceof BluetoothManager) {
					bluetoothManager = (BluetoothManager) physics;
				}
				if (bluetoothManager != null) {
					bluetoothManager.autoBluetoothConnect(currentSerialNo, btAddress);
				}
			}
		}.start();
	}

    @Override
    public void addFragmentStack(Fragment fragment, String fragTag, boolean isAddBackStack) {
		FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
		fragTran.replace(R.id.layout_fragment_contanier, fragment);
        if (isAddBackStack) {
            fragTran.addToBackStack(fragTag);
        }
        // Commits even after the state has been saved, so the transaction may be lost on restore
        // instead of throwing.
        fragTran.commitAllowingStateLoss();
    }

	public void onBindServiceFailure() {
		// Disconnects before exiting, as every exit path here does.
		disconnectDevice();
		doOnExitDiagnose("onBindServiceFailure");
    }

	public RemoteDiagRunningInfo getRemoteDiagInfo() {
		return remoteDiagInfo;
	}

	@Override
	public void setOnAcitivityCallback(OnKeyDownListenter doneCallback) {
		mDoneCallback = doneCallback;

	}

	public void setWebRemoteServiceListener () {
		Message msg = Message.obtain(null, 103);
		// replyTo lets the service answer on mMessenger.
		msg.replyTo = mMessenger;
		sendServerMessage(msg);
	}

	public void sendRemoteOtherMessage (String otherMessage) {
		Message msg = Message.obtain(null, 104);
		msg.replyTo = mMessenger;
		JSONObject data = new JSONObject();
		String json;
		Bundle bundle = new Bundle();
		json = JsonUtils.specialRemoteOtherJsonUser(data, otherMessage);
		// Messenger remote mode takes precedence over web remote. With neither flag set, the JSON
		// is built but not sent.
		if (MainActivity.isRemoteFlag()) {
			bundle.putString("remote_other_message", json);
			msg.setData(bundle);
			sendServerMessage(msg);
		} else if (MainActivity.isWebRemoteFlag()) {
			RemoteSocketControler.getInstance().sendRemoteDataPagckage(json);
		}
	}

	public void sendRemoteDiagHandlerMsg () {
		if (null != mRemoteDiagHandler) {
			// Drives the handler through case 101, which sends the data-stream config.
			mRemoteDiagHandler.handlerStatue(101);
		}

	}

	private void initRemoteDiagHandler() {
		// Dialogs of the previous handler are cancelled first; otherwise they stay open after the
		// handler is replaced.
		if (mRemoteDiagHandler != null) {
			mRemoteDiagHandler.cancelAllDialog();
		}

		mRemoteDiagHandler = new RemoteDiagHandler(DiagnoseActivity.this) {

			@Override
			public void handlerStatue(int statue) {
				switch (statue) {
					// No break here, so status 100 runs the same teardown as 103.
					case 100:

					case 103: {

						//收到这条消息后，dismiss其他弹窗
						dimissAllDialog();
						mDiagnoseDataBusinessUtil.dissmissDiagnoseAllDialog();
						if (getDiagnoseUIDataBusiness() != null) {
							getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
						}

						if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
							regainMainView();
							if (getStatues() >= 6
									&& remoteDiagInfo != null) {
								remoteDiagInfo.getOtherUseID();
							}
							if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
								// With a null name and flag 1 (POP_BACK_STACK_INCLUSIVE), this
								// pops every back-stack entry.
								getSupportFragmentManager().popBackStackImmediate(null, 1);
							}
							setLetfMenuVisibility(View.GONE);
							isGoloPanelExpanded = false;

						}
						else if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
							exitDiagnoseRunning(1);
						}
						break;
					}

					case 101: {
						// Peers below version 3 are refused. The load dialog stays up and no
						// config is sent.
						if (getDiagnoseUIDataBusiness().getCurrentVer() < 3) {
							Log.i("Sanda", "对方版本低于三 ,无法继续进行");
							break;
						}
						LoadDialog.dismiss(DiagnoseActivity.this.mContext);


						DataStreamConfiguration.initRemoteConfig();
						// Status 1 only sends the full data-stream config. Status 0 sends the user
						// config and then starts diagnosis with the default library path and
						// language.
						if (getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
							Message msg_send = Message.obtain(null, 20);
							msg_send.replyTo = DiagnoseActivity.this.mMessenger;
							Bundle bundle = new Bundle();
							bundle.putString("config", DataStreamConfiguration.getJsonConfig());
							msg_send.setData(bundle);
							sendServerMessage(msg_send);
						}
						else if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
							//发送配置文件
							Message msg_send = Message.obtain(null, 20);
							msg_send.replyTo = DiagnoseActivity.this.mMessenger;
							Bundle bundle = new Bundle();
							bundle.putString("config", DataStreamConfiguration.getJsonConfigForUser());
							msg_send.setData(bundle);
							sendServerMessage(msg_send);
							//开始诊断
							diag(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE);
						}

						break;
					}

					case 109: {
						dimissAllDialog();
						regainMainView();
						LoadDialog.show(DiagnoseActivity.this.mContext, R.string.tip_exiting_remotediag);
						Message msg_send = Message.obtain(null, 52);
						sendServerMessage(msg_send);
						if (getDiagnoseUIDataBusiness() != null) {
							getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
						}

						timerActionExit(DiagnoseActivity.this.mContext);
						break;
					}

					default:
						break;
				}

			}
		};
		// A new handler always starts at status 0.
		mRemoteDiagHandler.setStatues(0);
	}

    private void sendWebTechRemoteConfig() {
			
        String configStr = DataStreamConfiguration.getJsonConfigForUser();
			
		// Web remote sends the user config through the socket, not the Messenger.
		RemoteSocketControler.getInstance().sendRemoteDataPagckage(configStr);
    }

	@Override
	public void exitDiagnoseRunning(int type) {
		// Reset for every exit type, including the ones that only show a dialog.
		PreferencesManager.getInstance(mContext).put("diagnose_thinkcar_type", "0" );
		if (type == 1) {
			if (getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
				DiagnoseUtils.getInstance().initCloudVehiclesData();
				DiagnoseUtils.getInstance().sendRemoteVehiclesInfoToTech();
			}

			// Reset the status to the default first, because the identity set on the next line is
			// taken from the new status, not the one being exited.
			getDiagnoseRunningInfo().setDiagnoseStatue(MConfiguration.getDefaultDiagnoseType());
			DiagnoseConstants.setDiagIdentity(getDiagnoseRunningInfo().getDiagnoseStatue());
			regainMainView();
			Message msg_exit = Message.obtain(null, 52);
			// Message 52 is skipped once when the remote side cancelled the Bluetooth connection.
			// The flag is then cleared, so the next exit sends it again.
			if (!m_isRemoteCancelConnectBluetooth) {
				sendServerMessage(msg_exit);
			}
			m_isRemoteCancelConnectBluetooth = false;

			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
			}
			MainActivity.setRemoteFlag(false);

			disconnectDevice();

			// Set before doOnExitDiagnose runs.
			isGoGoloMessage = true;
			doOnExitDiagnose("type = 1");
			ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
			if (activityManager != null){
				List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
				String cls = runningTaskInfos.get(0).topActivity.getShortClassName();
				if (cls.equals("com.renvenix.x431pro.activity.bluetooth.BluetoothActivity")) {
					ActivityPageManager.finishActivity(BluetoothActivity.class);
				}
			}
            return;
		} else if (type == 2) {
			String message = this.getResources().getString(R.string.connector_reset_fail_process_tips);
			String current_serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
			boolean isInBlackList = SerialNoUtils.isInBlackList(mContext, current_serialNo) ;
			// Blacklisted serial numbers get a different message; the exit steps stay the same.
			if (isInBlackList) {
				if (MLog.isDebug) {
					MLog.d("LXM", "SerialNoUtils.isInBlackList currentSerialNo=" + PreferencesManager.getInstance(mContext).get("serialNo") + " state=" + isInBlackList);
				}
				message = this.getResources().getString(R.string.connector_in_back_list_process_tips);
			}

			// When the activity is already finished, no dialog is shown, so this path then neither
			// disconnects nor exits.
			if (!Tools.isFinished(this)) {
				new MessageDialog(DiagnoseActivity.this) {
					@Override
					public void doningAlphaClick(View view, int position) {
						disconnectDevice();
						doOnExitDiagnose("type = 2");
						dismiss();
					}
				}.show(getResources().getString(R.string.dialog_title_default),
						message, false);
			}

		} else if (type == 3) {

			disconnectDevice();
			doOnExitDiagnose("type = 3");
			return;
		} else if (type == 4) {
			// Unlike type 3, this closes the alert dialog before disconnecting.
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
			}

			disconnectDevice();
			doOnExitDiagnose("type = 4");

		} else if (type == 5) {
            if (!isFinishing()) {
				String message = this.getString(R.string.tcar_connector_check_failed);
				new MessageDialog(DiagnoseActivity.this) {
					@Override
					public void doningAlphaClick(View view, int position) {
						disconnectDevice();
						doOnExitDiagnose("type = 5");
						dismiss();
					}
				}.show(getResources().getString(R.string.dialog_title_default),
						message, false);
			}
		} else {
			// Any type other than 1 to 5 asks the user before exiting.
			if (getDiagnoseUIDataBusiness() != null) {
				getDiagnoseUIDataBusiness().closeAlertDialog("", true);
			}

			// Only one exit dialog at a time. The guard is armed only when the status is 2 or
			// more, and onSelectMessageDialog_No clears it.
			if (isShowExitDiagSelect) {
				return;
			}

			if (getDiagnoseRunningInfo().getDiagnoseStatue() >= 2) {
				isShowExitDiagSelect = true;
			}

			// Cleared for each new dialog, so onSelectMessageDialog_OK acts at most once per
			// dialog even if its button fires twice.
			bSelectMessageDialogRet = false;
			selectMessageDialog = new SelectMessageDialog() {

				@Override
				public void yesOnClickListener() {
					onSelectMessageDialog_OK(false);
				}

				@Override
				public void noOnClickListener() {
					onSelectMessageDialog_No();
				}
			};
			selectMessageDialog.showDifDialog(DiagnoseActivity.this, R.string.dialog_title_default,
					R.string.dialog_diagnose_exit, false);
		}
	}

	private boolean bSelectMessageDialogRet;
	private void onSelectMessageDialog_No() {
		DiagnoseConstants.SHOW_EXIT_DIALOG = false;
		isShowExitDiagSelect = false;

		// Dialogs stay blocked when DIAG_INPUT_TYPE is "5".
		if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(true);
		}
	}

	private void onSelectMessageDialog_OK(boolean showDialog) {
		if (bSelectMessageDialogRet) {
			return;
		}

		bSelectMessageDialogRet = true;

		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().setbCanShowDialog(false);
			getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
		}

		// Below status 2 the exit goes through handler case 109, which shows the exiting tip,
		// sends message 52 and starts the exit timer. Otherwise the device is disconnected here.
		if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
			mRemoteDiagHandler.handlerStatue(109);
		} else {
			if (Tools.isUSAProject(mContext) && !Constants.FactoryPattern) {
				tryDiagTime();
				// Cleared after accounting so a later exit does not add the same session again,
				// since tryDiagTime returns early when this flag is false.
				Constants.StartDiagFlag = false;
			}
			// Read before the exit calls, so the connector dialog gets the value held when the
			// user confirmed.
			boolean isShowTip = isDiagnoseFlagAfterMenuIsDisplay;

			disconnectDevice();
			doOnExitDiagnose(null);
			NLog.i("ykw","是否显示拔接头警告："+showDialog);
			// The exit dialog passes false, so on that path no connector dialog is shown.
			if(showDialog) {
				connetorDialog(isShowTip);
			}
			DeviceFactoryManager.getInstance().setNoQuitCarStatus(false);
		}

		DiagnoseConstants.SHOW_EXIT_DIALOG = false;
	}

	private void tryDiagTime() {
		boolean tryFlag = PreferencesManager.getInstance(mContext).get("tryFlag", false);
		if (!tryFlag || !Constants.StartDiagFlag || Constants.FactoryPattern) {
			return;
		}
		// Adds the time since diagStartTime to the stored total. For example, start 1,000,000 ms
		// and end 1,600,000 ms give 600,000 ms (10 min), so a stored total of 1,200,000 becomes
		// 1,800,000.
		diagEndTime = System.currentTimeMillis();
		diagTime = diagEndTime - PreferencesManager.getInstance(mContext).get("diagStartTime", 0L);
		long value = PreferencesManager.getInstance(mContext).get("totalDiagTime", 0L) + diagTime;
		// Minute precision in the device locale. The same total and date go both to preferences
		// and to the ProductInformation of the current serial.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		String date = dateFormat.format(new Date());
		PreferencesManager.getInstance(mContext).put("totalDiagTime", value);
		PreferencesManager.getInstance(mContext).put("diagTime_date", date);
		ProductInformation productInformation = new ProductInformation(
				mContext, getDiagnoseRunningInfo().getSerialNum());
		productInformation.setTotalDiagTime(value);
		productInformation.setDiagTimeDate(date);
		productInformation.save(getDiagnoseRunningInfo().getSerialNum());
	}

	@Override
	public DiagnoseRunningInfo getDiagnoseRunningInfo() {
		// Null until mDiagnoseDataBusinessUtil is set.
		if (null != mDiagnoseDataBusinessUtil) {
			return mDiagnoseDataBusinessUtil.getDiagnoseRunningInfo();
		}

		return null;
	}

	@Override
	public void setDiagnoseRunningInfo(DiagnoseRunningInfo diagnoseRunningInfo) {
		mDiagnoseDataBusinessUtil.setDiagnoseRunningInfo(diagnoseRunningInfo);
	}
   
	@Override
	public void sendCustomDialog(String type, String ui_type, String title,
								   String message, int what) {
		Message msg = Message.obtain(null, what);
		msg.replyTo = mMessenger;
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putString("ui_type", ui_type);
		bundle.putString("title", title);
		bundle.putString("message", message);
		msg.setData(bundle);
		sendServerMessage(msg);
	}

    private Bundle getLogInfoBundle() {
        carTypeName = getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault());
    	Bundle bundle = new Bundle();
		bundle.putString("serialNum", getDiagnoseRunningInfo().getSerialNum());
		bundle.putString("appVer", getDiagnoseRunningInfo().getAppVersion());
		bundle.putString("carName", getDiagnoseRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault()));
		bundle.putString("softVer", getDiagnoseRunningInfo().getSoftVersion());
        bundle.putString("softLan", getDiagnoseRunningInfo().getSoftLan());
		// Falls back to the bin version downloaded for this serial and stores it back, so later
		// calls skip the lookup.
		if (TextUtils.isEmpty(getDiagnoseRunningInfo().getBinVersion())) {
			String defaultBinVersion = DPUDownloadbinVersionManager.getInstance(PathUtils.getPackagePath()).getDownloadbinVersion(getDiagnoseRunningInfo().getSerialNum());
			if (!TextUtils.isEmpty(defaultBinVersion)) {
				getDiagnoseRunningInfo().setBinVersion(defaultBinVersion);
			}
		}
		MLog.d("ykw", "downloadVersion=" + getDiagnoseRunningInfo().getBinVersion());
		bundle.putString("binVer", getDiagnoseRunningInfo().getBinVersion());
		// The VIN is included only when it was entered.
		if(is_vin_input){
			bundle.putString("vin_scan", getDiagnoseRunningInfo().getVin());
		}
        boolean isSwitchOpen = PreferencesManager.getInstance(mContext)
                .get("diagnose_log_switch", false);
        bundle.putBoolean("diagnoseLogSwitch", isSwitchOpen);
        String diagnoseLogPath = PathUtils.getLogsPath();
        bundle.putString("diagnoseLogPath", diagnoseLogPath);
        bundle.putString("specificLogsPath",PathUtils.getSpecificLogsPath());//设置特殊范围日志
        NLog.i("DiagnoseActivity", "diagnoseLogSwitch=" + isSwitchOpen + " diagnoseLogPath = " + diagnoseLogPath);
    	return bundle;
    }
    
    public boolean isShowExitDiagSelect = false;
    public void onDiagnoseFeedback() {
        try {

            // Feedback is refused below status 2 and for blockchain users. Otherwise message 16
            // with type 1 is sent, and the wait timer runs while the load dialog shows.
            if (getDiagnoseRunningInfo().getDiagnoseStatue() < 2) {
                NToast.shortToast(this, R.string.no_suport_in_remote);
                return;
            }

            if (Tools.isBlockchainUser(mContext)) {
                NToast.shortToast(mContext, R.string.manager_can_use);
                return;
            }
            Message msg = Message.obtain(null, 16);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);// feedback
            msg.setData(bundle);
            sendServerMessage(msg);
            LoadDialog.show(this);
            startWaitTimer();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("feekback", "send server CLIENT_DIAGNOSE_LOG_DATA failed!");
        }
    }

	@Override
	public Object doInBackground(int id) throws HttpException {
		if (id == 20014) {
			// Request 20014 fetches the remote service address of the other user.
			return new RemoteDiagAction(this).getRemoteServiceAddress(remoteDiagInfo.getOtherUseID()).getData();
		} else {
			return super.doInBackground(id);
		}
	}

	@Override
    public void onSuccess(int what, Object result) {
		if (what == 20014) {
			// The retry count is reset on success. The result is dropped when remoteDiagInfo is
			// null; otherwise the host is saved before the remote session starts.
			mTryTimes = 0;
			if (remoteDiagInfo != null) {
				RemoteServiceInfoData data = (RemoteServiceInfoData) result;
				PreferencesManager.getInstance(mContext).put("device_remote_host_ip", data.getIp());
				PreferencesManager.getInstance(mContext).put("device_remote_host_port", data.getPort());
				PreferencesManager.getInstance(mContext).put("device_remote_host_domain", data.getDomain());
				startRemoteTech(data.getIp(), data.getPort(), data.getDomain());
			}
		} else {
			super.onSuccess(what, result);
		}
    }

	private RemoteDiagRunningInfo remoteDiagInfo = null;

	private boolean m_isRemoteCancelConnectBluetooth;

	private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;

	private OnKeyDownListenter mDoneCallback = null;

	private RemoteDiagHandler mRemoteDiagHandler = null;

	private boolean is_vin_input ;

	SelectMessageDialog selectMessageDialog;

	private Messenger mMessenger;

	private int mTryTimes;
	private boolean isGoGoloMessage;
	private boolean isGoloPanelExpanded;


}
