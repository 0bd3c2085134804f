/*
 * Builds the object graph that VehicleInfoVINActivity receives through inject(). The Application
 * and ServiceManager come from the AppComponent handed to Builder, and the contract view comes
 * from VehicleInfoVINPresenterModule. From those, initialize() chains providers for the
 * *GreenDaoImpl classes, then the repositories, then VehicleInfoVINPresenter, and finally the
 * activity's members injector. Each provider is created once per component and captured by the
 * ones after it, so the assignment order inside initialize() is what makes every dependency exist
 * before it is passed on.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Application;

import com.hw.golocar.base.AppComponent;
import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.AnswerDraftBeanGreenDaoImpl_Factory;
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
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.GroupInfoBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.InfoDraftBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.PostDraftBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.QAPublishBeanGreenDaoImpl_Factory;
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
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl_Factory;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.AuthRepository_Factory;
import com.hw.golocar.data.source.repository.AuthRepository_MembersInjector;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo_Factory;
import com.hw.golocar.data.source.repository.BaseDiagnoseRepo_MembersInjector;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;
import com.hw.golocar.data.source.repository.BaseDynamicRepository_Factory;
import com.hw.golocar.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.CommentRepository_Factory;
import com.hw.golocar.data.source.repository.CommentRepository_MembersInjector;
import com.hw.golocar.data.source.repository.SystemRepository;
import com.hw.golocar.data.source.repository.SystemRepository_Factory;
import com.hw.golocar.data.source.repository.SystemRepository_MembersInjector;
import com.hw.golocar.data.source.repository.UpLoadRepository;
import com.hw.golocar.data.source.repository.UpLoadRepository_Factory;
import com.hw.golocar.data.source.repository.UserInfoRepository;
import com.hw.golocar.data.source.repository.UserInfoRepository_Factory;
import com.hw.golocar.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. Each instance
 * holds the one provider graph that initialize() sets up.
 */
public final class DaggerVehicleInfoVINComponent implements VehicleInfoVINComponent {
  /**
   * Root of the graph: every DAO factory and several repository injectors and factories take this
   * provider.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

  private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

  private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

  private Provider<GroupInfoBeanGreenDaoImpl> groupInfoBeanGreenDaoImplProvider;

  private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<QAPublishBeanGreenDaoImpl> qAPublishBeanGreenDaoImplProvider;

  private Provider<AnswerDraftBeanGreenDaoImpl> answerDraftBeanGreenDaoImplProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  /**
   * Unlike the other DAO entries, CirclePostListBeanGreenDaoImpl gets a real members injector, fed
   * with the post-comment DAO provider, instead of a no-op one.
   */
  private MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector;

  private Provider<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplProvider;

  private Provider<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplProvider;

  private Provider<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplProvider;

  private Provider<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplProvider;

  private Provider<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<BaseDiagnoseRepo> baseDiagnoseRepoMembersInjector;

  private Provider<BaseDiagnoseRepo> baseDiagnoseRepoProvider;

  private MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector;

  private Provider<VehicleInfoVINContract.View> provideVehicleInfoVINContractViewProvider;

  private Provider<VehicleInfoVINPresenter> vehicleInfoVINPresenterProvider;

  private MembersInjector<VehicleInfoVINActivity> vehicleInfoVINActivityMembersInjector;

