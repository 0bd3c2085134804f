// Stand-in for RxCache 1.x (io.rx_cache, not served): using(providers) returns an implementation of a
// providers interface. Each of its methods takes the loading rx.Observable first (further arguments,
// if any, key the entry); the proxy passes its items through, keeps the last one in memory and as
// JSON in the persistence folder, and answers with the kept item when the loading call fails.
package io.rx_cache.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public final class RxCache {
    private final File directory;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private RxCache(File directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[] {providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return cached(method, args);
                });
    }

    private Observable<Object> cached(Method method, Object[] args) {
        if (args == null || !(args[0] instanceof Observable)) {
            throw new IllegalArgumentException(method.getName() + " needs the loading Observable first");
        }
        StringBuilder key = new StringBuilder(method.getDeclaringClass().getSimpleName()).append('.').append(method.getName());
        for (int i = 1; i < args.length; i++) {
            key.append('_').append(args[i]);
        }
        String k = key.toString().replaceAll("[^A-Za-z0-9._-]", "_");
        Type type = itemType(method);
        @SuppressWarnings("unchecked")
        Observable<Object> source = (Observable<Object>) args[0];
        return source
                .doOnNext(item -> store(k, item))
                .onErrorResumeNext(error -> {
                    Object kept = load(k, type);
                    return kept != null ? Observable.just(kept) : Observable.error(error);
                });
    }

    private static Type itemType(Method method) {
        Type r = method.getGenericReturnType();
        return r instanceof ParameterizedType ? ((ParameterizedType) r).getActualTypeArguments()[0] : Object.class;
    }

    private void store(String key, Object item) {
        memory.put(key, item);
        if (directory != null) {
            try {
                directory.mkdirs();
                Files.write(new File(directory, key).toPath(), gson.toJson(item).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the copy in memory still answers
            }
        }
    }

    private Object load(String key, Type type) {
        Object item = memory.get(key);
        File file = directory == null ? null : new File(directory, key);
        if (item == null && file != null && file.isFile()) {
            try {
                item = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
            } catch (IOException | RuntimeException e) {
                item = null;
            }
        }
        return item;
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(cacheDirectory);
        }
    }
}
