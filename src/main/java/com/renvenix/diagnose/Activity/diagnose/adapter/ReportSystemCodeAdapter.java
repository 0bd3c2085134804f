/*
 * Renders one row per system in a diagnostic report, in a mode fixed at construction. In ERRORCODE
 * mode each system's fault codes are listed beneath its name, which is red and carries a count.
 * IM_READINESS shows readiness values beside a black name. Any other value, such as NORMALCODE,
 * shows only the name in the normal report color. imDataType matters only in IM_READINESS mode,
 * where it decides whether a second status column is shown.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.List;

public class ReportSystemCodeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<BasicSystemStatusBean> listSystemStateBean;
    private ViewHolder viewHolder;
    /**
     * Values for mCodeState. They select how getView colors the system name and which extra views
     * it fills.
     */
    public static final int ERRORCODE = 1;
    public static final int NORMALCODE = 2;
    public static final int IM_READINESS = 3;

    private int mCodeState = ERRORCODE;
    /**
     * Default for the three-argument constructor. Only the value "134" turns on the status column
     * in IM_READINESS mode.
     */
    private String imDataType="133";

    public ReportSystemCodeAdapter(Context mContext, List<BasicSystemStatusBean> listSystemStateBean, int mCodeState) {
        this.mContext = mContext;
        this.listSystemStateBean = listSystemStateBean;
        this.mCodeState = mCodeState;
        inflater = LayoutInflater.from(mContext);
    }

    public ReportSystemCodeAdapter(Context mContext, List<BasicSystemStatusBean> listSystemStateBean, int mCodeState, String imDataType) {
        this.mContext = mContext;
        this.listSystemStateBean = listSystemStateBean;
        this.mCodeState = mCodeState;
        inflater = LayoutInflater.from(mContext);
        this.imDataType = imDataType;
    }

    @Override
    public int getCount() {
        // A null system list shows as empty.
        return listSystemStateBean == null ? 0 : listSystemStateBean.size();
    }

    @Override
    public Object getItem(int position) {
        return listSystemStateBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report_system_code, null);
            viewHolder = new ViewHolder();
            viewHolder.tvSystem = convertView.findViewById(R.id.tv_systemname);
            viewHolder.tvValue = convertView.findViewById(R.id.tv_systemvalue);
            viewHolder.tvStatusValue = convertView.findViewById(R.id.tv_status_value);
            viewHolder.errorInfo = convertView.findViewById(R.id.ll_error_info);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both value views are hidden first, because a recycled row may have shown them for
        // another mode or item.
        viewHolder.tvValue.setVisibility(View.GONE);
        viewHolder.tvStatusValue.setVisibility(View.GONE);
        BasicSystemStatusBean bean = listSystemStateBean.get(position);
        String systemName = bean.getSystemName().trim();

        // Clears fault-code rows left over from the previous binding before new ones are added.
        viewHolder.errorInfo.removeAllViews();
        // Only ERRORCODE mode with at least one fault code lists codes. For example, three codes
        // append " (3)" to the name and add rows numbered "1.", "2." and "3.", each followed by
        // the code's title and context.
        if (bean.getSystemFaultCodeBean() != null && !bean.getSystemFaultCodeBean().isEmpty() && mCodeState==ERRORCODE) {
            systemName+=" ("+bean.getSystemFaultCodeBean().size()+")";
            for (int i = 0; i < bean.getSystemFaultCodeBean().size(); i++) {
                BasicFaultCodeBean faultBean = bean.getSystemFaultCodeBean().get(i);
                // Each fault code is inflated into its own view, with its status in a separate
                // text, and appended to the errorInfo container.
                View view = inflater.inflate(R.layout.item_report_system_code_textview, null);
                TextView tvContent = view.findViewById(R.id.tv_item_report_content);
                TextView tvState = view.findViewById(R.id.tv_item_report_state);
                tvContent.setText((i + 1) + "." + faultBean.getTitle() + " " + faultBean.getContext());
                tvState.setText(faultBean.getStatus());
                if (mCodeState == ERRORCODE) {
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.black));
                    tvState.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.black));
                    tvState.setTextColor(mContext.getResources().getColor(R.color.report_normal_color_text_color));
                }
                viewHolder.errorInfo.addView(view);
            }
        }
        // The system name's color depends on the mode: red for ERRORCODE, black for IM_READINESS,
        // and the normal report color otherwise.
        if (mCodeState == ERRORCODE){
            viewHolder.tvSystem.setText(systemName);
            viewHolder.tvSystem.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if (mCodeState == IM_READINESS){
            viewHolder.tvSystem.setText(systemName);
            viewHolder.tvValue.setVisibility(View.VISIBLE);
            viewHolder.tvValue.setText(bean.getSystemType());
            // With "134", the system ID is shown in the extra status column next to the system
            // type.
            if (imDataType.equals("134")) {
                viewHolder.tvStatusValue.setVisibility(View.VISIBLE);
                viewHolder.tvStatusValue.setText(bean.getSystemID());
            }
            viewHolder.tvSystem.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tvValue.setTextColor(mContext.getResources().getColor(R.color.black));
        }
            else{
            // Covers NORMALCODE and any unrecognised mode value: the name only, with no fault rows
            // and no values.
            viewHolder.tvSystem.setText(systemName);
            viewHolder.tvSystem.setTextColor(mContext.getResources().getColor(R.color.report_normal_color_text_color));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvSystem, tvValue,tvStatusValue;
        LinearLayout errorInfo;
    }
}
