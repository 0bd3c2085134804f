package com.hw.baseproject.base;

import com.hw.common.mvp.i.IBasePresenter;

/**
 * A presenter of a screen visitors may see: it knows whether the user is logged in and stops
 * what a visitor may not do.
 */
public interface IBaseTouristPresenter extends IBasePresenter {
    boolean isLogin();

    /** True, after asking the visitor to log in, when the action is not allowed. */
    boolean handleTouristControl();
}
