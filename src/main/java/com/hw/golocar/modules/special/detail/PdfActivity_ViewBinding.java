/*
 * Binds PdfActivity's viewer, page label and back button fields to their views by id and clears
 * them again on unbind.
 */
package com.hw.golocar.modules.special.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.hw.golocar.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target) {
    // With no root view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.page, "field 'tvPage'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvPage = null;
    target.rlBack = null;
  }
}
