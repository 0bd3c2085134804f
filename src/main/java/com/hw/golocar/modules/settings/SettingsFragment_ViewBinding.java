/*
 * Attaches the settings screen's views to the fragment's fields and later clears them. The
 * constructor looks up nine views by resource id with Butter Knife's optional lookup, so an id
 * absent from the layout leaves its field null instead of failing. unbind detaches the fragment
 * first and then nulls every field it set, so calling it a second time throws.
 */
package com.hw.golocar.modules.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.golocar.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id and casts a found view to the given
    // class; the quoted field description is used in the error raised when that cast fails.
    target.mBtLoginOut = Utils.findOptionalViewAsType(source, R.id.bt_login_out, "field 'mBtLoginOut'", LoadingButton.class);
    target.mBtChangePassword = Utils.findOptionalViewAsType(source, R.id.bt_change_password, "field 'mBtChangePassword'", CombinationButton.class);
    target.mBtCleanCache = Utils.findOptionalViewAsType(source, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
    target.mBtAboutUs = Utils.findOptionalViewAsType(source, R.id.bt_about_us, "field 'mBtAboutUs'", CombinationButton.class);
    target.mBtAccountManager = Utils.findOptionalViewAsType(source, R.id.bt_account_manager, "field 'mBtAccountManager'", CombinationButton.class);
    target.mBtFeedBack = Utils.findOptionalViewAsType(source, R.id.bt_feedbak, "field 'mBtFeedBack'", CombinationButton.class);
    target.mBtCheckVersion = Utils.findOptionalViewAsType(source, R.id.bt_check_version, "field 'mBtCheckVersion'", CombinationButton.class);
    target.mTvMetric = Utils.findOptionalViewAsType(source, R.id.metric_unit, "field 'mTvMetric'", TextView.class);
    target.mTvImperial = Utils.findOptionalViewAsType(source, R.id.imperial_unit, "field 'mTvImperial'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Guards against double unbinding: the first call nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a destroyed layout.
    target.mBtLoginOut = null;
    target.mBtChangePassword = null;
    target.mBtCleanCache = null;
    target.mBtAboutUs = null;
    target.mBtAccountManager = null;
    target.mBtFeedBack = null;
    target.mBtCheckVersion = null;
    target.mTvMetric = null;
    target.mTvImperial = null;
  }
}
