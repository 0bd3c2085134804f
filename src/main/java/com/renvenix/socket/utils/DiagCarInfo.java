/*
 * Holds one session's report as plain fields that Gson maps by name in both directions.
 * getDiagCarInfoFromJSon builds a fresh instance from text, while getJSONObject and toString turn
 * an instance into JSON. clean returns this object to the state of a newly constructed one so that
 * it can be reused. Callers fill it through the setters, read its JSON, then clean it before the
 * next session.
 */
package com.renvenix.socket.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The report of one diagnosis session: the software, device, vehicle, technician and report
 * fields sent to the report server and to the remote technician. Its JSON form uses the field
 * names.
 */
public class DiagCarInfo {
    /**
     * Under Gson's default naming each field name is also its JSON key. Renaming a field, such as
     * carVender, changes the key in every JSON form this class writes and reads.
     */
    private String apkVersion;
    private String bin_ver;
    private String camshaft;
    private String carVender;
    private String car_series;
    private String carName;
    private String country;
    private String cvn;
    private String cylinders;
    private String diag_car_mode;
    private String diagnosis_path;
    private String displacement;
    private String engine;
    private String engineNum;
    private String flag_customized;
    private String gpsType;
    private String im_data;
    private String language;
    private String lat;
    private String libPath;
    private String lon;
    private String metric;
    private String mileage;
    private String model;
    private String netInfo_type;
    private String packageId;
    private String path;
    private String plate;
    private String plate_url;
    private String remote_tech_advise;
    private String remote_tech_id;
    private String remote_tech_name;
    private String remote_type;
    private String report_customer;
    private String report_remark;
    private String report_repair_type;
    private String report_tester;
    private String report_type;
    private String serialNo;
    private String service_fee;
    private String softVersion;
    private String system_ver;
    private String system_time;
    private String transmission;
    private String vin;
    private String year;
    private String email;
    /**
     * These six primitives have no null state. A new or cleaned report holds 0 and false, and Gson
     * writes them even then, while it leaves null strings out of its output.
     */
    private long diag_start_time;
    private long diag_end_time;
    private int full_scan;
    private int sysNum;
    private int endFlag;
    private boolean updata;

    /** The report read from its JSON form, or this one when the text is not a report. */
    public DiagCarInfo getDiagCarInfoFromJSon(String json) {
        // The result is a new object and is never merged into this one. Keys present in the text
        // fill it and absent keys leave its fields null or 0, so {"vin":"X"} gives vin X and every
        // other field empty, whatever this instance held.
        try {
            DiagCarInfo info = new Gson().fromJson(json, DiagCarInfo.class);
            // Gson returns null for a null text or for the JSON literal null, and returning this
            // keeps callers from receiving null.
            return info == null ? this : info;
        } catch (RuntimeException e) {
            // Malformed text, or a key of the wrong type such as "full_scan":"x", makes Gson throw
            // an unchecked exception. It is logged and this instance is returned unchanged.
            MLog.e("DiagCarInfo", "bad vehicle info: " + e);
            return this;
        }
    }

