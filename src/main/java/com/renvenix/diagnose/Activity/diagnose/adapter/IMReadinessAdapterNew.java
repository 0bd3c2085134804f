/*
 * Binds status entries, each a title plus a numeric status code held as a string, into list rows:
 * one entry per row in portrait and two per row in landscape. The constructor and setDataForUpdata
 * both split the supplied list. Portrait keeps it whole as mListLeft, while landscape deals
 * entries alternately into mListLeft and mListRight, so row i shows entries 2i and 2i+1. getCount,
 * getItem and getView re-check orientation on every call, so they assume it has not changed since
 * the data was last set.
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

public class IMReadinessAdapterNew extends BaseAdapter {
	/**
	 * The full, unsplit list last passed in; getItem indexes it directly, so it must stay in the
	 * order the even/odd split was taken from.
	 */
	private ArrayList<BasicAITHDIMData> mList;
	/**
	 * Entries for the left (or only) column, and its size is the row count; in portrait this is
	 * the caller's own list object, not a copy.
	 */
	private ArrayList<BasicAITHDIMData> mListLeft = new ArrayList<BasicAITHDIMData>();
	/**
	 * Filled only in landscape, with floor(n/2) entries for n items, which is one fewer than
	 * mListLeft when n is odd.
	 */
	private ArrayList<BasicAITHDIMData> mListRight = new ArrayList<BasicAITHDIMData>();
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so between calls it only holds the holder of the last row
	 * bound; each row keeps its own holder in its view tag.
	 */
	ViewHolder viewHolder = null;
	public IMReadinessAdapterNew(ArrayList<BasicAITHDIMData> mListLeft,
			Context context,String imDataType) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		mList = mListLeft;
		this.mListLeft.clear();
		mListRight.clear();
		if (Tools.isScreenOriatationPortrait(mContext)) {
			// Sharing the caller's list means later changes the caller makes to it are seen by
			// getCount and getView the next time they run.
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
	 * Replaces the data, repeats the constructor's split and then asks the list to rebind; mList
	 * is updated too, so getItem stays aligned with the new rows.
	 */
	public void setDataForUpdata(ArrayList<BasicAITHDIMData> mListLeft) {
		mList = mListLeft;
		// A new list is made instead of clearing the old one, because in portrait the old
		// mListLeft is the caller's previous list and clearing it would empty that list.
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
	 * Returns the row count, which is n in portrait and ceil(n/2) in landscape; for example, 5
	 * items give 3 rows.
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
	 * Returns the entry in the left cell of a row: in landscape row p shows original index 2p, so
	 * row 2 maps to mList index 4, and the right-hand entry cannot be reached here.
	 */
	@Override
	public Object getItem(int arg0) {
		if (Tools.isScreenOriatationPortrait(mContext)) {
			return mList.get(arg0);
		} else {
			return mList.get(arg0*2);
		}
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	/**
	 * Fills the left cell from mListLeft at the same position and, in landscape, the right cell
	 * from mListRight, then maps each status code string to an icon and a status text.
	 */
	@Override
	public View getView(final int positon, View view, ViewGroup parent) {
		// A new view looks up its children once and stores them in its tag, and recycled views
		// reuse that holder.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.item_list_im_data_new, null);
			viewHolder.ll_first = (LinearLayout) view.findViewById(R.id.ll_im_first);
			viewHolder.titleLeft = (TextView) view.findViewById(R.id.tv_im_title_left);
			viewHolder.valueLeft = (ImageView) view.findViewById(R.id.iv_im_value_left);
			viewHolder.strValueLeft = (TextView) view.findViewById(R.id.tv_im_value_left);
			
			// In portrait the right-side holder fields stay null, which is fine only because every
			// right-cell step below is guarded by the same landscape check.
			if (!Tools.isScreenOriatationPortrait(mContext)) {
				viewHolder.ll_second = (LinearLayout) view.findViewById(R.id.ll_im_second);
				viewHolder.titleRight = (TextView) view.findViewById(R.id.tv_im_title_right);
				viewHolder.valueRight = (ImageView) view.findViewById(R.id.iv_im_value_right);
				viewHolder.strValueRight = (TextView) view.findViewById(R.id.tv_im_value_right);
			}
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		String strTitle = mListLeft.get(positon).getTitle();
		viewHolder.titleLeft.setText(strTitle);
		if (!Tools.isScreenOriatationPortrait(mContext)) {
			// Visibility is set on every bind because a recycled row may have been hidden before;
			// INVISIBLE keeps the cell's space in the layout, unlike GONE.
			viewHolder.ll_second.setVisibility(positon < mListRight.size() ? View.VISIBLE : View.INVISIBLE);
			// With an odd item count the last row has no right entry, e.g. 5 items leave
			// mListRight with 2, so row 2 hides its right cell.
			if(positon<mListRight.size() ){
				String strTitle_right = mListRight.get(positon).getTitle();
				viewHolder.titleRight.setText(strTitle_right);
			}
		}
		// Codes "1" to "4" use the completed icon, "5", "6" and "8" the enabled icon and "7" the
		// disabled icon, each with its own text, while "255" and any other code show the
		// unsupported icon with the status-255 text; getValue must not return null, since a switch
		// on a null String throws NullPointerException.
		String value = mListLeft.get(positon).getValue();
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
		// A hidden right cell on a recycled row may keep another row's content, which stays unseen
		// because the cell is invisible.
		if (!Tools.isScreenOriatationPortrait(mContext)) {
			if(positon<mListRight.size() ){
				String value_right = mListRight.get(positon).getValue();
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
