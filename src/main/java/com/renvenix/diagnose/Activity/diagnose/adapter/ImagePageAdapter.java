/*
 * Shows pageCount image items and marks only the one at index itemIsActive as activated, so its
 * drawable can show a selected state. setItemIsActive moves the mark and redraws every item.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvenix.x431.diag.R;

public class ImagePageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Index of the marked item: 0 marks the first, and a value outside 0 to pageCount-1 marks
	 * none.
	 */
	private int itemIsActive = 0;
	private int pageCount = 0;
	ViewHolder viewHolder = null;

	public ImagePageAdapter(Context context, int count) {
		pageCount = count;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.item_grid_image, null);
			viewHolder.image = (ImageView) view.findViewById(R.id.image_page);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Setting the state true or false on every bind keeps a recycled view from carrying over
		// an old mark.
		viewHolder.image.setActivated((itemIsActive == position));
		return view;
	}

	public void setItemIsActive(int num) {
		itemIsActive = num;
		notifyDataSetChanged();
	}

	public int getItemSelect() {
		return itemIsActive;
	}

	class ViewHolder {
		ImageView image;
	}
}
