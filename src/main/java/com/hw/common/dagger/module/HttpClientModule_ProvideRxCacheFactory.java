/*
 * Supplies RxCache: each get fetches the cache directory file from its provider and passes it to
 * HttpClientModule.provideRxCache, which uses it as RxCache's persistence directory.
 */
package com.hw.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.rx_cache.internal.RxCache;
import java.io.File;
import javax.inject.Provider;

public final class HttpClientModule_ProvideRxCacheFactory implements Factory<RxCache> {
  private final HttpClientModule module;

  private final Provider<File> cacheDirProvider;

  public HttpClientModule_ProvideRxCacheFactory(HttpClientModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public RxCache get() {
    // A null RxCache from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxCache(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxCache> create(HttpClientModule module, Provider<File> cacheDirProvider) {
    return new HttpClientModule_ProvideRxCacheFactory(module, cacheDirProvider);
  }
}
