/*
 * A ListView that measures itself tall enough for all its rows instead of scrolling them, so it
 * can sit inside a scrolling parent and show every row.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

//自定义展开listview
public class CusListView extends ListView {

	public CusListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CusListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CusListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The value MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, whose top two bits
		// hold the mode. An AT_MOST spec with that bound lets ListView sum the heights of all its
		// rows.
		int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, height);
	}

}
