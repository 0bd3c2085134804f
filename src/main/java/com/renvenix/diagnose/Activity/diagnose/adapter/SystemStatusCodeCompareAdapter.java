/*
 * Shows systems as expandable groups and their fault codes as children. Each child shows the code
 * title and content beside a before label and an after label, with a background colour chosen by
 * the code's staus_forCompare value. getChildView points the shared subHolder at the current row
 * before calling initComparedResult. That method writes subPre, subPost and the backgrounds, and
 * getChildView then puts those strings into the row, so the order of these calls matters. The
 * label texts come from Result2Str, filled once in the constructor.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SystemStatusCodeCompareAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<BasicSystemStatusBean> mainList;
    /**
     * Fault list of the group whose child is being drawn, reset on each getChildView.
     */
    private ArrayList<BasicFaultCodeBean> subList;

    /**
     * Scratch results written by initComparedResult and read straight after by getChildView. A
     * status other than 0, 1 or 2 leaves them, and the backgrounds, as they were before.
     */
    private String subPost;
    private String subPre;
    /**
     * Shared holders, reassigned to the current row's holder on each view call.
     */
    private MainHolder mainHolder = null;
    private SubHolder subHolder = null;
    //用于存储状态对应的字符串
    private Map<Integer, String> Result2Str = new LinkedHashMap<>();

    /**
     * <Br> 功能简述:构造函数
     *
     * @param context
     * @param list
     */
    public SystemStatusCodeCompareAdapter(Context context, ArrayList<BasicSystemStatusBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.mainList = list;
        // The labels must exist before any child view is drawn.
        initResultList();
    }

    /**
     * <Br> 功能简述:初始化比较结果集合列表
     */
    private void initResultList() {
        // 先清除
        Result2Str.clear();
        // 初始所有系统比较状态
        Result2Str.put(0, mContext.getResources().getString(R.string.system_code_compare_null));
        Result2Str.put(1, mContext.getResources().getString(R.string.system_code_compare_cleared));
        Result2Str.put(2, mContext.getResources().getString(R.string.system_code_compare_found));
    }

    // 初始化比较结果字符串
    private void initComparedResult(int status_forCompare) {
        // 0 means the code is new (before none, after found, orange); 1 means it was cleared
        // (before found, after cleared, green); 2 means it was present both times (found both,
        // orange).
        switch (status_forCompare) {
            case 0:
                // 之前无，现在有
                subPost = Result2Str.get(2);
                subPre = Result2Str.get(0);
                subHolder.tvSubItemTitle.setBackgroundResource(R.drawable.item_background_compare_orange);
                subHolder.tvSubItemPre.setBackgroundResource(R.drawable.item_background_compare_orange);
                subHolder.tvSubItemPost.setBackgroundResource(R.drawable.item_background_compare_orange);
                break;
            case 1:
                // 之前有，现在无
                subPost = Result2Str.get(1);
                subPre = Result2Str.get(2);
                subHolder.tvSubItemTitle.setBackgroundResource(R.drawable.item_background_compare_green);
                subHolder.tvSubItemPre.setBackgroundResource(R.drawable.item_background_compare_green);
                subHolder.tvSubItemPost.setBackgroundResource(R.drawable.item_background_compare_green);
                break;
            case 2:
                // 之前有，现在有
                subPre = Result2Str.get(2);
                subPost = Result2Str.get(2);
                subHolder.tvSubItemTitle.setBackgroundResource(R.drawable.item_background_compare_orange);
                subHolder.tvSubItemPre.setBackgroundResource(R.drawable.item_background_compare_orange);
                subHolder.tvSubItemPost.setBackgroundResource(R.drawable.item_background_compare_orange);
                break;

        }


    }

    @Override
    public int getGroupCount() {
        return mainList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty fault list gives zero children, which also hides the group's indicator.
        if (mainList.get(groupPosition).getSystemFaultCodeBean() != null && mainList.get(groupPosition).getSystemFaultCodeBean().size() > 0) {
            return mainList.get(groupPosition).getSystemFaultCodeBean().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mainList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for child positions below getChildrenCount, so the fault list is non-null
        // here.
        return mainList.get(groupPosition).getSystemFaultCodeBean().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, so they are stable only while the list is not reordered.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mainHolder = new MainHolder();
            convertView = inflater.inflate(R.layout.item_system_main_status, null);
            mainHolder.llMainItem = convertView.findViewById(R.id.ll_sys_code_compare_main_item);
            mainHolder.tvMainItemTitle = convertView.findViewById(R.id.tv_sys_code_compare_main_item_name);
            mainHolder.ivMainItemIndicator = convertView.findViewById(R.id.iv_sys_code_compare_main_group_indicator);
            convertView.setTag(mainHolder);
        } else {
            mainHolder = (MainHolder) convertView.getTag();
        }

        String itemTitle = mainList.get(groupPosition).getSystemName();
        mainHolder.tvMainItemTitle.setText(itemTitle);
        // Set visible first because a recycled group view may have been hidden for an earlier
        // group.
        mainHolder.ivMainItemIndicator.setVisibility(View.VISIBLE);
        // Hidden when there are no children; otherwise the arrow points up when expanded and down
        // when collapsed.
        if (getChildrenCount(groupPosition) < 1) {
            mainHolder.ivMainItemIndicator.setVisibility(View.INVISIBLE);
        } else if (isExpanded) {
            mainHolder.ivMainItemIndicator.setImageResource(R.drawable.arrow_top);
        } else {
            mainHolder.ivMainItemIndicator.setImageResource(R.drawable.arrow_bottom);
        }
        return convertView;
    }

    // 子项显示界面
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            subHolder = new SubHolder();
            convertView = inflater.inflate(R.layout.item_system_sub_status, null);
            subHolder.tvSubItemTitle = convertView.findViewById(R.id.tv_sys_code_compare_sub_item_title);
            // Italic style is set once at inflate time and carries over when the view is recycled.
            subHolder.tvSubItemTitle.setTypeface(subHolder.tvSubItemTitle.getTypeface(), Typeface.ITALIC);
            subHolder.tvSubItemPost = convertView.findViewById(R.id.tv_sys_code_compare_sub_item_post);
            subHolder.tvSubItemPost.setTypeface(subHolder.tvSubItemPost.getTypeface(), Typeface.ITALIC);
            subHolder.tvSubItemPre = convertView.findViewById(R.id.tv_sys_code_compare_sub_item_pre);
            subHolder.tvSubItemPre.setTypeface(subHolder.tvSubItemPre.getTypeface(), Typeface.ITALIC);
            convertView.setTag(subHolder);
        } else {
            subHolder = (SubHolder) convertView.getTag();
        }
        subList = mainList.get(groupPosition).getSystemFaultCodeBean();
        // Skips filling when the group has no codes, leaving the recycled view's old text.
        if (subList != null && mainList.get(groupPosition).getSystemFaultCodeBean().size() > 0) {
            String subItemTitle = subList.get(childPosition).getTitle() + " " + subList.get(childPosition).getContext();
            // Must run after subHolder refers to this row's views, because it sets their
            // backgrounds as well as subPre and subPost.
            initComparedResult(subList.get(childPosition).getstaus_forCompare());
            subHolder.tvSubItemTitle.setText(subItemTitle);
            subHolder.tvSubItemPost.setText(subPost);
            subHolder.tvSubItemPre.setText(subPre);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 保存父列表的控件，避免重复查询
    class MainHolder {

        /**
         * Group row container plus the title and the expand indicator.
         */
        RelativeLayout llMainItem;
        TextView tvMainItemTitle;
        ImageView ivMainItemIndicator;
    }

    // 保存子列表的控件，避免重复查询
    class SubHolder {

        /**
         * Child row fields: code text, after-state label and before-state label.
         */
        TextView tvSubItemTitle;
        TextView tvSubItemPost;
        TextView tvSubItemPre;
    }

}
