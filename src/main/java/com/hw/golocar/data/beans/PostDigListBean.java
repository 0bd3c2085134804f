/*
 * Entity mapped by PostDigListBeanDao to table POST_DIG_LIST_BEAN; its two fields are the table's
 * two columns.
 */
package com.hw.golocar.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A like of a post, cached locally.
 */
@Entity
public class PostDigListBean {
    @Id
    private Long id;
    private Long user_id;

    public PostDigListBean() {
    }

    /**
     * The DAO's readEntity builds instances through this constructor, passing null for a NULL
     * column.
     */
    public PostDigListBean(Long id, Long user_id) {
        this.id = id;
        this.user_id = user_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
