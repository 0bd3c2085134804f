package com.renvenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A panel over a chart whose children are cursors the user drags up and down. Each cursor stays
 * in the band set for it; after a move, the MeasureResultObserver gets the cursor's new y
 * (relative to the panel's padding), which the MeasureSubject turns into a value.
 */
public class SlideGaugeLayout extends FrameLayout {
    private MeasureSubject measureSubject;
    private MeasureResultObserver observer;
    private final Map<View, int[]> positions = new HashMap<View, int[]>();
    private final Map<View, int[]> validAreas = new HashMap<View, int[]>();
    private View dragged;
    private float dragOffset;

    public SlideGaugeLayout(Context context) {
        super(context);
    }

    public SlideGaugeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasureSubject(MeasureSubject subject) {
        measureSubject = subject;
    }

    public void setMeasureResultObserver(MeasureResultObserver observer) {
        this.observer = observer;
    }

    /** the band (top to bottom, in cursor coordinates) a cursor may be dragged in */
    public void setValidTopArea(View child, int top, int bottom) {
        validAreas.put(child, new int[]{Math.min(top, bottom), Math.max(top, bottom)});
    }

    /** puts a cursor at a place, its centre at y = top below the padding */
    public void forceUpdateChildPosition(View child, int left, int top) {
        if (child == null) {
            return;
        }
        positions.put(child, new int[]{left, top});
        placeChild(child);
    }

    private void placeChild(View child) {
        int[] position = positions.get(child);
        if (position == null) {
            return;
        }
        int y = getPaddingTop() + position[1] - child.getMeasuredHeight() / 2;
        child.layout(position[0], y, position[0] + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            placeChild(getChildAt(i));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (observer != null && measureSubject != null) {
            observer.notifyCursorPanelSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && childAt(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = childAt(event.getX(), event.getY());
                if (dragged != null) {
                    dragOffset = event.getY() - (dragged.getTop() + dragged.getHeight() / 2f);
                }
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    moveTo(dragged, (int) (event.getY() - dragOffset) - getPaddingTop());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** moves a cursor to y (kept in its band) and reports the move */
    public void moveTo(View child, int y) {
        int[] band = validAreas.get(child);
        if (band != null) {
            y = Math.max(band[0], Math.min(band[1], y));
        }
        forceUpdateChildPosition(child, child.getLeft(), y);
        if (observer != null && measureSubject != null) {
            observer.notifyVerticalCursorChanged(measureSubject, this, child, y);
        }
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
