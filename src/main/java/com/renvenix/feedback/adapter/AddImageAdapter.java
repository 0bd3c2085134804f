/*
 * Backs a photo grid in which the selected photos are followed by one "add" tile. getCount
 * reserves an extra slot for that tile until MAX_CHOOSE_SIZE photos are chosen. getItemViewType
 * marks any position at or past the list size as the add tile (type 1). getView uses that type to
 * either draw the add drawable or load the photo file through Glide. getItem returns an empty
 * string for that slot.
 */
package com.renvenix.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renvenix.feedback.logic.PhotoSelectContral;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

public class AddImageAdapter extends BaseAdapter {
    /**
     * These constants match the literal 1 and 0 that getItemViewType returns, so the add tile is
     * type 1 and a photo is type 0.
     */
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_IMAGE = 0;
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<PhotoInfo> listFile = null;
    /**
     * Overwritten on every getView call, so it only ever points at the holder of the row currently
     * being bound.
     */
    private AddImageViewHolder viewHolder = null;

    public class AddImageViewHolder {
        public ImageView ivPicture;
        public ImageView ivdelete;
        public View view;

        public AddImageViewHolder() {
        }
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        return 2;
    }

    public AddImageAdapter(Context context, List<PhotoInfo> listFile) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.listFile = listFile;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List<PhotoInfo> list = this.listFile;
        if (list != null && !list.isEmpty()) {
            // Example: with 3 photos and a limit above 3, the count is 4 and position 3 is the add
            // tile. Once the list reaches the limit, the count equals the limit and no add tile
            // remains.
            if (this.listFile.size() < PhotoSelectContral.MAX_CHOOSE_SIZE) {
                return this.listFile.size() + 1;
            }
            return PhotoSelectContral.MAX_CHOOSE_SIZE;
        }
        return 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        List<PhotoInfo> list = this.listFile;
        if (list != null && !list.isEmpty()) {
            // Positions past the photos, meaning the add tile, map to an empty string rather than
            // a PhotoInfo.
            return i >= this.listFile.size() ? "" : this.listFile.get(i);
        }
        return "";
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int i) {
        List<PhotoInfo> list = this.listFile;
        if (list != null && !list.isEmpty()) {
            // A null or empty list reports type 1 for position 0, so the single slot that getCount
            // gives is the add tile.
            return i >= this.listFile.size() ? 1 : 0;
        }
        return 1;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            this.viewHolder = new AddImageViewHolder();
            view = this.inflater.inflate(R.layout.item_add_image, viewGroup, false);
            this.viewHolder.ivPicture = (ImageView) view.findViewById(R.id.iv_photo);
            this.viewHolder.ivdelete = (ImageView) view.findViewById(R.id.iv_delete);
            this.viewHolder.view = view;
            view.setTag(this.viewHolder);
        } else {
            this.viewHolder = (AddImageViewHolder) view.getTag();
        }
        if (getItemViewType(i) == 1) {
            this.viewHolder.ivPicture.setImageResource(R.drawable.add_bg);
        } else {
            DrawableCrossFadeFactory build = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(this.mContext).load("file://" + this.listFile.get(i).getPhotoPath()).apply(new RequestOptions().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).transition(DrawableTransitionOptions.with(build)).into(this.viewHolder.ivPicture);
        }
        // The value 8 is View.GONE, so the delete icon is hidden on every row, photo or add tile.
        this.viewHolder.ivdelete.setVisibility(8);
        return view;
    }
}
