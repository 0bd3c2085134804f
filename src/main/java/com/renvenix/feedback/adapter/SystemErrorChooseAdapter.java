/*
 * Lists error labels as checkbox rows. A row's view is marked activated when its label is in
 * choosedList. The chosen list is kept by reference from the constructor, so changes the caller
 * makes to it show on the next bind. Only the activated state is driven here; the checkbox's
 * checked state is never set.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvenix.x431.diag.R;

import java.util.List;

public class SystemErrorChooseAdapter extends ViewHolderAdapter<SystemErrorChooseAdapter.SystemErrorChooseViewHolder, String> {

    private List<String> choosedList;

    public SystemErrorChooseAdapter(Context context, List<String> mList, List<String> choosedList) {
        super(context, mList);
        this.choosedList = choosedList;
    }

    public class SystemErrorChooseViewHolder extends ViewHolder {

        private CheckBox cbError;

        public SystemErrorChooseViewHolder(View view) {
            super(view);
            cbError = (CheckBox) view.findViewById(R.id.cb_choose_system_error);
        }
    }

    @Override
    public SystemErrorChooseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflate(R.layout.item_choose_system_error, parent);
        SystemErrorChooseViewHolder holder = new SystemErrorChooseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SystemErrorChooseViewHolder holder, int position) {
        holder.cbError.setText(getDatas().get(position));
        // contains compares by string equality. When choosedList is null, no row is activated.
        // Both branches set the state because a recycled view keeps whatever activated value it
        // had for its previous label.
        if (choosedList != null && choosedList.contains(getDatas().get(position))) {
            holder.view.setActivated(true);
        } else {
            holder.view.setActivated(false);
        }

    }

}
