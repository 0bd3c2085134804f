/*
 * Feeds a Gallery with one bold TextView per BasicButtonBean showing the bean's title. Every bind
 * gives the row wrap-content Gallery layout params. updateList redraws only when the new list
 * differs in size or in a title at the same index, so pushing the same button set again does not
 * rebuild the strip.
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

public class SpeciaFunctionButtonAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList<BasicButtonBean> activeTestButton =null;


	public SpeciaFunctionButtonAdapter(Context c,ArrayList<BasicButtonBean> list) {
		this.activeTestButton = list;
		this.inflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		return activeTestButton==null?0:activeTestButton.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			this.viewHolder = new ViewHolder();

			convertView = this.inflater.inflate(
					R.layout.item_button_activetest, null);

			this.viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
			// Bold is applied once at inflation, and recycled rows keep it.
			viewHolder.title.getPaint().setFakeBoldText(true);//加粗
			convertView.setTag(this.viewHolder);
		} else {
			this.viewHolder = (ViewHolder) convertView.getTag();
		}
		this.viewHolder.title.setText(activeTestButton.get(position).getTitle());
		// The row was inflated with a null parent and so carries no layout params from the
		// inflater; Gallery params are set here on each bind.
		convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT,Gallery.LayoutParams.WRAP_CONTENT));
		return convertView;
	}

	public void updateList(ArrayList<BasicButtonBean> list) {
		// Both the current and the new list must be non-null, since size() is called on each.
		if(activeTestButton.size()!=list.size())
		{
			this.activeTestButton = list;
			notifyDataSetChanged();
		}
		else
		{
			// Example: old titles [A, B] and new [A, C] differ at index 1, so the list is swapped
			// and redrawn. New beans titled [A, B] leave the old list in place with no redraw, so
			// their other fields are not picked up.
			for(int i=0;i<activeTestButton.size();i++)
			{
				if(!activeTestButton.get(i).getTitle().equals(list.get(i).getTitle()))
				{
					this.activeTestButton = list;
					notifyDataSetChanged();
					return;
				}
			}
		}
	}

	class ViewHolder {
		TextView title;
	}

	ViewHolder viewHolder = null;

}
