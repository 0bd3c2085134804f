/*
 * Adapts BaseQuickAdapter with an empty convert, a bounds check, and wrappers that turn the
 * library's click callbacks into two small interfaces that receive only the view and the position.
 */
package com.renvenix.golo3.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyRecyclerViewAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public MyRecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * With no items it throws NullPointerException. Otherwise any position outside 0 to count-1
     * throws: with 5 items, position 5 fails.
     */
    public final void checkPosition(int position) {
        int count = getItemCount();
        if (count == 0) {
            throw new NullPointerException("datas is null or isEmpty");
        }
        if (position < 0 || position >= count) {
            throw new ArrayIndexOutOfBoundsException("position: " + position + "  size: " + count + ", position<0 || position>=" + getItemCount());
        }
    }

    /**
     * Binds nothing; subclasses override this to fill each row.
     */
    @Override
    protected void convert(K holder, T item) {

    }

    /**
     * Each call replaces the previous click listener, and a null argument leaves clicks with no
     * effect.
     */
    public final void itemClick(final ClickListener itemClick) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClick != null) {
                    itemClick.itemClick(view, position);
                }
            }
        });
    }

    public final void itemLongClick(final LongClickListener longClickListener) {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (longClickListener != null) {
                    return longClickListener.itemLongClick(view, position);
                }
                // Without a listener the long click is reported as not consumed.
                return false;
            }
        });
    }

    public interface ClickListener {
         void itemClick(View view, int pos);
    }

    public interface LongClickListener {
         boolean itemLongClick(View view, int pos);
    }

}