    /**
     * Serializes the argument, not this. With a null argument Gson yields the text null, which
     * JSONObject rejects with a JSONException, so the caller gets an empty object.
     */
    public JSONObject getJSONObject(DiagCarInfo info) {
        try {
            // Going through Gson's text keeps the keys equal to the field names and leaves null
            // fields out. The JSONObject therefore has no key at all for an unset string.
            return new JSONObject(new Gson().toJson(info));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Empties every field, ready for the next session. */
    public void clean() {
        // Every field has to be reset here. A field added to the class but missed in this list
        // would carry its value into the next session's report.
        apkVersion = null;
        bin_ver = null;
        camshaft = null;
        carVender = null;
        car_series = null;
        carName = null;
        country = null;
        cvn = null;
        cylinders = null;
        diag_car_mode = null;
        diagnosis_path = null;
        displacement = null;
        engine = null;
        engineNum = null;
        flag_customized = null;
        gpsType = null;
        im_data = null;
        language = null;
        lat = null;
        libPath = null;
        lon = null;
        metric = null;
        mileage = null;
        model = null;
        netInfo_type = null;
        packageId = null;
        path = null;
        plate = null;
        plate_url = null;
        remote_tech_advise = null;
        remote_tech_id = null;
        remote_tech_name = null;
        remote_type = null;
        report_customer = null;
        report_remark = null;
        report_repair_type = null;
        report_tester = null;
        report_type = null;
        serialNo = null;
        service_fee = null;
        softVersion = null;
        system_ver = null;
        system_time = null;
        transmission = null;
        vin = null;
        year = null;
        email = null;
        // Primitives go back to the defaults a newly constructed instance holds. After clean,
        // Gson's output contains only the six primitive keys, with 0 and false.
        diag_start_time = 0;
        diag_end_time = 0;
        full_scan = 0;
        sysNum = 0;
        endFlag = 0;
        updata = false;
    }

    /**
     * Gives the same keys as getJSONObject, using a new Gson on every call. For a cleaned instance
     * the text holds only the six primitive fields.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The getters and setters store and return the fields as given, with no check or copy. Passing
     * null to a setter makes Gson omit that key.
     */
    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getBin_ver() {
        return bin_ver;
    }

    public void setBin_ver(String bin_ver) {
        this.bin_ver = bin_ver;
    }

    public String getCamshaft() {
        return camshaft;
    }

    public void setCamshaft(String camshaft) {
        this.camshaft = camshaft;
    }

    public String getCarVender() {
        return carVender;
    }

    public void setCarVender(String carVender) {
        this.carVender = carVender;
    }

    public String getCar_series() {
        return car_series;
    }

    public void setCar_series(String car_series) {
        this.car_series = car_series;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCvn() {
        return cvn;
    }

    public void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public String getCylinders() {
        return cylinders;
    }

    public void setCylinders(String cylinders) {
        this.cylinders = cylinders;
    }

    public String getDiag_car_mode() {
        return diag_car_mode;
    }

    public void setDiag_car_mode(String diag_car_mode) {
        this.diag_car_mode = diag_car_mode;
    }

    public void setDiagnosis_path(String diagnosis_path) {
        this.diagnosis_path = diagnosis_path;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    /**
     * engineNum has no setter, so a value reaches it when Gson builds the instance from JSON.
     */
    public String getEngineNum() {
        return engineNum;
    }

    public String getFlag_customized() {
        return flag_customized;
    }

    public void setFlag_customized(String flag_customized) {
        this.flag_customized = flag_customized;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getIm_data() {
        return im_data;
    }

    public void setIm_data(String im_data) {
        this.im_data = im_data;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLibPath() {
        return libPath;
    }

    public void setLibPath(String libPath) {
        this.libPath = libPath;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetInfo_type(String netInfo_type) {
        this.netInfo_type = netInfo_type;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlate_url(String plate_url) {
        this.plate_url = plate_url;
    }

    public String getRemote_tech_advise() {
        return remote_tech_advise;
    }

    public void setRemote_tech_advise(String remote_tech_advise) {
        this.remote_tech_advise = remote_tech_advise;
    }

    public String getRemote_tech_id() {
        return remote_tech_id;
    }

    public void setRemote_tech_id(String remote_tech_id) {
        this.remote_tech_id = remote_tech_id;
    }

    public String getRemote_tech_name() {
        return remote_tech_name;
    }

    public void setRemote_tech_name(String remote_tech_name) {
        this.remote_tech_name = remote_tech_name;
    }

    public String getRemote_type() {
        return remote_type;
    }

    public void setRemote_type(String remote_type) {
        this.remote_type = remote_type;
    }

    public void setReport_customer(String report_customer) {
        this.report_customer = report_customer;
    }

    public void setReport_remark(String report_remark) {
        this.report_remark = report_remark;
    }

    public void setReport_repair_type(String report_repair_type) {
        this.report_repair_type = report_repair_type;
    }

    public void setReport_tester(String report_tester) {
        this.report_tester = report_tester;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public void setSystem_ver(String system_ver) {
        this.system_ver = system_ver;
    }

    public String getSystem_time() {
        return system_time;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Stores the VIN as given, with no length or character check.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * email, engineNum, system_time, sysNum and endFlag have getters but no setters. Within this
     * class their non-default values come only from Gson building an instance from JSON.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Returns 0 in a new or cleaned report, and in one parsed from JSON that lacks the key, since
     * Gson leaves missing fields at their defaults.
     */
    public long getDiag_start_time() {
        return diag_start_time;
    }

    /**
     * Takes any long, including a negative one, and nothing here checks it against diag_end_time.
     */
    public void setDiag_start_time(long diag_start_time) {
        this.diag_start_time = diag_start_time;
    }

    public long getDiag_end_time() {
        return diag_end_time;
    }

    public void setDiag_end_time(long diag_end_time) {
        this.diag_end_time = diag_end_time;
    }

    public int getFull_scan() {
        return full_scan;
    }

    public void setFull_scan(int full_scan) {
        this.full_scan = full_scan;
    }

    public int getSysNum() {
        return sysNum;
    }

    public int getEndFlag() {
        return endFlag;
    }

    /**
     * Gson writes this flag under the key updata, as false when unset, and reads that key back
     * into it.
     */
    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }
}
