/*
 * A horizontal scroller that snaps between scroll position 0 and range pixels, where range is a
 * fraction of the screen width set through setRange. A touch records where and when it went down
 * and the scroll offset. Only mostly horizontal moves reach the scroller. On release the touch is
 * reported as a tap, or the view snaps to the start or the end by drag direction and distance
 * scrolled. ScrollCallback hears about snaps and taps, and BackgroundCallback hears about presses
 * and releases.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class HorizontalScrollItem extends HorizontalScrollView {

	/**
	 * This field, together with y, time and offset, holds the baseline captured at ACTION_DOWN
	 * against which later events are measured.
	 */
	private float x;
	private float y;
	private long time;
	private int offset;
	/**
	 * The range is 0 until setRange is called, so toEnd then scrolls to 0.
	 */
	private float range;
	private DisplayMetrics display;
	private ViewConfiguration configuration;
	private ScrollCallback callback;
	private BackgroundCallback backcall;

	float dX = 0;
	float dY = 0;
	long dTime = 0;
	int dOffset = 0;

	/**
	 * This flag is true after toEnd and false after toStart, and it picks which release threshold
	 * applies.
	 */
	private boolean isRangeShow = false;

	public HorizontalScrollItem(Context context) {
		super(context);
	}

	public HorizontalScrollItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private DisplayMetrics getDisplayMetrics() {
		if (display == null) {
			display = new DisplayMetrics();
			WindowManager wmanager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			wmanager.getDefaultDisplay().getMetrics(display);
		}
		return display;
	}

	public void setRange(float ratio) {
		// For example, a width of 1080 px with a ratio of 0.25 gives a range of 270.
		range = getDisplayMetrics().widthPixels * ratio;
	}

	private ViewConfiguration getConfiguration() {
		if (configuration == null) {
			configuration = ViewConfiguration.get(getContext());
		}
		return configuration;
	}

	public int getTouchSlop() {
		return getConfiguration().getScaledTouchSlop();
	}

	public int getClickTime() {
		return ViewConfiguration.getTapTimeout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			x = event.getRawX();
			y = event.getRawY();
			time = System.currentTimeMillis();
			offset = computeHorizontalScrollOffset();
			if (backcall != null)
				backcall.OnDownBackground();
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_MOVE:
			dX = event.getRawX() - x;
			dY = event.getRawY() - y;

			// For example, with a slop of 8, dX must reach 16 while dY stays at or below 16. Any
			// other move is not consumed and does not scroll.
			if ((Math.abs(dX) < getTouchSlop() * 2) || (Math.abs(dY) > getTouchSlop() * 2)) {
				if (backcall != null)
					backcall.OnDownBackground();
				return false;
			} else {
				super.onTouchEvent(event);
				return true;
			}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dX = event.getRawX() - x;
			dY = event.getRawY() - y;
			dTime = System.currentTimeMillis() - time;
			dOffset = computeHorizontalScrollOffset() - offset;
			// A tap must stay within the slop on both axes and within the tap timeout. It returns
			// before any snapping and skips OnUpBackground.
			if (Math.abs(dX) <= getTouchSlop() && Math.abs(dY) <= getTouchSlop() && dTime <= getClickTime()) {
				if (callback != null) {
					callback.OnClick();
				}
				return true;
			} else if (backcall != null) {
				backcall.OnUpBackground();
			}
			// To open, a drag must go left and scroll more than two thirds of the range; to close,
			// it must go right and scroll more than half. With a range of 270 these are 180 and
			// 135.
			if (isRangeShow) {
				if (dX > 0 && Math.abs(dOffset) > (range / 2)) {
					toStart(true);
				} else {
					toEnd(true);
				}
			} else {
				if (dX < 0 && Math.abs(dOffset) > (2 * range / 3)) {
					toEnd(true);
				} else {
					toStart(true);
				}
			}
			return true;
		default:
			return true;
		}
	}

	public void toStart() {
		toStart(false);
	}

	/**
	 * The public toStart and toEnd pass false, so the scroll callbacks fire only for snaps made by
	 * a touch.
	 */
	private void toStart(boolean back) {
		isRangeShow = false;
		this.scrollTo(0, 0);
		if (back && callback != null) {
			callback.OnScrollToStart();
		}
	}

	public void toEnd() {
		toEnd(false);
	}

	private void toEnd(boolean back) {
		isRangeShow = true;
		// scrollTo jumps straight to the end position without animating.
		this.scrollTo((int) range, 0);
		if (back && callback != null) {
			callback.OnScrollToEnd();
		}
	}

	public void setCallback(ScrollCallback callback) {
		this.callback = callback;
	}

	public void setCallbackBackground(BackgroundCallback backcall) {
		this.backcall = backcall;
	}

	public interface ScrollCallback {
		void OnScrollToStart();

		void OnScrollToEnd();

		void OnClick();
	}

	public interface BackgroundCallback {
		void OnDownBackground();

		void OnUpBackground();
	}
}
