package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnDiagnoseDataUpdateListenter;
import com.renvenix.diagnose.Activity.diagnose.listenter.OnKeyDownListenter;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;

import java.util.ArrayList;

/**
 * Base of the screens of a diagnosis session. It reaches the session through the host activity
 * (getCallBack), takes the host's key presses while it is shown, and receives the live updates the
 * engine sends for the screen (the update methods, empty here).
 */
public abstract class BaseDiagnoseFragment extends BaseFragment implements View.OnClickListener,
        OnDiagnoseDataUpdateListenter, OnKeyDownListenter {
    private IFragmentCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = activity instanceof IFragmentCallback ? (IFragmentCallback) activity : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) {
            callback.setOnAcitivityCallback(this);
        }
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    public IFragmentCallback getCallBack() {
        return callback;
    }

    /**
     * False on the user's side of a remote diagnosis (status 0), where the technician works the
     * screens.
     */
    public boolean isOnClickable() {
        return callback == null || callback.getDiagnoseRunningInfo() == null
                || callback.getDiagnoseRunningInfo().getDiagnoseStatue() != 0;
    }

    public String getMainTitle() {
        return "";
    }

    /** the text printed for this screen */
    public String getPrintData() {
        return "";
    }

    public boolean needSpeechListener() {
        return false;
    }

    public boolean needShowLeftBottom() {
        return false;
    }

    public boolean hasHelpInfo() {
        return false;
    }

    public String getHelpInfo() {
        return "";
    }

    /** the clear button of an edit field was pressed */
    public void onClearLister() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A key pressed on the host: the Back key answers the engine's screen with "back" (5) unless
     * a subclass handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && callback != null && isOnClickable()) {
            callback.SendFeedbackMessage(null, null, 5);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrintStateListenter() {
    }

    @Override
    public void updateVehicleDataStream(String dataType, ArrayList<BasicJLDatastreamBean> dataList) {
    }

    @Override
    public void updateIMReadinessData(String dataType, ArrayList<BasicAITHDIMData> dataList) {
    }

    @Override
    public void updateFlowChartData(BasicFlowChartBean flowChartBean) {
    }

    @Override
    public void onUpdateListData(ArrayList<?> arrayList) {
    }
}
