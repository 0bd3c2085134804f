/*
 * One diagnosis report as CloudDataManager.getCloudDataList fills it and
 * CloudAction.uploadCloudData posts it, field by field, as request parameters.
 * CloudDataManager.startUploadCacheReport also rebuilds these from cached JSON lists with Gson, so
 * field names matter to that format. Parcelable lets it pass between screens, and BaseModel makes
 * it Serializable as well.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.diagnose.module.base.BaseModel;

public class CloudData extends BaseModel implements Parcelable {
    private String content;
    /**
     * "crash" while CloudDataManager's crash saving is on, else ""; uploadCloudData does not send
     * it.
     */
    private String crash_report_name;
    /**
     * Start of the diagnosis in seconds, cast to int by getCloudDataList.
     */
    private int diagTime;
    private String diagnose_no;
    /**
     * packageId and start time joined by an underscore, e.g. package X started at 1000 gives
     * X_1000.
     */
    private String fileName;
    private String remote_typ;
    /**
     * 1 when getCloudDataList had no systems list, else 0.
     */
    private int report_type;
    private String serial_no;
    /**
     * Count of systems with results, as text. unSupportSystem is the car's system count minus it,
     * not below 0: 12 systems with 9 results give "9" and "3".
     */
    private String supportSystem;
    /**
     * Report kind as text: "1" for a local report, "0" otherwise, or the int passed to
     * getCloudDataList.
     */
    private String type;
    private String unSupportSystem;
    /**
     * Remote technician's id and name in getCloudDataList; uploadCloudData does not send them.
     */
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

    public int getDiagTime() {
        return diagTime;
    }

    public void setDiagTime(int diagTime) {
        this.diagTime = diagTime;
    }

    public String getDiagnose_no() {
        return diagnose_no;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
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

    public CloudData() {
    }

    /**
     * Reads fields in exactly writeToParcel's order and types; adding or reordering a field in one
     * but not the other shifts every later value.
     */
    protected CloudData(Parcel in) {
        content = in.readString();
        crash_report_name = in.readString();
        diagTime = in.readInt();
        diagnose_no = in.readString();
        fileName = in.readString();
        remote_typ = in.readString();
        report_type = in.readInt();
        serial_no = in.readString();
        supportSystem = in.readString();
        type = in.readString();
        unSupportSystem = in.readString();
        user_id = in.readString();
        user_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(crash_report_name);
        dest.writeInt(diagTime);
        dest.writeString(diagnose_no);
        dest.writeString(fileName);
        dest.writeString(remote_typ);
        dest.writeInt(report_type);
        dest.writeString(serial_no);
        dest.writeString(supportSystem);
        dest.writeString(type);
        dest.writeString(unSupportSystem);
        dest.writeString(user_id);
        dest.writeString(user_name);
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild the object from a Parcel; newArray serves
     * typed arrays.
     */
    public static final Creator<CloudData> CREATOR = new Creator<CloudData>() {
        @Override
        public CloudData createFromParcel(Parcel in) {
            return new CloudData(in);
        }

        @Override
        public CloudData[] newArray(int size) {
            return new CloudData[size];
        }
    };
}
