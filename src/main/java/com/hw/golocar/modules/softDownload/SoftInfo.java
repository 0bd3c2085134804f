/*
 * Holds one software package's catalogue data and download state as a serializable bean, and turns
 * its catalogue data into the diagnosis module's X431PadDtoSoft. Nearly every member is a plain
 * getter or setter. Only toX431Bean does work: it copies version, language, package id, size,
 * version detail id and name, and fixes the type at 2.
 */
package com.hw.golocar.modules.softDownload;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

import java.io.Serializable;

/**
 * Instances can be written with Java serialization because every field is a primitive, a String or
 * a boxed Long.
 */
public class SoftInfo implements Serializable {
    /**
     * softId and softApplicableArea are kept here but are not copied into the X431 bean.
     */
    private int softId;
    private String softName;
    private String softApplicableArea;

    private long versionDetailId;
    private long fileSize;
    private String versionNo;
    private int lanId;
    private String softPackageID;


    /**
     * Boxed, so it can be null, while the primitive numeric fields default to 0.
     */
    private Long taskId; // 下载任务ID
    private String freeUseEndTime;
    private int product_id;
    private int updatetime;
    private int status;
    private String localPath;
    /**
     * The download-state fields (status, local path, progress, sizes) stay on this object and
     * never reach the X431 bean.
     */
    private int downloadStatus;
    private int progress;
    private int downloadSize;
    private String diagVehicleType;

    private String serverCurrentTime;// 服务器当前的时间
    private String softUpdateTime;// 升级时间

    /**
     * Builds a new X431PadDtoSoft on each call, so changes to the result do not touch this object.
     */
    public X431PadDtoSoft toX431Bean() {
        X431PadDtoSoft softPackage = new X431PadDtoSoft();
        softPackage.setVersionNo(this.versionNo);
        // Numbers become strings by concatenation; lanId 1 gives "1", and versionDetailId 20 gives
        // "20" two lines below.
        softPackage.setLanId(lanId + "");
        // The type is 2 for every converted package, whatever this object holds.
        softPackage.setType(2);
        softPackage.setSoftPackageID(this.softPackageID);
        // fileSize passes through as a long without conversion.
        softPackage.setFileSize(fileSize);
        softPackage.setVersionDetailId(versionDetailId + "");
        softPackage.setSoftName(softName);
        return softPackage;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public String getServerCurrentTime() {
        return serverCurrentTime;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public String getSoftUpdateTime() {
        return softUpdateTime;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public void setDiagVehicleType(String diagVehicleType) {
        this.diagVehicleType = diagVehicleType;
    }

    public String getDiagVehicleType() {
        return diagVehicleType;
    }

    /**
     * This size is what toX431Bean hands to the bean.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setLanId(int lanId) {
        this.lanId = lanId;
    }

    public int getLanId() {
        return lanId;
    }

    public void setSoftApplicableArea(String softApplicableArea) {
        this.softApplicableArea = softApplicableArea;
    }

    public String getSoftApplicableArea() {
        return softApplicableArea;
    }

    public void setSoftId(int softId) {
        this.softId = softId;
    }

    public int getSoftId() {
        return softId;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public String getSoftPackageID() {
        return softPackageID;
    }

    /**
     * Kept as a long here, but the bean receives its decimal string.
     */
    public void setVersionDetailId(long versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public long getVersionDetailId() {
        return versionDetailId;
    }

    /**
     * toX431Bean copies versionNo into the bean as is, null included.
     */
    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionNo() {
        return versionNo;
    }
}
