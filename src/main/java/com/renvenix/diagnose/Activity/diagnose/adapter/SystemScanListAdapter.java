/*
 * Shows one row per scanned system, with its name and a status icon. A name that contains "(" is
 * split into a bold part before it and an italic part from it on. A getIsNew value of 0xFF selects
 * the uncompleted colour and icon, and any other value the completed ones.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 系统扫描界面ListView适配器
 */
public class SystemScanListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<BasicSystemStatusBean> mSystemList;
	private Context mContext;

	public SystemScanListAdapter(ArrayList<BasicSystemStatusBean> list, Context context) {
		inflater = LayoutInflater.from(context);
		mContext = context;
		mSystemList = list;
	}

	@Override
	public int getCount() {
		return mSystemList != null ? mSystemList.size() : 0;
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself, not the bean.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	/**
	 * Shared holder field, reassigned to the current row's holder on each getView.
	 */
	private ViewHolder viewHolder = null;

	@Override
	public View getView(int pos, View view, ViewGroup arg2) {
		if (view == null) {
			viewHolder = new ViewHolder();
			view = inflater.inflate(R.layout.item_list_systemscan, null);
			// 加载控件
			viewHolder.system_result_title = (TextView) view.findViewById(R.id.system_result_title);
			viewHolder.img_show_status = (ImageView) view.findViewById(R.id.img_show_status);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		BasicSystemStatusBean systemStatusBean = mSystemList.get(pos);
		// 加载数据
		String systemName = systemStatusBean.getSystemName();
		// Splits at the first "(": "ABS(Anti-lock)" shows bold "ABS" and italic "(Anti-lock)".
		if (systemName != null && systemName.contains("(")) {//缩写+全名加斜体
			String shortTitle = systemName.substring(0,systemName.indexOf("("));
			String adText = systemName.substring(systemName.indexOf("("), systemName.length());
			NLog.e("ykw","系统缩写:"+shortTitle+",系统全称:"+adText);
			final String htmlTitle = "<b>" + shortTitle + "</b><i>" + adText + "</i>";
			viewHolder.system_result_title.setText(Html.fromHtml(htmlTitle));
		} else {
			viewHolder.system_result_title.setText(systemName);
		}

		// Both branches set the colour and the image, so recycled rows do not keep the previous
		// state.
		if (systemStatusBean.getIsNew() != 0xFF) {
			viewHolder.system_result_title.setTextColor(ContextCompat.getColor(mContext, R.color.crp_text_color_normal));
			Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.system_completed);
			viewHolder.img_show_status.setImageDrawable(drawable);
		} else {
			viewHolder.system_result_title.setTextColor(ContextCompat.getColor(mContext, R.color.unsupport_color_normal));
			Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.system_uncompleted);
			viewHolder.img_show_status.setImageDrawable(drawable);
		}

		return view;
	}

	class ViewHolder {
		// 系统名称
		TextView system_result_title;
		// 是否扫描新增加的系统控件
		ImageView img_show_status;
	}
}
