/*
 * Shows graph pages in a ViewPager, taking each page's view from a map keyed by page position. The
 * graph view itself serves as the page key, so isViewFromObject compares object identity.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.renvenix.diagnose.Activity.diagnose.datastream.GraphPage;

import java.util.Map;

public class GraphPagerAdapter extends PagerAdapter {
	private Map<Integer, ? extends GraphPage> mPageMap;
	ViewGroup.LayoutParams mGraphPageParams = new ViewGroup.LayoutParams
			(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	
	public GraphPagerAdapter(Map<Integer, ? extends GraphPage> pageMap) {
		this.mPageMap = pageMap;
	}
	
	@Override
	public int getCount() {
		// The count equals the map size, so the keys are expected to run from 0 to size minus 1.
		return mPageMap.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The guard skips removal if the map has shrunk or has no page at this key.
		if (mPageMap.size() > position && mPageMap.get(position) != null) {
			container.removeView(mPageMap.get(position).getGraphView());
		}
	}
	
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View view = mPageMap.get(position).getGraphView();
		container.addView(view, mGraphPageParams);
		return view;
	}
}
