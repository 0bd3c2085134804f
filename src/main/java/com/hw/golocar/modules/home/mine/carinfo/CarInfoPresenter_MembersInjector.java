/*
 * Fills the injectable fields of a CarInfoPresenter from seven providers held since construction.
 * injectMembers first sets the fields declared by the base presenter layers through their own
 * injectors. It then sets the BaseDiagnoseRepo field that CarInfoPresenter holds itself, pulling
 * one value from each provider at that moment.
 */
package com.hw.golocar.modules.home.mine.carinfo;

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

public final class CarInfoPresenter_MembersInjector implements MembersInjector<CarInfoPresenter> {
  /**
   * Providers are stored here, not resolved, so nothing is fetched until injectMembers runs; each
   * later injection calls get() again on every provider.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider;

  public CarInfoPresenter_MembersInjector(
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
   * Static entry point used by DaggerCarInfoComponent.initialize; it only wraps the seven
   * providers and resolves none of them.
   */
  public static MembersInjector<CarInfoPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    return new CarInfoPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseDiagnoseRepoProvider);
  }

  @Override
  public void injectMembers(CarInfoPresenter instance) {
    // A null instance is rejected before any provider is touched, so this failure leaves no
    // provider values fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order runs from the outermost base class inward: BasePresenter's context and listener setup
    // first, then AppBasePresenter's repository and DAO fields, then CarInfoPresenter's own field
    // last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // This step takes no provider; it hands the instance to the base injector for its setup call
    // after mContext is already assigned.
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
    // Assigned directly rather than through a base injector because the field belongs to
    // CarInfoPresenter; it does the same as injectMBaseDiagnoseRepo below.
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }

  /**
   * Sets only the diagnose repository field and leaves every base field untouched; with no null
   * check, a null instance throws a NullPointerException at the assignment, after the provider has
   * already been called.
   */
  public static void injectMBaseDiagnoseRepo(
      CarInfoPresenter instance, Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }
}
