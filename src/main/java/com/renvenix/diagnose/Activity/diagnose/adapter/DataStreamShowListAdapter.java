/*
 * Shows one row per data-stream item with its title (swapped through the translation map when that
 * has an entry), value, unit and either the item's standard value or a user range taken from the
 * sample list by id. The value turns red when it falls outside that user range, or, with no range,
 * when the item's status is "1". Row selection lives in mIsSelect, indexed by row position. In
 * choice mode, checkbox and graph-button clicks toggle it, capped at four items. Outside choice
 * mode, graph clicks go to the callback. updateList and reUpdateList pass the data through unit
 * conversion before refreshing.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.MeasureConversion;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataStreamShowListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced wholesale by updateList and reUpdateList with the unit-converted list; getView
     * reads it by row position.
     */
    private List<BasicDataStreamBean> mData = new ArrayList<BasicDataStreamBean>();
    /**
     * One flag per row, sized by the constructor's mask length or by initCheckBox(int); checkItem
     * indexes it directly, so it must have an entry for every row shown in choice mode.
     */
    private List<Boolean> mIsSelect = new ArrayList<Boolean>();
    /**
     * Last row whose graph button was clicked or passed to setCheck or setItemSelect; -1 until
     * then.
     */
    private int itemIsActive = -1;
    private LayoutInflater mInflater;
    /**
     * Compared case-insensitively with "1" in getView; any other value hides the standard value
     * unless sample checking is on.
     */
    private String mShowStandValue = "0";// 是否显示标准值
    /**
     * Reused by getCurrChoice, so a list returned earlier is cleared and refilled by the next
     * call.
     */
    private ArrayList<Integer> arrChoice = new ArrayList<Integer>();
    /**
     * When true, items with an empty unit can still be graphed and selected; read once from
     * preferences in the constructor.
     */
    private boolean isAllowGrapNoUnit = false;
    // 是否选择模式
    private boolean bChoiceMode = false;
    private GraphBtnClickCallBack mCallBack;
    private boolean isRemoteUserFlag = false;

    //资料库数据
    private ArrayList<BasicSampleDataStreamBean> dataSampleStreamList = null;
    // 是否是需要绘制标准值
    private boolean needCheckSampleDS = false;

    /**
     * 多国语言转换表
     */
    private SerializableMap translationMap;

    /**
     * Receiver for row actions; getView only calls onGraphBtnClick, and only outside choice mode.
     */
    public interface GraphBtnClickCallBack {
        public void onGraphBtnClick(int position);

        public void callBackonSetMaxMinClick();

        public void onCustomBtnClick();
    }

    /**
     * The mask only sets how many selection flags exist, all starting unselected; ds_Id is not
     * used here.
     */
    public DataStreamShowListAdapter(String ds_Id, String mask, Context context, boolean isRemoteUserFlag) {
        initCheckBox(mask);
        // 初始化布局器,用于实例化view
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        isAllowGrapNoUnit = PreferencesManager.getInstance(mContext).get(
                "is_allow_grap_no_unit", false);
        this.isRemoteUserFlag = isRemoteUserFlag;
    }

    /**
     * 设置获取用户标准值模式
     */
    public void setSampleMakeAndData(boolean needCheckSampleDS, ArrayList<BasicSampleDataStreamBean> dataSampleStreamList) {
        this.needCheckSampleDS = needCheckSampleDS;
        this.dataSampleStreamList = dataSampleStreamList;
    }

    /**
     * 通过ID找指定DS
     */
    private BasicSampleDataStreamBean getSampleDSByID(String ID) {
        // Lookup is a linear scan by exact id; the first match wins when ids repeat.
        if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
            return null;
        }
        for (int i = 0; i < dataSampleStreamList.size(); i++) {
            BasicSampleDataStreamBean bean = dataSampleStreamList.get(i);
            if (bean.getId().equals(ID)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 设置显示模式
     *
     * @param bChoiceMode 是否选择模式
     */
    public void setChoiceMode(boolean bChoiceMode) {
        this.bChoiceMode = bChoiceMode;
        // Leaving choice mode clears every selection, while entering it keeps whatever flags
        // already exist.
        if (bChoiceMode == false) {
            if (mIsSelect != null && mIsSelect.size() > 0) {
                for (int i = 0; i < mIsSelect.size(); i++) {
                    mIsSelect.set(i, false);
                }
            }
        }
    }

    public void setGraphBtnClickCallBack(GraphBtnClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 设置TranslationMap
     */
    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    /**
     * 获取当前选择的数据流
     *
     * @return 选中的数据编号流列表
     */
    public ArrayList<Integer> getCurrChoice() {
        // Builds the list of selected positions in ascending order, e.g. flags [true,false,true]
        // give [0,2].
        arrChoice.clear();
        for (int i = 0; i < this.mIsSelect.size(); i++) {
            if (isSelectItem(i)) {
                arrChoice.add(i);
            }
        }
        return arrChoice;
    }

    /**
     * 设置是否显示标准值
     */
    public void setStandValue(String showStandValue) {
        this.mShowStandValue = showStandValue;
    }

    @Override
    public int getCount() {
        // Row count follows mData only, not the size of mIsSelect.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public synchronized View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up once per inflated row and cached in the holder for recycled
        // rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_list_datastream, null);
            // The first inflated row is kept as the anchor view for the over-limit snackbar in
            // setItem and setCheck.
            view = convertView;
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.value = (TextView) convertView.findViewById(R.id.value);
            holder.value.getPaint().setFakeBoldText(true);
            holder.unit = (TextView) convertView.findViewById(R.id.unit);
            holder.standValue = (TextView) convertView.findViewById(R.id.standValue);
            holder.checkBox = (TextView) convertView.findViewById(R.id.cb_list_select);
            holder.grap_btn = (TextView) convertView.findViewById(R.id.grap_btn);
            holder.layout_grap_btn = (LinearLayout) convertView.findViewById(R.id.layout_grap_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A user range applies only when the row has an id, sample checking is on, and a sample
        // bean with that id exists; otherwise the bounds stay NaN and differenceMake stays false.
        holder.id = mData.get(position).getId();
        double userLeastValue = Double.NaN;
        double userMaximalValue = Double.NaN;
        boolean differenceMake = false;
        //判断是否需要校正标准值
        if (!TextUtils.isEmpty(holder.id) && needCheckSampleDS) {
            //根据当前ID找用户设定的标准值
            BasicSampleDataStreamBean bean = getSampleDSByID(holder.id);
            if (bean != null) {
                userLeastValue = bean.getDbLeastValue();
                userMaximalValue = bean.getDbMaximalValue();
                differenceMake = true;
            }
        }
        String dsTitle = mData.get(position).getTitle();
        // The translation map is keyed by the untranslated title; a missing or empty entry falls
        // back to the original title.
        if (translationMap == null || translationMap.getMap() == null) {
            holder.title.setText(dsTitle);
        } else {
            String tempTitle = (String) translationMap.getMap().get(dsTitle);
            if (!TextUtils.isEmpty(tempTitle)) {
                holder.title.setText(tempTitle);
            } else {
                holder.title.setText(dsTitle);
            }
        }

        if (mShowStandValue.compareToIgnoreCase("1") == 0 || needCheckSampleDS) {
            holder.standValue.setVisibility(View.VISIBLE);
            // The user range is printed with the "0.##" format, e.g. least 10.0 and maximal 14.25
            // show as "10 - 14.25".
            if (differenceMake) {//显示校正值
                setTvBackground(holder.standValue, decimalFormat.format(userLeastValue) + " - " + decimalFormat.format(userMaximalValue));
            } else {//显示标准值
                setTvBackground(holder.standValue, mData.get(position).getStandardvalue());
            }
        } else {
            holder.standValue.setVisibility(View.GONE);
        }


        int titleColor = Color.rgb(51, 51, 51);
        int titleValue = Color.rgb(51, 51, 51);

        double value = mData.get(position).getDbValue();
        boolean outUserRange = false;
        //user设定了标准值,判断value值是否正确
        if (differenceMake && (userMaximalValue < value || userLeastValue > value)) {
            outUserRange = true;
        }

        // Recycled rows may still carry the activated state from another item, so it is reset
        // before the out-of-range checks set it again.
        convertView.setActivated(false);
        if (differenceMake) {
            if (outUserRange) {//超出校正范围,数值显示红色
                convertView.setActivated(true);
                int valueColor = mContext.getResources().getColor(R.color.datastream_show_value_red);
                setAllTVFontColor(holder, titleColor, valueColor, titleValue);
            } else {
                int valueColor = mContext.getResources().getColor(R.color.datastream_show_value);
                setAllTVFontColor(holder, titleColor, valueColor, titleValue);
            }
        } else {
            // Without a user range, the item's own status string decides the red highlight; a null
            // status counts as normal.
            String status = mData.get(position).getValuestatus();
            if (status != null && status.compareToIgnoreCase("1") == 0) {
                int valueColor = mContext.getResources().getColor(R.color.datastream_show_value_red);
                setAllTVFontColor(holder, titleColor, valueColor, titleValue);
                convertView.setActivated(true);
            } else {
                int valueColor = mContext.getResources().getColor(R.color.datastream_show_value);
                setAllTVFontColor(holder, titleColor, valueColor, titleValue);
            }
        }

        setTvBackground(holder.value, mData.get(position).getValue());
        setTvBackground(holder.unit, mData.get(position).getUnit());
        if (bChoiceMode == false) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            boolean enabled = false;
            // An already selected row stays enabled so it can be cleared; an unselected row is
            // enabled only if it is graphable (it has a unit, or no-unit graphing is allowed) and
            // fewer than four rows are selected.
            if (checkItem(position)
                    || ((TextUtils.isEmpty(mData.get(position).getUnit()) && !isAllowGrapNoUnit) ? false
                    : getselectNum() < 4)) {
                enabled = true;
            }
            // The drawable shows three states in priority order: checked, then enabled, then
            // disabled.
            if (checkItem(position)) {
                holder.checkBox.setBackground(mContext.getResources().getDrawable(
                        R.drawable.checkbox_red_cheched));
            } else if (enabled) {
                holder.checkBox.setBackground(mContext.getResources().getDrawable(
                        R.drawable.checkbox_red_normal));
            } else {
                holder.checkBox.setBackground(mContext.getResources().getDrawable(
                        R.drawable.checkbox_red_disable));
            }
            // A disabled checkbox gets its listener removed, because a recycled row may still hold
            // one bound to another position.
            if (enabled) {
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setItem(position);
                    }
                });
            } else {
                holder.checkBox.setOnClickListener(null);
            }
        }

        // Rows without a unit hide the graph button unless no-unit graphing is allowed, which is
        // the same test that limits selection.
        if (TextUtils.isEmpty(mData.get(position).getUnit()) && !isAllowGrapNoUnit) {
            holder.grap_btn.setVisibility(View.GONE);
            holder.layout_grap_btn.setOnClickListener(null);
        } else {
            holder.grap_btn.setVisibility(View.VISIBLE);
            if (bChoiceMode) {
                holder.grap_btn.setBackground(mContext.getResources().getDrawable(
                        R.drawable.data_stream_grap_btn));
            } else {
                holder.grap_btn.setBackground(mContext.getResources().getDrawable(
                        R.drawable.data_stream_grap_btn));
            }
            // The graph click listener is only attached when the adapter was not created for a
            // remote user.
            if (!isRemoteUserFlag) {
                // 给按钮添加点击事件
                holder.layout_grap_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In choice mode the graph button acts like the checkbox, toggling the row
                        // under the same four-item cap; otherwise it asks the callback to graph
                        // this position.
                        if (bChoiceMode) {
                            if (checkItem(position) || getselectNum() < 4) {
                                setItem(position);
                            }
                        } else {
                            if (mCallBack != null) {
                                mCallBack.onGraphBtnClick(position);
                            }
                        }
                        // The clicked row is recorded as active in both modes, without a refresh.
                        itemIsActive = position;
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * 设置font的颜色
     */
    private void setAllTVFontColor(ViewHolder holder, int titleColor, int valueColor, int titleValue) {
        holder.title.setTextColor(titleColor);
        holder.value.setTextColor(valueColor);
        // Setting the default typeface drops any bold typeface on the value, while the fake-bold
        // paint flag from view creation is left in place.
        holder.value.setTypeface(Typeface.DEFAULT);//不需要加粗字体
        holder.unit.setTextColor(titleValue);
        holder.standValue.setTextColor(titleValue);
    }

    private void setTvBackground(TextView tv, String str) {
        // A null or empty str clears the TextView's text.
        if (!StringUtils.isEmpty(str)) {
            tv.setText(str);
        } else {
            tv.setText("");
        }
    }

    /**
     * Units are converted using the application's measurement setting before the list is stored,
     * so getView always shows converted values and units.
     */
    public void updateList(ArrayList<BasicDataStreamBean> val) {
        this.mData = MeasureConversion.convertMeasure(
                Tools.getApplicationMeasuresion(mContext), val);
        notifyDataSetChanged();
    }

    class ViewHolder {
        String id;
        TextView title;
        TextView value;
        TextView unit;
        TextView standValue;
        TextView checkBox;
        TextView grap_btn;
        LinearLayout layout_grap_btn;
    }

    /**
     * Assigned only when a row is first inflated, so it stays null until getView has run once.
     */
    View view;

    public void setCheck(int position) {
        // Out-of-range positions are ignored with no refresh.
        if (mData.size() > 0 && mData.size() > position && !mData.get(position).equals("")) {
            if (bChoiceMode == true) {
                // Non-graphable rows cannot change selection here, but they still become the
                // active item below.
                if ((TextUtils.isEmpty(mData.get(position).getUnit()) && !isAllowGrapNoUnit) == false) {
                    if (checkItem(position)) {
                        mIsSelect.set(position, false);
                    } else {
                        // Selecting is refused at four or more, and a snackbar explains this when
                        // the context and anchor view exist.
                        if (getselectNum() < 4) {
                            mIsSelect.set(position, true);
                        } else if (getselectNum() >= 4) {
                            if (mContext != null && view != null) {
                                NToast.showSnackErrorMessage(view, mContext, mContext.getString(R.string.graph_over_limit));
                            }
                        }
                    }
                }
            }
            // The active row is updated and the list refreshed even when the selection did not
            // change.
            itemIsActive = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 选择modele初始化checkbox
     */
    private void initCheckBox(String mask) {
        // Only the mask's length matters; its characters are not read.
        mIsSelect.clear();
        for (int i = 0; i < mask.length(); i++) {
            mIsSelect.add(false);
        }
    }

    /**
     * Resets selection to count unselected flags, for a row count that differs from the
     * constructor's mask.
     */
    public void initCheckBox(int count) {
        mIsSelect.clear();
        for (int i = 0; i < count; i++) {
            mIsSelect.add(false);
        }
    }

    /**
     * 获取当前项是否选择
     *
     * @return 是否选择当前项
     */
    private boolean isSelectItem(int position) {
        // Positions outside the list, or an empty list, read as unselected instead of throwing.
        if (mIsSelect != null && mIsSelect.size() > 0) {
            try {
                return mIsSelect.get(position);
            } catch (Exception e) {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Unlike isSelectItem, this reads the flag without a bounds guard.
     */
    private boolean checkItem(final int position) {
        if (mIsSelect.get(position)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Toggles one row and returns whether the toggle happened; only adding a fifth selection
     * fails, with a snackbar on the anchor view.
     */
    private boolean setItem(final int position) {
        NLog.i("DataStream", "datastream show list setitem:" + position + ",check item:" + checkItem(position) + ",getselectNum:" + getselectNum());
        if (checkItem(position)) {
            mIsSelect.set(position, false);//清除
            notifyDataSetChanged();
            return true;
        } else {
            // Equality with 4 is the cap, since this path and the guarded clicks never select
            // beyond four.
            if (getselectNum() == 4) {
                NToast.showSnackErrorMessage(view, mContext, mContext.getString(R.string.graph_over_limit));
                return false;
            }
            mIsSelect.set(position, true);
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * 设置数据流绘图的勾选
     */
    public void setAllItemChecked(boolean bCheck) {
        // Sets every flag to the same value with no four-item cap, so checking all can select more
        // than four.
        if (mIsSelect != null && mIsSelect.size() > 0) {
            for (int i = 0; i < mIsSelect.size(); i++) {
                mIsSelect.set(i, bCheck);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 设置翻页 数据流绘图的勾选
     */
    public void selectPageItem(int fromIndex, int endIndex) {
        // Selects the inclusive range fromIndex..endIndex clipped to the list, e.g. 2..5 over six
        // flags selects 2, 3, 4 and 5; nothing is unselected and the cap is not applied.
        if (mIsSelect != null && mIsSelect.size() > 0) {
            int k = fromIndex;
            while (k < mIsSelect.size() && k <= endIndex) {
                mIsSelect.set(k, true);
                k++;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Inverts each flag, e.g. [true,false,false] becomes [false,true,true], again without the
     * four-item cap.
     */
    public void antiSelectItem() {
        if (mIsSelect != null && mIsSelect.size() > 0) {
            for (int i = 0; i < mIsSelect.size(); i++) {
                mIsSelect.set(i, mIsSelect.get(i) == false);// 反选
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前的掩码
     */
    public String getMaskString() {
        // Encodes selection as one character per flag, e.g. rows 0 and 2 of four selected give
        // "1010", matching the mask format the constructor takes.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < mIsSelect.size(); i++) {
            str.append((isSelectItem(i)) ? "1" : "0");
        }
        return str.toString();
    }

    /**
     * Counts selected flags; the four-item cap in getView, setItem and setCheck is checked against
     * this.
     */
    public int getselectNum() {
        int number = 0;
        for (int i = 0; i < mIsSelect.size(); i++) {
            if (isSelectItem(i)) {
                number++;
            }
        }
        return number;
    }

    /**
     * Returns the last active row recorded by a graph click, setCheck or setItemSelect, or -1.
     */
    public int getItemSelect() {
        return itemIsActive;
    }

    /**
     * Marks a row active and refreshes without touching the selection flags.
     */
    public void setItemSelect(int position) {
        itemIsActive = position;
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    public void reUpdateList() {
        // Reconverts the current data with the present measurement setting, so a units change
        // takes effect without new data.
        this.mData = MeasureConversion.convertMeasure(
                Tools.getApplicationMeasuresion(mContext), mData);
        notifyDataSetChanged();
    }

    //设置显示数据精度
    DecimalFormat decimalFormat = new DecimalFormat("0.##");

}
