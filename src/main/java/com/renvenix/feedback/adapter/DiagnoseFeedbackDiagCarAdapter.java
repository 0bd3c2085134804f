/*
 * Lists vehicle names from a CarIcon list supplied through setList, one text row per entry.
 * getCount treats a missing list as empty. getView reads each entry through getItem and shows
 * getName_zh, with "EOBD2" shown as "OBDII".
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.x431.diag.R;

import java.util.List;

public class DiagnoseFeedbackDiagCarAdapter extends BaseAdapter {
    private ViewHolder holder;
    /**
     * Reassigned for each row bound in getView; it holds no state between rows.
     */
    private CarIcon iCar;
    private List<CarIcon> mList;
    private Context mContext = null;
    private LayoutInflater mInflater = null;

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    public DiagnoseFeedbackDiagCarAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List<CarIcon> list = this.mList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        // Unlike getCount, this does not check for a null list, so setList must have been called
        // and i must be within range.
        return this.mList.get(i);
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            this.holder = new ViewHolder();
            view = this.mInflater.inflate(R.layout.fragment_diagnose_feedback_diag_car_item, viewGroup, false);
            this.holder.tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        this.iCar = (CarIcon) getItem(i);
        String name_zh = this.iCar.getName_zh();
        // Only this exact name is relabelled for display; the CarIcon itself is not changed.
        if (name_zh.equals("EOBD2")) {
            name_zh = "OBDII";
        }
        this.holder.tvCarName.setText(name_zh);
        return view;
    }

    class ViewHolder {
        TextView tvCarName;

        ViewHolder() {
        }
    }

    public List<CarIcon> getList() {
        return this.mList;
    }

    public void setList(List<CarIcon> list) {
        // Only the reference is stored. The adapter does not call notifyDataSetChanged here, so
        // the caller decides when the list is redrawn.
        this.mList = list;
    }
}
