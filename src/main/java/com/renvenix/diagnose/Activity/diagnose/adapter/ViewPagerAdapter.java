/*
 * Serves a list of pre-built page views to a ViewPager, one page per element. instantiateItem
 * detaches the view from any current parent and adds it at index 0 of the pager. It returns the
 * view itself as the page key, which isViewFromObject compares by identity, and destroyItem
 * removes the view again. saveState returns null and restoreState does nothing.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.framework.utils.NLog;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View>	pageViews;

	public ViewPagerAdapter(ArrayList<View> views) {
		pageViews = views;
	}

	public ArrayList<View> getPageViews() {
		return pageViews;
	}

	/**
	 * Only replaces the reference; the pager is not told to refresh here.
	 */
	public void setPageViews(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		if (null != pageViews) {
			return pageViews.size();
		} else {
			return 0;
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// The base PagerAdapter reports POSITION_UNCHANGED, so existing pages are kept after a
		// data change.
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		return view == object;

	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		NLog.d(TAG, "instantiateItem enter.");
		View childView = pageViews.get(position);
		ViewGroup viewGroup = (ViewGroup) childView.getParent();
		NLog.d(TAG, "viewGroup=" + viewGroup + ",arg1=" + position + ",childView="
				+ childView);
		// detach the page from its previous parent before adding it again
		if (viewGroup != null) {
			viewGroup.removeView(childView);
		}
		((ViewPager) container).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title is just the position as text, so position 2 gives "2".
		return "" + position;
	}

	/**
	 * Log tag built from the class's simple name.
	 */
	private static final String	TAG	= ViewPagerAdapter.class.getSimpleName();

}
