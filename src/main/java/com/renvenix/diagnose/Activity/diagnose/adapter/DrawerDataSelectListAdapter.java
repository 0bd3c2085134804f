/*
 * Adapter for a drawer list of string titles, where the selection is a list of chosen positions
 * that the caller passes in through setData and the adapter then edits directly, keeping it
 * ascending. Each row's check box and layout call setItemCheck. That method drops clicks within a
 * second of the last accepted one, refuses to remove the last chosen item, and reports every
 * change to the DataStreamDrawerManager singleton. When bNeedCtrolNum is set, unchosen rows are
 * disabled once maxChoiceNum items are chosen.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DrawerDataSelectListAdapter extends BaseAdapter {
    private ArrayList<String> mdataList = new ArrayList<>();
    private ArrayList<Integer> mchoiceLst = new ArrayList<>();
    private LayoutInflater inflater; // 定义布局加载器
    private boolean bNeedCtrolNum = false;
    /**
     * Default cap of 4, applied only when bNeedCtrolNum is true; setData overwrites it.
     */
    private int maxChoiceNum = 4;
    private Context mContext;
    /**
     * Last inflated row, used as the anchor for the error snackbar.
     */
    private View view;

    public DrawerDataSelectListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMaxChoiceNum(int maxChoiceNum) {
        this.maxChoiceNum = maxChoiceNum;
    }

    @Override
    public int getCount() {
        return mdataList.size();
    }

    public void setData(ArrayList<String> data, ArrayList<Integer> choiceLst, boolean ctroldNum, int mChoiceNum) {
        // A null data argument keeps the previous titles, while choiceLst is always taken as
        // given, by reference.
        if (data != null) {
            this.mdataList = data;
        }
        this.mchoiceLst = choiceLst;
        this.bNeedCtrolNum = ctroldNum;
        this.setMaxChoiceNum(mChoiceNum);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int arg) {
        return mdataList.get(arg);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    ViewHolder viewHolder = null;

    @Override
    public View getView(final int tmpPos, View arg1, ViewGroup arg2) {
        if (arg1 == null) {
            viewHolder = new ViewHolder();
            arg1 = inflater.inflate(R.layout.item_grid_select, null);
            view = arg1;
            viewHolder.layout = (LinearLayout) arg1
                    .findViewById(R.id.layout_select);
            viewHolder.title = (TextView) arg1.findViewById(R.id.tv_list_title);
            viewHolder.check = (CheckBox) arg1.findViewById(R.id.cb_list_select);
            arg1.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) arg1.getTag();
        }
        viewHolder.title.setText(mdataList.get(tmpPos));
        viewHolder.check.setVisibility(View.VISIBLE);
        viewHolder.check.setChecked(isSelectItem(tmpPos));
        viewHolder.layout.setActivated(isSelectItem(tmpPos));
        // Chosen rows stay enabled so they can be cleared; unchosen rows are enabled only below
        // the cap or when no cap applies. With a cap of 4 and four items chosen, a fifth row gets
        // no listeners.
        boolean enabled = checkItem(tmpPos) || getselectNum() < maxChoiceNum || !bNeedCtrolNum;
        viewHolder.check.setEnabled(enabled);
        if (enabled) {
            // The check box toggles itself on click, so it passes true to have a dropped fast
            // click redrawn from mchoiceLst.
            viewHolder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行选中操作
                    setItemCheck(tmpPos, true);
                }
            });
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 执行选中操作
                    setItemCheck(tmpPos, false);
                }
            });
        } else {
            viewHolder.check.setOnClickListener(null);
            viewHolder.layout.setOnClickListener(null);
        }

        return arg1;
    }

    private boolean checkItem(int position) {
        if (mchoiceLst.contains(position)) {
            return true;
        }
        return false;
    }
    /**
     * Inserts before the first larger value to keep ascending order: adding 5 to [1, 4, 7] gives
     * [1, 4, 5, 7]. The caller adds only positions not already present.
     */
    private void addDataByOrder(ArrayList<Integer> mchoiceLst,int position) {
        for (int i = 0; i < mchoiceLst.size(); i++) {
            if (mchoiceLst.get(i) > position) {
                mchoiceLst.add(i,position);
                return;
            }
        }
        mchoiceLst.add(position);
    }

    long lastClickTime = 0;

    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one count as fast and do not move
        // lastClickTime, so a burst is measured from its first accepted click.
        long timeD = Math.abs(time - lastClickTime);
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 切换当前项的选中/未选中状态
     *
     * @param position   表格行数
     * @param notifyData 快速点击被忽略时是否刷新列表
     * @return 始终返回true
     */
    public boolean setItemCheck(int position, boolean notifyData) {
        if (isFastClick()) {
            // The model stays unchanged; refreshing resets any toggle the widget has already
            // drawn.
            if (notifyData) {
                notifyDataSetChanged();
            }
            return true;
        }
        if (mchoiceLst.contains(position)) {
            // At least one item must stay chosen, so removing the only one shows an error and
            // leaves the list as it is.
            if (mchoiceLst.size() == 1) {
                NToast.showSnackErrorMessage(view,mContext, mContext.getString(R.string.toast_need_one_item));
                return true;
            }
            // Integer.valueOf makes this a removal by value; remove(int) would instead drop the
            // element at that index.
            mchoiceLst.remove(Integer.valueOf(position));
        } else {
            addDataByOrder(mchoiceLst, position);
        }
        // Reports the position and its new chosen state after the list is updated.
        DataStreamDrawerManager.getInstance().DataStreamDrawerDataChanged(position, mchoiceLst.contains(position));
        notifyDataSetChanged();
        return true;
    }

    public int getselectNum() {
        return mchoiceLst.size();
    }

    private boolean isSelectItem(int position) {
        if (mchoiceLst != null && mchoiceLst.size() > 0) {
            return mchoiceLst.contains(position);
        }
        return false;
    }

    class ViewHolder {
        TextView title;
        CheckBox check;
        LinearLayout layout;
    }


}
