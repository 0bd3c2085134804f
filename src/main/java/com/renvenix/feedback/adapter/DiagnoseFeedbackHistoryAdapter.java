/*
 * Shows diagnostic log feedback history rows, each with a shortened log name, a feedback time and
 * a state badge. setList replaces the backing list, which starts empty. getCount and getItem
 * tolerate a null list or an out-of-range position. getView builds the name from the log name and
 * serial number, then trims it with subText. It chooses the badge background and label from
 * getCurrentState.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseFeedbackHistoryAdapter extends BaseAdapter {
    private ViewHolder holder;
    private List<DiagLogHistoryInfo> mList = new ArrayList<>();
    private Context mContext = null;
    private LayoutInflater mInflater = null;

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    public DiagnoseFeedbackHistoryAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List<DiagLogHistoryInfo> list = this.mList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        List<DiagLogHistoryInfo> list = this.mList;
        // Returns null instead of throwing when i is past the end or the list has been set to
        // null.
        if (list != null && list.size() > i) {
            return this.mList.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        this.holder = new ViewHolder();
        if (view == null) {
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied against the list.
            view = this.mInflater.inflate(R.layout.layout_diagnose_feedback_history_item, (ViewGroup) null);
            this.holder.tvLogName = (TextView) view.findViewById(R.id.tv_log_name);
            this.holder.tvLogTime = (TextView) view.findViewById(R.id.tv_log_time);
            this.holder.tvLogState = (TextView) view.findViewById(R.id.iv_state);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        List<DiagLogHistoryInfo> list = this.mList;
        // Rows whose serial number is empty show blank name and time text, but they still get a
        // state badge below.
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(this.mList.get(i).getSerialNo())) {
            String feedbackTime = this.mList.get(i).getFeedbackTime();
            // StringUtils.subText is applied first, and its result then passes through this
            // class's subText with an empty prefix. That second step only removes the last 14
            // characters.
            String subText = subText(StringUtils.subText(this.mList.get(i).getLogName(), this.mList.get(i).getSerialNo(), "."), "");
            if (subText.equals("EOBD2")) {
                subText = "OBDII";
            }
            this.holder.tvLogName.setText(subText);
            this.holder.tvLogTime.setText(feedbackTime);
        } else {
            this.holder.tvLogName.setText("");
            this.holder.tvLogTime.setText("");
        }
        // State 0 shows the in-process label and state 2 the done label. Any other value falls
        // through to the pending label and its progress background.
        if (this.mList.get(i).getCurrentState() == 0) {
            this.holder.tvLogState.setBackground(this.mContext.getResources().getDrawable(R.drawable.common_btn_bg_tcar));
            this.holder.tvLogState.setText(R.string.diagloghistory_inprocess);
        } else if (this.mList.get(i).getCurrentState() == 2) {
            this.holder.tvLogState.setBackground(this.mContext.getResources().getDrawable(R.drawable.common_btn_bg_disable_tcar));
            this.holder.tvLogState.setText(R.string.diagloghistory_done);
        } else {
            this.holder.tvLogState.setBackground(this.mContext.getResources().getDrawable(R.drawable.common_btn_bg_progress_tcar));
            this.holder.tvLogState.setText(R.string.diagloghistory_pending);
        }
        return view;
    }

    public class ViewHolder {
        public TextView tvLogName;
        public TextView tvLogState;
        public TextView tvLogTime;

        public ViewHolder() {
        }
    }

    // Strips the given prefix and the trailing 14 characters from the name
    public String subText(String str, String str2) {
        // The input must be at least str2.length() + 14 characters long, or substring throws
        // StringIndexOutOfBoundsException. Example: a 20-character str with an empty str2 yields
        // substring(0, 6), which is the first 6 characters.
        return str.substring(str2.length(), str.length() - 14);
    }

    public List<DiagLogHistoryInfo> getList() {
        return this.mList;
    }

    public void setList(List<DiagLogHistoryInfo> list) {
        // Accepts null, which getCount then reports as 0 rows. Nothing is redrawn until the caller
        // notifies the adapter.
        this.mList = list;
    }
}
