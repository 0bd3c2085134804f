/*
 * Dagger members injector for BlackBoxMainActivity. injectMembers rejects a null activity and then
 * has BaseActivity_MembersInjector set the presenter from mPresenterProvider, so the activity
 * receives whatever instance the provider supplies at injection time.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.hw.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackBoxMainActivity_MembersInjector implements MembersInjector<BlackBoxMainActivity> {
  private final Provider<BlackBoxMainPresenter> mPresenterProvider;

  public BlackBoxMainActivity_MembersInjector(Provider<BlackBoxMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlackBoxMainActivity> create(
      Provider<BlackBoxMainPresenter> mPresenterProvider) {
    return new BlackBoxMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlackBoxMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
