package com.hw.golocar.modules.special;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.base.AppBasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's injected fields from seven providers. The six base-class values are set
 * through the BasePresenter and AppBasePresenter injectors, then the presenter's own
 * mBaseDiagnoseRepo. The factory calls injectMembers right after construction, so these fields are
 * unset while the constructor runs.
 */
public final class SpeicalSoftPresenter_MembersInjector implements MembersInjector<SpeicalSoftPresenter> {
  /**
   * Supplies the Application passed to injectMContext.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  /**
   * The only provider for a field declared on SpeicalSoftPresenter itself; the other six feed
   * base-class injectors.
   */
  private final Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider;

  public SpeicalSoftPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mBaseDiagnoseRepoProvider = mBaseDiagnoseRepoProvider;
  }

  /**
   * Takes the same seven providers, in the same order, as the constructor.
   */
  public static MembersInjector<SpeicalSoftPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    return new SpeicalSoftPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseDiagnoseRepoProvider);
  }

  @Override
  public void injectMembers(SpeicalSoftPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs from the most basic class outward: BasePresenter first, then AppBasePresenter's four
    // repository and data-access fields, and last this class's repository.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes only the instance, with no provider.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(
        instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(
        instance, mSystemRepositoryProvider);
    // Assigned from a fresh get call, so the repository comes from whatever the provider returns
    // at injection time.
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }

  /**
   * Sets only the repository and, unlike injectMembers, does no null check on the instance.
   */
  public static void injectMBaseDiagnoseRepo(
      SpeicalSoftPresenter instance, Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }
}
