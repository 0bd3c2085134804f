/*
 * Fills the dependency fields of a BackgroundTaskHandler from seventeen javax.inject Provider
 * objects. The providers are captured once, through create or the constructor. injectMembers later
 * pulls one value from each provider and writes it straight into the matching field of the
 * handler. Because the handler's fields are assigned directly, they must be non-private and
 * visible from this package. Every injectMembers call asks each provider again, so whether a
 * handler shares a repository or DAO with other objects depends on how that provider is bound. The
 * static inject methods each set a single field from a provider passed in, without needing an
 * injector instance.
 */
package com.hw.golocar.service.backgroundtask;

import android.app.Application;

import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AnswerCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.GroupDynamicCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoCommentListBeanDaoImpl;
import com.hw.golocar.data.source.local.QuestionCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.UpLoadRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for BackgroundTaskHandler. Its only state is the
 * final providers, so one injector can fill any number of handlers, and each handler gets whatever
 * the providers return at that moment.
 */
public final class BackgroundTaskHandler_MembersInjector implements MembersInjector<BackgroundTaskHandler> {
  /**
   * Supplies the Application that becomes the handler's mContext. Each provider field is final and
   * set only in the constructor, so the sources cannot change after creation.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  /**
   * Each provider's name is the name of the handler field it feeds plus Provider, a pattern all
   * seventeen follow; this one feeds mBackgroundRequestTaskBeanGreenDao.
   */
  private final Provider<BackgroundRequestTaskBeanGreenDaoImpl>
      mBackgroundRequestTaskBeanGreenDaoProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  /**
   * Declared as BaseDynamicRepository yet feeds mSendDynamicRepository; the object the provider
   * returns is assigned unchanged.
   */
  private final Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider;

  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;

  private final Provider<AnswerCommentListBeanGreenDaoImpl> mAnswerCommentListBeanGreenDaoProvider;

  private final Provider<GroupDynamicCommentListBeanGreenDaoImpl>
      mGroupDynamicCommentListBeanGreenDaoProvider;

  private final Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider;

  private final Provider<InfoCommentListBeanDaoImpl> mInfoCommentListBeanDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;

  private final Provider<QuestionCommentBeanGreenDaoImpl> mQuestionCommentBeanGreenDaoProvider;

  /**
   * Feeds mAllAdvertLIstBeanGreendo; both injectMembers and injectMAllAdvertLIstBeanGreendo assign
   * to the handler field by that exact spelling, so renaming one side means renaming the other.
   */
  private final Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider;

  private final Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider;

  /**
   * Stores the seventeen providers in parameter order. No provider is called here and none is
   * checked for null, so a null provider fails only later, with a NullPointerException, when get
   * is called on it.
   */
  public BackgroundTaskHandler_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<AnswerCommentListBeanGreenDaoImpl> mAnswerCommentListBeanGreenDaoProvider,
      Provider<GroupDynamicCommentListBeanGreenDaoImpl> mGroupDynamicCommentListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider,
      Provider<InfoCommentListBeanDaoImpl> mInfoCommentListBeanDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<QuestionCommentBeanGreenDaoImpl> mQuestionCommentBeanGreenDaoProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mBackgroundRequestTaskBeanGreenDaoProvider = mBackgroundRequestTaskBeanGreenDaoProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mSendDynamicRepositoryProvider = mSendDynamicRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
    this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    this.mAnswerCommentListBeanGreenDaoProvider = mAnswerCommentListBeanGreenDaoProvider;
    this.mGroupDynamicCommentListBeanGreenDaoProvider = mGroupDynamicCommentListBeanGreenDaoProvider;
    this.mCirclePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
    this.mInfoCommentListBeanDaoProvider = mInfoCommentListBeanDaoProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.mQuestionCommentBeanGreenDaoProvider = mQuestionCommentBeanGreenDaoProvider;
    this.mAllAdvertLIstBeanGreendoProvider = mAllAdvertLIstBeanGreendoProvider;
    this.mRealAdvertListBeanGreenDaoProvider = mRealAdvertListBeanGreenDaoProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<BackgroundTaskHandler> create(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<AnswerCommentListBeanGreenDaoImpl> mAnswerCommentListBeanGreenDaoProvider,
      Provider<GroupDynamicCommentListBeanGreenDaoImpl> mGroupDynamicCommentListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider,
      Provider<InfoCommentListBeanDaoImpl> mInfoCommentListBeanDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<QuestionCommentBeanGreenDaoImpl> mQuestionCommentBeanGreenDaoProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    // Each argument goes to the constructor parameter of the same name, which keeps every field
    // paired with its own provider.
    return new BackgroundTaskHandler_MembersInjector(
        mContextProvider,
        mServiceManagerProvider,
        mBackgroundRequestTaskBeanGreenDaoProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider,
        mSendDynamicRepositoryProvider,
        mUpLoadRepositoryProvider,
        mDynamicCommentBeanGreenDaoProvider,
        mAnswerCommentListBeanGreenDaoProvider,
        mGroupDynamicCommentListBeanGreenDaoProvider,
        mCirclePostCommentBeanGreenDaoProvider,
        mInfoCommentListBeanDaoProvider,
        mDynamicDetailBeanV2GreenDaoProvider,
        mQuestionCommentBeanGreenDaoProvider,
        mAllAdvertLIstBeanGreendoProvider,
        mRealAdvertListBeanGreenDaoProvider);
  }

