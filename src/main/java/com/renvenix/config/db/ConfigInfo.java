/*
 * Entity for one row of ConfigInfoDao. The id is the primary key, null until insert, when the DAO
 * fills it with the new row id; key and value may be null.
 */
package com.renvenix.config.db;

/** One server address of the app, by its key. */
public class ConfigInfo {
    private Long id;
    private String key;
    private String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
