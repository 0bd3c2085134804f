/*
 * Wires the application's object graph by hand and hands it out through AppComponent: local
 * data-access objects, an OkHttp and Retrofit stack, the remote clients gathered in
 * ServiceManager, the repositories, a CacheManager backed by RxCache, an error handler and an
 * image loader. A Builder collects the modules, checks that the required ones are present and
 * calls the private constructor, which runs initialize once to assign every provider field.
 * Providers wrapped with DoubleCheck build their object on the first get() and hand the same
 * instance back afterwards, while the plain factories build a new object on every get(). The
 * inject methods and accessors only read fields that initialize has already filled, so the
 * component must come from Builder.build before any of them is called.
 */
package com.hw.golocar.base;

import android.app.Application;

import com.hw.baseproject.cache.CacheImp;
import com.hw.common.dagger.module.AppModule;
import com.hw.common.dagger.module.AppModule_ProvideApplicationFactory;
import com.hw.common.dagger.module.HttpClientModule;
import com.hw.common.dagger.module.HttpClientModule_ProRxErrorHandlerFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideBaseUrlFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideCacheFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideCacheFileFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideClientFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideInterceptFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideRetrofitFactory;
import com.hw.common.dagger.module.HttpClientModule_ProvideRxCacheFactory;
import com.hw.common.dagger.module.ImageModule;
import com.hw.common.dagger.module.ImageModule_ProvideImageLoaderFactory;
import com.hw.common.utils.imageloader.core.ImageLoader;
import com.hw.golocar.comment.CommonCommentClient;
import com.hw.golocar.comment.DeleteComment;
import com.hw.golocar.comment.DeleteComment_MembersInjector;
import com.hw.golocar.comment.SendComment;
import com.hw.golocar.comment.SendComment_MembersInjector;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.AllAdvertListBeanGreenDaoImpl_MembersInjector;
import com.hw.golocar.data.source.local.AnswerCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AnswerCommentListBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.CacheManager;
import com.hw.golocar.data.source.local.CacheManager_Factory;
import com.hw.golocar.data.source.local.CircleInfoGreenDaoImpl;
import com.hw.golocar.data.source.local.CircleInfoGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostCommentBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.CirclePostListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CirclePostListBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.CirclePostListBeanGreenDaoImpl_MembersInjector;
import com.hw.golocar.data.source.local.CommentedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DigedBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.GroupDynamicCommentListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.GroupDynamicCommentListBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.InfoCommentListBeanDaoImpl;
import com.hw.golocar.data.source.local.InfoCommentListBeanDaoImpl_Factory;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.QuestionCommentBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.QuestionCommentBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.UserTagBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.remote.ChannelClient;
import com.hw.golocar.data.source.remote.CircleClient;
import com.hw.golocar.data.source.remote.CommonClient;
import com.hw.golocar.data.source.remote.DiagnoseClient;
import com.hw.golocar.data.source.remote.DynamicClient;
import com.hw.golocar.data.source.remote.EasemobClient;
import com.hw.golocar.data.source.remote.FollowFansClient;
import com.hw.golocar.data.source.remote.InfoMainClient;
import com.hw.golocar.data.source.remote.LoginClient;
import com.hw.golocar.data.source.remote.OrderClient;
import com.hw.golocar.data.source.remote.PasswordClient;
import com.hw.golocar.data.source.remote.QAClient;
import com.hw.golocar.data.source.remote.RankClient;
import com.hw.golocar.data.source.remote.RegisterClient;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.remote.ServiceManager_Factory;
import com.hw.golocar.data.source.remote.TopicClient;
import com.hw.golocar.data.source.remote.UserInfoClient;
import com.hw.golocar.data.source.remote.WalletClient;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.AuthRepository_Factory;
import com.hw.golocar.data.source.repository.AuthRepository_MembersInjector;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.data.source.repository.BaseDynamicRepository_Factory;
import com.hw.golocar.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.SystemRepository_Factory;
import com.hw.golocar.data.source.repository.SystemRepository_MembersInjector;
import com.hw.golocar.data.source.repository.UpLoadRepository;
import com.hw.golocar.data.source.repository.UpLoadRepository_Factory;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository_Factory;
import com.hw.golocar.data.source.repository.UserInfoRepository_MembersInjector;
import com.hw.golocar.modules.home.diagnose.DiagnoseFragment;
import com.hw.golocar.modules.home.diagnose.DiagnoseFragment_MembersInjector;
import com.hw.golocar.service.backgroundtask.BackgroundTaskHandler;
import com.hw.golocar.service.backgroundtask.BackgroundTaskHandler_MembersInjector;
import com.hw.rxerrorhandler.RxErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one Provider or MembersInjector field per binding; all fields are written only in
 * initialize, and the interface methods below just delegate to them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped through DoubleCheck, so every DAO, repository and HTTP object that asks for the
   * Application receives the same instance that the AppModule factory returned on the first call.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * This DAO provider and the others built with a Factory.create call and no DoubleCheck are
   * unscoped: each get() builds a fresh DAO, so two repositories injected from this component
   * never share a DAO object.
   */
  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

  private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

  private Provider<SystemConversationBeanGreenDaoImpl>
      systemConversationBeanGreenDaoImplProvider;

  private Provider<GroupInfoBeanGreenDaoImpl> groupInfoBeanGreenDaoImplProvider;

  private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<QAPublishBeanGreenDaoImpl> qAPublishBeanGreenDaoImplProvider;

  private Provider<AnswerDraftBeanGreenDaoImpl> answerDraftBeanGreenDaoImplProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  /**
   * Fills the members of CirclePostListBeanGreenDaoImpl after construction with a circle post
   * comment DAO, which is why its provider needs the comment DAO provider to exist first.
   */
  private MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector;

  private Provider<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplProvider;

  private Provider<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplProvider;

  private Provider<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplProvider;

  private Provider<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplProvider;

  private Provider<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplProvider;

  /**
   * Injects the Application and the list of local DAOs into AuthRepository; kept apart from
   * authRepositoryProvider because the factory needs this injector and the later ServiceManager
   * provider together.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Sets the auth and system repository fields on AppApplication; built only after both repository
   * providers are assigned.
   */
  private MembersInjector<AppApplication> appApplicationMembersInjector;

  private Provider<CommonClient> provideCommonServiceProvider;

  /**
   * The single ServiceManager for the component, through which the repositories, comment senders
   * and the background task handler reach every remote client.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<BackgroundTaskHandler> backgroundTaskHandlerMembersInjector;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<BackgroundRequestTaskBeanGreenDaoImpl>
      backgroundRequestTaskBeanGreenDaoImplProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<AnswerCommentListBeanGreenDaoImpl> answerCommentListBeanGreenDaoImplProvider;

  /**
   * The cache directory is scoped, so the OkHttp Cache and the RxCache below are both built on the
   * one File returned by the first get().
   */
  private Provider<File> provideCacheFileProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<Interceptor> provideInterceptProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  /**
   * One Retrofit instance, built from the shared OkHttpClient and base URL, backs every remote
   * client created by ServiceModule.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private MembersInjector<DeleteComment> deleteCommentMembersInjector;

  private MembersInjector<SendComment> sendCommentMembersInjector;

  private Provider<LoginClient> provideLoginClientProvider;

  private Provider<RegisterClient> provideRegisterClientProvider;

  private Provider<PasswordClient> providePasswordClientProvider;

  private Provider<UserInfoClient> provideUserInfoClientProvider;

  private Provider<InfoMainClient> provideInfoMainClientProvider;

  private Provider<FollowFansClient> provideFollowFansClientProvider;

  private Provider<DynamicClient> provideDynamicClientProvider;

  private Provider<ChannelClient> provideChannelClientProvider;

  private Provider<WalletClient> provideWalletClientProvider;

  private Provider<QAClient> provideQAClientProvider;

  private Provider<CommonCommentClient> provideCommonCommentClientProvider;

  private Provider<RankClient> provideRankClientProvider;

  private Provider<CircleClient> provideCircleClientProvider;

  private Provider<EasemobClient> provideEasemobClientProvider;

  private Provider<TopicClient> provideTopicClientProvider;

  private Provider<DiagnoseClient> provideDiagnoseClientProvider;

  private Provider<OrderClient> provideOrderClientProvider;

  private Provider<GroupDynamicCommentListBeanGreenDaoImpl>
      groupDynamicCommentListBeanGreenDaoImplProvider;

  private Provider<InfoCommentListBeanDaoImpl> infoCommentListBeanDaoImplProvider;

  private MembersInjector<DiagnoseFragment> diagnoseFragmentMembersInjector;

  private Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

  private MembersInjector<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplMembersInjector;

  private Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  private Provider<QuestionCommentBeanGreenDaoImpl> questionCommentBeanGreenDaoImplProvider;

  /**
   * RxCache built over the same cache file as the HTTP cache; it is read only when the CacheImp
   * provider is first asked for a value.
   */
  private Provider<RxCache> provideRxCacheProvider;

  /**
   * Holds the CacheImp that CacheModule produces from RxCache; despite its name it is unrelated to
   * provideCommonServiceProvider, which yields a CommonClient.
   */
  private Provider<CacheImp> provideCommonServiceProvider2;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Error handler scoped to the component and built from the Application; it is exposed only
   * through rxErrorHandler().
   */
  private Provider<RxErrorHandler> proRxErrorHandlerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Private so that a component can only come from Builder.build, which has already made sure
   * every module field read by initialize is non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: set appModule, httpClientModule and imageModule, optionally
   * serviceModule and cacheModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: each create call captures the provider objects passed
   * in at that moment, so a field read before it is assigned would be captured as null. Nothing is
   * constructed here; objects are built lazily when a provider's get() is first called.
   */
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck so the Application from AppModule is fetched once and cached, since
    // nearly every provider below depends on it.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // DAO factories receive a no-op members injector: the DAO is fully set up through its
    // constructor with the Application, and no fields are filled afterwards.
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(),
            provideApplicationProvider);
    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.groupInfoBeanGreenDaoImplProvider =
        GroupInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<GroupInfoBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.qAPublishBeanGreenDaoImplProvider =
        QAPublishBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<QAPublishBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.answerDraftBeanGreenDaoImplProvider =
        AnswerDraftBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<AnswerDraftBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    // Assigned before the circle post list injector, which captures this provider and uses it to
    // fill a field of every circle post list DAO it creates.
    this.circlePostCommentBeanGreenDaoImplProvider =
        CirclePostCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CirclePostCommentBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);
    // The only DAO in this first group with a real members injector; each get() on the list DAO
    // provider also calls get() on the comment DAO provider, so each list DAO receives its own new
    // comment DAO.
    this.circlePostListBeanGreenDaoImplMembersInjector =
        CirclePostListBeanGreenDaoImpl_MembersInjector.create(circlePostCommentBeanGreenDaoImplProvider);
    // Combines construction from the Application with the member injection above; because it is
    // unscoped, every AuthRepository built below triggers a new list DAO and a new nested comment
    // DAO.
    this.circlePostListBeanGreenDaoImplProvider =
        CirclePostListBeanGreenDaoImpl_Factory.create(
            circlePostListBeanGreenDaoImplMembersInjector, provideApplicationProvider);
    this.circleInfoGreenDaoImplProvider =
        CircleInfoGreenDaoImpl_Factory.create(
            MembersInjectors.<CircleInfoGreenDaoImpl>noOp(), provideApplicationProvider);
    this.postDraftBeanGreenDaoImplProvider =
        PostDraftBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PostDraftBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    this.infoDraftBeanGreenDaoImplProvider =
        InfoDraftBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<InfoDraftBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    // Created before the network stack because it needs only the Application and DAO providers;
    // the order of arguments has to match the parameter order of
    // AuthRepository_MembersInjector.create.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            provideApplicationProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            topDynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanGreenDaoImplProvider,
            dynamicToolBeanGreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            digedBeanGreenDaoImplProvider,
            commentedBeanGreenDaoImplProvider,
            systemConversationBeanGreenDaoImplProvider,
            groupInfoBeanGreenDaoImplProvider,
            rechargeSuccessBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            qAPublishBeanGreenDaoImplProvider,
            answerDraftBeanGreenDaoImplProvider,
            userTagBeanGreenDaoImplProvider,
            circlePostListBeanGreenDaoImplProvider,
            circlePostCommentBeanGreenDaoImplProvider,
            circleInfoGreenDaoImplProvider,
            postDraftBeanGreenDaoImplProvider,
            infoDraftBeanGreenDaoImplProvider);
    // Root of the HTTP chain: the cache directory is derived from the Application and shared by
    // the OkHttp cache and RxCache.
    this.provideCacheFileProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideCacheFileFactory.create(
                builder.httpClientModule, provideApplicationProvider));
    // OkHttp cache located in the shared cache file; scoped so the client never opens two caches
    // on the same directory through this component.
    this.provideCacheProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideCacheFactory.create(
                builder.httpClientModule, provideCacheFileProvider));
    // Interceptor taken from HttpClientModule with no other input; scoped, so the client and any
    // later user see the same interceptor.
    this.provideInterceptProvider =
        DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(builder.httpClientModule));
    // Combines the cache and the interceptor into the one OkHttpClient; okHttpClient() returns
    // this same instance, so callers share its connection pool and cache with Retrofit.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideClientFactory.create(
                builder.httpClientModule, provideCacheProvider, provideInterceptProvider));
    // Base URL from HttpClientModule; with the client it fixes the host that every remote client
    // below calls.
    this.provideBaseUrlProvider =
        DoubleCheck.provider(HttpClientModule_ProvideBaseUrlFactory.create(builder.httpClientModule));
    // Scoped Retrofit; the first get() pulls the client, which in turn pulls cache, cache file and
    // Application, and later calls return the stored instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideRetrofitFactory.create(
                builder.httpClientModule, provideClientProvider, provideBaseUrlProvider));
    // ServiceModule turns the shared Retrofit into a CommonClient; this and each client provider
    // up to the order client follow the same pattern and are scoped, so each interface is created
    // once.
    this.provideCommonServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    // From here to the order client, each remote interface is a scoped provider over the one
    // Retrofit instance, so all of them share the same base URL, client and interceptor.
    this.provideLoginClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLoginClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideRegisterClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRegisterClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.providePasswordClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePasswordClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideUserInfoClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserInfoClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideInfoMainClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInfoMainClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideFollowFansClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFollowFansClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideDynamicClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDynamicClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideChannelClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideChannelClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideWalletClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWalletClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideQAClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideQAClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideCommonCommentClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonCommentClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideRankClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRankClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideCircleClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCircleClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideEasemobClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEasemobClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideTopicClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTopicClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideDiagnoseClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDiagnoseClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideOrderClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideOrderClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    // Bundles the common client and all remote client providers; because ServiceManager itself is
    // scoped, the first call to serviceManager(), for example, triggers Retrofit creation once,
    // and every later caller, repository or comment sender gets that same manager.
    this.serviceManagerProvider =
        DoubleCheck.provider(
            ServiceManager_Factory.create(
                provideCommonServiceProvider,
                provideLoginClientProvider,
                provideRegisterClientProvider,
                providePasswordClientProvider,
                provideUserInfoClientProvider,
                provideInfoMainClientProvider,
                provideFollowFansClientProvider,
                provideDynamicClientProvider,
                provideChannelClientProvider,
                provideWalletClientProvider,
                provideQAClientProvider,
                provideCommonCommentClientProvider,
                provideRankClientProvider,
                provideCircleClientProvider,
                provideEasemobClientProvider,
                provideTopicClientProvider,
                provideDiagnoseClientProvider,
                provideOrderClientProvider));
    // Unscoped: each get() builds a new AuthRepository with the ServiceManager and then runs the
    // members injector, which in turn calls get() on every DAO provider and so creates fresh DAOs
    // for that repository.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // SystemRepository fields receive only the user info and system conversation DAOs; both DAO
    // providers are unscoped, so each repository gets its own.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider, systemConversationBeanGreenDaoImplProvider);
    // Needs the ServiceManager and the Application for construction and the injector above for its
    // fields; a new SystemRepository is built on every get().
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(systemRepositoryMembersInjector,
            serviceManagerProvider,
            provideApplicationProvider);
    // Both arguments are unscoped providers, so injecting AppApplication builds one new auth
    // repository and one new system repository for it.
    this.appApplicationMembersInjector =
        AppApplication_MembersInjector.create(authRepositoryProvider, systemRepositoryProvider);
    // DAO for stored background request tasks, used only by the background task handler injector
    // below.
    this.backgroundRequestTaskBeanGreenDaoImplProvider =
        BackgroundRequestTaskBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<BackgroundRequestTaskBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);
    // Needs only the ServiceManager and has no members injector; a new UpLoadRepository is built
    // on every get(), including the nested one inside each UserInfoRepository.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository depends on other repositories: every UserInfoRepository created also
    // creates its own AuthRepository and UpLoadRepository through these unscoped providers.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            provideApplicationProvider,
            upLoadRepositoryProvider);
    // Assigned before baseDynamicRepositoryMembersInjector, which captures this provider to fill
    // BaseDynamicRepository.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // BaseDynamicRepository receives a UserInfoRepository and the Application after construction,
    // so each dynamic repository carries a full nested chain of user, auth and upload
    // repositories.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userInfoRepositoryProvider, provideApplicationProvider);
    // Unscoped like the other repositories; each call builds the repository with the
    // ServiceManager and then runs the injector above.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // The comment DAOs from here on follow the plain DAO pattern and are read only by the
    // background task handler injector.
    this.answerCommentListBeanGreenDaoImplProvider =
        AnswerCommentListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<AnswerCommentListBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);
    this.groupDynamicCommentListBeanGreenDaoImplProvider =
        GroupDynamicCommentListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<GroupDynamicCommentListBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);
    this.infoCommentListBeanDaoImplProvider =
        InfoCommentListBeanDaoImpl_Factory.create(
            MembersInjectors.<InfoCommentListBeanDaoImpl>noOp(), provideApplicationProvider);
    this.questionCommentBeanGreenDaoImplProvider =
        QuestionCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<QuestionCommentBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    // Assigned before the all advert injector, which captures this provider to fill a field on
    // each AllAdvertListBeanGreenDaoImpl.
    this.realAdvertListBeanGreenDaoImplProvider =
        RealAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<RealAdvertListBeanGreenDaoImpl>noOp(), provideApplicationProvider);
    // Each all advert DAO gets a new real advert DAO injected into it, since the real advert
    // provider is unscoped.
    this.allAdvertListBeanGreenDaoImplMembersInjector =
        AllAdvertListBeanGreenDaoImpl_MembersInjector.create(realAdvertListBeanGreenDaoImplProvider);
    // Built from the Application and then passed through the injector above; it must exist before
    // backgroundTaskHandlerMembersInjector, which takes it as an argument.
    this.allAdvertListBeanGreenDaoImplProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            allAdvertListBeanGreenDaoImplMembersInjector, provideApplicationProvider);
    // Injects the widest set of bindings into BackgroundTaskHandler: the shared Application and
    // ServiceManager, new instances of every repository and of the listed DAOs. Two handlers
    // injected one after the other share the ServiceManager but each gets its own repositories and
    // DAOs.
    this.backgroundTaskHandlerMembersInjector =
        BackgroundTaskHandler_MembersInjector.create(
            provideApplicationProvider,
            serviceManagerProvider,
            backgroundRequestTaskBeanGreenDaoImplProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            userInfoRepositoryProvider,
            baseDynamicRepositoryProvider,
            upLoadRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            answerCommentListBeanGreenDaoImplProvider,
            groupDynamicCommentListBeanGreenDaoImplProvider,
            circlePostCommentBeanGreenDaoImplProvider,
            infoCommentListBeanDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            questionCommentBeanGreenDaoImplProvider,
            allAdvertListBeanGreenDaoImplProvider,
            realAdvertListBeanGreenDaoImplProvider);
    // DeleteComment and SendComment receive only the scoped ServiceManager, so every comment
    // object talks through the same remote clients.
    this.deleteCommentMembersInjector = DeleteComment_MembersInjector.create(serviceManagerProvider);
    this.sendCommentMembersInjector = SendComment_MembersInjector.create(serviceManagerProvider);
    // DiagnoseFragment gets one new user info DAO per injection.
    this.diagnoseFragmentMembersInjector =
        DiagnoseFragment_MembersInjector.create(userInfoBeanGreenDaoImplProvider);
    // Placed late because it is reached only through CacheManager; it reuses the scoped cache
    // file, so RxCache and the OkHttp cache sit in the same directory.
    this.provideRxCacheProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideRxCacheFactory.create(
                builder.httpClientModule, provideCacheFileProvider));
    // CacheModule is never null here because build creates a default one when none was set.
    this.provideCommonServiceProvider2 =
        DoubleCheck.provider(
            CacheModule_ProvideCommonServiceFactory.create(
                builder.cacheModule, provideRxCacheProvider));
    // Scoped CacheManager over the CacheImp; cacheManager() returns this single instance.
    this.cacheManagerProvider =
        DoubleCheck.provider(CacheManager_Factory.create(provideCommonServiceProvider2));
    // Error handler built from the Application; it does not go through the HTTP chain.
    this.proRxErrorHandlerProvider =
        DoubleCheck.provider(
            HttpClientModule_ProRxErrorHandlerFactory.create(
                builder.httpClientModule, provideApplicationProvider));
    // Image loader from ImageModule alone; build rejects a missing ImageModule, so this factory
    // never receives a null module from the builder.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule));
  }

  /**
   * Fills the fields of the given AppApplication with a new auth repository and a new system
   * repository; call once the component is built.
   */
  @Override
  public void inject(AppApplication AppApplication) {
    appApplicationMembersInjector.injectMembers(AppApplication);
  }

  /**
   * Runs the handler's members injector, creating the repositories and DAOs it lists for this
   * handler on each call.
   */
  @Override
  public void inject(BackgroundTaskHandler backgroundTaskHandler) {
    backgroundTaskHandlerMembersInjector.injectMembers(backgroundTaskHandler);
  }

  /**
   * Gives the DeleteComment the shared ServiceManager.
   */
  @Override
  public void inject(DeleteComment deleteComment) {
    deleteCommentMembersInjector.injectMembers(deleteComment);
  }

  /**
   * Gives the SendComment the shared ServiceManager.
   */
  @Override
  public void inject(SendComment sendComment) {
    sendCommentMembersInjector.injectMembers(sendComment);
  }

  /**
   * Gives the fragment a new user info DAO on each call.
   */
  @Override
  public void inject(DiagnoseFragment diagnoseFragment) {
    diagnoseFragmentMembersInjector.injectMembers(diagnoseFragment);
  }

  /**
   * Returns the same Application instance every time because its provider is scoped.
   */
  @Override
  public Application Application() {
    return provideApplicationProvider.get();
  }

  /**
   * The first call builds the whole Retrofit chain and every client; later calls return the stored
   * manager.
   */
  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  /**
   * The first call builds the cache file, RxCache, CacheImp and CacheManager in that order; later
   * calls return the stored manager.
   */
  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  /**
   * Returns the single error handler, built from the Application on the first call.
   */
  @Override
  public RxErrorHandler rxErrorHandler() {
    return proRxErrorHandlerProvider.get();
  }

  /**
   * Returns the same client that Retrofit uses, so requests made with it share cache and
   * interceptor with the remote clients.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  /**
   * Returns the scoped image loader from ImageModule.
   */
  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  /**
   * Collects the modules before construction; setters reject null right away, and build decides
   * which missing modules are an error and which get a default.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    private ServiceModule serviceModule;

    private CacheModule cacheModule;

    private ImageModule imageModule;

    private Builder() {}

    /**
     * Checks modules in a fixed order and throws IllegalStateException naming the first missing
     * required one; the component is created only after every module field is non-null.
     */
    public AppComponent build() {
      // AppModule has no default because the Application it supplies cannot be built here.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // HttpClientModule must be supplied as well; without it the cache, client, base URL, RxCache
      // and error handler factories would have no module.
      if (httpClientModule == null) {
        throw new IllegalStateException(HttpClientModule.class.getCanonicalName() + " must be set");
      }
      // ServiceModule and CacheModule are optional: a missing one is replaced by a new instance
      // from its no-argument constructor.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      // ImageModule is required as well, so a builder with only the app and HTTP modules still
      // fails here.
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      // All five module fields are set at this point, which initialize relies on when it reads
      // builder fields.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
     * the setter rather than later at build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Overrides the default ServiceModule that build would otherwise create; a later call replaces
     * an earlier one.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Overrides the default CacheModule; the RxCache and CacheManager wiring uses whichever module
     * is set when build runs.
     */
    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    /**
     * Required module; leaving it unset makes build throw.
     */
    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
