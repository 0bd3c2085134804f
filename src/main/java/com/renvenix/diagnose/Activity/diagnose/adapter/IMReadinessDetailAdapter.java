/*
 * Binds status entries into one-entry rows in portrait or two-entry rows in landscape, reading
 * each entry's getUseValue for its status code. The constructor and setDataForUpdata split the
 * given list: portrait keeps it whole in mListLeft, and landscape puts even indices in mListLeft
 * and odd ones in mListRight. getCount and getView read the split lists and re-check orientation
 * on each call, so that orientation must match the one in effect when the data was set. Unlike the
 * rows' right cell in the sibling adapter, a missing right entry is blanked rather than hidden.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class IMReadinessDetailAdapter extends BaseAdapter {
	/**
	 * Left (or only) column entries, whose size is the row count; in portrait this is the caller's
	 * own list object.
	 */
	private ArrayList<BasicAITHDIMData> mListLeft = new ArrayList<BasicAITHDIMData>();
	/**
	 * Right column entries, filled only in landscape, which is one fewer than the left column when
	 * the item count is odd.
	 */
	private ArrayList<BasicAITHDIMData> mListRight = new ArrayList<BasicAITHDIMData>();
	/**
	 * Holds the type string passed to the constructor, which always overwrites this default.
	 */
	private String imDataType = "133";
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call; each row's own holder is kept in its view tag.
	 */
	ViewHolder viewHolder = null;

	/**
	 * The orientation seen here decides whether rows hold one entry or two, and getView must see
	 * the same orientation for positions to line up.
	 */
	public IMReadinessDetailAdapter(ArrayList<BasicAITHDIMData> mListLeft,
			Context context, String imDataType) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.imDataType = imDataType;
		this.mListLeft.clear();
		mListRight.clear();
		if (Tools.isScreenOriatationPortrait(mContext)) {
			// Sharing the caller's list means later changes the caller makes are seen by getCount
			// and getView the next time they run.
			this.mListLeft = mListLeft;
		}else {
			// landscape: even items go to the left column, odd items to the right
			for(int i=0;i<mListLeft.size();i++){
				if(i%2==0){
					this.mListLeft.add(mListLeft.get(i));					
				}else{
					this.mListRight.add(mListLeft.get(i));					
				}
			}
		}
	}

	/**
	 * Rebuilds the column lists from new data and asks the list to rebind; no full list is kept,
	 * so only the split lists change.
	 */
	public void setDataForUpdata(ArrayList<BasicAITHDIMData> mListLeft) {
		// A new list is made instead of clearing, since in portrait the old mListLeft is the
		// caller's previous list and clearing it would empty that list.
		this.mListLeft = new ArrayList<BasicAITHDIMData>();
		mListRight.clear();
		if (Tools.isScreenOriatationPortrait(mContext)) {
			this.mListLeft = mListLeft;
		}else {
			for(int i=0;i<mListLeft.size();i++){
				if(i%2==0){
					this.mListLeft.add(mListLeft.get(i));					
				}else{
					this.mListRight.add(mListLeft.get(i));					
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns n rows in portrait and ceil(n/2) in landscape; for example, 7 items give 4 rows.
	 */
	@Override
	public int getCount() {
		if (Tools.isScreenOriatationPortrait(mContext)) {
			return mListLeft.size();
		} else {
			if(mListLeft ==null)
				return 0;
			return mListLeft.size();
		}
		
	}

	/**
	 * Returns the position boxed as an Integer, not a data entry, so callers cannot get an entry
	 * back through this method.
	 */
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	/**
	 * Fills the left cell from mListLeft at the same position and, in landscape, the right cell
	 * from mListRight, then maps each status code to an icon and a text.
	 */
	@Override
	public View getView(final int positon, View view, ViewGroup parent) {
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.item_list_im_data_new, null);
			
			
			viewHolder.titleLeft = (TextView) view.findViewById(R.id.tv_im_title_left);
			viewHolder.valueLeft = (ImageView) view.findViewById(R.id.iv_im_value_left);
			viewHolder.strValueLeft = (TextView) view.findViewById(R.id.tv_im_value_left);
			viewHolder.ll_first = (LinearLayout) view.findViewById(R.id.ll_im_first);
			// The right cell is made visible once, when the view is created, and never hidden
			// afterwards, so rows without a right entry are blanked instead.
			if (!Tools.isScreenOriatationPortrait(mContext)) {
				viewHolder.titleRight = (TextView) view.findViewById(R.id.tv_im_title_right);
				viewHolder.valueRight = (ImageView) view.findViewById(R.id.iv_im_value_right);
				viewHolder.strValueRight = (TextView) view.findViewById(R.id.tv_im_value_right);
				viewHolder.ll_second = (LinearLayout) view.findViewById(R.id.ll_im_second);
				viewHolder.ll_second.setVisibility(View.VISIBLE);
			}
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		String strTitle = mListLeft.get(positon).getTitle();
		viewHolder.titleLeft.setText(strTitle);
		if (!Tools.isScreenOriatationPortrait(mContext)) {
			// With an odd item count the last row has no right entry, e.g. 7 items leave
			// mListRight with 3, so row 3 has its right views cleared.
			if(positon<mListRight.size()){
				String strTitle_right = mListRight.get(positon).getTitle();
				viewHolder.titleRight.setText(strTitle_right);				
			}else{
				// Blanking is needed because a recycled row may still show another row's right
				// entry; background resource 0 removes the icon.
				viewHolder.titleRight.setText("");
				viewHolder.strValueRight.setText("");
				viewHolder.valueRight.setBackgroundResource(0);
			}
		}
		// Codes "1" to "4" use the completed icon, "5", "6" and "8" the enabled icon and "7" the
		// disabled icon, each with its own text, while "255" and any other code fall back to the
		// unsupported icon and the status-255 text; getUseValue must not be null, since a switch
		// on a null String throws NullPointerException.
		String value = mListLeft.get(positon).getUseValue();
		switch (value) {
		case "1":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValueLeft.setText(R.string.im_value_status_1);
			break;
		case "2":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValueLeft.setText(R.string.im_value_status_2);
			break;
		case "3":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValueLeft.setText(R.string.im_value_status_3);
			
			break;
		case "4":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValueLeft.setText(R.string.im_value_status_4);
			break;
		case "5":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValueLeft.setText(R.string.im_value_status_5);
			break;
		case "6":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValueLeft.setText(R.string.im_value_status_6);
			break;
		case "7":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_disable);
			viewHolder.strValueLeft.setText(R.string.im_value_status_7);
			break;
		case "8":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValueLeft.setText(R.string.im_value_status_8);
			break;
		case "255":
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_unsupported);
			viewHolder.strValueLeft.setText(R.string.im_value_status_255);
			break;
		default:
			viewHolder.valueLeft.setBackgroundResource(R.drawable.im_unsupported);
			viewHolder.strValueLeft.setText(R.string.im_value_status_255);
			break;
		}
		// Only rows with a right entry get a status here; the others were already cleared above.
		if (!Tools.isScreenOriatationPortrait(mContext)) {
			if(positon<mListRight.size() ){
				String value_right = mListRight.get(positon).getUseValue();
				switch (value_right) {
				case "1":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_completed);
					viewHolder.strValueRight.setText(R.string.im_value_status_1);
					break;
				case "2":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_completed);
					viewHolder.strValueRight.setText(R.string.im_value_status_2);
					break;
				case "3":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_completed);
					viewHolder.strValueRight.setText(R.string.im_value_status_3);
					break;
				case "4":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_completed);
					viewHolder.strValueRight.setText(R.string.im_value_status_4);
					break;
				case "5":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_enabled);
					viewHolder.strValueRight.setText(R.string.im_value_status_5);
					break;
				case "6":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_enabled);
					viewHolder.strValueRight.setText(R.string.im_value_status_6);
					break;
				case "7":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_disable);
					viewHolder.strValueRight.setText(R.string.im_value_status_7);
					break;
				case "8":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_enabled);
					viewHolder.strValueRight.setText(R.string.im_value_status_8);
					break;
				case "255":
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_unsupported);
					viewHolder.strValueRight.setText(R.string.im_value_status_255);
					break;
				default:
					viewHolder.valueRight.setBackgroundResource(R.drawable.im_unsupported);
					viewHolder.strValueRight.setText(R.string.im_value_status_255);
					break;
				}
			}
		}
		return view;
	}

	/**
	 * Caches a row's child views; the right-side fields are set only when the view was created in
	 * landscape.
	 */
	class ViewHolder {
		LinearLayout ll_first;
		TextView titleLeft;
		ImageView valueLeft;
		TextView strValueLeft;
		LinearLayout ll_second;
		TextView titleRight;
		ImageView valueRight;
		TextView strValueRight;
	}
}
