/*
 * Fills the injected fields of a SpeicalSoftDetailPresenter from eight providers: the context and
 * five repositories or DAOs declared on its base presenters, and the two repositories declared on
 * the presenter itself. injectMembers rejects a null instance and then works from the outermost
 * base class inward, so base fields are set before the presenter's own. The presenter's two fields
 * take a fresh get from their providers on every injection, so those providers' scoping decides
 * whether the instances are shared. The two static inject methods each set one presenter field and
 * can be called on their own.
 */
package com.hw.golocar.modules.special.detail;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.base.AppBasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeicalSoftDetailPresenter_MembersInjector implements MembersInjector<SpeicalSoftDetailPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepoProvider;

  public SpeicalSoftDetailPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mBaseDiagnoseRepoProvider = mBaseDiagnoseRepoProvider;
    this.mBaseDynamicRepoProvider = mBaseDynamicRepoProvider;
  }

  /**
   * Static entry point that does the same as the constructor and takes the arguments in the same
   * order.
   */
  public static MembersInjector<SpeicalSoftDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepoProvider) {
    return new SpeicalSoftDetailPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseDiagnoseRepoProvider,
        mBaseDynamicRepoProvider);
  }

  @Override
  public void injectMembers(SpeicalSoftDetailPresenter instance) {
    // A null instance fails at once with a NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members come first: the context, then setupListeners, which receives only the
    // instance and so runs after the context is already in place.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The AppBasePresenter level sets the auth, comment, user info, wallet and system sources
    // next.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(
        instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(
        instance, mSystemRepositoryProvider);
    // The presenter's own repositories are set last by direct field assignment, which works
    // because those fields are package-private and this class is in the same package.
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
    instance.mBaseDynamicRepo = mBaseDynamicRepoProvider.get();
  }

  /**
   * Sets only mBaseDiagnoseRepo from one provider get and leaves every other field untouched.
   */
  public static void injectMBaseDiagnoseRepo(
      SpeicalSoftDetailPresenter instance,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }

  /**
   * Same as above, for mBaseDynamicRepo.
   */
  public static void injectMBaseDynamicRepo(
      SpeicalSoftDetailPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepoProvider) {
    instance.mBaseDynamicRepo = mBaseDynamicRepoProvider.get();
  }
}
