/*
 * Lists cloud repair reports supplied through setData and groups them visually by day. Each row
 * shows the fault-code count, the system count and the record time. The year and month/day labels,
 * plus a spacer, appear only on the first row and on rows whose date differs from the row before,
 * so grouping works only when same-day records are adjacent. Tapping a row's view button asks the
 * attached RepariRecordFragment to open the report at that index.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.fragment.RepariRecordFragment;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

public class RepairRecordsAdapter extends BaseAdapter {


    private Context context;
    private List<CloudReportListInfo> data;
    private LayoutInflater layoutInflater;
    private RepariRecordFragment repariRecordFragment;
    public RepairRecordsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the backing list and redraws. Passing null shows an empty list, because getCount
     * returns 0.
     */
    public void setData(List<CloudReportListInfo> mData) {
        data = mData;
        notifyDataSetChanged();
    }

    /**
     * Until a fragment is set, view-record taps are ignored.
     */
    public void setRepairRecordsAdapter(RepariRecordFragment repariRecordFragment) {
        this.repariRecordFragment = repariRecordFragment;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (data == null) {
            return null;
        } else {
            return data.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds the holder of the row being bound and is reassigned on every getView call.
     */
    private ViewHodler viewHodler;

    @Override
    public View getView(final int index, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_repair_records, null);
            viewHodler = new ViewHodler();
            viewHodler.tv_time_year = view.findViewById(R.id.tv_time_year);
            viewHodler.tv_time_data = view.findViewById(R.id.tv_time_data);
            viewHodler.tv_time = view.findViewById(R.id.tv_time);
            viewHodler.tv_sys_number = view.findViewById(R.id.tv_sys_number);
            viewHodler.tv_code_number = view.findViewById(R.id.tv_code_number);
            viewHodler.btn_view_record = view.findViewById(R.id.btn_view_record);
            viewHodler.view_null = view.findViewById(R.id.view_null);
            viewHodler.view_item_bg = view.findViewById(R.id.view_item_bg);
            // The shadow background is applied once at inflation and is then reused with the
            // recycled view.
            viewHodler.view_item_bg.setBackgroundResource(R.drawable.bg_item_shadow);
            view.setTag(viewHodler);

        } else {
            viewHodler = (ViewHodler) view.getTag();


        }
        // data is non-null here, because getCount returns 0 when it is null and no rows are
        // requested.
        CloudReportListInfo info = data.get(index);

        viewHodler.tv_code_number.setText(context.getString(R.string.diag_fault_code_number) + info.getDtcnumber());
        // Counts above zero are red. Zero falls back to black explicitly, because a recycled row
        // may still carry the red color.
        if (info.getDtcnumber() > 0) {
            viewHodler.tv_code_number.setTextColor(context.getResources().getColor(R.color.red_500));
        } else {
            viewHodler.tv_code_number.setTextColor(context.getResources().getColor(R.color.black));
        }
        viewHodler.tv_sys_number.setText(context.getString(R.string.diag_sys_number) + info.getSysnumber());

        // rec_date must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise. The result is widened to long for Tools.getDateFormat.
        long recDate = Integer.valueOf(info.getRec_date()).intValue();

        // The first row always shows its date labels, with no spacer above it.
        if (index == 0) {
            viewHodler.view_null.setVisibility(View.GONE);
            viewHodler.tv_time_year.setVisibility(View.VISIBLE);
            viewHodler.tv_time_data.setVisibility(View.VISIBLE);
        } else {
            long lastDate = Integer.valueOf(data.get(index - 1).getRec_date()).intValue();
            String lastStr = Tools.getDateFormat(lastDate, "yyyy-MM-dd");
            String currentStr = Tools.getDateFormat(recDate, "yyyy-MM-dd");
            // Days are compared as yyyy-MM-dd strings. Two records on the same day leave the
            // second row's labels INVISIBLE, which keeps their space in the layout. A new day
            // shows the labels and the spacer.
            if (!lastStr.equalsIgnoreCase(currentStr)) {
                viewHodler.view_null.setVisibility(View.VISIBLE);
                viewHodler.tv_time_year.setVisibility(View.VISIBLE);
                viewHodler.tv_time_data.setVisibility(View.VISIBLE);
            } else {
                viewHodler.tv_time_year.setVisibility(View.INVISIBLE);
                viewHodler.tv_time_data.setVisibility(View.INVISIBLE);
                viewHodler.view_null.setVisibility(View.GONE);
            }
        }

        // The texts are set even when hidden, so a recycled row never shows another record's date.
        viewHodler.tv_time_year.setText(Tools.getDateFormat(recDate, "yyyy"));
        viewHodler.tv_time_data.setText(Tools.getDateFormat(recDate, "MM/dd"));
        viewHodler.tv_time.setText(Tools.getDateFormat(recDate, "HH:mm:ss"));

        // The listener is re-bound each time so it captures this row's index.
        viewHodler.btn_view_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (repariRecordFragment != null) {
                    repariRecordFragment.gotoReportWeb(index);
                }
            }
        });
        return view;
    }


    class ViewHodler {
        TextView tv_time_year;
        TextView tv_time_data;
        TextView tv_time;
        TextView tv_sys_number;
        TextView tv_code_number;
        TextView btn_view_record;
        LinearLayout view_item_bg;
        LinearLayout view_null;
    }

}
