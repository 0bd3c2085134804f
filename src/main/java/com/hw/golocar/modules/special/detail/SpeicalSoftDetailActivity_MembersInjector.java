/*
 * Injects the presenter into a SpeicalSoftDetailActivity from a provider, setting both the base
 * class's presenter and the activity's own mPresenter field.
 */
package com.hw.golocar.modules.special.detail;

import com.hw.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeicalSoftDetailActivity_MembersInjector implements MembersInjector<SpeicalSoftDetailActivity> {
  private final Provider<SpeicalSoftDetailPresenter> mPresenterProvider;

  public SpeicalSoftDetailActivity_MembersInjector(
      Provider<SpeicalSoftDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeicalSoftDetailActivity> create(
      Provider<SpeicalSoftDetailPresenter> mPresenterProvider) {
    return new SpeicalSoftDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeicalSoftDetailActivity instance) {
    // A null target is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector receives the provider first; the subclass field is then set by a
    // separate get call on the same provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SpeicalSoftDetailActivity instance,
      Provider<SpeicalSoftDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
