/*
 * Holds one set of third-party login details (name, user ID, nickname, icon, token and expiry
 * values) as a Parcelable, so it can be passed between Android components. Callers fill it through
 * the setters or the no-argument constructor. The parcel constructor and writeToParcel must handle
 * the fields in the same order and with the same types; CREATOR connects the two when the system
 * rebuilds the object.
 */
package com.hw.golocar.data.beans.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MobThirdBean implements Parcelable {
    private String thirdName;
    private String expiresIn;
    private String resume;
    private int gender;
    private int secretType;
    private String nickname;
    private String icon;
    private String snsUserUrl;
    private String userID;
    private long expiresTime;
    private String token;

    public MobThirdBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: five strings and ints, then
     * three more strings, a long and a final string. If a field is added, moved or changes type on
     * one side only, every later field is read from the wrong position.
     */
    protected MobThirdBean(Parcel in) {
        thirdName = in.readString();
        expiresIn = in.readString();
        resume = in.readString();
        gender = in.readInt();
        secretType = in.readInt();
        nickname = in.readString();
        icon = in.readString();
        snsUserUrl = in.readString();
        userID = in.readString();
        expiresTime = in.readLong();
        token = in.readString();
    }

    /**
     * The Android framework looks up this static CREATOR by name when unparceling, and newArray
     * lets it build typed arrays of this class.
     */
    public static final Creator<MobThirdBean> CREATOR = new Creator<MobThirdBean>() {
        @Override
        public MobThirdBean createFromParcel(Parcel in) {
            return new MobThirdBean(in);
        }

        @Override
        public MobThirdBean[] newArray(int size) {
            return new MobThirdBean[size];
        }
    };

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getSecretType() {
        return secretType;
    }

    public void setSecretType(int secretType) {
        this.secretType = secretType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSnsUserUrl() {
        return snsUserUrl;
    }

    public void setSnsUserUrl(String snsUserUrl) {
        this.snsUserUrl = snsUserUrl;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints every field, including token and userID, so the output carries the full login
        // data.
        return "MobThirdBean{" +
                "thirdName='" + thirdName + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", resume='" + resume + '\'' +
                ", gender=" + gender +
                ", secretType=" + secretType +
                ", nickname='" + nickname + '\'' +
                ", icon='" + icon + '\'' +
                ", snsUserUrl='" + snsUserUrl + '\'' +
                ", userID='" + userID + '\'' +
                ", expiresTime=" + expiresTime +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thirdName);
        dest.writeString(expiresIn);
        dest.writeString(resume);
        dest.writeInt(gender);
        dest.writeInt(secretType);
        dest.writeString(nickname);
        dest.writeString(icon);
        dest.writeString(snsUserUrl);
        dest.writeString(userID);
        dest.writeLong(expiresTime);
        dest.writeString(token);
    }
}
