/*
 * Connects the views of a LoginFragment's inflated layout to the fragment's fields and sends
 * clicks on four text views to the fragment's handlers. The constructor looks up each view by id
 * under the given root, casts it and stores it on the fragment. For each clickable view it also
 * keeps its own reference, so that unbind can detach the listener later. unbind clears every field
 * it set and may run only once per binding.
 */
package com.hw.golocar.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.golocar.R;
import com.wcy.overscroll.OverScrollLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared and guards
   * against a second unbind.
   */
  private LoginFragment target;

  /**
   * Keeps the register text view so unbind can detach its listener; the three fields below do the
   * same for the look-around and both forget-password views.
   */
  private View view7f09063c;

  private View view7f0905d4;

  private View view7f0905d5;

  private View view7f09060a;

  /**
   * source is the root view to search; each required lookup fails if the id is absent or the view
   * has another type, and the quoted text names the field or method for that error message.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same view can be cast into the fragment field and
    // also kept here for unbind.
    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    view7f09060a = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through because three views share this one onClick, which must tell
        // them apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password_cn, "field 'mTvForgetPasswordCN' and method 'onClick'");
    target.mTvForgetPasswordCN = Utils.castView(view, R.id.tv_forget_password_cn, "field 'mTvForgetPasswordCN'", TextView.class);
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onRegistClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The register handler takes no arguments, so the clicked view is dropped here.
        target.onRegistClicked();
      }
    });
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
    target.overscroll = Utils.findRequiredViewAsType(source, R.id.overscroll, "field 'overscroll'", OverScrollLayout.class);
    target.mIvEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'mIvEmail'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later call hit the exception
    // instead of clearing twice.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvLookAround = null;
    target.mTvForgetPassword = null;
    target.mTvForgetPasswordCN = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.tvRegist = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;
    target.overscroll = null;
    target.mIvEmail = null;

    // Each anonymous listener captures the fragment, so detaching them stops these views from
    // keeping it reachable after unbind.
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
  }
}
