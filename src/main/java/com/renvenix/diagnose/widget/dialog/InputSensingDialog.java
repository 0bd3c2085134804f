/*
 * Lets the user tag what was noticed about the vehicle in five groups, titled by strSensingTitle,
 * with at most one option picked per group. strSensing holds the picked option's text for each
 * group, index-aligned with the titles, and activedView derives each option's highlight by
 * comparing its label to that entry. The constructor restores strSensing from the
 * "report_sensing_normal" preference before initView binds the options, so earlier picks show
 * highlighted. The button1 handler writes that preference plus an HTML summary under
 * "report_sensing_html" and closes the dialog, while the button2 handler clears both preferences
 * and all picks.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDiagnoseFragment;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;

public class InputSensingDialog extends BaseDialog implements
		OnDataListener {
	
	/**
	 * Separator between the five group values in the stored selection string. It is also passed to
	 * String.split as a regex, where it matches literally because it has no special characters.
	 */
	private static final String STR_SERARATOR = "0X0";
	private View mContentView = null;
	private BaseDiagnoseFragment backFragment = null;
	private Context mContext;
	private PreferencesManager preferManager;
	private TextView tvLight, tvSmoke, tvFluid, tvCorrosion;
	private TextView tvRatting, tvHissing, tvSqueak, tvClicking;
	private TextView tvGasoline, tvOil, tvCoolant, tvElectrical;
	private TextView tvShaking, tvVibrating, tvShutter;
	private TextView tvNoCrank, tvCrank;
	/**
	 * mTextView and groupId keep the last tapped option and its group from one click to the next.
	 */
	private TextView mTextView;
	private int groupId;
	/**
	 * Starts as five empty strings, one per group, so the equals check in activedView never meets
	 * null; an empty entry means nothing is picked in that group.
	 */
	private String[] strSensing = {"","","","","",};
	private String[] strSensingTitle = new String[5];

	public InputSensingDialog(Context context) {
		super(context);
		mContext = context;
		this.setTitle(R.string.sensing_info);
		preferManager = PreferencesManager.getInstance(context);
		mContentView = LayoutInflater.from(context).inflate(R.layout.layout_input_sensing, null);
		getBtnAlpha().setVisibility(View.VISIBLE);
		getBtnBeta().setVisibility(View.VISIBLE);
		getBtnBeta().setText(R.string.reselect_soft);
		getBtnAlpha().setText(R.string.common_confirm);
		
		setButtonBackground(2);
		strSensingTitle[0] = mContext.getString(R.string.report_sight);
		strSensingTitle[1] = mContext.getString(R.string.report_hear);
		strSensingTitle[2] = mContext.getString(R.string.report_smell);
		strSensingTitle[3] = mContext.getString(R.string.report_feel);
		strSensingTitle[4] = mContext.getString(R.string.report_other);
		// Restore the previous selection; empty groups are stored as "null"
		String sensingNormal = preferManager.get("report_sensing_normal");
		if (!StringUtils.isEmpty(sensingNormal)) {
			String[] array = sensingNormal.split(STR_SERARATOR);
			for (int i = 0; i < strSensing.length; i++) {
				if (i < array.length) {
					String sensingInfo = array[i];
					if (!StringUtils.isEmpty(sensingInfo)) {
						if (sensingInfo.equals("null")) {
							strSensing[i] = "";
						} else {
							strSensing[i] = sensingInfo;
						}
					}
				}
			}
		}
		initView();
	}

	public void initView() {
		tvLight = (TextView) mContentView.findViewById(R.id.tv_light);
		tvSmoke = (TextView) mContentView.findViewById(R.id.tv_smoke);
		tvFluid = (TextView) mContentView.findViewById(R.id.tv_fluid);
		tvCorrosion = (TextView) mContentView.findViewById(R.id.tv_corrosion);
		tvLight.setOnClickListener(this);
		tvSmoke.setOnClickListener(this);
		tvFluid.setOnClickListener(this);
		tvCorrosion.setOnClickListener(this);
		
		tvRatting = (TextView) mContentView.findViewById(R.id.tv_ratting);
		tvHissing = (TextView) mContentView.findViewById(R.id.tv_hissing);
		tvSqueak = (TextView) mContentView.findViewById(R.id.tv_squeak);
		tvClicking = (TextView) mContentView.findViewById(R.id.tv_clicking);
		tvRatting.setOnClickListener(this);
		tvHissing.setOnClickListener(this);
		tvSqueak.setOnClickListener(this);
		tvClicking.setOnClickListener(this);
		
		tvGasoline = (TextView) mContentView.findViewById(R.id.tv_gasoline);
		tvOil = (TextView) mContentView.findViewById(R.id.tv_oil);
		tvCoolant = (TextView) mContentView.findViewById(R.id.tv_coolant);
		tvElectrical = (TextView) mContentView.findViewById(R.id.tv_electrical);
		tvGasoline.setOnClickListener(this);
		tvOil.setOnClickListener(this);
		tvCoolant.setOnClickListener(this);
		tvElectrical.setOnClickListener(this);
		
		tvShaking = (TextView) mContentView.findViewById(R.id.tv_shaking);
		tvVibrating = (TextView) mContentView.findViewById(R.id.tv_vibrating);
		tvShutter = (TextView) mContentView.findViewById(R.id.tv_shutter);
		tvShaking.setOnClickListener(this);
		tvVibrating.setOnClickListener(this);
		tvShutter.setOnClickListener(this);
		
		tvNoCrank = (TextView) mContentView.findViewById(R.id.tv_no_crank);
		tvCrank = (TextView) mContentView.findViewById(R.id.tv_crank);
		tvNoCrank.setOnClickListener(this);
		tvCrank.setOnClickListener(this);
		resetSensing();
	}
	
	private void resetSensing() {
		activedView(0, tvLight, tvSmoke, tvFluid, tvCorrosion);
		activedView(1, tvRatting, tvHissing, tvSqueak, tvClicking);
		activedView(2, tvGasoline, tvOil, tvCoolant, tvElectrical);
		activedView(3, tvShaking, tvVibrating, tvShutter);
		activedView(4, tvNoCrank, tvCrank);
	}
	
	/**
	 * An option in group id is activated only when its label equals the stored text for that
	 * group, so a stored value that matches no label highlights nothing. An id outside the array
	 * deactivates the whole group.
	 */
	private void activedView(int id,TextView... params) {
		TextView tv;
		for (int i = 0; i < params.length; i++) {
			tv = params[i];
			if (id < strSensing.length) {
				if (strSensing[id].equals(tv.getText().toString())) {
					tv.setActivated(true);
				} else {
					tv.setActivated(false);
				}
			} else {
				tv.setActivated(false);
			}
		}
	}

	/**
	 * setDialogSize has an empty body, so this only defers to BaseDialog's onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setDialogSize();
		super.onCreate(savedInstanceState);
	}
	
	public void setDialogSize() {
	}

	public BaseDiagnoseFragment getFaultCodeFragment() {
		return backFragment;
	}

	public void setFaultCodeFragment(BaseDiagnoseFragment backFragment) {
		this.backFragment = backFragment;
	}

	@Override
	public View createContentView() {
		return mContentView;
	}

	@Override
	public void onClick(View v) {

		int viewId = v.getId();
		// button1 saves and closes. button2 clears the stored strings and the on-screen picks but
		// keeps the dialog open. Both return before super.onClick.
		if (viewId == R.id.button1) {
			saveSensingHtml();
			
			this.dismiss();
			return;
		} 
		if (viewId == R.id.button2) {
			preferManager.put("report_sensing_html", "");
			preferManager.put("report_sensing_normal", "");
			strSensing = new String[]{"", "", "", "", "",};
			resetSensing();
			return;
		}
		if (viewId == R.id.tv_light) {
			mTextView = tvLight;
			groupId = 0;
		} else if (viewId == R.id.tv_smoke) {
			mTextView = tvSmoke;
			groupId = 0;
		} else if (viewId == R.id.tv_fluid) {
			mTextView = tvFluid;
			groupId = 0;
		} else if (viewId == R.id.tv_corrosion) {
			mTextView = tvCorrosion;
			groupId = 0;
		} else if (viewId == R.id.tv_ratting) {
			mTextView = tvRatting;
			groupId = 1;
		} else if (viewId == R.id.tv_hissing) {
			mTextView = tvHissing;
			groupId = 1;
		} else if (viewId == R.id.tv_squeak) {
			mTextView = tvSqueak;
			groupId = 1;
		} else if (viewId == R.id.tv_clicking) {
			mTextView = tvClicking;
			groupId = 1;
		} else if (viewId == R.id.tv_gasoline) {
			mTextView = tvGasoline;
			groupId = 2;
		} else if (viewId == R.id.tv_oil) {
			mTextView = tvOil;
			groupId = 2;
		} else if (viewId == R.id.tv_coolant) {
			mTextView = tvCoolant;
			groupId = 2;
		} else if (viewId == R.id.tv_electrical) {
			mTextView = tvElectrical;
			groupId = 2;
		} else if (viewId == R.id.tv_shaking) {
			mTextView = tvShaking;
			groupId = 3;
		} else if (viewId == R.id.tv_vibrating) {
			mTextView = tvVibrating;
			groupId = 3;
		} else if (viewId == R.id.tv_shutter) {
			mTextView = tvShutter;
			groupId = 3;
		} else if (viewId == R.id.tv_no_crank) {
			mTextView = tvNoCrank;
			groupId = 4;
		} else if (viewId == R.id.tv_crank) {
			mTextView = tvCrank;
			groupId = 4;
		}
		
		// An option tap toggles that option within its group. When the view id matches none of the
		// options, this runs again with the previous mTextView and groupId.
		updateSensing(groupId,mTextView);

		super.onClick(v);
	}
	

	/**
	 * Builds two strings from strSensing. One is an HTML line for each picked group, with the bold
	 * group title. The other is the stored string, with "null" for each empty group and every part
	 * followed by the separator. With only group 2 set to "Oil", the stored string is
	 * "null0X0null0X0Oil0X0null0X0null0X0" and the HTML is the bold group-2 title, a space and
	 * "Oil".
	 */
	private void saveSensingHtml() {
		StringBuilder sensingHtml = new StringBuilder();
		StringBuilder sensingNormal = new StringBuilder();
		for (int i = 0; i < strSensing.length; i++) {
			if (!StringUtils.isEmpty(strSensing[i])) {
				sensingHtml.append("<b>").append(strSensingTitle[i]).append("</b>").append(" ").append(strSensing[i]).append("<br>");
				sensingNormal.append(strSensing[i]);
			} else {
				sensingNormal.append("null");
			}
			sensingNormal.append(STR_SERARATOR);
		}
		// The HTML is non-empty exactly when at least one group is picked, and that decides
		// between storing and clearing.
		if (!StringUtils.isEmpty(sensingHtml.toString())) {
			// Drop the trailing "<br>"
			sensingHtml.delete(sensingHtml.length() - 4, sensingHtml.length());
			preferManager.put("report_sensing_normal", sensingNormal.toString());
			sensingNormal.delete(sensingNormal.length() - 1, sensingNormal.length());
			preferManager.put("report_sensing_html", sensingHtml.toString());
		} else {
			preferManager.put("report_sensing_html", "");
			preferManager.put("report_sensing_normal", "");
			strSensing = new String[]{"", "", "", "", "",};
			resetSensing();
		}
	}
	
	/**
	 * Tapping the active option clears its group. Tapping another option first deactivates every
	 * option in that group, then activates the tapped one and stores its label, which keeps at
	 * most one pick per group.
	 */
	private void updateSensing(int groupId, TextView tv) {
		if (tv.isActivated()) {
			strSensing[groupId] = "";
			tv.setActivated(false);
		} else {
			switch (groupId) {
				case 0:
					tvLight.setActivated(false);
					tvSmoke.setActivated(false);
					tvFluid.setActivated(false);
					tvCorrosion.setActivated(false);
					break;
				case 1:
					tvRatting.setActivated(false);
					tvHissing.setActivated(false);
					tvSqueak.setActivated(false);
					tvClicking.setActivated(false);
					break;
				case 2:
					tvGasoline.setActivated(false);
					tvOil.setActivated(false);
					tvCoolant.setActivated(false);
					tvElectrical.setActivated(false);
					break;
				case 3:
					tvShaking.setActivated(false);
					tvVibrating.setActivated(false);
					tvShutter.setActivated(false);
					break;
				case 4:
					tvNoCrank.setActivated(false);
					tvCrank.setActivated(false);
					break;
				default:
					break;
			}
			tv.setActivated(true);
			strSensing[groupId] = tv.getText().toString();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each OnDataListener callback here does nothing, and doInBackground returns null for every
	 * id.
	 */
	@Override
	public Object doInBackground(int id) throws HttpException {
		
		return null;
	}

	@Override
	public void onSuccess(int id, Object result) {
		
	}

	@Override
	public void onFailure(int id, int errorState, Object result) {
		
	}

	
}
