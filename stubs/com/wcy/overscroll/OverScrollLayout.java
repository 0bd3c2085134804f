// Stand-in for OverScrollLayout (com.wcy.overscroll, not served): a vertical layout whose content can
// be pulled past its top or bottom edge (moving at half the finger's pace) and springs back on release.
package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Touch handling is split across two methods that share downY. onInterceptTouchEvent takes the
 * gesture once a move passes the touch slop and no child can scroll further that way. onTouchEvent
 * then shifts every child by half the distance from the first touch point, and on release or
 * cancel animates each child back to zero over 250 ms.
 */
public class OverScrollLayout extends LinearLayout {
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only a pull that the content itself cannot scroll any further is taken over.
                if (Math.abs(dy) > touchSlop && !contentCanScroll(dy > 0 ? -1 : 1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetContent((ev.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).animate().translationY(0).setDuration(250).start();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
