/*
 * Supplies one CacheImp per component, built by RxCache as an implementation of that interface.
 */
package com.hw.golocar.base;

import com.hw.baseproject.cache.CacheImp;

import dagger.Provides;

import io.rx_cache.internal.RxCache;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {
    @Singleton
    @Provides
    CacheImp provideCommonService(RxCache cache) {
        return cache.using(CacheImp.class);
    }
}
