/*
 * Shows a diagnostic table in which each list row is a list of BasicSpeciaFunctionBean cells laid
 * out side by side in one LinearLayout, with column weights taken from the scale array. When the
 * adapter is built and on each updateList, dealTitle drops every row that holds a cell whose title
 * matches one of three resource strings. getView rebuilds the row's child views on every call: a
 * checkbox first when dataType is "1110", then one TextView per cell, styled by translation,
 * column index and VIN content. Each row's check state lives on its first bean, which
 * setItemCheck, setAllItem, isHasSelectItem and getMaskString all read or write.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 特殊功能界面ListView适配器
 */
public class SpeciaFunctionListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Column weights indexed by cell position in getView, so it needs at least as many entries as
     * the widest row has cells.
     */
    int[] scale;
    /**
     * Rows of cells; the first bean of each row also carries that row's check state.
     */
    private ArrayList<ArrayList<BasicSpeciaFunctionBean>> list;
    private Context mContext;
    /**
     * Starts at -1; setItemIsActive stores it and getItemSelect returns it, but getView does not
     * read it.
     */
    private int itemIsActive = -1;
    /**
     * The value "1110" switches getView to checkbox mode; the empty default means no checkbox.
     */
    private String dataType = "";
    /**
     * Optional title-to-text lookup; keys are cell titles with newlines removed.
     */
    private SerializableMap translationMap;

    /**
     * One shared holder field, reassigned to the current row's holder at the start of each
     * getView.
     */
    ViewHolder viewHolder = null;

    public SpeciaFunctionListViewAdapter(ArrayList<ArrayList<BasicSpeciaFunctionBean>> list, Context context, int[] scale) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        mContext = context;
        this.scale = scale;
        // Filtering before the first display means getCount never counts the removed rows.
        dealTitle();
    }

    /**
     * 删除含有obd_removetitle1/2/3标题的整行数据
     */
    private void dealTitle() {
        if (list == null) return;
        String obd_removetitle1 = mContext.getResources().getString(R.string.obd_removetitle1);
        String obd_removetitle2 = mContext.getResources().getString(R.string.obd_removetitle2);
        String obd_removetitle3 = mContext.getResources().getString(R.string.obd_removetitle3);
        Iterator<ArrayList<BasicSpeciaFunctionBean>> iterator = list.iterator();
        while (iterator.hasNext()) {
            ArrayList<BasicSpeciaFunctionBean> next = iterator.next();
            Iterator<BasicSpeciaFunctionBean> itemIterator = next.iterator();
            while (itemIterator.hasNext()) {
                BasicSpeciaFunctionBean itemBean = itemIterator.next();
                if (itemBean.getTitle().equals(obd_removetitle1) ||
                        itemBean.getTitle().equals(obd_removetitle2) ||
                        itemBean.getTitle().equals(obd_removetitle3)) {
                    // Removal goes through the outer iterator, so the whole row is dropped. The
                    // break stops scanning a row that is already gone; for example, row [A,
                    // removetitle2, C] is removed at its second cell.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself, not the row data.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup arg2) {

        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_listview_speciafunction, null);
            viewHolder.layout = (LinearLayout) view.findViewById(R.id.item_specia_layout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Cells are added fresh on each call, so a recycled row must be emptied first or it would
        // pile up old cells.
        viewHolder.layout.removeAllViews();    // 删除当前layout中的全部控件元素

        ArrayList<BasicSpeciaFunctionBean> listdata = list.get(pos);
        boolean isSpeciaCalBean = false;
        // A row counts as a calibration row when its second cell's title contains "|" but not "No
        // Fault Code"; for example, "A|B" gives red value cells. A one-cell row never qualifies.
        if (listdata.size() > 1 && listdata.get(1) != null) {
            String title = listdata.get(1).getTitle();   // 獲取标题
            if (title != null && title.contains("|") && !title.contains("No Fault Code")) {
                isSpeciaCalBean = true;
            }
        }
        // Pixel padding reused for the checkbox width and side margins.
        int left = (int) mContext.getResources().getDimension(R.dimen.item_text_padding);

        // add checkbox header
        if (dataType.equals("1110")) {
            CheckBox checkBox = new CheckBox(mContext);
            // Checkbox width is 50 + 2*left pixels; with left = 8 that is 66.
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(50 + 2 * left, LinearLayout.LayoutParams.MATCH_PARENT);
            cp.setMargins(left, 0, left, 0);
            checkBox.setLayoutParams(cp);
            checkBox.setGravity(Gravity.CENTER_VERTICAL);
            // The default button is hidden, so the background drawable alone shows the checked
            // state.
            checkBox.setButtonDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
            viewHolder.layout.addView(checkBox);
            checkBox.setBackgroundResource(R.drawable.select_checkbox_red);
            checkBox.setChecked(listdata.get(0).isCheck());
            // The checkbox and the whole row both toggle through setItemCheck, which calls
            // notifyDataSetChanged so the row redraws with the new state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemCheck(pos);
                }
            });
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemCheck(pos);
                }
            });
            // In checkbox mode the red calibration colouring is turned off.
            isSpeciaCalBean = false;
        }

        final boolean isCalFlag = isSpeciaCalBean;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int _width = dm.widthPixels;
        for (int i = 0; i < listdata.size(); i++) {
            TextView textItem = new TextView(mContext);
            String sTitle = listdata.get(i).getTitle();
            // Newlines are removed before both the translation lookup and display.
            if (listdata.get(i).getTitle().contains("\n")) {
                sTitle = listdata.get(i).getTitle().replace("\n", "");
            }
            if (translationMap != null && translationMap.getMap() != null) {
                String translate = (String) translationMap.getMap().get(sTitle);
                if (!TextUtils.isEmpty(translate)) {
                    // sTitle takes the translated text, so the later "(" and "VIN" checks see the
                    // translation.
                    sTitle = translate;
                    textItem.setText(translate);
                } else {
                    textItem.setText(sTitle);
                }
            } else {
                textItem.setText(sTitle);
            }
            int width = scale[i];
            int margin = 10;
            textItem.setTextAppearance(mContext, R.style.ListViewStyle_Item_TextView_speciafunction);
            textItem.setPadding(10, 2, 10, 2);
            // Zero width plus weight shares the row width in proportion to scale; with scale {2,1}
            // the first cell gets two thirds.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, width);
            textItem.setGravity(Gravity.CENTER_VERTICAL);
            textItem.setMinHeight((int) mContext.getResources().getDimension(R.dimen.dp10));
            // Every cell after the first is a value cell: side margins, bold 18sp, red for
            // calibration rows, theme colour otherwise.
            if (i != 0) {
                layoutParams.setMargins(margin, 0, margin, 0);
                if (isCalFlag) {
                    textItem.setTextColor(ContextCompat.getColor(mContext, R.color.datastream_show_value_red));
                } else {
                    textItem.setTextColor(ContextCompat.getColor(mContext, R.color.themeColor));
                }
                textItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            } else {
                // For the first cell, when the flag is set and the title has "(", the part before
                // "(" is bold and the rest italic; "ECM(Engine)" shows bold "ECM" and italic
                // "(Engine)".
                if (DiagnoseConstants.IS_SYS_QUICKTEST_SHOW_PROCESS && sTitle != null && sTitle.contains("(")) {
                    //缩写+全名加斜体
                    String shortTitle = sTitle.substring(0, sTitle.indexOf("("));
                    String adText = sTitle.substring(sTitle.indexOf("("), sTitle.length());
                    NLog.e("ykw", "系统缩写:" + shortTitle + ",系统全称:" + adText);
                    final String htmlTitle = "<b>" + shortTitle + "</b><i>" + adText + "</i>";
                    textItem.setText(Html.fromHtml(htmlTitle));
                }
            }

            // A cell whose own text contains "VIN" gets a badge background and wraps its content,
            // which replaces the weighted params.
            if (sTitle.contains("VIN")) {
                textItem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_scan_time_bg));
                textItem.setPadding(20, 0, 20, 0);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 10, 20, 10);
            } else if (listdata.get(0).getTitle().contains("VIN")) {
                ImageView showView = new ImageView(mContext);
                showView.setImageResource(R.drawable.obd_vin_code);
                showView.setPadding(20, 10, 20, 10);
                viewHolder.layout.addView(showView);

                textItem.setLetterSpacing((float) 0.3);
                textItem.setGravity(Gravity.CENTER);
                textItem.setSingleLine(true);
            }
            textItem.setLayoutParams(layoutParams);
            viewHolder.layout.addView(textItem);
        }
        return view;
    }

    /**
     * Per-row holder; layout is the container that getView empties and refills.
     */
    class ViewHolder {
        String id;
        // 响应checkbox的点击事件
        LinearLayout layout;
    }

    /**
     * <Br> 功能简述:设置checkbox的是否被选中
     *
     * @param position
     * @return
     */
    public boolean setItemCheck(int position) {
        // Flips the first bean's check flag, refreshes the list and returns the new state.
        boolean check = list.get(position).get(0).isCheck();
        check = !check;
        list.get(position).get(0).setCheck(check);
        notifyDataSetChanged();
        return check;
    }

    /**
     * <Br> 功能简述:设置ListView的数据
     *
     * @param lists
     * @param scale
     */
    public void updateList(ArrayList<ArrayList<BasicSpeciaFunctionBean>> lists, int[] scale) {
        // The new rows are filtered the same way as in the constructor before they are shown.
        this.list = lists;
        dealTitle();
        this.scale = scale;
        notifyDataSetChanged();
    }

    /**
     * <Br> 功能简述:点击事件点击指示
     *
     * @param itemIsActive
     */
    public void setItemIsActive(int itemIsActive) {
        // Stores the index and refreshes; getItemSelect reads it back.
        this.itemIsActive = itemIsActive;
        notifyDataSetChanged();
    }

    /**
     * <Br> 功能简述:设置全部项的选中状态
     *
     * @param ischeck
     */
    public void setAllItem(boolean ischeck) {
        // A null or empty list is left alone with no refresh.
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            (list.get(i)).get(0).setCheck(ischeck);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true at the first row whose first bean is checked.
     */
    public boolean isHasSelectItem() {
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i)).get(0).isCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the check flag of the row's first bean, or false when there are no rows.
     */
    private boolean isSelectItem(int pos) {
        if (list != null && list.size() > 0) {
            return (list.get(pos)).get(0).isCheck();
        }
        return false;
    }

    /**
     * Builds one character per row in list order, "1" for checked and "0" for unchecked; three
     * rows with only the second checked give "010".
     */
    public String getMaskString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(isSelectItem(i) ? "1" : "0");
        }
        return sb.toString();
    }

    public int getItemSelect() {
        return itemIsActive;
    }

    public SerializableMap getTranslationMap() {
        return translationMap;
    }

    /**
     * No refresh happens here; the map applies the next time getView runs.
     */
    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }
}
