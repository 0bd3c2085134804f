/*
 * Measures a GridView against a huge AT_MOST height so that it reports the full height of all its
 * rows and can sit inside a scrolling parent.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度完全展开的GridView，用于嵌套在滚动容器中
 * 
 */
public class MyAmountGridView extends GridView {

	public MyAmountGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyAmountGridView(Context context) {
		super(context);
	}

	public MyAmountGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because a measure spec stores its mode in the top two
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
