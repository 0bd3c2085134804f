package com.hw.baseproject.base;

/**
 * An item of a paged list: maxId marks where the next page starts (TSListFragment asks for the
 * page after the last item's maxId).
 */
public class BaseListBean {
    private Long maxId;

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }
}
