/*
 * Shows the login form and hands sign-in and verify-code actions to the presenter, which answers
 * through the View callbacks. One flag, mIsVertifyCodeLogin, is flipped by the toolbar's right
 * text. It picks which of two panes is shown and which presenter sign-in the login button calls,
 * and both read the account from the autocomplete input. Focusing that input opens a popup of
 * accounts used before. The popup is kept in mAccountPopup so only one is shown at a time, and it
 * is dismissed when the view goes.
 */
package com.hw.golocar.modules.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.config.ApiConfig;
import com.hw.baseproject.widget.button.LoadingButton;
import com.hw.baseproject.widget.recyclerview.MultiItemTypeAdapter;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.AccountBean;
import com.hw.golocar.modules.home.HomeActivity;
import com.hw.golocar.modules.password.findpassword.FindPasswordActivity;
import com.hw.golocar.modules.register.RegisterActivity;
import com.wcy.overscroll.OverScrollLayout;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The login screen: an account (phone or e-mail, the ones used before offered under the input) with
 * its password, or a phone with a verify code; registration, a forgotten password, or a look
 * around without an account.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.bt_login_login)
    LoadingButton mBtLoginLogin;
    @BindView(R.id.tv_look_around)
    TextView mTvLookAround;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_forget_password_cn)
    TextView mTvForgetPasswordCN;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.et_complete_input)
    AppCompatAutoCompleteTextView mEtCompleteInput;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.rl_login_by_vertify)
    RelativeLayout mRlLoginByVertify;
    @BindView(R.id.et_login_vertify_code)
    EditText mEtLoginVertifyCode;
    @BindView(R.id.bt_login_send_vertify_code)
    TextView mBtLoginSendVertifyCode;
    @BindView(R.id.iv_vertify_loading)
    ImageView mIvVertifyLoading;
    @BindView(R.id.rl_touristor_container)
    RelativeLayout mRlTouristorContainer;
    @BindView(R.id.ll_psd_container)
    LinearLayout mLlPsdContainer;
    @BindView(R.id.overscroll)
    OverScrollLayout overscroll;
    @BindView(R.id.iv_email)
    ImageView mIvEmail;

    /**
     * False (password pane) at start; only setRightClick flips it, and the login button reads it
     * on each click.
     */
    private boolean mIsVertifyCodeLogin;
    /**
     * The account popup last shown, or null before the first one; kept so a new one or
     * onDestroyView can dismiss it.
     */
    private PopupWindow mAccountPopup;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.login);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected void setLeftClick() {
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.login_by_vertify_code);
    }

    /**
     * Switches between the password and the verify code.
     */
    @Override
    protected void setRightClick() {
        // Each tap flips the mode, then makes the panes and the right text agree with it; e.g.
        // from password mode one tap hides mLlPsdContainer, shows mRlLoginByVertify and offers a
        // switch back to the password.
        mIsVertifyCodeLogin = !mIsVertifyCodeLogin;
        mLlPsdContainer.setVisibility(mIsVertifyCodeLogin ? View.GONE : View.VISIBLE);
        mRlLoginByVertify.setVisibility(mIsVertifyCodeLogin ? View.VISIBLE : View.GONE);
        mToolbarRight.setText(mIsVertifyCodeLogin ? R.string.login_by_password : R.string.login_by_vertify_code);
    }

    @Override
    protected void initView(View rootView) {
        // The overseas build shows mTvForgetPassword and hides the other link, else the reverse;
        // both lead to the same screen in onClick.
        boolean overseas = ApiConfig.IS_OVERSEAS_VERSION;
        mTvForgetPassword.setVisibility(overseas ? View.VISIBLE : View.GONE);
        mTvForgetPasswordCN.setVisibility(overseas ? View.GONE : View.VISIBLE);
        mIvClear.setOnClickListener(v -> mEtCompleteInput.setText(""));
        // Only gaining focus opens the popup; losing focus leaves a shown popup as it is.
        mEtCompleteInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showAccounts();
            }
        });
        mBtLoginLogin.setOnClickListener(v -> {
            // The account is trimmed in both modes and the verify code is trimmed too, but the
            // password goes untrimmed, so spaces at its ends count.
            String account = mEtCompleteInput.getText().toString().trim();
            if (mIsVertifyCodeLogin) {
                mPresenter.loginByVertifyCode(account, mEtLoginVertifyCode.getText().toString().trim());
            } else {
                mPresenter.login(account, mEtLoginPassword.getText().toString());
            }
        });
        // The same account input serves as the phone the code is sent to.
        mBtLoginSendVertifyCode.setOnClickListener(v ->
                mPresenter.getVertifyCode(mEtCompleteInput.getText().toString().trim()));
    }

    /**
     * Offers the accounts used before under the account input; a tap fills it.
     */
    private void showAccounts() {
        List<AccountBean> accounts = mPresenter.getAllAccountList();
        // Any earlier popup is dismissed first, even when no new one follows, so focusing again
        // never stacks popups.
        if (mAccountPopup != null) {
            mAccountPopup.dismiss();
        }
        // No saved accounts, or a fragment no longer attached, means no popup at all.
        if (accounts.isEmpty() || getActivity() == null) {
            return;
        }
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        AccountAdapterV2 adapter = new AccountAdapterV2(getActivity(), accounts);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the same list given to the adapter, so it maps back to the
                // tapped account.
                mEtCompleteInput.setText(accounts.get(position).getAccountName());
                mAccountPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        // The popup is as wide as the account input, as tall as its rows need, and opens just
        // below the input.
        mAccountPopup = new PopupWindow(list, mEtCompleteInput.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mAccountPopup.setOutsideTouchable(true);
        mAccountPopup.showAsDropDown(mEtCompleteInput);
    }

    @OnClick({R.id.tv_look_around, R.id.tv_forget_password, R.id.tv_forget_password_cn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Looking around opens the home screen without signing in and finishes this activity,
            // so back does not return here.
            case R.id.tv_look_around:
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
                break;
            case R.id.tv_forget_password:
            case R.id.tv_forget_password_cn:
                startActivity(new Intent(getActivity(), FindPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the popup does not outlive the window it was shown
        // over.
        if (mAccountPopup != null) {
            mAccountPopup.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tv_regist)
    public void onRegistClicked() {
        startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    @Override
    public void setLogining(boolean logining) {
        // While a sign-in runs the button animates and is disabled, so a second tap cannot start
        // another; false undoes both.
        mBtLoginLogin.handleAnimation(logining);
        mBtLoginLogin.setEnabled(!logining);
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void showErrorTips(String error) {
        showSnackErrorMessage(error);
    }

    @Override
    public void setVertifyCodeBtEnabled(boolean enabled) {
        // Disabled shows the loading spinner and enabled hides it, so the two always agree.
        mBtLoginSendVertifyCode.setEnabled(enabled);
        mIvVertifyLoading.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVertifyCodeBtText(String text) {
        // Every new text, such as each count-down text, also hides the spinner.
        mIvVertifyLoading.setVisibility(View.GONE);
        mBtLoginSendVertifyCode.setText(text);
    }
}
