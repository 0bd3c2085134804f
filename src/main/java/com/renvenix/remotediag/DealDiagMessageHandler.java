/*
 * Runs the remote-diagnosis handshake between this device and a peer over the IM channel. Inbound
 * commands arrive as ExplainResult objects in resultQueue.dealResult. It checks with isCanRemote
 * whether the device is free, then posts a message to DialogHandler, which shows the confirm, wait
 * and failure dialogs on its looper. Outbound requests such as requestControl, answerInvite,
 * startRemoteDiag and the web helpers build an ExplainResult, serialize it with toJsonString(cmd)
 * and send it through IMPresenter. The singleton shares the current peer ID and protocol version
 * in resultQueue, the selected software extras in mBundle, and the pending timeout messages that
 * any reply cancels. initHandler must run before any call that uses mContext.
 */
package com.renvenix.remotediag;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.bean.remote.User;
import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.im.IMPresenter;
import com.renvenix.im.provider.UserInfoCache;
import com.renvenix.im.widget.SelectDialog;
import com.renvenix.x431.diag.R;

public class DealDiagMessageHandler {
	/**
	 * 2 * 60 * 1000 = 120000 ms. This is the delay for DIAG_TIMEOUT after a request is sent and
	 * for NO_START after an accept is received.
	 */
	public static final int MAX_WAIT_TIME = 2 * 60 * 1000;
	/**
	 * getInstance creates it lazily and release sets it back to null, so the next getInstance
	 * builds a fresh object whose context stays null until initHandler is called again.
	 */
	public static DealDiagMessageHandler instance;
	private Context mContext;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * first constructs this singleton; every dialog in handleMessage is created on that thread.
	 */
	private DialogHandler mHandler = new DialogHandler();
	/**
	 * Extras of the selected car software. getCarNameConfig reads it, and launchRemoteDiag merges
	 * it into the start broadcast when identify is 0. It is reset to null when a new help request
	 * or an accepted control begins.
	 */
	private Bundle mBundle = null;
	/**
	 * Set from Tools.isSupportNewIm in initHandler. When true, incoming invite and askfor requests
	 * are refused through refruseOldRemote or handed to WebRemoteUtils instead of the classic
	 * MessageDialog prompts.
	 */
	public static boolean IS_WEB_REMOTE_ONLY;

	public void setDiagChangedListener(OnRemoteDiagChangedListener l) {
		diagChangedListener = l;
	}

	public OnRemoteDiagChangedListener diagChangedListener = null;

	public Bundle getmBundle() {
		return mBundle;
	}

	public void setBundle(Bundle bundle) {
		this.mBundle = bundle;
	}

	private boolean isRemoteHaseSelectSoftAndWaitingForRemoteStart = false;

	public boolean isRemoteHaseSelectSoftAndWaitingForRemoteStart() {
		return isRemoteHaseSelectSoftAndWaitingForRemoteStart;
	}

