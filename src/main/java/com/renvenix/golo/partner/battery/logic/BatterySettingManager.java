/*
 * Keeps the battery settings as one BatterySettingEntity stored under the key "setting" in the
 * SPUtils store named "battery", reached through a lazily built singleton. getLocalEntity reads
 * that record and falls back to a default of normal battery type, CCA standard and rating "520".
 * save overwrites the same record. The class also holds two 63-entry string tables, mData0 of
 * battery names and mData0Value of values, whose entries line up by index, so an edit to one needs
 * the matching edit at the same index in the other.
 */
package com.renvenix.golo.partner.battery.logic;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.SPUtils;

/**
 * @Description 电瓶信息设置类
 */
public class BatterySettingManager {

    /**
     * 标准电瓶数据
     */
    private String[] mData0 = {
            "26A17",
            "26A19",
            "30A19",
            "34A19",
            "26B17",
            "28B17",
            "28B19",
            "34B19",
            "34B19",
            "36B20",
            "38B19",
            "38B20",
            "40B19",
            "42B19",
            "44B19",
            "44B20",
            "46B24",
            "50B24",
            "55B24",
            "60B24",
            "65B24",
            "32C24",
            "48D26",
            "50D20",
            "55D23",
            "55D26",
            "65D23",
            "65D26",
            "65D31",
            "70D23",
            "75D23",
            "75D26",
            "75D31",
            "80D23",
            "80D26",
            "85D23",
            "85D26",
            "90D26",
            "95D31",
            "105D31",
            "110D26",
            "115D31",
            "95E41L",
            "100E41L",
            "105E41L",
            "110E41L",
            "115E41L",
            "120E41L",
            "130E41L",
            "115F51",
            "130F51",
            "145F51",
            "150F51",
            "170F51",
            "145G51",
            "155G51",
            "165G51",
            "180G51",
            "195G51",
            "190H52",
            "210H52",
            "225H52",
            "245H52"};

    /**
     * 值
     */
    private String[] mData0Value = {
            "185",
            "185",
            "210",
            "245",
            "185",
            "195",
            "190",
            "240",
            "240",
            "260",
            "265",
            "265",
            "270",
            "290",
            "310",
            "300",
            "295",
            "325",
            "370",
            "390",
            "425",
            "195",
            "250",
            "310",
            "320",
            "290",
            "370",
            "370",
            "340",
            "420",
            "465",
            "450",
            "380",
            "500",
            "490",
            "530",
            "525",
            "560",
            "565",
            "655",
            "670",
            "740",
            "475",
            "505",
            "540",
            "575",
            "610",
            "635",
            "680",
            "575",
            "680",
            "735",
            "765",
            "925",
            "685",
            "720",
            "710",
            "860",
            "930",
            "765",
            "910",
            "995",
            "1170"
    };

    /**
     * FILE and SETTING together address the single stored record; getLocalEntity and save must use
     * the same pair, or saved settings would not be found on the next read.
     */
    private static final String FILE = "battery";

    /**
     * Built on the first getInstance call.
     */
    private static class Instance {
        static BatterySettingManager instance = new BatterySettingManager();
    }

    public static BatterySettingManager getInstance() {
        return BatterySettingManager.Instance.instance;
    }

    private static final String SETTING = "setting";

    /**
     * Private so the holder's instance is the only one.
     */
    private BatterySettingManager() {
    }

    /**
     * A new default on each call, so a caller's unsaved edits never reach later callers. It reads
     * string resources, so ApplicationConfig.context must already be set.
     */
    private BatterySettingEntity newDefaultEntity() {
        BatterySettingEntity defaultEntity = new BatterySettingEntity();
        // Only the display names are set; standar_name_id and type_name_id stay at the int default
        // 0.
        defaultEntity.type_name = ApplicationConfig.context.getString(R.string.b_normalBattery);
        defaultEntity.standar_name = ApplicationConfig.context.getString(R.string.b_cca);
        // Rating is kept as text, matching the entity's String field rather than a number.
        defaultEntity.ratecapactiy = "520";
        return defaultEntity;
    }

    /**
     * 获取本地配置数据
     *
     * @return
     */
    public BatterySettingEntity getLocalEntity() {
        // Passes a new default as the fallback for the single SETTING record.
        return SPUtils.getInstance(FILE).get(SETTING, newDefaultEntity());
    }

    /**
     * 保存本地数据
     *
     * @param batterySettingEntity
     */
    public void save(BatterySettingEntity batterySettingEntity) {
        // Stores the entity whole, so callers should edit the object from getLocalEntity and pass
        // it back to keep the fields they did not change.
        SPUtils.getInstance(FILE).save(SETTING, batterySettingEntity);
    }

}
