package com.hw.common.dagger.module;

import com.hw.common.utils.imageloader.core.ImageLoader;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the app's image loader to the graph.
 */
@Module
public class ImageModule {
    @Singleton
    @Provides
    public ImageLoader provideImageLoader() {
        return new ImageLoader();
    }
}