  /**
   * Reached only from Builder.build(), after both required inputs have been checked for null.
   */
  private DaggerVehicleInfoVINComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because several providers pass through raw (Provider) casts;
   * those casts also mean the compiler will not catch a provider placed in the wrong argument
   * slot. Each assignment reads fields set by earlier statements, and passing a field that is
   * still null would hand null to the factory, so no statement may move ahead of what it uses. No
   * provider here is wrapped in a caching holder such as DoubleCheck.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Defers to appComponent.Application() on every get() rather than caching the value.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Copied from the builder when initialize() runs, so the anonymous factory keeps its own
          // reference after the builder is dropped.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the AppComponent fails here, on each call, with a NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO factory in this run gets a no-op members injector, so no field injection follows
    // construction, and the Application provider is its only dependency.
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.groupInfoBeanGreenDaoImplProvider =
        GroupInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<GroupInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.qAPublishBeanGreenDaoImplProvider =
        QAPublishBeanGreenDaoImpl_Factory.create(MembersInjectors.<QAPublishBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.answerDraftBeanGreenDaoImplProvider =
        AnswerDraftBeanGreenDaoImpl_Factory.create(MembersInjectors.<AnswerDraftBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // The assignment inside the argument both stores circlePostCommentBeanGreenDaoImplProvider and
    // passes it on, and the double raw cast fits it to the injector's parameter type. The
    // AuthRepository injector below reuses that field, so it has to be set here first.
    this.circlePostListBeanGreenDaoImplMembersInjector =
        CirclePostListBeanGreenDaoImpl_MembersInjector.create(
            (Provider) (Provider)
                (circlePostCommentBeanGreenDaoImplProvider =
                    CirclePostCommentBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<CirclePostCommentBeanGreenDaoImpl>noOp(), ApplicationProvider)));
    // Must come after the injector above, which it receives as its first argument.
    this.circlePostListBeanGreenDaoImplProvider =
        CirclePostListBeanGreenDaoImpl_Factory.create(
            circlePostListBeanGreenDaoImplMembersInjector, ApplicationProvider);
    this.circleInfoGreenDaoImplProvider =
        CircleInfoGreenDaoImpl_Factory.create(
            MembersInjectors.<CircleInfoGreenDaoImpl>noOp(), ApplicationProvider);
    this.postDraftBeanGreenDaoImplProvider =
        PostDraftBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PostDraftBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.infoDraftBeanGreenDaoImplProvider =
        InfoDraftBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<InfoDraftBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // Twenty-one providers, matched by position to AuthRepository_MembersInjector.create: the
    // Application provider first, then each of the twenty DAO providers created so far. Swapping
    // two raw-cast entries would still compile, so the order must be kept by hand.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider, 
            (Provider)dynamicBeanGreenDaoImplProvider, 
            dynamicDetailBeanV2GreenDaoImplProvider, 
            (Provider)topDynamicBeanGreenDaoImplProvider, 
            (Provider)dynamicDetailBeanGreenDaoImplProvider, 
            dynamicToolBeanGreenDaoImplProvider, 
            (Provider)dynamicCommentBeanGreenDaoImplProvider, 
            (Provider)digedBeanGreenDaoImplProvider, 
            (Provider)commentedBeanGreenDaoImplProvider, 
            systemConversationBeanGreenDaoImplProvider, 
            groupInfoBeanGreenDaoImplProvider, 
            rechargeSuccessBeanGreenDaoImplProvider, 
            (Provider)userInfoBeanGreenDaoImplProvider, 
            qAPublishBeanGreenDaoImplProvider, 
            answerDraftBeanGreenDaoImplProvider, 
            userTagBeanGreenDaoImplProvider, 
            circlePostListBeanGreenDaoImplProvider, 
            circlePostCommentBeanGreenDaoImplProvider, 
            circleInfoGreenDaoImplProvider, 
            postDraftBeanGreenDaoImplProvider, 
            infoDraftBeanGreenDaoImplProvider);
    // Same pattern as the Application provider: reads appComponent.serviceManager() on each get()
    // and rejects null.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Pairs the injector above with ServiceManager. The same injector-plus-ServiceManager pairing
    // is repeated for the user-info, comment, system, dynamic and diagnose repositories.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so it must follow both of
    // their assignments. All five arguments are raw-cast.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(
            (Provider) userInfoBeanGreenDaoImplProvider, 
            (Provider) dynamicBeanGreenDaoImplProvider, 
            (Provider) authRepositoryProvider, 
            (Provider) ApplicationProvider,
            (Provider) upLoadRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The comment and dynamic repository injectors both take userInfoRepositoryProvider, so they
    // must come after it.
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Only the presenter's injector uses this provider. It follows the same no-op-injector and
    // Application pattern as the other DAOs.
    this.walletBeanGreenDaoImplProvider =WalletBeanGreenDaoImpl_Factory.create(MembersInjectors.<WalletBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // Takes the user-info and system-conversation DAO providers built near the top of
    // initialize().
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider, systemConversationBeanGreenDaoImplProvider);
    // Unlike the other repository factories, this one also takes ApplicationProvider as a third
    // argument.
    this.systemRepositoryProvider = SystemRepository_Factory.create(systemRepositoryMembersInjector, serviceManagerProvider,ApplicationProvider);
    this.baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(userInfoRepositoryProvider, ApplicationProvider);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // Receives only the Application provider; its factory then adds ServiceManager.
    this.baseDiagnoseRepoMembersInjector = BaseDiagnoseRepo_MembersInjector.create(ApplicationProvider);
    this.baseDiagnoseRepoProvider = BaseDiagnoseRepo_Factory.create(baseDiagnoseRepoMembersInjector, serviceManagerProvider);
    // Eight providers, in the order create() expects: Application, auth, comment, user-info DAO,
    // wallet DAO, system, dynamic and diagnose repositories.
    this.vehicleInfoVINPresenterMembersInjector =
        VehicleInfoVINPresenter_MembersInjector.create(
            ApplicationProvider, authRepositoryProvider, commentRepositoryProvider,
            (Provider)userInfoBeanGreenDaoImplProvider, walletBeanGreenDaoImplProvider, systemRepositoryProvider,
            baseDynamicRepositoryProvider, baseDiagnoseRepoProvider);
    // The view comes from the module passed to Builder, which build() has already checked is
    // non-null.
    this.provideVehicleInfoVINContractViewProvider =
        VehicleInfoVINPresenterModule_ProvideVehicleInfoVINContractViewFactory.create(
            builder.vehicleInfoVINPresenterModule);
    // Combines the presenter's injector with the view provider, so it must come after both.
    this.vehicleInfoVINPresenterProvider =
        VehicleInfoVINPresenter_Factory.create(
            vehicleInfoVINPresenterMembersInjector, provideVehicleInfoVINContractViewProvider);
    // Last link of the chain: the activity's injector obtains presenters from
    // vehicleInfoVINPresenterProvider.
    this.vehicleInfoVINActivityMembersInjector =
        VehicleInfoVINActivity_MembersInjector.create(vehicleInfoVINPresenterProvider);
  }

  @Override
  public void inject(VehicleInfoVINActivity activity) {
    // Fills the activity's injected members from the chain set up in initialize(). Every call
    // draws on the same provider instances.
    vehicleInfoVINActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VehicleInfoVINPresenterModule vehicleInfoVINPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, checked module first. A missing module or AppComponent throws
     * IllegalStateException naming the missing class, and nothing is built.
     */
    public VehicleInfoVINComponent build() {
      if (vehicleInfoVINPresenterModule == null) {
        throw new IllegalStateException(
            VehicleInfoVINPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVehicleInfoVINComponent(this);
    }

    public Builder vehicleInfoVINPresenterModule(
        VehicleInfoVINPresenterModule vehicleInfoVINPresenterModule) {
      // Passing null fails at once with a NullPointerException, so build() only sees null when
      // this setter was never called.
      this.vehicleInfoVINPresenterModule = Preconditions.checkNotNull(vehicleInfoVINPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // As with the module setter, null is rejected at once, leaving the missing-setter case for
      // build() to report.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
