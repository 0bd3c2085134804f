/*
 * Holds one battery test history record: its ids and timestamps, the Bluetooth device the test ran
 * through, and the test readings, all kept as strings. Sorting a list of these with
 * Collections.sort puts the highest check_time first. BatteryTestHistoryLogic depends on that
 * order to find the newest and oldest loaded records, and showTime renders that same check_time
 * for display.
 */
package com.renvenix.golo.partner.battery.entity;

import com.renvenix.golo3.tools.DateUtil;

import java.io.Serializable;

/**
 * 电瓶历史记录 Entity
 */
public class BatteryTestHistoryEntity implements Comparable<BatteryTestHistoryEntity>, Serializable {
    private Long id;
    private Long create_time;
    private String testType;
    private Long check_time;
    // 连接设备的蓝牙地址
    private String hisLinkBleAddress;
    // 连接设备的蓝牙名称
    private String hisLinkBleName;
    /**
     * Readings are stored as text, so any arithmetic on them must parse the string first and
     * handle values that are empty or not numeric.
     */
    private String dcjcDcdy_valCur;
    // 快速自检-CCA值
    private String dcjcCcaValueCur;
    // 快速自检-额定容量
    private String dcjcRatedCapacityStr;
    // 快速自检-电瓶内阻值
    private String dcjcNeiZu;
    // SOH 值
    private String sohValue;
    // SOC 值
    private String socValue;
    // CCA 类型
    private String ccaType;

    /**
     * Assigns all thirteen fields in declaration order; most parameters are Strings, so passing
     * two readings in swapped positions still compiles and silently stores them in the wrong
     * fields.
     */
    public BatteryTestHistoryEntity(Long id, Long create_time, String testType, Long check_time,
            String hisLinkBleAddress, String hisLinkBleName, String dcjcDcdy_valCur,
            String dcjcCcaValueCur, String dcjcRatedCapacityStr, String dcjcNeiZu, String sohValue,
            String socValue, String ccaType) {
        this.id = id;
        this.create_time = create_time;
        this.testType = testType;
        this.check_time = check_time;
        this.hisLinkBleAddress = hisLinkBleAddress;
        this.hisLinkBleName = hisLinkBleName;
        this.dcjcDcdy_valCur = dcjcDcdy_valCur;
        this.dcjcCcaValueCur = dcjcCcaValueCur;
        this.dcjcRatedCapacityStr = dcjcRatedCapacityStr;
        this.dcjcNeiZu = dcjcNeiZu;
        this.sohValue = sohValue;
        this.socValue = socValue;
        this.ccaType = ccaType;
    }

    /**
     * Leaves every field null; check_time must be set before the record is sorted or compared,
     * because compareTo unboxes it.
     */
    public BatteryTestHistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public Long getCheck_time() {
        return check_time;
    }

    public void setCheck_time(Long check_time) {
        this.check_time = check_time;
    }

    public String getHisLinkBleAddress() {
        return hisLinkBleAddress;
    }

    public void setHisLinkBleAddress(String hisLinkBleAddress) {
        this.hisLinkBleAddress = hisLinkBleAddress;
    }

    public String getHisLinkBleName() {
        return hisLinkBleName;
    }

    public void setHisLinkBleName(String hisLinkBleName) {
        this.hisLinkBleName = hisLinkBleName;
    }

    public String getDcjcDcdy_valCur() {
        return dcjcDcdy_valCur;
    }

    public void setDcjcDcdy_valCur(String dcjcDcdy_valCur) {
        this.dcjcDcdy_valCur = dcjcDcdy_valCur;
    }

    public String getDcjcCcaValueCur() {
        return dcjcCcaValueCur;
    }

    public void setDcjcCcaValueCur(String dcjcCcaValueCur) {
        this.dcjcCcaValueCur = dcjcCcaValueCur;
    }

    public String getDcjcRatedCapacityStr() {
        return dcjcRatedCapacityStr;
    }

    public void setDcjcRatedCapacityStr(String dcjcRatedCapacityStr) {
        this.dcjcRatedCapacityStr = dcjcRatedCapacityStr;
    }

    public String getDcjcNeiZu() {
        return dcjcNeiZu;
    }

    public void setDcjcNeiZu(String dcjcNeiZu) {
        this.dcjcNeiZu = dcjcNeiZu;
    }

    public String getSohValue() {
        return sohValue;
    }

    public void setSohValue(String sohValue) {
        this.sohValue = sohValue;
    }

    public String getSocValue() {
        return socValue;
    }

    public void setSocValue(String socValue) {
        this.socValue = socValue;
    }

    public String getCcaType() {
        return ccaType;
    }

    public void setCcaType(String ccaType) {
        this.ccaType = ccaType;
    }

    /**
     * Formats check_time, not create_time, as year-month-day with 24-hour time, for example
     * "2020-01-31 14:05:09" style output.
     */
    public String showTime() {
        return DateUtil.getString4Date(check_time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Compares the argument's check_time against this one's, which reverses the natural order:
     * with this at 200 and the other at 100, Long.compare(100, 200) is negative, so this sorts
     * first. Both check_time values must be non-null or unboxing throws NullPointerException.
     */
    @Override
    public int compareTo(BatteryTestHistoryEntity batteryTestHistoryEntity) {
        return Long.compare(batteryTestHistoryEntity.check_time, check_time);
    }
}
