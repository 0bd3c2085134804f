/*
 * Turns remote diagnosis events into dialogs and toasts on the handler's thread, and reports the
 * user's choices back through the abstract handlerStatue. Message codes 0 to 11 each pick a string
 * and then show a wait dialog, a fail or stop dialog, or a toast. The larger MSG_ codes close
 * dialogs, show exit or retry dialogs, or end the session. Only one MessageDialog and one
 * WaitDialog are held at a time, and the isCanleable flag keeps fail, stop and exit dialogs up
 * against MSG_CLOSE_DIALOG until the user answers. timerActionExit can schedule a one-shot
 * MSG_RETRY_DIALOG_EXIT ten seconds later.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.WaitDialog;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 远程诊断Handler
 *
 */
public abstract class RemoteDiagHandler extends Handler {

	/**
	 * 显示远程连接的失败，请重试
	 */
	public static final int MSG_ExitFailConnect = 100;
	/**
	 * 转入真正的诊断
	 */
	public static final int MSG_LaunchDiagnose = 101;
	/**
	 * 显示退出提示框
	 */
	public static final int MSG_ExitTip = 102;
	/**
	 * 退出远程尖端诊断
	 */
	public static final int MSG_ExitRemoteDiag = 103;
	/**
	 * 服务器已经执行，请重试数据流或者其他操作
	 */
	public static final int MSG_SendStart = 104;
	/**
	 * 关闭所有对话框
	 */
	public static final int MSG_CLOSE_DIALOG = 105;
	/**
	 * 显示请求连接的等待框
	 */
	public static final int MSG_WAIT_DIALOG = 106;
	/**
	 * 显示长时间等待提示框
	 */
	public static final int MSG_RETRY_DIALOG = 107;
	/**
	 * 显示超限提示框
	 */
	public static final int MSG_OVERRECORD = 108;
	/**
	 * 服务器停止
	 */
	public static final int MSG_StopSocket = 109;
	/**
	 * 显示远程诊断结束提示框
	 */
	public static final int MSG_RETRY_DIALOG_TIP = 110;
	/**
	 * 显示远程诊断结束
	 */
	public static final int MSG_RETRY_DIALOG_EXIT = 111;
	
	private Context mContext;
	/**
	 * 提示对话框
	 */
	private MessageDialog mDialog = null;
	/**
	 * 等待对话框
	 */
	private WaitDialog waitDialog=null;
	
	/**
	 * Held only for getStatues and setStatues; handleMessage neither reads nor writes it.
	 */
	private int statues = 0;
	/**
	 * True while the current dialog may be dismissed by dimissAllDialog. showExitDiag,
	 * showFailDialog and showStopDialog clear it, and their buttons set it back.
	 */
	private boolean isCanleable=true;
	
