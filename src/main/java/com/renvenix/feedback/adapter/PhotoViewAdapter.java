/*
 * Pages through full-size photos: each page is a new PhotoView loaded from the item's file path
 * and added to the container. The view itself is returned as the page key. destroyItem only
 * removes that view, so a page is rebuilt every time it is instantiated again.
 */
package com.renvenix.feedback.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.renvenix.feedback.model.PhotoInfo;

import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
    private List<PhotoInfo> mList;

    private Activity mActivity;

    public PhotoViewAdapter(Activity activity, List<PhotoInfo> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no pages instead of failing.
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoInfo photoInfo = mList.get(position);

        PhotoView photoView = new PhotoView(mActivity);
        photoView.enable();
        Glide.with(mActivity).load("file://" + photoInfo.getPhotoPath()).into(photoView);

        container.addView(photoView);
        return photoView;
    }
}
