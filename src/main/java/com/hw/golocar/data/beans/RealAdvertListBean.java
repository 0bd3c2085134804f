/*
 * Entity of table REAL_ADVERT_LIST_BEAN, read and written by RealAdvertListBeanDao; each field is
 * one column, and id is the primary key.
 */
package com.hw.golocar.data.beans;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An advert of the user centre; space "boot" holds the adverts of the start screen.
 */
@Entity
public class RealAdvertListBean {
    /**
     * A null id on insert lets SQLite assign the key, which the DAO then writes back here.
     */
    @Id
    private Long id;
    private String space;
    private String title;
    private String image;
    private String link;

    public RealAdvertListBean() {
    }

    /**
     * The parameter order matches the column order readEntity reads: id, space, title, image,
     * link.
     */
    public RealAdvertListBean(Long id, String space, String title, String image, String link) {
        this.id = id;
        this.space = space;
        this.title = title;
        this.image = image;
        this.link = link;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
