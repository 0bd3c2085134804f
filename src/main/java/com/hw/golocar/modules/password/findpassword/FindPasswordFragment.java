/*
 * Reads the e-mail, the verify code and the new password, and hands them to the presenter, which
 * answers through the View callbacks. initView wires just five views: the e-mail input, the code
 * input, the password input and the two buttons. The send button's state is paired with a loading
 * spinner. The sure button animates exactly while it is disabled.
 */
package com.hw.golocar.modules.password.findpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.baseproject.widget.edittext.DeleteEditText;
import com.hw.baseproject.widget.edittext.PasswordEditText;
import com.hw.golocar.R;

import butterknife.BindView;

/**
 * Sets a forgotten password again: the account's e-mail, the verify code sent to it and the new
 * password.
 */
public class FindPasswordFragment extends TSFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View {
    @BindView(R.id.et_phone)
    DeleteEditText mEtPhone;
    @BindView(R.id.bt_send_vertify_code)
    TextView mBtSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    ImageView mIvVertifyLoading;
    @BindView(R.id.rl_send_vertify_code_container)
    RelativeLayout mRlSendVertifyCodeContainer;
    @BindView(R.id.et_vertify_code)
    DeleteEditText mEtVertifyCode;
    @BindView(R.id.et_password)
    PasswordEditText mEtPassword;
    @BindView(R.id.bt_sure)
    LoadingButton mBtSure;
    @BindView(R.id.ll_find_by_phone)
    LinearLayout mLlFindByPhone;
    @BindView(R.id.et_emial)
    DeleteEditText mEtEmial;
    @BindView(R.id.ll_find_by_email)
    LinearLayout mLlFindByEmail;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.find_password);
    }

    @Override
    protected void initView(View rootView) {
        // The code is asked for with the trimmed text of mEtEmial.
        mBtSendVertifyCode.setOnClickListener(v ->
                mPresenter.getVertifyCodeByEmail(mEtEmial.getText().toString().trim()));
        // The e-mail and the code are trimmed but the password is not, so spaces at its ends are
        // kept.
        mBtSure.setOnClickListener(v -> mPresenter.findPasswordByEmail(mEtEmial.getText().toString().trim(),
                mEtVertifyCode.getText().toString().trim(), mEtPassword.getText().toString()));
    }

    @Override
    public void setVertifyCodeBtEnabled(boolean enabled) {
        mBtSendVertifyCode.setEnabled(enabled);
        // Disabled shows the spinner and enabled hides it, so the two move together.
        mIvVertifyLoading.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVertifyCodeBtText(String text) {
        // Any new text also hides the spinner.
        mIvVertifyLoading.setVisibility(View.GONE);
        mBtSendVertifyCode.setText(text);
    }

    @Override
    public void setSureBtEnabled(boolean enabled) {
        // The animation runs exactly while the button is disabled; e.g. false starts it and blocks
        // taps, and true stops it.
        mBtSure.handleAnimation(!enabled);
        mBtSure.setEnabled(enabled);
    }

    @Override
    public void findPasswordSuccess() {
        // The message is shown before the activity finishes.
        showMessage(getString(R.string.find_password_success));
        getActivity().finish();
    }

    @Override
    public void showErrorTips(String error) {
        showSnackErrorMessage(error);
    }
}
