// Stand-in for banner 1.x (com.youth.banner; the served 2.x has another API): the app's way of
// putting one banner image (a URL, file or resource id) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
