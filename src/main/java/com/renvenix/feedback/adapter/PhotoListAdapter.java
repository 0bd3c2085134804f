/*
 * Drives a photo picker grid: each cell loads the image file at the item's path as a cropped
 * thumbnail and marks it when the item is in the caller's selection list. The selection list is
 * shared with the caller and is only read during binding, so the caller must refresh the adapter
 * after changing it. Each cell's height is set once at creation from the screen width and the
 * column-count resource.
 */
package com.renvenix.feedback.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * 图片选择控件的适配器
 */
public class PhotoListAdapter extends ViewHolderAdapter<PhotoListAdapter.PhotoViewHolder, PhotoInfo> {
    private Activity mActivity;
    /**
     * Shared selection list; contains() relies on PhotoInfo.equals, so membership follows however
     * PhotoInfo defines equality.
     */
    private List<PhotoInfo> mSelectList;

    public PhotoListAdapter(Activity context, List<PhotoInfo> dataList, List<PhotoInfo> selectedList) {
        super(context, dataList);
        mSelectList = selectedList;
        this.mActivity = context;
    }

    public static class PhotoViewHolder extends ViewHolder {
        public ImageView mIvThumb;
        public ImageView mIvChecked;
        View mView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            mIvThumb = itemView.findViewById(R.id.iv_thumb);
            mIvChecked = itemView.findViewById(R.id.iv_check);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_gd_photo_select, parent);
        setHeight(view);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        PhotoInfo photoInfo = getDatas().get(position);
        // A null item keeps the empty path instead of throwing on getPhotoPath.
        String photoPath = "";
        if (null != photoInfo)
            photoPath = photoInfo.getPhotoPath();
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();
        // Memory and disk caching are both off, so every bind reads the file again from storage;
        // the image cross-fades in once it loads.
        Glide.with(mActivity).load("file://" + photoPath).apply(new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)).transition(DrawableTransitionOptions.with(factory)).into(holder.mIvThumb);

        // The activated state drives how the check mark looks and is set both ways, so a reused
        // cell matches the current selection.
        if (mSelectList.contains(photoInfo)) {
            holder.mIvChecked.setActivated(true);
        } else {
            holder.mIvChecked.setActivated(false);
        }
    }

    private void setHeight(View view) {
        // A 1080 px wide screen with 3 columns gives 1080 / 3 - 8 = 352 px cells; integer division
        // drops any remainder.
        int width = CommonUtils.getScreenWidth(mActivity) / mActivity.getResources().getInteger(R.integer.photo_select_columns) - 8;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width);
        view.setLayoutParams(params);
    }
}
