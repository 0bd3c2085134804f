/*
 * Wraps a refreshable child view, built by the subclass, in a vertical layout and watches its
 * touches without taking them. A vertical drag longer than 48 dp starts a refresh when the mode
 * allows that end and the subclass reports the child scrolled fully to it. The refresh marks the
 * layout refreshing and calls the listener. The refreshing flag blocks further refreshes until
 * onRefreshComplete clears it.
 */
package com.renvenix.diagnose.widget.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A scrolling view that refreshes when it is pulled past its start (down) or its end (up): the
 * listener is told, and onRefreshComplete ends the refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Measured in dp, so the drag needed does not depend on screen density.
     */
    private static final float PULL_DISTANCE_DP = 48;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /** The mode of an int setting: 0 none, 1 start, 2 end, 3 both. */
        public static Mode mapIntToValue(int value) {
            switch (value) {
                case 1:
                    return PULL_FROM_START;
                case 2:
                    return PULL_FROM_END;
                case 3:
                    return BOTH;
                default:
                    return DISABLED;
            }
        }

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    /**
     * Only pulls from the start refresh until setMode changes this.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private float downY;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first item from the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last item to the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Marks the start of the drag; later moves and the release are measured from here.
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Pixels are turned into dp: on a density-2 screen a 100 px drag down is 50 dp,
                // which is past 48, so it refreshes; a drag up gives a negative value.
                float pulled = (event.getY() - downY) / getResources().getDisplayMetrics().density;
                // This can fire on a move before the finger lifts; the refreshing flag keeps later
                // moves of the same drag from firing again.
                if (!refreshing && pulled > PULL_DISTANCE_DP && mode.allowsStart() && isReadyForPullStart()) {
                    refresh(true);
                } else if (!refreshing && -pulled > PULL_DISTANCE_DP && mode.allowsEnd() && isReadyForPullEnd()) {
                    refresh(false);
                }
                break;
            default:
                break;
        }
        // Never intercepts, so the child keeps scrolling during and after the pull.
        return false;
    }

    /**
     * When both listeners are set, only the plain one is called. The flag is set before the
     * listener runs, so the listener may call onRefreshComplete right away. With no listener, the
     * flag is cleared again.
     */
    private void refresh(boolean fromStart) {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            if (fromStart) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        } else {
            refreshing = false;
        }
    }
}
