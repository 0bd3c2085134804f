package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.GraphViewAdapter;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the graph grid: a small graph for each data stream of the page (startIndex, count
 * streams). A tap on a graph goes to the OnGraphItemClickListener with the stream's index.
 */
public class GridGraphPage extends GraphPage {
    private final GridView gridView;
    private GraphViewAdapter adapter;
    private OnGraphItemClickListener listener;

    public interface OnGraphItemClickListener {
        void onGraphItemClick(int streamIndex);
    }

    public GridGraphPage(Context context, int bigPageIndex, int startIndex, int count, int itemWidth, int itemHeight) {
        super(bigPageIndex, startIndex, count);
        gridView = new GridView(context);
        gridView.setNumColumns(2);
        adapter = new GraphViewAdapter(context, itemWidth, itemHeight);
        adapter.setGridGraphPage(this);
        adapter.setShowDataInTime(true);
        gridView.setAdapter(adapter);
    }

    public void setOnGraphItemClickListener(OnGraphItemClickListener listener) {
        this.listener = listener;
    }

    /** shows the histories of the page's streams out of those of all streams */
    public void refresh(List<ArrayList<BasicDataStreamBean>> allStreams, long times) {
        if (adapter == null) {
            return;
        }
        List<ArrayList<BasicDataStreamBean>> page = new ArrayList<ArrayList<BasicDataStreamBean>>();
        for (int i = mStartIndex; i < mStartIndex + mStreamCount && i < allStreams.size(); i++) {
            page.add(allStreams.get(i));
        }
        adapter.refreshDataStream(page, times);
    }

    /** a graph of the grid was tapped: position on the page */
    public void onclickAdapterItem(int position) {
        if (listener != null) {
            listener.onGraphItemClick(mStartIndex + position);
        }
    }

    @Override
    public View getGraphView() {
        return gridView;
    }

    @Override
    public void unload() {
        if (adapter != null) {
            adapter.clearList();
            adapter = null;
        }
    }
}
