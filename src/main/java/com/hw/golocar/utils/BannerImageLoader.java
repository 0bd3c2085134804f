package com.hw.golocar.utils;

import android.content.Context;
import android.widget.ImageView;

import com.hw.baseproject.config.ServerSetting;
import com.youth.banner.loader.ImageLoader;

/**
 * Puts a banner page's image in place: a resource id as it is, an address through the image
 * loader the application starts (its host through the server setting).
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .displayImage(ServerSetting.rewrite(String.valueOf(path)), imageView);
        }
    }
}
