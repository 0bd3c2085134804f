/*
 * Shows a two-line ECU network diagram and a row of dynamic buttons, both described by a
 * BasicDualHighSpeedLayoutBean from the arguments, and reports user input on feedback channel "93"
 * as raw bytes. onActivityCreated copies the bean's fields, sets the subtitle and builds the
 * views. Touching an ECU in DualTopoView sends a three-byte selection, the back key sends one
 * byte, and a button sends its id. Only the first button press per fragment instance gets through.
 * The button group is looked up from the activity, laid out again on configuration change, and
 * reset and released when the view is destroyed.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.view.DualTopoView;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDualHighSpeedLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DualHighSpeedNetWorkFragment extends BaseDiagnoseFragment {
    /**
     * Set after the first accepted button press and not cleared anywhere in this class, so later
     * presses are ignored while this fragment lives.
     */
    private boolean bUserChoiceDiagButton = false;

    private String title;
    private String help;
    private ArrayList<String> arLayoutLineTitle;
    private ArrayList<Integer> arLayoutLineColor;
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs;
    private ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs;
    private ArrayList<BasicButtonBean> arBtn;

    private DynamicButtonGroup dynamicButtonGroup;
    private FrameLayout fl_menu_topo;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_centralgatewaynetwork, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            BasicDualHighSpeedLayoutBean bean = (BasicDualHighSpeedLayoutBean) bundle.getSerializable("dual_data");
            title = bean.getTitle();
            help = bean.getHelp();
            arLayoutLineTitle = bean.getArLayoutLineTitle();
            arLayoutLineColor = bean.getArLayoutLineColor();
            arLayoutLineECUs = bean.getArLayoutLineECUs();
            arPublicECUs = bean.getArPublicECUs();
            arBtn = bean.getArBtn();
        }
        // The subtitle is set even when there are no arguments, in which case title is still null.
        getCallBack().getDiagnoseRunningInfo().setSubTitle(title);
        initViews();
    }

    private void initViews() {
        // invalidateButton must run first because it looks up dynamicButtonGroup, which
        // upDateButtonGridView uses straight away.
        invalidateButton();
        upDateButtonGridView(arBtn);
        fl_menu_topo = (FrameLayout) mContentView.findViewById(R.id.fl_menu_topo);
        final DualTopoView topoView = new DualTopoView(mContext, title, help, arLayoutLineTitle, arLayoutLineColor, arLayoutLineECUs, arPublicECUs);
        topoView.setonDownActionListener(new DualTopoView.onDownActionListener() {

            @Override
            public void onDown(float x, float y) {
                // The selection is read at touch-down; a null bean means the touch hit no ECU, so
                // nothing is sent.
                BasicEcuNetWorkLayoutBean bean = topoView.getSelectedBean();
                if (null != bean) {
                    NLog.i("sarah", "DualTopoView   onDown  第" + bean.getRetOpType() + "线，第" + bean.getPos() + "位置");
                    // Example: the ECU at position 2 on the line with op type 1 sends FE 01 02;
                    // values above 255 keep only their low byte.
                    byte[] bytes = new byte[]{(byte) 0xFE, (byte) (bean.getRetOpType() & 0xFF), (byte) (bean.getPos() & 0xFF)};//0xFE表示选择的是绘图区域的线
                    getCallBack().SendByteDataFeedbackMessage("93", bytes);
                }
            }
        });
        fl_menu_topo.addView(topoView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            byte[] bytes = new byte[]{(byte) 0xFF};//0xFF表示点击返回键
            getCallBack().SendByteDataFeedbackMessage("93", bytes);
            // The key is reported as handled and super.onKeyDown is not called; only the byte sent
            // here reacts to back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width limit and the buttons are rebuilt with the new screen width, for example after
        // rotation.
        invalidateButton();
        upDateButtonGridView(arBtn);
    }

    @Override
    public void onDestroyView() {
        // Resetting clears the group and drops the cached reference, so the next invalidateButton
        // call looks it up again from the activity.
        resetButton();
        super.onDestroyView();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.drawable.ic_launcher);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_central_gate_way, null);
        builder.setView(view);
        builder.show();
    }

    private void invalidateButton() {
        // The full screen width in pixels becomes the group's width limit.
        final int width = getResources().getDisplayMetrics().widthPixels;
        if (dynamicButtonGroup == null) {
            dynamicButtonGroup = (DynamicButtonGroup) getActivity().findViewById(R.id.at_btn);
            // The click listener is attached only on the first lookup, and only when clicks are
            // allowed at that moment.
            if (isOnClickable())
                dynamicButtonGroup.setOnItemClickListener(onItemClickListener);
        }
        // Any open popup of the group is closed before it is laid out again.
        dynamicButtonGroup.hidePopupWindow();
        dynamicButtonGroup.setWidthLimit(width);
    }

    private void resetButton() {
        if (dynamicButtonGroup != null) {
            dynamicButtonGroup.reset();
            dynamicButtonGroup = null;
        }
    }

    private DynamicButtonGroup.OnItemClickListener onItemClickListener = new DynamicButtonGroup.OnItemClickListener() {
        @Override
        public void onButtonClick(int id) {
            // Presses are ignored while the diagnose status is 0, and the one-press flag stays
            // unset so a later press can still go through.
            if (getCallBack().getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
                return;
            }
            if (bUserChoiceDiagButton) {
                return;
            }
            // The remote dialog is shown with argument 1, then only the low byte of the id is
            // sent; for example, id 260 sends 0x04.
            getCallBack().showRemoteDialog(1);
            getCallBack().SendByteDataFeedbackMessage("93", new byte[]{(byte) (id & 0xFF)});
            bUserChoiceDiagButton = true;
        }
    };

    private void upDateButtonGridView(ArrayList<BasicButtonBean> arrayList) {
        int length = 0;
        if (arrayList != null) {
            length = arrayList.size();
        }

        // A null or empty list hides the group and skips initialising the buttons.
        if (length == 0) {
            dynamicButtonGroup.setVisibility(View.GONE);
            return;
        }

        dynamicButtonGroup.setVisibility(View.VISIBLE);
        // In remote or web-remote mode without local clicks, the group is hidden, but its buttons
        // are still initialised below.
        if ((MainActivity.isRemoteFlag() || MainActivity.isWebRemoteFlag()) && !isOnClickable())//远程诊断和被远程时
        {
            dynamicButtonGroup.setVisibility(View.GONE);
        }

        if (dynamicButtonGroup != null) {
            dynamicButtonGroup.initButtons(0, arrayList, true);
        }
    }
}
