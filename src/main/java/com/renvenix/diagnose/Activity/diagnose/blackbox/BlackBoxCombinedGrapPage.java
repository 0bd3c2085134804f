/*
 * Draws live data-stream curves into a supplied RelativeLayout in one of two modes. With one
 * stream it builds a single chart with a name/value/unit header, draggable max/min reference lines
 * and a warning sound. With several streams it builds a combined chart with one coloured curve and
 * Y axis per stream, plus a legend strip of coloured chips underneath. resetDataToShow picks the
 * mode and rebuilds the views. updateDataStream then replaces each series with the newest window
 * of samples and rescales the axes. show and refreshChart start the redraw loop and the chart
 * timer, and hide stops them and clears the series. resetDataToShow must run before any update,
 * show or hide, because those calls use the chart, view and series it creates.
 */
package com.renvenix.diagnose.Activity.diagnose.blackbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.AbstractChart;
import com.renvenix.achartengineslim.chart.CombineDataStreamChart;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYMultipleSeriesDataset;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.android.widget.SlideGaugeLayout;
import com.renvenix.diagnose.Activity.diagnose.datastream.ChartWrapper;
import com.renvenix.diagnose.Activity.diagnose.datastream.DiagnoseGraphTouchUtil;
import com.renvenix.diagnose.Activity.diagnose.datastream.ReferenceLineLayer;
import com.renvenix.diagnose.Activity.diagnose.datastream.SingleLargeGraph;
import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDataStreamShowingFragment;
import com.renvenix.diagnose.Common.DataStreamUpdatingUtils;
import com.renvenix.diagnose.Common.MeasureConversion;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.GraphConfiguration;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to touch events through DiagnoseGraphTouchUtil and to reference-line cursor drags. Only
 * the cursor callback does anything: it feeds dragged values back into the stored max/min line
 * values.
 */
