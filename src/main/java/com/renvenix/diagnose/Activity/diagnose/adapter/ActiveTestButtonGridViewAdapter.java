/*
 * Backs a row of active-test buttons, showing each BasicButtonBean title as bold text in a
 * recycled view. The list reference is held as given, and updateList swaps it and redraws only
 * when the titles really differ.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ActiveTestButtonGridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
    ArrayList<BasicButtonBean> activeTestButton = null;
    ViewHolder viewHolder = null;

	public ActiveTestButtonGridViewAdapter(Context context, ArrayList<BasicButtonBean> button){
		activeTestButton = button;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		if(activeTestButton == null)
			return 0;
		return activeTestButton.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_button_activetest, null);
			viewHolder.title = (TextView)convertView.findViewById(R.id.tv_title);
			viewHolder.title.getPaint().setFakeBoldText(true);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.title.setText(activeTestButton.get(position).getTitle());
		// Gallery.LayoutParams with wrap_content sizes each button to fit its title.
		convertView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return convertView;
	}


	/**
	 * the view holder
	 */
	class ViewHolder {
		TextView title;
	}

	/**
	 * Compares by size first, then title by title; old titles A,B against new A,C differ at index
	 * 1, so the new list is taken and notifyDataSetChanged runs once. Equal titles keep the old
	 * list and skip the redraw.
	 */
	public void updateList(ArrayList<BasicButtonBean> list) {
		if(activeTestButton.size() != list.size()){
			activeTestButton = list;
			notifyDataSetChanged();
		}
		else {
			for (int k = 0; k < activeTestButton.size();k++){
				if(!activeTestButton.get(k).getTitle().equals(list.get(k).getTitle())){
					activeTestButton = list;
					notifyDataSetChanged();
					break;
				}
			}
		}

	}
}