  /**
   * Assigns every injectable field of instance in a fixed order, from mContext through
   * mRealAdvertListBeanGreenDao.
   */
  @Override
  public void injectMembers(BackgroundTaskHandler instance) {
    // A null target is rejected with an explicit message before any provider is touched, so a bad
    // call triggers no provider work at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched now, not at construction. If a provider throws, the exception propagates:
    // the fields assigned before it keep their new values, and those after it keep their old ones,
    // leaving the handler partly filled.
    instance.mContext = mContextProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
    // Each field is written with a plain assignment and no synchronization, so another thread
    // reading the handler during injection may see some fields still unset.
    instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    // Receives whatever the BaseDynamicRepository provider yields; no narrower type is required by
    // this code.
    instance.mSendDynamicRepository = mSendDynamicRepositoryProvider.get();
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
    instance.mAnswerCommentListBeanGreenDao = mAnswerCommentListBeanGreenDaoProvider.get();
    instance.mGroupDynamicCommentListBeanGreenDao = mGroupDynamicCommentListBeanGreenDaoProvider.get();
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
    instance.mInfoCommentListBeanDao = mInfoCommentListBeanDaoProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    instance.mQuestionCommentBeanGreenDao = mQuestionCommentBeanGreenDaoProvider.get();
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
    // After this last assignment, all seventeen fields hold what their providers returned. That
    // value can be null if a provider returns null, since no result is checked.
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }

  /**
   * Sets only mContext, calling the given provider once. Unlike injectMembers, this method has no
   * null check on instance. Java evaluates the right-hand side before checking the target, so a
   * null instance still causes get to run before the NullPointerException.
   */
  public static void injectMContext(BackgroundTaskHandler instance,
      Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static and independent of any injector, so any ServiceManager provider can be passed, not just
   * one captured by create.
   */
  public static void injectMServiceManager(BackgroundTaskHandler instance,
      Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Calls get every time it is invoked. Calling it twice can replace the DAO with a different
   * object when the provider does not return a shared one.
   */
  public static void injectMBackgroundRequestTaskBeanGreenDao(BackgroundTaskHandler instance,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider) {
    instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
  }

  /**
   * Overwrites whatever mAuthRepository held before; calling this after injectMembers replaces
   * only this one field.
   */
  public static void injectMAuthRepository(BackgroundTaskHandler instance,
      Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(BackgroundTaskHandler instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  /**
   * Leaves every other field of the handler untouched, as do all the single-field methods here.
   */
  public static void injectMUserInfoRepository(BackgroundTaskHandler instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Mirrors the mSendDynamicRepository step of injectMembers, including its BaseDynamicRepository
   * provider type.
   */
  public static void injectMSendDynamicRepository(BackgroundTaskHandler instance,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider) {
    instance.mSendDynamicRepository = mSendDynamicRepositoryProvider.get();
  }

  public static void injectMUpLoadRepository(BackgroundTaskHandler instance,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  /**
   * Same pattern as the others: one get call, one direct field write, no null check on either
   * argument.
   */
  public static void injectMDynamicCommentBeanGreenDao(BackgroundTaskHandler instance,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  public static void injectMAnswerCommentListBeanGreenDao(BackgroundTaskHandler instance,
      Provider<AnswerCommentListBeanGreenDaoImpl> mAnswerCommentListBeanGreenDaoProvider) {
    instance.mAnswerCommentListBeanGreenDao = mAnswerCommentListBeanGreenDaoProvider.get();
  }

  /**
   * Feeds mGroupDynamicCommentListBeanGreenDao only; a failure thrown by the provider propagates
   * to the caller, and the field keeps its prior value.
   */
  public static void injectMGroupDynamicCommentListBeanGreenDao(BackgroundTaskHandler instance,
      Provider<GroupDynamicCommentListBeanGreenDaoImpl> mGroupDynamicCommentListBeanGreenDaoProvider) {
    instance.mGroupDynamicCommentListBeanGreenDao = mGroupDynamicCommentListBeanGreenDaoProvider.get();
  }

  public static void injectMCirclePostCommentBeanGreenDao(BackgroundTaskHandler instance,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider) {
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
  }

  /**
   * The provider here is of InfoCommentListBeanDaoImpl, matching the type injectMembers uses for
   * mInfoCommentListBeanDao.
   */
  public static void injectMInfoCommentListBeanDao(BackgroundTaskHandler instance,
      Provider<InfoCommentListBeanDaoImpl> mInfoCommentListBeanDaoProvider) {
    instance.mInfoCommentListBeanDao = mInfoCommentListBeanDaoProvider.get();
  }

  public static void injectMDynamicDetailBeanV2GreenDao(BackgroundTaskHandler instance,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  /**
   * Writes mQuestionCommentBeanGreenDao directly, so the handler sees the new DAO on its next use
   * of that field.
   */
  public static void injectMQuestionCommentBeanGreenDao(BackgroundTaskHandler instance,
      Provider<QuestionCommentBeanGreenDaoImpl> mQuestionCommentBeanGreenDaoProvider) {
    instance.mQuestionCommentBeanGreenDao = mQuestionCommentBeanGreenDaoProvider.get();
  }

  /**
   * Uses the exact field spelling mAllAdvertLIstBeanGreendo that injectMembers also writes.
   */
  public static void injectMAllAdvertLIstBeanGreendo(BackgroundTaskHandler instance,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider) {
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
  }

  /**
   * Sets mRealAdvertListBeanGreenDao, the last field in injectMembers' order. Calling it alone
   * leaves the other sixteen fields as they were.
   */
  public static void injectMRealAdvertListBeanGreenDao(BackgroundTaskHandler instance,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }
}
