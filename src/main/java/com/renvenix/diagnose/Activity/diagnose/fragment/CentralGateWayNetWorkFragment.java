/*
 * Shows the central gateway network diagram and turns user input into byte feedback messages sent
 * with the "93" tag. onActivityCreated reads a serialized layout bean from the "central_data"
 * argument, sets the subtitle, then builds a CentralTopoView inside fl_menu_topo and fills the
 * activity's soft button group. A tap on a selected ECU sends three bytes (-2, line type,
 * position), the back key sends the single byte -1, and a soft button sends its command id once.
 * The button group is looked up from the activity, resized and refilled on configuration change,
 * and reset when the view is destroyed.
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

import com.renvenix.diagnose.Activity.diagnose.view.CentralTopoView;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.view.DynamicButtonGroup;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCentralGateWayNetWorkLayoutBean;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 中央路由示意图
 */
public class CentralGateWayNetWorkFragment extends BaseDiagnoseFragment {
    private ArrayList<Integer> arLayoutLineColor;
    private String title;
    private String help;
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arrEcuData;
    private ArrayList<BasicButtonBean> arBtn;
    private BasicEcuNetWorkLayoutBean centralGateWayeEcu;

    private DynamicButtonGroup dynamicButtonGroup;
    private FrameLayout fl_menu_topo;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_centralgatewaynetwork,
                container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field stays null, yet the subtitle and views below are still set
        // up from them.
        if (null != args) {
            BasicCentralGateWayNetWorkLayoutBean centralData = (BasicCentralGateWayNetWorkLayoutBean) args
                    .getSerializable("central_data");

            title = centralData.getTitle();
            help = centralData.getHelp();
            arLayoutLineColor = centralData.getArLayoutLineColor();
            arrEcuData = centralData.getArrEcuData();
            arBtn = centralData.getArBtn();
            centralGateWayeEcu = centralData.getCentralGateWayeEcu();

            NLog.i("sarah", "CentralGateWayNetWorkFragment   "
                    + centralData.toString());
        }
        getCallBack().getDiagnoseRunningInfo().setSubTitle(title);
        initViews();

    }

    private void initViews() {

        // Must run before upDateButtonGridView, which dereferences the button group that this call
        // looks up.
        invalidateButton();
        upDateButtonGridView(arBtn);

        fl_menu_topo = (FrameLayout) mContentView
                .findViewById(R.id.fl_menu_topo);

        // The topology view draws from the fields copied out of the bean above.
        final CentralTopoView topoView = new CentralTopoView(mContext,
                centralGateWayeEcu, help, arLayoutLineColor, arrEcuData);
        fl_menu_topo.addView(topoView);

        topoView.setonDownActionListener(new CentralTopoView.onDownActionListener() {

            @Override
            public void onDown(float x, float y) {
                BasicEcuNetWorkLayoutBean bean = topoView.getSelectedBean();
                // Nothing is sent when the view reports no selected ECU.
                if (null != bean) {
                    NLog.i("sarah", "CentralTopoView   onDown  " + "\u7b2c"
                            + bean.getRetOpType() + "\u7ebf" + "，" + "\u7b2c"
                            + bean.getPos() + "\u4f4d\u7f6e"); // 第5线，第1位置

                    // Each value after the leading -2 keeps only its low 8 bits, so a line type of
                    // 5 stays 5 and a position of 260 becomes 4.
                    byte[] dataBuffer = {-2,
                            (byte) (bean.getRetOpType() & 0xFF),
                            (byte) (bean.getPos() & 0xFF)};
                    getCallBack().SendByteDataFeedbackMessage("93", dataBuffer);
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the -1 byte is sent and true is returned, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getCallBack().SendByteDataFeedbackMessage("93",
                    new byte[]{-1});
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change can change the screen width, so the width limit is reapplied and
        // the buttons are rebuilt from the same list.
        invalidateButton();
        upDateButtonGridView(arBtn);
    }

    @Override
    public void onDestroyView() {
        // Nulling the group means the next invalidateButton looks it up again and reattaches the
        // click listener.
        resetButton();
        super.onDestroyView();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.drawable.ic_launcher);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(
                R.layout.layout_central_gate_way, null);
        builder.setView(view);
        builder.show();

    }

    /**
     * Set after the first accepted button click and never cleared in this class, so each fragment
     * instance forwards at most one button command.
     */
    private boolean bUserChoiceDiagButton = false;

    /**
     * 重置软按钮
     */
    private void invalidateButton() {
        // Current screen width in pixels, used as the button group's width limit.
        int widthFromResource = getResources().getDisplayMetrics().widthPixels;
        if (dynamicButtonGroup == null) {
            dynamicButtonGroup = (DynamicButtonGroup) getActivity()
                    .findViewById(R.id.at_btn);
            // The listener is attached only on the first lookup and only when the fragment is
            // clickable; later calls skip this while the group is cached.
            if (isOnClickable()) {
                dynamicButtonGroup.setOnItemClickListener(onItemClickListener);
            }
        }
        dynamicButtonGroup.hidePopupWindow();
        dynamicButtonGroup.setWidthLimit(widthFromResource);
    }

    private DynamicButtonGroup.OnItemClickListener onItemClickListener = new DynamicButtonGroup.OnItemClickListener() {

        @Override
        public void onButtonClick(int CommandId) {
            int currentStatue = getCallBack().getDiagnoseRunningInfo()
                    .getDiagnoseStatue();
            // Clicks are ignored while the diagnose status is 0.
            if (currentStatue == 0) {
                return;
            }
            if (bUserChoiceDiagButton) {
                return;
            }
            getCallBack().showRemoteDialog(1);
            // Only the low 8 bits of the command id are sent, as one byte.
            byte[] dataBuffer = {(byte) (CommandId & 0xFF)};
            getCallBack().SendByteDataFeedbackMessage("93", dataBuffer);
            bUserChoiceDiagButton = true;
        }
    };

    /**
     * 释放按钮
     */
    private void resetButton() {
        if (dynamicButtonGroup != null) {
            dynamicButtonGroup.reset();
            dynamicButtonGroup = null;
        }
    }

    /**
     * 根据按钮列表刷新按钮组
     *
     * @param allRes 按钮列表信息
     */
    private void upDateButtonGridView(ArrayList<BasicButtonBean> allRes) {
        // A null list counts as empty; with no buttons the group is hidden and initButtons is
        // never called.
        int byPassNumber = 0;
        if (allRes != null) {
            byPassNumber = allRes.size();
        }
        if (byPassNumber != 0) {
            // 有bypass按钮就显示,没有就隐藏按钮
            dynamicButtonGroup.setVisibility(View.VISIBLE);
            // In either remote mode a non-clickable fragment hides the group but still fills it
            // with the buttons.
            if (MainActivity.isRemoteFlag() || MainActivity.isWebRemoteFlag()) {
                if (!isOnClickable()) {
                    dynamicButtonGroup.setVisibility(View.GONE);
                }
            }
        } else {
            dynamicButtonGroup.setVisibility(View.GONE);
            return;
        }
        if (null != dynamicButtonGroup) {
            dynamicButtonGroup.initButtons(0, allRes, true);
        }
    }
}
