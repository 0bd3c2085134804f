/*
 * Shows a two-step readiness check: connecting, then the OBD check. The VIN step is kept as an
 * empty override. The layout mirrors the three-step screen: a single page inside a ViewPager,
 * built in initView after onCreateFragmentView has supplied the pager. updataConnectUIStatus moves
 * straight from the connection result to the check spinner, and updataCheckStatus finalizes the
 * check. Leaving clears the diagnose type, detaches both mCallback listeners and finishes the
 * activity, and a failed diagnosis leaves the same way with no dialog.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.common.tools.MyTools;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseUtils;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 智能诊断页面
 * 
 */
public class AutoIMDiagnoseFragment extends BaseAIDiagnoseFragment {
	private View mainView;
	private TextView tv_message_tip, tv_step1, tv_step2;
	private ImageView image_connecter, image_obd, image_allow_step1;
	private ProgressBar progressbar_step1, progressbar_step2;
	private ViewPager viewPager = null;
	private ViewPagerAdapter viewPagerAdapter;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View mLayoutView = inflater.inflate(R.layout.layout_viewpager, parent,
				false);
		viewPager = (ViewPager) mLayoutView.findViewById(R.id.pager);
		return mLayoutView;
	}

	@Override
	public void initView() {
		mainView = getActivity().getLayoutInflater().inflate(
				R.layout.fragment_auto_im_diagnose, null);
		image_connecter = (ImageView) mainView
				.findViewById(R.id.image_connecter);
		image_obd = (ImageView) mainView.findViewById(R.id.image_obd);
		image_allow_step1 = (ImageView) mainView
				.findViewById(R.id.image_allow_step1);
		progressbar_step1 = (ProgressBar) mainView
				.findViewById(R.id.progressbar_step1);
		progressbar_step2 = (ProgressBar) mainView
				.findViewById(R.id.progressbar_step2);
		tv_step1 = (TextView) mainView.findViewById(R.id.tv_step1);
		tv_step2 = (TextView) mainView.findViewById(R.id.tv_step2);
		tv_message_tip = (TextView) mainView.findViewById(R.id.tv_message_tip);

		ArrayList<View> viewPagerList = new ArrayList<View>();
		viewPagerList.add(mainView);
		viewPagerAdapter = new ViewPagerAdapter(viewPagerList);
		viewPager.setAdapter(viewPagerAdapter);

		// This class never sets isReadVINFinished, and updataVINReadUIStatus does nothing. The
		// second branch therefore only redraws the connect step, and the check outcome is not
		// replayed when the view is rebuilt.
		if (isConnectSuccessfully && !isReadVINFinished) {
			updataConnectUIStatus(isConnectSuccessfully);
		} else if (isReadVINFinished) {
			updataConnectUIStatus(true);
			updataVINReadUIStatus(isReadVINSuccessfully);
		}

		// Set after the pager is populated; it overrides whatever title the host showed.
		setTitle(R.string.im_readiness_main_title);
	}

	@Override
	public void updataConnectUIStatus(boolean isConnectSuccessfully) {

		// With no VIN step, a successful connection points the arrow at the OBD image and starts
		// the check spinner directly.
		if (isConnectSuccessfully) {
			progressbar_step1.setVisibility(View.INVISIBLE);
			tv_step1.setText(R.string.success);
			tv_message_tip.setVisibility(View.INVISIBLE);

			if (MyTools.isLandSpace(mContext)) {
				image_allow_step1
						.setImageResource(R.drawable.vin_scan_allow_normal_h);
			} else {
				image_allow_step1
						.setImageResource(R.drawable.vin_scan_allow_normal_v);
			}

			// Both the spinner and the step 2 label become visible here, so updataCheckStatus only
			// has to change the label text.
			progressbar_step2.setVisibility(View.VISIBLE);
			tv_step2.setVisibility(View.VISIBLE);
			image_obd.setImageResource(R.drawable.vin_scan_step3_normal);

		} else {
			// error
			progressbar_step1.setVisibility(View.INVISIBLE);
			tv_step1.setText(R.string.failed);
			tv_step1.setTextColor(mContext.getResources().getColor(
					R.color.red_500));
			tv_message_tip.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showMessage(String message) {
		tv_message_tip.setVisibility(View.VISIBLE);
		tv_message_tip.setText(message);
	}

	@Override
	public void updataCheckStatus(boolean isDecondeSuccessfully) {
		// Records only that the check finished, not its outcome; nothing in this class reads the
		// outcome back later.
		isDecondeFinished = true;
		if (!isDecondeSuccessfully) {
			progressbar_step2.setVisibility(View.INVISIBLE);
			tv_step2.setText(R.string.failed);
			tv_step2.setTextColor(mContext.getResources().getColor(
					R.color.red_500));
		} else {
			progressbar_step2.setVisibility(View.INVISIBLE);
			tv_step2.setVisibility(View.VISIBLE);
			tv_step2.setText(R.string.success);
		}
	}

	@Override
	public void updataVINReadUIStatus(boolean isReadSuccess) {
		// 读VIN流程已经去掉
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 初始化DrawerLayout
		DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(),
				false);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void gotoMainPage(boolean getVinImage) {
		// The bundle is left untouched here; only the diagnose type is cleared before the
		// listeners are detached.
		DiagnoseUtils.getInstance().cleanDiagnoseType();
		mCallback.setOnAcitivityCallback(null);
		mCallback.setIAutoDiagnoseListener(null);
		// The delayed path waits 1000 ms and checks getActivity so a detached fragment does not
		// finish anything. The immediate path calls goHomePage directly and needs the fragment
		// attached.
		if (getVinImage) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (getActivity() != null) {
						goHomePage();
					}

				}
			}, 1000);
		} else {
			goHomePage();
		}
	}

	private void goHomePage() {
		getActivity().finish();
	}

	@Override
	public void nextPageWhenAIDiagnoseFailed() {
		// Passing false finishes the activity at once, with no notice dialog and no delay.
		gotoMainPage(false);
	}
}
