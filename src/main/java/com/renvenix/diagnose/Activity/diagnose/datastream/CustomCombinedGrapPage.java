/*
 * Drives the graph area of the data stream screen in one of two modes. Single mode shows one large
 * curve with a title row, value, unit and standard range text, draggable reference lines and an
 * alarm sound. Combined mode shows several colored series on one chart, with a legend row at the
 * bottom. resetDataToShow must run first: it picks the mode from the stream count and builds the
 * renderer, series, chart and child views inside the container. Each later refresh calls
 * updateDataStream with per-stream sample lists and a refresh counter; the series is rewritten to
 * hold only the newest XGridRange samples, shifted along X as the counter grows, and the axes are
 * retuned. show and hide start and stop a 100 ms redraw loop, and reference line values move
 * between the cursor callback, SetMaxMin and the two line setters.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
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
import com.renvenix.diagnose.Activity.diagnose.fragment.BaseDataStreamShowingFragment;
import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.DataStreamUpdatingUtils;
import com.renvenix.diagnose.Common.MeasureConversion;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.GraphConfiguration;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的“同屏数据流界面”的图形数据处理对象
 */
public class CustomCombinedGrapPage implements DiagnoseGraphTouchUtil.OnDiagnoseGraphTouchUtilListener,
        ReferenceLineLayer.OnLineLayerCursorChangeListener {
    private static final String TAG = CustomCombinedGrapPage.class.getSimpleName();
    /**
     * Replaced on every resetDataToShow; the redraw loop, the zoom buttons and every repaint act
     * on whichever view was built last.
     */
    private DataStreamGraphicalView mGraphicalView;
    /**
     * Built only in single mode; it pairs the view with mDSRenderer so the gauge layout and the
     * reference line layer can map data values to screen positions.
     */
    private ChartWrapper mChartWrapper;
    /**
     * Combined-mode renderer with one Y scale per series index; resetData and resetTextData read
     * its X grid range as the window size.
     */
    private XYMultipleSeriesRenderer mRenderer;
    /**
     * One series per stream in combined mode; it stays null until a combined view has been built,
     * and hide uses that to decide whether to unload.
     */
    private XYMultipleSeriesDataset mDataSet;
    private DataStreamSeriesRenderer mDSRenderer;// 用来显示这个曲线的渲染对象
    private XYSeries mXYSeries;// 要显示的第一列数据值集合对象
    /**
     * Looked up once in the constructor and reused across resets; value and standValue are
     * recolored on each refresh, and mTvstand_value is the label shown before the range.
     */
    private TextView title, value, unit, standValue, mTvstand_value;
    private LinearLayout.LayoutParams tvParams;
    /**
     * At least 1 after resetDataToShow; exactly 1 selects single mode everywhere below.
     */
    private int mStreamCount;// 同屏显示数据流图形的数量
    private RelativeLayout mContainer;
    private TimerTask timerTask;
    private AbstractChart mChart;
    private ReferenceLineLayer mRefLineLayer;
    private SlideGaugeLayout mRefLineGaugeLayout;
    private LinearLayout titleLayout, bottomLayout;
    private Timer mTimer;
    private long mTimes;// 记录已经绘制过曲线的次数
    /**
     * Y range of mDSRenderer at the last check; updateData compares the current range with this
     * and re-places the reference lines only when the range has moved.
     */
    private double mLatestRendererYMax;// 最近一次生成的渲染对象的最大值。
    private double mLatestRendererYMin;// 最近一次生成的渲染对象的最小值。
    private boolean isAllowChangeXGrid = false;// 此界面是否允许改变：FPS

    /**
     * Stored after rounding through the reference layer's number format, so a value such as
     * 3.0000000001 produced by double math is stored in its shorter form.
     */
    private double mMaxLineValue;// 用户设置的：参考线的最大值。
    private double mMinLineValue;// 用户设置的：参考线的最小值。
    /**
     * Set only by SetMaxMin and cleared by hide and by a switch to combined mode; while it is
     * true, the line setters keep max not below min and updateData checks each new value against
     * the lines.
     */
    private boolean isSetMaxMin = false;// 是否设置了参考线、或者参考线是否已经正显示曲线中。
    /**
     * When true, the standard value views stay visible even after sample checking is turned off.
     */
    private boolean haveStandValue = false;

    /**
     * Type codes sent to the reference layer with each line and returned in
     * OnLineLayerCursorChanged to tell which line moved.
     */
    private final int mNoMaxLine = 1;
    private final int mNoMinLine = 2;
    private boolean mIsRemoteUserFlag = false;// 是否是远程用户

    /**
     * Order is top, left, bottom, right. The constructor tunes only index 0 per device; indexes 1
     * and 3 also pad the reference line layer so its content area matches the chart's.
     */
    private int[] mGraphMargin = new int[]{30, 60, 20, 60};// 侧面图形需要留出的间距（MaxLite有特例）。
    private boolean needCheckSampleDS = false;

    /**
     * Searched in order by getSampleDSByID; a null or empty list makes every lookup return null.
     */
    private ArrayList<BasicSampleDataStreamBean> dataSampleStreamList = null;
    private SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener mVisibleListener;
    /**
     * Message 0 invalidates the graph and re-posts itself every 100 ms. Once started, the view
     * keeps redrawing even when no data arrives. Further sendEmptyMessage(0) calls merge into that
     * single loop, and hide removes it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (mGraphicalView != null) {
                        mGraphicalView.invalidate();
                    }
                    // Removing any pending message before posting again leaves at most one redraw
                    // queued at any time.
                    mHandler.removeMessages(0);
                    // Redraws about ten times per second until hide removes the message.
                    mHandler.sendEmptyMessageDelayed(0, 100);
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    };
    private Context mContext;
    private boolean bSHowMsg = false;// 是否显示操作Zoom的提示信息
    /**
     * Recreated on each single-mode init after the old one is released; checkNumber starts it when
     * a value leaves the reference range.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Y axis side per series index when there are fewer than 5 streams: indexes pair up as left,
     * left, right, right. With 8 entries, a series index above 7 would run past the end of these
     * tables.
     */
    private static Paint.Align[] yAxisAlignTable = {Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.RIGHT,
            Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT,};
    /**
     * Used for 5 or more streams: indexes 0 to 3 go on the left and 4 to 7 on the right, which
     * matches the wider side margins set in initRenderer.
     */
    private static Paint.Align[] yAxisAlignTable8 = {Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT,
            Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT,};
    /**
     * Label alignment alternates right and left by index, whatever the stream count.
     */
    private static Paint.Align[] yLabelsAlignTable = {Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.RIGHT,
            Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.LEFT,};
    private RelativeLayout mZoomYrl;// 放大X/Y的布局
    private RelativeLayout mZoomXrl;// 放大X/Y的布局
    private TextView tv_zoom_y_in, tv_zoom_y_out, tv_zoom_x_in, tv_zoom_x_out;

    private void showMsgForZooom() {
        // The flag is only ever raised; later calls leave it true.
        if (!bSHowMsg) {
            bSHowMsg = true;
        }
    }


    /**
     * 同屏的本界面是否允许：调整FPS。
     *
     * @param bP
     */
    private void SetAllowChangeXGrid(boolean bP, DefaultRenderer render) {
        // When bP is false no listener is set here, so a listener set on the container by an
        // earlier call is left as it was.
        this.isAllowChangeXGrid = bP;

        if (bP) {
            // A new util is built on each call and bound to the renderer passed in: mDSRenderer in
            // single mode, mRenderer in combined mode. Its callbacks come back to this object.
            DiagnoseGraphTouchUtil mTouchUtil = new DiagnoseGraphTouchUtil();
            mTouchUtil.setDefaultRenderer(render);
            mTouchUtil.setLestMoveDis(10);
            mTouchUtil.setOnDiagnoseGraphTouchUtilListener(this);
            mContainer.setOnTouchListener(mTouchUtil);// 设置此界面的触摸事件
        }
    }


    /**
     * 设置样本数据值
     *
     * @param needCheckSampleDS
     * @param bSInfo
     */
    public void setSampleMakeAndData(boolean needCheckSampleDS, ArrayList<BasicSampleDataStreamBean> bSInfo) {
        this.needCheckSampleDS = needCheckSampleDS;
        // Turning sample checking on always shows the range views; turning it off hides them only
        // when no standard value is expected.
        if (needCheckSampleDS) {
            mTvstand_value.setVisibility(View.VISIBLE);
            standValue.setVisibility(View.VISIBLE);
        } else {
            if (!haveStandValue) {
                mTvstand_value.setVisibility(View.GONE);
                standValue.setVisibility(View.GONE);
            }
        }
        // 把标题更新，如果有样本数据，将会加上样本数据名称的后缀。
        refreshStandValueTitle(needCheckSampleDS);
        // The list is stored after the label text is refreshed; a null list makes getSampleDSByID
        // return null, so refreshes skip the sample range branch.
        this.dataSampleStreamList = bSInfo;
    }

    /**
     * 设置左右包含对象
     *
     * @param mContext
     * @param mContainer
     * @param mIsRemoteUserFlag 是否是远程用户
     */
    public CustomCombinedGrapPage(Context mContext, RelativeLayout mContainer, boolean mIsRemoteUserFlag) {
        // The top margin mGraphMargin[0] starts at 30 and is then overridden by product type, SDK
        // level, device model and app flavor checks run in sequence. The last matching check wins;
        // for example, a device that passes both the flavor check giving 60 and the final tool
        // check ends up with 45.
        this.mContext = mContext;
        // 按产品类型、系统版本和机型调整图形的上边距
        int type = -1;
        int version = android.os.Build.VERSION.SDK_INT;
        // A missing preference gives an empty string, which matches no case; type stays -1 and no
        // case of the next switch applies.
        switch (PreferencesManager.getInstance(mContext).get("productType", "")) {
            case "ScanPad071":
                type = 0;
                break;
            case "X431Pro":
                type = 1;
                break;
            case "X431V":
                type = 2;
                break;
            case "X431Pro2016":
                type = 3;
                break;
            case "XPDIII":
                type = 4;
                break;
            case "Maximus2":
                type = 5;
                break;
            case "X431PADV":
                type = 6;
                break;
            case "X-431 PAD II":
                type = 7;
                break;
            case "X431Pro4":
                type = 8;
                break;
            case "PADIII2017":
                type = 9;
                break;
            case "MaxGo":
                type = 10;
                break;
        }
        // Types 0 to 3 get 45 below API 19 and 40 from API 19 up. Types 4 to 9 get 45 only from
        // API 19. Type 10 matches neither group and keeps 30 unless a later check applies.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3: {
                if (version < 19) {
                    mGraphMargin[0] = 45;
                } else if (version == 19) {
                    mGraphMargin[0] = 40;
                } else {
                    mGraphMargin[0] = 40;
                }
            }
            break;
            case 4:// XPDIII
            case 5:// Maximus2
            case 6:// X431PADV
            case 7:// X-431 PAD II
            case 8: // X431Pro4
            case 9: // PADIII2017
            {
                if (version >= 19) {
                    mGraphMargin[0] = 45;
                }
            }
            break;
        }

        // Model-based overrides apply only from API level N_MR1 up.
        if (Build.MODEL != null && Build.MODEL.contains("TB-X704N")
                && version >= Build.VERSION_CODES.N_MR1) {
            mGraphMargin[0] = 45;
        }
        if (Build.MODEL != null && Build.MODEL.contains("TB-8504F")
                && version >= Build.VERSION_CODES.N_MR1) {
            // This model gets 30 dp converted to pixels for its density, rather than a raw pixel
            // count like the other branches.
            mGraphMargin[0] = (int) CommonUtils.dpToPixel(30, mContext);
        }
        if (Build.MODEL != null && Build.MODEL.contains("TB-X304F")
                && Tools.isRED(mContext)
                && version >= Build.VERSION_CODES.N_MR1) {
            mGraphMargin[0] = 45;
        }
        if (CommonTools.isPADVSeries()
                && version >= Build.VERSION_CODES.N_MR1) {
            mGraphMargin[0] = 45;
        }
        // App flavor checks run after the device checks, so they override them.
        if (GDApplication.isMaxflex()) {
            mGraphMargin[0] = 30;
        }
        if (GDApplication.isPADIIIUSA()) {
            mGraphMargin[0] = 45;
        }
        if (GDApplication.isMaxLite()) {
            mGraphMargin[0] = 60;
        }
        if (Tools.isArtiPadI(mContext)) {
            mGraphMargin[0] = 45;
        }

        // resetDataToShow removes every child of the container and adds titleLayout and
        // bottomLayout back, so these views must be found while they are still children here.
        this.mContainer = mContainer;
        this.mIsRemoteUserFlag = mIsRemoteUserFlag;
        titleLayout = (LinearLayout) mContainer.findViewById(R.id.ll_text_lis_title_layout);
        bottomLayout = (LinearLayout) mContainer.findViewById(R.id.bottom_show_title);
        title = (TextView) mContainer.findViewById(R.id.customCombine_single_grap_title);
        value = (TextView) mContainer.findViewById(R.id.customCombine_single_value);
        // Under this theme the value text sits on a transparent background.
        if (GDApplication.is_matco_DefaultTheme()) {
            value.setBackgroundColor(Color.TRANSPARENT);
        }
        standValue = (TextView) mContainer.findViewById(R.id.customCombine_standValue);
        mTvstand_value = (TextView) mContainer.findViewById(R.id.custom_stand_value);
        unit = (TextView) mContainer.findViewById(R.id.customCombine_unit);
    }

    /**
     * 设置是否显示标准值
     *
     * @param bHave 是否有标准值
     */
    public void setHaveStandValue(boolean bHave) {
        this.haveStandValue = bHave;
        // The value is kept in haveStandValue so later refreshes and setSampleMakeAndData know
        // whether the range text should stay.
        if (haveStandValue) {
            standValue.setVisibility(View.VISIBLE);
        } else {
            standValue.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新目标值条目名称的文字内容
     *
     * @param notNull 是否需要在老文字后面加入样本数据的字样
     */
    private void refreshStandValueTitle(boolean notNull) {
        // 默认的文字内容
        String content = mContext.getString(R.string.tv_datastream_stand_range);
        // With sample data the label becomes the base text followed by the sample-data text in
        // parentheses.
        if (notNull) {
            content = mContext.getString(R.string.tv_datastream_stand_range) + "("
                    + mContext.getString(R.string.sample_datastream) + ")";
        }
        mTvstand_value.setText(content);
    }

    /**
     * 设置相应的监听器。
     *
     * @param mVisibleListener
     */
    public void setOnGraphVisibleChangedListener(SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener mVisibleListener) {
        this.mVisibleListener = mVisibleListener;
    }

    /**
     * 重新设置所有图形的数据
     *
     * @param mP                （图形数量）
     * @param bisAllowChangeFPS 是否显示调整FPS的功能
     */
    public void resetDataToShow(int mP, boolean bisAllowChangeFPS) {
        // This also detaches titleLayout and bottomLayout; the init methods add them back in the
        // order each layout needs.
        mContainer.removeAllViews();
        // A count of 0 means a single result and is treated as one graph.
        if (mP == 0) {// 单结果时同屏数量为0，图形数量按1处理。
            this.mStreamCount = 1;
        } else {
            this.mStreamCount = mP;
        }

        if (mStreamCount == 1) {
            // Texts are cleared so the previous stream's values are not shown before the first
            // refresh.
            title.setText("");
            unit.setText("");
            value.setText("");
            standValue.setText("");
            this.initSingleGraphView(bisAllowChangeFPS);
        } else {
            // Reference lines belong to single mode; switching to combined hides them and clears
            // the flag so the next single-mode match sets them up again.
            if (mRefLineLayer != null) {
                this.isSetMaxMin = false;
                mRefLineLayer.resetReferenceLine(false);
            }
            this.initCombinedGraphView(bisAllowChangeFPS);
        }
    }

    /**
     * 初始化单图形显示界面
     *
     * @param bisAllowChangeFPS
     */
    public void initSingleGraphView(boolean bisAllowChangeFPS) {
        // A fresh renderer and series are made for each single-mode init; updateData locks on
        // mXYSeries while refilling it.
        mDSRenderer = new DataStreamSeriesRenderer();
        mXYSeries = new XYSeries("");
        // Stored in timerTask so unload can cancel it.
        timerTask = new TimerTask() {
            public void run() {
                mGraphicalView.repaint();
            }
        };

        titleLayout.setVisibility(View.VISIBLE);
        // Sets up colors, margins, window size and the one series renderer before the chart is
        // built around mDSRenderer.
        initDataStreamSeriesRenderer();
        mChart = new DataStreamChart(mDSRenderer, mXYSeries);

        mGraphicalView = new DataStreamGraphicalView(mContext, mChart);
        mChartWrapper = new ChartWrapper(mGraphicalView, mDSRenderer);
        // Added back because removeAllViews detached it; the graph is then laid out below it
        // through lp0.
        mContainer.addView(titleLayout);

        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp0.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        mContainer.addView(mGraphicalView, lp0);

        // 添加参考线图层
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so its size comes from lp0 when it is added.
        mRefLineGaugeLayout = (SlideGaugeLayout) inflater.inflate(R.layout.layer_reference_line, null);
        // 参考线图层的内容区和图形的内容区保持一致。
        mRefLineGaugeLayout.setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
        // Added after the graph with the same params, so the reference layer covers the graph and
        // draws above it.
        mContainer.addView(mRefLineGaugeLayout, lp0);

        this.showMsgForZooom();

        // The gauge measures against the wrapper's renderer. The layer starts with its lines
        // hidden, and each cursor move calls OnLineLayerCursorChanged.
        mRefLineGaugeLayout.setMeasureSubject(mChartWrapper);
        mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLayout, mContext);
        mRefLineLayer.resetReferenceLine(false);
        mRefLineLayer.setOnLineLayerCursorChangeListener(this);

        // The old player is released before a new one is created, so repeated single inits do not
        // pile up players.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.waring);

        // Gestures on the container now adjust the single renderer when FPS changes are allowed.
        SetAllowChangeXGrid(bisAllowChangeFPS, mDSRenderer);
    }

    private View.OnClickListener mOnClickLister = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Y zoom works on a level kept in DataStreamUpdatingUtils; X zoom changes the X grid
            // range of whichever renderer the current mode uses.
            if (v.getId() == R.id.zoom_y_in) {
                DataStreamUpdatingUtils.ZoomInY(mGraphicalView);
            } else if (v.getId() == R.id.zoom_y_out) {
                DataStreamUpdatingUtils.ZoomOutY(mGraphicalView);
            } else if (v.getId() == R.id.zoom_x_in) {
                DataStreamUpdatingUtils.ZoomInX(mGraphicalView,
                        mStreamCount == 1 ? mDSRenderer : mRenderer);
            } else if (v.getId() == R.id.zoom_x_out) {
                DataStreamUpdatingUtils.ZoomOutX(mGraphicalView,
                        mStreamCount == 1 ? mDSRenderer : mRenderer);
            }

            // Button enabled states are rechecked after every click, so a button at its limit is
            // disabled at once.
            checkZoomStatus();
        }
    };

    private void dosthForZoom(RelativeLayout.LayoutParams lp0) {
        LayoutInflater inflater;
        // 放大/缩小Y布局XML资源
        inflater = LayoutInflater.from(mContext);
        mZoomYrl = (RelativeLayout) inflater
                .inflate(R.layout.layout_graph_zoom_y, null);
        // Both zoom overlays share the graph's layout params, so they sit over the chart area.
        mContainer.addView(mZoomYrl, lp0);
        tv_zoom_y_in = (TextView) mZoomYrl.findViewById(R.id.zoom_y_in);
        tv_zoom_y_out = (TextView) mZoomYrl.findViewById(R.id.zoom_y_out);
        tv_zoom_y_in.setOnClickListener(mOnClickLister);
        tv_zoom_y_out.setOnClickListener(mOnClickLister);

        // 放大/缩小X布局XML资源
        mZoomXrl = (RelativeLayout) inflater
                .inflate(R.layout.layout_graph_zoom_x, null);
        mContainer.addView(mZoomXrl, lp0);
        tv_zoom_x_in = (TextView) mZoomXrl.findViewById(R.id.zoom_x_in);
        tv_zoom_x_out = (TextView) mZoomXrl.findViewById(R.id.zoom_x_out);
        tv_zoom_x_in.setOnClickListener(mOnClickLister);
        tv_zoom_x_out.setOnClickListener(mOnClickLister);

        // checkZoomStatus needs all four zoom text views to be assigned, so it runs only after
        // both overlays are inflated.
        checkZoomStatus();
    }

    void checkZoomStatus() {
        // Zoom-out Y turns off at MAX_Y_LEVEL and zoom-in Y at MIN_Y_LEVEL.
        tv_zoom_y_out.setEnabled(DataStreamUpdatingUtils.currentYLevel != DataStreamUpdatingUtils.MAX_Y_LEVEL);
        tv_zoom_y_in.setEnabled(DataStreamUpdatingUtils.currentYLevel != DataStreamUpdatingUtils.MIN_Y_LEVEL);

        DefaultRenderer render = mStreamCount == 1 ? mDSRenderer : mRenderer;
        // X zoom-out turns off once the grid range equals the max FPS count, and X zoom-in once it
        // equals the max data stream count.
        tv_zoom_x_out.setEnabled(render.getXGridRange() != GraphConfiguration.getMaxGraphFPSNum());
        tv_zoom_x_in.setEnabled(render.getXGridRange() != GraphConfiguration.getMaxDataStreamNum());
    }

    /**
     * 初始化同屏图形显示界面
     */
    private void initCombinedGraphView(boolean bisAllowChangeFPS) {
        // The renderer is sized to mStreamCount scales; initRenderer and initSeries fill index i
        // of each, so series i, its color and its Y scale stay matched.
        mRenderer = new XYMultipleSeriesRenderer(mStreamCount);
        mDataSet = new XYMultipleSeriesDataset();

        mChart = new CombineDataStreamChart(mRenderer, mDataSet);
        mGraphicalView = new DataStreamGraphicalView(mContext, mChart);
        // Any earlier timer is cancelled before it is replaced.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mGraphicalView.repaint();
            }
        };

        initRenderer(mRenderer);
        initSeries();

        mContainer.addView(titleLayout);

        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp0.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        lp0.addRule(RelativeLayout.ABOVE, R.id.bottom_show_title);
        // The 10 px top and bottom gaps leave room around the background drawable in combined
        // mode.
        lp0.setMargins(0, 10, 0, 10);// 同屏模式下，背景要四边留出隙来。
        mGraphicalView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.faxian_bg));
        // Laid out between the title layout and the bottom legend row through the BELOW and ABOVE
        // rules.
        mContainer.addView(mGraphicalView, lp0);
        // 底部数值栏
        mContainer.addView(bottomLayout);

        // Gestures here act on the combined renderer.
        SetAllowChangeXGrid(bisAllowChangeFPS, mRenderer);
    }

    /**
     * 本界面是否正在显示。
     *
     * @return
     */
    public boolean isShowing() {
        return mContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 文字：初始化显示图表
     *
     * @param renderer
     */
    private void initRenderer(XYMultipleSeriesRenderer renderer) {
        renderer.setAntialiasing(true);// 消除锯齿。
        renderer.setBackgroundColor(Color.TRANSPARENT);
        renderer.setApplyBackgroundColor(true);
        // The legend size is 14 sp converted to pixels for the display, while the other text sizes
        // are passed as raw numbers.
        renderer.setLegendTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources()
                .getDisplayMetrics()));
        renderer.setAxisTitleTextSize(16);
        renderer.setChartTitleTextSize(16);
        renderer.setLabelsTextSize(16);
        // 在不同的同屏模式下，动态显示不同的图形边距
        int[] margins = new int[]{30, 70, 30, 70};
        if (mStreamCount > 4) {
            if (mStreamCount > 6) {
                margins[1] = 210;
                margins[3] = 210;
            } else {
                margins[1] = 210;
                margins[3] = 70;
            }
        } else {
            margins[1] = 70;
            margins[3] = 70;
        }
        renderer.setMargins(margins);

        renderer.setmLegendMarginTop(60);

        renderer.setDynamicShowOverrideText(true);

        // The ARGB components come from integer resources, so colors can change per resource set
        // without code changes.
        renderer.setXAxisColor(Color.argb(
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_alpha),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_red),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_green),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_blue)));
        renderer.setAxesColor(Color.BLACK);// 坐标轴（仅针对前景色）
        renderer.setYAxisColor(Color.BLACK);
        if (GDApplication.is_matco_DefaultTheme()) {
            renderer.setLabelsColor(Color.WHITE);
            renderer.setXLabelsColor(Color.WHITE);
        } else {
            renderer.setLabelsColor(Color.BLACK);// 坐标轴标签（仅针对前景色）
            renderer.setXLabelsColor(Color.argb(
                    mContext.getResources().getInteger(R.integer.combined_graph_XLables_alpha),
                    mContext.getResources().getInteger(R.integer.combined_graph_XLables_red),
                    mContext.getResources().getInteger(R.integer.combined_graph_XLables_green),
                    mContext.getResources().getInteger(R.integer.combined_graph_XLables_blue)));// X
        }
        // 网格颜色
        renderer.setGridColor(Color.argb(mContext.getResources().getInteger(R.integer.combined_graph_grid_alpha),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_red),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_green),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_blue)));
        renderer.setXLabels(18);// 将X轴平分成18份
        renderer.setInnerXLabels(10);
        renderer.setYLabels(6);// 将Y轴平分成6份
        renderer.setYInnerLabels(5);
        renderer.setYLabelsPadding(2);// Y轴标签所产生的内边距
        renderer.setXLabelsAngle(30);// X轴标签的角度

        renderer.setShowTickMarks(false);// 隐藏刻度线
        renderer.setShowGrid(true);// 显线网格
        // The initial Y range of 0 to 6 is replaced for each index by the resetAxis calls in
        // updateDataStream.
        renderer.setYAxisMin(0);
        renderer.setYAxisMax(6);
        // 以数据序号为准，必须小于最大数序号。
        renderer.setXAxisMin(0);
        // The X window starts at 0 and spans the max FPS count; the grid range set here is the
        // number of samples each series keeps.
        renderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
        renderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());

        // One format is shared by every series index; with grouping off, 1500 is labelled 1500
        // with no separator.
        NumberFormat y = NumberFormat.getInstance();
        y.setGroupingUsed(false);// 不使用分组分隔符。

        NumberFormat x = NumberFormat.getInstance();
        // X labels show sample positions as whole numbers.
        x.setMaximumFractionDigits(0);
        renderer.setXLabelFormat(x);

        // 单位显示位置
        renderer.setShowUnit(false);
        // Each index gets its color from GraphConfiguration, so the line, its Y labels and its
        // legend cell match.
        for (int i = 0; i < mStreamCount; i++) {
            // 每条线的色值
            int chooseCorloc = GraphConfiguration.getPaintColor(i);
            // 每条线的渲染模板
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(chooseCorloc);

            r.setLineWidth(4);

            renderer.setYLabelFormat(y, i);
            renderer.setYLabelsColor(i, chooseCorloc);// Y轴标签的颜色

            // Example: with 3 streams, indexes 0 and 1 put their Y axes on the left and index 2 on
            // the right.
            if (mStreamCount < 5) {
                // 单独为yAxisAligh赋值
                renderer.setYAxisAlign(yAxisAlignTable[i], i);
            } else {
                renderer.setYAxisAlign(yAxisAlignTable8[i], i);
            }
            renderer.setYLabelsAlign(yLabelsAlignTable[i], i);

            // The order of adding makes this renderer index i.
            renderer.addSeriesRenderer(r);// 将已经配置好的渲染模板添加上去
        }
    }

    /**
     * 初始化数据集，默认情况下，每各数据集画一条线。
     */
    private void initSeries() {
        // One empty series per stream, so getSeriesAt(i) is valid for every index updateDataStream
        // walks.
        for (int i = 0; i < mStreamCount; i++) {
            XYSeries series = new XYSeries("");
            mDataSet.addSeries(series);
        }
        // 在这里单独开启线程显示曲线，不影响界面的初始化。
        Thread showThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mGraphicalView.repaint();
            }
        };
        showThread.start();
    }

    public DataStreamGraphicalView getGraphView() {
        return mGraphicalView;
    }

    /**
     * 完成对X/Y轴的调整与每次数据值的填写。
     *
     * @param streamList 数据流的数据集
     * @param times      刷新数据流时的次数（用来控制X轴的滚动）
     * @param map        数据流的title是否需要翻译的标识
     */
    public synchronized void updateDataStream(List<ArrayList<BasicDataStreamBean>> streamList, long times,
                                              SerializableMap map) {
        // If the list is null or has fewer lists than there are graphs, the refresh is ignored and
        // nothing is repainted.
        if (streamList == null || streamList.size() < mStreamCount) {
            return;
        }

        // Passing a null list only sets the current unit system; the combined path plots values as
        // they arrive, while updateData converts its list.
        MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), null);// 设置一下当前的单位制。

        if (mStreamCount == 1) {
            updateData(streamList.get(0), times, map);
        } else {
            // 同屏的情况不显示图中的标题栏
            titleLayout.setVisibility(View.GONE);
            // New params are made on each refresh; GetTvBackgrond uses them for every legend cell,
            // so they must be set before the loop.
            tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(40, 10, 40, 10);

            // The legend row is rebuilt on every refresh: cleared here, then one cell is appended
            // per stream by resetTitleAndUnit.
            bottomLayout.removeAllViews();
            // 同屏时，每个数据的显示方式。
            for (int i = 0; i < mStreamCount; i++) {
                XYSeries series = mDataSet.getSeriesAt(i);
                List<BasicDataStreamBean> currentItemContents = streamList.get(0 + i);
                // An empty or null list stops the loop: that stream and every later one get no
                // legend cell and keep their previous points for this refresh.
                if (currentItemContents == null || currentItemContents.isEmpty()) {

                    break;
                }

                // The newest sample gives the title, value and unit that are shown.
                BasicDataStreamBean lastData = currentItemContents.get(currentItemContents.size() - 1);
                this.resetTitleAndUnit(mRenderer, series, i, lastData, map);

                // The text-to-Y mapping for this index is rebuilt from scratch on each refresh.
                if (mRenderer.getYLabelMap(i).size() != 0) {
                    mRenderer.getYLabelMap(i).clear();
                }
                // An empty unit marks text values: each distinct text gets a Y position through
                // the label map, and the axis is set up for those labels instead of numbers.
                if (lastData.getUnit().isEmpty()) {
                    // 单位为空时按文字数据处理
                    Map<String, Integer> map2 = mRenderer.getYLabelMap(i);
                    // 当数据流条目发生变化时，这里要清空坐标。
                    if (BaseDataStreamShowingFragment.isChanngelChanged()) {
                        map2.clear();
                    }
                    this.resetTextData(map2, series, times, streamList.get(i));
                    DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, series, times, i);
                } else {
                    // Numeric streams are plotted directly, and resetAxis fits this index's Y
                    // scale to the values in the window.
                    this.resetData(series, times, streamList.get(i));
                    DataStreamUpdatingUtils.resetAxis(mRenderer, series, times, i);
                }
            }
        }
        mGraphicalView.repaint();
    }

    /**
     * 将文字颜色全部设置为固定的颜色
     *
     * @param mColor      默认字体的颜色
     * @param mColor2     数值的字体颜色
     * @param unitColor   unit的字体颜色
     * @param mCompare    比较的标识
     */
    private void setAllTVFontColor(int mColor, int mColor2, int unitColor, boolean mCompare) {
        // With mCompare true, title, unit and range all take the value color; with false, the
        // title uses mColor and unit and range use unitColor. Every call in this file passes
        // false.
        title.setTextColor(mCompare ? mColor2 : mColor);
        value.setTextColor(mColor2);
        value.setTypeface(Typeface.DEFAULT);
        unit.setTextColor(mCompare ? mColor2 : unitColor);
        standValue.setTextColor(!mCompare ? unitColor : mColor2);
    }

    /**
     * title里面有样本值的。
     *
     * @param data
     */
    private void showTitleHasMatchSampleDS(BasicDataStreamBean data, double maxValue, double minValue) {
        // 在这里，判断是否合符标准值的范围
        if (!isSetMaxMin) {
            // Only the first match places the reference lines at the sample range; after that,
            // lines the user has dragged are kept.
            SetMaxMin(maxValue, minValue);
        }
        // A NaN value fails both comparisons and is treated as in range. Example: range 1 to 5
        // with value 6 turns the value red.
        double ndValue = data.getDbValue();
        boolean invalideHightFlag = false;
        if (maxValue < ndValue) {// 比最大值大
            invalideHightFlag = true;
        }
        if (minValue > ndValue) {// 比最小值小
            invalideHightFlag = true;
        }
        int mColor = Color.rgb(49, 49, 49);// 默认的值
        if (GDApplication.is_matco_DefaultTheme()) {
            mColor = Color.WHITE;
        }
        // Example: min 1.5 and max 3.456 show as "1.5 - 3.46".
        String content = new DecimalFormat("0.##").format(minValue) + " - "
                + new DecimalFormat("0.##").format(maxValue);
        standValue.setText(content);
        standValue.setActivated(true);
        if (invalideHightFlag) {
            // 非法值
            setAllTVFontColor(mColor, Color.rgb(231, 57, 56), mColor, false);
        } else {
            setAllTVFontColor(mColor, mContext.getResources().getColor(R.color.datastream_show_value), mColor, false);
        }
    }

    /**
     * 是否高亮显示Title
     *
     * @param data
     */
    private void showTitle(BasicDataStreamBean data) {
        int mColor = Color.rgb(49, 49, 49);
        if (GDApplication.is_matco_DefaultTheme()) {
            mColor = Color.WHITE;
        }

        // A status of "1" in any letter case marks the value as out of range; a null status is
        // shown as normal.
        if (data.getValuestatus() != null && data.getValuestatus().compareToIgnoreCase("1") == 0) {
            // 非法值
            setAllTVFontColor(mColor, Color.rgb(231, 57, 56), mColor, false);

        } else {
            setAllTVFontColor(mColor, mContext.getResources().getColor(R.color.datastream_show_value), mColor, false);

        }
    }

    /**
     * 根据返回的数据值进行赋值
     *
     * @param dataSerials 数值集
     * @param times       第几次刷新（当前刷新到图形的第几X偏移上）
     * @param list        某条数据流的集
     */
    private void resetData(XYSeries dataSerials, double times, List<BasicDataStreamBean> list) {
        // The series is emptied and refilled with at most numItemMils of the newest samples.
        // Example: grid range 100, times 130, list of 130 gives temp 30 and dStart 30, so points
        // land at X 30 to 129. A list of 40 with times 40 gives X 0 to 39.
        dataSerials.clear();

        // 调整会应该显示的点数
        int numItemMils = mRenderer.getXGridRange();
        // temp看，当前数值已经1:1显示完了，还要继续显示下去，要偏移n个单位。
        int temp = times > numItemMils ? (int) (times - numItemMils) : 0;
        int dataSize = list.size();
        int dStart = dataSize > numItemMils ? dataSize - numItemMils : 0;
        for (int i = dStart; i < dataSize; i++) {
            // NaN samples are plotted at 0 so the line has no gap.
            if (list.get(i).getDbValue().isNaN()) {
                dataSerials.add(temp + i - dStart, 0);
            } else {
                dataSerials.add(temp + i - dStart, list.get(i).getDbValue());// Y轴，数据流的值。
            }
        }
    }

    /**
     * 根据返回的数据值对非数字的数值进行转换
     *
     * @param yLabels     数据流的map集
     * @param dataSerials 数值集
     * @param times       第几次刷新（当前刷新到图形的第几X偏移上）
     * @param list        某条数据流的集
     */
    private void resetTextData(Map<String, Integer> yLabels, XYSeries dataSerials, double times,
                               List<BasicDataStreamBean> list) {
        // 调整会应该显示的点数
        int numItemMils = mRenderer.getXGridRange();

        // The same windowing as resetData is used, but each value passes through addTextDataItem,
        // which maps the text to a Y position using yLabels.
        dataSerials.clear();// 将上次的所有数据清空
        // temp看，当前数值已经1:1显示完了，还要继续显示下去，要偏移n个单位。
        int temp = times > numItemMils ? (int) (times - numItemMils) : 0;
        int dataSize = list.size();
        int dStart = dataSize > numItemMils ? dataSize - numItemMils : 0;
        for (int i = dStart; i < dataSize; i++) {
            DataStreamUpdatingUtils.addTextDataItem(dataSerials, yLabels, temp + i - dStart, list.get(i).getValue());
        }
    }

    /**
     * 赋予相应数据流对应的title与值
     *
     * @param renderer    渲染对象
     * @param dataSerials 数值集
     * @param streamIndex 刷新的索引
     * @param data        数据流的对象
     * @param map         是否需要翻译
     */
    private void resetTitleAndUnit(XYMultipleSeriesRenderer renderer, XYSeries dataSerials, int streamIndex,
                                   BasicDataStreamBean data, SerializableMap map) {
        // With a translation map, a missing or empty entry falls back to the raw title. The title
        // must not be null because it is trimmed below.
        String title = data.getTitle();
        if (map != null && map.getMap() != null) {
            if (!TextUtils.isEmpty((String) map.getMap().get(data.getTitle()))) {
                title = (String) map.getMap().get(data.getTitle());
            } else {
                title = data.getTitle();
            }
        }

        String value = data.getValue();
        String unit = data.getUnit();
        // Legend text is value, unit and title joined by spaces; for example, value 12, unit V and
        // title T give "12 V T".
        String display = value + " " + unit + " " + title.trim();
        if (mStreamCount == 1) {
            this.title.setText(title);
            this.unit.setText(unit);
            this.value.setText(value);

            // 动态加入参数支持了：匹配范围和最终结果的显示。
            if (needCheckSampleDS && !TextUtils.isEmpty(data.getId()) && getSampleDSByID(data.getId()) != null) {
                double maxValue = getSampleDSByID(data.getId()).getDbMaximalValue();
                double minValue = getSampleDSByID(data.getId()).getDbLeastValue();//最小值
                showTitleHasMatchSampleDS(data, maxValue, minValue);
            } else if (haveStandValue) {//只有标准值
                standValue.setText(data.getStandardvalue());
                showTitle(data);
            }
            this.titleLayout.setVisibility(View.VISIBLE);
        } else {
            if (this.titleLayout.getVisibility() == View.VISIBLE) {
                this.titleLayout.setVisibility(View.GONE);
            }
        }

        // The unit becomes the Y axis title for this series index.
        renderer.setYTitle(unit, // 以单位作为Y轴标题。
                streamIndex);

        // 底部显示栏
        GetTvBackgrond(display, streamIndex);
    }

    /**
     * 界面下方的显示栏改变背景色
     *
     * @param sContent
     * @param index
     */
    private void GetTvBackgrond(String sContent, int index) {
        // Text color and background both come from the series index, so each cell matches its line
        // color.
        TextView mTVText = new TextView(mContext);
        mTVText.setText(sContent);

        int cluor = GraphConfiguration.getPaintColor(index);
        mTVText.setTextColor(cluor);
        mTVText.setGravity(Gravity.CENTER);
        mTVText.setBackgroundResource(GraphConfiguration.getPaintBg(index));
        mTVText.setPadding(10, 10, 10, 10);
        mTVText.setTextSize(14);
        mTVText.setSingleLine();
        bottomLayout.addView(mTVText, tvParams);
    }

    /**
     * 卸载本对象图形显示
     */
    private synchronized void unload() {
        // 清除所有系列的数值
        for (int i = 0; i < mDataSet.getSeriesCount(); i++) {
            // Every combined series is emptied and the empty chart is drawn once before the task
            // and the chart's refresh timer stop. It shares the object lock with updateDataStream,
            // so the clearing never runs in the middle of a combined refresh.
            mDataSet.getSeriesAt(i).clear();
        }
        mGraphicalView.repaint();
        timerTask.cancel();

        mChart.stopRefreshTimer();
    }

    /**
     * 隐藏本界面时
     */
    public void hide() {//隐藏时
        // Resets the shared zoom state, hides the container and stops the redraw loop before
        // anything else is torn down.
        DataStreamUpdatingUtils.resetUtilsValue();
        mContainer.setVisibility(View.GONE);
        mHandler.removeMessages(0);
        // unload runs only after a combined view has been built, since only that mode creates
        // mDataSet.
        if (mDataSet != null) {
            this.unload();
        }
        if (mRefLineLayer != null) {
            mRefLineLayer.resetReferenceLine(false);
        }
        // Clearing the flag lets the next sample match or SetMaxMin place the lines again.
        isSetMaxMin = false;
    }

    /**
     * 显示本界面时
     */
    public void show() {//显示时
        mContainer.setVisibility(View.VISIBLE);
        this.refreshChart();
    }

    /**
     * 刷新图形界面的显示
     */
    public void refreshChart() {
        // Starts the 100 ms redraw loop and the chart timer; mChart must already exist, so
        // resetDataToShow has to run first.
        mHandler.sendEmptyMessage(0);
        mChart.startTimer();
    }

    /**
     * 是否设置了最大最小值
     *
     * @return
     */
    public boolean IsSettingMaxMin() {
        return isSetMaxMin;
    }

    public double getMaxLineValue() {
        return mMaxLineValue;
    }

    public double getMinLineValue() {
        return mMinLineValue;
    }

    public void SetMaxMin(double nMax, double nMin) {
        // The lines are shown and set with linking off, so both values are taken as given even if
        // max is below min; the layer then places them through the wrapper. This needs single
        // mode, because mRefLineLayer and mChartWrapper are built there.
        mRefLineLayer.resetReferenceLine(true);
        setMaxLineValue(nMax, true, false);
        setMinLineValue(nMin, true, false);
        mRefLineLayer.SetMaxMin(mChartWrapper, nMax, nMin);
        isSetMaxMin = true;
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 设置最大值与最小值的连带关系
     */
    private void setMaxLineValue(double v, boolean checkCanShow, boolean isSetMinVisiable) {
        // 如果没有设置最大值与最小值的连带关系
        // 处理double相减出现尾数非常长的数。
        String st = mRefLineLayer.mDF.format(v);
        double k = Double.parseDouble(st);
        // Linking applies only when lines are set and the caller asks for it; a max below the
        // current min is raised to it. Example: min 10 and a dragged max of 8 give max 10.
        if (!isSetMaxMin || !isSetMinVisiable) {
            mMaxLineValue = k;
        } else {
            if (k > mMinLineValue) {
                mMaxLineValue = k;
            } else {
                mMaxLineValue = mMinLineValue;
            }
        }
        // Visibility is checked before the line is moved to the stored value.
        if (checkCanShow) {
            mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMaxLine, mMaxLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, mMaxLineValue, mNoMaxLine, true);
        }
    }

    /**
     * 设置最小值与最大值的连带关系
     */
    private void setMinLineValue(double v, boolean checkCanShow, boolean isSetMaxVisiable) {
        // 如果没有设置最大值与最小值的连带关系
        // 处理double相减出现尾数非常长的数。
        String st = mRefLineLayer.mDF.format(v);
        double k = Double.parseDouble(st);
        // Mirrors the max rule: with max 50, a min of 60 is clamped to 50.
        if (!isSetMaxMin || !isSetMaxVisiable) {
            mMinLineValue = k;
        } else {
            if (k < mMaxLineValue) {
                mMinLineValue = k;
            } else {
                mMinLineValue = mMaxLineValue;
            }
        }

        if (checkCanShow) {
            mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMinLine, mMinLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, mMinLineValue, mNoMinLine, true);
        }
    }

    /**
     * 初始化单图形显示的渲染对象
     */
    private void initDataStreamSeriesRenderer() {
        // This flavor gets a transparent chart background; all others get white.
        if (GDApplication.is_matco()) {
            mDSRenderer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mDSRenderer.setBackgroundColor(Color.WHITE);
        }
        mDSRenderer.setApplyBackgroundColor(true);
        mDSRenderer.setAxisTitleTextSize(16);
        mDSRenderer.setChartTitleTextSize(16);
        mDSRenderer.setLabelsTextSize(16);
        mDSRenderer.setLegendTextSize(15);// 标签文本的大小
        // 设置表格中点的大小
        mDSRenderer.setPointSize(5);

        // Uses the device-tuned margins from the constructor, whose left and right values the
        // reference layer padding also uses.
        mDSRenderer.setMargins(mGraphMargin);
        mDSRenderer.setShowLabels(true); // //显示图形标签
        mDSRenderer.setDynamicShowOverrideText(true);

        mDSRenderer.setAxesColor(Color.argb(mContext.getResources().getInteger(R.integer.graph_axes_alpha),
                mContext.getResources().getInteger(R.integer.graph_axes_red),
                mContext.getResources().getInteger(R.integer.graph_axes_green),
                mContext.getResources().getInteger(R.integer.graph_axes_blue)));
        mDSRenderer.setGridColor(Color.argb(mContext.getResources().getInteger(R.integer.graph_grid_alpha),
                mContext.getResources().getInteger(R.integer.graph_grid_red),
                mContext.getResources().getInteger(R.integer.graph_grid_green),
                mContext.getResources().getInteger(R.integer.graph_grid_blue)));

        if (GDApplication.is_matco_DefaultTheme()) {
            mDSRenderer.setLabelsColor(Color.WHITE);// 坐标轴标签（仅针对前景色）
            mDSRenderer.setXLabelsColor(Color.WHITE);// X
            mDSRenderer.setYLabelsColor(Color.WHITE);// Y
        } else {
            mDSRenderer.setLabelsColor(Color.BLACK);// 坐标轴标签（仅针对前景色）
            mDSRenderer.setYLabelsColor(Color.argb(
                    mContext.getResources().getInteger(R.integer.graph_XLables_alpha),
                    mContext.getResources().getInteger(R.integer.graph_XLables_red),
                    mContext.getResources().getInteger(R.integer.graph_XLables_green),
                    mContext.getResources().getInteger(R.integer.graph_XLables_blue)));// Y
            mDSRenderer.setXLabelsColor(Color.argb(
                    mContext.getResources().getInteger(R.integer.graph_YLables_alpha),
                    mContext.getResources().getInteger(R.integer.graph_YLables_red),
                    mContext.getResources().getInteger(R.integer.graph_YLables_green),
                    mContext.getResources().getInteger(R.integer.graph_YLables_blue)));// X
        }
        mDSRenderer.setShowGrid(true);// 显示网格

        mDSRenderer.setYLabelsAlign(Paint.Align.RIGHT);// 文字靠右
        mDSRenderer.setYLabels(6);// 将Y轴平分成6份
        mDSRenderer.setYInnerLabels(5);
        mDSRenderer.setYLabelsAngle(0); // //Y轴刻度值倾斜角
        NumberFormat y = NumberFormat.getInstance();
        y.setGroupingUsed(false);// 不使用分组分隔符。
        mDSRenderer.setYLabelFormat(y);

        mDSRenderer.setShowTickMarks(false);// 隐藏刻度线
        // 以下全是针对X轴
        NumberFormat x = NumberFormat.getInstance();
        x.setMaximumFractionDigits(0);
        mDSRenderer.setXLabelFormat(x);
        // The single graph splits X into 9 parts, fewer than the 18 used in combined mode.
        mDSRenderer.setXLabels(9);// 将X轴平分成9份
        mDSRenderer.setYLabelsPadding(2); // //Y轴刻度内边距
        mDSRenderer.setXLabelsAngle(0); // //X轴刻度值倾斜角
        mDSRenderer.setXAxisMin(0);
        mDSRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
        // The grid range is the number of samples updateData keeps on screen.
        mDSRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());

        // 因为Y轴不固定，会自动缩放。所以这里初始化值时没有用。
        mDSRenderer.setYAxisMin(0);
        mDSRenderer.setYAxisMax(1500);
        mDSRenderer.setShowLegend(false);

        // The only series renderer, at index 0, paired with mXYSeries.
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setShowLegendItem(false);

        // 设置图形的粗细
        r.setLineWidth(4);

        mDSRenderer.addSeriesRenderer(r);

        // Baseline for the range-change check in updateData.
        mLatestRendererYMin = mDSRenderer.getYAxisMin();
        mLatestRendererYMax = mDSRenderer.getYAxisMax();
    }

    /**
     * Left empty: a tap on the container does nothing here.
     */
    @Override
    public void OnSingleClickListener(View mVpager) {
    }

    /**
     * Left empty: a press on the container does nothing here.
     */
    @Override
    public void onACTION_DOWNListener(View mV, boolean isToShowMax) {
    }


    /**
     * 按ID在样本数据集中查找
     *
     * @param id
     * @return
     */
    private BasicSampleDataStreamBean getSampleDSByID(String id) {
        // Returns the first sample whose id equals the given one, or null; each sample's id must
        // be non-null for the equals call.
        if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
            return null;
        }
        for (int i = 0; i < dataSampleStreamList.size(); i++) {
            if (dataSampleStreamList.get(i).getId().equals(id)) {
                return dataSampleStreamList.get(i);
            }
        }
        return null;
    }

    /**
     * 参考线游标改变时，更新对应的参考线值
     */
    @Override
    public void OnLineLayerCursorChanged(int mType, double cord) {
        // Dragging uses linking, so once lines are set a moved line cannot pass the other. Any
        // other type is ignored.
        if (mType == mNoMaxLine) {
            setMaxLineValue(cord, true, true);
        } else if (mType == mNoMinLine) {
            setMinLineValue(cord, true, true);
        }
    }

    /**
     * @param nf 数值格式，为空时使用默认区域的格式
     * @param ss 要转换的字符串
     * @return
     */
    private double stringToDouble(NumberFormat nf, String ss) {
        // A null format falls back to the default locale. NumberFormat.parse reads only a leading
        // number, so "12abc" gives 12, while "abc" throws and gives 0.
        if (nf == null) {
            nf = NumberFormat.getInstance(Locale.getDefault());
        }
        try {
            return nf.parse(ss).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 刷新单图形的数据
     *
     * @param data
     * @param t
     */
    public void updateData(List<BasicDataStreamBean> data, long t, SerializableMap map) {
        // Locks the current series so clearing and refilling are not interleaved by another
        // updateData on it.
        synchronized (mXYSeries) {
            mTimes = t;
            int mNumItemMill = mDSRenderer.getXGridRange();
            // Example: grid range 100 and t 250 give placeX 150, so the window's points start at X
            // 150.
            long placeX = (mTimes > mNumItemMill) ? (mTimes - mNumItemMill) : 0;// 当数据的个数已经超出点的个数值时，要循环叠加。

            // The series is cleared before the empty check, so null or empty data leaves a blank
            // series and returns without repainting.
            mXYSeries.clear();
            if (data == null || data.isEmpty()) {
                return;
            }

            // 处理单位转换
            data = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), data);// 设置一下当前的单位制。

            String nUnit = data.get(data.size() - 1).getUnit();
            // A unit of exactly three spaces is kept and counts as numeric; any other unit is
            // trimmed, so a single space becomes empty and selects text mode.
            if (!nUnit.equals("   "))
                nUnit = nUnit.trim();
            // The title comes from the first sample, while unit, value and id come from the last.
            String nTitle;
            if (map != null) {
                if (map.getMap() != null) {
                    // With a non-null inner map, the title comes from that map when it has an
                    // entry; otherwise the raw title is used.
                    String mapped = map.getMap().get(data.get(0).getTitle());
                    nTitle = mapped != null ? mapped.trim() : data.get(0).getTitle().trim();
                } else {
                    nTitle = data.get(0).getTitle().trim();
                }
            } else {
                nTitle = data.get(0).getTitle().trim();
            }
            title.setText(nTitle);
            unit.setText(nUnit);
            value.setText(data.get(data.size() - 1).getValue());
            // 动态加入参数支持了：匹配范围和最终结果的显示。
            if (needCheckSampleDS && !TextUtils.isEmpty(data.get(data.size() - 1).getId()) && getSampleDSByID(data.get(data.size() - 1).getId()) != null) {
                showTitleHasMatchSampleDS(data.get(data.size() - 1), getSampleDSByID(data.get(data.size() - 1).getId()).getDbMaximalValue(), getSampleDSByID(data.get(data.size() - 1).getId()).getDbLeastValue());
            } else if (haveStandValue) {
                standValue.setText(data.get(0).getStandardvalue());
                showTitle(data.get(data.size() - 1));
            }
            this.titleLayout.setVisibility(View.VISIBLE);

            if (mDSRenderer.getYLabelMap().size() != 0) {
                mDSRenderer.getYLabelMap().clear();
            }
            // 如果单位为空：对于是文字的，需要转换成点。ENUM
            if (nUnit.isEmpty()) {
                Map<String, Integer> yLabelsContent = mDSRenderer.getYLabelMap();
                int dataSize = data.size();
                int dStart = dataSize > mNumItemMill ? dataSize - mNumItemMill : 0;
                for (int i = dStart; i < dataSize; i++) {
                    // X positions follow the same window rule as the numeric branch.
                    DataStreamUpdatingUtils.addTextDataItem(mXYSeries, yLabelsContent, i + placeX - dStart, data.get(i).getValue());
                }

                // 在这里调整一下坐标轴的运行方式
                DataStreamUpdatingUtils.resetTextDataStreamAxis(mDSRenderer, mXYSeries, mTimes);
            } else {
                int dataSize = data.size();
                int dStart = dataSize > mNumItemMill ? dataSize - mNumItemMill : 0;
                for (int i = dStart; i < dataSize; i++) {
                    if (data.get(i).getDbValue().isNaN()) {
                        mXYSeries.add(i + placeX - dStart, 0);
                    } else {
                        mXYSeries.add(i + placeX - dStart, data.get(i).getDbValue());
                    }
                }

                if (data.size() != 0) {
                    // The alarm is checked only while reference lines are set, and only against
                    // the newest value.
                    if (isSetMaxMin) {
                        String ss = data.get(data.size() - 1).getValue();
                        checkNumber(ss);
                    }
                }
                // 在这里调整一下坐标轴的运行方式
                DataStreamUpdatingUtils.resetAxis(mDSRenderer, mXYSeries, mTimes);

                // 由于自动调整了坐标，要及时刷新参考线视图
                if (isSetMaxMin) {
                    // When the range changes, for example from 0 to 1500 to 0 to 200, SetMaxMin
                    // re-places the lines at their stored values, and the snapshot is updated so
                    // this runs only on the next change.
                    if (mLatestRendererYMax != getYAxisMax() || mLatestRendererYMin != getYAxisMin()) {
                        SetMaxMin(mMaxLineValue, mMinLineValue);
                        mLatestRendererYMax = getYAxisMax();
                        mLatestRendererYMin = getYAxisMin();
                    }
                }
            }
        }
        mGraphicalView.repaint();
    }

    private void checkNumber(String ss) {
        double k = 0;
        try {
            // Values strictly outside the lines sound the alarm; a value equal to a line does not.
            // "NaN" parses but fails both comparisons, so it stays silent.
            k = Double.parseDouble(ss);
            if (k > mMaxLineValue || k < mMinLineValue) {
                playSounds(5);
            }
        } catch (NumberFormatException e) {
            // 非数值数据同样报警
            playSounds(5);
        }
    }


    public void playSounds(int v) {
        // Starts the player built in initSingleGraphView; single mode must have been set up first.
        mMediaPlayer.start();
    }

    /**
     * 获取当前曲线的最大Y值
     *
     * @return
     */
    public double getYAxisMax() {
        // Reads the current range of the single renderer, which resetAxis may have changed during
        // the last refresh.
        return mDSRenderer.getYAxisMax();
    }

    /**
     * 获取当前曲线的最小Y值
     *
     * @return
     */
    public double getYAxisMin() {
        return mDSRenderer.getYAxisMin();
    }
}
