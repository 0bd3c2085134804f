/*
 * Base for one page of stream graphs. It records which page it belongs to, the index of its first
 * stream, how many streams it shows, and a separate show index that callers can set. Subclasses
 * supply the view and the unloading, and may override clearListener, which does nothing here.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.view.View;

public abstract class GraphPage {
    protected int mStreamCount;
    protected int mStartIndex;
    private int mBigPageIndex = 0;
    /**
     * Changed only through its setter and otherwise independent of mStartIndex.
     */
    private int mStartShowIndex = 0;

    public int getCurrentPageStreamCount() {
        return mStreamCount;
    }

    public int getCurrentPageStartIndex() {
        return mStartIndex;
    }

    public int getCurrentPageStartShowIndex() {
        return mStartShowIndex;
    }

    public void setCurrentPageStartShowIndex(int startShowIndex) {
        this.mStartShowIndex = startShowIndex;
    }

    public GraphPage(int bigPageIndex, int startIndex, int manyStreamShowCount) {
        mBigPageIndex = bigPageIndex;
        mStartIndex = startIndex;
        mStreamCount = manyStreamShowCount;
    }

    public abstract View getGraphView();

    public abstract void unload();

    /**
     * 清除曲线监听事件
     */
    public void clearListener() {

    }

    public int getBigPageIndex() {
        return mBigPageIndex;
    }

}
