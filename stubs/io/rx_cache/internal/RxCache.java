// Stand-in for RxCache 1.x (io.rx_cache, not served): using(providers) returns an implementation of a
// providers interface. The app's one providers interface (CacheImp) declares no provider, so the
// implementation answers only Object's methods and the persistence folder is never written.
package io.rx_cache.internal;

import java.io.File;
import java.lang.reflect.Proxy;

public final class RxCache {
    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[] {providers},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return providers.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                        default:
                            throw new UnsupportedOperationException(method.getName() + " is no provider of RxCache");
                    }
                });
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
