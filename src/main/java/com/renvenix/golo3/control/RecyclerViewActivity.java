/*
 * Activity base class that builds a vertical MyRecyclerView and hands its root view to
 * BaseActivity.initView as the page content. Adapter, enable, direction and load/fail-state calls
 * are then forwarded to that list. initRecyclerView must run before any forwarding method, because
 * myRecyclerView stays null until then. The refresh and load-more callbacks are empty for
 * subclasses to fill in, and onDestroy releases the list only if it was built.
 */
package com.renvenix.golo3.control;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.MyRecyclerView;
import com.renvenix.golo3.view.MyRecyclerViewAdapter;
import com.renvenix.golo3.view.MySwiperRefreshView;
import com.renvenix.golo3.view.SwipeRefreshLayoutDirection;
import com.renvenix.golo3.view.fail.ILoadFailView;

/**
 * 类描述:recycleView基类
 */
public class RecyclerViewActivity extends BaseActivity implements MySwiperRefreshView.OnRefreshLinstener {
    protected MyRecyclerView myRecyclerView;

    /**
     * The message argument is passed to the builder's diverResId, not shown as text; the list is
     * built first because initView needs its root view.
     */
    protected void initRecyclerView(int layoutResID, int titleResId, int message, int... ids) {
        initRecyclerView(message);
        initView(layoutResID, titleResId, myRecyclerView.getRootView(), ids);
    }

    protected void initRecyclerView(int layoutResID, String title, int message, int... ids) {
        initRecyclerView(message);
        initView(layoutResID, title, myRecyclerView.getRootView(), ids);
    }

    /**
     * Registers this activity as the refresh listener, so pull-to-refresh and load-more reach
     * onRefresh and onLoadMore.
     */
    private void initRecyclerView(int message) {
        myRecyclerView = new MyRecyclerView.Builder(this).
                listType(MyRecyclerView.Type.VETICAL).
                diverResId(message).
                onRefreshLinstener(this).build();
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

    @Override
    public void showLoadView(int resId) {
        // Resolves the string resource, then uses the String overload.
        showLoadView(getString(resId));
    }

    @Override
    public void showLoadView(String message) {
        myRecyclerView.showLoadView(message);
    }

    @Override
    public void showLoadView(View loadView) {
        myRecyclerView.showLoadView(loadView);
    }

    @Override
    public void dismissLoadView() {
        myRecyclerView.dismissLoadView();
    }

    @Override
    public void loadFail(ILoadFailView failView) {
        myRecyclerView.loadFail(failView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers subclasses that never called initRecyclerView.
        if (myRecyclerView != null)
            myRecyclerView.onDestroy();
    }
}
