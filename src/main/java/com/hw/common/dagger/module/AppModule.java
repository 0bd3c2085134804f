/*
 * Keeps the Application passed in and offers it as a singleton, which HttpClientModule's
 * cache-file and error-handler providers take as input.
 */
package com.hw.common.dagger.module;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application to the graph.
 */
@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }
}
