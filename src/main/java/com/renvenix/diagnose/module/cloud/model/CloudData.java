package com.renvenix.diagnose.module.cloud.model;

import com.renvenix.diagnose.module.base.BaseModel;

public class CloudData extends BaseModel {
    private String content;
    private String crash_report_name;
    private long diagTime;
    private String diagnose_no;
    private String fileName;
    private String remote_typ;
    private int report_type;
    private String serial_no;
    private String supportSystem;
    private int type;
    private String unSupportSystem;
    private String user_id;
    private String user_name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCrash_report_name() {
        return crash_report_name;
    }

    public void setCrash_report_name(String crash_report_name) {
        this.crash_report_name = crash_report_name;
    }

    public long getDiagTime() {
        return diagTime;
    }

    public void setDiagTime(long diagTime) {
        this.diagTime = diagTime;
    }

    public String getDiagnose_no() {
        return diagnose_no;
    }

    public void setDiagnose_no(String diagnose_no) {
        this.diagnose_no = diagnose_no;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemote_typ() {
        return remote_typ;
    }

    public void setRemote_typ(String remote_typ) {
        this.remote_typ = remote_typ;
    }

    public int getReport_type() {
        return report_type;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getSupportSystem() {
        return supportSystem;
    }

    public void setSupportSystem(String supportSystem) {
        this.supportSystem = supportSystem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnSupportSystem() {
        return unSupportSystem;
    }

    public void setUnSupportSystem(String unSupportSystem) {
        this.unSupportSystem = unSupportSystem;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
