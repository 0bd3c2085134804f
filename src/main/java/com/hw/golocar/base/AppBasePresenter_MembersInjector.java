/*
 * Fills the injectable fields of an AppBasePresenter from six providers handed in at construction.
 * injectMembers first delegates the context and listener setup to the base presenter's injector.
 * It then assigns the auth, comment and system repositories and the user-info and wallet DAOs, so
 * base-class members are set before the subclass ones. The static inject methods each set one of
 * those fields from a given provider, for callers that inject field by field instead of through an
 * instance.
 */
package com.hw.golocar.base;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBasePresenter_MembersInjector<V extends IBaseView> implements MembersInjector<AppBasePresenter<V>> {
   /**
    * Provider of the Application, handed on to the base presenter injector rather than resolved in
    * this class.
    */
   private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers or a static
   * inject method runs.
   */
  public AppBasePresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
     this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
   }
  public static <V extends IBaseView>  MembersInjector<AppBasePresenter<V>> create(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider) {
    return new AppBasePresenter_MembersInjector<>(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider);
   }
  @Override
  public void injectMembers(AppBasePresenter<V> instance) {
    // A null presenter is rejected up front, before any provider's get is called, so no dependency
    // is resolved for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first: the context provider itself, not a resolved value, is handed
    // on, and the setup step after it takes no provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each field gets its own call to get on its provider per injection; whether that yields a
    // shared or a new object depends on the provider's binding.
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mCommentRepository = mCommentRepositoryProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mWalletBeanGreenDao = mWalletBeanGreenDaoProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }
  /**
   * Sets only mAuthRepository and has no explicit null check, so a null instance throws
   * NullPointerException at the assignment instead of the descriptive message.
   */
  public static <V extends IBaseView> void injectMAuthRepository(AppBasePresenter<V> instance, Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }
  public static <V extends IBaseView> void injectMCommentRepository(AppBasePresenter<V> instance, Provider<CommentRepository> mCommentRepositoryProvider) {
    instance.mCommentRepository = mCommentRepositoryProvider.get();
  }
  public static <V extends IBaseView> void injectMUserInfoBeanGreenDao(AppBasePresenter<V> instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
  public static <V extends IBaseView> void injectMWalletBeanGreenDao(AppBasePresenter<V> instance, Provider<WalletBeanGreenDaoImpl> mWalletBeanGreenDaoProvider) {
    instance.mWalletBeanGreenDao = mWalletBeanGreenDaoProvider.get();
  }
  public static <V extends IBaseView> void injectMSystemRepository(AppBasePresenter<V> instance, Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }
}
