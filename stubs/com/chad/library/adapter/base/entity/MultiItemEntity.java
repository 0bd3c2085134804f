// Stand-in for BaseRecyclerViewAdapterHelper 2.x (the served 3.x has another API): an item that
// names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
