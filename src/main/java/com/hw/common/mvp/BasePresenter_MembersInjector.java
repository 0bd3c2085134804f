/*
 * Completes a presenter after it is constructed: it sets mContext from the Application provider,
 * then calls setupListeners, which hands the presenter to its view. Because of this order,
 * mContext is already set by the time the view receives the presenter. The two static methods
 * perform the same steps one at a time.
 */
package com.hw.common.mvp;

import android.app.Application;

import com.hw.common.mvp.i.IBaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends IBaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Application> mContextProvider;

  public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static <V extends IBaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Application> mContextProvider) {
    return new BasePresenter_MembersInjector<V>(mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // A null presenter fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.setupListeners();
  }

  public static <V extends IBaseView> void injectMContext(
      BasePresenter<V> instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static <V extends IBaseView> void injectSetupListeners(BasePresenter<V> instance) {
    instance.setupListeners();
  }
}
