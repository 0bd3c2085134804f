package com.hw.common.mvp.i;

/**
 * What a screen's presenter is to the base classes.
 */
public interface IBasePresenter {
}
