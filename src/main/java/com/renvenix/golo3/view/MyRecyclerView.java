/*
 * Builds a RecyclerView from a layout, gives it a grid or linear layout manager and decorations
 * from the Builder's settings, then wraps it in a MySwiperRefreshView, which supplies the root
 * view, swipe refresh, background and the loading or fail views. The object also registers itself
 * as a data observer on whichever adapter is set, so change and insert notifications close the
 * loading view once the adapter reports items. Each loading or fail call first stores in the
 * wrapper's firstLoad flag whether data already exists. Call onDestroy to unregister from the
 * current adapter.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.view.fail.ILoadFailView;

/**
 * 有两种使用方式，
 * 1.通过Builder构建后调用getRootView()获取根视图:
 * View view = new MyRecyclerView.Builder(this)
 * .listType(MyRecyclerView.Type.VETICAL)
 * .refreshDirection(SwipeRefreshLayoutDirection.BOTH)
 * .onRefreshLinstener(listener)
 * .build()
 * .getRootView();
 * 2.在布局文件中添加一个ViewGroup，然后通过构建出的MyRecyclerView的intoOtherViewGroupMatchParent/intoOtherViewGroupWrapContent方法
 * 将RecyclerView的根视图add到指定的ViewGroup上
 */
public class MyRecyclerView extends RecyclerView.AdapterDataObserver {

    /**
     * Owns the root view and all loading, fail, refresh and background handling; most public
     * methods here just forward to it.
     */
    private MySwiperRefreshView swiperRefreshView;
    public RecyclerView recyclerView;
    private Builder builder;

    public MyRecyclerView(Builder builder) {
        this.builder = builder;
        // Inflated with no parent, so the layout's root element must itself be a RecyclerView for
        // this cast to succeed.
        recyclerView = (RecyclerView) LayoutInflater.from(builder.context).inflate(R.layout.six_swiper_refresh_recyclerview, null);
        LinearLayoutManager layoutManager = null;
        // A grid wins whenever rowCount is above zero, whatever listType says. For example,
        // gridType(3, 10) gives a GridLayoutManager with 3 spans and ItemOffsetDecoration(10), and
        // diverResId is ignored. The linear branch runs only when rowCount is 0 or less, and
        // listType is non-null, which is its default.
        if (builder.rowCount > 0) {
            layoutManager = new GridLayoutManager(builder.context, builder.rowCount);
            recyclerView.addItemDecoration(new ItemOffsetDecoration(builder.margin));
        } else if (builder.listType != null) {
            layoutManager = new LinearLayoutManager(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // Divider choice: -1, the Builder default, adds none; 0 uses the divider's default
            // drawable; any other value is passed through as a resource id.
            if (builder.diverResId != -1) {
                RecycleViewDivider divider = builder.diverResId == 0 ? new
                        RecycleViewDivider(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL) :
                        new RecycleViewDivider(builder.context, builder.listType == Type.VETICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, builder.diverResId);
                recyclerView.addItemDecoration(divider);
            }
        }
        // The manager stays null only when there is no grid and listType was set to null; the
        // RecyclerView then gets no layout manager or animator here.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            recyclerView.setItemAnimator(animator);
        }

        // The setters below skip zero, negative or null Builder values, so untouched Builder
        // defaults leave the wrapper's own defaults in place.
        swiperRefreshView = new MySwiperRefreshView(builder.context, recyclerView);
        setBackgroundColor(builder.bgColor);
        setBackgroundRes(builder.bgRes);
        setDirection(builder.refreshDirection);
        setOnRefreshLinstener(builder.onRefreshLinstener);
    }

    public View getRootView() {
        return swiperRefreshView.getRootView();
    }

    public void setEnabled(boolean b) {
        swiperRefreshView.setEnabled(b);
    }

    public void setDirection(SwipeRefreshLayoutDirection refreshDirection) {
        if (refreshDirection != null) {
            swiperRefreshView.setDirection(refreshDirection);
        }
    }


    /**
     * A non-null listener also turns swipe refresh on. A null one changes neither the listener nor
     * the enabled state.
     */
    public void setOnRefreshLinstener(MySwiperRefreshView.OnRefreshLinstener onRefreshLinstener) {
        if (onRefreshLinstener != null) {
            swiperRefreshView.setOnRefreshLinstener(onRefreshLinstener);
            swiperRefreshView.setEnabled(true);
        }
    }

    public void setBackgroundColor(int bgColor) {
        // bgColor is a color resource id, resolved through ContextCompat, not an ARGB value; 0 or
        // a negative value is ignored.
        if (bgColor > 0) {
            swiperRefreshView.setBackgroundColor(ContextCompat.getColor(builder.context, bgColor));
        }
    }

    public void setBackgroundRes(int bgRes) {
        if (bgRes > 0) {
            swiperRefreshView.setBackgroundRes(bgRes);
        }
    }


    public void intoOtherViewGroupMatchParent(ViewGroup group) {
        swiperRefreshView.intoOtherViewGroupMatchParent(group);
    }

