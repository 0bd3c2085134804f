/*
 * An abstract waiting dialog for a web remote session that shows the vehicle name, serial number
 * and technician URL, with a countdown run by IMPresenter. Only the two-argument constructor finds
 * the views and registers the timeout listener, so it must be used before showDialog, which starts
 * the counter and shows the dialog. On timeout, reconnecting is switched off. If no diagnosis is
 * running and the dialog is still showing, the socket is closed and the subclass's onExitDiag hook
 * is called, unless setNeedSendRefuseMessage(false) suppressed it.
 */
package com.renvenix.diagnose.module.webremote.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.module.cloud.socket.WebRemoteHandler;
import com.renvenix.diagnose.module.webremote.listener.OnTimeCounterListener;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.framework.utils.NLog;
import com.renvenix.im.IMPresenter;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.x431.diag.R;

public abstract class WebRemoteWaitingDialog extends BaseDialog {

	private View contentView = null;
	private TextView tv_web_remote_message_tip;
	private TextView tv_time_counter;
	private ProgressBar progressbar_web_remote_waiting;

	private TextView tv_car_name_web;
	private TextView tv_tech_url;
	private TextView tv_car_sn;
	private ImageView img_warning;

	private Context mContext;
	/**
	 * Passed to IMPresenter.startTimeCounter each time showDialog runs, so every showing restarts
	 * the full wait.
	 */
	private final int WAITING_TIME = 900;//15分钟超时
	/**
	 * Decides whether a timeout calls onExitDiag; the timeout resets it to true after closing the
	 * connection, so a false setting covers only one timeout.
	 */
	private boolean isNeedSendRefuseMessage = true;
	/**
	 * Inflates the layout only; the view fields stay null until the two-argument constructor looks
	 * them up.
	 */
	public WebRemoteWaitingDialog(Context context) {
		super(context);
		mContext = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.layout_diaglog_web_remote_waiting, null);
	}

	public WebRemoteWaitingDialog(Context context, String title) {
		this(context);
		mContext = context;
		tv_web_remote_message_tip = (TextView) contentView
				.findViewById(R.id.tv_web_remote_message_tip);
		tv_web_remote_message_tip.setLineSpacing(12.0f, 1.0f);
		tv_time_counter = (TextView) contentView
				.findViewById(R.id.tv_time_counter);

		tv_car_name_web = (TextView) contentView
				.findViewById(R.id.tv_car_name_web);
		tv_tech_url = (TextView) contentView.findViewById(R.id.tv_tech_url);
		tv_car_sn = (TextView) contentView.findViewById(R.id.tv_car_sn);
		img_warning = (ImageView)contentView.findViewById(R.id.img_warning);
		progressbar_web_remote_waiting = (ProgressBar) contentView
				.findViewById(R.id.progressbar_web_remote_waiting);

		// The listener fires when the counter started in showDialog runs out without being
		// cancelled.
		IMPresenter.getInstance(mContext).initTimeViewer(tv_time_counter,
				new OnTimeCounterListener() {
					@Override
					public void timeout() {
						NLog.i("haizhi", "waiting WEB Remote time out");
						// Reconnecting is switched off on every timeout, even when the close
						// branch below is skipped.
						WebRemoteHandler.getInstance().setIs_allowReconnet(false);
						// The connection is closed only when no diagnosis is in progress and the
						// dialog is still on screen.
						if(!MainActivity.isDiagFlag() && WebRemoteWaitingDialog.this.isShowing()){
							RemoteSocketControler.getInstance().closeConnect();
							NLog.i("haizhi", "关闭连接---------isNeedSendRefuseMessage:"+isNeedSendRefuseMessage);
							if (isNeedSendRefuseMessage) {
								onExitDiag();
							}
							isNeedSendRefuseMessage = true;
						}
						// Dismisses in every case, including when a diagnosis is running and the
						// socket was left open.
						WebRemoteWaitingDialog.this.dismiss();

					}
				});

		setTitle(title);
	}

	@Override
	public View createContentView() {
		return contentView;
	}

	public void showDialog(String name, String sn, String url) {
		IMPresenter.getInstance(mContext).startTimeCounter(WAITING_TIME);
		tv_web_remote_message_tip.setText(mContext.getString(
				R.string.web_remote_message_tip_new,
				mContext.getString(R.string.help_for_remote)));
		tv_car_name_web.setText(name);
		tv_car_sn.setText(sn);
		tv_tech_url.setText(url);
		// The listener only cancels the counter; it does not close the socket or call onExitDiag.
		setAlphaOnClickListener(R.string.btn_exit, false,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IMPresenter.getInstance(mContext).cancelTimeCounter();
					}
				});
		// Back presses cannot close the dialog, so only the exit button or the timeout ends the
		// wait.
		setCancelable(false);
		show();
	}
	
	public void setNeedSendRefuseMessage(boolean flag){
		isNeedSendRefuseMessage = flag;
	}

	public abstract void onExitDiag();

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