	public void setRemoteHaseSelectSoftAndWaitingForRemoteStart(boolean isRemoteHaseSelectSoftAndWaitingForRemoteStart) {
		this.isRemoteHaseSelectSoftAndWaitingForRemoteStart = isRemoteHaseSelectSoftAndWaitingForRemoteStart;
		// Only setting the flag to true arms a reset: 10 * 1000 = 10000 ms later it is forced back
		// to false. The new Handler binds to the caller's looper, so the calling thread must have
		// one.
		if(this.isRemoteHaseSelectSoftAndWaitingForRemoteStart){
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					DealDiagMessageHandler.this.isRemoteHaseSelectSoftAndWaitingForRemoteStart = false;
				}
			}, 10*1000);
		}
	}
	
	/**
	 * Two hooks are overridden here: invalidResult sends busy or version replies, and dealResult
	 * sorts every inbound command into a DialogHandler message or a direct action.
	 */
	private ResultQueue resultQueue = new ResultQueue() {

		@Override
		void invalidResult(int type, ExplainResult e) {
			// Type codes passed in: 3 from isCanRemote while a local diagnosis runs, 2 while a
			// remote session or web remote is busy, and 1 when the peer's version is below 2. Any
			// other code, such as the 4 passed at the end of dealResult, reaches default and does
			// nothing.
			switch (type) {
			case 3: // 诊断中
				// 将自己占线的消息发给远程控制方（发给呼叫者）
				sendDiagMessage(e.id, mContext.getString(R.string.diag_in_bussnise, getUserName()), e.toJsonString("refuse"));

				NToast.longToast(mContext, mContext.getString(R.string.recive_remotediag_invite, getNameByID(e.id)) + "(" + mContext.getString(R.string.tip_must_stop_diag_before) + ")");
				break;

			case 2: // 远程中
				// Only request-type commands get a busy reply; other commands that arrive during a
				// remote session are dropped here.
				if(e.cmd.equalsIgnoreCase("invite") || e.cmd.equalsIgnoreCase("askfor") || e.cmd.equalsIgnoreCase("web_control")
						|| e.cmd.equalsIgnoreCase("web_tech_control") || e.cmd.equalsIgnoreCase("web_invite")){
					 // In web-only mode, when no web remote, local diagnosis or remote session is
					 // running, the request goes back through dealResult instead of being refused.
					 if(IS_WEB_REMOTE_ONLY && !WebRemoteUtils.getInstance().isWebRemoting() && !MainActivity.isDiagFlag() && !MainActivity.isRemoteFlag()){
						 dealResult(e);
						 return;
					 }
					// 将自己占线的消息发给远程控制方（发给呼叫者）
					sendDiagMessage(e.id, mContext.getString(R.string.remotediag_with_other, getUserName()), e.toJsonString("refuse"));
					NToast.longToast(mContext, mContext.getString(R.string.recive_remotediag_invite, getNameByID(e.id)));
				}
				
				break;
			case 1: // 远程版本不匹配
				// On a version mismatch, any open confirm dialog is closed and the peer is sent a
				// stop command with the update notice as its text.
				mHandler.obtainMessage(DialogHandler.DISMISS_DIALOG).sendToTarget();
				sendDiagMessage(e.id, R.string.you_need_update, e.toJsonString("stop"));
				break;

			default:
				break;
			}

		}

		@Override
		boolean dealResult(ExplainResult e) {
			Log.d("mee", "dealResult cmd:" + e.cmd);
			// Every inbound command first closes the spinner and cancels both pending timeouts.
			// For example, a reply at 30 s keeps the 120 s DIAG_TIMEOUT prompt from appearing. The
			// return value is true when the command was taken up and false when it was refused or
			// ended the session.
			LoadDialog.dismiss(mContext);
			mHandler.removeMessages(DialogHandler.DIAG_TIMEOUT);
			mHandler.removeMessages(DialogHandler.NO_START);
			if (e.cmd.equalsIgnoreCase("web_control") || e.cmd.equalsIgnoreCase("web_tech_control")) {
				if (!isCanRemote(this, e)) {
					return false;
				}
				mHandler.obtainMessage(DialogHandler.WEB_CONTROL, e).sendToTarget();
				return true;
			} else if (e.cmd.equalsIgnoreCase("web_invite")) {
				// Passing isInvite true makes a busy web remote answer with a refuse through
				// invalidResult(2), instead of the busy accept message.
				if (!isCanRemote(this, e, true)) {
					return false;
				}
				mHandler.obtainMessage(DialogHandler.WEB_INVITE, e).sendToTarget();
				return true;
			} else if (e.cmd.equalsIgnoreCase("web_accept")) {
				WebRemoteUtils.getInstance().showMessageDialog(e, 2);
				return true;
			} else if (e.cmd.equalsIgnoreCase("web_exit_waiting")) {
				mHandler.obtainMessage(DialogHandler.WEB_EXIT_WAITING, "").sendToTarget();
				return true;
			}else if (e.cmd.equalsIgnoreCase("askfor")) {
				Log.i("Sanda", "dealResult ExplainResult.ASKFOR=" + e.ver);
				if (!isCanRemote(this, e)) {
					return false;
				}
				// 先关闭标准版
				mContext.sendBroadcast(new Intent("ACTION_CLOSE_SOFT"));
				// If the queue holds an invite entry for the same peer, this askfor answers this
				// side's own invite, so diagnosis starts at once with identify 1, which sends
				// accept back. Otherwise the queue is reset to the caller and the user is asked
				// first.
				if (!isEmpty() && hasResult(e.id, "invite")) {
					// 直接启动远程诊断
					setVersion(e.ver);

					launchRemoteDiag(1, e);
				} else {
					initQueue(e.id);
					setVersion(e.ver);

					mHandler.obtainMessage(DialogHandler.DIAG_ASKFOR, e).sendToTarget();
				}

				return true;
			} else if (e.cmd.equalsIgnoreCase("invite")) {
				// 被邀请方
				if (!isCanRemote(this, e)) {
					return false;
				}
				// 先关闭标准版
				mContext.sendBroadcast(new Intent("ACTION_CLOSE_SOFT"));
				// initQueue makes the inviter the current peer before the INVITE prompt is shown,
				// so answerInvite and refuseInvite later address it.
				initQueue(e.id);
				setVersion(e.ver);
				mHandler.obtainMessage(DialogHandler.INVITE, e).sendToTarget();
				return true;
			} else if (e.cmd.equalsIgnoreCase("flash_report")) {
				mHandler.obtainMessage(DialogHandler.FLASH_REPORT, e).sendToTarget();
				return true;
			}else if (isEmpty() == false) {
				if (e.cmd.equalsIgnoreCase("start")) {// 接收到远程已启动的消息
					mHandler.obtainMessage(DialogHandler.DISMISS_DIALOG).sendToTarget();
					// Version gate: ver 1 gets invalidResult(1), a stop with the update notice,
					// and the queue is cleared; ver 2 or higher goes to launchRemoteDiag(0, e),
					// which reads the host address from e.
					if (e.ver < 2) {
						invalidResult(1, e);
						clear();
						return false;
					} else {
						// 启动远程诊断
						launchRemoteDiag(0, e);
						return true;
					}
				} else if (e.cmd.equalsIgnoreCase("accept")) {// 接收到远程同意启动诊断的消息
					mHandler.obtainMessage(DialogHandler.DISMISS_DIALOG).sendToTarget();
					if (e.ver < 2) {
						invalidResult(1, e);
						clear();
						return false;
					} else {
						// 等待启动远程诊断
						mHandler.obtainMessage(DialogHandler.ACCPECT, e).sendToTarget();
						return true;
					}

				} else if (e.cmd.equalsIgnoreCase("refuse")) {// 接收到拒绝诊断的消息
					clear();
					mHandler.obtainMessage(DialogHandler.DIAG_REFUSE, "").sendToTarget();
					return false;
				} else if (e.cmd.equalsIgnoreCase("fail")) {
					clear();
					mHandler.obtainMessage(DialogHandler.DIAG_FAIL).sendToTarget();
					return false;
				} else if (e.cmd.equalsIgnoreCase("stop")) {// 接收到停止诊断的消息
					mHandler.obtainMessage(DialogHandler.DISMISS_DIALOG).sendToTarget();
					// In web-only mode a stop only closes the web dialogs and the vehicle window
					// and shows a toast; the queue is not cleared on this path.
					if(IS_WEB_REMOTE_ONLY){
						WebRemoteUtils.getInstance().dismissRemoteDialog();
						WebRemoteUtils.getInstance().closeSelectVehicleWindow();
						NToast.longToast(mContext, mContext.getString(R.string.web_remote_exit_waiting_message));
						return false;
					}
					// During an active remote session only the listener hears status 0 and the
					// queue is kept. Otherwise the standard software is told to close and the
					// session is dropped.
					if (MainActivity.isRemoteFlag()) {
						if (diagChangedListener != null) {
							diagChangedListener.onStatusChanged(0);
						}

					} else {
						// 关闭标准版
						mContext.sendBroadcast(new Intent("ACTION_CLOSE_SOFT"));
						clear();
					}
					return false;
				}
			}
			// With an empty queue a refuse still shows the refusal dialog in web-only mode;
			// everything else ends at invalidResult(4), which does nothing.
			if (e.cmd.equalsIgnoreCase("refuse") && IS_WEB_REMOTE_ONLY) {
				mHandler.obtainMessage(DialogHandler.DIAG_REFUSE, "").sendToTarget();
			}
			invalidResult(4, e);
			return false;
		}
	};

	private SelectDialog remoteDiagMenu = null;

	/**
	 * Creates the singleton lazily, with a second null check under the class lock so two threads
	 * cannot both construct it.
	 */
	public static DealDiagMessageHandler getInstance() {
		if (instance == null) {
			synchronized (DealDiagMessageHandler.class) {
				if (instance == null) {
					instance = new DealDiagMessageHandler();
				}
			}
		}
		return instance;
	}

	public void initHandler(Context context) {
		this.mContext = context;

		// Resets the stored remote host address to empty values each time a context is installed.
		PreferencesManager.getInstance(context).put("device_remote_host_ip", "");
		PreferencesManager.getInstance(context).put("device_remote_host_port", 0);
		PreferencesManager.getInstance(context).put("device_remote_host_domain", "");

		IS_WEB_REMOTE_ONLY = Tools.isSupportNewIm(context);
	}

	public void finishCurrentTask() {
		resultQueue.clear();
	}

	/**
	 * Drops the queue and every pending handler message, including both timeouts, then detaches
	 * the context and the singleton.
	 */
	public void release() {
		if (resultQueue != null) {
			resultQueue.clear();
		}
		mHandler.removeCallbacksAndMessages(null);
		this.mContext = null;
		instance = null;
	}

	private Context getCurrentContext() {
		// In web-only mode dialogs attach to the foreground activity when one is tracked;
		// otherwise they fall back to mContext.
		if (IS_WEB_REMOTE_ONLY && ActivityPageManager.getInstance().currentActivity() != null) {
			return ActivityPageManager.getInstance().currentActivity();
		} else {
			return mContext; 
		}
	}

	public void sendDiagMessage(String userid, int msgId, Object msg) {
		// Resolves the resource with mContext, then sends it as the readable text next to the JSON
		// command payload.
		sendDiagMessage(userid, mContext.getString(msgId), msg);
	}
	
	public void sendDiagMessage(String userid, String msg, Object msg2) {
		IMPresenter.getInstance(mContext).sendMessage(userid, msg, msg2);
	}

	public void startRemoteDiag(String ip, int port, String domain) {
		ExplainResult e = new ExplainResult(resultQueue.getVersion(), 0);
		e.ip = ip;
		// The port travels as a string, for example 8080 becomes "8080". The receiving side's
		// launchRemoteDiag(0, e) turns it back into an int with Integer.parseInt.
		e.port = port + "";
		e.domain = domain;
		e.id = resultQueue.getCurrentID();
		sendDiagMessage(e.id, R.string.remote_diag_start, e.toJsonString("start"));
	}

	public void stopRemoteDiag() {
		try {
			ExplainResult e = new ExplainResult(resultQueue.getVersion(), 0);
			e.id = resultQueue.getCurrentID();
			// Any exception while building or sending the stop is only printed, so callers never
			// see a failure.
			sendDiagMessage(e.id, R.string.remote_diag_fail, e.toJsonString("stop"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNameByID(String id) {
		// Looks up the cached display name and falls back to the raw ID when the name is empty or
		// null.
		String name = UserInfoCache.getInstall(mContext, true).getName(id);

		if (!TextUtils.isEmpty(name)) {
			return name;
		}

		return id;
	}

	public String getCarNameConfig() {
		if (null != mBundle) {
			String carName = mBundle.getString("carname");
			String carName_zh = mBundle.getString("carname_zh");
			// A blank carname falls back to softpackageid. In Chinese, carname "A" with carname_zh
			// "B" gives "A/B". With no bundle the result is "NA".
			if (MyTools.isEmpty(carName)) {
				carName = mBundle.getString("softpackageid");
			}
			if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
				if (MyTools.isEmpty(carName_zh)) {
					return carName;
				} else {
					return carName + "/" + carName_zh;
				}
			} else {
				return carName;
			}

		}
		return "NA";
	}

	public void selectCarSoft() {
		Intent intent = null;
		// MM3 devices get an explicit launcher intent for the diagnosis activity; other devices
		// get a bare intent. Both carry the action ACTION_SELECT_SOFT.
		if (Tools.isMM3(mContext)) {
			ComponentName componentName = new ComponentName(Tools.getCurrentPackageName(mContext), GDApplication.getDiag_activity_class_name_matco());
			intent = new Intent("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.setComponent(componentName);
			
		} else {
			intent = new Intent();
		}
		intent.setAction("ACTION_SELECT_SOFT");
		mContext.startActivity(intent);
	}

	/**
	 * 呼叫者请求远程诊断
	 * 
	 * @param id
	 */
	private void askforRemoteDiag(final String id) {
		// An empty peer ID shows a toast and sends nothing.
		if (TextUtils.isEmpty(id)) {
			NToast.shortToast(mContext, "Error Retry agrin");
			return;
		}
		// Outgoing askfor always carries version 2. The car name and serial number come from
		// mBundle, so a software selection must have filled it first.
		final ExplainResult e = new ExplainResult(2, 0);
		e.carName = mBundle.getString("carname");
		e.id = id;
		e.serialNum = mBundle.getString("serialNum");
		// The queue is reset only when it is empty, so answering a stored invite keeps that
		// invite's peer and version.
		if (resultQueue.isEmpty()) {
			resultQueue.initQueue(id);
			resultQueue.setVersion(2);
			resultQueue.put(e);
		}
		// 发送请求
		sendDiagMessage(id, R.string.tip_remote_askfor_request, e.toJsonString("askfor"));
		LoadDialog.dismiss(mContext);
		// Cancelling the spinner removes the pending timeout, sends stop and clears the queue, so
		// a late timeout prompt cannot appear.
		LoadDialog.show(mContext, mContext.getString(R.string.custom_diaglog_message), new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				mHandler.removeMessages(DialogHandler.DIAG_TIMEOUT);
				// 发送取消的消息,断开通道
				sendDiagMessage(id, R.string.canlce_remotediag, e.toJsonString("stop"));
				resultQueue.clear();
			}
		});
		// Fires DIAG_TIMEOUT after 120000 ms unless dealResult removes it when any reply arrives.
		Message message = new Message();
		message.what = DialogHandler.DIAG_TIMEOUT;
		message.obj = e;
		mHandler.sendMessageDelayed(message, MAX_WAIT_TIME);

	}

	/**
	 * 同意邀请请求
	 */
	public void answerInvite() {
		// Replies to the peer recorded by initQueue when the invite arrived.
		askforRemoteDiag(resultQueue.getCurrentID());
	}

	/**
	 * 拒绝邀请请求
	 */
	public void refuseInvite() {
		// Sends a refusal only while a session is queued, then drops it.
		if (!resultQueue.isEmpty()) {
			ExplainResult e = new ExplainResult(resultQueue.getVersion(), 0);
			e.id = resultQueue.getCurrentID();
			sendDiagMessage(e.id, R.string.tip_other_deny_your_request, e.toJsonString("refuse"));
			resultQueue.clear();
		}
	}

	/**
	 * 呼叫者请求远程诊断
	 * 
	 * @param id
	 */
	public void requestForHelp(String id) {
		// An ongoing local diagnosis blocks the request and also clears any queued session.
		if (MainActivity.isDiagFlag()) {
			NToast.longToast(mContext, R.string.tip_must_stop_diag_before, Gravity.CENTER);
			resultQueue.clear();
			return;
		}

		// The queue is pointed at the helper, and mBundle is reset so that only the software
		// picked next is sent with the askfor.
		resultQueue.initQueue(id);
		mBundle = null;
		if(IS_WEB_REMOTE_ONLY){
			WebRemoteUtils.getInstance().startWebRemote(id);
		}else{
			selectCarSoft();
		}
	}
	

	public void webRequestControl(String id, String s) {
	}
	
	/**
	 * 请求远程控制
	 * 
	 * @param id
	 */
	public void requestControl(final String id,String serialNo) {
		Log.i("Sanda", "requestControl id=" + id + " serialNo=" + serialNo);
		if (MainActivity.isDiagFlag()) {
			NToast.longToast(mContext, R.string.tip_must_stop_diag_before, Gravity.CENTER);
			resultQueue.clear();
			return;
		}
		// While firmware repair is running the request is blocked with a notice whose confirm
		// listener is empty.
		if (BaseActivity.isFixing) {
			MessageDialog dialog = new MessageDialog(getCurrentContext(), R.string.dialog_title_default, R.string.msg_forbid_diagnose_with_fireware_repair, false);
			dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			dialog.show();
			return;
		}
		// Control requests go out with version 1 and the command chosen by mode: web_control in
		// web-only mode, invite otherwise.
		final ExplainResult e = new ExplainResult(1, 0);
		e.id = id;
		if(IS_WEB_REMOTE_ONLY){
			e.cmd = "web_control";
		} else {
			e.cmd = "invite";
		}
		
		// Storing the request lets a later askfor from the same peer be matched by hasResult and
		// start at once.
		resultQueue.initQueue(id);
		resultQueue.put(e);
		// 发送请求
		sendDiagMessage(id, R.string.tip_remote_askfor_request, e.toJsonString(e.cmd));
			
		LoadDialog.dismiss(getCurrentContext());
		LoadDialog.show(getCurrentContext(), mContext.getString(R.string.custom_diaglog_message), new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				mHandler.removeMessages(DialogHandler.DIAG_TIMEOUT);
				// 发送取消的消息,断开通道
				sendDiagMessage(e.id, R.string.canlce_remotediag, e.toJsonString("stop"));
				resultQueue.clear();
			}
		});
		Message message = new Message();
		message.what = DialogHandler.DIAG_TIMEOUT;
		message.obj = e;
		mHandler.sendMessageDelayed(message, MAX_WAIT_TIME);

	}

	/**
	 * 启动远程诊断
	 * 
	 * @param identify
	 *            远程诊断方式,0表示收到对方已经启动远程诊断的消息,1表示收到对方的请求并发送同意的消息
	 * @param e
	 */
	public void launchRemoteDiag(int identify, ExplainResult e) {
		// Closes the remote menu so it does not stay over the diagnosis screen.
		if (remoteDiagMenu != null && remoteDiagMenu.isShowing()) {
			remoteDiagMenu.dismiss();
		}
		// Starts only while neither a local diagnosis nor a remote session runs. Otherwise the
		// peer gets a busy refuse, the user is told to stop diagnosing first, and the queue is
		// cleared.
		if ((!MainActivity.isDiagFlag() && !MainActivity.isRemoteFlag())) {// 正常的非接收远程指令状态
			if (identify == 1) {
				// 发送同意的消息给远程控制方
				sendDiagMessage(e.id, R.string.remote_diag_accept, e.toJsonString("accept"));
			}
			// 启动远程诊断
			Intent intent = new Intent("show_remotediag");
			Bundle bundle = new Bundle();
			bundle.putInt("identify", identify);
			bundle.putString("userId", e.id);
			bundle.putString("userName", getNameByID(e.id));
			bundle.putString("serialNum", e.serialNum);
			bundle.putString("carName", e.carName);
			bundle.putString("lat", e.location.lat);
			bundle.putString("lon", e.location.lon);
			// Only identify 0 carries the host IP, port and domain. The extras in mBundle are
			// merged last, so any key they share with the values above replaces them.
			if (identify == 0) {
				bundle.putString("ip", e.ip);
				bundle.putInt("port", Integer.parseInt(e.port));
				bundle.putString("domain", e.domain);
				if (mBundle != null) {
					bundle.putAll(mBundle);
				}
			}
			intent.putExtras(bundle);
			mContext.sendBroadcast(intent);
		} else {
			// 将自己占线的消息发给远程控制方（发给呼叫者）
			sendDiagMessage(e.id, mContext.getString(R.string.diag_in_bussnise, getUserName()), e.toJsonString("refuse"));
			NToast.longToast(mContext, R.string.tip_must_stop_diag_before, Gravity.CENTER);
			resultQueue.clear();
		}
	}

	private boolean isCanRemote(ResultQueue queue, ExplainResult e) {
		return isCanRemote(queue, e, false);
	}

	/**
	 * Checks run in order: a busy web remote first, then local diagnosis (code 3), then a remote
	 * session (code 2). The first match answers the peer and returns false.
	 */
	private boolean isCanRemote(ResultQueue queue, ExplainResult e, boolean isInvite) {
		
		//如果处于WEB远程中,则不能响应APP的远程请求
		if(IS_WEB_REMOTE_ONLY && WebRemoteUtils.getInstance().isWebRemoting()){
			if(isInvite){
				queue.invalidResult(2, e);
			}else{
				//发送WEBREMOTE忙的指令
				sendAcceptWebRemoteMessage(e.id ,R.string.web_remote_accept_message,
						PreferencesManager.getInstance(mContext).get("serialNo"),WebRemoteUtils.getInstance().getCar_name());
			}
			return false;
		}
		
		if (MainActivity.isDiagFlag()) {
			queue.invalidResult(3, e);
			return false;
		}
		if (MainActivity.isRemoteFlag()) {
			queue.invalidResult(2, e);
			return false;
		}
		return true;
	}

	/**
	 * Shows the handshake dialogs on its looper. It holds one MessageDialog at a time, and most
	 * cases dismiss the previous one before making a new one, so prompts never stack.
	 */
	private class DialogHandler extends Handler {

		public static final int DIAG_FAIL = 1;
		public static final int DIAG_REFUSE = 3;
		public static final int DIAG_ASKFOR = 7;

		public static final int RESURE = 9;
		public static final int INVITE = 10;
		public static final int DIAG_TIMEOUT = 11;
		public static final int DISMISS_DIALOG = 12;
		public static final int NO_START = 13;
		public static final int ACCPECT = 14;
		public static final int MENU = 15;
		public static final int FLASH_REPORT = 8517;
		public static final int WEB_CONTROL = 4417;
		public static final int WEB_INVITE = 4418;
		public static final int WEB_ACCEPT = 4419;
		public static final int WEB_EXIT_WAITING = 4421;

		MessageDialog dialog = null;

		@Override
		public void handleMessage(Message msg) {
			// Any handled message first closes the remote menu.
			if (remoteDiagMenu != null && remoteDiagMenu.isShowing()) {
				remoteDiagMenu.dismiss();
			}
			switch (msg.what) {
			case DIAG_FAIL:
				showFailDialog(R.string.remote_diag_fail);
				break;
			case DIAG_REFUSE:
				// obj is a String. dealResult always posts "", so the classic branch falls back to
				// the default refusal text.
				String failMsg = (String) msg.obj;
				if(IS_WEB_REMOTE_ONLY){
					WebRemoteUtils.getInstance().showMessageDialog(failMsg,0);
				}else{
				if(TextUtils.isEmpty(failMsg)){
					showFailDialog(R.string.tip_other_deny_your_request);
				}
				else{
					showFailDialog(failMsg);
				}
				}
				break;
			case DIAG_ASKFOR:
				final ExplainResult ex = (ExplainResult) msg.obj;
				LoadDialog.dismiss(mContext);
				if (IS_WEB_REMOTE_ONLY) {
					// In web-only mode a classic askfor is refused outright rather than prompted.
					refruseOldRemote(ex);
				} else{

					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						dialog = null;
					}
					dialog = new MessageDialog(getCurrentContext(), mContext.getString(R.string.askfor_remotediag, getNameByID(ex.id)), false, false);
					dialog.setAlphaOnClickListener(R.string.yes, true, new OnClickListener() {
						@Override
						public void onClick(View v) {
							launchRemoteDiag(1, ex);
						}
					});
					dialog.setBetaOnClickListener(R.string.no, true, new OnClickListener() {

						@Override
						public void onClick(View v) {
							sendDiagMessage(ex.id, R.string.tip_other_deny_your_request, ex.toJsonString("refuse"));
							resultQueue.clear();
						}
					});
					dialog.show();
				}
				break;

			case RESURE:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				// Asks whether to use the currently selected software: confirm sends the askfor
				// through answerInvite, and the other button reopens software selection.
				dialog = new MessageDialog(getCurrentContext(), mContext.getString(R.string.is_use_rightnow_soft, getCarNameConfig()));
				dialog.setButtonBackground(2);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
					@Override
					public void onClick(View v) {
						answerInvite();
					}
				});
				dialog.setBetaOnClickListener(R.string.reselect_soft, true, new OnClickListener() {

					@Override
					public void onClick(View v) {
						selectCarSoft();

					}
				});
				dialog.show();
				break;
			case INVITE:
				final ExplainResult e = (ExplainResult) msg.obj;
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				if (IS_WEB_REMOTE_ONLY) {
					refruseOldRemote(e);
				} else {

					String message = String.format(mContext.getString(R.string.is_agree_to_control_remote), getNameByID(e.id));
					dialog = new MessageDialog(getCurrentContext(), message,false,false);
					dialog.setButtonBackground(2);
					dialog.setAlphaOnClickListener(R.string.yes, true, new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Accepting resets mBundle and opens software selection; the askfor is
							// sent later through answerInvite once software is chosen.
							mBundle = null;
							selectCarSoft();
						}
					});
					dialog.setBetaOnClickListener(R.string.no, true, new OnClickListener() {

						@Override
						public void onClick(View v) {
							sendDiagMessage(e.id, R.string.tip_other_deny_your_request, e.toJsonString("refuse"));
							// 清空
							resultQueue.clear();
						}

					});
					dialog.show();
				}
				break;
			case DIAG_TIMEOUT:
				final ExplainResult etimeout = (ExplainResult) msg.obj;
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				// Exit sends stop and clears the queue. Wait again posts the same timeout for
				// another 120 s.
				dialog = new MessageDialog(getCurrentContext(), R.string.remote_dialog_title, R.string.tip_longtime_no_accept, false);
				dialog.setAlphaOnClickListener(R.string.btn_exit, true, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 发送取消的消息
						sendDiagMessage(etimeout.id, R.string.canlce_remotediag, etimeout.toJsonString("stop"));
						LoadDialog.dismiss(mContext);
						resultQueue.clear();
					}
				});
				dialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new OnClickListener() {

					@Override
					public void onClick(View v) {
						Message msg = Message.obtain();
						msg.what = DIAG_TIMEOUT;
						msg.obj = etimeout;
						mHandler.sendMessageDelayed(msg, MAX_WAIT_TIME);
					}
				});
				dialog.show();
				break;
			case NO_START:
				final ExplainResult enostart = (ExplainResult) msg.obj;
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				LoadDialog.dismiss(mContext);
				// Exit sends stop. Wait again re-enters ACCPECT, which shows the spinner again and
				// restarts the 120 s NO_START timer.
				dialog = new MessageDialog(getCurrentContext(), R.string.remote_dialog_title, R.string.dialog_long_time_wait_error, false);
				dialog.setAlphaOnClickListener(R.string.btn_exit, true, new OnClickListener() {
					@Override
					public void onClick(View v) {
						mHandler.removeMessages(NO_START);
						// 发送取消的消息
						sendDiagMessage(enostart.id, R.string.canlce_remotediag, enostart.toJsonString("stop"));
						resultQueue.clear();
					}
				});
				dialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 重新等待
						mHandler.obtainMessage(ACCPECT, enostart).sendToTarget();
					}
				});
				dialog.show();
				break;
			case ACCPECT:
				final ExplainResult eaccept = (ExplainResult) msg.obj;
				LoadDialog.dismiss(mContext);
				LoadDialog.show(mContext, mContext.getString(R.string.custom_diaglog_message), new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface di) {
						di.dismiss();
						mHandler.removeMessages(NO_START);
						// 发送取消的消息
						sendDiagMessage(eaccept.id, R.string.canlce_remotediag, eaccept.toJsonString("stop"));
						resultQueue.clear();
					}
				});
				// 等待对方启动远程诊断,超时提示
				Message noStartMsg = Message.obtain();
				noStartMsg.what = NO_START;
				noStartMsg.obj = eaccept;
				// Cancelled by dealResult when start or any other command arrives before 120 s.
				mHandler.sendMessageDelayed(noStartMsg, MAX_WAIT_TIME);
				break;
			case DISMISS_DIALOG:
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				break;

			case DialogHandler.WEB_CONTROL:// WEB控车请求
				final ExplainResult webControl = (ExplainResult) msg.obj;
				String content = String.format(mContext.getString(R.string.is_agree_to_control_remote), getNameByID(webControl.id));
				WebRemoteUtils.getInstance().showSelectDialog(content, new PresenterCallback() {
					@Override
					public void onSuccess(Bundle reaultData) {
						mBundle = null;
						// On accept, web-only mode starts the web remote with the request;
						// otherwise software selection opens.
						if(IS_WEB_REMOTE_ONLY){
							WebRemoteUtils.getInstance().startWebRemote(webControl);
						}else{
							selectCarSoft();
						}
					}

					@Override
					public void onFailure(int reason) {
						sendDiagMessage(webControl.id, R.string.tip_other_deny_your_request, webControl.toJsonString("refuse"));
						// 清空
						resultQueue.clear();
					}
				});
				break;
			case DialogHandler.WEB_INVITE://WEB ASKFOR
				final ExplainResult webInvite = (ExplainResult) msg.obj;
				String webInviteContent = mContext.getString(R.string.askfor_remotediag,getNameByID(webInvite.id));
				// A non-empty brand is appended in parentheses, for example "… (B)".
				if(!TextUtils.isEmpty(webInvite.vehicle_brand)){
					webInviteContent = webInviteContent+" ("+webInvite.vehicle_brand+")";
				}
				WebRemoteUtils.getInstance().showSelectDialog(webInviteContent, new PresenterCallback() {
					@Override
					public void onSuccess(Bundle reaultData) {
						WebRemoteUtils.getInstance().gotoWebTechUrl(webInvite.serialNum);
					}

					@Override
					public void onFailure(int reason) {
						sendDiagMessage(webInvite.id, R.string.tip_other_deny_your_request, webInvite.toJsonString("refuse"));
						// 清空
						resultQueue.clear();
					}
				});
				
				break;
			case DialogHandler.WEB_ACCEPT:
				// obj must be a String, which gotoWebTechUrl receives.
				WebRemoteUtils.getInstance().gotoWebTechUrl((String)msg.obj);
				break;
			case DialogHandler.WEB_EXIT_WAITING: //对方退出了等待
				if(dialog !=null && dialog.isShowing()){
					dialog.dismiss();
					dialog = null;
				}
				WebRemoteUtils.getInstance().showMessageDialog((String)msg.obj,1);
				break;
			case DialogHandler.FLASH_REPORT:
				final ExplainResult flashResult = (ExplainResult) msg.obj;


				LoadDialog.dismiss(mContext);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				dialog = new MessageDialog(getCurrentContext(), "", false, false);
				dialog.setAlphaOnClickListener(R.string.yes, true, new OnClickListener() {
					@Override
					public void onClick(View v) {



					}
				});
				dialog.setBetaOnClickListener(R.string.no, true, new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
				dialog.show();

				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}

		/**
		 * Uses the foreground context when one is tracked; the String overload below always uses
		 * mContext.
		 */
		private void showFailDialog(int msgId) {
			LoadDialog.dismiss(mContext);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}

			dialog = new MessageDialog(getCurrentContext());
			dialog.show(R.string.remote_dialog_title, msgId, R.string.btn_confirm);
		}

		private void showFailDialog(String msgId) {
			LoadDialog.dismiss(mContext);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}

			dialog = new MessageDialog(mContext);
			dialog.show(mContext.getString(R.string.remote_dialog_title), msgId, mContext.getString(R.string.btn_confirm));
		}
	}

	/**
	 * 获取当前软件登陆用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		
		// Starts from the stored user_id. If a User object is stored, its nick name wins, unless
		// it is empty or the literal "null", in which case that User's ID is used.
		String UserName = PreferencesManager.getInstance(mContext).get("user_id");
		User userInfo = (User) PreferencesManager.getInstance(mContext).get(User.class);
		if (userInfo != null) {
			UserName = userInfo.getNick_name();
			if (TextUtils.isEmpty(UserName) || UserName.equalsIgnoreCase("null")) {
				UserName = "" + userInfo.getUser_id();
			}
		}
		return UserName;
	}
	
	public String getPublicName(){
		String username = getUserName();
		String publicName = PreferencesManager.getInstance(mContext).get("USER_PUBLIC_NAME");
		
		if(!TextUtils.isEmpty(publicName)){
			// A public name "P" and user "U" give "P(U)"; with no public name only "U" is
			// returned.
			username = publicName +"("+username+")";
		}
		return username;
	}
	
	public void refruseOldRemote(final ExplainResult e){
		// Refuses with the other-device notice and drops the queued session.
		sendDiagMessage(e.id, R.string.web_remote_refuse_other_device, e.toJsonString("refuse"));
		resultQueue.clear();
	}
	
	public void colseMenu(){
		if(remoteDiagMenu != null ){
			remoteDiagMenu.dismiss();
		}
	}
	
	/**
	 * 请求远程诊断
	 * @param id
	 * @param serialNo
	 */
	public void inviteRemote(String id, String serialNo) {
		// The peer ID is stored before the checks, so it is kept even when the request is blocked.
		parentId = id;
		
		if (MainActivity.isDiagFlag()) {
			NToast.longToast(mContext, R.string.tip_must_stop_diag_before, Gravity.CENTER);
			resultQueue.clear();
			return;
		}
		if (BaseActivity.isFixing) {
			MessageDialog dialog = new MessageDialog(mContext, R.string.dialog_title_default, R.string.msg_forbid_diagnose_with_fireware_repair, false);
			dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			dialog.show();
			return;
		}
		// Goes through the singleton, which leads to WebRemoteUtils or to software selection
		// depending on IS_WEB_REMOTE_ONLY.
		DealDiagMessageHandler.getInstance().requestForHelp(parentId);
	}
	
	private String parentId = null;
	
	public void sendEixtWebRemoteMessage(String id,
			int messageId, String serialNo) {
		sendWebRemoteMessage(id, messageId, serialNo, null, "stop");
	}
	
	public void sendRequestWebRemoteMessage(String id,int messageId, String serialNo,String vehicleBrand) {
		sendWebRemoteMessage(id, messageId, serialNo, vehicleBrand, "askfor");
	}
	
	public void sendEixtWaitingWebRemoteMessage(String id,int messageId, String serialNo) {
		sendWebRemoteMessage(id, messageId, serialNo, null, "stop");
	}
	
	public void sendAcceptWebRemoteMessage(String id,int messageId, String serialNo,String vehicleBrand) {
		sendWebRemoteMessage(id, messageId, serialNo, vehicleBrand, "accept");
	}

	/** The web technician gets the same hand-shake commands, with the device and the car. */
	private void sendWebRemoteMessage(String id, int messageId, String serialNo, String vehicleBrand, String cmd) {
		// Uses the queue's current version. The public wrappers differ only in command and brand:
		// exit and exit-waiting both send stop with a null brand.
		ExplainResult e = new ExplainResult(resultQueue.getVersion(), 0);
		e.id = id;
		e.serialNum = serialNo;
		e.vehicle_brand = vehicleBrand;
		sendDiagMessage(id, messageId, e.toJsonString(cmd));
	}

	/**
	 * Called with status 0 when a stop arrives during an active remote session.
	 */
	public interface OnRemoteDiagChangedListener {
		public void onStatusChanged(int status);
	}
}
