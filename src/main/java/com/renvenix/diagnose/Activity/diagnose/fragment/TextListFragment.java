/*
 * Shows incoming data stream values as a paged list, and lets the user open one enlarged graph or
 * a combined graph of several rows from the current page. Each batch arrives through
 * updateDataStream. That method caches the per-stream histories and the latest snapshot, then
 * either feeds whichever graph is showing or cuts the current page out of the snapshot for the
 * list adapter. Paging comes from pull gestures, remote scroll commands and onPageSelected; for
 * stream type 900, moving across a group of pages sends a feedback request and marks the fragment
 * as waiting for a new batch. Back handling in onKeyDown closes the drawer, the large graph, the
 * combined graph and then choice mode, in that order, and reports each change to the parent
 * fragment. initView must run after the arguments and page sizes are read, because it derives the
 * page count and builds both graph views.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.Activity.diagnose.adapter.DataStreamShowListAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ViewPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.datastream.CustomCombinedGrapPage;
import com.renvenix.diagnose.Activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.diagnose.Activity.diagnose.datastream.SingleLargeGraph;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerFragment;
import com.renvenix.diagnose.Activity.diagnose.view.DataStreamDrawerManager;
import com.renvenix.diagnose.Common.DataStreamConfiguration;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.GraphConfiguration;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.SetMaxMinValue;
import com.renvenix.diagnose.widget.view.CustomViewPager;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.wiget.NToast;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.remotediag.RemotePerformClick;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class TextListFragment extends BaseDataStreamShowingFragment implements
		DataStreamDrawerManager.DataStreamDrawerDataChangeListener, AdapterView.OnItemClickListener,
		DataStreamShowListAdapter.GraphBtnClickCallBack, SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener,
		ViewPager.OnPageChangeListener, ICallKeyDownFragment {
	private final String TAG = "TextListFragment";
	private CustomViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter = null;
	private DataStreamShowListAdapter mAdapter; // 默认列表
	/**
	 * Per-stream value histories from the last batch, indexed by absolute stream position; the
	 * graphs read from here, while the list reads mLatestData.
	 */
	private List<ArrayList<BasicDataStreamBean>> mCurrdatas;
	private SingleLargeGraph mLargeGraph;
	private CustomCombinedGrapPage mCustomCombineGraph;
	/**
	 * Total number of streams; from the arguments, and reset by updateDataStream when an 810 batch
	 * changes size.
	 */
	private int mDataStreamCount = 0;
	private TextView mTvCurrentPage;// 页码-当前页
	private TextView mTvTotalPage;// 页码-总页数
	private RelativeLayout mViewPagerLayout;

	private int mCurrentPage = 0;// 当前页
	private int mPageCount = 1;// 总页数
	/**
	 * Index of the current group of mBigPage pages; for type 900 it is sent back to the caller
	 * whenever a page change crosses a group boundary.
	 */
	private int mCurrentBigPageCount = 0;// 记录当前大页
	/* 每大页含有小页数 */
	private int mBigPage = 4;
	/* 每页item数 */
	private int mPageItemCount = 5;
	/**
	 * Row picked on the current page by the last item click; -1 after a page change.
	 */
	private int helpIndex = -1;

	// 当前页数据流的名称
	private String mDataStreamMask = "";
	private String mCurrentDatastreamType = "";
	private TextView mTvstand_value;
	private TextView mTvcustom_stand_value;
	private TextView mTvsingle_graph_stand_value;

	/**
	 * Latest flat snapshot, one bean per stream; the list, the unit checks and refreshIntime
	 * redraw from it.
	 */
	private List<BasicDataStreamBean> mLatestData = new ArrayList<BasicDataStreamBean>();
	/**
	 * Copy of the last 810 snapshot, kept only to spot a change in how many streams arrive.
	 */
	private List<BasicDataStreamBean> mTempData = new ArrayList<BasicDataStreamBean>();
	private long mTimes;
	/**
	 * Set when a type 900 page change crosses a group boundary outside record mode, so the next
	 * batch is checked against the old one.
	 */
	private boolean isPaging = false;
	private SerializableMap translationMap = null;

	private boolean bChoiceMode = false;// 默认不是选择模式
	private TextView mTvvalue_grap;
	private TextView mTvvalue_grap_m;
	private OnItemListener mItemListener;

	/**
	 * Row indices on the current page, not absolute positions, that the combined graph shows in
	 * no-select combined mode; the drawer receives this same list.
	 */
	private ArrayList<Integer> arrCurrChoice = new ArrayList<Integer>();

	private ICallKeyDownFragment mCallKeyDownFragment;
	private boolean hasSampleDS = false;// 是否有saple datastream
	/**
	 * Page to restore in onResume; consumed once and then reset to -1.
	 */
	private int tempPosition = -1;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The layout is kept in view so the snackbar in showCuntomCombineGrap has an anchor; every
		// other widget is looked up on the activity instead.
		return (view = inflater.inflate(R.layout.fragment_text_list, container,
				false));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the remote scroll and button listeners registered in onActivityCreated.
		// No-select combined mode also disables the drawer and unregisters this listener.
		if (mCallback != null) {
			mCallback.getRemotePerformClick().removeOnScrollListener();
			mCallback.getRemotePerformClick().setOnBtnClick(null);
		}
		if (mViewPager != null) {
			mViewPager.clearOnPageChangeListeners();
		}
		// Graphs are hidden here, while their listeners are detached only in onDestroy, because
		// initView replaces both graphs whenever the view is rebuilt.
		if (mLargeGraph != null && mLargeGraph.isShowing()) {
			mLargeGraph.hide();
		}
		if (mCustomCombineGraph != null && mCustomCombineGraph.isShowing()) {
			mCustomCombineGraph.hide();
		}
		if (isCombinedGrapNoSelect) {
			if (DataStreamDrawerManager.getInstance().getEnable()) {
				DataStreamDrawerManager.getInstance().setEnable(false);
			}
			DataStreamDrawerManager.getInstance().clearDataStreamDrawerDataChangeListener(
					TextListFragment.this);

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching the listener before dropping the reference stops a late visibility callback
		// from reaching this fragment.
		if (mLargeGraph != null) {
			mLargeGraph.setOnGraphVisibleChangedListener(null);
			mLargeGraph = null;
		}
		if (mCustomCombineGraph != null) {
			mCustomCombineGraph.setOnGraphVisibleChangedListener(null);
			mCustomCombineGraph = null;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// initView reads the measure setting before super.onActivityCreated sets mContext
		mContext = activity;
	}

	/**
	 * Without arguments nothing is set and mAdapter stays null, although most later code calls it
	 * directly.
	 */
	private void initBunlde() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mDataStreamMask = bundle
					.getString("DataStreamMask");

			mCurrentDatastreamType = bundle
					.getString("DataStreamShow_Type");
			/** 大页计数 */
			mCurrentBigPageCount = bundle
					.getInt("DataStreamCurPage");
			mDataStreamCount = bundle
					.getInt("DataStreamCount");
			mHaveValueStatus = bundle
					.getString("DataStreamShow_HaveValueStatus");
			// Null is replaced with an empty string so the compareToIgnoreCase calls elsewhere
			// never run on null.
			if (mHaveValueStatus == null) {
				mHaveValueStatus = "";
			}
			mAdapter = new DataStreamShowListAdapter(mCurrentDatastreamType,
					mDataStreamMask, getActivity(), mIsRemoteUserFlag);
			mAdapter.setGraphBtnClickCallBack(this);
			mAdapter.setStandValue(mHaveValueStatus);
		}
	}

	/*
	 * 初始化需要的变量
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The order matters: initView uses the counts and adapter from the arguments and the page
		// sizes from the configuration to derive the page count.
		initBunlde();
		mBigPage = DataStreamConfiguration.getBigPage();
		mPageItemCount = DataStreamConfiguration.getPageItemCount();
		initView();
		// Remote sessions drive paging and graph buttons through these two listeners;
		// onDestroyView removes them again.
		if (mCallback != null) {
			mCallback.getRemotePerformClick().setOnScrollListener(
					onScrollListener);
			mCallback.getRemotePerformClick().setOnBtnClick(
					remoteGraphClickListener);
		}
		super.onActivityCreated(savedInstanceState);
		// Called after initView because it reads the graphs that initView creates.
		chickShowLeftBottom();
		if (isCombinedGrapNoSelect) {
			updateCustomDataStreamDrawer(true, true);
		}
	}

	/**
	 * Returns true in landscape, or in portrait while a graph or choice mode is showing; both
	 * graphs must already exist, since neither is checked for null.
	 */
	public boolean needShowLeftBottom() {
		if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		}
		if (mLargeGraph.isShowing() || mCustomCombineGraph.isShowing()
				|| bChoiceMode) {
			return true;
		}
		return false;
	}

	private void chickShowLeftBottom() {
		if (!needShowLeftBottom()) {
			hideBottomLeftText();
		} else {
			setData2BottomLeftText();
		}
	}

	/*
	 * 初始化当前详细数据流需要显示的信息的控件
	 */
	private void initView() {
		// Ceiling division, for example 23 streams at 5 per page gives 4 + 1 = 5 pages, and 20
		// streams gives 4; it needs a non-zero page item count.
		mPageCount = mDataStreamCount / mPageItemCount
				+ (mDataStreamCount % mPageItemCount == 0 ? 0 : 1);

		mViewPagerLayout = (RelativeLayout) getActivity().findViewById(
				R.id.viewPager_layout);
		tempListView = (PullToRefreshListView) getActivity().findViewById(
				R.id.pull_refresh_listview);
		mViewPager = (CustomViewPager) getActivity().findViewById(
				R.id.customviewPager);
		// viewpager不可滑动
		mViewPager.scrollEnabled(false);

		mTvstand_value = (TextView) getActivity()
				.findViewById(R.id.stand_value);
		mTvvalue_grap = (TextView) getActivity()
				.findViewById(R.id.value_grap);
		mTvvalue_grap_m = (TextView) getActivity().findViewById(
				R.id.value_grap_m);

		// A measure setting of 1 highlights mTvvalue_grap, and any other value highlights
		// mTvvalue_grap_m.
		if (Tools.getApplicationMeasuresion(mContext) == 1) {
			mTvvalue_grap.setBackgroundResource(R.drawable.btn_ds_value_change_unit);
			mTvvalue_grap_m.setTextColor(0xFF000000);
			mTvvalue_grap_m.setBackgroundColor(0x00000000);
			mTvvalue_grap.setTextColor(0xFFFFFFFF);
		} else {
			mTvvalue_grap_m.setBackgroundResource(R.drawable.btn_ds_value_change_unit);
			mTvvalue_grap.setBackgroundColor(0x00000000);
			mTvvalue_grap.setTextColor(0xFF000000);
			mTvvalue_grap_m.setTextColor(0xFFFFFFFF);
		}

		getActivity().findViewById(R.id.ll_value_grap).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each click flips the stored setting between 0 and 1 and swaps which of
						// the two labels is highlighted.
						if (Tools.getApplicationMeasuresion(mContext) == 1) {
							mTvvalue_grap_m.setBackgroundResource(R.drawable.btn_ds_value_change_unit);
							mTvvalue_grap.setBackgroundColor(0x00000000);
							mTvvalue_grap.setTextColor(0xFF000000);
							mTvvalue_grap_m.setTextColor(0xFFFFFFFF);
							PreferencesManager.getInstance(getActivity()).put(
									"Measuresion", 0);
						} else {
							PreferencesManager.getInstance(getActivity()).put(
									"Measuresion", 1);
							mTvvalue_grap.setBackgroundResource(R.drawable.btn_ds_value_change_unit);
							mTvvalue_grap_m.setBackgroundColor(0x00000000);
							mTvvalue_grap_m.setTextColor(0xFF000000);
							mTvvalue_grap.setTextColor(0xFFFFFFFF);
						}
					}
				});
		mTvcustom_stand_value = (TextView) getActivity().findViewById(
				R.id.custom_stand_value);
		mTvsingle_graph_stand_value = (TextView) getActivity().findViewById(
				R.id.single_graph_stand_value);

		// The standard value column shows when the status string equals "1", ignoring case, or
		// when sample data is loaded; the title then gets a sample suffix.
		boolean loadSampleGSValue = getIsLoadSampleDS();
		if (mTvstand_value != null) {
			if (mHaveValueStatus.compareToIgnoreCase("1") != 0
					&& !loadSampleGSValue) {
				mTvstand_value.setVisibility(View.GONE);
				mTvcustom_stand_value.setVisibility(View.GONE);
				mTvsingle_graph_stand_value.setVisibility(View.GONE);
			} else {
				mTvstand_value.setVisibility(View.VISIBLE);
				mTvcustom_stand_value.setVisibility(View.VISIBLE);
				mTvsingle_graph_stand_value.setVisibility(View.VISIBLE);

				String str_stand = getString(R.string.tv_datastream_stand_range);
				if (loadSampleGSValue) {
					str_stand += "("
							+ getString(R.string.sample_datastream) + ")";
				}
				mTvstand_value.setText(str_stand);
			}
		}
		createViewpager(mDataStreamMask);

		mViewPagerLayout.setVisibility(View.VISIBLE);

		mTvCurrentPage = (TextView) getActivity().findViewById(
				R.id.tv_page_number_current);
		mTvTotalPage = (TextView) getActivity().findViewById(
				R.id.tv_page_number_total);
		mTvTotalPage.setText(String.valueOf(mPageCount));
		// Resumes at the first page of the stored group, for example group 2 with 4 pages per
		// group opens page 8, labelled "9".
		mCurrentPage = mCurrentBigPageCount * mBigPage;

		// Type 810 and lists shorter than DiagnoseConstants.DATASTREAM_PAGE always open on the
		// first page.
		if (mCurrentDatastreamType.equals("810")
				|| mDataStreamCount < DiagnoseConstants.DATASTREAM_PAGE) {
			mCurrentPage = 0;
		}
		tempPosition = mCurrentPage;
		mTvCurrentPage.setText(String.valueOf(tempPosition + 1));

		updateArrowButtonState();//更新翻页控制键的状态

		final RelativeLayout layout = (RelativeLayout) getActivity()
				.findViewById(R.id.rl_large_graph);
		// initView can run again when an 810 batch changes size, so any existing large graph is
		// hidden and detached before a new one replaces it.
		if (mLargeGraph != null) {
			if (mLargeGraph.isShowing()) {
				mLargeGraph.hide();
			}
			mLargeGraph.setOnGraphVisibleChangedListener(null);
			mLargeGraph = null;
		}
		mLargeGraph = new SingleLargeGraph(getActivity(), layout);
		mLargeGraph.SetAllowChangeXGrid(true);
		mLargeGraph.setOnGraphVisibleChangedListener(this);
		doSthForCustomCombGrap();
		doSthForSampleDS();
	}

	/**
	 * Sample data can only be active when the parent fragment is a DataStreamShowFragment; any
	 * other parent counts as no sample.
	 */
	private boolean getIsLoadSampleDS() {
		if (mCallKeyDownFragment != null
				&& mCallKeyDownFragment instanceof DataStreamShowFragment) {
			return ((DataStreamShowFragment) mCallKeyDownFragment)
					.getBSetSample();
		}
		return false;
	}

	private void doSthForSampleDS() {
		if (mCallKeyDownFragment != null
				&& mCallKeyDownFragment instanceof DataStreamShowFragment) {
			if (((DataStreamShowFragment) mCallKeyDownFragment).getBSetSample()) {
				if (mAdapter != null) {
					mAdapter.setSampleMakeAndData(
							true,
							((DataStreamShowFragment) mCallKeyDownFragment)
									.getArChoiceSampleDS());
				}
			}
			refreshStandValueTitle(((DataStreamShowFragment) mCallKeyDownFragment)
					.getBSetSample());
		}
	}

	/**
	 * Shows the title whenever sample data is on, otherwise only when the status string equals
	 * "1"; the text always carries the sample suffix while b is true.
	 */
	private void refreshStandValueTitle(boolean b) {
		String str_stand = getString(R.string.tv_datastream_stand_range);
		if (b) {
			str_stand += "(" + getString(R.string.sample_datastream) + ")";
		}
		if (b) {
			mTvstand_value.setVisibility(View.VISIBLE);
		} else if (mHaveValueStatus.compareToIgnoreCase("1") == 0) {
			mTvstand_value.setVisibility(View.VISIBLE);
		} else {
			mTvstand_value.setVisibility(View.GONE);
		}
		mTvstand_value.setText(str_stand);
	}

	private void doSthForCustomCombGrap() {
		RelativeLayout customCombine = (RelativeLayout) getActivity()
				.findViewById(R.id.rl_customCombine);
		// Replaces any earlier combined graph, hiding it first, so that at most one is attached to
		// the container.
		if (mCustomCombineGraph != null) {
			if (mCustomCombineGraph.isShowing()) {
				mCustomCombineGraph.hide();
			}
			mCustomCombineGraph = null;
		}
		mCustomCombineGraph = new CustomCombinedGrapPage(getActivity(),
				customCombine, mIsRemoteUserFlag);
		mCustomCombineGraph.setHaveStandValue(mHaveValueStatus.compareToIgnoreCase("1") == 0);
		mCustomCombineGraph.setOnGraphVisibleChangedListener(this);
	}

	/*
	 * 更新向上向下箭头状态
	 */
	private void updateArrowButtonState() {
		// Bit 1 marks that a previous page exists and bit 2 that a next page exists; for example
		// the first of 5 pages gives 2, a middle page 3, the last page 1 and a single page 0.
		int mode = 0x00;
		if (mCurrentPage > 0) {
			mode |= 1;
		}
		if (mCurrentPage < mPageCount - 1) {
			mode |= 2;
		}
		// In choice mode the list stays at DISABLED, as set by IntoChoiceModeOrNot, so page pulls
		// cannot start.
		if (!bChoiceMode) {
			tempListView.setMode(PullToRefreshBase.Mode.mapIntToValue(mode));
		}
	}

	PullToRefreshListView tempListView;
	private View view;

	/**
	 * description:初始化列表并绑定ViewPager的适配器
	 * */
	private void createViewpager(String pdustr) {
		mCallback.getDiagnoseRunningInfo().setDataStreamJumpType(0);
		final ArrayList<View> views = new ArrayList<View>();

		tempListView.setMode(PullToRefreshBase.Mode.BOTH);
		tempListView.setOnItemClickListener(this);
		mItemListener = new OnItemListener();
		tempListView.setOnRefreshListener(mItemListener);
		tempListView.setAdapter(mAdapter);

		mViewPagerAdapter = new ViewPagerAdapter(views);
		if (mViewPager != null) {
			mViewPager.setAdapter(mViewPagerAdapter);
		}
	}

	/**
	 * Turns a row on the current page into an absolute stream index, for example row 3 on page 2
	 * at 5 per page gives 13; type 900 outside record mode returns the row unchanged.
	 */
	private int getDSRealPosition(int position) {
		int _CurrentPage;
		if (mCurrentDatastreamType.equals("900")) {
			if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
				_CurrentPage = 0;
			} else {
				_CurrentPage = mCurrentPage * mPageItemCount;
			}
		} else {
			_CurrentPage = mCurrentPage * mPageItemCount;
		}
		return _CurrentPage + position;
	}

	@Override
	public void onGraphBtnClick(int position) {
		sendRemoteClick("graph_item_click" + position);
		int realPosition = getDSRealPosition(position);
		// 提示应该滚动到第几个了
		noticeCurrChoiceHelpIndex(realPosition);
		// Clicks on rows whose history has not arrived yet only raise a toast.
		if (mCurrdatas != null && mCurrdatas.size() > realPosition) {
			if (!isCombinedGrapNoSelect) {// 放大
				List<BasicDataStreamBean> larGegraph = mCurrdatas
						.get(realPosition);

				String mUnit = larGegraph.get(0).getUnit().trim();
				// The colour is chosen by on-page row, not absolute index, so the same row on
				// different pages gets the same colour; a non-empty unit is passed as the third
				// flag.
				mLargeGraph.resetGraphStyle(
						realPosition,
						GraphConfiguration.getPaintColor(position
								% GraphConfiguration.getMaxGraphLimitNum()),
						!mUnit.isEmpty());
				mLargeGraph
						.setHaveStandValue(mHaveValueStatus.compareToIgnoreCase("1") == 0);
				// The parent is told about the switch before the graph is filled and shown.
				int ds2LargGraph = DataStreamShowFragment.TextList2SingleLargeGraph;
				if (mCallKeyDownFragment != null) {
					mCallKeyDownFragment.onSetDataToFragment(ds2LargGraph,
							null);
				}
				mLargeGraph.updateData(larGegraph, mTimes, translationMap);
				mLargeGraph.show();
			} else {// 组合图模式下直接显示该项
				// In no-select combined mode a graph click replaces the selection with just this
				// row.
				arrCurrChoice.clear();
				arrCurrChoice.add(position);
				showCustomCombinedGraphDirect(true);
			}
			chickShowLeftBottom();
		} else {
			NToast.shortToast(mContext,
					getString(R.string.custom_diaglog_message));
		}
	}

	private void updateCustomDataStreamDrawer(boolean needReSortList,
			boolean needResetStandValue) {
		// With true, only this fragment is registered as the drawer listener; otherwise the drawer
		// is loaded with the current page titles and the shared selection list.
		if (needReSortList) {
			DataStreamDrawerManager.getInstance().setDataStreamDrawerDataChangeListener(TextListFragment.this);
		} else {
			if (mCallback != null
					&& mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 0) {
				// closedMode
				DataStreamDrawerManager.getInstance().setEnable(false);
			} else {
				DataStreamDrawerManager.getInstance().setEnable(true);
			}
			DataStreamDrawerManager.getInstance().initData(
					getCustomCombinCurrPageData(mCurrdatas),
					arrCurrChoice,
					needResetStandValue);
		}
	}

	private void updateDataList(List<BasicDataStreamBean> result,
			SerializableMap translationMap) {
		if (result != null && result.size() > 0) {
			// Type 900 in record mode drops a batch whose size differs from the expected stream
			// count; outside record mode it drops a batch that still holds all streams while the
			// count exceeds one group.
			if (mCurrentDatastreamType.equals("900")
					&& mCallback.getDiagnoseRunningInfo().isDatastreamRecord()
					&& result.size() != mCallback.getDiagnoseRunningInfo()
							.getDataStreamCount()) {
				return;
			} else if (mCurrentDatastreamType.equals("900")
					&& !mCallback.getDiagnoseRunningInfo()
							.isDatastreamRecord()
					&& mCallback.getDiagnoseRunningInfo().getDataStreamCount() > DiagnoseConstants.DATASTREAM_PAGE
					&& result.size() == mCallback.getDiagnoseRunningInfo()
							.getDataStreamCount()) {
				return;
			}
			// 非记录型900数据流只取当前大页内的页序号
			int _CurrentPage = mCurrentPage;
			if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()
					&& mCurrentDatastreamType.equals("900")) {
				_CurrentPage = mCurrentPage % mBigPage;
			}
			ArrayList<BasicDataStreamBean> pageResult = new ArrayList<BasicDataStreamBean>();
			// The slice covers one page, for example page 2 at 5 per page takes 10 to 15; a batch
			// smaller than one page ends at start plus the batch size.
			int translationStart = _CurrentPage * mPageItemCount;
			int translationEnd = _CurrentPage * mPageItemCount + mPageItemCount;
			if (result.size() < mPageItemCount) {
				translationEnd = _CurrentPage * mPageItemCount + result.size();
			}
			// On the last page, for example 23 streams on page 4, 20 to 25 is out of range and the
			// retry takes 20 to 23; if the start is also past the end, the final fallback takes
			// the whole list.
			try {
				pageResult.addAll(result.subList(translationStart,
						translationEnd));
			} catch (IndexOutOfBoundsException e) {
				try {
					translationEnd = result.size();
					pageResult.addAll(result.subList(translationStart,
							translationEnd));
				} catch (Exception e1) {
					pageResult.addAll(result.subList(0, translationEnd));
				}
			}
			// The range is reported as a start and a count, computed from the end used by the last
			// attempt.
			setCurrentShowDataRange(translationStart, translationEnd
					- translationStart);
			mAdapter.setTranslationMap(translationMap);
			if (pageResult != null && pageResult.size() > 0) {
				mAdapter.updateList(pageResult);
			}
		}
	}

	/*
	 * 翻页,点击item,选择item改变颜色
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View convert_view,
			int position, long id) {
		int _CurrentPage;
		if (mCurrentDatastreamType.equals("900")) {
			if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
				_CurrentPage = 0;
			} else {
				_CurrentPage = mCurrentPage * mPageItemCount;
			}
		} else {
			_CurrentPage = mCurrentPage * mPageItemCount;
		}
		// The list reports positions shifted by one, so position 1 is row 0; position 0 stays 0.
		if (position > 0) {
			position = position - 1;
		} else {
			position = position;
		}
		mAdapter.setCheck(position);
		helpIndex = mAdapter.getItemSelect();

		// The parent receives the absolute stream index, offset by the page the same way
		// getDSRealPosition does.
		noticeCurrChoiceHelpIndex(_CurrentPage + helpIndex);
	}

	private void noticeCurrChoiceHelpIndex(int index) {
		if (mCallKeyDownFragment != null) {
			// The index travels in the key code field of a synthetic KeyEvent, because this
			// channel only carries an int type and a KeyEvent.
			mCallKeyDownFragment.onSetDataToFragment(
					DataStreamShowFragment.SetSelectionItem, new KeyEvent(
							KeyEvent.ACTION_DOWN, index));
		}
	}

	@Override
	public void updateDataStream(long times,
			List<ArrayList<BasicDataStreamBean>> result,
			List<BasicDataStreamBean> orignalData,
			SerializableMap translationMap) {
		// Empty or null snapshots are ignored, so the cached data keeps the last good batch.
		if (orignalData != null && orignalData.size() > 0) {
			mTimes = times;
			mCurrdatas = result;
			// For type 810, a change in stream count rebuilds paging and views from the first
			// page; that batch is only stored, not drawn. The first 810 batch always takes this
			// path, because mTempData starts empty.
			if (mCurrentDatastreamType.equals("810") && mTempData != null
					&& mTempData.size() != orignalData.size()) {
				mTempData.clear();
				mDataStreamCount = orignalData.size();
				mCurrentBigPageCount = 0;
				updateDataStreamPage(mCurrentBigPageCount);
				this.initView();
				if (mAdapter != null) {
					mAdapter.initCheckBox(mDataStreamCount);
				}
				mTempData.addAll(orignalData);
				return;
			}
			if (isPaging && mLatestData != null) {
				// After a group change, a batch of a new size is taken as the new group's data and
				// shown right away.
				if (mLatestData.size() != orignalData.size()) {
					mLatestData = orignalData;
					updateDataList(orignalData, translationMap);
					isPaging = false;
					return;
				}
				// Outside record mode, finding any index where title, unit and help all match the
				// previous snapshot shows the waiting dialog again; either way the flag is cleared
				// afterwards.
				if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
					isPaging = false;
					for (int i = 0; i < orignalData.size(); i++) {
						if (orignalData
								.get(i)
								.getTitle()
								.equals(mLatestData.get(i).getTitle())
								&& orignalData
										.get(i)
										.getUnit()
										.equals(mLatestData.get(i).getUnit())
								&& orignalData
										.get(i)
										.getHelp()
										.equals(mLatestData.get(i).getHelp())) {
							isPaging = true;
							break;
						}
					}
					if (isPaging) {
						sendDialog(getString(R.string.custom_diaglog_title),
								getString(R.string.custom_diaglog_message));
					}
				}
				isPaging = false;
			}
			// A pull that turned the page ends here once data arrives, and the list returns to the
			// top with no row selected.
			if (tempListView.isRefreshing()) {
				tempListView.onRefreshComplete();
				tempListView.requestFocus();
				tempListView.setSelection(0);
				mAdapter.setItemSelect(-1);
			}
			mLatestData = orignalData;
			this.translationMap = translationMap;
			// A showing graph takes the batch instead of the list, so the list page is only
			// redrawn while no graph is open.
			if (checkShowData(times, result, orignalData, translationMap)) {

			} else {
				updateDataList(orignalData, translationMap);
			}
		}
	}

	private boolean checkShowData(long times,
			List<ArrayList<BasicDataStreamBean>> result,
			List<BasicDataStreamBean> orignalData,
			SerializableMap translationMap) {
		// The large graph wins over the combined graph; when its index is beyond the batch it
		// keeps its old data, and true is still returned.
		if (mLargeGraph.isShowing()) {
			int index = mLargeGraph.getPositon();
			if (result.size() > index) {
				List<BasicDataStreamBean> larGegraph = result.get(index);
				mLargeGraph.updateData(larGegraph, times, translationMap);
			}
			return true;
		}
		if (mCustomCombineGraph.isShowing()) {
			updateCustomCombineData(result, times, translationMap);
			return true;
		}
		return false;
	}

	private void updateCustomCombineData(
			List<ArrayList<BasicDataStreamBean>> result, long times,
			SerializableMap translationMap) {
		mCustomCombineGraph.updateDataStream(getCustomCombinShowData(result),
				times, translationMap);
	}

	/**
	 * 描述：获得当前页数据流的标题
	 */
	private ArrayList<String> getCustomCombinCurrPageData(
			List<ArrayList<BasicDataStreamBean>> list) {
		ArrayList<String> temp_list = new ArrayList<String>();
		// Rows on the current page, for example 23 streams at 5 per page: pages 0 to 3 hold 5
		// rows, and page 4 holds 23 - 20 = 3.
		int dataStreamCount = mPageItemCount;
		int temp = mDataStreamCount / mPageItemCount;
		if (temp > mCurrentPage) {
			dataStreamCount = mPageItemCount;
		} else {
			dataStreamCount = mDataStreamCount - mCurrentPage * mPageItemCount;
		}
		int _CurrentPage;
		if (mCurrentDatastreamType.equals("900")) {
			if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
				_CurrentPage = 0;
			} else {
				_CurrentPage = mCurrentPage * mPageItemCount;
			}
		} else {
			_CurrentPage = mCurrentPage * mPageItemCount;
		}
		String title;
		String translationTitle;
		// Titles are translated through translationMap when it has a non-empty entry; the first
		// failed lookup, such as an index past the list or a null list, ends the loop, and the
		// titles gathered so far are returned.
		for (int position = 0; position < dataStreamCount; position++) {
			try {
				List<BasicDataStreamBean> singleData = list.get(position
						+ _CurrentPage);
				title = singleData.get(0).getTitle();
				translationTitle = title;
				if (translationMap != null && translationMap.getMap() != null) {
					translationTitle = !TextUtils.isEmpty((CharSequence) translationMap
							.getMap().get(singleData.get(0).getTitle())) ? (String) translationMap
							.getMap().get(singleData.get(0).getTitle())
							: singleData.get(0).getTitle();
				}
				temp_list.add(translationTitle);
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		return temp_list;
	}

	/**
	 * 描述：获得自选组合图的最新数据流数据
	 */
	private List<ArrayList<BasicDataStreamBean>> getCustomCombinShowData(
			List<ArrayList<BasicDataStreamBean>> list) {
		List<ArrayList<BasicDataStreamBean>> temp_list = new ArrayList<ArrayList<BasicDataStreamBean>>();

		int _CurrentPage;
		if (mCurrentDatastreamType.equals("900")) {
			if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
				_CurrentPage = 0;
			} else {
				_CurrentPage = mCurrentPage * mPageItemCount;
			}
		} else {
			_CurrentPage = mCurrentPage * mPageItemCount;
		}
		try {
			ArrayList<Integer> arr = new ArrayList<Integer>();
			// Rows come from arrCurrChoice in no-select combined mode, otherwise from the
			// adapter's checked rows; an out-of-range row ends the loop with the rows gathered so
			// far.
			if (isCombinedGrapNoSelect) {
				arr = arrCurrChoice;
			} else {
				arr = mAdapter.getCurrChoice();
			}

			for (int i = 0; i < arr.size(); i++) {
				ArrayList<BasicDataStreamBean> temp = list
						.get(arr.get(i) + _CurrentPage);
				temp_list.add(temp);
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return temp_list;
	}

	/*
	 * 如果远程打开，按键失效
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This reads as (not web remote and not remote user) or keyCode -999; -999 is the back
		// request relayed from remote sessions, so it always takes the local path.
		if (!MainActivity.isWebRemoteFlag() && !mIsRemoteUserFlag
				|| keyCode == -999) {
			sendRemoteClick("key_down_click");
			// Each press closes only the topmost layer: drawer, then large graph, then combined
			// graph, then choice mode; false means nothing was open and the caller handles back.
			if (DataStreamDrawerManager.getInstance().isOpen()) {
				DataStreamDrawerManager.getInstance().closeDrawer();
				return true;
			}

			if (mLargeGraph != null && mLargeGraph.isShowing()) {
				mLargeGraph.hide();
				refreshIntime();
				return true;
			}
			if (mCustomCombineGraph != null && mCustomCombineGraph.isShowing()) {
				if (DataStreamDrawerManager.getInstance().getEnable()
						&& isCombinedGrapNoSelect) {
					DataStreamDrawerManager.getInstance().setEnable(false);
				}
				mCustomCombineGraph.hide();
				if (mCallKeyDownFragment != null) {
					// Closing a combined graph returns to choice mode when rows were picked by
					// hand, or to the plain list in no-select combined mode.
					if (!isCombinedGrapNoSelect) {
						mCallKeyDownFragment.onSetDataToFragment(
								DataStreamShowFragment.IntoChoiceMode, null);
					} else {
						mCallKeyDownFragment
								.onSetDataToFragment(
										DataStreamShowFragment.CustomCombineGraph2TextList,
										null);
					}
				}
				refreshIntime();
				return true;
			}
			if (bChoiceMode) {
				mAdapter.setChoiceMode(false);
				bChoiceMode = false;
				IntoChoiceModeOrNot(bChoiceMode);
				if (mCallKeyDownFragment != null) {
					mCallKeyDownFragment.onSetDataToFragment(
							DataStreamShowFragment.ChoiceMode2TextList, null);
				}
				refreshIntime();
				return true;
			}
		} else {
			// A real key press during a remote session leaves diagnose running instead of closing
			// layers.
			mCallback.exitDiagnoseRunning(0);
			return true;
		}
		return false;
	}

	/**
	 * Replays the cached batch so the list or graph redraws at once instead of waiting for the
	 * next batch.
	 */
	private void refreshIntime() {
		chickShowLeftBottom();
		updateDataStream(mTimes, mCurrdatas, mLatestData, translationMap);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mViewPager != null) {
			// All page listeners are cleared first, so repeated resumes leave exactly one
			// registration of this fragment.
			mViewPager.clearOnPageChangeListeners();
			mViewPager.addOnPageChangeListener(this);
			int item = mViewPager.getCurrentItem();
			// A page set by initView is applied once, on the first resume after it.
			if (tempPosition != -1 && item != tempPosition) {
				mViewPager.setCurrentItem(tempPosition);
			}
			tempPosition = -1;
		}
		mAdapter.reUpdateList();
		updateArrowButtonState();
	}

	@Override
	public void onPageSelected(int postion) {
		mTvCurrentPage.setText(String.valueOf(postion + 1));
		mCurrentPage = postion;
		// The row selection belongs to the old page, so it is cleared here and in the parent.
		helpIndex = -1;
		noticeCurrChoiceHelpIndex(-1);
		if (mCurrentDatastreamType.equals("900")) {
			// With 4 pages per group, moving from page 3 to page 4 gives 4 / 4 = 1, above group 0,
			// so outside record mode the waiting dialog shows and the next batch is checked.
			if (mCurrentBigPageCount < postion / mBigPage) {
				if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
					sendDialog(getString(R.string.custom_diaglog_title),
							getString(R.string.custom_diaglog_message));
					isPaging = true;
				}
			} else if (mCurrentBigPageCount > postion / mBigPage) {
				if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord()) {
					sendDialog(getString(R.string.custom_diaglog_title),
							getString(R.string.custom_diaglog_message));
					isPaging = true;
				}
			}
			if (mCallback != null
					&& postion / mBigPage != mCurrentBigPageCount) {
				// "8" is sent when moving to a later group and "9" when moving to an earlier one,
				// together with the new group index.
				String aYPage = mCurrentBigPageCount < postion / mBigPage ? "8"
						: "9";
				mCurrentBigPageCount = postion / mBigPage;
				mCallback.SendFeedbackPageStreamMessage("34", aYPage,
						mCurrentBigPageCount, 4);
			}
		} else {
			mCurrentBigPageCount = postion / mBigPage;
		}
		// Redraws from the cached snapshot; for type 900 outside record mode, the new group's
		// batch replaces it when it arrives.
		updateDataList(mLatestData, translationMap);
		updateDataStreamPage(mCurrentBigPageCount);
		if (mCallback != null
				&& mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
			mCallback.SendFeedbackPageStreamMessage("special_cmd",
					"scroll_page", postion, 22);
		}
		updateArrowButtonState();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onSingleLargeGraphVisibleChanged(boolean isVisible) {
		// When the large graph closes over an open combined graph, the back handling runs as well,
		// so the combined graph closes too.
		if (!isVisible) {
			if (mCustomCombineGraph.isShowing()) {// 再推出组合图
				onKeyDown(KeyEvent.KEYCODE_BACK, null);
				return;
			}
			if (mCallKeyDownFragment != null) {
				mCallKeyDownFragment.onSetDataToFragment(
						DataStreamShowFragment.SingleLargeGraph2TextList, null);
			}
			chickShowLeftBottom();
		}
	}

	@Override
	public void DataStreamDrawerDataChanged(int position, boolean isChecked) {
		if (mCustomCombineGraph.isShowing()) {
			// The Object cast makes remove drop the value position, not the element at that index.
			if (arrCurrChoice.contains(position) && !isChecked) {
				arrCurrChoice.remove((Object) position);
			} else if (!arrCurrChoice.contains(position) && isChecked) {
				arrCurrChoice.add(position);
			}
			mCustomCombineGraph.resetDataToShow(arrCurrChoice.size(), true);
			// With one row chosen, its unit decides the parent mode; rows with an empty unit, and
			// any selection of other than one row, use the no-unit mode.
			if (arrCurrChoice.size() == 1) {
				int haveUnit;
				int dsPosition = 0;
				if (mCurrentDatastreamType.equals("900")) {
					if (!mCallback.getDiagnoseRunningInfo()
							.isDatastreamRecord()) {
						dsPosition = 0;
					} else {
						dsPosition = mCurrentPage * mPageItemCount;
					}
				} else {
					dsPosition = mCurrentPage * mPageItemCount;
				}
				// Assumes the chosen row exists in mLatestData at the offset for the current page.
				String trim = mLatestData
						.get(arrCurrChoice.get(0) + dsPosition).getUnit()
						.trim();
				haveUnit = !trim.isEmpty() ? DataStreamShowFragment.TextList2CustomCombineGraph
						: DataStreamShowFragment.TextList2CustomCombineGraphNoUnitAndMoreThanOne;
				mCallKeyDownFragment.onSetDataToFragment(haveUnit, null);
			} else {
				mCallKeyDownFragment
						.onSetDataToFragment(
								DataStreamShowFragment.TextList2CustomCombineGraphNoUnitAndMoreThanOne,
								null);
			}
		}
		// The redraw and chart refresh run even when the combined graph is not showing.
		refreshIntime();
		mCustomCombineGraph.refreshChart();
	}

	@Override
	public ArrayList<String> getCurrShowData() {
		return getCustomCombinCurrPageData(mCurrdatas);
	}

	@Override
	public void setFragment(ICallKeyDownFragment fragment) {
		this.mCallKeyDownFragment = fragment;
	}

	@Override
	public ICallKeyDownFragment getFragment() {
		return mCallKeyDownFragment;
	}

	@Override
	public boolean onSetDataToFragment(int setDataType, KeyEvent keyEvent) {
		if (setDataType == DataStreamShowFragment.ChoiceSampleDS2TextList) {
			// Key code 1 turns sample data on and any other code turns it off; sample entries are
			// only fetched from a DataStreamShowFragment parent.
			hasSampleDS = keyEvent.getKeyCode() == 1;
			if (mAdapter != null) {
				ArrayList<BasicSampleDataStreamBean> ar = null;
				if (mCallKeyDownFragment instanceof DataStreamShowFragment
						&& hasSampleDS) {
					ar = ((DataStreamShowFragment) mCallKeyDownFragment)
							.getArChoiceSampleDS();
				}
				mAdapter.setSampleMakeAndData(hasSampleDS, ar);
			}
			refreshStandValueTitle(hasSampleDS);
			return true;
		}
		// Every other type is passed to onKeyDown as a key code, so in a local session it runs the
		// back handling.
		return this.onKeyDown(setDataType, keyEvent);
	}

	@Override
	public void callBackonSetMaxMinClick() {
		SetMaxMinValue setMaxMinValue = new SetMaxMinValue(getActivity());
		setMaxMinValue.setFromTextListFragment(this);
		// The dialog is prefilled from whichever graph is showing with limits already set; when
		// both qualify, the combined graph's values win.
		if (mLargeGraph.isShowing() && mLargeGraph.IsSettingMaxMin()) {
			setMaxMinValue.setMaxValue(mLargeGraph.getMaxLineValue());
			setMaxMinValue.setMinValue(mLargeGraph.getMinLineValue());
		}
		if (mCustomCombineGraph.isShowing()
				&& mCustomCombineGraph.IsSettingMaxMin()) {
			setMaxMinValue.setMaxValue(mCustomCombineGraph.getMaxLineValue());
			setMaxMinValue.setMinValue(mCustomCombineGraph.getMinLineValue());
		}
		setMaxMinValue.show();
	}

	public void onSetMaxMin(double min, double max) {

		// New limits only reach the combined graph.
		if (mCustomCombineGraph.isShowing()) {
			mCustomCombineGraph.SetMaxMin(min, max);
		}
	}

	private void IntoChoiceModeOrNot(boolean boolChoiceMode) {
		// Leaving choice mode restores the pull mode for the current page and reattaches the
		// refresh listener.
		if (!boolChoiceMode) {
			updateArrowButtonState();
			tempListView.setOnRefreshListener(mItemListener);
		} else {
			// 进入选择模式后无法向上下翻页
			tempListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		chickShowLeftBottom();
	}

	@Override
	public void onCustomBtnClick() {
		// In no-select combined mode the first rows of the page are chosen, at most
		// DataStreamDrawerFragment.maxChoiceNum, for example 3 rows on a last page give 0, 1 and
		// 2.
		if (isCombinedGrapNoSelect) {
			arrCurrChoice.clear();
			int dataStreamCount = mPageItemCount;
			int temp = mDataStreamCount / mPageItemCount;
			if (temp > mCurrentPage) {
				dataStreamCount = mPageItemCount;
			} else {
				dataStreamCount = mDataStreamCount
						- mCurrentPage * mPageItemCount;
			}
			if (dataStreamCount > DataStreamDrawerFragment.maxChoiceNum) {
				dataStreamCount = DataStreamDrawerFragment.maxChoiceNum;
			}
			for (int i = 0; i < dataStreamCount; i++) {
				arrCurrChoice.add(i);
			}
			showCustomCombinedGraphDirect(false);
		} else {
			// Otherwise the first press enters choice mode and the second opens the combined graph
			// from the checked rows.
			if (!bChoiceMode) {
				mAdapter.setChoiceMode(true);
				bChoiceMode = true;
				IntoChoiceModeOrNot(bChoiceMode);
				if (mCallKeyDownFragment != null) {
					mCallKeyDownFragment.onSetDataToFragment(
							DataStreamShowFragment.IntoChoiceMode, null);
				}
			} else {
				showCuntomCombineGrap();
			}
		}
		refreshIntime();
	}

	private void showCuntomCombineGrap() {

		int getselectNum = mAdapter.getselectNum();

		// At least one checked row is required; otherwise a snackbar shows and the graph stays
		// closed.
		if (getselectNum == 0) {
			com.renvenix.framework.utils.NToast.showSnackErrorMessage(view, mContext,
					mContext.getString(R.string.toast_need_one_item));
			return;
		}
		mCustomCombineGraph.resetDataToShow(getselectNum, true);
		if (mCallKeyDownFragment != null) {
			mCallKeyDownFragment.onSetDataToFragment(
					DataStreamShowFragment.ChoiceMode2CustomCombineGraph, null);
		}
		mCustomCombineGraph.show();
	}

	private void showCustomCombinedGraphDirect(boolean isAboutChart) {

		// The drawer is filled from arrCurrChoice before the graph is sized and shown, so both
		// reflect the same selection.
		updateCustomDataStreamDrawer(false, true);
		mCustomCombineGraph.resetDataToShow(arrCurrChoice.size(), true);
		mCustomCombineGraph.show();
		if (mCallKeyDownFragment != null) {
			int ds2ChoiceMode;
			if (arrCurrChoice.size() == 1 || isAboutChart) {
				// The parent is cast to DataStreamShowFragment here without a check, so this path
				// needs that parent type.
				mCustomCombineGraph
						.setSampleMakeAndData(
								hasSampleDS,
								((DataStreamShowFragment) mCallKeyDownFragment)
										.getArChoiceSampleDS());
				List<BasicDataStreamBean> showData = mLatestData;
				String unit = "";
				// The unit comes from the chosen row's absolute index when the snapshot reaches
				// that far, otherwise from the raw on-page row index.
				unit = showData.size() > getDSRealPosition(arrCurrChoice.get(0))
						? showData.get(getDSRealPosition(arrCurrChoice.get(0)))
								.getUnit().trim()
						: showData.get(arrCurrChoice.get(0)).getUnit().trim();
				ds2ChoiceMode = unit.isEmpty() ? DataStreamShowFragment.TextList2CustomCombineGraphNoUnitAndMoreThanOne
						: DataStreamShowFragment.TextList2CustomCombineGraph;

			} else {
				ds2ChoiceMode = DataStreamShowFragment.TextList2CustomCombineGraphNoUnitAndMoreThanOne;
			}
			mCallKeyDownFragment.onSetDataToFragment(ds2ChoiceMode, null);
		}
		refreshIntime();
	}

	private RemotePerformClick.OnPageScrollListener onScrollListener = new RemotePerformClick.OnPageScrollListener() {
		@Override
		public void OnScrollPage(int page) {
			try {
				// Pages past the last one are ignored, and any failure while switching is printed
				// rather than thrown.
				if(page > mPageCount - 1){
					return;
				}
				onPageSelected(page);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	public void sendRemoteClick(String key) {
		// Clicks are only mirrored during diagnose status 1.
		if (mCallback != null
				&& mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
			mCallback.SendFeedbackMessage("special_cmd", key, 18);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Message 1 ends a pull that turned the page, returning the list to the top and
				// clearing the selected row.
				if (tempListView.isRefreshing()) {
					tempListView.onRefreshComplete();
					tempListView.requestFocus();
					tempListView.setSelection(0);
					mAdapter.setItemSelect(-1);
				}
				break;

			default:
				break;
			}
		}
	};

	private class OnItemListener implements PullToRefreshBase.OnRefreshListener2<ListView>,
			AdapterView.OnItemLongClickListener {
		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			return false;
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
			// A pull only turns the page when a next page exists.
			if (mCurrentPage < mPageCount - 1) {
				onPageSelected(mCurrentPage + 1);
				// In record mode and for type 800, the pull indicator is closed by the handler
				// after 100 ms instead of by the next batch.
				if (mCallback.getDiagnoseRunningInfo().isDatastreamRecord()
						|| mCurrentDatastreamType.equals("800")) {
					mHandler.sendEmptyMessageDelayed(1, 100);
				}
			}
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (mCurrentPage > 0) {
				onPageSelected(mCurrentPage - 1);
				if (mCallback.getDiagnoseRunningInfo().isDatastreamRecord()
						|| mCurrentDatastreamType.equals("800")) {
					mHandler.sendEmptyMessageDelayed(1, 100);
				}
			}
		}
	}
	private RemotePerformClick.OnButtonClickListener remoteGraphClickListener = new RemotePerformClick.OnButtonClickListener() {
		@Override
		public void OnGraphBtnClick(int position) {
			onGraphBtnClick(position);
		}

		@Override
		public void OnKeyDown() {
			// -999 lets the remote back request through the guard in onKeyDown.
			onKeyDown(-999, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	};

}