	public RemoteDiagHandler(Context context){
		mContext=context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int id=0;
		// Codes without a case here, including MSG_OVERRECORD, do nothing. MSG_ExitFailConnect,
		// MSG_LaunchDiagnose, MSG_ExitRemoteDiag, MSG_SendStart and MSG_StopSocket are instead
		// passed out through handlerStatue.
		switch (msg.what) {
		case 0:
			id = R.string.dialog_remotediag_handler_00;
			waitProgressDialog(id);
			break;
		case 1:
			id = R.string.dialog_remotediag_handler_01;
			showFailDialog(id);
			break;
		case 2:
			id = R.string.dialog_remotediag_handler_02;
			waitProgressDialog(id);
			break;
		case 3:
			id = R.string.dialog_remotediag_handler_03;
			showFailDialog(id);
			break;
		case 4:
			id = R.string.dialog_remotediag_handler_04;
			waitProgressDialog(id);
			// The wait dialog is shown first, then the subclass is told the server has started.
			handlerStatue(MSG_SendStart);
			break;
		case 5:
			id = R.string.dialog_remotediag_handler_05;
			showFailDialog(id);
			break;
		case 6:
			id = R.string.dialog_remotediag_handler_06;
			waitProgressDialog(id);
			// Same pattern as code 4, but the subclass is asked to launch the real diagnosis.
			handlerStatue(MSG_LaunchDiagnose);
			break;
		case 7:
			id = R.string.dialog_remotediag_handler_07;
			if (!CommonUtils.isFastCMD(5000)) {
				showFailDialog(id);
			}
			break;
		case 8:
			id = R.string.dialog_remotediag_handler_08;
			showStopDialog(id);
			break;
		case 9:
			id = R.string.dialog_remotediag_handler_09;
			showStopDialog(id);
			break;
		case 10:
			showFailDialog(R.string.dialog_remotediag_handler_0A);
			break;
		case 11:
			id = R.string.dialog_remotediag_handler_0B;
			NToast.shortToast(mContext, id);
			break;
		case MSG_ExitTip:
			showExitDiag(R.string.dialog_remotediag_handler_MSG_ExitTip);
			break;
		case MSG_CLOSE_DIALOG:
			dimissAllDialog();
			break;
		case MSG_WAIT_DIALOG:
			// Shown only while MainActivity reports remote mode; otherwise the message has no
			// effect.
			if(MainActivity.isRemoteFlag()){
				id = R.string.remotediag_wait_for_other;
				waitProgressDialog(id);
			}
			break;
		case MSG_RETRY_DIALOG:
			showRetryDialog(true);
			break;
		case MSG_RETRY_DIALOG_TIP:
			showRetryDialog(false);
			break;
		case MSG_RETRY_DIALOG_EXIT:
			// Reached from the task scheduled by timerActionExit. The timer is released first,
			// then the subclass is told to exit.
			timerStop();
			handlerStatue(MSG_ExitRemoteDiag);
			break;

		}
	}
	/***
	 * 显示带退出的对话框
	 */
	private void showExitDiag(final int messageId) {
		dimissAllDialog();
		// Cleared after the earlier dialogs are dismissed. While it is false, dimissAllDialog does
		// nothing, so MSG_CLOSE_DIALOG leaves this dialog up until confirm or cancel sets the flag
		// back. The fail and stop dialogs follow the same rule.
		isCanleable=false;
		mDialog=new MessageDialog(mContext,R.string.dialog_remotediag_handler_title,messageId,false);
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isCanleable=true;
				handlerStatue(MSG_ExitRemoteDiag);
			}
		});
		mDialog.setBetaOnClickListener(R.string.btn_canlce, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isCanleable=true;
			}
		});
		mDialog.show();
	}
	/**
	 * 显示失败的对话框
	 */
	private void showFailDialog(final int messageId) {
		// Uses cancelAllDialog rather than dimissAllDialog, so it also removes a protected exit,
		// fail or stop dialog before showing its own.
		cancelAllDialog();
		isCanleable=false;
		mDialog=new MessageDialog(mContext,R.string.dialog_remotediag_handler_title,messageId,false);
		
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isCanleable=true;
				handlerStatue(MSG_ExitFailConnect);
				
			}
		});
		mDialog.show();
	}
	/**
	 * 显示停止对话框
	 * @param messageId
	 */
	private void showStopDialog(final int messageId) {
		cancelAllDialog();
		isCanleable=false;
		mDialog=new MessageDialog(mContext,R.string.dialog_remotediag_handler_title,messageId,false);
		mDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isCanleable=true;
				handlerStatue(MSG_ExitFailConnect);
			}
		});
		mDialog.show();
	}
	/**
	 * 显示重试对话框
	 */
	private void showRetryDialog(final boolean isWait) {
		// Goes through dimissAllDialog, so while isCanleable is false the earlier dialog stays up
		// and mDialog is simply replaced. This dialog does not change the flag itself.
		dimissAllDialog();
		mDialog=new MessageDialog(mContext,R.string.dialog_remotediag_handler_title,R.string.dialog_long_time_wait_error,false);
		mDialog.setAlphaOnClickListener(R.string.btn_exit, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				handlerStatue(MSG_StopSocket);
				
			}
		});
		mDialog.setBetaOnClickListener(R.string.btn_wait_argin, true, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NLog.e("Sanda", "------->isWait="+isWait);
				// With isWait false, as for MSG_RETRY_DIALOG_TIP, this button reopens nothing.
				if(isWait)waitProgressDialog(R.string.remotediag_wait_for_other);
			}
		});
		mDialog.show();
	}
	
	public void dimissAllDialog(){
		if(isCanleable) {
			cancelAllDialog();
		}
	}
	/**
	 * Also stops the exit timer, so closing all dialogs cancels a scheduled MSG_RETRY_DIALOG_EXIT.
	 * isCanleable is reset only when a MessageDialog was showing.
	 */
	public void cancelAllDialog(){
		LoadDialog.dismiss(mContext);
		if(mDialog!=null && mDialog.isShowing()){
			mDialog.dismiss();
			isCanleable=true;
			mDialog=null;
		}
		
		if(waitDialog!=null && waitDialog.isShowing()){
			waitDialog.dismiss();
			waitDialog=null;
		}
		timerStop();
	}
	
	/**
	 *  无限等待的Dialog
	 */
	private void waitProgressDialog(final int messageId) {
		
		// A wait dialog that is not showing is replaced without being dismissed.
		if(waitDialog!=null && waitDialog.isShowing()){
			waitDialog.dismiss();
			waitDialog=null;
		}
		waitDialog = new WaitDialog(mContext, false, R.string.dialog_title_default, messageId);
		waitDialog.setCanceledOnTouchOutside(false);
		
		waitDialog.show();
		
	}

	public abstract void handlerStatue(int statues);
	
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * 取消计时器
	 */
	public synchronized void timerStop(){
		try {
			if(timerTask != null){
				timerTask.cancel();
				timerTask = null;
			}
			if(timer != null){
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 计时器
	 */
	public void timerActionExit(Context mContext){
		// 10秒后发送退出消息
		timerStop();
		// Any earlier timer has just been stopped, so only one exit is pending at a time. The task
		// runs on the Timer's thread, and sendEmptyMessage hands the message back to this
		// handler's thread.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				RemoteDiagHandler.this.sendEmptyMessage(MSG_RETRY_DIALOG_EXIT);
			}
		};
		timer = new Timer();
		// One-shot after 10000 ms, after which handleMessage stops the timer and reports
		// MSG_ExitRemoteDiag.
		timer.schedule(timerTask, 10000);
	}

	public int getStatues() {
		return statues;
	}

	public void setStatues(int statues) {
		this.statues = statues;
	}
	
}
