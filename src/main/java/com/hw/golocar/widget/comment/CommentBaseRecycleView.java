package com.hw.golocar.widget.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.baseproject.widget.recyclerview.CommonAdapter;

import java.util.List;

/**
 * A list of comments or topics: the subclass sets its layout in init, builds mAdapter in initData
 * and fills each row in convertData.
 */
public abstract class CommentBaseRecycleView<T> extends RecyclerView {
    protected CommonAdapter<T> mAdapter;

    public CommentBaseRecycleView(Context context) {
        this(context, null);
    }

    public CommentBaseRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBaseRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    protected abstract void init(AttributeSet attrs, int defStyle);

    protected abstract void initData(List<T> list);

    protected abstract void convertData(com.hw.baseproject.widget.recyclerview.base.ViewHolder holder, T t, int position);
}
