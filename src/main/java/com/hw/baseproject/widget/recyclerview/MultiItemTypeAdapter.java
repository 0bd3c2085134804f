/*
 * A RecyclerView adapter that leaves layout choice and binding to subclasses. onCreateViewHolder
 * inflates the layout from getItemLayoutId into a ViewHolder and attaches tap and long-tap
 * handlers once per holder. onBindViewHolder passes the item at each position to convert. The list
 * is kept by reference, so refreshData swaps it and redraws every row.
 */
package com.hw.baseproject.widget.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.baseproject.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A list adapter over mDatas: each item's layout comes from getItemLayoutId(viewType), convert
 * fills it, and taps and long taps go to the OnItemClickListener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, getItemLayoutId(viewType));
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at tap time, not when the holder is made, because a recycled
            // holder shows different items. NO_POSITION means the holder has no current position,
            // and the tap is ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // True only when a listener exists and reports the long tap as handled; otherwise the
            // event is left unconsumed.
            return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemClickListener.onItemLongClick(v, holder, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return mDatas == null ? 0 : mDatas.size();
    }


    /** Shows these items instead. */
    public void refreshData(List<T> datas) {
        mDatas = datas;
        // Rebinds every row rather than the changed items.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position);
    }
}
