/*
 * Shows BasicSpeciaFunctionBean entries as rows of title text in a single TextView. refersh swaps
 * in a new list and redraws, and getCount treats a null list as empty. getView inflates a row
 * once, caches the TextView in a ViewHolder tag, and rebinds recycled rows from it.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class SpeciaFunctionListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<BasicSpeciaFunctionBean> list;
	Context mContext;
	int selectedPosition=0;
	/**
	 * The default of 2 is always replaced by the constructor's columsize.
	 */
	int colums=2;


	public SpeciaFunctionListAdapter(ArrayList<BasicSpeciaFunctionBean> list,Context c,int columsize) {
		this.list = list;
		this.inflater = LayoutInflater.from(c);
		this.colums =columsize;
		this.mContext=c;
	}
	
	public void setSelectedPosition(int position){
		selectedPosition=position;
	}
	
	public void refersh(ArrayList<BasicSpeciaFunctionBean> list){
		this.list =list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				this.viewHolder = new ViewHolder();

				convertView = this.inflater.inflate(
						R.layout.item_list_speciafunction, null);
				this.viewHolder.value = (TextView) convertView
						.findViewById(R.id.title);
				convertView.setTag(this.viewHolder);
			} else {
				this.viewHolder = (ViewHolder) convertView.getTag();
			}
			// Collapses double line breaks by scanning left to right without overlap. For example,
			// "a\n\n\nb" becomes "a\n\nb", because only the first pair is merged.
			String title=list.get(position).getTitle().replace("\n\n","\n");
			this.viewHolder.value.setText(title);
			return convertView;

	}




	class ViewHolder {
		TextView value;
	}

	/**
	 * Overwritten on every getView call; the holder for each row lives in that row's view tag.
	 */
	ViewHolder viewHolder = null;

}
