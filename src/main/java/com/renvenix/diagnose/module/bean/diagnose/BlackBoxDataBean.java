package com.renvenix.diagnose.module.bean.diagnose;

import java.util.List;

/** A black-box recording kept on the tablet: its start time, the VIN, the raw text and the data-stream rows, and the user who read it (expend1). */
public class BlackBoxDataBean {
    private Long id;
    private String time;
    private String vin;
    private String data;
    private String expend1;
    private List<List<DsBean>> dsLists;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExpend1() {
        return expend1;
    }

    public void setExpend1(String expend1) {
        this.expend1 = expend1;
    }

    public List<List<DsBean>> getDsLists() {
        return dsLists;
    }

    public void setDsLists(List<List<DsBean>> dsLists) {
        this.dsLists = dsLists;
    }
}
