/*
 * Builds a modal dialog that cannot be cancelled and picks its layout by screen orientation. It
 * exposes the OK and cancel buttons, title, message, checkbox and no_show text so that callers
 * fill in the text and wire the listeners. The window width is half the screen width in landscape
 * and the full width in portrait.
 */
package com.renvenix.golo3.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.golo3.lib.R;

public class CheckBoxNotifyDialog extends Dialog {
	private Button ok;
	private Button mBtnCancel;
	private TextView title;
	private TextView message;
	private CheckBox childBox;
	private TextView noShow;

	public CheckBoxNotifyDialog(Context context) {
		super(context, R.style.dialog_normal_Dim);
		View view = null;
		Log.v("CheckBoxNotifyDialog", "CheckBoxNotifyDialog:" + context);
		// Each layout is inflated with no parent, so the window size comes from the layout params
		// set below rather than from the XML root.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			view = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_notify_layout_land, null);
		} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			view = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox_notify_layout, null);
		}
		ok = view.findViewById(R.id.confirm_ok);
		mBtnCancel = view.findViewById(R.id.btn_cancel);
		title = view.findViewById(R.id.title);
		message = view.findViewById(R.id.content);
		childBox = view.findViewById(R.id.childBox);
		noShow =  view.findViewById(R.id.no_show);

		setContentView(view);
		setCanceledOnTouchOutside(false);
		// Neither the back key nor an outside touch closes the dialog, so the caller's button
		// listeners must dismiss it.
		setCancelable(false);

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// These are pixel metrics of the default display. For example, a 1920 px wide landscape
		// screen gives a dialog 960 px wide.
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			layoutParams.width = displayMetrics.widthPixels / 2;
		} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			layoutParams.width = displayMetrics.widthPixels;
		}

		// The edited attributes take effect only once they are written back to the window.
		getWindow().setAttributes(layoutParams);

	}

	/**
	 * No click listeners are set here, so neither button closes the dialog until the caller
	 * attaches one that does.
	 */
	public Button getOkButton() {
		return ok;
	}

	public Button getCancelButton() {
		return mBtnCancel;
	}

	public TextView getTitle() {
		return title;
	}

	public TextView getMessage() {
		return message;
	}
	public TextView getNoShow() {
		return noShow;
	}
	/**
	 * The checkbox state is neither stored nor acted on here; the caller reads it from the
	 * returned view.
	 */
	public CheckBox getCheckBox() {
		return childBox;
	}
}
