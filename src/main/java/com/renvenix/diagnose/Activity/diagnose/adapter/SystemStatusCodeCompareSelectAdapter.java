/*
 * Fills a list with one row per report record, showing a display name and a time string. The
 * constructor keeps the context, an inflater and the caller's list. getView inflates a row or
 * reuses a recycled one, keeping its two text views in a ViewHolder stored as the view tag. It
 * then builds the name from the record's file path and a prefix chosen by repair type.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.x431.diag.R;

import java.util.List;

public class SystemStatusCodeCompareSelectAdapter extends BaseAdapter {
	private LayoutInflater	inflater;
	/**
	 * Shared across calls and overwritten by each getView, so it only ever refers to the holder of
	 * the row being bound.
	 */
	ViewHolder				viewHolder	= null;
	private Context			mContext;
	private List<DiagReportOrHistoryInfo> listReport;

	public SystemStatusCodeCompareSelectAdapter(Context mContext,
			List<DiagReportOrHistoryInfo> listReport) {
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.listReport = listReport;
	}

	@Override
	public int getCount() {
		return listReport.size();
	}

	@Override
	public Object getItem(int position) {
		return listReport.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is attached as the tag so recycled rows skip the findViewById lookups; new
		// rows are inflated without a parent.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_list_system_code_compare_select, null);
			viewHolder.tvPreReportName = (TextView) convertView
					.findViewById(R.id.tv_pre_report_name);
			viewHolder.tvPreReportTime = (TextView) convertView
					.findViewById(R.id.tv_pre_report_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (listReport != null) {
			String tempName = listReport.get(position).getPdfFileName();
			
			// Default prefix, kept when the repair type is outside 0–2.
			String prefix = mContext.getResources().getString(R.string.compare_report_pre_prefix);
			int type = listReport.get(position).getRepairType();
			switch (type) {
			case 0://pre
				prefix = mContext.getResources().getString(R.string.compare_report_pre_prefix);
				break;
			case 1://post
				prefix = mContext.getResources().getString(R.string.compare_report_post_prefix);
				break;
			case 2://diagnostic
				prefix = mContext.getResources().getString(R.string.compare_report_diagnostic_prefix);
				break;
			default:
				break;
			}
			String strTime = listReport.get(position).getStrTime();
			// Only .x431 and .pdf names are shortened and prefixed. For example
			// "/sdcard/rep/abc.pdf" with type 1 becomes the post prefix plus "abc". Other names
			// are shown unchanged with no prefix.
			if (tempName.endsWith(".x431")||tempName.endsWith(".pdf")) {
				tempName = prefix + tempName.substring(tempName.lastIndexOf("/") + 1, 
						tempName.lastIndexOf("."));
			}
			viewHolder.tvPreReportName.setText(tempName);
			viewHolder.tvPreReportTime.setText(strTime);
		}
		return convertView;
	}

	/**
	 * Caches a row's two text views so getView can rebind them without searching the layout again.
	 */
	class ViewHolder {
		TextView	tvPreReportName;
		TextView	tvPreReportTime;
	}

}
