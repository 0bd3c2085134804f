package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Context;
import android.widget.CheckBox;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.hw.baseproject.widget.recyclerview.CommonAdapter;
import com.hw.baseproject.widget.recyclerview.base.ViewHolder;
import com.hw.golocar.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists the recorded data streams of one blackbox sample by name, each with a check box. A tap
 * ticks or unticks the row; the ticked names are kept in the order they were ticked.
 */
public class BlackBoxSelectAdapter extends CommonAdapter<DsBean> {
    private final List<String> mSelected = new ArrayList<>();

    public BlackBoxSelectAdapter(Context context, int layoutId, List<DsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DsBean dsBean, int position) {
        holder.setText(R.id.tv_select_title, dsBean.getName());
        CheckBox checkBox = holder.getView(R.id.tv_select_check);
        checkBox.setChecked(mSelected.contains(dsBean.getName()));
        checkBox.setClickable(false);
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!mSelected.remove(dsBean.getName())) {
                mSelected.add(dsBean.getName());
            }
            notifyItemChanged(position);
        });
    }

    /**
     * The ticked stream names, in the order they were ticked.
     */
    public List<String> getSelectedData() {
        return new ArrayList<>(mSelected);
    }

    public void selectAllItem() {
        for (DsBean bean : mDatas) {
            if (!mSelected.contains(bean.getName())) {
                mSelected.add(bean.getName());
            }
        }
        notifyDataSetChanged();
    }

    public void unSelectItem() {
        mSelected.clear();
        notifyDataSetChanged();
    }
}
