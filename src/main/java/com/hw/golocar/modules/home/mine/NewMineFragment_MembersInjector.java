/*
 * Sets NewMineFragment's mMinePresenter from a Provider and throws NullPointerException for a null
 * fragment. Each injectMembers call draws a new value from the provider.
 */
package com.hw.golocar.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMineFragment_MembersInjector implements MembersInjector<NewMineFragment> {
  private final Provider<MinePresenter> mMinePresenterProvider;

  public NewMineFragment_MembersInjector(Provider<MinePresenter> mMinePresenterProvider) {
    this.mMinePresenterProvider = mMinePresenterProvider;
  }

  public static MembersInjector<NewMineFragment> create(
      Provider<MinePresenter> mMinePresenterProvider) {
    return new NewMineFragment_MembersInjector(mMinePresenterProvider);
  }

  @Override
  public void injectMembers(NewMineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment from another class, so mMinePresenter must not be private for this
    // to compile.
    instance.mMinePresenter = mMinePresenterProvider.get();
  }
}
