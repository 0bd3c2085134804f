package com.hw.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hw.common.mvp.BasePresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen of the app: its layout (getLayoutId) with its views bound, its presenter injected
 * (componentInject), then initView and initData. The presenter stops with the screen.
 */
public abstract class BaseActivity<P> extends FragmentActivity {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        componentInject();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?>) mPresenter).onDestroy();
        }
        mPresenter = null;
    }

    protected abstract int getLayoutId();

    /** Builds the screen's component and injects it (the presenter). */
    protected abstract void componentInject();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();
}
