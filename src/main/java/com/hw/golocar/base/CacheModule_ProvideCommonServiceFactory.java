/*
 * Supplies CacheImp to the dependency graph by resolving RxCache from its provider and passing it
 * to CacheModule.provideCommonService.
 */
package com.hw.golocar.base;

import com.hw.baseproject.cache.CacheImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import javax.inject.Provider;

public final class CacheModule_ProvideCommonServiceFactory implements Factory<CacheImp> {
  private final CacheModule module;

  private final Provider<RxCache> rxCacheProvider;

  public CacheModule_ProvideCommonServiceFactory(CacheModule module, Provider<RxCache> rxCacheProvider) {
    this.module = module;
    this.rxCacheProvider = rxCacheProvider;
  }

  @Override
  public CacheImp get() {
    // RxCache is fetched again on every get. A null from provideCommonService becomes a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideCommonService(rxCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheImp> create(CacheModule module, Provider<RxCache> rxCacheProvider) {
    return new CacheModule_ProvideCommonServiceFactory(module, rxCacheProvider);
  }

  /** Proxies {@link CacheModule#provideCommonService(RxCache)}. */
  public static CacheImp proxyProvideCommonService(CacheModule instance, RxCache rxCache) {
    // Calls the module directly with a ready RxCache and skips the null check.
    return instance.provideCommonService(rxCache);
  }
}
