package com.hw.baseproject.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hw.baseproject.R;
import com.hw.baseproject.widget.popwindow.ActionPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: pull to refresh, the next page when the end is reached after a full page, a
 * load-error view that retries on tap. The body layout (base_fragment_tslist by default) holds
 * the views base_refresh_layout (SwipeRefreshLayout), base_rv_list (RecyclerView) and
 * base_tv_load_error.
 */
public abstract class TSListFragment<P, T> extends TSFragment<P> {
    public static final Integer DEFAULT_PAGE_SIZE = 20;
    public static final int DEFAULT_PAGE_DB_SIZE = 20;

    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView mRvList;
    protected SwipeRefreshLayout mRefreshlayout;
    protected TextView mTvLoadError;
    private Toolbar mDefaultToolbar;
    private boolean mHasMore;
    private boolean mLoading;
    private ActionPopupWindow mDeletePopupWindow;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.base_fragment_tslist;
    }

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * Asks for a page: the first with maxId 0, the next after the last item's maxId. A list that
     * fills itself another way only ends the refresh.
     */
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        endLoading();
    }

    /** Whether the list loads as soon as it is shown. */
    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRefreshlayout = rootView.findViewById(R.id.base_refresh_layout);
        mRvList = rootView.findViewById(R.id.base_rv_list);
        mTvLoadError = rootView.findViewById(R.id.base_tv_load_error);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = getAdapter();
        mRvList.setAdapter(mAdapter);
        mRefreshlayout.setOnRefreshListener(this::onRefresh);
        mTvLoadError.setOnClickListener(v -> startRefrsh());
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mHasMore && !mLoading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mLoading = true;
                    T last = mListDatas.get(mListDatas.size() - 1);
                    requestNetData(last instanceof BaseListBean ? ((BaseListBean) last).getMaxId() : null, true);
                }
            }
        });
        if (isNeedRefreshDataWhenComeIn()) {
            startRefrsh();
        }
    }

    private void onRefresh() {
        mLoading = true;
        requestNetData(0L, false);
    }

    /** Shows the refresh spinner and loads the first page. */
    public void startRefrsh() {
        if (mRefreshlayout != null) {
            mRefreshlayout.setRefreshing(true);
        }
        onRefresh();
    }

    /** Shows the list as mListDatas holds it now. */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void onPage(List<T> data, boolean isLoadMore) {
        if (!isLoadMore) {
            mListDatas.clear();
        }
        if (data != null) {
            mListDatas.addAll(data);
        }
        mHasMore = data != null && data.size() >= DEFAULT_PAGE_SIZE;
        if (mTvLoadError != null) {
            mTvLoadError.setVisibility(View.GONE);
        }
        refreshData();
    }

    private void endLoading() {
        mLoading = false;
        if (mRefreshlayout != null) {
            mRefreshlayout.setRefreshing(false);
        }
    }

    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        endLoading();
        onPage(data, isLoadMore);
    }

    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        if (data != null && !data.isEmpty()) {
            onPage(data, isLoadMore);
        }
    }

    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        endLoading();
        if (isLoadMore) {
            mHasMore = false;
            showSnackErrorMessage(getString(R.string.base_load_error));
        }
    }

    /** The "could not load, tap to retry" view in place of an empty list. */
    public void showLoadViewLoadError() {
        endLoading();
        if (mTvLoadError != null && mListDatas.isEmpty()) {
            mTvLoadError.setVisibility(View.VISIBLE);
        }
    }

    /** Uses the body's own toolbar: its navigation goes back. */
    protected void initDefaultToolBar(Toolbar toolbar) {
        mDefaultToolbar = toolbar;
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.base_ic_back);
        toolbar.setNavigationOnClickListener(v -> setLeftClick());
    }

    @Override
    protected void setCenterText(String text) {
        super.setCenterText(text);
        if (mDefaultToolbar != null) {
            mDefaultToolbar.setTitle(text);
        }
    }

    /** Asks to confirm a delete; the action runs on yes. */
    protected void showDeleteTipPopupWindow(String tip, ActionPopupWindow.ActionPopupWindowItem2ClickListener action,
                                            boolean warn) {
        mDeletePopupWindow = ActionPopupWindow.builder()
                .item1Str(tip)
                .item2Str(getString(R.string.base_delete))
                .item2Color(getColor(warn ? R.color.base_warning : R.color.base_text))
                .bottomStr(getString(R.string.base_cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item2ClickListener(() -> {
                    mDeletePopupWindow.hide();
                    action.onItemClicked();
                })
                .bottomClickListener(() -> mDeletePopupWindow.hide())
                .build();
        mDeletePopupWindow.show();
    }
}
