package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Intent;

import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.IMReadinessFragment;
import com.renvenix.diagnose.widget.dialog.InputIMInfoDialog;

public class ReportInputDialogManager {
    private InputIMInfoDialog inputDialog;


    /**
     * @param fromFragment 调用的Fragment
     * @param reportType   报表类型
     * @param operationFlag    操作标志
     * @param contentSList 文本内容
     */
    public void showInputReportDialog(BaseDiagnoseFragment fromFragment, int reportType,
                                      int operationFlag, String... contentSList) {
        if (operationFlag == 0) {
            // Flag 0 requires five content strings: the date, then the vehicle's VIN, make, model
            // and year. Fewer throw ArrayIndexOutOfBoundsException.
            String serialNo = contentSList[0];
            dismissDialog();
            inputDialog = new InputIMInfoDialog(fromFragment.getActivity(), contentSList[1], contentSList[2],
                    contentSList[3], contentSList[4]);
            if (fromFragment instanceof IMReadinessFragment) {
                inputDialog.setBackFragment((IMReadinessFragment) fromFragment);
            }
            inputDialog.show();
        }

    }




    public void onFragmentResult(int requestCode, int resultCode, Intent data) {

    }


    public void dismissDialog() {
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }
}
