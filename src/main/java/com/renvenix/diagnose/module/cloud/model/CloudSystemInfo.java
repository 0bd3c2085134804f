/*
 * Carries one diagnosed system's name, uid and name id as three strings, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes system, system_uid and name_id in that
 * order, and CREATOR reads them back in the same order through the setters, so any added field
 * must be written and read at the same position.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudSystemInfo implements Parcelable {
    private String system;
    private String system_uid;
    private String name_id;

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSystem_uid() {
        return system_uid;
    }

    public void setSystem_uid(String system_uid) {
        this.system_uid = system_uid;
    }

    public String getName_id() {
        return name_id;
    }

    public void setName_id(String name_id) {
        this.name_id = name_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(system);
        parcel.writeString(system_uid);
        parcel.writeString(name_id);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray returns an
     * array of the given length holding only nulls.
     */
    public static final Parcelable.Creator<CloudSystemInfo> CREATOR = new Creator() {
        @Override
        public CloudSystemInfo createFromParcel(Parcel parcel) {
            CloudSystemInfo cloudSystemInfo = new CloudSystemInfo();
            cloudSystemInfo.setSystem(parcel.readString());
            cloudSystemInfo.setSystem_uid(parcel.readString());
            cloudSystemInfo.setName_id(parcel.readString());
            return cloudSystemInfo;
        }

        @Override
        public CloudSystemInfo[] newArray(int i) {
            return new CloudSystemInfo[i];
        }
    };
}