public class BlackBoxCombinedGrapPage implements DiagnoseGraphTouchUtil.OnDiagnoseGraphTouchUtilListener,
		ReferenceLineLayer.OnLineLayerCursorChangeListener {

	private static final String TAG = "CustomCombinedGrapPage";

	/**
	 * Y axis side per stream index, used when fewer than five streams are shown. With four
	 * streams, streams 0 and 1 sit on the left and streams 2 and 3 on the right.
	 */
	private static Paint.Align[] yAxisAlignTable = new Paint.Align[] { Paint.Align.LEFT,
			Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.LEFT,
			Paint.Align.RIGHT, Paint.Align.RIGHT };

	/**
	 * Y axis side per stream index for five or more streams: the first four on the left, the rest
	 * on the right. This matches the wider margins initRenderer sets for those counts.
	 */
	private static Paint.Align[] yAxisAlignTable8 = new Paint.Align[] { Paint.Align.LEFT,
			Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT,
			Paint.Align.RIGHT, Paint.Align.RIGHT };

	/**
	 * Y label alignment per stream index, alternating regardless of count. All three tables have
	 * eight entries, so combined mode indexes them for at most eight streams.
	 */
	private static Paint.Align[] yLabelsAlignTable = new Paint.Align[] { Paint.Align.RIGHT,
			Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.LEFT,
			Paint.Align.RIGHT, Paint.Align.LEFT };

	private AbstractChart mChart;

	private XYMultipleSeriesDataset mDataSet;

	private XYMultipleSeriesRenderer mRenderer;

	private DataStreamSeriesRenderer mDSRenderer;

	/**
	 * Last times value passed to updateData; it sets the x offset of the visible window.
	 */
	private long mTimes;

	private Timer mTimer;

	/**
	 * Always at least 1 after resetDataToShow. A value of 1 selects single mode (mDSRenderer,
	 * mXYSeries); anything larger selects combined mode (mRenderer, mDataSet).
	 */
	private int mStreamCount;

	private XYSeries mXYSeries;

	private TimerTask timerTask;

	private RelativeLayout mContainer;

	private Context mContext;

	private ChartWrapper mChartWrapper;

	private TextView title;

	private TextView value;

	private TextView standValue;

	private TextView mTvstand_value;

	private TextView unit;

	private MediaPlayer mMediaPlayer;

	private boolean isAllowChangeXGrid = false;

	/**
	 * True once SetMaxMin has placed the reference lines. It enables the out-of-range sound,
	 * clamps dragged lines against each other and re-places the lines when the Y axis rescales.
	 * hide and a combined-mode reset clear it.
	 */
	private boolean isSetMaxMin = false;

	private boolean haveStandValue = false;

	private boolean mIsRemoteUserFlag = false;

	private SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener mVisibleListener;

	/**
	 * Line identifiers exchanged with ReferenceLineLayer; OnLineLayerCursorChanged uses them to
	 * tell which line moved.
	 */
	private final int mNoMaxLine = 1;

	private final int mNoMinLine = 2;

	/**
	 * Stored already rounded through mRefLineLayer.mDF; checkNumber compares incoming samples
	 * against this pair.
	 */
	private double mMaxLineValue = 0.0D;

	private double mMinLineValue = 0.0D;

	/**
	 * Passed to the single renderer as chart margins, and indices 1 and 3 also pad the
	 * reference-line gauge horizontally so its lines align with the plot area. The constructor
	 * raises index 0 to 45.
	 */
	private int[] mGraphMargin = { 30, 60, 20, 60 };

	/**
	 * Set by setSampleMakeAndData; when true the standard-range views stay visible and their label
	 * gets the sample suffix.
	 */
	private boolean needCheckSampleDS = false;

	private List<List<DsBean>> dataSampleStreamList = null;

	private ReferenceLineLayer mRefLineLayer;

	private DataStreamGraphicalView mGraphicalView;

	private RelativeLayout mZoomYrl;

	private TextView tv_zoom_y_in;

	private TextView tv_zoom_y_out;

	private RelativeLayout mZoomXrl;

	private TextView tv_zoom_x_in;

	private TextView tv_zoom_x_out;

	/**
	 * Message 0 invalidates the graph and posts itself again after 100 ms, so one send keeps a
	 * redraw loop running about ten times a second. Further sendEmptyMessage(0) calls, from
	 * refreshChart or SetMaxMin, merge into that single chain, and hide removes it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (null != mGraphicalView) {
					mGraphicalView.invalidate();
				}
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, 100);
				break;

			default:
				super.handleMessage(msg);
				break;
			}
		};
	};

	/**
	 * Makes showMsgForZooom show its toast only once per page instance.
	 */
	private boolean bSHowMsg = false;

	/**
	 * Looks up the header and legend layouts once. resetDataToShow later removes every child of
	 * the container, so these fields are what allows titleLayout and bottomLayout to be added back
	 * after each rebuild.
	 */
	public BlackBoxCombinedGrapPage(Context context,
                                    RelativeLayout container, boolean IsRemoteUser) {
		mContext = context;
		mGraphMargin[0] = 45;
		mContainer = container;
		mIsRemoteUserFlag = IsRemoteUser;
		titleLayout = (LinearLayout) container
				.findViewById(R.id.ll_text_lis_title_layout);
		bottomLayout = (LinearLayout) mContainer
				.findViewById(R.id.bottom_show_title);
		title = (TextView) mContainer
				.findViewById(R.id.customCombine_single_grap_title);
		value = (TextView) mContainer
				.findViewById(R.id.customCombine_single_value);
		if (GDApplication.is_matco_DefaultTheme()) {
			value.setBackgroundColor(Color.TRANSPARENT);
		}
		standValue = (TextView) mContainer
				.findViewById(R.id.customCombine_standValue);
		mTvstand_value = (TextView) mContainer
				.findViewById(R.id.custom_stand_value);
		unit = (TextView) mContainer
				.findViewById(R.id.customCombine_unit);

	}

	private void showMsgForZooom() {
		if (!bSHowMsg) {
			NToast.shortToast(mContext, R.string.tv_datastream_support_zoom);
			bSHowMsg = true;
		}

	}

	/**
	 * With isAllow true, installs a fresh touch util on the whole container, bound to the renderer
	 * of the current mode and using a minimum move distance of 10. With false nothing is removed,
	 * so a listener installed by an earlier rebuild stays in place.
	 */
	private void SetAllowChangeXGrid(boolean isAllow, DefaultRenderer renderer) {
		isAllowChangeXGrid = isAllow;

		if (this.isAllowChangeXGrid) {
			DiagnoseGraphTouchUtil mGraphTouchUtil = new DiagnoseGraphTouchUtil();
			mGraphTouchUtil.setDefaultRenderer(renderer);
			mGraphTouchUtil.setLestMoveDis(10);
			mGraphTouchUtil
					.setOnDiagnoseGraphTouchUtilListener(BlackBoxCombinedGrapPage.this);
			mContainer.setOnTouchListener(mGraphTouchUtil);
		}
	}

	/**
	 * In sample mode, shows both the range label and its value. Otherwise it hides them only when
	 * no standard value is expected, so setHaveStandValue(true) keeps them shown. The list is kept
	 * for getSampleDSByID.
	 */
	public void setSampleMakeAndData(boolean isSampleMark,
									 List<List<DsBean>> dataStreamList) {
		needCheckSampleDS = isSampleMark;
		if (needCheckSampleDS) {
			mTvstand_value.setVisibility(View.VISIBLE);
			standValue.setVisibility(View.VISIBLE);
		} else {
			if (!haveStandValue) {
				mTvstand_value.setVisibility(View.GONE);
				standValue.setVisibility(View.GONE);
			}
		}
		refreshStandValueTitle(needCheckSampleDS);
		this.dataSampleStreamList = dataStreamList;
	}

	/**
	 * Toggles only the value view; the range label mTvstand_value is controlled by
	 * setSampleMakeAndData.
	 */
	public void setHaveStandValue(boolean havestandValue) {
		haveStandValue = havestandValue;
		if (haveStandValue) {
			standValue.setVisibility(View.VISIBLE);
		} else {
			standValue.setVisibility(View.GONE);
		}

	}

	/**
	 * Example: with IsCheck true the label becomes the stand-range string followed by the sample
	 * string in parentheses.
	 */
	private void refreshStandValueTitle(boolean IsCheck) {
		String content = mContext.getString(R.string.tv_datastream_stand_range);
		if (IsCheck) {
			content += "("
					+ mContext.getString(R.string.sample_datastream) + ")";
		}
		mTvstand_value.setText(content);
	}

	public void setOnGraphVisibleChangedListener(
			SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener visibleListener) {
		mVisibleListener = visibleListener;
	}

	/**
	 * Always rebuilds from an empty container. The stream count picks the mode, and every view,
	 * renderer and series is recreated.
	 */
	public void resetDataToShow(int streamCount,
			boolean allowChangeXGrid) {
		mContainer.removeAllViews();
		// A count of 0 is treated as one stream, so the page always has a mode to build.
		if (0 == streamCount) {
			mStreamCount = 1;
		} else {
			mStreamCount = streamCount;
		}

		if (mStreamCount == 1) {
			title.setText("");
			unit.setText("");
			value.setText("");
			standValue.setText("");
			initSingleGraphView(allowChangeXGrid);
		} else {
			// Reference lines only make sense on the single graph, so switching to combined mode
			// hides them and drops the max/min state that drives the warning check.
			if (mRefLineLayer != null) {
				isSetMaxMin = false;
				mRefLineLayer.resetReferenceLine(false);
			}
			initCombinedGraphView(allowChangeXGrid);
		}
	}

	/**
	 * Builds single mode. The header goes on top, the chart below it, and the reference-line gauge
	 * on top of the chart with the same layout params so both cover the same area. ChartWrapper
	 * ties the view to mDSRenderer so the gauge can convert between values and positions.
	 */
	public void initSingleGraphView(boolean allowChangeXGrid) {
		mDSRenderer = new DataStreamSeriesRenderer();
		mXYSeries = new XYSeries("");
		timerTask = new TimerTask() {
			public void run() {
				mGraphicalView.repaint();
			}
		};
		titleLayout.setVisibility(View.VISIBLE);
		initDataStreamSeriesRenderer();
		mChart = new DataStreamChart(mDSRenderer, mXYSeries);
		mGraphicalView = new DataStreamGraphicalView(
				mContext, mChart);
		mChartWrapper = new ChartWrapper(mGraphicalView, mDSRenderer);
		// titleLayout must be a child of the container before the chart params below can position
		// anything relative to its id.
		mContainer.addView(titleLayout);
		RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		chartParams.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
		mContainer.addView(mGraphicalView, chartParams);
		mRefLineGaugeLayout = (SlideGaugeLayout) LayoutInflater.from(mContext).inflate(
				R.layout.layer_reference_line, null);
		// Pads the gauge by the chart's left and right margins (indices 1 and 3), so a value maps
		// to the same horizontal band as the plot.
		mRefLineGaugeLayout.setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
		mContainer.addView(mRefLineGaugeLayout, chartParams);
		mRefLineGaugeLayout.setMeasureSubject(mChartWrapper);
		mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLayout, mContext);
		mRefLineLayer.resetReferenceLine(false);
		mRefLineLayer.setOnLineLayerCursorChangeListener(this);
		// Releases the player left from an earlier single-mode build before creating a new one;
		// playSounds always uses the newest player.
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = MediaPlayer.create(mContext, R.raw.waring);
		// Touch handling is bound to mDSRenderer here, while combined mode binds it to mRenderer.
		SetAllowChangeXGrid(allowChangeXGrid, mDSRenderer);
	}

	/**
	 * Inflates the Y and X zoom overlays over the chart area, routes all four buttons to
	 * mOnClickLister and then syncs their enabled states. The active renderer must already exist,
	 * because checkZoomStatus reads its X range.
	 */
	private void dosthForZoom(RelativeLayout.LayoutParams chartParams) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mZoomYrl = (RelativeLayout) inflater.inflate(
				R.layout.layout_graph_zoom_y, null);
		mContainer.addView(mZoomYrl, chartParams);
		tv_zoom_y_in = (TextView) mZoomYrl.findViewById(R.id.zoom_y_in);
		tv_zoom_y_out = (TextView) mZoomYrl.findViewById(R.id.zoom_y_out);
		tv_zoom_y_in.setOnClickListener(mOnClickLister);
		tv_zoom_y_out.setOnClickListener(mOnClickLister);

		mZoomXrl = (RelativeLayout) inflater.inflate(R.layout.layout_graph_zoom_x, null);
		mContainer.addView(mZoomXrl, chartParams);
		tv_zoom_x_in = (TextView) mZoomXrl.findViewById(R.id.zoom_x_in);
		tv_zoom_x_out = (TextView) mZoomXrl.findViewById(R.id.zoom_x_out);
		tv_zoom_x_in.setOnClickListener(mOnClickLister);
		tv_zoom_x_out.setOnClickListener(mOnClickLister);

		checkZoomStatus();
	}

	/**
	 * The Y buttons are disabled at the zoom-level limits held statically in
	 * DataStreamUpdatingUtils, so the state is shared with other graphs that use the same utility.
	 * The X buttons compare the active renderer's grid range with the two configured limits.
	 */
	void checkZoomStatus() {
		tv_zoom_y_out.setEnabled(DataStreamUpdatingUtils.currentYLevel != DataStreamUpdatingUtils.MAX_Y_LEVEL);
		tv_zoom_y_in.setEnabled(DataStreamUpdatingUtils.currentYLevel != DataStreamUpdatingUtils.MIN_Y_LEVEL);
  		DefaultRenderer r;
		if(mStreamCount==1){
			r=mDSRenderer;
		}else {
			r=mRenderer;
		}

		tv_zoom_x_out.setEnabled(GraphConfiguration.getMaxGraphFPSNum() !=r.getXGridRange());//延长
		tv_zoom_x_in.setEnabled(GraphConfiguration.getMaxDataStreamNum() != r.getXGridRange());//缩短
	}

	/**
	 * Builds combined mode. The renderer is created with the stream count, and initRenderer and
	 * initSeries then add exactly mStreamCount series renderers and series, so index i refers to
	 * the same stream in both.
	 */
	private void initCombinedGraphView(boolean allowChangeXGrid) {
		mRenderer = new XYMultipleSeriesRenderer(mStreamCount);
		mDataSet = new XYMultipleSeriesDataset();
		mChart = new CombineDataStreamChart(mRenderer, mDataSet);
		mGraphicalView = new DataStreamGraphicalView(
				mContext, mChart);
		// Cancels the Timer from an earlier combined build before replacing it, so at most one of
		// these timers belongs to the page.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		timerTask = new TimerTask() {
			public void run() {
				mGraphicalView.repaint();
			}
		};
		initRenderer(mRenderer);
		initSeries();
		mContainer.addView(titleLayout);
		// Places the chart between the header and the legend strip, 10 px from each. Both
		// referenced ids belong to views added to this container just around it.
		RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		chartParams.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
		chartParams.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title);
		chartParams.setMargins(0, 10, 0, 10);
		mGraphicalView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.faxian_bg));
		mContainer.addView(mGraphicalView, chartParams);
		// bottomLayout is filled with legend chips on each updateDataStream call.
		mContainer.addView(bottomLayout);
		SetAllowChangeXGrid(allowChangeXGrid, mRenderer);
	}

	public boolean isShowing() {
		return mContainer.getVisibility() == View.VISIBLE;
	}

	/**
	 * Configures the combined renderer and one XYSeriesRenderer per stream. Stream i uses palette
	 * colour i for its line and Y labels, and GetTvBackgrond uses the same index, so each legend
	 * chip matches its curve.
	 */
	private void initRenderer(XYMultipleSeriesRenderer seriesRenderer) {

		seriesRenderer.setAntialiasing(true);
		seriesRenderer.setBackgroundColor(Color.TRANSPARENT);
		seriesRenderer.setApplyBackgroundColor(true);
		float legend_text_size = 14;
		// Only the legend size is converted from sp to pixels with the display density; the other
		// text sizes are passed as raw numbers.
		legend_text_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, legend_text_size, mContext.getResources().getDisplayMetrics());
		seriesRenderer.setLegendTextSize(legend_text_size);
		seriesRenderer.setAxisTitleTextSize(16);
		seriesRenderer.setChartTitleTextSize(16);
		seriesRenderer.setLabelsTextSize(16);
		// Margin example: up to four streams gives 70/70; five or six gives left 210 and right 70;
		// seven or eight gives 210/210. The right margin is computed from the untripled left
		// value, 70 × 3.
		int left_margin = 70;
		int right_margin = 70;

		if (mStreamCount > 4) {// 8个曲线坐标位置输左右两边
			if (mStreamCount > 6) {
				right_margin = left_margin * 3;
			}
			left_margin *= 3;
		}
		seriesRenderer.setMargins(new int[] { 30, left_margin, 30, right_margin });
		seriesRenderer.setmLegendMarginTop(60);
		seriesRenderer.setDynamicShowOverrideText(true);

		seriesRenderer.setXAxisColor(Color.argb(
				mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_alpha),
				mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_red),
				mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_green),
				mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_blue)));
		seriesRenderer.setAxesColor(Color.BLACK);
		seriesRenderer.setYAxisColor(Color.BLACK);

		if (GDApplication.is_matco_DefaultTheme()) {
			seriesRenderer.setLabelsColor(Color.WHITE);
			seriesRenderer.setXLabelsColor(Color.WHITE);
		} else {
			seriesRenderer.setLabelsColor(Color.BLACK);
			seriesRenderer.setXLabelsColor(Color.argb(
					mContext.getResources().getInteger(R.integer.combined_graph_XLables_alpha),
					mContext.getResources().getInteger(R.integer.combined_graph_XLables_red),
					mContext.getResources().getInteger(R.integer.combined_graph_XLables_green),
					mContext.getResources().getInteger(R.integer.combined_graph_XLables_blue)));
		}

		seriesRenderer.setGridColor(Color.argb(
				mContext.getResources().getInteger(R.integer.combined_graph_grid_alpha),
				mContext.getResources().getInteger(R.integer.combined_graph_grid_red),
				mContext.getResources().getInteger(R.integer.combined_graph_grid_green),
				mContext.getResources().getInteger(R.integer.combined_graph_grid_blue)));
		seriesRenderer.setXLabels(18);
		seriesRenderer.setInnerXLabels(10);
		seriesRenderer.setYLabels(6);
		seriesRenderer.setYInnerLabels(5);
		seriesRenderer.setYLabelsPadding(2);
		seriesRenderer.setXLabelsAngle(30);
		seriesRenderer.setShowTickMarks(false);
		seriesRenderer.setShowGrid(true);
		// These starting ranges only hold until the first update; updateDataStream rescales each
		// axis through DataStreamUpdatingUtils.
		seriesRenderer
				.setYAxisMin(0);
		seriesRenderer
				.setYAxisMax(6);
		seriesRenderer
				.setXAxisMin(0);
		seriesRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
		seriesRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
		// Grouping is off, so a Y label of 1500 is drawn as 1500 rather than with a thousands
		// separator in locales that group digits.
		NumberFormat yFormat = NumberFormat.getInstance();
		yFormat.setGroupingUsed(false);
		NumberFormat xFormat = NumberFormat.getInstance();
		xFormat.setMaximumFractionDigits(0);
		seriesRenderer.setXLabelFormat(xFormat);
		seriesRenderer.setShowUnit(false);
		int color;
		// Runs mStreamCount times, and the eight-entry alignment tables are indexed by i.
		for (int i = 0; i < mStreamCount; i++) {
			color = GraphConfiguration.getPaintColor(i);
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(color);
			r.setLineWidth(4);
			seriesRenderer.setYLabelFormat(yFormat, i);
			seriesRenderer.setYLabelsColor(i, color);
			if (mStreamCount < 5) {
				seriesRenderer.setYAxisAlign(yAxisAlignTable[i], i);
			} else {
				seriesRenderer.setYAxisAlign(yAxisAlignTable8[i], i);
			}
			seriesRenderer.setYLabelsAlign(yLabelsAlignTable[i], i);
			seriesRenderer.addSeriesRenderer(r);
		}
	}

	/**
	 * Adds one empty series per stream, so getSeriesAt(i) in updateDataStream is valid for every i
	 * below mStreamCount.
	 */
	private void initSeries() {
		for (int i = 0; i < mStreamCount; i++) {
			XYSeries series = new XYSeries("");
			mDataSet.addSeries(series);
		}
		// initSeries is called before the view is added to the container, so this 100 ms delay
		// lets the first repaint follow the addView calls in initCombinedGraphView.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mGraphicalView.repaint();
			};
		}.start();
	}

	public DataStreamGraphicalView getGraphView() {
		return mGraphicalView;
	}

	/**
	 * Synchronized with unload, so clearing and refilling series never interleave. Each
	 * dataStreamList entry i is the history of stream i, and its last element is the newest
	 * sample, used for the title, unit and legend.
	 */
	public synchronized void updateDataStream(
			List<List<DsBean>> dataStreamList, long times,
			SerializableMap map) {
		// Fewer lists than streams means the update is skipped entirely: no series changes and no
		// repaint.
		if (dataStreamList == null || dataStreamList.size() < mStreamCount)
			return;
		int measure = Tools.getApplicationMeasuresion(mContext);
		MeasureConversion.convertMeasure(measure, null);
		if (mStreamCount != 1) {
			List<DsBean> mDsList;
			XYSeries series;
			int index;
			// Combined mode shows names and values in the legend strip instead of the header.
			titleLayout.setVisibility(View.GONE);
			// Created before the loop because GetTvBackgrond, reached through resetTitleAndUnit,
			// adds each chip with these params.
			tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tvParams.setMargins(40, 10, 40, 10);
			// The strip is rebuilt on every call, one chip per stream processed, so chips always
			// show the latest values.
			bottomLayout.removeAllViews();
			DsBean mDS;
			for (int i = 0; i < mStreamCount; i++) {
				series = mDataSet.getSeriesAt(i);
				mDsList = dataStreamList.get(i + 0);
				// An empty history stops the loop. Later streams keep their previous points but
				// get no chip in the rebuilt strip.
				if (mDsList == null || mDsList.isEmpty()) {
					break;
				}
				mDS = mDsList.get(mDsList.size() - 1);
				index = i;
				resetTitleAndUnit(mRenderer, series, index, mDS, map);
				// The text-value label map is cleared before every refill, so only texts from the
				// current window get Y positions.
				if (mRenderer.getYLabelMap(i).size() != 0) {
					mRenderer.getYLabelMap(i).clear();
				}
				// An empty unit marks a text-valued stream. Its samples are placed on Y positions
				// from the label map instead of being parsed as numbers.
				if (mDS != null && StringUtils.isEmpty(mDS.getUnit())) {
					Map<String, Integer> textLabelList;
					textLabelList = mRenderer.getYLabelMap(i);

					if (BaseDataStreamShowingFragment.isChanngelChanged()) {
						textLabelList.clear();
					}
					resetTextData(textLabelList, series, times,
							dataStreamList.get(i));
					DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer,
							series, times, index);
				} else {
					resetData(series, times, dataStreamList.get(i));
					DataStreamUpdatingUtils.resetAxis(mRenderer, series, (double) times,
							index);
				}

			}
		} else {
			// Single mode uses only the first history; updateData fills mXYSeries and the header.
			updateData(dataStreamList.get(0), times, map);
		}
		mGraphicalView.repaint();
	}

	/**
	 * When IsSampleMatchDS is true, title, unit and range take the value colour. Every caller in
	 * this class passes false, so these keep the supplied title and unit colours.
	 */
	private void setAllTVFontColor(int titleColor, int valueColor,
			int unitColor, boolean IsSampleMatchDS) {
		title.setTextColor(IsSampleMatchDS ? valueColor : titleColor);
		value.setTextColor(valueColor);
		value.setTypeface(Typeface.DEFAULT);
		unit.setTextColor(IsSampleMatchDS ? valueColor : unitColor);
		standValue.setTextColor(IsSampleMatchDS ? valueColor : unitColor);
	}

	/**
	 * Places the reference lines on first use, then turns the value red when the sample is outside
	 * the range. Example: range 13.5 to 14.5 and value 12.0 gives red; value 14.0 keeps the normal
	 * value colour.
	 */
	private void showTitleHasMatchSampleDS(DsBean dsBean, double maxStandValue,
			double minStandValue) {
		if (!isSetMaxMin) {
			SetMaxMin(maxStandValue, minStandValue);
		}
		// An unparsable value stays 0, so it is judged out of range whenever 0 lies outside the
		// range.
		double DSValue = 0;
		try {
			DSValue = Double.parseDouble(dsBean.getValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean bEqual = false;
		if (maxStandValue < DSValue || minStandValue > DSValue) {
			bEqual = true;// 如果不相等标红提示
		}

		int unitColor = Color.rgb(49, 49, 49);
		if (GDApplication.is_matco_DefaultTheme()) {
			unitColor = Color.WHITE;
		}

		// The "0.##" format drops trailing zeros, so a range of 13.5 and 14 is shown as "13.5 -
		// 14".
		DecimalFormat df = new DecimalFormat("0.##");
		String value = df.format(minStandValue) + " - "
				+ df.format(maxStandValue);
		standValue.setText(value);
		standValue.setActivated(true);
		if (bEqual) {
			setAllTVFontColor(unitColor, Color.rgb(231, 57, 56), unitColor,
					false);
		} else {
			setAllTVFontColor(unitColor,
					mContext.getResources().getColor(R.color.datastream_show_value),
					unitColor, false);
		}
	}

	/**
	 * A value of "1" (case-insensitive compare) is painted red; a null or any other value gets the
	 * normal value colour.
	 */
	private void showTitle(DsBean dsBean) {
		int unitColor = Color.rgb(49, 49, 49);
		if (GDApplication.is_matco_DefaultTheme()) {
			unitColor = Color.WHITE;
		}
		if (dsBean.getValue() != null && 0 == dsBean.getValue().compareToIgnoreCase("1")) {// 如果有值，并且值为1
			setAllTVFontColor(unitColor, Color.rgb(231, 57, 56), unitColor,
					false);
		} else {
			setAllTVFontColor(unitColor,
					mContext.getResources().getColor(R.color.datastream_show_value),
					unitColor, false);
		}
	}

	/**
	 * Replaces the series with at most xRange of the newest samples, keeping x positions
	 * contiguous and ending at times - 1 once times exceeds the range.
	 */
	private void resetData(XYSeries series, double times,
			List<DsBean> dsList) {
		series.clear();
		int xRange = mRenderer.getXGridRange();
		int index = 0;
		// Example: xRange 100, times 250 and 120 samples give offset 150 and start index 20, so
		// samples 20..119 are placed at x 150..249.
		int offset = (int) (times > xRange ? (times - xRange) : 0);
		int length = dsList.size();
		if (length > xRange) {
			index = length - xRange;
		}
		// x positions start at the offset for the first visible item
		int start = index;
		for (; index < length; index++) {
			try {
				// A value that fails to parse is plotted at 0 instead of being skipped, so later
				// points keep their x positions.
				series.add((offset + index - start),
						Double.parseDouble(dsList.get(index).getValue()));
			} catch (Exception e) {
				e.printStackTrace();
				series.add((offset + index - start), 0);
			}
		}
	}

	/**
	 * Same window as resetData, but each text value is placed through addTextDataItem, which fills
	 * the series and the shared label map together.
	 */
	private void resetTextData(Map<String, Integer> yTextLabelList,
			XYSeries series, double times, List<DsBean> dsList) {
		int xRange = mRenderer.getXGridRange();
		series.clear();
		int index = 0;
		int offset = (int) (times > xRange ? times - xRange : 0);
		int length = dsList.size();
		if (length > xRange) {
			index = length - xRange;
		}
		int start = index;
		for (; index < length; index++) {
			DataStreamUpdatingUtils.addTextDataItem(series, yTextLabelList,
					(offset + index - start), dsList.get(index)
							.getValue());
		}

	}

	/**
	 * mDS must be non-null, since its name is read first. A non-empty entry for that name in
	 * localsMap replaces the displayed name. The legend text is "value unit name", and the
	 * per-series Y title is set to the unit.
	 */
	private void resetTitleAndUnit(XYMultipleSeriesRenderer seriesRenderer,
			XYSeries series, int index, DsBean mDS, SerializableMap localsMap) {
		String Name = mDS.getName();
		if (localsMap != null && localsMap.getMap() != null) {
			if (!TextUtils.isEmpty((CharSequence) localsMap.getMap().get(mDS.getName())))
				Name = (String) localsMap.getMap().get(mDS.getName());
			else
				Name = mDS.getName();
		}
		String content = mDS.getValue();
		String unitvalue = mDS.getUnit();
		StringBuilder overrideText = new StringBuilder();
		overrideText.append(content).append(" ").append(unitvalue).append(" ")
				.append(Name.trim());
		// In single mode the header is filled. With haveStandValue the range view repeats the raw
		// value and showTitle colours it.
		if (mStreamCount == 1) {
			title.setText(Name);
			unit.setText(unitvalue);
			value.setText(content);
			if (haveStandValue) {
				standValue.setText(mDS.getValue());
				showTitle(mDS);
			}
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			if (titleLayout.getVisibility() == View.VISIBLE)
				titleLayout.setVisibility(View.GONE);
		}
		seriesRenderer.setYTitle(unitvalue, index);
		GetTvBackgrond(overrideText.toString(), index);
	}

	/**
	 * Returns the first entry of the first stored sample list whose value equals name, or null
	 * when no sample list is stored or nothing matches.
	 */
	private DsBean getSampleDSByID(String name) {
		if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
			return null;
		}
		for (int i = 0; i < (dataSampleStreamList.size()); i++) {
			if (dataSampleStreamList.get(0).get(i).getValue().equals(name)) {
				return dataSampleStreamList.get(0).get(i);
			}
		}
		return null;
	}

	/**
	 * Adds one legend chip per call, coloured with stream index's palette colour and background.
	 * It relies on tvParams having been created by updateDataStream.
	 */
	private void GetTvBackgrond(String s, int index) {
		TextView tv = new TextView(mContext);
		tv.setText(s);
		int textColor = GraphConfiguration.getPaintColor(index);
		tv.setTextColor(textColor);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		tv.setBackgroundResource(GraphConfiguration.getPaintBg(index));
		// Padding is 20dp on the left and 10dp on the other three sides.
		int ll_paddingLeft = mContext.getResources().getDimensionPixelSize(
				R.dimen.dp_20);
		int ll_paddingTopB = mContext.getResources().getDimensionPixelSize(
				R.dimen.dp_10);
		tv.setPadding(ll_paddingLeft, ll_paddingTopB, ll_paddingTopB,
				ll_paddingTopB);
		tv.setTextSize(14);
		tv.setSingleLine();
		bottomLayout.addView(tv, tvParams);

	}

	/**
	 * Clears every combined series, repaints the emptied chart and stops both timer tasks. It is
	 * synchronized so it cannot run in the middle of updateDataStream.
	 */
	private synchronized void unload() {
		for (int i = 0; i < mDataSet.getSeriesCount(); i++) {
			mDataSet.getSeriesAt(i).clear();
		}
		mGraphicalView.repaint();
		timerTask.cancel();
		mChart.stopRefreshTimer();
	}

	/**
	 * Order matters: the shared zoom and axis state is reset, the view hidden, the redraw loop
	 * stopped, and only then the data is cleared.
	 */
	public void hide() {
		DataStreamUpdatingUtils.resetUtilsValue();
		mContainer.setVisibility(View.GONE);
		mHandler.removeMessages(0);
		// mDataSet is only assigned by initCombinedGraphView, so a page that has only ever been in
		// single mode skips unload and keeps its chart timer running.
		if (null != mDataSet) {
			unload();
		}
		if (mRefLineLayer != null) {
			mRefLineLayer.resetReferenceLine(false);
		}
		isSetMaxMin = false;
	}

	/**
	 * Visibility is set first so the redraw loop started by refreshChart has a visible view to
	 * invalidate.
	 */
	public void show() {
		mContainer.setVisibility(View.VISIBLE);
		refreshChart();
	}

	/**
	 * Starts both refresh paths. hide removes the handler message, and unload stops the chart
	 * timer.
	 */
	public void refreshChart() {
		mHandler.sendEmptyMessage(0);
		mChart.startTimer();
	}

	public boolean IsSettingMaxMin() {
		return isSetMaxMin;
	}

	public double getMaxLineValue() {
		return mMaxLineValue;
	}

	public double getMinLineValue() {
		return mMinLineValue;
	}

	/**
	 * Needs single mode, since mRefLineLayer is only created by initSingleGraphView. It shows the
	 * lines, stores both values without drag clamping, positions both lines, and only then sets
	 * isSetMaxMin so the drag clamps apply afterwards.
	 */
	public void SetMaxMin(double maxValue, double minValue) {
		mRefLineLayer.resetReferenceLine(true);
		setMaxLineValue(maxValue, true, false);
		setMinLineValue(minValue, true, false);
		mRefLineLayer.SetMaxMin(mChartWrapper, maxValue, minValue);
		isSetMaxMin = true;
		mHandler.sendEmptyMessage(0);
	}

	/**
	 * needScrollRefreshUI moves the drawn line to the value; refreshedBySlide marks a user drag.
	 */
	private void setMaxLineValue(double maxLineValue,
			boolean needScrollRefreshUI, boolean refreshedBySlide) {
		// Round-trips through the layer's format, so the stored value has exactly the precision
		// the line displays.
		maxLineValue = Double.parseDouble(mRefLineLayer.mDF
				.format(maxLineValue));
		// When the user drags, max cannot go below min. Example: min 20 and max dragged to 15
		// gives a stored max of 20.
		if (isSetMaxMin && refreshedBySlide) {
			maxLineValue = maxLineValue > mMinLineValue ? maxLineValue
					: mMinLineValue;
		}
		mMaxLineValue = maxLineValue;
		if (needScrollRefreshUI) {
			mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMaxLine,
					maxLineValue);
			mRefLineLayer.setReferenceLineValue(mChartWrapper, maxLineValue,
					mNoMaxLine, true);
		}
	}

	/**
	 * Mirror of setMaxLineValue for the lower line.
	 */
	private void setMinLineValue(double minLineValue,
			boolean needScrollRefreshUI, boolean refreshedBySlide) {
		minLineValue = Double.parseDouble(mRefLineLayer.mDF
				.format(minLineValue));
		// When the user drags, min cannot go above max. Example: max 25 and min dragged to 30
		// gives a stored min of 25.
		if (isSetMaxMin && refreshedBySlide) {
			minLineValue = minLineValue < mMaxLineValue ? minLineValue
					: mMaxLineValue;
		}
		mMinLineValue = minLineValue;
		if (needScrollRefreshUI) {
			mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMinLine,
					minLineValue);
			mRefLineLayer.setReferenceLineValue(mChartWrapper, minLineValue,
					mNoMinLine, true);
		}
	}

	/**
	 * Sets up the single renderer with one series renderer and a legend turned off. Its margins
	 * are mGraphMargin, which the reference-line gauge also uses.
	 */
	private void initDataStreamSeriesRenderer() {

		// Background is transparent under GDApplication.is_matco(), white otherwise; label colours
		// follow the separate is_matco_DefaultTheme check below.
		if (GDApplication.is_matco()) {
			mDSRenderer.setBackgroundColor(Color.TRANSPARENT);
		} else {
			mDSRenderer.setBackgroundColor(Color.WHITE);
		}
		mDSRenderer.setApplyBackgroundColor(true);
		mDSRenderer.setAxisTitleTextSize(16);
		mDSRenderer.setChartTitleTextSize(16);
		mDSRenderer.setLabelsTextSize(16);
		mDSRenderer.setLegendTextSize(15);
		mDSRenderer.setPointSize(5f);
		mDSRenderer.setMargins(mGraphMargin);
		mDSRenderer.setShowLabels(true);
		mDSRenderer.setDynamicShowOverrideText(true);

		mDSRenderer.setAxesColor(Color.argb(
				mContext.getResources().getInteger(R.integer.graph_axes_alpha),
				mContext.getResources().getInteger(R.integer.graph_axes_red),
				mContext.getResources().getInteger(R.integer.graph_axes_green),
				mContext.getResources().getInteger(R.integer.graph_axes_blue)));
		mDSRenderer.setGridColor(Color.argb(
				mContext.getResources().getInteger(R.integer.graph_grid_alpha),
				mContext.getResources().getInteger(R.integer.graph_grid_red),
				mContext.getResources().getInteger(R.integer.graph_grid_green),
				mContext.getResources().getInteger(R.integer.graph_grid_blue)));
		if (GDApplication.is_matco_DefaultTheme()) {
			mDSRenderer.setLabelsColor(Color.WHITE);
			mDSRenderer.setXLabelsColor(Color.WHITE);
			mDSRenderer.setYLabelsColor(Color.WHITE);
		} else {
			mDSRenderer.setLabelsColor(Color.BLACK);
			mDSRenderer.setYLabelsColor(Color.argb(
					mContext.getResources().getInteger(R.integer.graph_XLables_alpha),
					mContext.getResources().getInteger(R.integer.graph_XLables_red),
					mContext.getResources().getInteger(R.integer.graph_XLables_green),
					mContext.getResources().getInteger(R.integer.graph_XLables_blue)));
			mDSRenderer.setXLabelsColor(Color.argb(
					mContext.getResources().getInteger(R.integer.graph_YLables_alpha),
					mContext.getResources().getInteger(R.integer.graph_YLables_red),
					mContext.getResources().getInteger(R.integer.graph_YLables_green),
					mContext.getResources().getInteger(R.integer.graph_YLables_blue)));
		}

		mDSRenderer.setShowGrid(true);
		mDSRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		mDSRenderer.setYLabels(6);
		mDSRenderer.setYInnerLabels(5);
		mDSRenderer.setYLabelsAngle(0);

		NumberFormat yFormat = NumberFormat.getInstance();
		yFormat.setGroupingUsed(false);
		mDSRenderer.setYLabelFormat(yFormat);

		mDSRenderer.setShowTickMarks(false);

		NumberFormat xFormat = NumberFormat.getInstance();
		xFormat.setMaximumFractionDigits(0);
		mDSRenderer.setXLabelFormat(xFormat);
		mDSRenderer.setXLabels(9);
		mDSRenderer.setYLabelsPadding(2);
		mDSRenderer.setXLabelsAngle(0);

		mDSRenderer.setXAxisMin(0);
		mDSRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
		mDSRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
		// Initial Y range of 0 to 1500 until the first numeric update rescales it.
		mDSRenderer.setYAxisMin(0);
		mDSRenderer.setYAxisMax(1500);

		mDSRenderer.setShowLegend(false);
		XYSeriesRenderer xyRenderer = new XYSeriesRenderer();
		xyRenderer.setShowLegendItem(false);
		xyRenderer.setLineWidth(4);
		mDSRenderer.addSeriesRenderer(xyRenderer);
		// Snapshot of the starting Y range. updateData compares against it to notice a rescale and
		// re-place the reference lines.
		mLatestRendererYMin = mDSRenderer.getYAxisMin();
		mLatestRendererYMax = mDSRenderer.getYAxisMax();
	}

	public double getYAxisMax() {
		return mDSRenderer.getYAxisMax();
	}

	public double getYAxisMin() {
		return mDSRenderer.getYAxisMin();
	}

	/**
	 * Required by the touch listener interface; this page takes no action on taps or presses.
	 */
	@Override
	public void OnSingleClickListener(View view) {

	}

	@Override
	public void onACTION_DOWNListener(View view, boolean iseResponseDown) {
	}

	/**
	 * Drag results come back here with refreshedBySlide true, so clamping applies once lines are
	 * set. Unknown line numbers are ignored.
	 */
	@Override
	public void OnLineLayerCursorChanged(int LineNum, double curValue) {
		if (LineNum == mNoMaxLine) {
			setMaxLineValue(curValue, true, true);
		} else if (LineNum == mNoMinLine) {
			setMinLineValue(curValue, true, true);
		}
	}

	/**
	 * Parses with the given format, or the default locale when null. Example: in a locale with a
	 * decimal comma, "1,5" gives 1.5. A parse failure returns 0.
	 */
	private double stringToDouble(NumberFormat format, String value) {
		if (format == null) {
			format = NumberFormat.getInstance(Locale.getDefault());
		}
		double result = 0;
		try {
			result = format.parse(value).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Routes the four zoom buttons by view id and refreshes all enabled states after any of them,
	 * since one step can reach a limit.
	 */
	private View.OnClickListener mOnClickLister = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.zoom_y_in) {
				DataStreamUpdatingUtils.ZoomInY(mGraphicalView);
			} else if (view.getId() == R.id.zoom_y_out) {
				DataStreamUpdatingUtils.ZoomOutY(mGraphicalView);
			} else if (view.getId() == R.id.zoom_x_in) {
				// X zoom changes the renderer of the current mode, chosen by the same stream-count
				// rule as checkZoomStatus.
				DataStreamUpdatingUtils.ZoomInX(mGraphicalView,mStreamCount == 1 ? mDSRenderer : mRenderer);
			} else if (view.getId() == R.id.zoom_x_out) {
				DataStreamUpdatingUtils.ZoomOutX(mGraphicalView,mStreamCount == 1 ? mDSRenderer : mRenderer);
			}
			checkZoomStatus();
		}
	};

	/**
	 * Sounds the warning for a value outside [mMinLineValue, mMaxLineValue], and also for text
	 * that is not a number. Example: with 10 and 20, "25" and "abc" both play, "15" does not.
	 */
	private void checkNumber(String value) {
		try {
			double double_value = Double.parseDouble(value);
			if (double_value > mMaxLineValue || double_value < mMinLineValue) {
				playSounds(5);
			}
		} catch (NumberFormatException e) {
			playSounds(5);
		}

	}

	/**
	 * Y range at the time the reference lines were last placed; updateData re-places them when the
	 * renderer's range differs.
	 */
	private double mLatestRendererYMin;
	private double mLatestRendererYMax;
	/**
	 * Gauge overlay for the reference lines, created in single mode and padded to the chart's
	 * horizontal margins.
	 */
	private SlideGaugeLayout mRefLineGaugeLayout;
	private LinearLayout titleLayout;
	private LinearLayout bottomLayout;
	/**
	 * Shared layout params for legend chips: full width, 40 px side and 10 px vertical margins.
	 */
	private LinearLayout.LayoutParams tvParams;

	/**
	 * Single-mode update: fills the header and replaces mXYSeries with the newest window, as
	 * numbers or as text labels. For numbers it also checks the limits and keeps the reference
	 * lines aligned with the axis.
	 */
	public void updateData(List<DsBean> dsBeans, long times,
			SerializableMap map) {
		XYSeries series;
		// Locks the single series object, so fills of mXYSeries by different threads do not
		// interleave.
		synchronized (mXYSeries) {
			series = mXYSeries;
			mTimes = times;
			int xRange = mDSRenderer.getXGridRange();
			long offset = (mTimes > xRange ? (mTimes - xRange) : 0);
			// Cleared before the empty check, so empty input leaves an empty graph; the early
			// return also skips the repaint.
			series.clear();
			if (dsBeans == null || dsBeans.isEmpty()) {
				return;
			}
			// The unit of the newest sample decides the branch. A unit of exactly three spaces
			// stays untrimmed, so it counts as non-empty and takes the numeric branch, while one
			// that trims to empty takes the text branch.
			String measuresion = dsBeans.get(dsBeans.size() - 1).getUnit();
			if (null != measuresion && !measuresion.equals("   ")) {
				measuresion = measuresion.trim();
			}
			String Name;
			// The display name comes from the first sample's name, replaced by a non-empty map
			// entry; the shown value comes from the newest sample.
			if (map != null && map.getMap() != null
					&& !TextUtils.isEmpty((CharSequence) map.getMap().get(dsBeans.get(0).getName()))) {
				Name = ((String) map.getMap().get(dsBeans.get(0).getName()))
						.trim();
			} else {
				Name = dsBeans.get(0).getName().trim();
			}
			title.setText(Name);
			if (null != measuresion) {
				unit.setText(measuresion);
			}
			value.setText(dsBeans.get(dsBeans.size() - 1).getValue());
			titleLayout.setVisibility(View.VISIBLE);

			// Text labels from an earlier window are dropped before refilling, so only current
			// texts keep Y positions.
			if (mDSRenderer.getYLabelMap().size() != 0) {
				mDSRenderer.getYLabelMap().clear();
			}
			// Same window rule as resetData: at most xRange of the newest samples, unparsable
			// values plotted at 0.
			if (measuresion != null && !measuresion.isEmpty()) {
				int index = 0;
				int length = dsBeans.size();
				if (length > xRange) {
					index = length - xRange;
				}
				int start = index;

				for (; index < length; index++) {
					try {
						series.add((offset + index - start),
								Double.parseDouble(dsBeans.get(index).getValue()));
					} catch (Exception e) {
						e.printStackTrace();
						series.add((offset + index - start), 0);
					}
				}

				// The limit check runs only after SetMaxMin, and only on the newest sample.
				if (dsBeans.size() != 0 && isSetMaxMin) {
					String dataValue = dsBeans.get(dsBeans.size() - 1)
							.getValue();
					checkNumber(dataValue);
				}
				DataStreamUpdatingUtils.resetAxis(mDSRenderer, series, mTimes);
				// If resetAxis changed the Y range, the lines are re-placed at the same values so
				// they match the new scale, and the new range is recorded so this happens once per
				// rescale.
				if (isSetMaxMin) {
					if (mLatestRendererYMax != getYAxisMax()
							|| mLatestRendererYMin != getYAxisMin()) {
						SetMaxMin(mMaxLineValue, mMinLineValue);
						mLatestRendererYMax = getYAxisMax();
						mLatestRendererYMin = getYAxisMin();
					}
				}
			} else {
				// Text values get Y positions from the renderer's label map, filled as items are
				// added.
				Map<String, Integer> mYTextLabelList = mDSRenderer
						.getYLabelMap();
				int index = 0;
				int length = dsBeans.size();
				if (length > xRange) {
					index = length - xRange;
				}
				int start = index;
				for (; index < length; index++) {
					DataStreamUpdatingUtils.addTextDataItem(series,
							mYTextLabelList, (offset + index - start),
							dsBeans.get(index).getValue());
				}
				DataStreamUpdatingUtils.resetTextDataStreamAxis(mDSRenderer,
						series, mTimes);
			}
		}
		// Repaints outside the series lock; in single mode this follows every non-empty update.
		mGraphicalView.repaint();
	}

	/**
	 * Starts the warning clip loaded in initSingleGraphView; in the shown code only checkNumber
	 * calls it, from single-mode updates.
	 */
	public void playSounds(int index) {
		mMediaPlayer.start();
	}

}
