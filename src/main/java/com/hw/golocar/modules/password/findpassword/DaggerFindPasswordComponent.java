/*
 * Builds the object graph for the find-password screen and injects it into a FindPasswordActivity.
 * The Builder collects the screen's presenter module and the app-wide AppComponent, and initialize
 * chains providers from the app component's Application and ServiceManager through a
 * PasswordRepository to a single cached FindPasswordPresenter. inject then hands that presenter
 * provider to the activity's members injector. Both Builder inputs must be set before build, or it
 * throws.
 */
package com.hw.golocar.modules.password.findpassword;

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

public final class DaggerFindPasswordComponent implements FindPasswordComponent {
  private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

  private Provider<FindPasswordPresenter> findPasswordPresenterProvider;

  private MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<PasswordRepository> passwordRepositoryProvider;

  private Provider<FindPasswordContract.View> provideFindPasswordContractViewProvider;

  private DaggerFindPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call captures the provider references passed to
   * it at that moment, so a provider used before it is assigned would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the app component again and turns a null result into a NullPointerException
    // carrying this message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository has no fields to inject (noOp) and receives only the service manager
    // provider.
    this.passwordRepositoryProvider =
        PasswordRepository_Factory.create(MembersInjectors.<PasswordRepository>noOp(), serviceManagerProvider);

    // After the presenter is constructed, this injector fills in its Application and repository
    // from these two providers.
    this.findPasswordPresenterMembersInjector =
        FindPasswordPresenter_MembersInjector.create(applicationProvider, passwordRepositoryProvider);

    this.provideFindPasswordContractViewProvider =
        FindPasswordPresenterModule_ProvideFindPasswordContractViewFactory.create(
            builder.findPasswordPresenterModule);

    // DoubleCheck.provider creates the presenter on the first get() and returns that same instance
    // on every later call, so one component shares one presenter.
    this.findPasswordPresenterProvider =
        DoubleCheck.provider(
            FindPasswordPresenter_Factory.create(
                findPasswordPresenterMembersInjector, provideFindPasswordContractViewProvider));

    this.findPasswordActivityMembersInjector =
        FindPasswordActivity_MembersInjector.create(findPasswordPresenterProvider);
  }

  /**
   * Works only after initialize has run, which the private constructor guarantees.
   */
  @Override
  public void inject(FindPasswordActivity activity) {
    findPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FindPasswordPresenterModule findPasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the presenter module first, so if both inputs are missing the error names
     * FindPasswordPresenterModule.
     */
    public FindPasswordComponent build() {
      if (findPasswordPresenterModule == null) {
        throw new IllegalStateException(
            FindPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPasswordComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException, before build is reached; returns
     * the builder for chaining.
     */
    public Builder findPasswordPresenterModule(FindPasswordPresenterModule findPasswordPresenterModule) {
      this.findPasswordPresenterModule = Preconditions.checkNotNull(findPasswordPresenterModule);
      return this;
    }

    /**
     * Same null rule as the module setter; returns the builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
