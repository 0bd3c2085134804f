/*
 * Turns off the pager's own touch handling by declining every event, both in the intercept pass
 * and in the touch pass.
 */
package com.hw.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages only by code (setCurrentItem), never by swiping.
 */
public class NoPullViewPager extends ViewPager {
    public NoPullViewPager(Context context) {
        super(context);
    }

    public NoPullViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False leaves each gesture with the page's child views, so taps and scrolls inside a page
        // keep working.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
