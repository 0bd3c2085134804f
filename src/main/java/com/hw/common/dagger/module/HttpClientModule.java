/*
 * Builds the app's network objects from settings gathered by its Builder. The Application yields
 * one cache directory file, which backs both the 10 MiB OkHttp response cache and RxCache's
 * persistence. The cache and the RequestIntercept that wraps the request hook go into the client,
 * and the client goes with the base URL into Retrofit. The error handler is built apart from
 * these, from the Application and the error listener.
 */
package com.hw.common.dagger.module;

import android.app.Application;

import com.hw.baseproject.config.ServerInterceptor;
import com.hw.common.net.intercept.RequestIntercept;
import com.hw.common.net.listener.RequestInterceptListener;
import com.hw.rxerrorhandler.RxErrorHandler;
import com.hw.rxerrorhandler.listener.ResponseErroListener;

import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

import dagger.Module;
import dagger.Provides;
import io.rx_cache.internal.RxCache;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP stack: one OkHttp client (the app's interceptors, its request handler, its
 * authenticator and SSL factory, then the server setting), Retrofit over it with Gson and RxJava,
 * the response cache, RxCache and the error handler.
 */
@Module
public class HttpClientModule {
    /**
     * Used for both the connect and the read timeout, in seconds.
     */
    private static final long TIME_OUT_SECONDS = 20;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the largest size the response cache may grow to.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final HttpUrl mApiUrl;
    private final RequestInterceptListener mHandler;
    private final Set<Interceptor> mInterceptors;
    private final Authenticator mAuthenticator;
    private final SSLSocketFactory mSSLSocketFactory;
    private final ResponseErroListener mErroListener;

    /**
     * Copies the Builder's settings, and any it never set stay null. provideClient skips null
     * interceptors, authenticator and SSL factory, but a null base URL makes the base URL factory
     * throw.
     */
    private HttpClientModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mAuthenticator = builder.authenticator;
        this.mSSLSocketFactory = builder.sslSocketFactory;
        this.mErroListener = builder.responseErroListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        // The one singleton File serves both as OkHttp's cache directory and as RxCache's
        // persistence directory.
        return new File(application.getCacheDir(), "http_cache");
    }

    @Singleton
    @Provides
    Cache provideCache(File cacheFile) {
        return new Cache(cacheFile, CACHE_SIZE);
    }

    @Singleton
    @Provides
    Interceptor provideIntercept() {
        // mHandler may be null, and RequestIntercept then passes requests and answers through
        // unchanged.
        return new RequestIntercept(mHandler);
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(Cache cache, Interceptor intercept) {
        // Interceptors run in the order they are added: first the caller's set, in the set's
        // iteration order, then the request hook, then ServerInterceptor. Each one therefore sees
        // the request as changed by those before it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache);
        if (mInterceptors != null) {
            for (Interceptor interceptor : mInterceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.addInterceptor(intercept);
        // Last, so the address the server setting gives is the one sent.
        builder.addInterceptor(new ServerInterceptor());
        // When these are unset, OkHttp keeps its own default authenticator and SSL factory.
        if (mAuthenticator != null) {
            builder.authenticator(mAuthenticator);
        }
        if (mSSLSocketFactory != null) {
            builder.sslSocketFactory(mSSLSocketFactory);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl) {
        // Retrofit rejects a base URL whose path does not end in '/' with
        // IllegalArgumentException. Gson reads the bodies, and the RxJava adapter lets service
        // methods return Observables.
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    RxCache provideRxCache(File cacheDir) {
        return new RxCache.Builder().persistence(cacheDir);
    }

    @Singleton
    @Provides
    RxErrorHandler proRxErrorHandler(Application application) {
        // mErroListener is passed on as is, even when the Builder never set it.
        return RxErrorHandler.builder()
                .with(application)
                .responseErroListener(mErroListener)
                .build();
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private RequestInterceptListener handler;
        private Set<Interceptor> interceptors;
        private Authenticator authenticator;
        private SSLSocketFactory sslSocketFactory;
        private ResponseErroListener responseErroListener;

        private Builder() {
        }

        public Builder baseurl(String baseurl) {
            // HttpUrl.parse returns null for a string that is not a well-formed http or https URL,
            // so a bad base URL only fails later, at provideBaseUrl's null check.
            this.apiUrl = HttpUrl.parse(baseurl);
            return this;
        }

        public Builder globeHttpHandler(RequestInterceptListener handler) {
            this.handler = handler;
            return this;
        }

        /**
         * The set is stored as given, and its iteration order decides the order in which the
         * client adds these interceptors.
         */
        public Builder interceptors(Set<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder authenticator(Authenticator authenticator) {
            this.authenticator = authenticator;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder responseErroListener(ResponseErroListener listener) {
            this.responseErroListener = listener;
            return this;
        }

        /**
         * Nothing is checked here: bad or missing values only fail once the providers run.
         */
        public HttpClientModule build() {
            return new HttpClientModule(this);
        }
    }
}
