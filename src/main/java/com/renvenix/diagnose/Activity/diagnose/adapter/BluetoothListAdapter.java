/*
 * Shows Bluetooth devices as rows of name and connection status text, read from a list of
 * BluetoothListDto that refreshdata replaces as a whole.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.physics.entity.BluetoothListDto;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class BluetoothListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<BluetoothListDto> list;
	int selectedPosition = 0;
	ViewHolder viewHolder= null;
	/**
	 * the view holder
	 */
	class ViewHolder {
		TextView bluetoothName;
		TextView connStatus;
	}

	public BluetoothListAdapter(ArrayList<BluetoothListDto> list,
								Context mContext) {
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null instead of throwing.
		if (position >= list.size())
			return null;
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_list_bluetooth, null);
			viewHolder.bluetoothName = (TextView)convertView.findViewById(R.id.bluetooth_name);
			viewHolder.connStatus = (TextView)convertView.findViewById(R.id.bluetooth_conn_status);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.bluetoothName.setText(list.get(position).getBluetoothName());
		// The second column is filled from getBluetoothConnWait for each row.
		viewHolder.connStatus.setText(list.get(position).getBluetoothConnWait());

		return convertView;
	}

	/**
	 * Swaps in the given list reference and redraws at once.
	 */
	public void refreshdata(ArrayList<BluetoothListDto> recentlyclicklist) {
		this.list = recentlyclicklist;
		this.notifyDataSetChanged();
	}
}
