/*
 * Fills the injectable fields of a SettingsPresenter from seven stored providers. injectMembers
 * works up the class chain, setting the base presenter's context and setup step first, then the
 * app-level repositories and DAOs, then this class's own three fields. The auth and system
 * providers are handed to the inherited injectors and then read again here, so the inherited and
 * local fields share an object only if the provider returns the same one each time. The static
 * inject methods set single fields for callers that inject one at a time.
 */
package com.hw.golocar.modules.settings;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.base.AppBasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.CommonRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<Application> mContextProvider;

  /**
   * One provider feeds both the inherited auth repository field and mIAuthRepository.
   */
  private final Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  /**
   * Used only for this class's own mCommonRepository field; the inherited injectors never receive
   * it.
   */
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public SettingsPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryAndMIAuthRepositoryProvider = mAuthRepositoryAndMIAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  /**
   * Only stores the providers; none is called until injectMembers runs, so creating the injector
   * builds no dependencies.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new SettingsPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryAndMIAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Fails before any field is touched, so a null instance never leaves a partly injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes no provider and runs right after the context is set and before any repository is
    // injected, so this order must be kept if the calls are rearranged.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryAndMIAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    // A second get on the auth provider; with an unscoped provider this can be a different object
    // from the one set in the base class.
    instance.mIAuthRepository = mAuthRepositoryAndMIAuthRepositoryProvider.get();
    // Same double read as the auth provider: the system repository was already passed to the
    // inherited injector above.
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  /**
   * Each of these helpers calls get exactly once, so calling one again replaces the field with
   * whatever the provider returns next.
   */
  public static void injectMIAuthRepository(SettingsPresenter instance,
      Provider<AuthRepository> mIAuthRepositoryProvider) {
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(SettingsPresenter instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMCommonRepository(SettingsPresenter instance,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
