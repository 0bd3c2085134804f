/*
 * Fills a presenter's injectable fields from eight providers: the base presenter's context, the
 * app-level repositories and DAOs, and this presenter's two repositories. injectMembers sets them
 * in a fixed order: context first, then the base listener setup call, then the AppBasePresenter
 * fields, and finally the two local repositories. Each provider's get() is called at injection
 * time, so every injection asks the providers again rather than reusing earlier values. The two
 * static inject methods set one local repository each, for callers that need only that field.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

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

public final class VehicleInfoVINPresenter_MembersInjector implements MembersInjector<VehicleInfoVINPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider;

  /**
   * Stores the providers in parameter order; create takes the same order. Each parameter has a
   * distinct type, so a misordered call fails to type-check.
   */
  public VehicleInfoVINPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.mBaseDiagnoseRepoProvider = mBaseDiagnoseRepoProvider;
  }

  public static MembersInjector<VehicleInfoVINPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    return new VehicleInfoVINPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBaseDynamicRepositoryProvider,
        mBaseDiagnoseRepoProvider);
  }

  @Override
  public void injectMembers(VehicleInfoVINPresenter instance) {
    // A null instance fails fast with this message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context goes in first, ahead of the listener setup call and every repository field.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes no provider; it runs on the instance once mContext is set and before the repository
    // fields are filled.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(
        instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    // The local fields are written directly because they are package-visible and this class shares
    // the presenter's package.
    instance.mBaseDynamicRepository = mBaseDynamicRepositoryProvider.get();
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }

  /**
   * Sets only the dynamic repository, calling its provider once per invocation.
   */
  public static void injectMBaseDynamicRepository(
      VehicleInfoVINPresenter instance, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.mBaseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }

  /**
   * Sets only the diagnose repository, calling its provider once per invocation.
   */
  public static void injectMBaseDiagnoseRepo(
      VehicleInfoVINPresenter instance, Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }
}
