package com.hw.baseproject.base;

import com.hw.common.mvp.i.IBaseView;

import java.util.List;

/**
 * A paged list screen: pages come back from the server or the cache, after a refresh or a
 * load-more.
 */
public interface ITSListView<T, P> extends IBaseView<P> {
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);
}
