// Stand-in for FlowLayout (com.zhy.view.flowlayout, not served): a FlowLayout of the adapter's tags
// that the user selects by tapping. app:max_select caps how many can be selected (-1, the default,
// none); with a cap of 1 a tap moves the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new TreeSet<>();
    private int maxSelect = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    maxSelect = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnChanged(this::showTags);
        showTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showTags() {
        removeAllViews();
        selected.clear();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            // The adapter's view is added as it is, and selection is set on that view, whereas the
            // library wraps each tag in its own checkable TagView and offers tag-click and select
            // listeners, which this stub lacks.
            View tag = a.getView(this, i, a.getItem(i));
            int position = i;
            tag.setOnClickListener(v -> toggle(position, v));
            addView(tag);
            if (a.getPreselected().contains(i)) {
                select(i, tag);
            }
        }
    }

    private void toggle(int position, View view) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setSelected(false);
            adapter.unSelected(position, view);
            return;
        }
        if (maxSelect == 1 && !selected.isEmpty()) {
            int old = selected.iterator().next();
            selected.remove(old);
            getChildAt(old).setSelected(false);
            adapter.unSelected(old, getChildAt(old));
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        select(position, view);
    }

    private void select(int position, View view) {
        selected.add(position);
        view.setSelected(true);
        adapter.onSelected(position, view);
    }
}
