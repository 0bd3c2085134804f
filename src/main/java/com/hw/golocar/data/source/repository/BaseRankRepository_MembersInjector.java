/*
 * Sets the single injected field of a BaseRankRepository, its Application context, from one
 * provider; injectMembers rejects a null target first, while the static injectMContext assigns
 * directly without that check.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRankRepository_MembersInjector implements MembersInjector<BaseRankRepository> {
  private final Provider<Application> mContextProvider;

  public BaseRankRepository_MembersInjector(
      Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseRankRepository> create(
      Provider<Application> mContextProvider) {
    return new BaseRankRepository_MembersInjector(
        mContextProvider);
  }

  @Override
  public void injectMembers(BaseRankRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so the context is taken at injection time rather
    // than when this injector is created.
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(BaseRankRepository instance,
      Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
