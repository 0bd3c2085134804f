/*
 * Fills the injectable fields of an AuthRepository from Dagger providers: one Application provider
 * and twenty GreenDao implementation providers. The constructor or create() only stores the
 * providers. injectMembers then calls get() on each one and writes the result into the
 * AuthRepository field of the matching name. The static inject methods do the same for a single
 * field, for callers that set fields one at a time. The injector keeps no state per repository, so
 * one instance can serve any number of AuthRepository objects, and injection must run before the
 * repository reads those fields.
 */
package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CircleInfoGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CommentedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DigedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserTagBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for AuthRepository, so Dagger can hand a repository
 * instance to injectMembers once it exists.
 */
public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  /**
   * Supplies the Application written into the repository's mContext field; whether each get()
   * returns a shared or a fresh object depends on how the Application binding is scoped.
   */
  private final Provider<Application> mContextProvider;

  /**
   * Each DAO provider field is named after its target AuthRepository field plus a "Provider"
   * suffix, for example mDynamicBeanGreenDaoProvider feeds mDynamicBeanGreenDao.
   */
  private final Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;

  private final Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider;

  private final Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;

  private final Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider;

  private final Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider;

  private final Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider;

  private final Provider<GroupInfoBeanGreenDaoImpl> mGroupInfoBeanGreenDaoProvider;

  private final Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * The target field here, mQAPublishBeanGreenDaoImpl, ends in "Impl", unlike most other targets,
   * so the provider name keeps that suffix too.
   */
  private final Provider<QAPublishBeanGreenDaoImpl> mQAPublishBeanGreenDaoImplProvider;

  private final Provider<AnswerDraftBeanGreenDaoImpl> mAnswerDraftBeanGreenDaoImplProvider;

  /**
   * The lower-case "impl" appears the same way in this field, the constructor and create()
   * parameters, the target field and injectMUserTagBeanGreenDaoimpl, so a rename has to change
   * every one of them together.
   */
  private final Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoimplProvider;

  private final Provider<CirclePostListBeanGreenDaoImpl> mCirclePostListBeanGreenDaoProvider;

  private final Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider;

  private final Provider<CircleInfoGreenDaoImpl> mCircleInfoGreenDaoProvider;

  private final Provider<PostDraftBeanGreenDaoImpl> mPostDraftBeanGreenDaoProvider;

  private final Provider<InfoDraftBeanGreenDaoImpl> mInfoDraftBeanGreenDaoProvider;

  /**
   * Only stores references and never calls get(), so no Application or DAO object is obtained
   * while the injector is built. The providers are not checked for null; a null provider shows up
   * later as a NullPointerException when injectMembers or a static inject method calls get() on
   * it.
   */
  public AuthRepository_MembersInjector(Provider<Application> mContextProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider,
      Provider<GroupInfoBeanGreenDaoImpl> mGroupInfoBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<QAPublishBeanGreenDaoImpl> mQAPublishBeanGreenDaoImplProvider,
      Provider<AnswerDraftBeanGreenDaoImpl> mAnswerDraftBeanGreenDaoImplProvider,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoimplProvider,
      Provider<CirclePostListBeanGreenDaoImpl> mCirclePostListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider,
      Provider<CircleInfoGreenDaoImpl> mCircleInfoGreenDaoProvider,
      Provider<PostDraftBeanGreenDaoImpl> mPostDraftBeanGreenDaoProvider,
      Provider<InfoDraftBeanGreenDaoImpl> mInfoDraftBeanGreenDaoProvider) {
    // These assignments are independent, so their order has no effect; each final field is set
    // exactly once here and never changes afterward.
    this.mContextProvider = mContextProvider;
    this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.mTopDynamicBeanGreenDaoProvider = mTopDynamicBeanGreenDaoProvider;
    this.mDynamicDetailBeanGreenDaoProvider = mDynamicDetailBeanGreenDaoProvider;
    this.mDynamicToolBeanGreenDaoProvider = mDynamicToolBeanGreenDaoProvider;
    this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    this.mDigedBeanGreenDaoProvider = mDigedBeanGreenDaoProvider;
    this.mCommentedBeanGreenDaoProvider = mCommentedBeanGreenDaoProvider;
    this.mSystemConversationBeanGreenDaoProvider = mSystemConversationBeanGreenDaoProvider;
    this.mGroupInfoBeanGreenDaoProvider = mGroupInfoBeanGreenDaoProvider;
    this.mRechargeSuccessBeanGreenDaoProvider = mRechargeSuccessBeanGreenDaoProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mQAPublishBeanGreenDaoImplProvider = mQAPublishBeanGreenDaoImplProvider;
    this.mAnswerDraftBeanGreenDaoImplProvider = mAnswerDraftBeanGreenDaoImplProvider;
    this.mUserTagBeanGreenDaoimplProvider = mUserTagBeanGreenDaoimplProvider;
    this.mCirclePostListBeanGreenDaoProvider = mCirclePostListBeanGreenDaoProvider;
    this.mCirclePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
    this.mCircleInfoGreenDaoProvider = mCircleInfoGreenDaoProvider;
    this.mPostDraftBeanGreenDaoProvider = mPostDraftBeanGreenDaoProvider;
    this.mInfoDraftBeanGreenDaoProvider = mInfoDraftBeanGreenDaoProvider;
  }

  /**
   * Static factory with the same 21 parameters in the same order as the constructor. Each
   * parameter has a different Provider type argument, so passing two of them in swapped positions
   * fails to compile instead of wiring the wrong DAO.
   */
  public static MembersInjector<AuthRepository> create(Provider<Application> mContextProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider,
      Provider<GroupInfoBeanGreenDaoImpl> mGroupInfoBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<QAPublishBeanGreenDaoImpl> mQAPublishBeanGreenDaoImplProvider,
      Provider<AnswerDraftBeanGreenDaoImpl> mAnswerDraftBeanGreenDaoImplProvider,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoimplProvider,
      Provider<CirclePostListBeanGreenDaoImpl> mCirclePostListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider,
      Provider<CircleInfoGreenDaoImpl> mCircleInfoGreenDaoProvider,
      Provider<PostDraftBeanGreenDaoImpl> mPostDraftBeanGreenDaoProvider,
      Provider<InfoDraftBeanGreenDaoImpl> mInfoDraftBeanGreenDaoProvider) {
    // Passes every argument through unchanged; it adds no checks and does no caching, so each call
    // returns a new injector.
    return new AuthRepository_MembersInjector(
        mContextProvider, 
        mDynamicBeanGreenDaoProvider, 
        mDynamicDetailBeanV2GreenDaoProvider, 
        mTopDynamicBeanGreenDaoProvider, 
        mDynamicDetailBeanGreenDaoProvider, 
        mDynamicToolBeanGreenDaoProvider, 
        mDynamicCommentBeanGreenDaoProvider, 
        mDigedBeanGreenDaoProvider, 
        mCommentedBeanGreenDaoProvider, 
        mSystemConversationBeanGreenDaoProvider, 
        mGroupInfoBeanGreenDaoProvider, 
        mRechargeSuccessBeanGreenDaoProvider, 
        mUserInfoBeanGreenDaoProvider, 
        mQAPublishBeanGreenDaoImplProvider, 
        mAnswerDraftBeanGreenDaoImplProvider, 
        mUserTagBeanGreenDaoimplProvider, 
        mCirclePostListBeanGreenDaoProvider, 
        mCirclePostCommentBeanGreenDaoProvider, 
        mCircleInfoGreenDaoProvider, 
        mPostDraftBeanGreenDaoProvider, 
        mInfoDraftBeanGreenDaoProvider);
  }

  /**
   * Writes all 21 fields of the given repository, taking exactly one get() from each provider per
   * call. Calling it twice on the same instance replaces every field with whatever the providers
   * return the second time.
   */
  @Override
  public void injectMembers(AuthRepository instance) {
    // The null check runs before any provider is touched, so a null instance throws with this
    // message and no get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in the order written. If a provider's get() throws partway, for
    // example on the sixth line, the first five fields are already assigned and the rest keep
    // their earlier values.
    instance.mContext = mContextProvider.get();
    // From here on, each line pairs one DAO provider with the repository field of the same base
    // name; the order only matters for the partial-failure case above.
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    instance.mTopDynamicBeanGreenDao = mTopDynamicBeanGreenDaoProvider.get();
    instance.mDynamicDetailBeanGreenDao = mDynamicDetailBeanGreenDaoProvider.get();
    instance.mDynamicToolBeanGreenDao = mDynamicToolBeanGreenDaoProvider.get();
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
    instance.mDigedBeanGreenDao = mDigedBeanGreenDaoProvider.get();
    instance.mCommentedBeanGreenDao = mCommentedBeanGreenDaoProvider.get();
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
    instance.mGroupInfoBeanGreenDao = mGroupInfoBeanGreenDaoProvider.get();
    instance.mRechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    // Keep this pairing in step with the field on AuthRepository: if its target field is renamed
    // there, this line and injectMQAPublishBeanGreenDaoImpl must change with it.
    instance.mQAPublishBeanGreenDaoImpl = mQAPublishBeanGreenDaoImplProvider.get();
    instance.mAnswerDraftBeanGreenDaoImpl = mAnswerDraftBeanGreenDaoImplProvider.get();
    instance.mUserTagBeanGreenDaoimpl = mUserTagBeanGreenDaoimplProvider.get();
    instance.mCirclePostListBeanGreenDao = mCirclePostListBeanGreenDaoProvider.get();
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
    instance.mCircleInfoGreenDao = mCircleInfoGreenDaoProvider.get();
    instance.mPostDraftBeanGreenDao = mPostDraftBeanGreenDaoProvider.get();
    // This is the last write, so after a normal return every listed field holds a value from its
    // provider.
    instance.mInfoDraftBeanGreenDao = mInfoDraftBeanGreenDaoProvider.get();
  }

  /**
   * Sets only mContext and, unlike injectMembers, does not check instance for null. Under Java's
   * rules for assigning to a field, get() runs first, and a null instance then throws
   * NullPointerException.
   */
  public static void injectMContext(AuthRepository instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  /**
   * Each static method from here to the end follows the same pattern: one get() on the given
   * provider, one field write, no null check and no effect on any other field.
   */
  public static void injectMDynamicBeanGreenDao(AuthRepository instance,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
  }

  /**
   * Writes only the V2 detail DAO field; mDynamicDetailBeanGreenDao, the one without V2, is set
   * separately by injectMDynamicDetailBeanGreenDao.
   */
  public static void injectMDynamicDetailBeanV2GreenDao(AuthRepository instance,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  public static void injectMTopDynamicBeanGreenDao(AuthRepository instance,
      Provider<TopDynamicBeanGreenDaoImpl> mTopDynamicBeanGreenDaoProvider) {
    instance.mTopDynamicBeanGreenDao = mTopDynamicBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicDetailBeanGreenDao(AuthRepository instance,
      Provider<DynamicDetailBeanGreenDaoImpl> mDynamicDetailBeanGreenDaoProvider) {
    instance.mDynamicDetailBeanGreenDao = mDynamicDetailBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicToolBeanGreenDao(AuthRepository instance,
      Provider<DynamicToolBeanGreenDaoImpl> mDynamicToolBeanGreenDaoProvider) {
    instance.mDynamicToolBeanGreenDao = mDynamicToolBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicCommentBeanGreenDao(AuthRepository instance,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  /**
   * The provider and field names are used exactly as spelled on AuthRepository; changing the
   * spelling here alone breaks the field access.
   */
  public static void injectMDigedBeanGreenDao(AuthRepository instance,
      Provider<DigedBeanGreenDaoImpl> mDigedBeanGreenDaoProvider) {
    instance.mDigedBeanGreenDao = mDigedBeanGreenDaoProvider.get();
  }

  public static void injectMCommentedBeanGreenDao(AuthRepository instance,
      Provider<CommentedBeanGreenDaoImpl> mCommentedBeanGreenDaoProvider) {
    instance.mCommentedBeanGreenDao = mCommentedBeanGreenDaoProvider.get();
  }

  public static void injectMSystemConversationBeanGreenDao(AuthRepository instance,
      Provider<SystemConversationBeanGreenDaoImpl> mSystemConversationBeanGreenDaoProvider) {
    instance.mSystemConversationBeanGreenDao = mSystemConversationBeanGreenDaoProvider.get();
  }

  public static void injectMGroupInfoBeanGreenDao(AuthRepository instance,
      Provider<GroupInfoBeanGreenDaoImpl> mGroupInfoBeanGreenDaoProvider) {
    instance.mGroupInfoBeanGreenDao = mGroupInfoBeanGreenDaoProvider.get();
  }

  public static void injectMRechargeSuccessBeanGreenDao(AuthRepository instance,
      Provider<RechargeSuccessBeanGreenDaoImpl> mRechargeSuccessBeanGreenDaoProvider) {
    instance.mRechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider.get();
  }

  /**
   * Replaces only mUserInfoBeanGreenDao; any other DAO field already on the instance stays as it
   * was.
   */
  public static void injectMUserInfoBeanGreenDao(AuthRepository instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMQAPublishBeanGreenDaoImpl(AuthRepository instance,
      Provider<QAPublishBeanGreenDaoImpl> mQAPublishBeanGreenDaoImplProvider) {
    instance.mQAPublishBeanGreenDaoImpl = mQAPublishBeanGreenDaoImplProvider.get();
  }

  public static void injectMAnswerDraftBeanGreenDaoImpl(AuthRepository instance,
      Provider<AnswerDraftBeanGreenDaoImpl> mAnswerDraftBeanGreenDaoImplProvider) {
    instance.mAnswerDraftBeanGreenDaoImpl = mAnswerDraftBeanGreenDaoImplProvider.get();
  }

  /**
   * The lower-case "impl" in this method name matches the field it writes,
   * mUserTagBeanGreenDaoimpl.
   */
  public static void injectMUserTagBeanGreenDaoimpl(AuthRepository instance,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoimplProvider) {
    instance.mUserTagBeanGreenDaoimpl = mUserTagBeanGreenDaoimplProvider.get();
  }

  /**
   * The circle-post list, circle-post comment and circle info DAOs each get their own method and
   * provider, so they can be set independently of one another.
   */
  public static void injectMCirclePostListBeanGreenDao(AuthRepository instance,
      Provider<CirclePostListBeanGreenDaoImpl> mCirclePostListBeanGreenDaoProvider) {
    instance.mCirclePostListBeanGreenDao = mCirclePostListBeanGreenDaoProvider.get();
  }

  public static void injectMCirclePostCommentBeanGreenDao(AuthRepository instance,
      Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider) {
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
  }

  public static void injectMCircleInfoGreenDao(AuthRepository instance,
      Provider<CircleInfoGreenDaoImpl> mCircleInfoGreenDaoProvider) {
    instance.mCircleInfoGreenDao = mCircleInfoGreenDaoProvider.get();
  }

  public static void injectMPostDraftBeanGreenDao(AuthRepository instance,
      Provider<PostDraftBeanGreenDaoImpl> mPostDraftBeanGreenDaoProvider) {
    instance.mPostDraftBeanGreenDao = mPostDraftBeanGreenDaoProvider.get();
  }

  /**
   * The last single-field setter, for mInfoDraftBeanGreenDao; like the others, each call takes a
   * new get() from the provider it is given, not from this injector's stored providers.
   */
  public static void injectMInfoDraftBeanGreenDao(AuthRepository instance,
      Provider<InfoDraftBeanGreenDaoImpl> mInfoDraftBeanGreenDaoProvider) {
    instance.mInfoDraftBeanGreenDao = mInfoDraftBeanGreenDaoProvider.get();
  }
}
