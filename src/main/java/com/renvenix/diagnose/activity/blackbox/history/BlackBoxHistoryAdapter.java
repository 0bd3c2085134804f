/*
 * Binds each stored black box record to a row of the history list, showing its vin and time, and
 * makes a tap on the row open the data stream selection screen for that record.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import android.content.Context;
import android.content.Intent;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.baseproject.widget.recyclerview.base.ViewHolder;
import com.hw.golocar.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlackBoxHistoryAdapter extends CommonAdapter<BlackBoxDataBean> {
    public BlackBoxHistoryAdapter(Context context, int layoutId, List<BlackBoxDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BlackBoxDataBean blackBoxDataBean, int position) {
        holder.setText(R.id.item_history_blackbox_name, blackBoxDataBean.getVin());//显示车辆
        holder.setText(R.id.diagnose_report_time, blackBoxDataBean.getTime());// 显示时间
        // throttleFirst lets the first tap through and drops further taps on the same row for one
        // second. A tap opens the record's data streams for browsing.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The record's stream list and raw data go to the next screen through static fields on
            // Constants rather than Intent extras, so both must be set before startActivity; the
            // list is copied, so later adds or removes on the bean's own list do not reach the
            // shared field.
            Constants.blackboxListDsBeans = new ArrayList<>(blackBoxDataBean.getDsLists());
            Constants.blackboxContent = blackBoxDataBean.getData();
            mContext.startActivity(new Intent(mContext, BlackBoxDatastreamSelectActivity.class));
        });
    }
}
