package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Messenger;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.listenter.IAutoDiagnoseListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteDownloadListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IRemoteReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.IUploadReportListener;
import com.renvenix.diagnose.Activity.diagnose.listenter.InfaceFragmentParent;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnActivityResultListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnose.Activity.diagnose.view.DiagnoseWaitDialog;
import com.renvenix.diagnose.Activity.diagnose.view.RemoteDiagHandler;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.SelectMessageDialog;
import com.renvenix.diagnose.widget.dialog.VinScanSelectVehieclesDialog;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.listener.OnDownloadBinListener;
import com.renvenix.remotediag.RemotePerformClick;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DiagnoseActivity extends BaseActivity implements IFragmentCallback, InfaceFragmentParent{

	private static final String DIALOG_DISMISS = "android.intent.action.DIALOG_DISMISS";
	protected static final String TAG = "LXM";

	private DiagnoseDeviceConnectManager mDiagnoseDeviceConnectManager;

	// 监听设备连接
	private DiagnoseDataLister mDiagnoseDataLister;
	// 底部处理的一些方法
	private DiagnoseDataBusinessUtil mDiagnoseDataBusinessUtil;

	private Context mContext;

	// 播放声音用
	private SoundPool soundPool;
	private int soundId;
	/**
	 * SoundPool.play returns 0 when playback fails, so a zero streamId refers to no stream.
	 */
	private int streamId;

	// 当前播放的视图
	private View slidingContanier;
	// 聊天名称
	private TextView tvChatName;

	private Button btnVoice;// 右下方语音

	private FrameLayout view_message;

	DiagnoseEdgeParameters mDiagnoseEdgeParameters;
	// 远程诊断等待提示框
	private DiagnoseWaitDialog mConnectWaitDialog;
	// 退出诊断提示框
	private MessageDialog mExitDiagAlertDialog;

	// 弹出框
	private BaseDialog currentDialog;
	private MessageDialog mDialog;
	SelectMessageDialog selectMessageDialog;

	// 蓝牙设备断开重连重试提示框
	private MessageDialog retryMessageDialog;

	// 保存诊断上传报告网络回调
	private IUploadReportListener m_IUploadReportListener;
	// 保存远程诊断上传报告网络回调
	private IRemoteReportListener m_IRemoteReportListener;
	// 保存自动寻车任务回调
	private IAutoDiagnoseListener m_IAutoDiagnoseListener;
	private IRemoteDownloadListener mIRemoteDownloadListener;

	// 显示当前远程诊断的一些状态
	private RemoteDiagRunningInfo remoteDiagInfo = null;
	private ResultFromAutoSearch mResultFromAutoSearch;

	// 自动锁屏
	private PowerManager mPowerManager = null;
	/**
	 * A WakeLock is reference counted by default, so every acquire needs a matching release before
	 * the device can sleep.
	 */
	private PowerManager.WakeLock mWakeLock = null;
	private Messenger mMessenger;

	// 接收GOGOLO面板回调
	private OnKeyDownListenter mDoneCallback = null;
	private RemoteDiagHandler mRemoteDiagHandler = null;

	private String[] mVinArray;

	private OnActivityResultListenter onActivityResultListenter = null;

	public boolean isShowExitDiagSelect = false;
	// 各种请求
	private final int REQ_SEND_DIAGNOSTIC_LOG_CODE;
	private final int DIAGNOSTIC_LOG_ERROR;
	private final int QUICKLY_DIAGNOSTIC_LOG_FEEDBACK;
	private final int SPECICAL_DIAGNOSTIC_LOG_FEEDBACK;

	/**
	 * Starts as an empty string rather than null, so it can be appended to or compared before any
	 * data arrives.
	 */
	private String printStrData = "";

	private boolean bSelectMessageDialogRet;
	private boolean is_vin_input;

	private String vin_scan;

	/**
	 * Static, so this flag is shared by every instance of this activity and keeps its value after
	 * one is destroyed.
	 */
	public static boolean isRemoteDiagnoseConnected = false;// 是否为远程诊断

	private VinScanSelectVehieclesDialog vinScanSelectVehieclesDialog;
	private boolean m_isRemoteCancelConnectBluetooth = false;// 远程诊断时，在连接时退出，

	// 消息处理定义
	private final int MESSAGE_SAVE_CTHEAD_REPORT;
	private final int MESSAGE_VIN_CAR_DIAGNOSE_ID;
	private final int MESSAGE_DEVICE_CONNECTED_CHECK_ID;
	private final int MESSAGE_CHECKDIAGNOSESERVICE_RUNNING_ID;
	private final int MESSAGE_NO_DEMO_WITH_NO_CONNECT_ID;
	private final int MESSAGE_DEVICE_CLOSED_BROADCAST_RECIVER_ID;
	// 请求建立token码
	private final int REQ_START_LOGIN_ACTIVITY_CODE;
	// 请求扫描码
	private final int REQ_START_QRCODE_CAPTURE_ACTIVITY_CODE;
	private final int MESSAGE_DEVICE_RECONNECTED;
	private final int MESSAGE_BMW_UPLOAD_FILE_REQUEST_CODE_TIMEOUT;
	private final int JUMP_TO_EOBD_ID;

	private CarIconUtils carIconUtils;
	private boolean isDemoNoBu = false;
	private RelativeLayout layout_remote_mask;
	private ImageView iv_remote_arrow;
	private TextView tv_remote_message_tip;

	private PathUtils pathUtils;
	private PreferencesManager preferManager;

	// 诊断计时
	private Long diagStartTime;
	private Long diagEndTime;
	private Long diagTime;

	// 当前车型信息
	private String carTypeName;
	private String carName;
	private String packageId;
	private String areaID;
	private String mCurSN;
	private String mCurVer;
	private int mCurVerPos;
	private ArrayList<CarVersionInfo> verlist;

	private boolean isUSBChangeToBluetoothWaitState;
	private int mTryTimes;
	boolean isCarzooBrackgroundDiag;
	private boolean errFromDiagnoseService;
	private boolean bShowDontForgetConneter;
	/**
	 * The receiver is final, so it is assigned once per instance and the same object stays in this
	 * field for the life of the activity.
	 */
	private final BroadcastReceiver mReceiver;
	private boolean onLineCfgValid;
	private boolean isGoGoloMessage;
	private boolean isGoloPanelExpanded;
	int checkServiceNoRunningTime;
	private Handler mHandler;
	RemotePerformClick remotePerformClick;
	OnDownloadBinListener onDownloadBinListener;

	/**
	 * Callback pair for the diagnose login result, one method for success and one for failure.
	 */
	public interface AfterDiagLoginCallback {
		/**
		 * 验证成功
		 *
		 * @param param
		 */
		public void diagLoginSuccess(Object param);



		/**
		 * 登陆失败
		 *
		 * @param param
		 */
		public void diagLoginFailure(Object param);

	}

	private AfterDiagLoginCallback mLoginCallback;

	// 系统菜单显示时，为true
	private boolean isDiagnoseFlagAfterMenuIsDisplay = false;

	// 计时结束时取消等待任务
	class WaitTask extends TimerTask {
		@Override
		public void run() {
			// Timer runs this on its own background thread, so CancelWaitTask(true) is called off
			// the UI thread.
			CancelWaitTask(true);
		}
	}

	/**
	 * A TimerTask instance can be scheduled only once, so each new wait needs a fresh WaitTask.
	 */
	private WaitTask mWaitTask;
	/**
	 * Once a Timer is cancelled it accepts no more tasks, so a new Timer is needed before the next
	 * schedule.
	 */
	private Timer mTimer;

}
