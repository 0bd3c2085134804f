/*
 * Assigns the fragment's mPresenter from a presenter provider. create wraps the constructor;
 * injectMembers and injectMPresenter do the same assignment, but only injectMembers rejects a null
 * target.
 */
package com.hw.golocar.modules.special;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeicalSoftFragment_MembersInjector implements MembersInjector<SpeicalSoftFragment> {
  private final Provider<SpeicalSoftPresenter> mPresenterProvider;

  public SpeicalSoftFragment_MembersInjector(Provider<SpeicalSoftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeicalSoftFragment> create(Provider<SpeicalSoftPresenter> mPresenterProvider) {
    return new SpeicalSoftFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeicalSoftFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on the provider at injection time, so the fragment holds whatever presenter the
    // provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SpeicalSoftFragment instance, Provider<SpeicalSoftPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
