package com.hw.baseproject.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hw.baseproject.R;
import com.hw.common.base.BaseActivity;

/**
 * A screen that shows one fragment (getFragment) full size. The fragment exists before
 * componentInject, so the screen's component can hand it to the presenter.
 */
public abstract class TSActivity<P, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContanierFragment = getFragment();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_ts;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (mContanierFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_fl_fragment_container, mContanierFragment)
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    protected abstract F getFragment();

    /** A message the user must confirm; the listener runs on confirm. Callable from any thread. */
    public void showWarnningDialog(String message, DialogInterface.OnClickListener listener) {
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.base_sure, listener)
                .show());
    }
}
