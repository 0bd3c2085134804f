package com.hw.baseproject.cache;

/**
 * The app's RxCache providers (CacheModule builds it with RxCache.using).
 */
public interface CacheImp {
}
