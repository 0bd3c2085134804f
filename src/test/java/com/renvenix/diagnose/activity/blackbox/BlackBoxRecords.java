package com.renvenix.diagnose.activity.blackbox;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.utils.BlackboxDataAlgorithmUtils;

import java.util.ArrayList;
import java.util.List;

/** Black-box samples as the app decodes them from the connector's record values. */
public final class BlackBoxRecords {
    private BlackBoxRecords() {
    }

    /** count samples, 5 s apart from start: coolant, rpm and speed, the speed rising by 10 km/h. */
    public static List<List<DsBean>> samples(Context context, long start, int count) {
        BlackboxDataAlgorithmUtils decoder = new BlackboxDataAlgorithmUtils(context);
        List<List<DsBean>> samples = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<DsBean> sample = new ArrayList<>();
            decoder.getDateForBlackbox(new byte[]{0x05, (byte) 130}, sample, true, true);
            decoder.getDateForBlackbox(new byte[]{0x0c, 0x17, 0x70}, sample, true, true);
            decoder.getDateForBlackbox(new byte[]{0x0d, (byte) (40 + 10 * i)}, sample, true, true);
            for (DsBean bean : sample) {
                bean.setTime(start + 5L * i);
            }
            samples.add(sample);
        }
        return samples;
    }
}
