package com.hw.baseproject.base;

import com.hw.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * The presenter of a paged list: maxId is the last item shown (null or 0 for the first page).
 */
public interface ITSListPresenter<T> extends IBasePresenter {
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    /** Keeps a page for the cache; true when it was kept. */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);
}
