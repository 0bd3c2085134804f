package com.renvenix.golo3.six.control;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.renvenix.golo3.six.utils.L;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载与失败视图
 */
public class LoadView {

    /**
     * The overlays added last. They are removed on the next state change, so at most one loading
     * view and one failure view are attached.
     */
    private View loadFailView;
    private View loadView;
    private ViewGroup viewParent;
    /**
     * The children that initContentView(false) hid, with the visibility each had; only these get
     * it back.
     */
    private final Map<View, Integer> hiddenChildren = new HashMap<View, Integer>();

    public LoadView(ViewGroup viewGroup) {
        viewParent = viewGroup;
        // The listener is never removed. It logs the height on every layout pass for as long as
        // viewParent lives.
        viewParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                    /* 此方法为视图树布局完全显示时，回调的方法
		             * 在该方法里进行各种获取View的宽、高的操作都是可以成功的！
		             */
                L.i(LoadView.class.getSimpleName(), "height=" + viewParent.getHeight());
            }
        });
    }

    /**
     * Overlays are removed first, so only the original children have their visibility changed.
     * With false, an overlay added afterwards is the only visible child. With true, only the
     * children hidden here get their visibility back, so a child that was GONE before stays GONE.
     */
    void initContentView(boolean visble) {
        if (loadView != null) {
            viewParent.removeView(loadView);
        }
        if (loadFailView != null) {
            viewParent.removeView(loadFailView);
        }
        int childViewCount = viewParent.getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View child = viewParent.getChildAt(i);
            if (!visble && child.getVisibility() != View.GONE) {
                hiddenChildren.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            } else if (visble && hiddenChildren.containsKey(child)) {
                child.setVisibility(hiddenChildren.remove(child));
            }
        }
    }

    /**
     * 显示加载中视图
     *
     * @param view 加载中视图
     */
    public void showLoadingView(View view) {
        if (viewParent == null) {
            throw new NullPointerException("viewParent is null");
        }
        initContentView(false);

        // A null view leaves the content hidden with nothing shown in its place.
        if (view != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewParent.addView(view, params);
            loadView = view;
        }
    }

    /**
     * 消除加载
     */
    public void dismissLoadView() {
        if (viewParent == null) {
            throw new NullPointerException("viewParent is null");
        }
        // Shows again the children that loading hid; children that were hidden before it stay so.
        initContentView(true);
    }

    /**
     * 失败
     *
     * @param failView 失败视图
     */
    public void loadFail(View failView) {
        if (viewParent == null) {
            throw new NullPointerException("viewParent is null");
        }
        initContentView(false);
        if (failView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewParent.addView(failView, params);
            loadFailView = failView;
        }
    }
}
