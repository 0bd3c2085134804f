/*
 * Looks up the fragment's list and empty-text views by id and assigns them to its fields. unbind
 * later clears those fields.
 */
package com.hw.golocar.modules.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class SpeicalSoftFragment_ViewBinding implements Unbinder {

      private SpeicalSoftFragment target;

      public SpeicalSoftFragment_ViewBinding(SpeicalSoftFragment target, View source) {
            this.target = target;
            // findRequiredViewAsType fails if the id is absent from the layout, naming the field
            // in the message.
            target.rvSoftlist = Utils.findRequiredViewAsType(source, R.id.rv_softlist, "field 'rvSoftlist'", RecyclerView.class);
            target.tvNoSoftlist = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNoSoftlist'", TextView.class);
      }

      @Override
      public void unbind() {
            SpeicalSoftFragment target = this.target;
            // A second unbind call throws, because target was nulled by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.rvSoftlist = null;
            target.tvNoSoftlist = null;
      }
}
