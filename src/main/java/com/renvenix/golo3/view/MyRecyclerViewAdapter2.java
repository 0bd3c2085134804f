/*
 * Multi-type data binding adapter. addBR registers, for each item type, its layout with the
 * library and the binding variable id it receives, and convert looks that id up from the item's
 * type to bind the item. The click wrappers mirror those of MyRecyclerViewAdapter so both adapters
 * take the same listener interfaces.
 */
package com.renvenix.golo3.view;

import android.view.View;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;

public class MyRecyclerViewAdapter2<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, MyRecyclerViewAdapter1.GenericViewHolder> {


    /**
     * Maps item type to binding variable id.
     */
    private Map<Integer, Integer> brs = new ArrayMap<>();

    public MyRecyclerViewAdapter2(List<T> data) {
        super(data);
    }

    /**
     * Registering the same type again overwrites both its layout and its variable id.
     */
    public void addBR(int type, int layoutId, int brId) {
        addItemType(type, layoutId);
        brs.put(type, brId);
    }

    @Override
    public void convert(MyRecyclerViewAdapter1.GenericViewHolder holder, T item) {
        int type = item.getItemType();
        // Example: after addBR(1, layout, 5), an item of type 1 gets setVariable(5, item); a type
        // never registered is left unbound.
        Integer br = brs.get(type);
        if (br != null) {
            holder.getBinding().setVariable(br, item);
        }
    }

    public final void itemClick(final MyRecyclerViewAdapter.ClickListener itemClick) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClick != null) {
                    itemClick.itemClick(view, position);
                }
            }
        });
    }

    public final void itemLongClick(final MyRecyclerViewAdapter.LongClickListener longClickListener) {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (longClickListener != null) {
                    return longClickListener.itemLongClick(view, position);
                }
                return false;
            }
        });
    }
}
