/*
 * Fills the fields of an already built HomePresenter from nine providers. The constructor and the
 * static create only store the providers. injectMembers then runs in a fixed order: first the base
 * presenter's context and listener setup, then five repositories and stores set through the app
 * base presenter's injector, then the three fields HomePresenter declares itself. The three static
 * inject methods each set one of those last three fields alone, from a provider the caller passes
 * in.
 */
package com.hw.golocar.modules.home;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.base.AppBasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each of them again
   * through get().
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;

  private final Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider;

  public HomePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.mBaseDiagnoseRepoProvider = mBaseDiagnoseRepoProvider;
  }

  /**
   * Only forwards its nine providers to the constructor, adding no checks.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    return new HomePresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider,
        mDynamicDetailBeanV2GreenDaoProvider,
        mBaseDiagnoseRepoProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target fails at once with an explicit NullPointerException, before any provider's
    // get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first, so the listener setup on the next line already sees it, while
    // every repository field below is still unset when that setup runs.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five fields are set through the app base injector's static helpers, each given the
    // provider so the helper calls get() itself.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(
        instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(
        instance, mSystemRepositoryProvider);
    // Fields declared on HomePresenter itself are assigned directly, with one get() per provider
    // per injection.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }

  /**
   * Sets this single field from the given provider without running the rest of the injection, so
   * no context, listener setup or other field is touched. There is no explicit null check here, so
   * a null instance fails on the field write.
   */
  public static void injectMUserInfoRepository(
      HomePresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Same single-field pattern for mDynamicDetailBeanV2GreenDao: one get(), one assignment.
   */
  public static void injectMDynamicDetailBeanV2GreenDao(
      HomePresenter instance,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  /**
   * Same single-field pattern for mBaseDiagnoseRepo; nothing else on the instance changes.
   */
  public static void injectMBaseDiagnoseRepo(
      HomePresenter instance, Provider<BaseDiagnoseRepo> mBaseDiagnoseRepoProvider) {
    instance.mBaseDiagnoseRepo = mBaseDiagnoseRepoProvider.get();
  }
}
