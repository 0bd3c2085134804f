/*
 * Base ListView adapter that copies RecyclerView's create/bind split on top of BaseAdapter.
 * getView creates a holder only when the ListView offers no recycled view. It stores that holder
 * as the row's tag, and on reuse reads it back from the tag, then always calls onBindViewHolder.
 * Subclasses must return a holder whose view is the row root. Count is zero for a null list, and
 * item id equals position.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>
 * ListView适配器
 *
 * @param <VH> 该适配器的ViewHolder
 * @param <T>
 */

public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder, T> extends BaseAdapter {

    protected List<T> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public ViewHolderAdapter(Context mContext, List<T> list) {
        super();
        this.mContext = mContext;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public static class ViewHolder {
        View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = null;
        if (null == convertView) {
            holder = onCreateViewHolder(parent, position);
            // Reuse depends on this tag. Code that puts something else in the root view's tag
            // would break the cast in the else branch.
            holder.view.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return holder.view;
    }

    /**
     * 类似RecyclerView中的 onCreateViewHolder(ViewGroup parent, int position) 方法
     *
     * @param parent
     * @param position
     * @return
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, int position);

    /**
     * 类似RecyclerView中的 onBindViewHolder(VH holder, int position) 方法
     *
     * @param holder
     * @param position
     */
    public abstract void onBindViewHolder(VH holder, int position);

    public View inflate(int layoutResID, ViewGroup group) {
        // The parent supplies layout params, but attachToRoot is false because the ListView adds
        // the returned row itself.
        return mInflater.inflate(layoutResID, group, false);
    }

    public List<T> getDatas() {
        return mList;
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

}
