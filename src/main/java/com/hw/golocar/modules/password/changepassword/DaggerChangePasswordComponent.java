/*
 * Wires the change-password dependency graph for ChangePasswordActivity. The Builder requires an
 * AppComponent and a ChangePasswordPresenterModule. initialize then chains providers in dependency
 * order: Application and ServiceManager come from the AppComponent, the repository is built from
 * ServiceManager, the presenter from its members injector and the module's view, and the activity
 * injector from the presenter provider. inject just runs that last activity injector.
 */
package com.hw.golocar.modules.password.changepassword;

import android.app.Application;

import com.hw.golocar.base.AppComponent;
import com.hw.golocar.data.source.remote.ServiceManager;
import com.hw.golocar.data.source.repository.PasswordRepository;
import com.hw.golocar.data.source.repository.PasswordRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public  final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<Application> ApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<PasswordRepository> passwordRepositoryProvider;

  private MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private Provider<ChangePasswordContract.View> provideChangePasswordContractViewProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * These assignments must stay in this order, because each create call captures provider fields
   * set above it; moving one earlier would pass null in.
   */
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's Application method to a Provider and checks for null on every get.
    // The component is read from the builder once, when this object is created.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The repository gets a no-op members injector, so no field injection is done on it here; it
    // receives only the ServiceManager provider.
    this.passwordRepositoryProvider =
        PasswordRepository_Factory.create(
            MembersInjectors.<PasswordRepository>noOp(), serviceManagerProvider);
    this.changePasswordPresenterMembersInjector =
        ChangePasswordPresenter_MembersInjector.create(ApplicationProvider, passwordRepositoryProvider);
    this.provideChangePasswordContractViewProvider =
        ChangePasswordPresenterModule_ProvideChangePasswordContractViewFactory.create(
            builder.changePasswordPresenterModule);
    // DoubleCheck memoizes the factory, so one presenter is built on the first get and shared by
    // every activity injected through this component instance.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenter_Factory.create(
                changePasswordPresenterMembersInjector, provideChangePasswordContractViewProvider));
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  public static final class Builder {
    private ChangePasswordPresenterModule changePasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, rather than later at injection time.
     */
    public ChangePasswordComponent build() {
      if (changePasswordPresenterModule == null) {
        throw new IllegalStateException(
            ChangePasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordPresenterModule(
        ChangePasswordPresenterModule changePasswordPresenterModule) {
      // Passing null to either setter throws at once instead of leaving the field unset.
      this.changePasswordPresenterModule =
          Preconditions.checkNotNull(changePasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
