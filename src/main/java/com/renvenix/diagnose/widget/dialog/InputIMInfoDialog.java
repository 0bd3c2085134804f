/*
 * Collects a vehicle's VIN, make, model and year for the IMReadinessFragment. Each field is
 * pre-filled from the constructor argument or, when that is empty, from the shared DiagnoseInfo
 * session, and any field that ends up with a value is locked, so only missing values can be typed.
 * Save copies the field texts back into DiagnoseInfo and stores the VIN in preferences, then asks
 * the fragment given to setBackFragment to refresh and closes the dialog; skip just closes it.
 * setBackFragment must be called before save is pressed, or the dialog stays open after saving.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.diagnose.Activity.diagnose.fragment.IMReadinessFragment;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.widget.view.ClearEditText;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

public class InputIMInfoDialog extends BaseDialog {

	private View mContentView = null;
	private IMReadinessFragment backFragment = null;
	private String vin;
	private String make = "";
	private String model = "";
	private String year = "";
	private Button btnOk;
	private Button btnSkip;
	private ClearEditText editTextVin;
	private ClearEditText editYear;
	private ClearEditText editMake;
	private ClearEditText editModel;	
	private Context mContext;
	private PreferencesManager preferManager;
	/**
	 * Set only in landscape, from CommonUtils.getScreenHeight; it stays 0 in portrait.
	 */
	public int mScreenHeight;
	public LinearLayout linearView;

	@SuppressWarnings("static-access")
	public InputIMInfoDialog(Context context, String vin, String make, String model, String year) {
		super(context);
		mContext = context;
		this.vin = vin;
		this.make = make;
		this.model = model;
		this.year = year;
		setTitle(R.string.diagnose_report_add_information);
		preferManager = PreferencesManager.getInstance(context);
		mContentView = LayoutInflater.from(context).inflate(R.layout.layout_im_report_info, null);
		btnOk = (Button) mContentView.findViewById(R.id.btn_info_save);
		btnOk.setOnClickListener(this);
		btnSkip = (Button) mContentView.findViewById(R.id.btn_info_skip);
		btnSkip.setOnClickListener(this);
		linearView = (LinearLayout) mContentView.findViewById(R.id.linespace);
		// The spacer row is shown only in landscape when the screen height is under 650, so a
		// height of 600 shows it. In portrait it is hidden, and on a taller landscape screen it
		// keeps whatever visibility the layout gives it.
		if (mContext.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			mScreenHeight = CommonUtils.getScreenHeight(mContext);
			if (mScreenHeight < 650) {
				linearView.setVisibility(View.VISIBLE);
			}
		} else {
			linearView.setVisibility(View.GONE);
		}
		editTextVin = (ClearEditText) mContentView.findViewById(R.id.edit_car_vin_name);
		editMake = (ClearEditText) mContentView.findViewById(R.id.edit_car_make);
		editModel = (ClearEditText) mContentView.findViewById(R.id.edit_car_model);
		editYear = (ClearEditText) mContentView.findViewById(R.id.edit_car_year);
		// Fall back to the current diagnose session for any value not passed in
		if (StringUtils.isEmpty(this.vin)) {
			this.vin = DiagnoseInfo.getInstance().getVin();
		}
		if (StringUtils.isEmpty(this.make)) {
			this.make = DiagnoseInfo.getInstance().getMake();
		}
		if (StringUtils.isEmpty(this.model)) {
			this.model = DiagnoseInfo.getInstance().getModel();
		}
		if (StringUtils.isEmpty(this.year)) {
			this.year = DiagnoseInfo.getInstance().getYear();
		}
		// A known VIN loses its key listener so it cannot be typed over, but stays selectable so
		// it can still be copied; hiding the clear icon stops it from being wiped.
		if (!TextUtils.isEmpty(this.vin)) {
			editTextVin.setText(this.vin);
			editTextVin.setKeyListener(null);
			editTextVin.setTextIsSelectable(true);
			editTextVin.setOnFocusChangeListener(null);
			editTextVin.setClearIconVisible(false);
		}
		// Make, model and year are disabled outright once they have a value, unlike the VIN, which
		// stays selectable.
		if (!TextUtils.isEmpty(this.make)) {
			editMake.setText(this.make);
			editMake.setEnabled(false);
			editMake.setClearIconVisible(false);
		}
		if (!TextUtils.isEmpty(this.model)) {
			editModel.setText(this.model);
			editModel.setEnabled(false);
			editModel.setClearIconVisible(false);
		}
		if (!TextUtils.isEmpty(this.year)) {
			editYear.setText(this.year);
			editYear.setEnabled(false);
			editYear.setClearIconVisible(false);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	/**
	 * Landscape gets two thirds of the width and five sixths of the height, and portrait gets 90%
	 * of the width and half the height; a 1920x1080 landscape display gives 1280x900. Dimming
	 * behind the window is also turned off.
	 */
	private void setDialogSize(Dialog dialog) {
		DisplayMetrics dMetrics = mContext.getResources().getDisplayMetrics();
		int screenWidth = dMetrics.widthPixels;
		int screenHeight = dMetrics.heightPixels;
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialogWindow.setGravity(Gravity.CENTER);
		int width = 0;
		int height = 0;
		if (screenWidth > screenHeight) {
			width = (int) (screenWidth * 0.6666666666666666);
			height = (int) (screenHeight * 0.8333333333333334);
		} else {
			width = (int) (screenWidth * 0.9);
			height = (int) (screenHeight * 0.5);
		}
		lp.width = width;
		lp.height = height;
		dialogWindow.setAttributes(lp);
				
	}

	@Override
	public View createContentView() {
		return mContentView;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// savePrintInfo returns true on every path, so the values are always written. Without a
		// back fragment the method returns here, which leaves the dialog open and skips
		// super.onClick.
		if (viewId == R.id.btn_info_save) {
			if (!savePrintInfo())
				return;
			if (backFragment == null) {
				return;
			}

			backFragment.updateView(true);
			this.dismiss();
		} if (viewId == R.id.btn_info_skip){
			this.dismiss();
		}

		super.onClick(v);
	}


	/**
	 * Blank make, model or year fields are stored as empty strings, so clearing a field also
	 * clears the session value. The VIN is written as typed, even when empty, both to the
	 * "car_vin" preference and to DiagnoseInfo.
	 */
	private boolean savePrintInfo() {
		if (!TextUtils.isEmpty(editMake.getText())) {
			DiagnoseInfo.getInstance().setMake(editMake.getText().toString());
		} else {
			DiagnoseInfo.getInstance().setMake("");
		}
		
		if (!TextUtils.isEmpty(editModel.getText())) {
			DiagnoseInfo.getInstance().setModel(editModel.getText().toString());
		} else {
			DiagnoseInfo.getInstance().setModel("");
		}
		
		if (!TextUtils.isEmpty(editYear.getText())) {
			DiagnoseInfo.getInstance().setYear(editYear.getText().toString());
		} else {
			DiagnoseInfo.getInstance().setYear("");
		}

		String currentVin = editTextVin.getText().toString();
		String carVin = currentVin;
		preferManager.put("car_vin", carVin);
		DiagnoseInfo.getInstance().setVin(carVin);

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public IMReadinessFragment getBackFragment() {
		return backFragment;
	}

	public void setBackFragment(IMReadinessFragment backFragment) {
		this.backFragment = backFragment;
	}
	
}
