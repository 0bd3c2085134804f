// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served): the tags a TagFlowLayout shows, the
// view of each, and the hooks called when a tag is selected or unselected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preselected = new HashSet<>();
    private Runnable onChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /** Selects these positions (and only these) in the layout showing this adapter. */
    public void setSelectedList(int... positions) {
        preselected.clear();
        for (int p : positions) {
            preselected.add(p);
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }

    Set<Integer> getPreselected() {
        return Collections.unmodifiableSet(preselected);
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
