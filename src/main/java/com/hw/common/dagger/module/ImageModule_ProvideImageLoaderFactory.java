/*
 * Supplies the image loader from ImageModule.provideImageLoader, which creates a new ImageLoader
 * on each call. Whether one instance is shared depends on the singleton scoping around this
 * factory.
 */
package com.hw.common.dagger.module;

import com.hw.common.utils.imageloader.core.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageModule module;

  public ImageModule_ProvideImageLoaderFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ImageModule module) {
    return new ImageModule_ProvideImageLoaderFactory(module);
  }
}
