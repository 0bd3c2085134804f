/*
 * Lists readiness-monitor entries, each row showing a title plus an icon and a status text chosen
 * from the entry's value code. setDataForUpdata replaces the whole list and refreshes the view,
 * and rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 
 *	衡量OBD合格与否的就绪测试类
 *
 */
public class IMReadinessAdapter extends BaseAdapter {
	
	private ArrayList<BasicAITHDIMData> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One holder field shared by all rows; getView reassigns it for each row before using it.
	 */
	ViewHolder viewHolder = null;
	private String imDataType = "133";
	public IMReadinessAdapter(ArrayList<BasicAITHDIMData> mList, Context mContext,String imDataType) {
		this.mList = mList;
		this.mContext = mContext;
		inflater=LayoutInflater.from(mContext);
		this.imDataType=imDataType;
	}
	/**
	 * Stores the caller's list itself rather than a copy, so later changes made by the caller show
	 * up on the next refresh.
	 */
	public void setDataForUpdata(ArrayList<BasicAITHDIMData> mList){
		this.mList=mList;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		if(mList == null){
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the entry at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}	
	class ViewHolder{
		TextView title;
		ImageView value;
		TextView strValue;
		ImageView drivingCycleValue;
		TextView strDrivingCycleValue;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null){
			
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the layout parameters from the root of the row layout
			// are not applied.
			convertView = inflater.inflate(R.layout.item_list_im_data, null);
			viewHolder.title=(TextView)convertView.findViewById(R.id.tv_im_title);
			viewHolder.value=(ImageView)convertView.findViewById(R.id.iv_im_value);
			viewHolder.strValue=(TextView)convertView.findViewById(R.id.tv_im_value);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		String title = mList.get(position).getTitle();
		viewHolder.title.setText(title);
		String value = mList.get(position).getValue();

		// Codes 1 to 4 show the completed icon, 5, 6 and 8 the enabled icon, and 7 the disabled
		// icon, each with its own status text. Code 255 and any unknown code show the unsupported
		// icon and the 255 text.
		switch(value){
		case "1":
			viewHolder.value.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValue.setText(R.string.im_value_status_1);
			break;
		case "2":
			viewHolder.value.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValue.setText(R.string.im_value_status_2);
			break;
		case "3":
			viewHolder.value.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValue.setText(R.string.im_value_status_3);
			break;
		case 	"4":
			viewHolder.value.setBackgroundResource(R.drawable.im_completed);
			viewHolder.strValue.setText(R.string.im_value_status_4);
			break;
		case "5":
			viewHolder.value.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValue.setText(R.string.im_value_status_5);
			break;
		case "6":
			viewHolder.value.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValue.setText(R.string.im_value_status_6);
			break;
		case 	"7":
			viewHolder.value.setBackgroundResource(R.drawable.im_disable);
			viewHolder.strValue.setText(R.string.im_value_status_7);
			break;
		case "8":
			viewHolder.value.setBackgroundResource(R.drawable.im_enabled);
			viewHolder.strValue.setText(R.string.im_value_status_8);
			break;
		case "255":
				viewHolder.value.setBackgroundResource(R.drawable.im_unsupported);
				viewHolder.strValue.setText(R.string.im_value_status_255);
			break;
		default:
			viewHolder.value.setBackgroundResource(R.drawable.im_unsupported);
			viewHolder.strValue.setText(R.string.im_value_status_255);
			break;
		}
		return convertView;
	
	}

	

}
