package com.hw.baseproject.base;

import java.io.Serializable;

/**
 * An item of a paged list: maxId marks where the next page starts (TSListFragment asks for the
 * page after the last item's maxId).
 */
public class BaseListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long maxId;

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }
}
