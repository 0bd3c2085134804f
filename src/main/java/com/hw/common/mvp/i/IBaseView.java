/*
 * Lists what a presenter can ask of its screen: taking its presenter, loading indicators, plain
 * and snackbar messages, moving to another activity, payment results and a login prompt.
 * BasePresenter's setupListeners calls setPresenter once the presenter is injected.
 */
package com.hw.common.mvp.i;

import com.trycatch.mysnackbar.Prompt;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void goTargetActivity(Class<?> cls);

    void showSnackWarningMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackLoadingMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackMessage(String message, Prompt prompt);

    void dismissSnackBar();

    void showCenterLoading(String message);

    void hideCenterLoading();

    void closeLoadingView();

    void paySuccess();

    void payFailed(String message);

    /** Asks a visitor to log in. */
    void showLoginPop();
}
