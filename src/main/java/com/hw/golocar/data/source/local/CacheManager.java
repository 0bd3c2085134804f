package com.hw.golocar.data.source.local;

import com.hw.baseproject.cache.CacheImp;

import javax.inject.Inject;

/**
 * The cache manager that AppComponent.cacheManager() hands out, built from the RxCache providers.
 */
public class CacheManager {
    @Inject
    public CacheManager(CacheImp cacheImp) {
    }
}
