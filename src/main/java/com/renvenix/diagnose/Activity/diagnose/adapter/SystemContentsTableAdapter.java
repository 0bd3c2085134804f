/*
 * Shows one table row per system status bean: the trimmed system name, a fault-count label and a
 * numbered list of its fault codes. The name is black when the system has no codes and red when it
 * has any.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.List;

public class SystemContentsTableAdapter extends BaseAdapter {
    private Context mContext;
    private ViewHolder viewHolder;
    private LayoutInflater inflater;
    private List<BasicSystemStatusBean> listSystemStateBean;

    public SystemContentsTableAdapter(Context context, List<BasicSystemStatusBean> listSystemStateBean) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.listSystemStateBean = listSystemStateBean;
    }

    @Override
    public int getCount() {
        // Row count equals the bean list size; getItem returns the bean itself.
        return listSystemStateBean.size();
    }

    @Override
    public Object getItem(int pos) {
        return listSystemStateBean.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {

        // Inflates and caches the three text views only for new rows; recycled rows reuse the
        // holder stored in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.system_contents_table_list_item, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.tvStatus = (TextView) view.findViewById(R.id.tv_item_status);
            viewHolder.tvDescription = (TextView) view.findViewById(R.id.tv_item_description);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BasicSystemStatusBean systemStateBean = listSystemStateBean.get(pos);
        String systemName = systemStateBean.getSystemName();
        // Defaults for a system with no codes: the label "0 Code" and an empty description.
        String faultSize = "0 Code";
        String faultCodeContent = "";
        if (systemStateBean.getSystemFaultCodeBean() == null || systemStateBean.getSystemFaultCodeBean().isEmpty()) {
            viewHolder.tvName.setTextColor(Color.BLACK);
        } else {
            // Singular for one code, plural otherwise; three codes give "3 Codes".
            faultSize = systemStateBean.getSystemFaultCodeBean().size() == 1 ? "1 Code" : systemStateBean.getSystemFaultCodeBean().size() + " Codes";
            for (int i = 0; i < systemStateBean.getSystemFaultCodeBean().size(); i++) {
                BasicFaultCodeBean faultCodeBean = systemStateBean.getSystemFaultCodeBean().get(i);
                // Each entry is "index.title: content", counted from 1, with a newline between
                // entries but none after the last; two codes give "1.A: x\n2.B: y".
                faultCodeContent = faultCodeContent.concat((i + 1) + "." + faultCodeBean.getTitle() + ": " + faultCodeBean.getContext());
                if (i != systemStateBean.getSystemFaultCodeBean().size() - 1) {//当前不是最后一个才添加换行符
                    faultCodeContent = faultCodeContent.concat("\n");
                }
            }
            // Both branches set the name colour, so a recycled row never keeps the previous row's
            // colour.
            viewHolder.tvName.setTextColor(Color.RED);
        }
        // 系统名称
        viewHolder.tvName.setText(systemName.trim());
        // 系统状态
        viewHolder.tvStatus.setText(faultSize);
        // 系统故障码
        viewHolder.tvDescription.setText(faultCodeContent);
        return view;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvDescription;
    }
}
