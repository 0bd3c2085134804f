/*
 * Lists offline feedback records, followed by a single tip row, and shows only an empty-state tip
 * when the data is null or empty. getCount and getItemViewType share one layout rule: positions
 * below the data size are records, and the one extra position after them is the upload tip. Every
 * row inflates the same layout, and onBindViewHolder switches between the record block and the tip
 * text according to the row type. Selection state is stored on each item's own checked flag. The
 * select-all, clear, toggle and query methods read and write mList, and the ones that change flags
 * call notifyDataSetChanged so the checkboxes redraw.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 离线反馈信息适配器
 */
public class FeedbackOfflineAdapter extends ViewHolderAdapter<FeedbackOfflineAdapter.OfflineViewHolder, OfflineFeedbackItem> {
    /**
     * Row types returned by getItemViewType; onCreateViewHolder ignores the type and inflates the
     * same layout for all three.
     */
    public static final int ITEM_TYPE_OFFLINE = 0;
    public static final int ITEM_TYPE_EMPTY_TIP = 1;
    public static final int ITEM_TYPE_OFFLINE_TIP = 2;

    public FeedbackOfflineAdapter(Context context, List<OfflineFeedbackItem> list) {
        super(context, list);
    }

    public class OfflineViewHolder extends ViewHolder {
        public TextView tvCarName;
        public TextView tvFeedbackTime;
        public TextView tvLogName;
        public TextView tvState;
        public TextView tvTips;
        public RelativeLayout layoutOfflineInfo;
        public CheckBox checkBox;

        public OfflineViewHolder(View itemView) {
            super(itemView);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvFeedbackTime = itemView.findViewById(R.id.tv_feedback_time);
            tvLogName = itemView.findViewById(R.id.tv_filename);
            tvState = itemView.findViewById(R.id.tv_state);
            tvTips = itemView.findViewById(R.id.tv_tips);
            layoutOfflineInfo = itemView.findViewById(R.id.layout_offline_info);
            checkBox = itemView.findViewById(R.id.cb_list_select);
        }
    }

    @Override
    public OfflineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_feedback_offline_manager, parent);
        OfflineViewHolder viewHolder = new OfflineViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OfflineViewHolder holder, int position) {
        // Each branch sets both the record block and the tip visibility explicitly, so a holder
        // bound earlier as another row type still shows the right block.
        if (getItemViewType(position) == ITEM_TYPE_EMPTY_TIP) {
            holder.layoutOfflineInfo.setVisibility(View.GONE);
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(R.string.offline_empty);
        } else if (getItemViewType(position) == ITEM_TYPE_OFFLINE_TIP) {
            holder.layoutOfflineInfo.setVisibility(View.GONE);
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(R.string.offline_upload_tips2);
        } else {
            holder.layoutOfflineInfo.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.GONE);
            OfflineFeedbackItem item = getItem(position);
            String carType = item.getVehicleType();
            // getVehicleType must not be null here; EOBD2 is displayed as OBDII and any other type
            // is shown unchanged.
            if (carType.equals("EOBD2"))
                carType = "OBDII";
            holder.tvCarName.setText(carType); // 车型
            // getCreateDate is formatted as epoch milliseconds in the device's default locale and
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr = format.format(new Date(item.getCreateDate())); // 反馈时间
            holder.tvFeedbackTime.setText(dateStr);
            String deviceZipName = StringUtils.subText(item.getZipFilename(), item.getDeviceSN(), ".");
            holder.tvLogName.setText(deviceZipName); // 日志名

            // Activated and checked always follow the item's flag, in both directions, so a reused
            // holder never keeps an earlier row's check.
            if (item.isChecked()) {
                holder.checkBox.setActivated(true);
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setActivated(false);
                holder.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public int getCount() {
        // Three records give a count of 4: positions 0 to 2 are records and position 3 is the
        // trailing tip. Null or empty data still gives 1, the empty tip.
        if (getDatas()==null||getDatas().isEmpty()) {
            return 1; // 列表为空时，普通状态提示：离线反馈暂无记录
        }

        return getDatas().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with getCount; in the three-record example, position 3 equals the data
        // size and so maps to ITEM_TYPE_OFFLINE_TIP.
        if (getDatas()==null||getDatas().isEmpty()) {
            return ITEM_TYPE_EMPTY_TIP;
        }

        if (position < getDatas().size()) {
            return ITEM_TYPE_OFFLINE;
        } else {
            return ITEM_TYPE_OFFLINE_TIP;
        }
    }

    /**
     * Checks every item; a null or empty list changes nothing and triggers no redraw.
     */
    public void selectAllItem() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Checks the first amount items; amount must not exceed mList.size(), or get throws
     * IndexOutOfBoundsException.
     */
    public void selectAllItem(int amount) {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < amount; i++) {
                mList.get(i).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    public void antiSelectItem() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Flips the item's flag and returns the new state. A null list or a position at or past the
     * size changes nothing and returns false, the same result as toggling to unchecked.
     */
    public boolean setItemCheck(int position) {
        if (mList != null && mList.size() > position) {
            boolean checked = !mList.get(position).isChecked();
            mList.get(position).setChecked(checked);
            notifyDataSetChanged();
            return checked;
        }
        return false;
    }

    /**
     * Sets the flag instead of flipping it; positions past the end are ignored.
     */
    public void setItemCheck(int position, boolean checked) {
        if (mList != null && mList.size() > position) {
            mList.get(position).setChecked(checked);
            notifyDataSetChanged();
        }
    }

    /**
     * Requires mList to be non-null, since it is read without a check.
     */
    public int getSelectMaskCount() {
        int count = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the checked items in list order, which is empty when mList is
     * null; the entries are the same item objects, so changing them changes the adapter's data.
     */
    public List<OfflineFeedbackItem> getSelectModels() {
        List<OfflineFeedbackItem> models = new ArrayList<OfflineFeedbackItem>();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isChecked()) {
                    models.add(mList.get(i));
                }
            }
        }
        return models;
    }
}
