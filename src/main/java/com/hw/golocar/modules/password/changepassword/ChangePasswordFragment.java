/*
 * Passes the three inputs to the presenter when the toolbar's right text is tapped, and shows the
 * presenter's answers. Every message, error or success, lands in mTvErrorTip as well as in the
 * base display. setEnabled guards the right text while a request runs, and finsh closes the
 * screen.
 */
package com.hw.golocar.modules.password.changepassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.widget.edittext.PasswordEditText;
import com.hw.golocar.R;

import butterknife.BindView;

/**
 * Changes the password: the old one and the new one twice; the toolbar's right text saves.
 */
public class ChangePasswordFragment extends TSFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_bottom_line)
    ImageView ivBottomLine;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.change_password);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.complete);
    }

    @Override
    protected void setRightClick() {
        // The last tip is hidden first, so any tip seen after a tap belongs to that tap.
        mTvErrorTip.setVisibility(View.GONE);
        // The passwords go untrimmed, so spaces count.
        mPresenter.changePassword(mEtOldPassword.getText().toString(), mEtNewPassword.getText().toString(),
                mEtSureNewPassword.getText().toString());
    }

    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
        // Calls super as well, so each message also shows the base way.
        super.showMessage(message);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        mToolbarRight.setEnabled(isEnabled);
    }

    @Override
    public void finsh() {
        getActivity().finish();
    }
}
