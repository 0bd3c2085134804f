/*
 * Supplies the base URL held by HttpClientModule. Builder.baseurl stores null for an unparsable
 * string, so that case shows up here as a NullPointerException on get.
 */
package com.hw.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

public final class HttpClientModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlFactory(module);
  }
}
