/*
 * Shows the progress of an automatic diagnosis in three steps: connecting, reading the VIN, and
 * decoding/checking. The steps sit on a single page that is the only page in a ViewPager.
 * onCreateFragmentView builds the pager container, and initView then inflates the step page into
 * it and replays the inherited progress flags. Each updata* method closes one step and, on
 * success, starts the spinner of the next; the VIN and check methods also record their outcome in
 * those flags. gotoMainPage and nextPageWhenAIDiagnoseFailed clear DiagnoseUtils state and detach
 * both mCallback listeners before finishing the activity.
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
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 读码页面
 * 
 */
public class AutoDiagnoseFragment extends BaseAIDiagnoseFragment {
	private View mainView;
	private TextView tv_message_tip, tv_step1, tv_step2, tv_step_read_vin;
	private ImageView image_connecter, image_auto_car, image_allow_step1,
			image_allow_step2, image_read_vin;
	private ProgressBar progressbar_step1, progressbar_step2,
			progressbar_step_vin;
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
		// Depends on viewPager having been assigned in onCreateFragmentView; if that has not run
		// yet, setAdapter below hits a null pager.
		mainView = getActivity().getLayoutInflater().inflate(
				R.layout.fragment_auto_diagnose, null);
		image_connecter = (ImageView) mainView
				.findViewById(R.id.image_connecter);
		image_auto_car = (ImageView) mainView.findViewById(R.id.image_auto_car);
		image_allow_step1 = (ImageView) mainView
				.findViewById(R.id.image_allow_step1);
		image_allow_step2 = (ImageView) mainView
				.findViewById(R.id.image_allow_step2);
		progressbar_step1 = (ProgressBar) mainView
				.findViewById(R.id.progressbar_step1);
		progressbar_step2 = (ProgressBar) mainView
				.findViewById(R.id.progressbar_step2);
		tv_step1 = (TextView) mainView.findViewById(R.id.tv_step1);
		tv_step2 = (TextView) mainView.findViewById(R.id.tv_step2);
		tv_message_tip = (TextView) mainView.findViewById(R.id.tv_message_tip);

		image_read_vin = (ImageView) mainView.findViewById(R.id.image_read_vin);
		progressbar_step_vin = (ProgressBar) mainView
				.findViewById(R.id.progressbar_step_vin);
		tv_step_read_vin = (TextView) mainView
				.findViewById(R.id.tv_step_read_vin);

