package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Receives the connector serial number the user chose.
 */
public interface ISelectSNCallback {
    void getSelectSN(String serialNum);
}
