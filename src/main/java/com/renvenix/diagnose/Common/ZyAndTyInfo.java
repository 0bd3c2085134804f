package com.renvenix.diagnose.Common;

/** One row of tyToZy.xls: a general (ty) software package and its dedicated (zy) counterpart. */
public class ZyAndTyInfo {
    private String zySoftPackageId;
    private String tySoftPackageId;

    public String getZySoftPackageId() {
        return zySoftPackageId;
    }

    public void setZySoftPackageId(String zySoftPackageId) {
        this.zySoftPackageId = zySoftPackageId;
    }

    public String getTySoftPackageId() {
        return tySoftPackageId;
    }

    public void setTySoftPackageId(String tySoftPackageId) {
        this.tySoftPackageId = tySoftPackageId;
    }
}
