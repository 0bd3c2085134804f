/*
 * Shows one row per data-stream sample. Each BasicJLDatastreamBean is paired with the VehicleData
 * whose id equals its DsID, which supplies the title, formatted value and unit; the sample
 * supplies the count. setDataForUpdate swaps the sample list and refreshes the view. The
 * VehicleData list is fixed at construction and is searched linearly each time a row is bound.
 * Rows alternate their background colour by position.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.model.VehicleData;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class VehiclesDataStreamAdapter extends BaseAdapter {

	private LayoutInflater					inflater;

	/** 上下文 */
	private Context							mContext;

	private ArrayList<BasicJLDatastreamBean>	mList;

	/**
	 * Lookup table for row labels and formatting, matched to samples by id through getPosByid.
	 */
	private LinkedList<VehicleData>					mVehicleDataList;

	private String imDataType = "255";

	ViewHolder								viewHolder	= null;

	public VehiclesDataStreamAdapter(ArrayList<BasicJLDatastreamBean> list,LinkedList<VehicleData> vlist,Context mContext,String imDataType) {
		this.mList = list;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.imDataType = imDataType;
		mVehicleDataList = vlist;
	}

	/**
	 * Keeps the caller's list reference and redraws the rows from it.
	 */
	public void setDataForUpdate(ArrayList<BasicJLDatastreamBean> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null sample list yields an empty list rather than an error.
		if (null == mList) {
			return 0;
		} else {
			return mList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the index of the first VehicleData with the given id, or -1 when none matches. For
	 * example, with ids [10, 12, 12] and id 12 it returns 1.
	 */
	private int getPosByid(int id) {
		int ret = -1;
		for (int i = 0;i < mVehicleDataList.size();i ++) {
			if (mVehicleDataList.get(i).getId() == id) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_list_vehicle_data,
					null);
			viewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_vehicle_item);
			viewHolder.orderNum = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_order_num);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_vehicle_data_name);
			viewHolder.value = (TextView) convertView.findViewById(R.id.tv_vehicle_data_value);
			viewHolder.unit = (TextView) convertView.findViewById(R.id.tv_vehicle_data_unit);
			viewHolder.frequency = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_frequency);			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both branches set a colour because rows are recycled. Even positions (0, 2, …) use
		// vehicle_data_item and odd positions use white.
		if (position % 2 == 0) {			
			viewHolder.llItem.setBackgroundColor(mContext.getResources().getColor(R.color.vehicle_data_item));
		} else {
			viewHolder.llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}

		// When no VehicleData matches the DsID, the row's texts are cleared.
		if (position >= 0 && position <= mList.size() 
				&& getPosByid(mList.get(position).getDsID()) != -1) {
			// Repeats the same linear search that the condition above already ran.
			VehicleData data = mVehicleDataList.get(getPosByid(mList.get(position).getDsID()));
			
			String title = data.getTitle();
			// The second argument is whether the DsID is below 190. For example, DsID 189 passes
			// true and 190 passes false.
			String value = data.getContent(
					mList.get(position).getDataStreamValue(), 
					mList.get(position).getDsID() < 190 );
			// Starts empty so that a recycled row never keeps a unit from an earlier binding.
			String unit = "";
			if (data.getHasUnit()) {
				unit = data.getUnit();
			}
			int frequency= mList.get(position).getTotalNumber();
			// The order number is 1-based: position 0 shows "1".
			viewHolder.orderNum.setText(position + 1 + "");
			viewHolder.name.setText(title);	
			viewHolder.value.setText(value);		
			viewHolder.unit.setText(unit);
			viewHolder.frequency.setText(frequency + "");
		} else {
			// Clearing is needed because a recycled view would otherwise keep the previous row's
			// text.
			viewHolder.orderNum.setText("");
			viewHolder.name.setText("");
			viewHolder.value.setText("");
			viewHolder.unit.setText("");
			viewHolder.frequency.setText("");
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout llItem;
		TextView orderNum;
		TextView name;
		TextView value;
		TextView unit;
		TextView frequency;
	}

}
