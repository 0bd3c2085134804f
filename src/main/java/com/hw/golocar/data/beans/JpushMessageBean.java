/*
 * Carries a push message's type across Android components inside a Parcel; only the type string is
 * written and read back.
 */
package com.hw.golocar.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message handed to the home screen in its "jpush_message" argument.
 */
public class JpushMessageBean implements Parcelable {
    private String type;

    /**
     * Reads fields in the order writeToParcel writes them; a field added to one must be added at
     * the same position in the other.
     */
    protected JpushMessageBean(Parcel in) {
        type = in.readString();
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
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
