/*
 * Fills a GuidePresenter's injected members from six providers held since construction: first the
 * base presenter's context and listener setup, then five more fields for auth, system, bill,
 * advert and user info data. injectMembers does all of this in one pass, while the static inject
 * methods each set one field from a provider passed in. Every value is taken from its provider at
 * injection time, so whether presenters share an instance depends on how each provider is scoped.
 */
package com.hw.golocar.modules.guide;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BillRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector implements MembersInjector<GuidePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mIAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<BillRepository> mWalletRepositoryProvider;

  private final Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public GuidePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mWalletRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mIAuthRepositoryProvider = mIAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mWalletRepositoryProvider = mWalletRepositoryProvider;
    this.mAllAdvertLIstBeanGreendoProvider = mAllAdvertLIstBeanGreendoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * create only stores the six providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<GuidePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mWalletRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new GuidePresenter_MembersInjector(
        mContextProvider,
        mIAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mWalletRepositoryProvider,
        mAllAdvertLIstBeanGreendoProvider,
        mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(GuidePresenter instance) {
    // A null presenter is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, through BasePresenter's own injector: the context from its
    // provider, then injectSetupListeners, which receives no provider. Both run before any field
    // below is set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five assignments do not read each other, so their order carries no rule.
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mWalletRepository = mWalletRepositoryProvider.get();
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Each static setter repeats one line of injectMembers but skips its null check.
   */
  public static void injectMIAuthRepository(GuidePresenter instance,
      Provider<AuthRepository> mIAuthRepositoryProvider) {
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(GuidePresenter instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMWalletRepository(GuidePresenter instance,
      Provider<BillRepository> mWalletRepositoryProvider) {
    instance.mWalletRepository = mWalletRepositoryProvider.get();
  }

  public static void injectMAllAdvertLIstBeanGreendo(GuidePresenter instance,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider) {
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
  }

  public static void injectMUserInfoRepository(GuidePresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
