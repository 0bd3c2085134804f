/*
 * Lists one data-stream channel per row with its name, value and unit, and lets the user mark up
 * to four channels. Row taps are throttled to one per second. Each tap toggles that row's flag in
 * mIsSelect and rebinds the row, and rows with an empty unit cannot be selected. getCurrChoice and
 * getselectNum read the flags back as positions or as a count.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.baseproject.widget.recyclerview.base.ViewHolder;
import com.hw.golocar.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Blackbox data stream show adapter
 */
public class BlackBoxShowAdapter extends CommonAdapter<DsBean> {
    /**
     * Holds one flag per row, all false at construction. Its size starts from the initial data and
     * grows when a later row is tapped; positions beyond it read as unselected.
     */
    private List<Boolean> mIsSelect = new ArrayList<>();
    /**
     * Reused on each getCurrChoice call, so a list returned earlier is overwritten by the next
     * call.
     */
    private ArrayList<Integer> arrChoice = new ArrayList<Integer>();
    View view;

    public BlackBoxShowAdapter(Context mcontext, int itemView, List<DsBean> datas) {
        super(mcontext, itemView, datas);
        initCheckBox(datas.size());

    }

    @Override
    protected void convert(ViewHolder holder, DsBean dsBean, int position) {
        holder.setText(R.id.tv_select_title, dsBean.getName());
        holder.setText(R.id.tv_select_value, dsBean.getValue());
        holder.setText(R.id.tv_select_unit, dsBean.getUnit());
        CheckBox checkBox = holder.getView(R.id.tv_select_check);
        checkBox.setChecked(isSelectItem(position));
        ImageView imageView = holder.getView(R.id.img_select_showdata);
        // Rows without a unit hide the image and disable the checkbox. This matches setItemCheck,
        // which ignores taps on such rows.
        if(TextUtils.isEmpty(mDatas.get(position).getUnit())){
            imageView.setVisibility(View.INVISIBLE);
            checkBox.setEnabled(false);
        }else {
            imageView.setVisibility(View.VISIBLE);
            checkBox.setEnabled(true);
        }
        view = holder.getConvertView();
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap toggles only once.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    NLog.i("ykw","data show onitemclick position:"+position);
                    setItemCheck(holder.getConvertView(),position);
                });

    }

    private void initCheckBox(int size) {
        NLog.i("ykw","初始化选择框");
        mIsSelect.clear();
        for (int i = 0; i < size; i++) {
            mIsSelect.add(false);
        }
    }

    private boolean isSelectItem(int position) {
        if (mIsSelect == null || mIsSelect.size() <= 0) {
            return false;
        }
        try {
            // An index past the end of the list throws and is treated as unselected.
            return mIsSelect.get(position);
        } catch (Exception e) {
            return false;
        }
    }

    public ArrayList<Integer> getCurrChoice() {
        arrChoice.clear();
        for (int i = 0; i < mIsSelect.size(); i++) {
            if (isSelectItem(i)) {
                arrChoice.add(i);
            }
        }
        return arrChoice;
    }

    private void setItemCheck(View view,int position) {

        if (TextUtils.isEmpty(mDatas.get(position).getUnit())) {
            return;
        }
        // Pads the flags with false up to the tapped position, so a row added after construction
        // can be set.
        while (mIsSelect.size() <= position) {
            mIsSelect.add(false);
        }
        if (checkItem(position)) {
            mIsSelect.set(position, false);
        } else {
            // At most four rows can be selected. With four set, tapping a fifth leaves it unset
            // and shows the over-limit message, while tapping a set row always clears it.
            if (getselectNum() < 4) {
                mIsSelect.set(position, true);
            } else if (getselectNum() >= 4) {
                NToast.showSnackErrorMessage(view, mContext,
                        mContext.getString(R.string.graph_over_limit));
            }
        }
        // Rebinding the row makes convert refresh the checkbox from the new flag.
        notifyItemChanged(position);
    }

    private boolean checkItem(int position) {
        if (mIsSelect.get(position)) {
            return true;
        }
        return false;
    }

    public int getselectNum() {
        int num = 0;
        for (int i = 0; i < mIsSelect.size(); i++) {
            if (isSelectItem(i)) {
                num++;
            }
        }
        return num;
    }

}
