/*
 * Holds a vehicle description as plain string fields with getters and setters: auto code,
 * diagnostic and display model, year, displacement, gearbox, vendor, brand, cylinders, camshaft
 * and engine. It implements Parcelable so instances can be passed between Android components.
 * writeToParcel and CREATOR move the same eight fields in the same order, because a parcel stores
 * values by position, not by name.
 */
package com.renvenix.diagnose.module.cloud.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.diagnose.module.base.BaseModel;

/**
 * Cylinders, camshaft and engine are not part of the parcel or the toString output. A bean rebuilt
 * from a parcel has those three fields null.
 */
public class AutoCodeBean extends BaseModel implements Parcelable{
    //气缸数
    private String cylinders;
    //凸轮轴
    private String camshaft;
    //发动机
    private String engine;
    //车型自编码
    private String autoCode;
    //诊断车型
    private String diagCarModel;
    //显示车型
    private String carModel;
    //年代
    private String year;
    //排量
    private String displacement;
    //变速箱
    private String gearBox;
    //国别
    private String carVender;
    //品牌
    private String carBrand;

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getAutoCode() {
        return autoCode;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public String getDiagCarModel() {
        return diagCarModel;
    }

    public void setDiagCarModel(String diagCarModel) {
        this.diagCarModel = diagCarModel;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public String getCarVender() {
        return carVender;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Rebuilds a bean by reading the strings back in exactly the order writeToParcel wrote them.
     * Adding a field means adding it at the same position in both places, or every later value
     * shifts by one.
     */
    public static final Creator<AutoCodeBean> CREATOR = new Creator() {
        @Override
        public AutoCodeBean createFromParcel(Parcel source) {
            AutoCodeBean bl = new AutoCodeBean();
            // The first string read is the auto code, matching the first writeString.
            bl.setAutoCode(source.readString());
            bl.setDiagCarModel(source.readString());
            bl.setCarModel(source.readString());
            bl.setYear(source.readString());
            bl.setDisplacement(source.readString());
            bl.setGearBox(source.readString());
            bl.setCarVender(source.readString());
            bl.setCarBrand(source.readString());
            return bl;
        }

        @Override
        public AutoCodeBean[] newArray(int size) {
            return new AutoCodeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and read back as null, so unset values survive
        // the round trip.
        dest.writeString(autoCode);
        dest.writeString(diagCarModel);
        dest.writeString(carModel);
        dest.writeString(year);
        dest.writeString(displacement);
        dest.writeString(gearBox);
        dest.writeString(carVender);
        dest.writeString(carBrand);
    }

    @Override
    public String toString() {
        // Prints only the eight parceled fields, each in quotes, with null shown as the text null.
        return "AutoCodeBean{" +
                "autoCode='" + autoCode + '\'' +
                ", diagCarModel='" + diagCarModel + '\'' +
                ", carModel='" + carModel + '\'' +
                ", year='" + year + '\'' +
                ", displacement='" + displacement + '\'' +
                ", gearBox='" + gearBox + '\'' +
                ", carVender='" + carVender + '\'' +
                ", carBrand='" + carBrand + '\'' +
                '}';
    }
}
