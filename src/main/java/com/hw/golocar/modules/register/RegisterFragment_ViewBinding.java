/*
 * Wires the register screen's views into a RegisterFragment and later releases them. The
 * constructor looks up fourteen views by resource id inside a given root view and stores each one
 * in a field of the fragment. Unbind then clears those same fields and drops the link to the
 * fragment, so each binding can be unbound only once.
 */
package com.hw.golocar.modules.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.baseproject.widget.edittext.DeleteEditText;
import com.hw.baseproject.widget.edittext.PasswordEditText;
import com.hw.golocar.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. The constructor sets it, and unbind sets it to null, which is
   * how a second unbind call is detected.
   */
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. With
    // Butterknife's Utils, a missing or mismatched view throws, and the quoted field name appears
    // in that error message.
    target.mEtRegistPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'mEtRegistPhone'", DeleteEditText.class);
    target.mEtRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'mEtRegisterEmail'", DeleteEditText.class);
    target.mBtRegistSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_regist_send_vertify_code, "field 'mBtRegistSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mEtRegistVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_regist_vertify_code, "field 'mEtRegistVertifyCode'", DeleteEditText.class);
    target.mEtRegistPassword = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'mEtRegistPassword'", PasswordEditText.class);
    target.mBtRegistRegist = Utils.findRequiredViewAsType(source, R.id.bt_regist_regist, "field 'mBtRegistRegist'", LoadingButton.class);
    target.mLlRegisterByPhone = Utils.findRequiredViewAsType(source, R.id.ll_register_by_phone, "field 'mLlRegisterByPhone'", LinearLayout.class);
    target.mLlRegisterByEmail = Utils.findRequiredViewAsType(source, R.id.ll_register_by_email, "field 'mLlRegisterByEmail'", LinearLayout.class);
    target.tvHaveAccout = Utils.findRequiredViewAsType(source, R.id.tv_have_accout, "field 'tvHaveAccout'", TextView.class);
    target.llRegisterEtPassword = Utils.findRequiredViewAsType(source, R.id.ll_register_et_password, "field 'llRegisterEtPassword'", LinearLayout.class);
    target.llRegisterEtSurePassword = Utils.findRequiredViewAsType(source, R.id.ll_register_et_sure_password, "field 'llRegisterEtSurePassword'", LinearLayout.class);
    target.mEtRegistSurePassword = Utils.findRequiredViewAsType(source, R.id.et_regist_sure_password, "field 'mEtRegistSurePassword'", PasswordEditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A repeated unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    // Nulling every field lets the views, and the layout they belong to, be reclaimed while the
    // fragment object lives on. This list must stay in step with the fields set in the
    // constructor.
    target.mEtRegistPhone = null;
    target.mEtRegisterEmail = null;
    target.mBtRegistSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mEtRegistVertifyCode = null;
    target.mEtRegistPassword = null;
    target.mBtRegistRegist = null;
    target.mLlRegisterByPhone = null;
    target.mLlRegisterByEmail = null;
    target.tvHaveAccout = null;
    target.llRegisterEtPassword = null;
    target.llRegisterEtSurePassword = null;
    target.mEtRegistSurePassword = null;
    target.ivCode = null;
  }
}