    public void intoOtherViewGroupWrapContent(ViewGroup group) {
        swiperRefreshView.intoOtherViewGroupWrapContent(group);
    }

    /**
     * Both overloads route to setBaseAdapter; they only narrow the accepted adapter types to these
     * two families.
     */
    public <T, K extends BaseViewHolder> void setAdapter(MyRecyclerViewAdapter<T, K> adapter) {
        setBaseAdapter(adapter);
    }

    public <T extends MultiItemEntity, K extends BaseViewHolder> void setAdapter(BaseMultiItemQuickAdapter<T, K> adapter) {
        setBaseAdapter(adapter);
    }

    /**
     * This object observes the adapter so that the loading view closes once data arrives. Each
     * call moves the registration from the previous adapter to the new one, and onDestroy
     * unregisters from the adapter set at that time.
     */
    public <VH extends RecyclerView.ViewHolder> void setBaseAdapter(RecyclerView.Adapter<VH> adapter) {

        if (adapter != null && recyclerView != null) {
            // The old adapter must be unregistered before recyclerView.setAdapter runs, because
            // getAdapter reads whatever adapter the RecyclerView holds at that moment.
            if (getAdapter() != null)
                getAdapter().unregisterAdapterDataObserver(this);
            adapter.registerAdapterDataObserver(this);
            dismissLoadView();
            recyclerView.setAdapter(adapter);
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView != null ? recyclerView.getAdapter() : null;
    }


    /**
     * resetState runs before each showLoadView and loadFail so the wrapper knows whether the list
     * already shows items.
     */
    public void showLoadView(int layoutId) {
        resetState();
        swiperRefreshView.showLoadView(layoutId);
    }

    public void showLoadView(String msg) {
        resetState();
        swiperRefreshView.showLoadView(msg);
    }

    public void showLoadView(View view) {
        resetState();
        swiperRefreshView.showLoadView(view);
    }

    public void dismissLoadView() {

        swiperRefreshView.dismissLoadView();
    }

    public void loadFail(ILoadFailView loadFailView) {
        resetState();
        swiperRefreshView.loadFail(loadFailView);
    }

    public void loadFail(View loadFail) {
        resetState();
        swiperRefreshView.loadFail(loadFail);
    }

    public void loadFinish() {
        swiperRefreshView.loadFinish();
    }

    /**
     * True only when an adapter is set and it reports at least one item.
     */
    private void resetState() {
        swiperRefreshView.firstLoad = hasDatas();
    }

    /**
     * -1 does nothing. The cast needs a LinearLayoutManager, which a GridLayoutManager also is,
     * and offset 0 puts the item flush with the start edge.
     */
    private void moveToPosition(int index) {
        if (index != -1) {
            recyclerView.scrollToPosition(index);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    public void moveToTop() {
        moveToPosition(0);
    }

    /**
     * Returns false both when no adapter is set and when getItemCount() is 0.
     */
    public boolean hasDatas() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        return adapter == null ? false : adapter.getItemCount() == 0 ? false : true;
    }

    /**
     * Each observer callback closes the loading view only if items exist after the change. Removal
     * and move notifications keep the default empty behaviour, so they never close it.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        if (hasDatas()) {
            dismissLoadView();
        }
    }

    /**
     * Call this before the view is dropped. It unregisters from the adapter set at that time only,
     * so an adapter set directly on recyclerView is not covered.
     */
    public void onDestroy() {
        if (getAdapter() != null)
            getAdapter().unregisterAdapterDataObserver(this);
    }

    /**
     * Defaults: no divider (-1), vertical list, no grid (rowCount 0), and no background, direction
     * or listener. All values are read once, when build() calls the constructor.
     */
    public static class Builder {
        private int diverResId = -1;
        private int bgRes, bgColor;
        private Type listType = Type.VETICAL;
        private int rowCount, margin;
        private Context context;
        private SwipeRefreshLayoutDirection refreshDirection;
        private MySwiperRefreshView.OnRefreshLinstener onRefreshLinstener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder diverResId(int diverResId) {
            this.diverResId = diverResId;
            return this;
        }

        public Builder listType(Type listType) {
            this.listType = listType;
            return this;
        }

        public Builder refreshDirection(SwipeRefreshLayoutDirection refreshDirection) {
            this.refreshDirection = refreshDirection;
            return this;
        }

        /**
         * rowCount becomes the GridLayoutManager span count and margin goes to
         * ItemOffsetDecoration. Passing 0 rows falls back to the linear list.
         */
        public Builder gridType(int rowCount, int margin) {
            this.rowCount = rowCount;
            this.margin = margin;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder bgRes(int bgRes) {
            this.bgRes = bgRes;
            return this;
        }

        public Builder onRefreshLinstener(MySwiperRefreshView.OnRefreshLinstener onRefreshLinstener) {
            this.onRefreshLinstener = onRefreshLinstener;
            return this;
        }

        /**
         * Each call inflates a new RecyclerView and wrapper.
         */
        public MyRecyclerView build() {
            return new MyRecyclerView(this);
        }

    }

    public enum Type {
        VETICAL,
        HORIZONTAL
    }
}
