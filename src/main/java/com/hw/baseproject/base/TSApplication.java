package com.hw.baseproject.base;

import android.app.Application;
import android.content.Context;

import com.hw.baseproject.config.ApiConfig;
import com.hw.common.dagger.module.AppModule;
import com.hw.common.dagger.module.HttpClientModule;
import com.hw.common.dagger.module.ImageModule;
import com.hw.common.net.listener.RequestInterceptListener;
import com.hw.common.utils.ActivityHandler;
import com.hw.rxerrorhandler.listener.ResponseErroListener;

import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

/**
 * The application base: it keeps the context for code without one, follows the activities
 * (ActivityHandler), and builds the graph's modules from the hooks the app fills: interceptors,
 * HTTP handler, authenticator, error listener and SSL factory.
 */
public abstract class TSApplication extends Application {
    protected final String TAG = getClass().getSimpleName();
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        registerActivityLifecycleCallbacks(ActivityHandler.getInstance());
    }

    public static Context getContext() {
        return sContext;
    }

    public AppModule getAppModule() {
        return new AppModule(this);
    }

    /** The HTTP stack over ApiConfig.APP_DOMAIN with the app's hooks. */
    public HttpClientModule getHttpClientModule() {
        return HttpClientModule.builder()
                .baseurl(ApiConfig.APP_DOMAIN)
                .interceptors(getInterceptors())
                .globeHttpHandler(getHttpHandler())
                .authenticator(getAuthenticator())
                .sslSocketFactory(getSSLSocketFactory())
                .responseErroListener(getResponseErroListener())
                .build();
    }

    public ImageModule getImageModule() {
        return new ImageModule();
    }

    /** Interceptors every request passes, before the HTTP handler. */
    protected abstract Set<Interceptor> getInterceptors();

    /** Sees each request before it goes and each answer before the caller. */
    public abstract RequestInterceptListener getHttpHandler();

    /** Answers the server's 401. */
    protected abstract Authenticator getAuthenticator();

    /** Hears the errors the Rx streams report. */
    protected abstract ResponseErroListener getResponseErroListener();

    /** The SSL factory for HTTPS; null keeps the platform's. */
    protected SSLSocketFactory getSSLSocketFactory() {
        return null;
    }
}
