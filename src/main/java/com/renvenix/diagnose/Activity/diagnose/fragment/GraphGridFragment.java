/*
 * Shows live data-stream samples as small graphs in a ViewPager, four streams to a page, plus one
 * enlarged graph that covers the pager. Each updateDataStream call keeps the newest result and
 * time, rebuilds the pages only when the page count changes, refreshes every page and feeds the
 * enlarged graph its stream while it is showing. A tap on a small graph reaches onGraphItemClick,
 * which fills the enlarged graph from the kept result and shows it. The back key hides it again.
 * The min/max dialog writes its values back through onSetMaxMin.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.Activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.diagnose.Activity.diagnose.datastream.GridGraphPage;
import com.renvenix.diagnose.Activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.diagnose.Activity.diagnose.datastream.SingleLargeGraph;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnose.widget.dialog.SetMaxMinValue;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The graph tab of the data-stream screen: pages of small graphs, four streams a page; a tap
 * enlarges one stream, whose reference lines the min/max dialog sets.
 */
public class GraphGridFragment extends BaseDataStreamShowingFragment implements ICallKeyDownFragment,
        GridGraphPage.OnGraphItemClickListener {
    /**
     * Sets how many streams go on each page; 9 streams give (9 + 3) / 4 = 3 pages holding 4, 4 and
     * 1 streams.
     */
    private static final int STREAMS_PER_PAGE = 4;
    private ViewPager pager;
    /**
     * Pages keyed by page index from 0; only buildPages fills it, and it is emptied when the view
     * is destroyed.
     */
    private final Map<Integer, GridGraphPage> pages = new HashMap<Integer, GridGraphPage>();
    private SingleLargeGraph largeGraph;
    private ICallKeyDownFragment peer;
    /**
     * One sample list per stream from the last update; it starts empty, so a tap before any data
     * fails the size check in onGraphItemClick.
     */
    private List<ArrayList<BasicDataStreamBean>> streams = new ArrayList<ArrayList<BasicDataStreamBean>>();
    /**
     * Time of the last update, handed to the enlarged graph when a tap opens it.
     */
    private long times;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph_grid, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = (ViewPager) mContentView.findViewById(R.id.graph_pager);
        largeGraph = new SingleLargeGraph(getActivity(), (RelativeLayout) mContentView.findViewById(R.id.rl_grid_large_graph));
        largeGraph.SetAllowChangeXGrid(true);
        largeGraph.setOnGraphVisibleChangedListener(new SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener() {
            @Override
            public void onSingleLargeGraphVisibleChanged(boolean isVisible) {
                // Only one of the pager and the enlarged graph is visible at a time.
                pager.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> result,
                                 List<BasicDataStreamBean> orignalData, SerializableMap translationMap) {
        // Updates that come before onActivityCreated has found the pager, or that carry no result,
        // are dropped.
        if (pager == null || result == null) {
            return;
        }
        this.times = times;
        streams = result;
        // Rounds up: 0 streams give 0 pages, 4 give 1 and 5 give 2.
        int pageCount = (result.size() + STREAMS_PER_PAGE - 1) / STREAMS_PER_PAGE;
        // A stream count that changes without changing the page count, such as 5 to 8, keeps the
        // pages, and only the refresh below sees the new data.
        if (pageCount != pages.size()) {
            buildPages(pageCount);
        }
        for (GridGraphPage page : pages.values()) {
            // Every page gets the whole result and shows the slice it was built with.
            page.refresh(result, times);
        }
        // Only the stream held by the enlarged graph is fed, and only if that index still exists;
        // for example, index 6 is skipped once the result has shrunk to 5 streams.
        if (largeGraph.isShowing() && largeGraph.getPositon() < result.size()) {
            largeGraph.updateData(result.get(largeGraph.getPositon()), times, translationMap);
        }
    }

    private void buildPages(int pageCount) {
        for (GridGraphPage page : pages.values()) {
            page.unload();
        }
        pages.clear();
        // Each cell is half the content view's width and height, at least 1 and 120 px, so a view
        // with no size yet still gives a usable cell.
        int width = Math.max(1, mContentView.getWidth() / 2);
        int height = Math.max(120, mContentView.getHeight() / 2);
        for (int i = 0; i < pageCount; i++) {
            // Page i covers streams i*4 to i*4+3.
            GridGraphPage page = new GridGraphPage(getActivity(), i, i * STREAMS_PER_PAGE,
                    STREAMS_PER_PAGE, width, height);
            page.setOnGraphItemClickListener(this);
            pages.put(i, page);
        }
        pager.setAdapter(new GraphPagerAdapter(pages));
    }

    @Override
    public void onGraphItemClick(int streamIndex) {
        // The stream must exist and hold a sample, since values.get(0) below reads its unit.
        if (streamIndex >= streams.size() || streams.get(streamIndex).isEmpty()) {
            return;
        }
        ArrayList<BasicDataStreamBean> values = streams.get(streamIndex);
        // The last argument is true when the first sample's unit is not blank.
        largeGraph.resetGraphStyle(streamIndex, 0, !values.get(0).getUnit().trim().isEmpty());
        // A tap draws with no translation map; later updates pass the map that updateDataStream
        // gets.
        largeGraph.updateData(values, times, null);
        largeGraph.show();
    }

    /** opens the min/max dialog for the enlarged graph */
    public void showSetMaxMinDialog() {
        SetMaxMinValue dialog = new SetMaxMinValue(getActivity());
        dialog.setFromGraphGridFragment(this);
        // The dialog is filled with the current reference lines only when the enlarged graph is
        // showing and in max/min mode; otherwise no values are set on it.
        if (largeGraph.isShowing() && largeGraph.IsSettingMaxMin()) {
            dialog.setMaxValue(largeGraph.getMaxLineValue());
            dialog.setMinValue(largeGraph.getMinLineValue());
        }
        dialog.show();
    }

    /** the min/max dialog's values: reference lines of the enlarged graph */
    public void onSetMaxMin(double max, double min) {
        // The values are dropped when no enlarged graph is showing.
        if (largeGraph != null && largeGraph.isShowing()) {
            largeGraph.SetMaxMin(max, min);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the enlarged graph first and consumes the key; any other case goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && largeGraph != null && largeGraph.isShowing()) {
            largeGraph.hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setFragment(ICallKeyDownFragment fragment) {
        // The peer is only stored here and returned by getFragment.
        peer = fragment;
    }

    @Override
    public ICallKeyDownFragment getFragment() {
        return peer;
    }

    @Override
    public boolean onSetDataToFragment(int setDataType, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Once the pages are unloaded and the map emptied, the first update after the view is
        // recreated builds the pages again if it has any streams.
        for (GridGraphPage page : pages.values()) {
            page.unload();
        }
        pages.clear();
        super.onDestroyView();
    }
}
