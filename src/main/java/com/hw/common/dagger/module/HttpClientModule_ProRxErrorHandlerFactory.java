/*
 * Supplies the error handler by taking the Application from its provider and passing it to
 * HttpClientModule.proRxErrorHandler on each get. A null result raises NullPointerException, since
 * the binding is not marked nullable.
 */
package com.hw.common.dagger.module;

import android.app.Application;
import com.hw.rxerrorhandler.RxErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final HttpClientModule module;

  private final Provider<Application> applicationProvider;

  public HttpClientModule_ProRxErrorHandlerFactory(HttpClientModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxErrorHandler get() {
    // The Application is fetched anew on every call, before the module method runs.
    return Preconditions.checkNotNull(
        module.proRxErrorHandler(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxErrorHandler> create(HttpClientModule module, Provider<Application> applicationProvider) {
    return new HttpClientModule_ProRxErrorHandlerFactory(module, applicationProvider);
  }
}
