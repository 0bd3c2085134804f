/*
 * Creates CacheManager objects by passing the CacheImp from its provider to the constructor, with
 * no field injection afterward.
 */
package com.hw.golocar.data.source.local;

import com.hw.baseproject.cache.CacheImp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CacheManager from the CacheImp provider; each get gives a new instance.
 */
public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<CacheImp> cacheImpProvider;

  public CacheManager_Factory(Provider<CacheImp> cacheImpProvider) {
    this.cacheImpProvider = cacheImpProvider;
  }

  /**
   * Builds a new CacheManager each time, and the provider is consulted again on each call.
   */
  @Override
  public CacheManager get() {
    return new CacheManager(cacheImpProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<CacheManager> create(Provider<CacheImp> cacheImpProvider) {
    return new CacheManager_Factory(cacheImpProvider);
  }
}
