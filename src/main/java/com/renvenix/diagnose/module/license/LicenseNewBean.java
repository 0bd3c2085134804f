package com.renvenix.diagnose.module.license;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.HashMap;

/**
 * A diagnosis licence: status and licence data (hex), how many uses are left, whether it came from
 * the local file, and the D-licence files by name.
 */
public class LicenseNewBean extends BaseResponse {
    private String data;
    public int useNum;
    public boolean isLocal;
    public HashMap<String, String> dLicense;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