		// A one-element list, so the pager shows exactly one page and cannot be swiped.
		ArrayList<View> viewPagerList = new ArrayList<View>();
		viewPagerList.add(mainView);
		viewPagerAdapter = new ViewPagerAdapter(viewPagerList);
		viewPager.setAdapter(viewPagerAdapter);
		// 无论链接,vin码如何,读码,只要每个流程进行OK,只要刷新UI即可
		if (isConnectSuccessfully && !isReadVINFinished) {
			// Replays only as far as the flags reach. Connected with the VIN not finished redraws
			// step 1 alone. Connected with the VIN finished but decode not finished also redraws
			// the VIN result. Decode finished redraws all three, with the earlier steps forced to
			// success. If the connection flag is false and decode has not finished, no branch runs
			// and the layout keeps its defaults.
			updataConnectUIStatus(isConnectSuccessfully);
		} else if (isConnectSuccessfully && isReadVINFinished
				&& !isDecondeFinished) {
			updataConnectUIStatus(true);
			updataVINReadUIStatus(isReadVINSuccessfully);
		} else if (isDecondeFinished) {
			updataConnectUIStatus(true);
			updataVINReadUIStatus(true);
			updataCheckStatus(isDecodeSuccessfully);
		}

	}

	@Override
	public void updataConnectUIStatus(boolean isConnectSuccessfully) {

		// Success hides the step 1 spinner, points the arrow toward the VIN step and starts its
		// spinner. Failure only marks step 1 red and never starts the VIN step.
		if (isConnectSuccessfully) {
			progressbar_step1.setVisibility(View.INVISIBLE);
			tv_step1.setText(R.string.success);
			tv_message_tip.setVisibility(View.INVISIBLE);

			// The _h arrow is used when MyTools.isLandSpace returns true, the _v arrow otherwise.
			if (MyTools.isLandSpace(mContext)) {
				image_allow_step1
						.setImageResource(R.drawable.vin_scan_allow_normal_h);
			} else {
				image_allow_step1
						.setImageResource(R.drawable.vin_scan_allow_normal_v);
			}

			progressbar_step_vin.setVisibility(View.VISIBLE);
			image_read_vin.setImageResource(R.drawable.vin_scan_step2_normal);
			tv_step_read_vin.setVisibility(View.VISIBLE);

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
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 初始化DrawerLayout
		DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(),
				false);
	}

	@Override
	public void updataVINReadUIStatus(boolean isReadSuccess) {
		// Set before branching, so a failed read also counts as finished; initView's second and
		// third branches depend on this.
		isReadVINFinished = true;
		if (isReadSuccess) {

			// The text colour comes from a selector state list rather than a single colour, which
			// undoes the red set by an earlier failure.
			tv_step_read_vin
					.setTextColor(mContext.getResources().getColorStateList(
							R.drawable.select_text_black_russet));
			tv_step_read_vin.setText(R.string.success);
			progressbar_step_vin.setVisibility(View.INVISIBLE);

			// Starts the decode step spinner and reveals its label, so the check result has
			// somewhere to show.
			progressbar_step2.setVisibility(View.VISIBLE);

			if (MyTools.isLandSpace(mContext)) {
				image_allow_step2
						.setImageResource(R.drawable.vin_scan_allow_normal_h);
			} else {
				image_allow_step2
						.setImageResource(R.drawable.vin_scan_allow_normal_v);
			}

			image_auto_car.setImageResource(R.drawable.vin_scan_step3_normal);
			tv_step2.setVisibility(View.VISIBLE);
			isReadVINSuccessfully = true;
		} else {
			progressbar_step_vin.setVisibility(View.INVISIBLE);
			tv_step_read_vin.setVisibility(View.VISIBLE);
			tv_step_read_vin.setText(R.string.failed);
			tv_step_read_vin.setTextColor(mContext.getResources().getColor(
					R.color.red_500));
			isReadVINSuccessfully = false;
		}
	}

	@Override
	public void updataCheckStatus(boolean isDecondeSuccessfully) {
		// Like the VIN step, this marks the step finished for either outcome and stores the result
		// so initView can replay it.
		isDecondeFinished = true;
		if (!isDecondeSuccessfully) {
			progressbar_step2.setVisibility(View.INVISIBLE);
			tv_step2.setText(R.string.failed);
			tv_step2.setTextColor(mContext.getResources().getColor(
					R.color.red_500));
			this.isDecodeSuccessfully = false;
		} else {
			progressbar_step2.setVisibility(View.INVISIBLE);
			tv_step2.setVisibility(View.VISIBLE);
			tv_step2.setText(R.string.success);
			this.isDecodeSuccessfully = true;
		}
	}

	@Override
	public void gotoMainPage(boolean getVinImage) {
		// Shared diagnose type and bundle are cleared, and both callbacks are unregistered, before
		// any navigation, so this happens even when finishing is delayed.
		DiagnoseUtils.getInstance().cleanDiagnoseType();
		DiagnoseUtils.getInstance().setBundle(null);
		mCallback.setOnAcitivityCallback(null);
		mCallback.setIAutoDiagnoseListener(null);
		if (getVinImage) {
			// With getVinImage true, finishing waits 1000 ms on a Handler bound to the calling
			// thread's Looper. The null check skips finishing if the fragment has been detached
			// during that delay.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (getActivity() != null) {
						gotoHomepage();
					}

				}
			}, 1000);
		} else {
			gotoHomepage();
		}

	}

	private void gotoHomepage() {
		// Unlike the delayed path, this does no null check, so it must run while the fragment is
		// attached.
		getActivity().finish();

	}

	@Override
	public void nextPageWhenAIDiagnoseFailed() {
		DiagnoseUtils.getInstance().cleanDiagnoseType();
		DiagnoseUtils.getInstance().setBundle(null);
		mCallback.setOnAcitivityCallback(null);
		mCallback.setIAutoDiagnoseListener(null);
		// A modal notice replaces navigation; the activity finishes only once the confirm button
		// is tapped, and that tap also dismisses the dialog.
		final MessageDialog noticeDialog = new MessageDialog(getActivity(),
				R.string.dialog_title_default,
				R.string.not_support_auto_diagnose, false);
		noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						noticeDialog.dismiss();
						gotoHomepage();
					}
				});
		noticeDialog.show();
	}

}
