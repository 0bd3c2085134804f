package com.hw.golocar.data.source.local;

import com.hw.baseproject.cache.CacheImp;

import javax.inject.Inject;

/**
 * Holds the RxCache providers of the app (AppComponent.cacheManager()).
 */
public class CacheManager {
    private final CacheImp mCacheImp;

    @Inject
    public CacheManager(CacheImp cacheImp) {
        mCacheImp = cacheImp;
    }
}
