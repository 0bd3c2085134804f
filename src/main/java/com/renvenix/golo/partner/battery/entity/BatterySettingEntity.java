package com.renvenix.golo.partner.battery.entity;

import java.io.Serializable;

/**
 * @Description 电瓶设置属性数据
 */
public class BatterySettingEntity implements Serializable {

    /**
     * Fixed so that serialized copies of this class stay readable after fields are added.
     */
    private static final long serialVersionUID = -1080490000648985249L;

    /**
     * 电瓶标准的 key
     */
    public int standar_name_id;
    /**
     * 电瓶标准的 Value
     */
    public String standar_name;
    /**
     * 电瓶类型的 key
     */
    public int type_name_id;
    /**
     * 电瓶类型的 value
     */
    public String type_name;
    /**
     * CCA 值 默认是520
     */
    public String ratecapactiy;
}
