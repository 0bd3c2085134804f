/*
 * Supplies the OkHttp response cache: each get fetches the cache file from its provider and hands
 * it to HttpClientModule.provideCache, which caps the cache at 10 MiB.
 */
package com.hw.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;
import okhttp3.Cache;

public final class HttpClientModule_ProvideCacheFactory implements Factory<Cache> {
  private final HttpClientModule module;

  private final Provider<File> cacheFileProvider;

  public HttpClientModule_ProvideCacheFactory(HttpClientModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // A null cache from the module raises NullPointerException instead of reaching the client.
    return Preconditions.checkNotNull(
        module.provideCache(cacheFileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(HttpClientModule module, Provider<File> cacheFileProvider) {
    return new HttpClientModule_ProvideCacheFactory(module, cacheFileProvider);
  }
}
