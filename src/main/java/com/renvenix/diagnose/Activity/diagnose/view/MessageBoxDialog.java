/*
 * Shows and updates two reusable ProgressDialogs, a horizontal progress dialog and a plain message
 * dialog, from Bundles keyed MessageTitle, MessageContent and MessageRatio. The show methods build
 * or reuse a dialog and show it when it is not on screen. When it is already showing, they post
 * the Bundle to mHandler, which copies the values onto the dialog. closeDialog dismisses both, but
 * only the progress dialog reference is dropped, so the next progress request builds a new one.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public class MessageBoxDialog {

	private ProgressDialog processDialog = null;
	private ProgressDialog messageDialog = null;
	private Messenger mService = null;
	/**
	 * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that constructs this object, and updates run there. A what of 0 targets the progress dialog
	 * and 1 targets the message dialog.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 更新进度对话框
			case 0: {
				Bundle bundle = (Bundle) msg.obj;
				// Covers closeDialog having nulled processDialog between the post and its
				// handling.
				if (processDialog == null) {
					return;
				}
				processDialog.setTitle(bundle.getString(
						"MessageTitle", ""));
				processDialog.setMessage(bundle.getString(
						"MessageContent", ""));
				processDialog.setProgress(bundle.getInt(
						"MessageRatio", 0));
			}
				break;
			// 更新消息对话框
			case 1: {
				Bundle bundle = (Bundle) msg.obj;
				messageDialog.setTitle(bundle.getString(
						"MessageTitle", ""));
				messageDialog.setMessage(bundle.getString(
						"MessageContent", ""));
			}
			}
		}
	};

	/**
	 * Builds the dialog only on first use, with a custom title view, a horizontal bar, a range of
	 * 0 to 100 and cancel disabled. A non-null Bundle then overwrites the message, title and
	 * progress on each call. MessageRatio is on that 0 to 100 scale, so 45 fills the bar to 45
	 * percent.
	 */
	private ProgressDialog getProgerssDialog(Context context, Bundle retBundle,
			Messenger messenger) {

		// Stored on every call, replacing any earlier messenger.
		mService = messenger;
		if (processDialog == null) {
			processDialog = new ProgressDialog(context);


			LayoutInflater mLayoutInflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			View view = mLayoutInflater.inflate(R.layout.progress_dialog_title,
					null);

			TextView tv = ((TextView) view.findViewById(R.id.title));
			tv.setText(retBundle != null ? retBundle.getString("MessageTitle",
					"") : "");
			processDialog.setCustomTitle(view);
			processDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			processDialog.setCancelable(false);
			processDialog.setMax(100);
			processDialog.setProgress(0);
		}
		if (retBundle != null) {
			processDialog.setMessage(retBundle.getString(
					"MessageContent", ""));
			processDialog.setTitle(retBundle.getString(
					"MessageTitle", ""));
			processDialog.setProgress(retBundle.getInt(
					"MessageRatio", 0));
		}
		return processDialog;
	}

	/**
	 * Built once and never cleared. Bundle values are applied on every call.
	 */
	private ProgressDialog getMessageDialog(Context context, Bundle retBundle,
			Messenger messenger) {
		mService = messenger;
		if (messageDialog == null) {
			messageDialog = new ProgressDialog(context);

			LayoutInflater mLayoutInflater = ((LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			View view = mLayoutInflater.inflate(R.layout.progress_dialog_title,
					null);

			TextView tv = ((TextView) view.findViewById(R.id.title));
			tv.setText(retBundle != null ? retBundle.getString("MessageTitle",
					"") : "");
			messageDialog.setCustomTitle(view);
			messageDialog.setCancelable(false);
		}
		if (retBundle != null) {
			messageDialog.setMessage(retBundle.getString(
					"MessageContent", ""));
			messageDialog.setTitle(retBundle.getString(
					"MessageTitle", ""));
		}
		return messageDialog;
	}

	public void showProgressDialog(Context context, Bundle retBundle,
			Messenger message) {
		if (processDialog != null && processDialog.isShowing()) {
			// The Bundle is posted rather than applied directly, so the update runs on mHandler's
			// thread after this call returns.
			mHandler.obtainMessage(0, retBundle).sendToTarget();
		} else {
			processDialog = getProgerssDialog(context, retBundle, message);
			processDialog.show();
		}
	}

	public void showMessageDialog(Context context, Bundle retBundle,
			Messenger message) {

		if (messageDialog != null && messageDialog.isShowing()) {
			mHandler.obtainMessage(1, retBundle).sendToTarget();
		} else {
			messageDialog = getMessageDialog(context, retBundle, message);
			messageDialog.show();
		}
	}

	public void closeDialog() {
		if (messageDialog != null && messageDialog.isShowing()) {
			// messageDialog 不置空，handler 仍可能更新它
			messageDialog.dismiss();
		}

		if (processDialog != null && processDialog.isShowing()) {
			processDialog.dismiss();
			// Dropping the reference means the next showProgressDialog builds a new dialog with
			// the context passed at that time.
			processDialog = null;
		}
	}

}
