/*
 * Links the three row views of a SpeicalSoftAdapter item to the fields of its SViewHolder, and
 * clears those fields again on unbind.
 */
package com.hw.golocar.modules.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class SpeicalSoftAdapter$SViewHolder_ViewBinding implements Unbinder {
  private SpeicalSoftAdapter.SViewHolder target;

  public SpeicalSoftAdapter$SViewHolder_ViewBinding(SpeicalSoftAdapter.SViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view found has a different type, so the item layout
    // must define all three.
    target.rlroot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlroot'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeicalSoftAdapter.SViewHolder target = this.target;
    // Only one unbind is allowed: the target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlroot = null;
    target.name = null;
    target.ic = null;
  }
}
