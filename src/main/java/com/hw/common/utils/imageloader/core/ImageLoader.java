package com.hw.common.utils.imageloader.core;

/**
 * The app-wide image loader the graph hands out (AppComponent.imageLoader()).
 */
public class ImageLoader {
}
