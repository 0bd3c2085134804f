/*
 * Sets and clears the fragment's service-terms button for ButterKnife; the constructor looks the
 * view up by id and fails if it is absent or of another type.
 */
package com.hw.golocar.modules.settings.aboutus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.golocar.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.btServiceTerms = Utils.findRequiredViewAsType(source, R.id.bt_service_terms, "field 'btServiceTerms'", CombinationButton.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btServiceTerms = null;
  }
}
