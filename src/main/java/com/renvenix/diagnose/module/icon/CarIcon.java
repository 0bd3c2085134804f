/*
 * One vehicle software row of a connector's catalogue, as CarIconUtils stores and reads it. It
 * holds ids, English and Chinese full and short names, icon, area, install flag, installed version
 * and version list, package path, and the top and isHide values. The two transient fields are
 * skipped by serialization: choice records a pick in a list, and zhShowName caches the display
 * name. getZhShowName fills that cache on first use from the default locale.
 */
package com.renvenix.diagnose.module.icon;

import android.content.Context;

import java.util.Locale;
import com.renvenix.diagnose.module.base.BaseModel;

/** One vehicle software in the catalogue of a connector: names, icon, region, and where and in which version it is installed. */
public class CarIcon extends BaseModel {
    /**
     * Boxed, so a row built in memory can have no id before it is stored.
     */
    private Long id;
    private String serialNo;
    private String softPackageId;
    private String name;
    private String name_zh;
    private String sname;
    private String sname_zh;
    private String icon;
    private String areaId;
    /**
     * Boxed, so a row can hold no value at all; getIsDownload reads that as not installed.
     */
    private Boolean isDownload;
    private String versionNo;
    private String versionlist;
    private String vehiclePath;
    private String softId;
    private Integer top;
    private Integer isHide;
    /** Picked in the list (not kept). */
    private transient boolean choice;
    /** The name shown: the Chinese one in a Chinese locale (see initZHShowName). */
    public transient String zhShowName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSname_zh() {
        return sname_zh;
    }

    public void setSname_zh(String sname_zh) {
        this.sname_zh = sname_zh;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Null counts as false, so callers always get a plain boolean and never an unboxing exception.
     */
    public boolean getIsDownload() {
        return isDownload != null && isDownload;
    }

    public void setIsDownload(Boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionlist() {
        return versionlist;
    }

    public void setVersionlist(String versionlist) {
        this.versionlist = versionlist;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public boolean getChoice() {
        return choice;
    }

    /** The name to show: the Chinese name in a Chinese locale when there is one, else the name. */
    public String getZhShowName(Context context) {
        // Computed once and then reused, so a later change of the default locale is not picked up
        // unless initZHShowName runs again. If the chosen name is null, the result is null and is
        // recomputed on every call.
        if (zhShowName == null) {
            initZHShowName(context);
        }
        return zhShowName;
    }

    public void initZHShowName(Context context) {
        // The JVM default locale decides, not the context, and the context argument is not read.
        // In a zh locale with a non-empty name_zh the result is name_zh. In an en locale, or in zh
        // with an empty or null name_zh, the result is name.
        zhShowName = "zh".equalsIgnoreCase(Locale.getDefault().getLanguage()) && name_zh != null && !name_zh.isEmpty() ? name_zh : name;
    }
}
