/*
 * Connects NewMineFragment to its inflated layout. It finds the three header views and three
 * button fields by id, casting each to its declared type, and routes clicks on four buttons to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package com.hw.golocar.modules.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.golocar.R;

public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;

  /**
   * The click-bound views are kept here so unbind can remove their listeners, including bt_faq,
   * which has no field in the fragment.
   */
  private View firmwareFixView;

  private View settingView;

  private View carInfoView;

  private View faqView;

  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view is not of the expected class.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_firmware_fix, "field 'btFirmwareFix' and method 'onViewClicked'");
    target.btFirmwareFix = Utils.castView(view, R.id.bt_firmware_fix, "field 'btFirmwareFix'", CombinationButton.class);
    firmwareFixView = view;
    // DebouncingOnClickListener suppresses a second click delivered before the first has been
    // handled on the main thread. This works alongside the fragment's own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", CombinationButton.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_carinfo, "field 'btcarinfo' and method 'onViewClicked'");
    target.btcarinfo = Utils.castView(view, R.id.bt_carinfo, "field 'btcarinfo'", CombinationButton.class);
    carInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_faq, "method 'onViewClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMineFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserSignature = null;
    target.btFirmwareFix = null;
    target.btSetting = null;
    target.btcarinfo = null;

    // Listeners are detached so these views no longer hold references back to the fragment.
    firmwareFixView.setOnClickListener(null);
    firmwareFixView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    carInfoView.setOnClickListener(null);
    carInfoView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
