/*
 * A bottom-anchored, full-width dialog fragment shown while a web remote session waits to connect.
 * It shows the serial number taken from the "serialnumber" argument and lets the user copy that
 * number or a technician URL string. A delayed handler message ends the wait after a fixed time,
 * and the exit view ends it at once. Both paths go through exitWebRemote, which turns off
 * reconnecting, closes the remote socket and dismisses. setConnStatus changes the status text once
 * a connection begins and needs the view to have been created first.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.x431.diag.R;

public class WebRemoteWaitingFragment extends DialogFragment {

	/**
	 * A private message code, used both to post and to cancel the delayed timeout.
	 */
	private final static int MSG_EXIT_WEB_REMOTE  = 256;
	private TextView mConnStatus;
	
	/**
	 * Milliseconds: 60 * 1000 * 15 = 900000, which is 15 minutes.
	 */
	private final static int WAITTING_TIME_OUT = 60 * 1000 * 15;
	
	private String strSerialNumber;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment.
	 */
	private final Handler mHanlder = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Drops the timeout if the host activity is already finishing, so nothing is dismissed
			// on a dead activity.
			if(Tools.isFinished(getActivity())){
				return;
			}
			if(msg.what == MSG_EXIT_WEB_REMOTE){
				exitWebRemote();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentStyle);
		// Requires non-null arguments, as newInstance sets them; a missing key leaves the serial
		// number null.
		strSerialNumber = getArguments().getString("serialnumber");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_diaglog_web_remote_waiting, container, false);
		TextView snText =  (TextView)v.findViewById(R.id.tv_serial_number);
		snText.setText(strSerialNumber);
		
		v.findViewById(R.id.view_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitWebRemote();
			}
		});
		TextView urlText = (TextView)v.findViewById(R.id.tv_web_remote_tech_url_copy);
		urlText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyStrToClipboard(getString(R.string.web_remote_tech_url_string));
			}
		});
		
		TextView snTextC = (TextView)v.findViewById(R.id.tv_serial_number_copy);
		snTextC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copyStrToClipboard(strSerialNumber);
			}
		});
		
		mConnStatus = (TextView)v.findViewById(R.id.tv_web_remote_conn_status);
		mConnStatus.setText(getString(R.string.diagnose_web_remote_waitting_conn));
		// The timer starts each time the view is created; onDestroyView removes it again.
		mHanlder.sendEmptyMessageDelayed(MSG_EXIT_WEB_REMOTE, WAITTING_TIME_OUT);
		
		Window w = getDialog().getWindow();
		w.setBackgroundDrawableResource(R.color.transparent);
		w.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = w.getAttributes();
		// Pins the dialog to the bottom edge at full width and content height.
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		return v;
	}
	
	/**
	 * Any failure, for example a null activity, is printed and swallowed, so nothing is copied.
	 */
	private void copyStrToClipboard(String paramString) {
		try {
			ClipboardManager localClipboardManager = (ClipboardManager) getActivity()
					.getSystemService("clipboard");
			ClipData localClipData = ClipData.newPlainText("Label",
					paramString);
			localClipboardManager.setPrimaryClip(localClipData);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
	
	/**
	 * Must be called only after onCreateView, because mConnStatus is null before that.
	 */
	public void setConnStatus(){
		mConnStatus.setText(getString(R.string.diagnose_web_remote_connecting));
	}
	
	/**
	 * Shared by the exit view and the timeout.
	 */
	private void exitWebRemote(){
		WebRemoteHandler.getInstance().setIs_allowReconnet(false);
		RemoteSocketControler.getInstance().closeConnect();
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the pending message keeps the timeout from firing after the view is gone.
		if(mHanlder.hasMessages(MSG_EXIT_WEB_REMOTE))
			mHanlder.removeMessages(MSG_EXIT_WEB_REMOTE);
	}

	/**
	 * The bundle should carry the serial number under "serialnumber"; a null bundle makes onCreate
	 * throw.
	 */
	public static WebRemoteWaitingFragment newInstance(Bundle args) {
		WebRemoteWaitingFragment fragment = new WebRemoteWaitingFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
