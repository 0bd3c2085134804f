/*
 * Collects the register form, forwards it to RegisterContract.Presenter and carries out the view
 * calls the presenter makes back. mByEmail picks phone or e-mail mode: it starts from
 * ApiConfig.IS_OVERSEAS_VERSION and flips on each toolbar-right tap. showMode keeps the two input
 * groups and the toolbar label in step with it. The send-code and register buttons read whichever
 * account field the current mode shows.
 */
package com.hw.golocar.modules.register;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.config.ApiConfig;
import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.baseproject.widget.edittext.DeleteEditText;
import com.hw.baseproject.widget.edittext.PasswordEditText;
import com.hw.golocar.R;

import butterknife.BindView;

/**
 * The register screen: a phone or an e-mail (the toolbar switches), the verify code sent to it and
 * the password twice.
 */
public class RegisterFragment extends TSFragment<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.et_regist_phone)
    DeleteEditText mEtRegistPhone;
    @BindView(R.id.et_register_email)
    DeleteEditText mEtRegisterEmail;
    @BindView(R.id.bt_regist_send_vertify_code)
    TextView mBtRegistSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    ImageView mIvVertifyLoading;
    @BindView(R.id.et_regist_vertify_code)
    DeleteEditText mEtRegistVertifyCode;
    @BindView(R.id.et_regist_password)
    PasswordEditText mEtRegistPassword;
    @BindView(R.id.bt_regist_regist)
    LoadingButton mBtRegistRegist;
    @BindView(R.id.ll_register_by_phone)
    LinearLayout mLlRegisterByPhone;
    @BindView(R.id.ll_register_by_email)
    LinearLayout mLlRegisterByEmail;
    @BindView(R.id.tv_have_accout)
    TextView tvHaveAccout;
    @BindView(R.id.ll_register_et_password)
    LinearLayout llRegisterEtPassword;
    @BindView(R.id.ll_register_et_sure_password)
    LinearLayout llRegisterEtSurePassword;
    @BindView(R.id.et_regist_sure_password)
    PasswordEditText mEtRegistSurePassword;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * True shows the e-mail group; the toolbar label always names the other mode, the one a tap
     * switches to.
     */
    private boolean mByEmail = ApiConfig.IS_OVERSEAS_VERSION;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.register);
    }

    @Override
    protected String setRightTitle() {
        // Supplies the label for the first layout; after a tap, showMode sets the toolbar text
        // directly.
        return getString(mByEmail ? R.string.register_by_phone : R.string.register_by_email);
    }

    @Override
    protected void setRightClick() {
        mByEmail = !mByEmail;
        showMode();
    }

    private void showMode() {
        mLlRegisterByEmail.setVisibility(mByEmail ? View.VISIBLE : View.GONE);
        mLlRegisterByPhone.setVisibility(mByEmail ? View.GONE : View.VISIBLE);
        mToolbarRight.setText(mByEmail ? R.string.register_by_phone : R.string.register_by_email);
    }

    @Override
    protected void initView(View rootView) {
        // Run once here so the visible group matches the starting mode before any tap.
        showMode();
        // Having an account closes this screen, the same exit registerSuccess takes.
        tvHaveAccout.setOnClickListener(v -> getActivity().finish());
        mBtRegistSendVertifyCode.setOnClickListener(v -> {
            if (mByEmail) {
                // Trimmed so an address of only spaces becomes empty and fails the presenter's
                // empty check.
                mPresenter.getVertifyCodeByEmail(mEtRegisterEmail.getText().toString().trim());
            } else {
                mPresenter.getVertifyCode(mEtRegistPhone.getText().toString().trim());
            }
        });
        // The inactive account goes as an empty string, so the presenter receives exactly one
        // filled account. Passwords are not trimmed: a leading or trailing space counts toward the
        // six characters and must match in both fields.
        mBtRegistRegist.setOnClickListener(v -> mPresenter.register(
                mByEmail ? "" : mEtRegistPhone.getText().toString().trim(),
                mByEmail ? mEtRegisterEmail.getText().toString().trim() : "",
                mEtRegistVertifyCode.getText().toString().trim(),
                mEtRegistPassword.getText().toString(),
                mEtRegistSurePassword.getText().toString()));
    }

    @Override
    public void setVertifyCodeBtEnabled(boolean enabled) {
        mBtRegistSendVertifyCode.setEnabled(enabled);
        // The loading image is visible exactly while the send button is disabled.
        mIvVertifyLoading.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVertifyCodeBtText(String text) {
        // Hides the loading image whenever a label arrives, so the text shows in its place even
        // while the button stays disabled.
        mIvVertifyLoading.setVisibility(View.GONE);
        mBtRegistSendVertifyCode.setText(text);
    }

    @Override
    public void showImgCode(ImgCodeBean imgCode) {
        // The image comes as Base64 text decoded with default flags; Base64.decode throws
        // IllegalArgumentException on malformed input.
        byte[] png = Base64.decode(imgCode.getImg(), Base64.DEFAULT);
        // BitmapFactory returns null for bytes it cannot read, which leaves the view empty but
        // still made visible.
        ivCode.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
        ivCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRegisterBtEnabled(boolean enabled) {
        // handleAnimation receives true whenever the button is disabled, so it is paired with the
        // request in flight.
        mBtRegistRegist.handleAnimation(!enabled);
        mBtRegistRegist.setEnabled(enabled);
    }

    @Override
    public void registerSuccess() {
        showMessage(getString(R.string.register_success));
        getActivity().finish();
    }

    @Override
    public void showErrorTips(String error) {
        showSnackErrorMessage(error);
    }
}
