/*
 * Wraps a RecyclerView in a FrameLayout that the caller places in its own layout, and turns
 * gestures on the list into refresh or load-more calls on one listener. A touch listener measures
 * each vertical drag, and a scroll listener catches reaching the end. Both go through pulled,
 * which lets one request through until loadFinish, dismissLoadView or loadFail clears the loading
 * flag. The frame shows at most one loading or failure view at a time.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBinding;
import com.renvenix.golo3.view.fail.ILoadFailView;

/**
 * Holds a RecyclerView with its pull gestures and the loading and failure views shown in its place.
 * Pulling down at the top of the list asks for a refresh (direction TOP), pulling up at its end, or
 * scrolling to its end, asks for more (direction BOTTOM).
 */
public class MySwiperRefreshView {
    /**
     * True when the list already showed items as a load or failure view was asked for: the view is
     * then shown under the list instead of in its place.
     */
    public boolean firstLoad;

    private final Context context;
    private final RecyclerView recyclerView;
    private final FrameLayout rootView;
    /**
     * The loading or failure view now in rootView, or null when only the list shows.
     */
    private View stateView;
    /**
     * Starts false, so no pull reaches the listener until setEnabled(true) is called.
     */
    private boolean enabled;
    private boolean loading;
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;
    private OnRefreshLinstener onRefreshLinstener;
    /**
     * Y of the last ACTION_DOWN, where the drag measured on ACTION_UP starts.
     */
    private float downY;

    public MySwiperRefreshView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        rootView = new FrameLayout(context);
        rootView.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        // A drag must pass four times the system touch slop, e.g. a slop of 8 px needs more than
        // 32 px.
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float dy = event.getY() - downY;
                // canScrollVertically(-1) false means the list is at its top; a downward drag
                // elsewhere only scrolls.
                if (dy > slop && !recyclerView.canScrollVertically(-1)) {
                    pulled(SwipeRefreshLayoutDirection.TOP);
                } else if (dy < -slop && !recyclerView.canScrollVertically(1)) {
                    pulled(SwipeRefreshLayoutDirection.BOTTOM);
                }
            }
            // Returning false leaves the event to the RecyclerView, so it still scrolls.
            return false;
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires on every scroll step that reaches the end; repeats are dropped by the
                // loading flag in pulled.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    pulled(SwipeRefreshLayoutDirection.BOTTOM);
                }
            }
        });
    }

    private void pulled(SwipeRefreshLayoutDirection pull) {
        // Drops the pull when disabled, already loading, without a listener, or in a direction not
        // allowed; BOTH allows either.
        if (!enabled || loading || onRefreshLinstener == null
                || (direction != SwipeRefreshLayoutDirection.BOTH && direction != pull)) {
            return;
        }
        // Set before the callback, so a pull arriving while the listener works is ignored.
        loading = true;
        if (pull == SwipeRefreshLayoutDirection.TOP) {
            onRefreshLinstener.onRefresh();
        } else {
            onRefreshLinstener.onLoadMore();
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshLinstener(OnRefreshLinstener onRefreshLinstener) {
        this.onRefreshLinstener = onRefreshLinstener;
    }

    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setBackgroundRes(int res) {
        rootView.setBackgroundResource(res);
    }

    /**
     * rootView can have only one parent; adding it a second time makes addView throw.
     */
    public void intoOtherViewGroupMatchParent(ViewGroup group) {
        group.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
    }

    public void intoOtherViewGroupWrapContent(ViewGroup group) {
        group.addView(rootView, new ViewGroup.LayoutParams(-1, -2));
    }

    public void showLoadView(int layoutId) {
        // Inflated without a parent, so the layout's own top-level size is dropped; showStateView
        // supplies new parameters.
        showLoadView(LayoutInflater.from(context).inflate(layoutId, null));
    }

    public void showLoadView(String msg) {
        SixLoadingViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.six_loading_view_layout, null, false);
        binding.loadText.setText(msg);
        showLoadView(binding.getRoot());
    }

    public void showLoadView(View view) {
        showStateView(view);
    }

    public void dismissLoadView() {
        // Also ends the pull, so the next pull is handled.
        loadFinish();
        if (stateView != null) {
            rootView.removeView(stateView);
            stateView = null;
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void loadFail(ILoadFailView failView) {
        // A null fail view does nothing, not even ending the pull.
        if (failView != null) {
            loadFail(failView.getView());
        }
    }

    public void loadFail(View failView) {
        // Ending the pull first lets the user pull again to retry.
        loadFinish();
        showStateView(failView);
    }

    /**
     * Ends the pull in progress, so the next pull asks again.
     */
    public void loadFinish() {
        loading = false;
    }

    private void showStateView(View view) {
        // Only one state view is kept; the old one is removed before the new one goes in.
        if (stateView != null) {
            rootView.removeView(stateView);
        }
        stateView = view;
        // A null view just brings the list back.
        if (view == null) {
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        if (firstLoad) {
            recyclerView.setVisibility(View.VISIBLE);
            // Full width, its own height, pinned to the bottom of the frame over the list.
            rootView.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        } else {
            // GONE hides the list so the state view fills the frame in its place.
            recyclerView.setVisibility(View.GONE);
            rootView.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    public interface OnRefreshLinstener {
        void onRefresh();

        void onLoadMore();
    }
}
