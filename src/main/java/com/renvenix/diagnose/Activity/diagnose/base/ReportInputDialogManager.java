package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Intent;

import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDiagnoseFragment;

public class ReportInputDialogManager {


    /**
     * @param fromFragment 调用的Fragment
     * @param reportType   报表类型
     * @param operationFlag    操作标志
     * @param contentSList 文本内容
     */
    public void showInputReportDialog(BaseDiagnoseFragment fromFragment, int reportType,
                                      int operationFlag, String... contentSList) {
        if (operationFlag == 0) {
            // Flag 0 requires at least one content string. An empty contentSList throws
            // ArrayIndexOutOfBoundsException.
            String serialNo = contentSList[0];
        }

    }




    public void onFragmentResult(int requestCode, int resultCode, Intent data) {

    }


    public void dismissDialog() {

    }
}
