/*
 * Adapter for a check-box list of selectable data-stream items, where each item's check flag lives
 * on its bean rather than in the adapter. The constructor can sort items by title with a locale
 * collator. For the "DataStream" source it can swap in a static list cached in Constants, so
 * earlier check flags come back when the same menu reappears. Rows toggle flags through
 * setItemCheck and report to a click listener and to a DataStreamSelectFragment, while bulk
 * methods select or clear ranges. Callers read the selection back as a one-character-per-item
 * mask, a paged list of masks keyed by each item's getNum, or a list of checked beans.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class DatastreamSelectListAdapter extends BaseAdapter {
    private ArrayList<BasicSelectMenuBean> list;
    private LayoutInflater inflater; // 定义布局加载器
    private OnDatastreamSelectItemClick mClickListener;
    private boolean isOnClickable = true;
    private BaseFragment mfromFragmen;
    /**
     * When true, the list is shown in title order, and getMaskString restores getNum order before
     * building its mask.
     */
    private boolean isSort = false;
    private Comparator<BasicSelectMenuBean> mCollator = null;
    private ArrayList<BasicSelectMenuBean> mSelectList = new ArrayList<>();
    private ArrayList<String> mMaskList = new ArrayList<>();
    private Context mContext;
    /**
     * Working mask with one '0' or '1' per item; its length is set by the list size at the last
     * initMaskBuilder call.
     */
    private StringBuilder mMaskStr = new StringBuilder();
    /**
     * Checked items written into mMaskStr since it was last reset; compared against
     * DiagnoseConstants.DATASTREAM_PAGE.
     */
    private int mMaskCount = 0;
    /**
     * if it's need auto select last selected item,default value is false
     */
    private boolean isNeedAutoSelect = false;

    /**
     * @param fromWhere
     *            source page, the last list is reused only for "DataStream"
     */
    public DatastreamSelectListAdapter(ArrayList<BasicSelectMenuBean> list,
            String fromWhere, Context context, boolean sort,
            boolean isVirtualPdu, int currentMenuId, String fromPageFlag) {
        // The list must be assigned before initMaskBuilder, which sizes the mask from it.
        this.list = list;
        this.mMaskList.clear();
        mContext = context;
        initMaskBuilder();
        setSort(sort);
        if (sort) {
            mCollator = new SortRuleCollator();
            Collections.sort(list, mCollator);
        }
        inflater = LayoutInflater.from(context);
        // Auto-select applies only when a menu id was recorded earlier, that id differs from this
        // one, and the page came from "menu"; the current id is stored at the end of the
        // constructor for the next comparison.
        if (Constants.MENU_SELECT_INDEX != -1 && currentMenuId != Constants.MENU_SELECT_INDEX && fromPageFlag.equals("menu")) {
            // need auto select last time selected
            isNeedAutoSelect = true;
        }
        if (fromWhere.equals("DataStream") && !isVirtualPdu) {
            // First visit: cache this list so its beans, and their check flags, can be reused
            // later.
            if (Constants.LAST_DATA_STREAM_LIST == null) {
                Constants.LAST_DATA_STREAM_LIST = list;
            } else {
                if (sort) {
                    mCollator = new SortRuleCollator();
                    // The cached list is sorted the same way so listCompare lines up matching
                    // positions.
                    Collections.sort(Constants.LAST_DATA_STREAM_LIST, mCollator);
                }
                // The cache is replaced when any title differs or when auto-select is wanted;
                // otherwise it keeps the beans from the earlier visit.
                if (!listCompare(list, Constants.LAST_DATA_STREAM_LIST)) {
                    Constants.LAST_DATA_STREAM_LIST = list;
                } else if (isNeedAutoSelect) {
                    Constants.LAST_DATA_STREAM_LIST = list;
                }
            }
            if (Constants.LAST_DATA_STREAM_LIST != null) {
                if (sort) {
                    mCollator = new SortRuleCollator();
                    Collections.sort(Constants.LAST_DATA_STREAM_LIST, mCollator);
                }
                // This reuse test is lighter than listCompare: equal size plus equal first and
                // last titles. When it passes, the adapter shows the cached beans, so their check
                // flags carry over; both lists need at least one item here.
                if (list.size() == Constants.LAST_DATA_STREAM_LIST.size() && list
                        .get(0)
                        .getTitle()
                        .equals(Constants.LAST_DATA_STREAM_LIST.get(0).getTitle())
                        && list
                        .get(list.size() - 1)
                        .getTitle()
                        .equals(Constants.LAST_DATA_STREAM_LIST.get(Constants.LAST_DATA_STREAM_LIST.size() - 1).getTitle())) {
                    this.list = Constants.LAST_DATA_STREAM_LIST;
                }
            }
        }
        // Records this menu for the next constructor's auto-select check.
        Constants.MENU_SELECT_INDEX = currentMenuId;
    }

    /**
     * Called with the row position when a row's layout, not its check box, is clicked.
     */
    public interface OnDatastreamSelectItemClick {
        void onDatastreamSelectItemClick(int position);
    }

    public void setDatastreamSelectOnClickListen(OnDatastreamSelectItemClick listen) {
        this.mClickListener = listen;
    }

    public void setItemCheckChange(BaseFragment fragmen) {
        this.mfromFragmen = fragmen;
    }

    /**
     * 判断是否是横屏
     *
     * @return boolean
     */
    private boolean isLandscape() {
        int ori = mContext.getResources().getConfiguration().orientation; // 获取屏幕方向
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * compare list
     */
    private boolean listCompare(ArrayList<BasicSelectMenuBean> list1, ArrayList<BasicSelectMenuBean> list2) {
        // Lists of different sizes differ at once; otherwise the first, last and middle titles are
        // checked before the full walk. For five items, the middle index is 5 / 2 = 2.
        if (list1.size() != list2.size()) {
            return false;
        }
        // compare first ,middle and last item
        if (list1.get(0).getTitle().equals(list2.get(0).getTitle()) && list1.get(list1.size() - 1).getTitle().equals(list2.get(list2.size() - 1).getTitle()) && list1.get(list1.size() / 2).getTitle().equals(list2.get(list2.size() / 2).getTitle())) {
            for (int i = 0; i < list1.size(); i++) {
                if (!(list1.get(i).getTitle().equals(list2.get(i).getTitle()))) {
                    return false;
                }
            }
            // only return true  when all items are exactly equal
            return true;
        }
        return false;
    }

    public void setOnClickable(boolean isOnClickable) {
        this.isOnClickable = isOnClickable;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg) {
        return list.get(arg);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Scratch reference reused by every getView call; each row's own holder is kept in its view
     * tag.
     */
    ViewHolder viewHolder = null;

    @Override
    public View getView(final int tmpPos, View arg1, ViewGroup arg2) {
        // A recycled row already holds its views in the tag, so view lookups happen only when a
        // row is first inflated.
        if (arg1 == null) {
            viewHolder = new ViewHolder();
            arg1 = inflater.inflate(R.layout.item_grid_select, null);
            viewHolder.layout = (LinearLayout) arg1
                    .findViewById(R.id.layout_select);
            viewHolder.title = (TextView) arg1.findViewById(R.id.tv_list_title);
            viewHolder.check = (CheckBox) arg1.findViewById(R.id.cb_list_select);
            arg1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) arg1.getTag();
        }
        viewHolder.id = list.get(tmpPos).getId();
        viewHolder.title.setText(list.get(tmpPos).getTitle());
        viewHolder.check.setVisibility(View.VISIBLE);
        viewHolder.check.setChecked(isSelectItem(tmpPos));
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onDatastreamSelectItemClick(tmpPos);
                }
            }
        });
        // Disabled first so that a recycled row does not stay enabled when clicking is switched
        // off.
        viewHolder.check.setEnabled(false);
        if (isOnClickable) {
            viewHolder.check.setEnabled(true);
            viewHolder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行选中操作
                    setItemCheck(tmpPos);
                    // The fragment is told after the flag toggles, so it reads the new state.
                    if (mfromFragmen != null && mfromFragmen instanceof DataStreamSelectFragment) {
                        // 通知选择页面处理勾选变化
                        ((DataStreamSelectFragment) mfromFragmen).checkBoxClick();
                    }
                }
            });
        }
        return arg1;
    }

    /**
     * 设置当前项点击后的选中/未选中状态
     *
     * @param position 表格行数
     * @return 已选:true;未选:false
     */
    public boolean setItemCheck(int position) {
        // Toggles the bean's flag and returns the new value; an unchecked item returns true.
        boolean isCheck = !list.get(position).isCheck();
        list.get(position).setCheck(isCheck);
        notifyDataSetChanged();
        return isCheck;
    }

    /**
     * 设置当前项的选中/未选中状态
     *
     * @param position 表格行数
     * @param isCheck  选中与否
     */
    public void setItemCheck(int position, boolean isCheck) {
        list.get(position).setCheck(isCheck);
        notifyDataSetChanged();
    }

    private boolean isSelectItem(int position) {
        // A null or empty list reads as unchecked.
        if (list != null && list.size() > 0) {
            return list.get(position).isCheck();
        }
        return false;
    }

    /**
     * 全选所有项
     */
    public void selectAllItem() {
        int num = 0;
        if (list != null && list.size() > 0) {
            num = list.size();
            for (int i = 0; i < num; i++) {
                list.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * @param num 全选num个数据流
     */
    public void selectAllItem(int num) {
        if (list != null && list.size() > 0) {
            // num must not exceed getCount(); items past num keep their flags.
            for (int i = 0; i < num; i++) {
                list.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 选中指定范围的数据
     *
     * @param start 起始位置
     * @param end   结束位置(包含)
     */
    public void selectPageItem(int start, int end) {
        int num = 0;
        if (list != null && list.size() > 0) {
            num = list.size();
            // Checks start through end inclusive, cut off at the list end: start 10 and end 19 on
            // 15 items checks 10 to 14.
            for (int i = start; i < num; i++) {
                if (i > end) break;
                list.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 全部取消选中
     */
    public void unSelectItem() {
        int num = 0;
        if (list != null && list.size() > 0) {
            num = list.size();
            for (int i = 0; i < num; i++) {
                list.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 取消所有项的选中
     */
    public void antiSelectItem() {
        // Does the same as unSelectItem: clears every flag.
        int num = 0;
        if (list != null && list.size() > 0) {
            num = list.size();
            for (int i = 0; i < num; i++) {
                list.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        String id;
        TextView title;
        CheckBox check;
        LinearLayout layout;
    }

    /**
     * 返回选中的第一项的序号
     *
     * @return 无选中项时返回0
     */
    public int getCheckFirstPosition() {
        int num = 0;
        if (list != null && list.size() > 0) {
            num = list.size();
            for (int i = 0; i < num; i++) {
                if (list.get(i).isCheck()) {
                    return i;
                }
            }
        }
        // Returns 0 both when nothing is checked and when the first item is checked.
        return 0;
    }

    /**
     * 根据数据流选中情况返回MaskString
     */
    public String getMaskString() {
        StringBuilder mStrBuilder = new StringBuilder();
        // With sorting on, the list is re-sorted in place by getNum, so the mask follows item
        // numbers instead of title order, and the adapter's list keeps that order afterwards.
        // Three items with the first and third checked give "101".
        if (isSort) {
            mCollator = new BaseRuleCollator();
            Collections.sort(list, mCollator);
        }
        int length = list.size();
        for (int i = 0; i < length; i++) {
            mStrBuilder.append(isSelectItem(i) ? "1" : "0");
        }
        return mStrBuilder.toString();
    }

    /**
     * 求出选中的数据流个数
     */
    public int getSelectNum() {
        int selectNum = 0;
        int length = list.size();
        for (int i = 0; i < length; i++) {
            selectNum += isSelectItem(i) ? 1 : 0;
        }
        return selectNum;
    }

    /**
     * Get dynamic data stream maskString ArrayList
     */
    public ArrayList<String> getMaskStringList() {
        // A fresh list and counter are made on each call; mMaskStr is already all zeros because
        // setInitMask resets it after the last item.
        mMaskList = new ArrayList<String>();
        mMaskCount = 0;
        for (int i = 0; i < list.size(); i++) {
            int num = list.get(i).getNum();
            // getNum is the bit position in the mask, and i + 1 is the count processed so far,
            // which tells setInitMask when the last item arrives.
            setInitMask(num, i + 1, list.get(i).isCheck());
        }
        return mMaskList;
    }

    public ArrayList<BasicSelectMenuBean> getAllSelectList() {
        // mSelectList is rebuilt from the current check flags on each call.
        mSelectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                mSelectList.add(list.get(i));
            }
        }
        return mSelectList;
    }

    /**
     * Same count as getSelectNum, read straight from the bean flags.
     */
    public int getSelectMaskCount() {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks one item in the current mask and stores the mask once a page is full or the list ends.
     *
     * @param pos     bit index of the item in the mask
     * @param size    number of items processed so far
     * @param isCheck whether the item is selected
     */
    private void setInitMask(int pos, int size, boolean isCheck) {
        // pos must be below the mask length, which equals the list size.
        if (isCheck) {
            mMaskCount++;
            mMaskStr.setCharAt(pos, '1');
        }
        // Before the last item, a mask is stored and restarted once it holds DATASTREAM_PAGE
        // checked items. At the last item, whatever remains is stored only if it has a '1', so no
        // empty mask is added. With a page size of 2, four items numbered 0 to 3 and the first
        // three checked, the result is "1100" then "0010".
        if (size < list.size()) {
            if (mMaskCount == DiagnoseConstants.DATASTREAM_PAGE) {
                mMaskList.add(mMaskStr.toString());
                mMaskCount = 0;
                initMaskBuilder();
            }
        } else if (size >= list.size()) {
            if (mMaskStr.toString().contains("1")) {
                mMaskList.add(mMaskStr.toString());
            }
            // Resetting here leaves the builder all zeros for the next getMaskStringList call.
            initMaskBuilder();
        }
    }

    /**
     * 把所有位初始化为0
     */
    private void initMaskBuilder() {
        // Clears the builder and refills it with one '0' per item in the current list.
        mMaskStr.delete(0, mMaskStr.length());
        for (int i = 0; i < list.size(); i++) {
            mMaskStr.append("0");
        }
    }

    /**
     * Orders beans by title with the default locale's collator, or with the Locale.CHINA collator
     * whenever the country code is CN.
     */
    class SortRuleCollator implements Comparator<BasicSelectMenuBean> {
        RuleBasedCollator collator = null;

        public SortRuleCollator() {
            Locale mLocale = Locale.getDefault();
            if (mLocale.getCountry().equalsIgnoreCase("CN")) {
                collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
            } else {
                collator = (RuleBasedCollator) Collator.getInstance(mLocale);
            }
        }

        public int compare(BasicSelectMenuBean src, BasicSelectMenuBean des) {
            String str1 = src.getTitle();
            String str2 = des.getTitle();
            int diff = 0;
            // A null title on either side compares as equal (0).
            if (str1 != null && str2 != null) {
                diff = collator.compare(str1, str2);
            }
            return diff;
        }
    }

    /**
     * Ascending getNum order; getMaskString uses it to undo the title sort.
     */
    class BaseRuleCollator implements Comparator<BasicSelectMenuBean> {
        public int compare(BasicSelectMenuBean src, BasicSelectMenuBean des) {
            return src.getNum() - des.getNum();
        }
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean isSort) {
        this.isSort = isSort;
    }
}
