/*
 * Fragment base class whose loadView builds a MyRecyclerView and returns its root view for the
 * subclass's onCreateView. The vertical form wires refresh and load-more to this fragment; the
 * grid form sets no refresh listener. The adapter, enable, direction and load/fail methods forward
 * to the list, so loadView must be called before them. Click, refresh and load-more are empty
 * hooks.
 */
package com.renvenix.golo3.control;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvenix.golo3.view.MyRecyclerView;
import com.renvenix.golo3.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.view.MySwiperRefreshView;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.fail.ILoadFailView;

/**
 * 类描述:recycleView的fragment基类
 */
public class RecyclerViewFragment extends BaseFragment implements MySwiperRefreshView.OnRefreshLinstener,View.OnClickListener {
    protected MyRecyclerView myRecyclerView;

    /**
     * Uses the context cached in onAttach, so call this from onCreateView or later; the message
     * argument goes to diverResId.
     */
    protected View loadView(int message) {
        // Each call replaces any list built before.
        myRecyclerView = new MyRecyclerView.Builder(context)
                .listType(MyRecyclerView.Type.VETICAL)
                .diverResId(message)
                .onRefreshLinstener(this)
                .build();
        return myRecyclerView.getRootView();
    }

    /**
     * spanCount and spacing go to gridType; no refresh listener is set, so onRefresh and
     * onLoadMore are not called from this list.
     */
    protected View loadView(int spanCount, int spacing) {
        myRecyclerView = new MyRecyclerView.Builder(context)
                .gridType(spanCount, spacing)
                .build();
        return myRecyclerView.getRootView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    protected <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        myRecyclerView.setAdapter(adapter);
    }

    protected <T extends MultiItemEntity, K extends BaseViewHolder> void setAdapter(BaseMultiItemQuickAdapter<T, K> adapter) {
        myRecyclerView.setAdapter(adapter);
    }

    protected void setEnabled(boolean enabled) {
        myRecyclerView.setEnabled(enabled);

    }

    protected void setDirection(SwipeRefreshLayoutDirection direction) {
        myRecyclerView.setDirection(direction);
    }

    /**
     * getString needs the fragment attached.
     */
    public void showLoadView(int resId) {
        showLoadView(getString(resId));
    }

    public void showLoadView(String message) {
        myRecyclerView.showLoadView(message);
    }

    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    public void loadFail(View failView) {
        myRecyclerView.loadFail(failView);
    }

    public void loadFail(ILoadFailView failView) {
        myRecyclerView.loadFail(failView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers subclasses that never called loadView.
        if (myRecyclerView != null)
            myRecyclerView.onDestroy();
    }

}
