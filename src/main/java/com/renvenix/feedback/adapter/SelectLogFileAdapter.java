/*
 * Shows diagnostic log files as checkbox rows. Each row has the file name without its extension
 * and a multi-line vehicle summary. Ticking a checkbox writes the state back into that row's entry
 * object, so getSelectedFiles can collect the chosen entries straight from the data list without
 * reading any views. Rows are created, tagged and reused through ViewHolderAdapter.getView, which
 * calls onCreateViewHolder and onBindViewHolder here. setList swaps the whole data list and makes
 * the list view redraw.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class SelectLogFileAdapter extends ViewHolderAdapter<SelectLogFileAdapter.SelectLogViewHolder, DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> {

    public SelectLogFileAdapter(Context context, List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> list) {
        super(context, list);
    }

    public static class SelectLogViewHolder extends ViewHolder {

        public CheckBox cb_feedback_log_choice;
        /**
         * tv_feedback_log_filename 文件名
         */
        public TextView tv_feedback_log_filename;

        /**
         * tv_feedback_car_info 车辆信息
         */
        public TextView tv_feedback_car_info;

        public SelectLogViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            cb_feedback_log_choice = view.findViewById(R.id.cb_feedback_logfile_choice);
            tv_feedback_log_filename = view.findViewById(R.id.tv_feedback_log_filename);
            tv_feedback_car_info = view.findViewById(R.id.tv_feedback_car_info);
        }
    }

    @Override
    public SelectLogViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflate(R.layout.item_select_log_file, parent);
        SelectLogViewHolder holder = new SelectLogViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectLogViewHolder holder, int position) {
        DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo diaglogfile = getDatas().get(position);
        if (diaglogfile != null) {
            String filename = diaglogfile.getFilename();
            // The name is cut at its first dot, so "abs.log.txt" shows as "abs". A name with no
            // dot is shown whole.
            int index = diaglogfile.getFilename().indexOf(".");
            if (index != -1) {
                // 截取到"."之前的内容
                filename = diaglogfile.getFilename().substring(0, index);
            }

            holder.tv_feedback_log_filename.setText(filename);

            // Each line is a label string followed by its value, or "--" when the value is empty.
            // Model and year are left out when Tools.isHideCarModelYear is true. VIN comes last,
            // with no trailing newline.
            StringBuilder carInfo = new StringBuilder();
            carInfo.append(getContext().getString(R.string.my_customer_car_brand));
            carInfo.append(StringUtils.isEmpty(diaglogfile.getVehicleSoftname()) ?
                    "--" :
                    diaglogfile.getVehicleSoftname());
            carInfo.append("\n");
            if (!Tools.isHideCarModelYear(getContext())) {
                carInfo.append(getContext().getString(R.string.my_customer_car_model));
                carInfo.append(StringUtils.isEmpty(diaglogfile.getModel()) ?
                        "--" :
                        diaglogfile.getModel());
                carInfo.append("\n");
                carInfo.append(getContext().getString(R.string.my_customer_car_year));
                carInfo.append(StringUtils.isEmpty(diaglogfile.getYear()) ?
                        "--" :
                        diaglogfile.getYear());
                carInfo.append("\n");
            }
            carInfo.append(getContext().getString(R.string.my_customer_car_vin));
            carInfo.append(!StringUtils.isEmpty(diaglogfile.getVIN()) ?
                    diaglogfile.getVIN() :
                    "--");
            holder.tv_feedback_car_info.setText(carInfo.toString());

            // A recycled row still carries the listener of the entry it showed before. Without
            // detaching it first, setChecked would fire that old listener and overwrite another
            // entry's checked flag.
            holder.cb_feedback_log_choice.setOnCheckedChangeListener(null);
            holder.cb_feedback_log_choice.setChecked(diaglogfile.isChecked());
            holder.cb_feedback_log_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener holds this row's entry, so the flag always lands on the item
                    // bound here, not on whatever the view shows later.
                    diaglogfile.setChecked(isChecked);
                }
            });
        }
    }

    /**
     * 获取选中的日志文件
     *
     * @return
     */
    public List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> getSelectedFiles() {

        // This returns null when no list was given, and an empty list when nothing is checked.
        // Selected entries keep their data-list order.
        if (this.getDatas() == null)
            return null;

        List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> files = new ArrayList<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo>();
        for (int i = 0; i < this.getDatas().size(); i++) {
            if (this.getDatas().get(i).isChecked()) {
                files.add(this.getDatas().get(i));
            }
        }

        return files;
    }

    /**
     * The list reference is replaced, not copied. notifyDataSetChanged makes the ListView call
     * getView again for the new items.
     */
    public void setList(List<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
