package com.renvenix.framework.common;

/**
 * Where the app keeps its own cache files.
 */
public class CacheManager {
    private static String sysCachePath;

    public static void setSysCachePath(String path) {
        sysCachePath = path;
    }
}
