/*
 * Public fields for one test-help entry: type number and name, plus key and value.
 */
package com.renvenix.golo.partner.battery.entity;

import java.io.Serializable;

/**
 * @Description 电瓶测试说明实体类
 */
public class HelperEntity implements Serializable {
    public int type;
    public String type_name;
    public String key;
    public String value;
}
