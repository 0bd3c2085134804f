/*
 * Builds the object graph that injects a DiagnoseCheckFragment, using the Dagger runtime classes
 * (Provider, Factory, MembersInjector, DoubleCheck). The Application and ServiceManager come from
 * an AppComponent handed to the Builder, and the DiagnoseCheckContract.View comes from a
 * DiagnoseCheckPresenterModule. initialize() chains factories in layers: GreenDao DAO providers
 * built from the Application, then repositories that take those DAOs plus the ServiceManager, then
 * the presenter that takes both repositories and DAOs. Last comes the fragment injector that
 * receives the presenter. A caller must set both Builder inputs, call build(), and then call
 * inject(fragment), which is the only entry point that hands out objects.
 */
package com.hw.golocar.modules.home.diagnose;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements DiagnoseCheckPresenterComponent with one field per binding: a Provider that creates
 * or fetches a value, or a MembersInjector that fills the fields of an existing instance.
 * Instances can only be made through Builder.build(), because the constructor is private.
 */
@SuppressWarnings("ALL")
public final class DaggerDiagnoseCheckPresenterComponent implements DiagnoseCheckPresenterComponent {
  private Provider<Application> applicationProvider;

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
   * Among the DAOs, only CirclePostListBeanGreenDaoImpl gets a real members injector; every other
   * DAO factory is given MembersInjectors.noOp(), so no fields are injected into them.
   */
  private MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector;

  private Provider<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplProvider;

  private Provider<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplProvider;

  private Provider<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplProvider;

  private Provider<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplProvider;

  private Provider<InfoDraftBeanGreenDaoImpl> infoDraftBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Fills the presenter's injected fields from seven providers after
   * DiagnoseCheckPresenter_Factory has constructed it with the view.
   */
  private MembersInjector<DiagnoseCheckPresenter> diagnoseCheckPresenterMembersInjector;

  private Provider<DiagnoseCheckContract.View> provideDiagnoseCheckContractViewProvider;

  private Provider<DiagnoseCheckPresenter> diagnoseCheckPresenterProvider;

  /**
   * The only injector used by inject(); it ends the whole chain by handing the fragment its
   * presenter.
   */
  private MembersInjector<DiagnoseCheckFragment> diagnoseCheckFragmentMembersInjector;

  /**
   * All wiring happens here, once per component; fields are never reassigned afterwards.
   */
  private DaggerDiagnoseCheckPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant: each create() call receives the current value of a provider field, so a
   * field read before it is assigned would pass null into that factory. For example,
   * serviceManagerProvider is assigned before authRepositoryProvider, and
   * userInfoRepositoryProvider is assigned before commentRepositoryMembersInjector. No object is
   * built here; values are only produced when a provider's get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the AppComponent reference out of the builder when the factory is created. Each get()
    // then asks the AppComponent for the Application again, and Preconditions.checkNotNull throws
    // a NullPointerException with the given message if it returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each DAO factory takes only the Application provider. None of them is wrapped in
    // DoubleCheck, so this component does not cache DAO instances, unlike the presenter.
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.groupInfoBeanGreenDaoImplProvider =
        GroupInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.qAPublishBeanGreenDaoImplProvider =
        QAPublishBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerDraftBeanGreenDaoImplProvider =
        AnswerDraftBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The assignment inside the argument sets circlePostCommentBeanGreenDaoImplProvider here. This
    // is why that field is already non-null when authRepositoryMembersInjector reads it further
    // down, even though its own declaration comes later in the field list.
    this.circlePostListBeanGreenDaoImplMembersInjector =
        CirclePostListBeanGreenDaoImpl_MembersInjector.create(this.circlePostCommentBeanGreenDaoImplProvider = CirclePostCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider));
    // This DAO combines constructor injection (Application) with the members injector above, which
    // supplies its CirclePostCommentBeanGreenDaoImpl dependency.
    this.circlePostListBeanGreenDaoImplProvider =
        CirclePostListBeanGreenDaoImpl_Factory.create(
            circlePostListBeanGreenDaoImplMembersInjector,
            applicationProvider);

    this.circleInfoGreenDaoImplProvider =
        CircleInfoGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.postDraftBeanGreenDaoImplProvider =
        PostDraftBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.infoDraftBeanGreenDaoImplProvider =
        InfoDraftBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AuthRepository has its fields filled from the Application and 20 DAO providers; every one of
    // these fields must be assigned by this point, because the values are captured now.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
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

    // Same pattern as applicationProvider: a lazy bridge to AppComponent.serviceManager() that
    // rejects a null result with a NullPointerException on each get().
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

    // AuthRepository is constructed with the ServiceManager, and then its fields are filled by
    // authRepositoryMembersInjector.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UpLoadRepository only needs the ServiceManager and has no members injector.
    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository depends on authRepositoryProvider and upLoadRepositoryProvider, which is
    // why both are created before this line.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            applicationProvider,
                upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository's injected field is a UserInfoRepository, so building one also builds a
    // UserInfoRepository, and through it an AuthRepository.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The wallet DAO is used only by the presenter injector, so it is created just before that
    // injector.
    this.walletBeanGreenDaoImplProvider =
        WalletBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // SystemRepository receives the user-info and system-conversation DAOs through field
    // injection. Its constructor takes the ServiceManager and the Application.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider, systemConversationBeanGreenDaoImplProvider);

    this.systemRepositoryProvider =
        SystemRepository_Factory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.diagnoseCheckPresenterMembersInjector =
        DiagnoseCheckPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            walletBeanGreenDaoImplProvider,
            systemRepositoryProvider,
            userInfoRepositoryProvider);

    // Reads the view from the module instance passed to the Builder; build() has already made sure
    // that module is non-null.
    this.provideDiagnoseCheckContractViewProvider =
        DiagnoseCheckPresenterModule_ProvideDiagnoseCheckContractViewFactory.create(
            builder.diagnoseCheckPresenterModule);

    // DoubleCheck caches the first presenter that get() returns, with thread-safe locking. Every
    // fragment injected through this component instance therefore shares one presenter and one
    // view.
    this.diagnoseCheckPresenterProvider =
        DoubleCheck.provider(
            DiagnoseCheckPresenter_Factory.create(
                diagnoseCheckPresenterMembersInjector, provideDiagnoseCheckContractViewProvider));

    this.diagnoseCheckFragmentMembersInjector =
        DiagnoseCheckFragment_MembersInjector.create(diagnoseCheckPresenterProvider);
  }

  /**
   * Fills the fragment's injected members. The first call creates the presenter and its
   * repositories; later calls on the same component reuse the cached presenter.
   */
  @Override
  public void inject(DiagnoseCheckFragment fragment) {
    diagnoseCheckFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Setters can be called in any order, but both must be called
   * before build().
   */
  public static final class Builder {
    private DiagnoseCheckPresenterModule diagnoseCheckPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks that both inputs are set and throws IllegalStateException naming the missing class;
     * the module is checked first.
     */
    public DiagnoseCheckPresenterComponent build() {
      if (diagnoseCheckPresenterModule == null) {
        throw new IllegalStateException(
            DiagnoseCheckPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiagnoseCheckPresenterComponent(this);
    }

    /**
     * A null argument fails here at once with a NullPointerException, instead of later in build().
     */
    public Builder diagnoseCheckPresenterModule(
        DiagnoseCheckPresenterModule diagnoseCheckPresenterModule) {
      this.diagnoseCheckPresenterModule =
          Preconditions.checkNotNull(diagnoseCheckPresenterModule);
      return this;
    }

    /**
     * Stores the parent component that supplies the Application and the ServiceManager; it is
     * required before build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
