/*
 * Orders comments by comparing their created_at values with compareTo. The order is descending by
 * default, and passing false to the constructor makes it ascending.
 */
package com.hw.golocar.modules.dynamic;

import com.hw.golocar.data.beans.DynamicCommentBean;

import java.util.Comparator;

public class TimeStringSortClass implements Comparator<DynamicCommentBean> {
    //是否按时间的降序排列，两个值可以取  true 或者 false
    private boolean reversed = true;

    public TimeStringSortClass() {
    }

    public TimeStringSortClass(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(DynamicCommentBean o1, DynamicCommentBean o2) {
        // Swapping the operands inverts the order, so the larger created_at sorts first.
        if (reversed) {
            return o2.getCreated_at().compareTo(o1.getCreated_at());
        } else {
            return o1.getCreated_at().compareTo(o2.getCreated_at());
        }
    }
}
