/*
 * Fills a LoginPresenter's injected fields from nine providers, asking each once per injectMembers
 * call. The work follows the class chain. BasePresenter's context and setup come first, then
 * AppBasePresenter's repositories and DAOs through that class's own injector, and last
 * LoginPresenter's three fields, set directly. The constructor and create take the providers in
 * that same order. Each parameter has its own type, so passing them out of order fails to compile
 * rather than wiring the wrong field.
 */
package com.hw.golocar.modules.login;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.base.AppBasePresenter_MembersInjector;
import com.hw.golocar.data.source.local.AccountBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginPresenter's injected fields: those of AppBasePresenter, then its own.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Feeds BasePresenter's mContext with the Application.
   */
  private final Provider<Application> mContextProvider;
  /**
   * These five feed AppBasePresenter's fields through its injector.
   */
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  /**
   * These three feed LoginPresenter's own fields directly.
   */
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;
  private final Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider;
  private final Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers.
   */
  public LoginPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mAccountBeanGreenDaoProvider = mAccountBeanGreenDaoProvider;
    this.mVertifyCodeRepositoryProvider = mVertifyCodeRepositoryProvider;
  }

  /**
   * Same as the constructor, under a static name.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    return new LoginPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider,
        mAccountBeanGreenDaoProvider,
        mVertifyCodeRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter fails here before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is set first; injectSetupListeners takes no provider and runs right after it.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The base-class injector sets these, since the fields belong to AppBasePresenter.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    // LoginPresenter's package-visible @Inject fields are set here directly, each from one get on
    // its provider.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mAccountBeanGreenDao = mAccountBeanGreenDaoProvider.get();
    instance.mVertifyCodeRepository = mVertifyCodeRepositoryProvider.get();
  }
}
