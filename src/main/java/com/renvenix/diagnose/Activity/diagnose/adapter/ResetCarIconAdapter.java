/*
 * Shows a list of BasicMenuBean entries as rows, each displaying the bean's title in upper case.
 * The caller hands the list over with setList, and the adapter keeps that same reference rather
 * than a copy. getCount treats a null list as empty. getView inflates a row once, caches its
 * TextView in a ViewHolder stored as the view's tag, and rebinds recycled rows from that tag.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.x431.diag.R;

import java.util.List;
import java.util.Locale;

public class ResetCarIconAdapter extends BaseAdapter {


	private static final String tag = ResetCarIconAdapter.class.getSimpleName();
	private List<BasicMenuBean> list;
	private LayoutInflater mInflater;

	private Context mContext;

	private ViewHolder holder;


	public ResetCarIconAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public List<BasicMenuBean> getList() {
		return list;
	}

	public void setList(List<BasicMenuBean> list) {
		this.list = list;
		
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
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
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		BasicMenuBean bean = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.diagnose_reset_caricon_item,
					arg2, false);
			/* 初始化组件car_name */
			holder.car_name = (TextView) convertView
					.findViewById(R.id.car_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// If the lookup throws, bean stays null and no text is set, so a recycled row keeps the
		// title it showed before.
		try {
			bean = list.get(arg0);
		} catch (Exception e) {
			e.printStackTrace();

		}
		if (null != bean) {
			// Upper-casing follows the device's default locale, so the same title can render
			// differently per locale.
			holder.car_name.setText(bean.getTitle().toUpperCase(Locale.getDefault()));
		}


		return convertView;
	}

	class ViewHolder {
		TextView car_name;
	}


}
