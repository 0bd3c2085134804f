/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that same view as its key, isViewFromObject matches by identity, and
 * destroyItem removes it again. Position 0 gets the fault-code title and every other position gets
 * the normal-code title.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.renvenix.x431.diag.R;

import java.util.List;

/**
 * PagerAdapter适配器
 */
public class SystemStateCodePagerAdapter extends PagerAdapter {
	private Context mContext; // 上下文
	private List<View> pagerViews; // 适配器数据

	public SystemStateCodePagerAdapter(Context mContext, List<View> pagerViews) {
		super();
		this.mContext = mContext;
		this.pagerViews = pagerViews;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes by position from the list, relying on it being the same view that
		// instantiateItem added.
		container.removeView(pagerViews.get(position));
	}

	@Override
	public int getCount() {
		if (pagerViews == null)
			return 0;
		return pagerViews.size();
	}

	/**
	 * @Title: instantiateItem
	 * @Description:实例化处理方法
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pagerViews.get(position));
		return pagerViews.get(position);
	}

	/**
	 * @Title: getPageTitle
	 * @Description: 当前选项标题获取方法<br>
	 * 根据当前位置显示相关的标题
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		if (position == 0) {
			return mContext.getString(R.string.tv_fault_errcode);
		} else {
			return mContext.getString(R.string.tv_fault_normalcode);
		}
	}

	/**
	 * @Title: isViewFromObject
	 * @Description: 判断视图是否与对象对应
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The keys are the views themselves, so identity is the match.
		return arg0 == arg1;
	}
}
