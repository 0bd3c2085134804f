/*
 * Connects the selection fragment to its layout. It looks up the select-all button and the channel
 * list and stores them in the fragment's fields. It routes clicks on both buttons to the
 * fragment's OnClick through debouncing listeners. unbind may be called once: it clears the
 * fragment fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.golocar.R;

public class BlackBoxDatastreamSelectFragment_ViewBinding implements Unbinder {
  private BlackBoxDatastreamSelectFragment target;

  private View view7f090097;

  private View view7f090096;

  public BlackBoxDatastreamSelectFragment_ViewBinding(final BlackBoxDatastreamSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the view is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btn_blackbox_select, "field 'btn_blackbox_select' and method 'OnClick'");
    target.btn_blackbox_select = Utils.castView(view, R.id.btn_blackbox_select, "field 'btn_blackbox_select'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_datastream_select = Utils.findRequiredViewAsType(source, R.id.rv_datastream_select, "field 'rv_datastream_select'", RecyclerView.class);
    // The confirm button has no field. Only its view is kept, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_blackbox_confrim, "method 'OnClick'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlackBoxDatastreamSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_blackbox_select = null;
    target.rv_datastream_select = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
