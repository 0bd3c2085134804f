/*
 * Specialises MultiItemTypeAdapter for lists with a single item layout. Every view type resolves
 * to the layout id given at construction, so subclasses implement only convert.
 */
package com.hw.baseproject.widget.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * A list adapter whose items all use one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }
}
