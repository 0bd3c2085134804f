/*
 * Draws a divider drawable after each visible child of a RecyclerView and reserves room for it:
 * below each item for a vertical list, or to its right for a horizontal one. getItemOffsets sizes
 * that gap from the drawable's intrinsic height or width. The draw methods then place the drawable
 * inside the gap, so the thickness always matches the drawable. The orientation is checked once in
 * setOrientation and read on every draw and offset pass.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.lib.R;

public class DividerThinLineDecoration extends RecyclerView.ItemDecoration {
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
	public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
	public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

	private Drawable mDivider;
	private int mOrientation;

	/**
	 * @param context
	 *            上下文
	 * @param orientation
	 *            LinearLayoutManager中的方向
	 */
	public DividerThinLineDecoration(Context context, int orientation) {
		//        使用divider_line资源作为分隔线Drawable对象
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		// The divider drawn is the divider_line resource, and its intrinsic size sets the gap.
		mDivider = context.getResources().getDrawable(R.drawable.divider_line);
		a.recycle();
		//        设置方向
		setOrientation(orientation);
	}

	/**
	 * 设置方向
	 */
	public void setOrientation(int orientation) {
		// Any value other than the two list constants throws, including when it comes through the
		// constructor.
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		// After validation, anything that is not vertical is horizontal.
		if (mOrientation == VERTICAL_LIST) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	//    画竖直的Divider
	public void drawVertical(Canvas c, RecyclerView parent) {
		// The divider spans the width inside the parent's padding.
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			//            获得child的布局信息
			new RecyclerView(parent.getContext());
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The divider starts just past the child's bottom margin. For example, a bottom of
			// 200, a margin of 8 and an intrinsic height of 2 draw it from 208 to 210.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	//    画水平的Divider
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The same placement applies horizontally: a right edge of 300 with a margin of 4 and
			// an intrinsic width of 2 draws it from 304 to 306.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		if (mOrientation == VERTICAL_LIST) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}
