package com.hw.golocar.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message handed to the home screen in its "jpush_message" argument.
 */
public class JpushMessageBean implements Parcelable {
    private String type;
    private String message;

    public JpushMessageBean() {
    }

    protected JpushMessageBean(Parcel in) {
        type = in.readString();
        message = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JpushMessageBean> CREATOR = new Creator<JpushMessageBean>() {
        @Override
        public JpushMessageBean createFromParcel(Parcel in) {
            return new JpushMessageBean(in);
        }

        @Override
        public JpushMessageBean[] newArray(int size) {
            return new JpushMessageBean[size];
        }
    };
}
