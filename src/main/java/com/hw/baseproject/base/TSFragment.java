/*
 * Builds each screen fragment in a fixed order. onAttach keeps the host activity, and onCreate
 * registers with the event bus and makes the permission helper when the hooks ask. onCreateView
 * stacks the status space, toolbar and body and binds the views. onViewCreated colours the
 * window's status bar, makes the loading dialog, then calls initView before initData. Teardown
 * mirrors this: onDestroyView ends streams bound with bindToLifecycle, hides the dialog and
 * unbinds the views, and onDestroy unregisters from the bus and tells a BasePresenter it is done.
 * The presenter arrives from outside through setPresenter.
 */
package com.hw.baseproject.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hw.baseproject.R;
import com.hw.baseproject.widget.CenterLoadingDialog;
import com.hw.common.mvp.BasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.common.utils.DeviceUtils;
import com.hw.golocar.modules.login.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A screen's fragment: an optional status-bar space and toolbar (left, centre, right texts and a
 * divider) above the body layout (getBodyLayoutId), its views bound, then initView and initData.
 * Hooks choose the toolbar, the status bar, the event bus, the loading dialog and the permission
 * helper; the IBaseView answers show toasts and the loading dialog.
 */
public abstract class TSFragment<P> extends Fragment implements IBaseView<P>, View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set only through setPresenter; onDestroy passes on its end only when it is a BasePresenter.
     */
    protected P mPresenter;
    protected Activity mActivity;
    protected ViewGroup toolBarContainer;
    /**
     * The toolbar views stay null when showToolbar returns false, because only initToolbar looks
     * them up; code that uses them must check, as setCenterText does.
     */
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected TextView mToolbarRightLeft;
    protected View mCloseView;
    /**
     * Null when needCenterLoadingDialog is false and until onViewCreated runs; every show and hide
     * checks for null, so loading calls then do nothing.
     */
    protected CenterLoadingDialog mCenterLoadingDialog;
    /**
     * Only made when usePermisson returns true, otherwise null.
     */
    protected RxPermissions mRxPermissions;
    protected SystemConfigBean mSystemConfigBean;

    private Unbinder mUnbinder;
    /**
     * The last top message, kept so the next one or dismissSnackBar can cancel it.
     */
    private Toast mSnackToast;
    /**
     * Emits once each time the view is destroyed; since the subject lives as long as the fragment,
     * a stream bound after one view ends waits for the next view's end.
     */
    private final PublishSubject<Object> mViewDestroyed = PublishSubject.create();

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must give the same answer here and in onDestroy, which unregisters on that
        // answer.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (usePermisson()) {
            mRxPermissions = new RxPermissions(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, the container only supplying layout params; the cast needs
        // the base layout's root to be a LinearLayout, since the body is added to it with a
        // weight.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.base_fragment_ts, container, false);
        if (setUseStatusView()) {
            View statusPlaceholder = root.findViewById(R.id.base_v_status_bar);
            statusPlaceholder.setVisibility(View.VISIBLE);
            // The placeholder takes the status bar's height so the toolbar starts below it; the
            // colour goes through getColor, so setToolBarBackgroud must return a colour resource
            // id, not a colour value.
            statusPlaceholder.getLayoutParams().height = DeviceUtils.getStatuBarHeight(getContext());
            statusPlaceholder.setBackgroundColor(getColor(setStatusbarGrey() ? R.color.base_status_bar_grey : setToolBarBackgroud()));
        }
        toolBarContainer = root.findViewById(R.id.base_toolbar_container);
        if (showToolbar()) {
            initToolbar();
        } else {
            toolBarContainer.setVisibility(View.GONE);
        }
        int body = getBodyLayoutId();
        // A body id of 0 leaves only the status space and the toolbar.
        if (body != 0) {
            View bodyView = inflater.inflate(body, root, false);
            // Height 0 with weight 1 makes the body take the room the status space and toolbar
            // leave.
            root.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // Binds the subclass's annotated fields to views anywhere in the root, body included;
        // onDestroyView releases the binding.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    private void initToolbar() {
        toolBarContainer.setVisibility(View.VISIBLE);
        toolBarContainer.setBackgroundColor(getColor(setToolBarBackgroud()));
        mToolbarLeft = toolBarContainer.findViewById(R.id.base_tv_toolbar_left);
        mToolbarCenter = toolBarContainer.findViewById(R.id.base_tv_toolbar_center);
        mToolbarRight = toolBarContainer.findViewById(R.id.base_tv_toolbar_right);
        mToolbarRightLeft = toolBarContainer.findViewById(R.id.base_tv_toolbar_right_left);
        mCloseView = toolBarContainer.findViewById(R.id.base_tv_toolbar_close);
        View divider = toolBarContainer.findViewById(R.id.base_v_toolbar_divider);
        mToolbarCenter.setText(setCenterTitle());
        // The icon goes on the start side of the text; a resource id of 0 clears it.
        mToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(setLeftImg(), 0, 0, 0);
        mToolbarRight.setText(setRightTitle());
        mToolbarRight.setCompoundDrawablesWithIntrinsicBounds(setRightImg(), 0, 0, 0);
        divider.setVisibility(showToolBarDivider() ? View.VISIBLE : View.GONE);
        divider.setBackgroundColor(getColor(setToolBarDividerColor()));
        // The lambdas call the hooks at click time, so a subclass override of setLeftClick or
        // setRightClick takes effect.
        mToolbarLeft.setOnClickListener(v -> setLeftClick());
        mToolbarRight.setOnClickListener(v -> setRightClick());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes the host window's status bar, which every fragment of that activity shares, so
        // the last fragment to ask sets its colour.
        if (setUseSatusbar() && getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getColor(setStatusbarGrey() ? R.color.base_status_bar_grey : setToolBarBackgroud()));
        }
        if (needCenterLoadingDialog()) {
            // Made before initView and initData so both may already show loading.
            mCenterLoadingDialog = new CenterLoadingDialog(getActivity());
        }
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Emitted first, so streams bound with bindToLifecycle complete before ButterKnife unbinds
        // the views they may touch.
        mViewDestroyed.onNext(this);
        // Hides the dialog so it does not stay on screen after the view is gone.
        hideCenterLoading();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Only a BasePresenter hears of the end; a presenter of another type gets no call here.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?>) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    /** Ends an Rx stream when this fragment's view goes. */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // takeUntil completes the stream at the next emission of mViewDestroyed; apply it with
        // compose(bindToLifecycle()).
        return source -> source.takeUntil(mViewDestroyed);
    }

    // ---- hooks ----

    protected abstract int getBodyLayoutId();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    /** The left icon; 0 shows none. */
    protected int setLeftImg() {
        // By default the left shows the back icon, and a left click goes back.
        return R.drawable.base_ic_back;
    }

    /** The right icon; 0 shows none. */
    protected int setRightImg() {
        return 0;
    }

    /** The left of the toolbar closes the screen. */
    protected void setLeftClick() {
        // Goes through the activity's back handling, so its own overrides and back stack apply,
        // unlike onBackPressed here, which finishes outright.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    protected void setRightClick() {
    }

    protected boolean showToolbar() {
        return true;
    }

    protected boolean showToolBarDivider() {
        return true;
    }

    protected int setToolBarBackgroud() {
        return R.color.base_toolbar_bg;
    }

    protected int setToolBarDividerColor() {
        return R.color.base_divider;
    }

    /** Colours the system status bar like the toolbar. */
    protected boolean setUseSatusbar() {
        // Off by default: the window's status bar keeps its colour.
        return false;
    }

    /** Keeps a status-bar-high space above the toolbar. */
    protected boolean setUseStatusView() {
        return false;
    }

    /** The status bar in grey instead of the toolbar's colour. */
    protected boolean setStatusbarGrey() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected boolean needCenterLoadingDialog() {
        // On by default; returning false makes every loading call a no-op.
        return true;
    }

    protected boolean usePermisson() {
        return false;
    }

    /** The back key, handed on by the host. */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False leaves the key to the host.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    protected void setCenterText(String text) {
        // Does nothing when showToolbar returned false.
        if (mToolbarCenter != null) {
            mToolbarCenter.setText(text);
        }
    }

    protected int getColor(int resId) {
        // requireContext throws once the fragment is detached, so colour lookups belong between
        // attach and detach.
        return ContextCompat.getColor(requireContext(), resId);
    }

    // ---- IBaseView ----

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Uses the base_loading text; showCenterLoading skips it when there is no dialog.
        showCenterLoading(getString(R.string.base_loading));
    }

    @Override
    public void hideLoading() {
        hideCenterLoading();
    }

    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void closeLoadingView() {
        hideCenterLoading();
    }

    @Override
    public void showCenterLoading(String message) {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.showStateIng(message, false);
        }
    }

    @Override
    public void hideCenterLoading() {
        if (mCenterLoadingDialog != null) {
            mCenterLoadingDialog.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            // Needs a host; a detached fragment shows nothing.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goTargetActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void showSnackWarningMessage(String message) {
        showSnackMessage(message, Prompt.WARNING);
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showSnackLoadingMessage(String message) {
        showSnackMessage(message, Prompt.SUCCESS);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnackMessage(message, Prompt.ERROR);
    }

    /** The message at the top of the screen. */
    @Override
    public void showSnackMessage(String message, Prompt prompt) {
        if (getActivity() == null) {
            return;
        }
        // Cancels the previous top message first, so messages replace one another rather than
        // queue.
        dismissSnackBar();
        mSnackToast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        // Gravity.TOP with zero offsets pins the toast to the top edge.
        mSnackToast.setGravity(Gravity.TOP, 0, 0);
        mSnackToast.show();
    }

    @Override
    public void dismissSnackBar() {
        if (mSnackToast != null) {
            mSnackToast.cancel();
            // Cleared so that a second dismiss does nothing.
            mSnackToast = null;
        }
    }

    @Override
    public void paySuccess() {
    }

    @Override
    public void payFailed(String message) {
        // A failed payment shows as an error message; success does nothing here.
        showSnackErrorMessage(message);
    }

    /** Asks a visitor to log in, and opens the login screen on yes. */
    @Override
    public void showLoginPop() {
        if (getActivity() == null) {
            return;
        }
        // The negative button has no listener and only closes the dialog; the login start reads
        // getActivity at click time.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.base_login_tip)
                .setPositiveButton(R.string.base_login, (dialog, which) ->
                        startActivity(new Intent(getActivity(), LoginActivity.class)))
                .setNegativeButton(R.string.base_cancel, null)
                .show();
    }
}
