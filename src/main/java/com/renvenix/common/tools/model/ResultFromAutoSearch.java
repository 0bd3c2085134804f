/*
 * Holds one search result as mutable fields, each with a getter and setter. The software ids are
 * kept in three separate forms: one string, a string array and a list of AutoSearchSoftInfo.
 * Setting one form does not update the others.
 */
package com.renvenix.common.tools.model;

import java.util.ArrayList;

/** What the automatic vehicle search found: the VIN and the matching software. */
public class ResultFromAutoSearch {
    private String vin;
    private String softIds;
    private String[] softArray;
    private ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSoftIds() {
        return softIds;
    }

    public void setSoftIds(String softIds) {
        this.softIds = softIds;
    }

    public String[] getSoftArray() {
        return softArray;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show through getSoftArray.
     */
    public void setSoftArray(String[] softArray) {
        this.softArray = softArray;
    }

    public ArrayList<AutoSearchSoftInfo> getAutoSearchSoftInfoArrayList() {
        return autoSearchSoftInfoArrayList;
    }

    public void setAutoSearchSoftInfoArrayList(ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList) {
        this.autoSearchSoftInfoArrayList = autoSearchSoftInfoArrayList;
    }
}
