package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Steps of an automatic (VIN driven) diagnosis reported by the diagnosis activity.
 */
public interface IAutoDiagnoseListener {
    void startAutoSearch();
    void connectDevice(boolean isSuccessful);
    void getVinByAutoSearch(String vin, String cvn, String softPackageId);
    void getResultByAutoSearchInTypeModel(String result);
    void readIMStatus(String vin, String cvn, String softPackageId, boolean isSuccessful);
    void showMessage(String message);
}
