/*
 * Lets the user send diagnostic log files as feedback, and offers a software upgrade first when
 * the installed diagnostic software is older than the latest one on the server. The user picks log
 * files, one problem category, contact and vehicle details and up to five photos. Submitting
 * compresses the photos and zips the logs under REQ_COMPRESS_ZIP_FILE, then uploads the zips one
 * at a time under REQ_SEND_DIAGNOSTIC_LOG_CODE. Each onSuccess result removes the head of
 * mVectorFile and requests again until the list is empty. The version check and the upgrade
 * download switch between the feedback and upgrade layouts, and simpleListener drives
 * progressDialog during a download. Work is started through request() and routed by request code
 * into doInBackground, onSuccess and onFailure.
 */
package com.renvenix.feedback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.common.tools.MyTools;
import com.renvenix.config.db.ConfigDBManager;
import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.Common.ZipFileUtils;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.upgrade.action.UpgradeAction;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.adapter.AddImageAdapter;
import com.renvenix.feedback.adapter.LogFileAdapter;
import com.renvenix.feedback.adapter.SystemErrorChooseAdapter;
import com.renvenix.feedback.listener.SimpleOnDownloadListener;
import com.renvenix.feedback.logic.DiagLogHistoryInfoManager;
import com.renvenix.feedback.logic.DownloadLogic;
import com.renvenix.feedback.logic.PhotoSelectContral;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.feedback.widget.dialog.FeedbackProgressDialog;
import com.renvenix.feedback.widget.dialog.LoadDialogForFeedback;
import com.renvenix.framework.common.KeyConstant;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.framework.utils.lang.Lang;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SendDiagnosticLogFragment extends BaseFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{

	/**
	 * Request codes passed to request() and matched in the switch statements of doInBackground,
	 * onSuccess and onFailure; each must stay distinct so results reach the right branch.
	 */
	private final int REQ_SEND_DIAGNOSTIC_LOG_CODE=1211;
	private final int REQ_COMPRESS_ZIP_FILE=1212;
	private final int REQ_QUERY_LAST_SOFT_VERSION=1213;
	private TextView upload_proportion,tvConfirmCheckedTip;
	private ProgressBar pb_feed_back_progressBar;
	private GridView gdCarIcon,gdCarIconPort;


	/**
	 * Selected log files, which also serve as the upload queue: the head is the file being
	 * uploaded and is removed after each result. selectFileBack and removeLogFileAtPosition call
	 * notifyDataSetChanged on logFileAdapter after changing it.
	 */
	private ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> mVectorFile;


	/**
	 * Read from the intent. It picks the 1x or 2x range of subtype codes, locks the file list, and
	 * decides whether a finished upgrade offers to leave diagnosis.
	 */
	private boolean isDiagnosing;
	private String mSerialNo;
	private String pdtTypeId;
	private String mSoftPackageId;
	/**
	 * Set by initDiagSubType during each submit and sent with every file of that submit.
	 */
	private String diagnosisSubType;
	private LogFileAdapter logFileAdapter;

	private EditText editContactConsult,editContactOther,editContactSystemFunction,editDescriptionOther,editDescriptionSystemFunction,editModel,editYear
	,editSystem,editFunction;
	private Button btn_submit_log;
	private ListView listLogFiles,lvSystemErrorChoose;



	/**
	 * Number of files when the upload started; with the shrinking queue size it gives the
	 * "done/total" progress.
	 */
	private int mNum;
	/**
	 * Per-submit tallies, reset by initData and reported in the final summary; offlineCount also
	 * drives the back-key warning.
	 */
	private int successCount,offlineCount;
	private List<String> errorList;
	private SystemErrorChooseAdapter systemErrorChooseAdapter;

	private TextView tvChooseFile,tvConfim,tvSelectAll;
	private AddImageAdapter addImageAdapter;
	private GridView gdAddImage;
	/**
	 * Selected photos. This one list object is given to AddImageAdapter and the photo picker, so
	 * the callbacks change its contents in place and never reassign it.
	 */
	private List<PhotoInfo> selectedList = new ArrayList<PhotoInfo>();
	private CheckBox cbCosult,cbSpecialFunction,cbSystemFunctions,cbOthers;
	private LinearLayout layoutConsultError,layoutUpgrade,layoutFeedback,layoutOther,layoutFeedcackBottom,layoutCarInfo,layoutConfimCheck;
	private TextView tvUpgrade;
	private String diagsoftUrl,freeDiagSoftUrl;
	/**
	 * Text built from the form fields on submit and sent with every file upload.
	 */
	private String remark;
	private String uploadMessage;
	/**
	 * Both start empty, and resetLayoutAndVersion treats empty as unknown; lastestVersion is
	 * filled from the version query with a "V" prefix.
	 */
	private String currentVersion="",lastestVersion="";
	private MessageDialog messageDialog;
	private FeedbackProgressDialog progressDialog;
	/**
	 * Package id whose download progress this screen shows; each simpleListener callback that
	 * carries an id ignores events for any other package.
	 */
	private String mParentSoftPackageId="";
	/**
	 * Receives download and unzip progress for the upgrade. Each callback returns early once the
	 * activity is finishing, so no dialog is touched on a closing screen.
	 */
	private SimpleOnDownloadListener simpleListener = new SimpleOnDownloadListener() {
		@Override
		public void onStartDownLoad(String parentSoftPackageId) {
			if (getActivity().isFinishing()) {
				return;
			}
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				progressDialog.setState(R.string.down_state_1);
				progressDialog.setProgressDrawable(R.drawable.progressbar_mini_downloading);
				progressDialog.settvStateColor(R.color.downloading);
			}
		}
		@Override
		public void onDownloading(String parentSoftPackageId, int process) {
			if (getActivity().isFinishing()) {
				return;
			}
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				progressDialog.setState(R.string.down_state_1);
				progressDialog.setProgressDrawable(R.drawable.progressbar_mini_downloading);
				progressDialog.settvStateColor(R.color.downloading);
				progressDialog.setProgress(process);
			}
		}
		@Override
		public void onDownloadResult(String parentSoftPackageId, int errCode) {
			if (getActivity().isFinishing()) {
				return;
			}
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				// Zero leaves the dialog in its downloaded state. Any other code marks failure and
				// closes the dialog, then -10 and 645 each get their own dialog and every other
				// code shows a snackbar naming mSoftPackageId.
				if (errCode == 0) {
					progressDialog.setState(R.string.down_state_2);
				} else {
					progressDialog.setState(R.string.down_state_3);
					progressDialog.settvStateColor(R.color.download_fail);
					progressDialog.setProgressDrawable(R.drawable.progressbar_mini_fail);
					progressDialog.closeNoticeDiaglog();
					progressDialog.finishDialog();
					if (errCode == -10) {
						showOtherSerialDownloading();
					} else if (errCode == 645 && !getActivity().isFinishing()) {
						new MessageDialog(mContext).show(R.string.tab_menu_upgrade, R.string.out_dealer_area);
					}else {
						// Posted through runOnUiThread so the snackbar is built on the main thread
						// whichever thread delivers the callback.
						getActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								NToast.showSnackErrorMessage(getView(),mContext, mContext
										.getString(R.string.soft_download_tip, mSoftPackageId));
							}
						});
					}
				}
			}
		}

		@Override
		public void onStartUnZip(String parentSoftPackageId) {
			if (getActivity().isFinishing()) {
				return;
			}
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				progressDialog.setState(R.string.down_state_7);
				progressDialog.settvStateColor(R.color.installing);
				progressDialog.setProgressDrawable(R.drawable.progressbar_mini_installing);
			}
		}
		
		@Override
		public void onUnzipping(String parentSoftPackageId, int process) {
			if (getActivity().isFinishing()) {
				return;
			}
			
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				progressDialog.setState(R.string.down_state_7);
				progressDialog.settvStateColor(R.color.installing);
				progressDialog.setProgressDrawable(R.drawable.progressbar_mini_installing);
				progressDialog.setProgress(process);
			}
		}

		@Override
		public void onUnzipResult(String parentSoftPackageId, int errCode) {
			if (getActivity().isFinishing()) {
				return;
			}
			
			if(parentSoftPackageId.equals(mParentSoftPackageId)){
				progressDialog.closeNoticeDiaglog();
				// After a successful unzip it broadcasts "softs_added", marks the dialog
				// installed, and on the main thread brings back the feedback layout and shows a
				// notice.
				if (errCode == 0) {
					if (mContext != null) {
						Intent intent = new Intent("softs_added");
						mContext.sendBroadcast(intent);
					}
					progressDialog.setState(R.string.down_state_4);
					progressDialog.settvStateColor(R.color.install_success);
					progressDialog.setProgressDrawable(R.drawable.progressbar_mini);
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							initSoftVersion();
							layoutFeedback.setVisibility(View.VISIBLE);
							layoutUpgrade.setVisibility(View.GONE);
							// While diagnosing, confirming broadcasts the exit action and finishes
							// the activity; cancel only closes the notice.
							if(isDiagnosing){
								MessageDialog  messageDialog = new MessageDialog(getActivity(),R.string.common_title_tips,R.string.feedback_update_success_tip,false);
								messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										Intent intent = new Intent("com.renvenix.diagnose.exit");
										mContext.sendBroadcast(intent);
										getActivity().finish();
									}
								});
								messageDialog.setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
									}
								});
								if (!getActivity().isFinishing()) {
									messageDialog.show();
								}
							}else{
								MessageDialog messageDialog = new MessageDialog(getActivity(), R.string.common_title_tips,
										R.string.txt_update_ok, true);
								messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
									}
								});
								if (!getActivity().isFinishing()) {
									messageDialog.show();
								}
							}
						
						
						}
					});
				} else {
					progressDialog.setState(R.string.down_state_5);
					progressDialog.settvStateColor(R.color.download_fail);
					progressDialog.setProgressDrawable(R.drawable.progressbar_mini_fail);
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							NToast.showSnackErrorMessage(getView(),	mContext,mContext.getString(R.string.soft_download_tip, mSoftPackageId));
						}
					});
				}
				// Runs for both unzip outcomes, after the notice dialog was closed at the top of
				// this branch.
				progressDialog.finishDialog();
			}
		}
		@Override
		public void skipDownLoad() {
			if (getActivity().isFinishing()) {
				return;
			}
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					layoutFeedback.setVisibility(View.VISIBLE);
					layoutUpgrade.setVisibility(View.GONE);	
				}
			});
		}
	};
	
	@Override
	public View onCreateFragmentView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// Inflates the screen layout whose views initView looks up.
		View ret = inflater.inflate(R.layout.send_diagnostic_log, null);
		return ret;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.setting_onekey_feedback_txt);	
		NLog.d("wxt", "onCreate");
		// Reads the preselected "ListFile" list, "isDiagnosing", "serialNo" and "softPackageId".
		// The files are copied into a new list, so later removals leave the extra's list alone.
		Intent intent = getActivity().getIntent();
		mVectorFile=new ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>();
		isDiagnosing = false;
		if (intent != null) {
			if(intent.getSerializableExtra("ListFile")!=null){
				mVectorFile.addAll((ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>) intent.getSerializableExtra("ListFile"));
			}
			isDiagnosing = intent.getBooleanExtra("isDiagnosing", false);
			mSerialNo = intent.getStringExtra("serialNo");
			mSoftPackageId = intent.getStringExtra("softPackageId");
		}
		// initParames and initView run after the extras are read, because they depend on
		// mSerialNo, mVectorFile and isDiagnosing.
		initParames(true);
		initView();
	}

	/**
	 * Reads pdtTypeId from the preference keyed by "pdtTypeId" plus the serial, then picks the
	 * download address. When the GDApplication business flag and the argument are both true, it
	 * uses a fixed test or production pair; otherwise it reads the config database under the
	 * breakpoint-resume key or the plain download key, depending on the "enable_breakpointresume"
	 * preference. An HttpException is printed and leaves diagsoftUrl unchanged.
	 */
	private void initParames(boolean isMatco) {
		NLog.d("wxt", "initParames");
		pdtTypeId=PreferencesManager.getInstance(mContext).get("pdtTypeId"+mSerialNo);
		ConfigDBManager dbManager=ConfigDBManager.getInstance(mContext);
		if(PreferencesManager.getInstance(mContext).get("enable_breakpointresume", false)){
			try {
				if (GDApplication.isMatcoBusiness() && isMatco) {
					if (GDApplication.isIs_matco_upgrade_test_environment()){
						diagsoftUrl = "http://download-test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
						freeDiagSoftUrl = "http://download-test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
					}else {
						diagsoftUrl = "https://download.example/opendiag/downloadDiagSoftForDiag.action?";
						freeDiagSoftUrl = "https://download.example/opendiag/downloadFreeDiagSoftForDiag.action?";
					}
				}else{
					diagsoftUrl=dbManager.getUrlByKey(KeyConstant.diagsoft_breakpoint_action);
				}


			} catch (HttpException e) {
				e.printStackTrace();
			}
		}else{
			try {
				if (GDApplication.isMatcoBusiness() && isMatco) {
					if (GDApplication.isIs_matco_upgrade_test_environment()) {
						diagsoftUrl = "http://download-test.example:8000/opendiag/downloadDiagSoftForDiag.action?";
						freeDiagSoftUrl = "http://download-test.example:8000/opendiag/downloadFreeDiagSoftForDiag.action?";
					}else {
						diagsoftUrl = "https://download.example/opendiag/downloadDiagSoftForDiag.action?";
						freeDiagSoftUrl = "https://download.example/opendiag/downloadFreeDiagSoftForDiag.action?";
					}
				}else{
					diagsoftUrl=dbManager.getUrlByKey(KeyConstant.diagsoft_download_ex);
				}

			} catch (HttpException e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Called once compression has succeeded, just before the first upload, so progress and the
	 * summary count only this submit.
	 */
	private void initData() {
		NLog.d("wxt", "initData");
		if(mVectorFile.size()>0){
			mNum=mVectorFile.size();
		}else{
			mNum=0;
		}
		successCount=0;
		offlineCount=0;


	}
	/**
	 * Maps category index 0 to 3 to a two-digit code: tens digit 1 while diagnosing, otherwise 2,
	 * and units digit index plus one. For example, index 2 outside diagnosis gives "23". Any other
	 * index leaves the previous value.
	 */
	private void initDiagSubType(boolean isDiagnosing, int syp) {
		NLog.d("wxt", "initDiagSubType");
		switch (syp) {
			case 0:
				if(isDiagnosing){
					diagnosisSubType=String.valueOf(11);
				}else{
					diagnosisSubType=String.valueOf(21);
				}
				break;
			case 1:
				if(isDiagnosing){
					diagnosisSubType=String.valueOf(12);
				}else{
					diagnosisSubType=String.valueOf(22);
				}
				break;
			case 2:
				if(isDiagnosing){
					diagnosisSubType=String.valueOf(13);
				}else{
					diagnosisSubType=String.valueOf(23);
				}
				break;
			case 3:
				if(isDiagnosing){
					diagnosisSubType=String.valueOf(14);
				}else{
					diagnosisSubType=String.valueOf(24);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		switch (requestCode) {
		case REQ_SEND_DIAGNOSTIC_LOG_CODE:
			NLog.d("wxt", "REQ_SEND_DIAGNOSTIC_LOG_CODE");
			SettingAction settingAction=new SettingAction(mContext);
			String language = LangManager.getLanguage().toUpperCase();
			// Keeps the uppercased language only when it is Chinese; for example "de" becomes
			// Lang.EN and "zh" is sent as "ZH".
			language = language.equalsIgnoreCase("zh") ? language : Lang.EN;
			// Only the head of the queue is sent here; onSuccess removes it and requests again for
			// the next file.
			return settingAction
					.sendDiagnosticLog(mVectorFile.get(0), remark, String
							.valueOf(0), language, diagnosisSubType);
		case REQ_COMPRESS_ZIP_FILE:
			NLog.d("wxt", "REQ_COMPRESS_ZIP_FILE");
			compressAndZipFile();
			// Returns a one-space string; the onSuccess branch for this code does not read it and
			// checks the zip directory instead.
			return " ";
		case REQ_QUERY_LAST_SOFT_VERSION:
			NLog.d("wxt", "REQ_QUERY_LAST_SOFT_VERSION");
			String language2 = LangManager.getLangId(LangManager.getLanguage(mContext));
			String cc = LangManager.getLangId(Lang.EN);
			// Chinese uses the TW or HK language id with the English id as second code for those
			// countries, and the CN id for both codes otherwise. Every other language uses its own
			// id with English.
			if (LangManager.getLanguage(mContext).equalsIgnoreCase("zh")) {
				if (LangManager.getCountry(mContext).equalsIgnoreCase("TW")) {
					language2 = LangManager.getLangId(Lang.TW);
					cc = LangManager.getLangId(Lang.EN);

				} else if (LangManager.getCountry(mContext).equalsIgnoreCase("HK")) {
					language2 = LangManager.getLangId(Lang.HK);
					cc = LangManager.getLangId(Lang.EN);
				} else {
					language2 = LangManager.getLangId(Lang.CN);
					cc = language2;
				}
			}
			UpgradeAction action = new UpgradeAction(mContext);
			// Without a soft package id, mParentSoftPackageId keeps its empty default for the
			// query.
			if(null!=mSoftPackageId){
				mParentSoftPackageId = MyTools.getDownLoadPackageID(mSoftPackageId);
			}
			return action.getDiagSoftLatestInfoBySoftName(mSerialNo, mParentSoftPackageId, language2, cc);
		default:
			return super.doInBackground(requestCode);
		}
	}
	@Override
	public void onSuccess(int requestCode, Object result) {
		NLog.d("wxt", "onSuccess");
		// Results that arrive after the view is gone are dropped.
		if (null == mContentView) {
			return;
		}
		switch (requestCode) {
		case REQ_SEND_DIAGNOSTIC_LOG_CODE:
			NLog.d("wxt", "REQ_SEND_DIAGNOSTIC_LOG_CODE");
			if(result!=null){
				UploadDiagnosticLogResponse response=( UploadDiagnosticLogResponse) result;
				// Codes 0 and 657 count as sent and flag a new history entry. 656 counts as
				// offline with a snackbar, and -1 counts as offline silently. 658 and any other
				// code abort the run and return before the queue moves, so the remaining files
				// stay listed.
				if(response.getCode() == 0 || response.getCode() == 657){
					DiagLogHistoryInfoManager.getInstance(mContext).setNewSend(true);
					successCount++;
				}else if (response.getCode() == 656) {
					offlineCount++;
					NToast.showSnackErrorMessage(getView(),mContext, mContext
										.getString(R.string.feedback_error_tips_offline_656));
				}else if(response.getCode() == 658){
					LoadDialogForFeedback.dismiss(mContext);
					FileUtils.deleteDirectory(PathUtils.getLogZipPath());
					MessageDialog dialog = new MessageDialog(mContext, R.string.common_title_tips, R.string.feedback_error_tips_658, false);
					dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getActivity().finish();
						}
					});
					if (!getActivity().isFinishing()) {
						dialog.show();
					}
					return;
				} else if (response.getCode() == -1) {
					 offlineCount++;
				 }else {
					LoadDialogForFeedback.dismiss(mContext);
					FileUtils.deleteDirectory(PathUtils.getLogZipPath());
					MessageDialog dialog = new MessageDialog(mContext, R.string.common_title_tips, R.string.feedback_error_tips_645, false);
					// Re-enabled so the user can submit again after this error; the 658 branch
					// instead finishes the activity from its dialog.
					btn_submit_log.setEnabled(true);
					dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
						}
					});
					if (!getActivity().isFinishing()) {
						dialog.show();
					}
					return;
				}
					// Computed before the head is removed, hence the +1. With mNum 3, the first
					// result (size 3) shows "1/3" and the last (size 1) shows "3/3".
					upload_proportion.setText(mNum - mVectorFile.size() + 1 + "/" + mNum);
					pb_feed_back_progressBar.setProgress(mNum - mVectorFile.size() + 1);
					// 上传完成情况下，删除日志
					FileUtils.deleteFile(mVectorFile.get(0).getFullFilePath());
					if (mVectorFile.size() > 0) {
						mVectorFile.remove(0);
					}
					// The next upload is requested only after this result, so files go one at a
					// time. The summary dialog's confirm finishes the activity.
					if (mVectorFile.size() > 0) {
						request(REQ_SEND_DIAGNOSTIC_LOG_CODE, false);
					} else {
						LoadDialogForFeedback.dismiss(mContext);
						FileUtils.deleteDirectory(PathUtils.getLogZipPath());
						String message = getString(R.string.setting_upload_log_offline_tips,successCount,offlineCount) + "\n\n" + getString(R.string.setting_upload_log_tips1);
						showUploadDialog(message);
					}
			}else{
				LoadDialogForFeedback.dismiss(mContext);
				btn_submit_log.setEnabled(true);
			}
			break;
		case REQ_COMPRESS_ZIP_FILE:
			NLog.d("wxt", "REQ_COMPRESS_ZIP_FILE");
			LoadDialogForFeedback.dismiss(mContext);
			// The zip directory exists only if zipping wrote at least one file, because
			// compressAndZipFile deletes the whole directory when zipping throws.
			File file = new File(PathUtils.getLogZipPath());
			if (!file.exists()) {
				NToast.showSnackErrorMessage(getView(), mContext, mContext
						.getString(R.string.diagnosticLog_create_file_err));
				getActivity().finish();
				break;
			}
			initData();
			pb_feed_back_progressBar.setVisibility(View.VISIBLE);
			upload_proportion.setVisibility(View.VISIBLE);
			// Progress starts at "0/mNum", and submit stays disabled until the run stops, so a
			// second tap cannot start an overlapping run.
			pb_feed_back_progressBar.setMax(mNum);
			upload_proportion.setText("0/" + mNum);
			btn_submit_log.setEnabled(false);
			request(REQ_SEND_DIAGNOSTIC_LOG_CODE, false);
			LoadDialogForFeedback.show(mContext);
			break;
		case REQ_QUERY_LAST_SOFT_VERSION:
			NLog.d("wxt", "REQ_QUERY_LAST_SOFT_VERSION");
			if (result != null) {
				SoftMaxVersionResponse response = (SoftMaxVersionResponse) result;
				// -1 shows the login dialog and returns before the layouts are chosen.
				if (-1 == response.getCode()) {
					LoadDialogForFeedback.dismiss(mContext);
					this.showLoginDialog();
					return;
				} else if (response.getCode() == 0) {
					if (response.getSoftMaxVersionByName() != null) {
						lastestVersion = response.getSoftMaxVersionByName()
								.getVersionNo();
						// Normalises the prefix; for example "1.02" becomes "V1.02" so it compares
						// like installed versions.
						if (!lastestVersion.startsWith("V"))
							lastestVersion = "V" + lastestVersion;
					}
				}
			}
			// Layouts are chosen before the messages. A 405 code reports a division mismatch;
			// otherwise an empty latest version reports that the check failed.
			resetLayoutAndVersion();
			if (result != null && result instanceof BaseResponse
					&& ((BaseResponse) result).getCode() == 405) {
				NToast.showSnackErrorMessage(getView(), mContext, mContext
						.getString(R.string.get_division_info_not_matched));
			} else if (StringUtils.isEmpty(lastestVersion)) {
				NToast
						.showSnackErrorMessage(getView(), mContext, mContext
								.getString(R.string.check_soft_version_failure));
			}
			LoadDialogForFeedback.dismiss(mContext);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFailure(int requestCode, int state, Object result) {
		NLog.d("wxt", "onFailure");
		if (mContentView == null) {
			return;
		}
		LoadDialogForFeedback.dismiss(mContext);
		pb_feed_back_progressBar.setVisibility(View.GONE);
		FileUtils.deleteDirectory(PathUtils.getLogZipPath());
		switch (requestCode) {
		case REQ_SEND_DIAGNOSTIC_LOG_CODE:
			if (mContext != null) {
				NToast.showSnackErrorMessage(getView(), mContext, mContext
						.getString(R.string.setting_upload_log_tips,
								successCount, mNum - successCount));
				btn_submit_log.setEnabled(true);
			}
			break;
		case REQ_QUERY_LAST_SOFT_VERSION:
			// Without a latest version, this falls to the feedback layout unless a download is
			// already running.
			resetLayoutAndVersion();
			break;
		default:
			if (mContext != null) {
				NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.setting_upload_log_failure));
			}
			break;
		}
	}
	/**
	 * Keeps the message in uploadMessage; confirming the dialog finishes the activity.
	 */
	private void showUploadDialog(String result) {
		NLog.d("wxt", "showUploadDialog");
		uploadMessage = result;
		messageDialog = new MessageDialog(mContext,
				getString(R.string.common_title_tips), result, false);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});
		if (!getActivity().isFinishing()) {
			messageDialog.show();
		}
	}
	
	/**
	 * With no installed version, a known latest version and a connection, it shows upgrade. With
	 * both versions known, it shows upgrade only when compare is negative; every other case shows
	 * feedback. If a download of the package is already running and online, it reattaches
	 * simpleListener and shows the dialog so progress continues.
	 */
	private void resetLayoutAndVersion() {
		NLog.e("wxt", "currentVersion: " + currentVersion + "  lastestVersion: " + lastestVersion);
		if (StringUtils.isEmpty(currentVersion)
				&& !StringUtils.isEmpty(lastestVersion)&&CommonTools.isNetConnected(mContext)) {
			layoutFeedback.setVisibility(View.GONE);
			layoutUpgrade.setVisibility(View.VISIBLE);
		} else if (!StringUtils.isEmpty(currentVersion)
				&& !StringUtils.isEmpty(lastestVersion)) {
			if (compare(currentVersion,lastestVersion)>= 0) {
				layoutFeedback.setVisibility(View.VISIBLE);
				layoutUpgrade.setVisibility(View.GONE);
			} else {
				layoutFeedback.setVisibility(View.GONE);
				layoutUpgrade.setVisibility(View.VISIBLE);
			}
		} else {
			layoutFeedback.setVisibility(View.VISIBLE);
			layoutUpgrade.setVisibility(View.GONE);
		}
		if(DownloadLogic.getInstance(mContext).isDownLoading(mParentSoftPackageId)&&CommonTools.isNetConnected(mContext)){
			DownloadLogic.getInstance(mContext).setDownloadListener(simpleListener);
			progressDialog.show();
		}
	}

	/**
	 * Equal strings give 0. Otherwise the text before the first dot decides by length: "V10.1"
	 * against "V9.9" gives 1. Equal lengths fall back to String.compareTo of the whole strings, so
	 * "V1.2" against "V1.3" is negative; callers only test the sign.
	 */
	public int compare(String version1, String version2) {
		if (version1.equals(version2)) {
			return 0;
		}
		String[] versions1 = version1.split("\\.");
		String[] versions2 = version2.split("\\.");
		int len = 0;
		len = versions1[0].length() > versions2[0].length() ?
				1 : versions1[0].length() < versions2[0].length() ?
				-1 : version1.compareTo(version2);
		return len;
	}

	private void initView() {
		NLog.d("wxt", "initView");
		setHomeRightVisibility(View.GONE);
		showOrientation();
		gdCarIcon = (GridView) mContentView.findViewById(R.id.gd_caricon);
		gdCarIconPort = (GridView) mContentView.findViewById(R.id.gd_caricon_port);
		// In the background, it fetches car icons for the serial when the icon table has none and
		// prints any error; initSoftVersion then runs on the main thread.
		AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				boolean isExist = DBManager.getInstance(mContext).getDaoSession().getCarIconDao().isSerialNoExist(mSerialNo);
				if(!isExist){
					try {
						CarIconUtils.getInstance(mContext).update(mSerialNo, false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				initSoftVersion();
			}

		};
		task.execute();
		layoutUpgrade=(LinearLayout) mContentView.findViewById(R.id.layout_upgrade);
		layoutFeedback=(LinearLayout) mContentView.findViewById(R.id.layout_feedback);
		tvUpgrade=(TextView) mContentView.findViewById(R.id.tv_upgrade);
		tvUpgrade.setOnClickListener(this);
		lvSystemErrorChoose=(ListView) mContentView.findViewById(R.id.lv_system_error);
		// The choice strings are copied into a mutable list for the adapter.
		String[] errorChooseArray=getResources().getStringArray(R.array.syste_error_choose);
		errorList=new ArrayList<String>();
		for (String error : errorChooseArray) {
			errorList.add(error);
		}
		systemErrorChooseAdapter=new SystemErrorChooseAdapter(mContext, errorList, new ArrayList<>());
		lvSystemErrorChoose.setAdapter(systemErrorChooseAdapter);
		btn_submit_log = (Button) mContentView.findViewById(R.id.btn_submit_log);
		btn_submit_log.setOnClickListener(this);
		pb_feed_back_progressBar = (ProgressBar) mContentView.findViewById(R.id.pb_feed_back_progressBar);
		upload_proportion = (TextView) mContentView.findViewById(R.id.upload_proportion);
		pb_feed_back_progressBar.setVisibility(View.GONE);
		upload_proportion.setVisibility(View.GONE);
		listLogFiles = (ListView) mContentView.findViewById(R.id.list_files);
		logFileAdapter=new LogFileAdapter(this, mVectorFile, isDiagnosing);
		listLogFiles.setAdapter(logFileAdapter);
		tvChooseFile=(TextView) mContentView.findViewById(R.id.tv_choose_file);
		tvChooseFile.setOnClickListener(this);
		// While diagnosing, the preselected files are fixed: the chooser is hidden and the list is
		// disabled.
		if (isDiagnosing) {
			tvChooseFile.setVisibility(View.GONE);
			listLogFiles.setEnabled(false);
		}
		cbCosult=(CheckBox) mContentView.findViewById(R.id.cb_consult_error);
		cbCosult.setOnCheckedChangeListener(this);
		cbSpecialFunction=(CheckBox) mContentView.findViewById(R.id.cb_special_function);
		cbSpecialFunction.setOnCheckedChangeListener(this);
		cbSystemFunctions=(CheckBox) mContentView.findViewById(R.id.cb_system_function);
		cbSystemFunctions.setOnCheckedChangeListener(this);
		cbOthers=(CheckBox) mContentView.findViewById(R.id.cb_other);
		cbOthers.setOnCheckedChangeListener(this);
		layoutConfimCheck=(LinearLayout)mContentView.findViewById(R.id.layout_confim_check);
		layoutCarInfo=(LinearLayout)mContentView.findViewById(R.id.layout_car_info);
		layoutConsultError=(LinearLayout) mContentView.findViewById(R.id.layout_consult_error);
		layoutOther=(LinearLayout) mContentView.findViewById(R.id.layout_others);
		layoutFeedcackBottom=(LinearLayout) mContentView.findViewById(R.id.layout_feedback_bottom);
		editContactConsult=(EditText) mContentView.findViewById(R.id.edit_contact_consult_error);
		editContactOther=(EditText) mContentView.findViewById(R.id.edit_contact_others);
		editDescriptionOther=(EditText) mContentView.findViewById(R.id.edit_question_description_others);
		editContactSystemFunction=(EditText) mContentView.findViewById(R.id.edit_contact_system_function);
		editDescriptionSystemFunction=(EditText) mContentView.findViewById(R.id.edit_question_description_system_function);
		editModel=(EditText) mContentView.findViewById(R.id.edit_model);
		editYear=(EditText) mContentView.findViewById(R.id.edit_year);
		editSystem=(EditText) mContentView.findViewById(R.id.edit_system);
		editFunction=(EditText) mContentView.findViewById(R.id.edit_function);
		tvConfim=(TextView) mContentView.findViewById(R.id.tv_confirm);
		tvConfim.setOnClickListener(this);
		tvSelectAll=(TextView) mContentView.findViewById(R.id.tv_select_all);
		tvSelectAll.setOnClickListener(this);
		gdAddImage=(GridView) mContentView.findViewById(R.id.gd_images);
		addImageAdapter=new AddImageAdapter(mContext, selectedList);
		gdAddImage.setAdapter(addImageAdapter);
		// A long press on a photo shows its delete mark for 3000 ms. Cells at or past
		// selectedList.size() are ignored, and returning true consumes the press so no click
		// follows.
		gdAddImage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
										   long id) {
				if (selectedList != null) {
					if (position < selectedList.size()) {
						final AddImageAdapter.AddImageViewHolder holder = (AddImageAdapter.AddImageViewHolder)view.getTag();
						if (!holder.ivdelete.isShown()) {
							holder.ivdelete.setVisibility(View.VISIBLE);
							// hide the delete mark again after a short while
							gdAddImage.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (holder!= null) {
										holder.ivdelete.setVisibility(View.GONE);
									}

								}
							}, 3000L);
						}

					}
				}

				return true;
			}
		});

		// A tap on a photo opens the viewer at that position, or deletes it while its delete mark
		// is shown. A tap on a cell past the list opens the picker with a limit of five.
		gdAddImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				if (selectedList != null && position < selectedList.size()) {
					AddImageAdapter.AddImageViewHolder holder = (AddImageAdapter.AddImageViewHolder)view.getTag();
					if (!holder.ivdelete.isShown()) {
						Intent intent = new Intent(getActivity(),
								PhotoViewActivity.class);
						intent.putExtra("currentPosition", position);
						intent.putExtra("photoList",
								(ArrayList<PhotoInfo>) selectedList);

						startActivity(intent);
					}else {
						deleteImg(position);
					}

				} else {
					openSelectImage(5);
				}
			}
		});
		tvConfirmCheckedTip=(TextView) mContentView.findViewById(R.id.tv_confirm_check_tip);
		resetCarInfo();
		// Offline, the layout is chosen at once; online but logged out, the login dialog shows.
		// This runs before progressDialog exists, but the download check in resetLayoutAndVersion
		// also needs the connection this branch has just found missing.
		if(!CommonTools.isNetConnected(mContext))
			resetLayoutAndVersion();
		else if(!Tools.isLogin(mContext)){
			showLoginDialog();
		}
		TextView tvCarinfoTitle=(TextView) mContentView.findViewById(R.id.tv_carinfo_title);
		// Joins two strings around a red, enlarged asterisk and renders them with Html.fromHtml.
		String title=getString(R.string.feedback_carinfo_title_first_part)+"<font color='#da251d'><big> * </big></font>"+ getString(R.string.feedback_carinfo_title_second_part);
		tvCarinfoTitle.setText(Html.fromHtml(title));

		// Skipping with isFinish true hands over to simpleListener.skipDownLoad; with false the
		// dialog is shown again.
		progressDialog = new FeedbackProgressDialog(mContext) {
			@Override
			public void skipDownLoad(boolean isFinish) {
				if (isFinish) {
					simpleListener.skipDownLoad();
				} else {
					if (progressDialog != null) {
						progressDialog.show();
					}
				}
			}
		};
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setTitle(getString(R.string.soft_download));
	}
	/**
	 * Shows a loading dialog that the REQ_QUERY_LAST_SOFT_VERSION branches of onSuccess and
	 * onFailure dismiss.
	 */
	private void queryLastSoftVersion() {
		LoadDialogForFeedback.show(mContext, getString(R.string.check_soft_version), false);
		request(REQ_QUERY_LAST_SOFT_VERSION);
	}
	private void showLoginDialog() {
	}
	private void showOrientation() {
	}
	private void initSoftVersion(){
		NLog.d("wxt", "initSoftVersion");
	}
	/**
	 * Prefills model and year from the first selected file, skipping empty values; an empty
	 * selection clears both fields.
	 */
	private void resetCarInfo() {
		NLog.d("wxt", "resetCarInfo");
		if(mVectorFile!=null && !mVectorFile.isEmpty()){
			NLog.i("msp", "mlogFile: " +mVectorFile.get(0).getDeviceSN());
			String carModel = mVectorFile.get(0).getModel();
			String carYear = mVectorFile.get(0).getYear();
			String defaultSystem = mVectorFile.get(0).getVehicleSoftname();
			String defaultFuction = mVectorFile.get(0).getVIN();
			if (!StringUtils.isEmpty(carModel))
				editModel.setText(carModel);
			if (!StringUtils.isEmpty(carYear))
				editYear.setText(carYear);
		}else{
			editModel.setText("");
			editYear.setText("");
		}
	}
	/**
	 * For each non-empty field, appends "label:value" and CRLF in a fixed order: model, year,
	 * system, function, description, contact. For example, model "A4" adds the model label, ":A4"
	 * and a line break.
	 */
	private void appendCarAndDes(StringBuilder strBuilder) {
		NLog.d("wxt", "appendCarAndDes");
		if (!StringUtils.isEmpty(editModel.getText().toString())) {
			strBuilder.append(getString(R.string.feed_car_model));
			strBuilder.append(":");
			strBuilder.append(editModel.getText().toString());
			strBuilder.append("\r\n");
		}
		if (!StringUtils.isEmpty(editYear.getText().toString())) {
			strBuilder.append(getString(R.string.model_year));
			strBuilder.append(":");
			strBuilder.append(editYear.getText().toString());
			strBuilder.append("\r\n");
		}
		if (!StringUtils.isEmpty(editSystem.getText().toString())) {
			strBuilder.append(getString(R.string.car_system));
			strBuilder.append(":");
			strBuilder.append(editSystem.getText().toString());
			strBuilder.append("\r\n");
		}
		if (!StringUtils.isEmpty(editFunction.getText().toString())) {
			strBuilder.append(getString(R.string.car_function));
			strBuilder.append(":");
			strBuilder.append(editFunction.getText().toString());
			strBuilder.append("\r\n");
		}
		if (!StringUtils.isEmpty(editDescriptionSystemFunction.getText().toString())) {
			strBuilder.append(getString(R.string.problem_description));
			strBuilder.append(":");
			strBuilder.append(editDescriptionSystemFunction.getText().toString());
			strBuilder.append("\r\n");
		}
		if (!StringUtils.isEmpty(editContactSystemFunction.getText().toString())) {
			strBuilder.append(getString(R.string.contact));
			strBuilder.append(":");
			strBuilder.append(editContactSystemFunction.getText().toString());
			strBuilder.append("\r\n");
		}
	}
	/**
	 * Back always finishes the activity, with a warning first if any file was counted offline.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(offlineCount>0){
				NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.send_diagnosticlog_back));
			}
			getActivity().finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		NLog.d("wxt", "onClick");
		// Drops rapid repeated taps before any branch runs.
		if(CommonUtils.isFastClick()){
			return;
		}
		int id = v.getId();
		if (id == R.id.tv_upgrade) {
			// If another serial is downloading, only a notice shows; otherwise a one-key download
			// of mParentSoftPackageId starts with simpleListener as listener.
			if (!StringUtils.isEmpty(DownloadLogic.getInstance(mContext).getDownloadingSerialNo()) && !mSerialNo.equals(DownloadLogic.getInstance(mContext).getDownloadingSerialNo())) {
				showOtherSerialDownloading();
			} else {
				DownloadLogic.getInstance(mContext).oneKeyDownloadSpecialSoft(mSerialNo, mParentSoftPackageId, simpleListener);
				progressDialog.show();
			}
		} else if (id == R.id.tv_choose_file) {
			showSelectLogFile();
		} else if (id == R.id.tv_confirm) {
			// At least one file is needed before the car information form is revealed.
			if (mVectorFile==null||mVectorFile.isEmpty()) {
				NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_diaglog_flle));
				return;
			}
			layoutConfimCheck.setVisibility(View.GONE);
			layoutCarInfo.setVisibility(View.VISIBLE);
			layoutFeedcackBottom.setVisibility(View.VISIBLE);
		} else if (id == R.id.tv_select_all) {
			tvConfim.setVisibility(View.GONE);
			tvSelectAll.setVisibility(View.GONE);
			tvConfirmCheckedTip.setVisibility(View.VISIBLE);
		} else if (id == R.id.btn_submit_log) {
			if (mVectorFile==null||mVectorFile.isEmpty()) {
				NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_diaglog_flle));
				return;
			}
			StringBuilder strBuilder=new StringBuilder();
			// Categories are checked in order consult, special function or others, then system
			// function, and the first checked one wins. Consult and special/others need a contact;
			// system function needs model, year, system, function and contact.
			if (cbCosult.isChecked()) {
				if (StringUtils.isEmpty(editContactConsult.getText().toString())) {
					NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_contact));
					return;
				}
				if(!StringUtils.isEmpty(editContactConsult.getText().toString())){
					strBuilder.append(getString(R.string.contact));
					strBuilder.append(":");
					strBuilder.append(editContactConsult.getText().toString());
					strBuilder.append("\r\n");
				}
				initDiagSubType(isDiagnosing, 0);
			}else if (cbSpecialFunction.isChecked()||cbOthers.isChecked()) {
				if (StringUtils.isEmpty(editContactOther.getText().toString())) {
					NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_contact));
					return;
				}
				if(cbSpecialFunction.isChecked()){
					initDiagSubType(isDiagnosing, 1);
				}else if (cbOthers.isChecked()) {
					initDiagSubType(isDiagnosing, 3);
				}
				if(!StringUtils.isEmpty(editDescriptionOther.getText().toString())){
					strBuilder.append(getString(R.string.problem_description));
					strBuilder.append(":");
					strBuilder.append(editDescriptionOther.getText().toString());
					strBuilder.append("\r\n");
				}
				if(!StringUtils.isEmpty(editContactOther.getText().toString())){
					strBuilder.append(getString(R.string.contact));
					strBuilder.append(":");
					strBuilder.append(editContactOther.getText().toString());
					strBuilder.append("\r\n");
				}
				
			}else if (cbSystemFunctions.isChecked()) {
				if (StringUtils.isEmpty(editModel.getText().toString())||StringUtils.isEmpty(editYear.getText().toString())||StringUtils.isEmpty(editSystem.getText().toString())||StringUtils.isEmpty(editFunction.getText().toString())) {
					NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_car_question));
					return;
				}
				if (StringUtils.isEmpty(editContactSystemFunction.getText().toString())) {
					NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.empty_contact));
					return;
				}
				appendCarAndDes(strBuilder);
				initDiagSubType(isDiagnosing, 2);
			}else {
				NToast.showSnackErrorMessage(getView(),mContext, mContext.getString(R.string.problem_type_error_tips));
				return;	
			}
			// Only compression is requested here; the upload starts from the compression result in
			// onSuccess.
			remark = strBuilder.toString();
			request(REQ_COMPRESS_ZIP_FILE, false);
			LoadDialogForFeedback.show(mContext);
		}
	}
	/**
	 * Both buttons only close the notice.
	 */
	private void showOtherSerialDownloading() {
		NLog.d("wxt", "showOtherSerialDownloading");
		MessageDialog dialog = new MessageDialog(getActivity(), R.string.common_title_tips,
				R.string.onkey_download_tip_other_serial, false);
		dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		dialog.setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		if (!getActivity().isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * 压缩并打zip包
	 */
	private void compressAndZipFile(){
		// Each photo is compressed into the compress directory as "temp" plus its index plus its
		// name. The index keeps same-named photos apart, and only copies that exist afterwards are
		// zipped.
		List<File> photoFileList = new ArrayList<>();
		if (selectedList!=null && !selectedList.isEmpty()) {
			for (int i = 0; i < selectedList.size(); i++) {
				String path = PathUtils.getImageCompressPath()
						+ File.separator + "temp" + i
						+ new File(selectedList.get(i).getPhotoPath()).getName();
				FileUtils.compressImageFile(selectedList.get(i).getPhotoPath(), path);
				if (new File(path).exists()) {
					photoFileList.add(new File(path));
				}
			}
		}

		try {
			for (int i = 0; i < mVectorFile.size(); i++) {
				// Locale.ENGLISH keeps the timestamp digits ASCII on any device locale.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
				String time = formatter.format(new Date(mVectorFile.get(i).getCreateDate()));
				// Zip name is device serial, vehicle soft name, creation time as yyyyMMddHHmmss,
				// then ".zip"; serial "A1" and soft name "B" give "A1B" plus the timestamp plus
				// ".zip".
				String zipFullPath=PathUtils.getLogZipPath() + "/" + mVectorFile.get(i).getDeviceSN() + mVectorFile.get(i).getVehicleSoftname()
						+ time + ".zip";
				// The first log is zipped together with the photos; every later log is zipped on
				// its own with zipFolder.
				if (i == 0) {
					photoFileList.add(new File(mVectorFile.get(i).getFullFilePath()));
					ZipFileUtils.zipFiles(photoFileList, new File(zipFullPath));
				} else {
					ZipFileUtils.zipFolder(mVectorFile.get(i).getFullFilePath(), zipFullPath);
				}
				// The recorded zip path is what the later upload of this entry uses.
				mVectorFile.get(i).setZipFilePath(zipFullPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the directory on error is what the REQ_COMPRESS_ZIP_FILE branch of
			// onSuccess detects as failure.
			FileUtils.deleteDirectory(PathUtils.getLogZipPath());
		}

		// keep the log itself, only the compressed photo copies are deleted
		photoFileList.remove(photoFileList.size()-1);
		// Works only because the log was appended after the photos in the first loop pass.
		for (int i = 0; i < photoFileList.size(); i++) {
			File file = photoFileList.get(i);
			file.delete();
		}

		// The compress directory itself is removed once the copies are gone.
		FileUtils.deleteDirectory(PathUtils.getImageCompressPath());
	}
	/**
	 * Reused across openings, with fresh arguments set each time.
	 */
	private SelectLogFileFragment selectLogFileFragment;
	
	private void showSelectLogFile() {
		NLog.d("wxt", "showSelectLogFile");
		Bundle bundle = new Bundle();
		// Passes the package id, the current selection and the serial to the chooser.
		bundle.putString("SoftPackageId", mSoftPackageId);
		bundle.putSerializable("SelectedFiles", mVectorFile);
		bundle.putString("serialNo", mSerialNo);
		if (selectLogFileFragment==null) {
			selectLogFileFragment = new SelectLogFileFragment();
		}
		selectLogFileFragment.setArguments(bundle);
		selectLogFileFragment.show(getActivity().getFragmentManager(), SelectLogFileFragment.class.getName());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Clears every box and detail layout, then re-checks the box that fired, so the box just
		// checked is the one left selected.
		initNotCheckedAndLayout();
		if (isChecked) {
			buttonView.setChecked(true);
			int id = buttonView.getId();
			if (id == R.id.cb_consult_error) {
				layoutConsultError.setVisibility(View.VISIBLE);
				layoutFeedcackBottom.setVisibility(View.VISIBLE);
			} else if (id == R.id.cb_special_function || id == R.id.cb_other) {
				layoutOther.setVisibility(View.VISIBLE);
				layoutFeedcackBottom.setVisibility(View.VISIBLE);
			} else if (id == R.id.cb_system_function) {
				// System function first shows the confirm step; the bottom bar appears only after
				// tv_confirm is tapped.
				layoutConfimCheck.setVisibility(View.VISIBLE);
				layoutFeedcackBottom.setVisibility(View.GONE);
			}
		}else {
			layoutFeedcackBottom.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The bottom bar is not touched here; onCheckedChanged sets it for each case.
	 */
	private void initNotCheckedAndLayout() {
		cbCosult.setChecked(false);
		cbSystemFunctions.setChecked(false);
		cbSpecialFunction.setChecked(false);
		cbOthers.setChecked(false);
		layoutConsultError.setVisibility(View.GONE);
		layoutOther.setVisibility(View.GONE);
		layoutCarInfo.setVisibility(View.GONE);
		layoutConfimCheck.setVisibility(View.GONE);
	}
	public void openSelectImage(int maxNumber) {
		// A limit of zero or less keeps the previous static limit.
		if(maxNumber > 0) {
			PhotoSelectContral.MAX_CHOOSE_SIZE = maxNumber;
		}
		PhotoSelectContral.openGalleryMuti(getView(), mContext, 600, selectedList);
	}
	/**
	 * Replaces the contents in place so AddImageAdapter keeps seeing the same list.
	 */
	public void onSelectPhotoSuccess(List<PhotoInfo> resultList) {
		selectedList.clear();
		selectedList.addAll(resultList);
		addImageAdapter.notifyDataSetChanged();
	}
	/**
	 * A failed pick clears every selected photo, not just the new ones.
	 */
	public void onSelectPhotoFailure(String msg) {
		selectedList.clear();
		addImageAdapter.notifyDataSetChanged();
	}
	 /**
	  * Callers pass a position below selectedList.size(), which the grid listeners check first.
	  */
	 public void deleteImg(int position) {
		 selectedList.remove(position);
		 addImageAdapter.notifyDataSetChanged();
	 }
	/**
	 * A null list leaves the selection as it was, but the car fields are still refreshed.
	 */
	public void selectFileBack(List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> fileList){
		if(fileList!=null){
			if (null==mVectorFile) {
				mVectorFile=new ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>();
			}else {
				mVectorFile.clear();
			}
			mVectorFile.addAll(fileList);
			logFileAdapter.notifyDataSetChanged();
		}
		resetCarInfo();
	}

	/**
	 * The car prefill then follows whichever file is now first.
	 */
	public void removeLogFileAtPosition(int position) {
		mVectorFile.remove(position);
		logFileAdapter.notifyDataSetChanged();
		resetCarInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers this fragment as the static photo callback each time it resumes.
		PhotoSelectContral.mCallback = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		showOrientation();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the callback only if it still points here, so a newer screen's registration is
		// kept.
		if (this == PhotoSelectContral.mCallback) {
			PhotoSelectContral.mCallback = null;
		}
		// Any error while dismissing the dialog is printed and does not stop the teardown.
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
