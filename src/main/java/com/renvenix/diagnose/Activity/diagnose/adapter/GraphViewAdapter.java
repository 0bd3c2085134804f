/*
 * Feeds a grid of live charts, one cell per data stream, where each stream is a list of samples
 * whose last entry supplies the title, value and unit that are shown. refreshDataStream stores new
 * sample lists and the shared sample counter mTimes, dropping calls that come within one second of
 * the last accepted one unless real-time display is on. getView reuses a cell only when it still
 * matches the stream, and redraws its chart once per counter value. Streams whose trimmed unit is
 * empty are drawn as text labels, and all others are plotted as numbers. Touch callbacks from
 * DiagnoseGraphTouchUtil pause redraws while a finger is down, and on a tap either toggle a
 * selection of up to four cells or pass the position to the GridGraphPage.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.diagnose.Activity.diagnose.datastream.DiagnoseGraphTouchUtil;
import com.renvenix.diagnose.Activity.diagnose.datastream.GridGraphPage;
import com.renvenix.diagnose.Common.DataStreamUpdatingUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.GraphConfiguration;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GraphViewAdapter extends BaseAdapter implements DiagnoseGraphTouchUtil.OnDiagnoseGraphTouchUtilListener {
	private Context mContext;
			
	private ViewGroup.LayoutParams mItemParams;

	private LayoutInflater mInflater;

	
	/**
	 * While set, getView inflates fresh cells instead of reusing them, and updateTextDataStream
	 * clears the existing text labels.
	 */
	private boolean bChanngelChanged = false;
	/**
	 * When true, each newly built cell gets a DiagnoseGraphTouchUtil touch listener, which is the
	 * only route by which taps and selection reach this adapter.
	 */
	private boolean bAllowChangeXGrid = false;
	/**
	 * Last measurement system read from Tools.getApplicationMeasuresion; a change lets
	 * refreshDataStream skip the one-second throttle.
	 */
	private int oldStyle;
	private GridGraphPage mGridGraphPage;
	private boolean bShowDataInTime = false;
	/**
	 * Selected positions; setItem keeps the count at four or fewer.
	 */
	private ArrayList<Integer> arrChoic = new ArrayList<Integer>();
	private boolean isChoice = false;
	/**
	 * False while a touch is held down on a chart; refreshDataStream still stores the new data but
	 * does not notify the list.
	 */
	private boolean needUpdata=true;
	private int mItemWidth;
	/**
	 * Sample counter passed to refreshDataStream; it sets the x offset of plotted points and tells
	 * getView whether a cell needs a redraw.
	 */
	private long mTimes = 0;
	private SerializableMap translationMap;
	/**
	 * Static, so every instance shares it; both accessors lock on the class.
	 */
	private static String mShowingType = new String();
	/**
	 * Time of the last accepted refresh; it stays 0 until the first refresh, so that call is never
	 * throttled.
	 */
	private long mTimeStamp;
	private List<ArrayList<BasicDataStreamBean>> mList = new ArrayList<ArrayList<BasicDataStreamBean>>();
	/**
	 * Most recently inflated cell, used as the anchor for the over-limit snackbar.
	 */
	private View view;
	
	

	
	public boolean getNeedUpdata(){
		return needUpdata;
	}
	/**
	 * Leaving choice mode empties the selection, while entering it keeps any earlier selection.
	 */
	public void setChoiceMode(boolean isChoice){
		this.isChoice=isChoice;
		if(!isChoice){
			arrChoic.clear();
		}
	}
	
	/**
	 * Returns the adapter's own list, so any change the caller makes also changes the selection.
	 */
	public ArrayList<Integer> getCurrChoice(){
		return arrChoic;
	}
	
	
	public void setGridGraphPage(GridGraphPage mGridGraphPage) {
		this.mGridGraphPage = mGridGraphPage;
	}

	public void setTranslationMap(SerializableMap translationMap) {
		this.translationMap = translationMap;
	}

	/**
	 * The width is used to fit text and size placeholders; the height becomes both the chart
	 * height and the cell height that getView expects.
	 */
	public GraphViewAdapter(Context context, int width, int height) {
		mContext = context;
		mItemWidth = width;
		mInflater = LayoutInflater.from(mContext);
		mItemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
		
	}

	/**
	 * Cells whose height no longer matches are rebuilt on the next getView pass, because getView
	 * compares each reused view's height with mItemParams.height.
	 */
	public void onChangeItemSize(int width, int height) {
		mItemWidth = width;
		mItemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
	}

	public void setAllowChangeXGrid(boolean isAllow) {
		bAllowChangeXGrid = isAllow;
	}

	public void setShowDataInTime(boolean isShow) {
		bShowDataInTime = isShow;
	}

	public void setChanngelChanged(boolean isChanged) {
		bChanngelChanged = isChanged;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public List<BasicDataStreamBean> getItem(int positon) {
		if (mList.size() < positon || mList.size() == 0) {
			return null;
		}
		return mList.get(positon);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private boolean checkItem(int pos) {
		if (arrChoic.contains(pos)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Toggles a position and returns false only when adding it would exceed four; for example,
	 * with {0,2,5,7} selected, tapping 3 shows the snackbar and changes nothing, and tapping 2
	 * removes it.
	 */
	private boolean setItem(int pos) {
		if (checkItem(pos)) {
			// The cast to Object makes remove match the element by value instead of treating pos
			// as an index.
			arrChoic.remove((Object) pos);
			notifyDataSetChanged();
			return true;
		} else {
			if (arrChoic.size() == 4) {
				NToast.showSnackErrorMessage(view, mContext,
						mContext.getString(R.string.graph_over_limit));
				return false;
			} else {
				arrChoic.add(pos);
				notifyDataSetChanged();
				return true;
			}
		}
	}

	@Override
	public View getView(int icurPos, View convertView, ViewGroup view) {

		// Any exception while building the cell is caught and produces the same centred message
		// placeholder that an empty stream gets.
		try {
			List<BasicDataStreamBean> mObjectList = getItem(icurPos);
			if (null == mObjectList || mObjectList.isEmpty()) {
				TextView tv = new TextView(mContext);
				tv.setText(mContext.getText(R.string.custom_diaglog_message));
				tv.setWidth(mItemWidth);
				tv.setHeight(mItemParams.height);
				tv.setGravity(Gravity.CENTER);
				return tv;
			}

			// The last sample is the current reading, and the title, unit and value shown all come
			// from it.
			BasicDataStreamBean dataStreamBeanValue = mObjectList
					.get(mObjectList.size() - 1);
			String strTitle = dataStreamBeanValue.getTitle();
			
			// A recycled view is reused only if it is a RelativeLayout tagged for the same title
			// and position, its height matches and no channel change is flagged; otherwise a new
			// cell is built with a fresh renderer, series and chart.
			if (convertView == null
					|| (convertView.getTag() != null && (!((ViewHolder) convertView
							.getTag()).strTitle.equals(strTitle) || ((ViewHolder) convertView
							.getTag()).icurPos != icurPos))
					|| convertView == null
					|| (!(convertView instanceof RelativeLayout))
					|| bChanngelChanged
					|| convertView.getHeight() != mItemParams.height) {

				convertView = mInflater.inflate(R.layout.item_grid_graph, view, false);
				this.view = convertView;
				


			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mLayout = (LinearLayout) convertView
					.findViewById(R.id.chart);

			viewHolder.mName = (TextView) convertView.findViewById(R.id.tv_name);
			
			viewHolder.mValue  = (TextView) convertView.findViewById(R.id.tv_currentValue);
			
			viewHolder.cb_list_select=(TextView) convertView.findViewById(R.id.cb_list_select);
			viewHolder.mRenderer = new DataStreamSeriesRenderer();
			
			// The series is named after the first sample's title, while the label uses the last
			// sample's title.
			viewHolder.mCurrentSeries = new XYSeries(mObjectList.get(0).getTitle());
			// The line colour comes from the position, so a stream keeps its colour each time its
			// cell is rebuilt.
			DataStreamUpdatingUtils.initSingleDataStreamRenderer(viewHolder.mRenderer, GraphConfiguration.getPaintColor(icurPos),this.mContext);
			
			DataStreamChart mChart = new DataStreamChart(viewHolder.mRenderer, viewHolder.mCurrentSeries);
			viewHolder.mChartView = new DataStreamGraphicalView(mContext, mChart);
			viewHolder.mLayout.addView(viewHolder.mChartView, mItemParams);
			viewHolder.icurPos = icurPos;

			convertView.setTag(viewHolder);

			// The listener is attached only when the cell is built, so reused cells keep the
			// listener they already have.
			if (bAllowChangeXGrid) {
				DiagnoseGraphTouchUtil graphTouchUtil = new DiagnoseGraphTouchUtil();
				graphTouchUtil.setDefaultRenderer(viewHolder.mRenderer);
				graphTouchUtil
						.setOnDiagnoseGraphTouchUtilListener(this);
				convertView.setOnTouchListener(graphTouchUtil);
			}
		}
			ViewHolder viewHolder=(ViewHolder) convertView.getTag();

		// In choice mode the box appears checked for selected cells, normal while fewer than four
		// are chosen, and disabled once four are chosen.
		if(isChoice){
			viewHolder.cb_list_select.setVisibility(View.VISIBLE);		
			if (checkItem(icurPos)) {
				viewHolder.cb_list_select
						.setBackgroundResource(R.drawable.checkbox_red_cheched);
			} else {
				// 达到禁用数目，禁用多选框
				if (arrChoic.size() < 4) {
					viewHolder.cb_list_select
							.setBackgroundResource(R.drawable.checkbox_red_normal);
				} else {
					viewHolder.cb_list_select
							.setBackgroundResource(R.drawable.checkbox_red_disable);
				}
			}
		}else{
			if(viewHolder.cb_list_select!=null){	
			viewHolder.cb_list_select.setVisibility(View.GONE);
			}
		}

		
			String unit = mObjectList.get(mObjectList.size() - 1).getUnit();
			// canConvert is false only when the raw unit is exactly three spaces, so such a stream
			// is still plotted as numbers even though its trimmed unit is empty.
			boolean canConvert = unit.equals("   ")?false:true;
			if (unit != null) {
				unit = unit.trim();
			}
			// A non-empty unit is wrapped in parentheses, so "km/h" becomes "(km/h)" and is
			// appended to the value text.
			if (unit != null && !unit.isEmpty()) {
				unit = "(" + unit + ")";
			}

			String textTitle = strTitle;
			// The translation map is looked up with the untrimmed title, and the translation is
			// trimmed before display.
			if (translationMap != null && translationMap.getMap() != null
					&& translationMap.getMap().containsKey(textTitle)) {
				textTitle = ((String) translationMap.getMap().get(textTitle)).trim();
			} else {
				textTitle = strTitle.trim();
			}

			// Keeps the raw title so the next getView can tell whether a recycled cell still
			// belongs to this stream.
			viewHolder.strTitle = strTitle;
			String fitText = getFitText(textTitle, "", mItemWidth,
					viewHolder.mName.getPaint());
			String fitValue = getFitText(
					mObjectList.get(mObjectList.size() - 1).getValue(), unit,
					mItemWidth, viewHolder.mValue.getPaint());
			viewHolder.mValue.setText(fitValue);
			viewHolder.mName.setText(fitText);

			// Redraws only when the counter has moved since this cell was last drawn; new holders
			// start at -1, so they always draw once.
			if (viewHolder.mTimes != mTimes) {
				if (unit.isEmpty() && canConvert) {
					updateTextDataStream(viewHolder, mObjectList, strTitle);
				} else {
					updateSeries(viewHolder, mObjectList, strTitle);

				}
			}
			viewHolder.mTimes = mTimes;			

			return convertView;
		} catch (Exception e) {
			TextView tv = new TextView(mContext);
			tv.setText(mContext.getText(R.string.custom_diaglog_message));
			tv.setWidth(mItemWidth);
			tv.setHeight(mItemParams.height);
			tv.setGravity(Gravity.CENTER);
			return tv;
		}
	}

	/**
	 * Removes characters from the end of the text and adds "..." until text plus unit fits the
	 * width; the unit is never shortened, and if every character has to go the result is "..."
	 * plus the unit.
	 */
	private String getFitText(String text, String unit, float width, Paint paint) {
		int textLen = text.length();
		int index = 0;
		while (paint.measureText(text + unit) > width && index < textLen) {
			text = text.substring(0, textLen - (++index)) + "...";
		}
		if (index == textLen) {
			text = "...";
		}
		return text + unit;
	
	}

	/**
	 * Adds at most nGridRange of the newest samples; for example, with a range of 100, mTimes 250
	 * and 300 samples, nBegin is 200 and nStart is 150, so x runs from 150 to 249.
	 */
	private void getShowDataToSeries(XYSeries series,
			List<BasicDataStreamBean> mObjectList, int nGridRange) {
		boolean isMove = mTimes > nGridRange;
		int nStart = (int) (isMove ? mTimes - nGridRange : 0);
		int nAllCount = mObjectList.size();
		int nBegin = 0;
		if (nAllCount > nGridRange) {
			nBegin = nAllCount - nGridRange;

		}
		for (int i = nBegin; i < nAllCount; i++) {
			BasicDataStreamBean mObject = mObjectList.get(i);
			Double mValue = mObject.getDbValue();
			// NaN readings are plotted at 0.0 so the line has no gaps.
			if (mValue.isNaN()) {
				series.add(nStart + i - nBegin, 0.0);
			} else {
				series.add(nStart + i - nBegin, mValue.doubleValue());
			}
		}


	}

	/**
	 * Rebuilds the series from scratch on every call, then resets the axes against the current
	 * counter before redrawing.
	 */
	private void updateSeries(ViewHolder viewHolder, List<BasicDataStreamBean> mObjectList, String strTitle) {
		DataStreamSeriesRenderer mRenderer=viewHolder.mRenderer;
		int nGridRange = mRenderer.getXGridRange();
		viewHolder.mCurrentSeries.clear();
		getShowDataToSeries(viewHolder.mCurrentSeries, mObjectList, nGridRange);
		DataStreamUpdatingUtils.resetAxis(mRenderer, viewHolder.mCurrentSeries, mTimes);
		viewHolder.mChartView.invalidate();
	}
	
	/**
	 * 刷新单个折线图
	 */
	private void updateTextDataStream(ViewHolder viewHolder,List<BasicDataStreamBean> mObjectList, String strTitle){
		// Uses the same window as getShowDataToSeries, but text values go through the renderer's Y
		// label map, which turns each string into a y position.
		boolean isMove = false;
		DataStreamSeriesRenderer mRenderer=viewHolder.mRenderer;
		int nGridRange = mRenderer.getXGridRange();
		isMove=mTimes > nGridRange;

		viewHolder.mCurrentSeries.clear();
		Map<String, Integer> mLabelMap = mRenderer.getYLabelMap();
		// After a channel change the labels from the previous stream are dropped, so the new
		// stream's strings are mapped again.
		if (bChanngelChanged) {
			mLabelMap.clear();
		}
		int nStart = (int) (isMove ? mTimes - nGridRange : 0);
		
		int nAllCount = mObjectList.size();
		int nBegin = 0;
		if (nAllCount > nGridRange) {
			nBegin = nAllCount - nGridRange;

		}
		
		for (int i = nBegin; i < mObjectList.size(); i++) {
			BasicDataStreamBean mBean = mObjectList.get(i);
			String mValue= mBean.getValue();
			DataStreamUpdatingUtils.addTextDataItem(viewHolder.mCurrentSeries, mLabelMap, nStart + i
					- nBegin, mValue);
			
		}

			DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, viewHolder.mCurrentSeries, mTimes);
		
		viewHolder.mChartView.repaint();
	}
	
	/**
	 * Unless real-time display is on, a call is ignored when it comes within 1000 ms of the last
	 * accepted one and the measurement system is unchanged; an ignored call also leaves mTimes at
	 * its old value.
	 */
	public void refreshDataStream(List<ArrayList<BasicDataStreamBean>> mList,
			long times) {
		if (!bShowDataInTime) {
			int newstyle = Tools.getApplicationMeasuresion(mContext);
			if (mTimeStamp != 0 && oldStyle == newstyle
					&& (System.currentTimeMillis() - mTimeStamp) < 1000) {
				return;
			} else {
				if (oldStyle != newstyle) {
					oldStyle = newstyle;
				}
				mTimeStamp = System.currentTimeMillis();
			}
		}
		mTimes = times;
		this.mList.clear();
		// Sets the static conversion type, which is shared by every BasicDataStreamBean, before
		// the new lists are displayed.
		BasicDataStreamBean.currconversionType = Tools
				.getApplicationMeasuresion(this.mContext);
		// Copies the inner list references into the adapter's own outer list, so the caller can
		// later reuse its outer list.
		this.mList.addAll(mList);
		if(needUpdata){
		notifyDataSetChanged();
		}
	}

	public synchronized void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public static void setShowingType(String type) {
		synchronized (GraphViewAdapter.class) {
			GraphViewAdapter.mShowingType = type;
		}
	}

	public static String getShowingType() {
		synchronized (GraphViewAdapter.class) {
			return GraphViewAdapter.mShowingType;
		}
	}

	@Override
	public void OnSingleClickListener(View view) {
		needUpdata = true;
		ViewHolder viewHolder=(ViewHolder) view.getTag();
		int icurPos = viewHolder.icurPos;
		if (isChoice) {
			setItem(icurPos);
		} else {
			if (mGridGraphPage != null) {
				mGridGraphPage.onclickAdapterItem(icurPos);
			}
		}		
	}

	@Override
	public void onACTION_DOWNListener(View view, boolean isACTION_DOWN) {
		needUpdata = !isACTION_DOWN;
	}

	public void clearList() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	/**
	 * Chart objects for one cell; mTimes is the counter value last drawn, and -1 forces the first
	 * draw.
	 */
	class ViewHolder {
		int icurPos = -1;
		TextView cb_list_select;
		LinearLayout mLayout;
		DataStreamGraphicalView mChartView;
		XYSeries mCurrentSeries;
			
		DataStreamSeriesRenderer mRenderer;
		String strTitle;
		long mTimes = -1;
		TextView mName,mValue;
	}
}
