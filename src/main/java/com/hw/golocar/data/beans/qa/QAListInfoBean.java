/*
 * Entity of table QALIST_INFO_BEAN, kept in package qa while its DAO sits in the beans package; id
 * is the key in column "_id", and subject is a text column.
 */
package com.hw.golocar.data.beans.qa;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A question of the Q&A list, cached locally.
 */
@Entity
public class QAListInfoBean {
    @Id
    private Long id;
    private String subject;

    public QAListInfoBean() {
    }

    /**
     * Takes id and then subject, the order readEntity reads them.
     */
    public QAListInfoBean(Long id, String subject) {
        this.id = id;
        this.subject = subject;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
