/*
 * Shows a three-step automatic vehicle identification screen (connector link, VIN read, then
 * decode check) and moves each step's progress bar, status text and arrow image forward as results
 * arrive. onCreateFragmentView must run before initView, because initView hands the inflated step
 * layout to the ViewPager created there as its only page. initView then replays the step flags
 * held by BaseAIDiagnoseFragment, so a rebuilt view shows the stage already reached. The VIN and
 * decode update methods record their outcome in those flags. Both teardown methods clear
 * DiagnoseUtils state and detach the callback listeners before the activity finishes.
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
import java.util.List;

public class AIDiagnoseFragment extends BaseAIDiagnoseFragment {
    private View mainView;
    private ImageView image_connecter; //连接图标
    private ImageView image_auto_car; //车图标
    private TextView tv_step_read_vin;//读VIN
    private TextView tv_message_tip;//提示信息
    private TextView tv_step1,tv_step2; //第一步状态显示
    private ImageView image_allow_step1,image_allow_step2,image_read_vin;
    private ProgressBar progressbar_step1,progressbar_step_vin,progressbar_step2;

    private ViewPager viewPager = null;
    private ViewPagerAdapter viewPagerAdapter = null;

    @Override
    public void initView() {
        // Inflated with no parent, so the layout joins the hierarchy only when the adapter adds it
        // as the pager's single page.
        mainView = getActivity().getLayoutInflater().inflate(R.layout.fragment_auto_diagnose, null);
        image_connecter = mainView.findViewById(R.id.image_connecter);
        image_auto_car = mainView.findViewById(R.id.image_auto_car);
        image_allow_step1 = mainView.findViewById(R.id.image_allow_step1);
        image_allow_step2 = mainView.findViewById(R.id.image_allow_step2);
        image_read_vin = mainView.findViewById(R.id.image_read_vin);

        progressbar_step1 = mainView.findViewById(R.id.progressbar_step1);
        progressbar_step_vin = mainView.findViewById(R.id.progressbar_step_vin);
        progressbar_step2 = mainView.findViewById(R.id.progressbar_step2);
        tv_step1 = mainView.findViewById(R.id.tv_step1);
        tv_step2 = mainView.findViewById(R.id.tv_step2);
        tv_step_read_vin = mainView.findViewById(R.id.tv_step_read_vin);
        tv_message_tip = mainView.findViewById(R.id.tv_message_tip);


        ArrayList<View> listViews = new ArrayList<View>();
        listViews.add(mainView);
        viewPagerAdapter = new ViewPagerAdapter(listViews);
        // viewPager is assigned in onCreateFragmentView; if initView ran first, this call would
        // throw a NullPointerException.
        viewPager.setAdapter(viewPagerAdapter);
        // Replays the saved progress. For example, connected with VIN read finished and decode not
        // finished, the second branch marks the connect step successful and redraws the VIN step
        // from its stored result. If the connection has not succeeded and decode has not finished,
        // no branch runs and the layout keeps its inflated state.
        if (isConnectSuccessfully && !isReadVINFinished) {
            updataConnectUIStatus(isConnectSuccessfully);
        } else if (isConnectSuccessfully && isReadVINFinished && !isDecondeFinished) {
            updataConnectUIStatus(true);
            updataVINReadUIStatus(isReadVINSuccessfully);
        } else if (isDecondeFinished) {
            updataConnectUIStatus(true);
            updataVINReadUIStatus(true);
            updataCheckStatus(isDecodeSuccessfully);
        }
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.layout_viewpager, container, false);
        viewPager = (ViewPager) mContentView.findViewById(R.id.pager);
        return mContentView;
    }


    @Override
    public void updataConnectUIStatus(boolean flag) {
        // Success advances the display to the VIN step: the connect spinner is hidden and the VIN
        // spinner, icon and text are shown. Failure only marks step one red and leaves the later
        // steps untouched. Neither path stores the result in isConnectSuccessfully.
        if(flag) {
            progressbar_step1.setVisibility(View.INVISIBLE);
            tv_step1.setText(R.string.success);
            tv_message_tip.setVisibility(View.INVISIBLE);
            // Picks the horizontal arrow drawable in landscape and the vertical one in portrait to
            // match the layout's orientation.
            if (MyTools.isLandSpace(mContext)) {
                image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                image_allow_step1.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            progressbar_step_vin.setVisibility(View.VISIBLE);
            image_read_vin.setImageResource(R.drawable.vin_scan_step2_normal);
            tv_step_read_vin.setVisibility(View.VISIBLE);
        }else{
            progressbar_step1.setVisibility(View.INVISIBLE);
            tv_step1.setText(R.string.failed);
            tv_step1.setTextColor(mContext.getResources().getColor(R.color.red_500));
            tv_message_tip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showMessage(String str) {
        // The tip stays visible until updataConnectUIStatus hides it again.
        tv_message_tip.setVisibility(View.VISIBLE);
        tv_message_tip.setText(str);
    }

    @Override
    public void onResume() {
        super.onResume();
        setEnableMultitasking(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DataStreamDrawerManager.getInstance().initDrawerLayout(getActivity(), false);
    }

    @Override
    public void updataVINReadUIStatus(boolean flag) {
        // Set before the branch so initView replays the VIN stage whether the read succeeded or
        // failed.
        isReadVINFinished=true;
        // Success also starts the decode step by showing its spinner, arrow, car image and status
        // text. Failure stops the flow at the VIN step.
        if (flag) {
            tv_step_read_vin.setTextColor(mContext.getResources().getColorStateList(R.drawable.select_text_black_russet));
            tv_step_read_vin.setText(R.string.success);
            progressbar_step_vin.setVisibility(View.INVISIBLE);
            progressbar_step2.setVisibility(View.VISIBLE);
            if (MyTools.isLandSpace(mContext)) {
                image_allow_step2.setImageResource(R.drawable.vin_scan_allow_normal_h);
            } else {
                image_allow_step2.setImageResource(R.drawable.vin_scan_allow_normal_v);
            }
            image_auto_car.setImageResource(R.drawable.vin_scan_step3_normal);
            tv_step2.setVisibility(View.VISIBLE);
            // Stored so a later initView can redraw this step through its second branch.
            isReadVINSuccessfully=true;
        }else{
            progressbar_step_vin.setVisibility(View.INVISIBLE);
            tv_step_read_vin.setVisibility(View.VISIBLE);
            tv_step_read_vin.setText(R.string.failed);
            tv_step_read_vin.setTextColor(mContext.getResources().getColor(R.color.red_500));
            isReadVINSuccessfully=false;
        }
    }

    @Override
    public void updataCheckStatus(boolean flag) {
        // Like the VIN step, finished is recorded before the result, so initView takes its third
        // branch from now on.
        isDecondeFinished=true;
        if(!flag) {
            progressbar_step2.setVisibility(View.INVISIBLE);
            tv_step2.setText(R.string.failed);
            tv_step2.setTextColor(mContext.getResources().getColor(R.color.red_500));
            isDecodeSuccessfully=false;
        }else{
            progressbar_step2.setVisibility(View.INVISIBLE);
            tv_step2.setVisibility(View.VISIBLE);
            tv_step2.setText(R.string.success);
            isDecodeSuccessfully=true;
        }
    }


    /**
     * 清除诊断状态并关闭界面
     * @param openAutoDiagnoseHistory  true:延迟1秒后关闭界面
     */
    @Override
    public void gotoMainPage(boolean openAutoDiagnoseHistory){
        // The shared DiagnoseUtils instance is cleared and the callbacks are unhooked first, so
        // nothing from this session reaches the next diagnosis.
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        DiagnoseUtils.getInstance().setBundle(null);
        mCallback.setOnAcitivityCallback(null);
        mCallback.setIAutoDiagnoseListener(null);
        if (openAutoDiagnoseHistory) {
            // Captured before the one-second delay because getActivity() returns null once the
            // fragment is detached.
            final Activity activity = getActivity();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 1000);
        }else{
            getActivity().finish();
        }
    }

    /**
     *  自动识别车辆失败时，提示用户不支持自动识别，确认后关闭界面
     */
    @Override
    public void nextPageWhenAIDiagnoseFailed(){
        // Performs the same cleanup as gotoMainPage. Here, though, the activity closes only when
        // the user confirms the dialog.
        DiagnoseUtils.getInstance().cleanDiagnoseType();
        DiagnoseUtils.getInstance().setBundle(null);
        mCallback.setOnAcitivityCallback(null);
        mCallback.setIAutoDiagnoseListener(null);
        final MessageDialog noticeDialog = new MessageDialog(getActivity(), R.string.dialog_title_default,R.string.not_support_auto_diagnose, false);
        noticeDialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read when the button is clicked, not when the dialog is built.
                noticeDialog.dismiss();
                getActivity().finish();
            }
        });
        noticeDialog.show();
    }
}
