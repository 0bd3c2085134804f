package com.renvenix.diagnose.Activity.diagnose.listenter;

/**
 * Steps of an automatic (VIN driven) diagnosis reported by the diagnosis activity.
 */
public interface IAutoDiagnoseListener {
    void startAutoSearch();
    void connectDevice(boolean isSuccessful);
    void getVinByAutoSearch(String serialNum, String vin, String softPackageId);
    void getResultByAutoSearchInTypeModel(String result);
    void readIMStatus(String selectTag, String alphabetFlowNumber, String serialNum, boolean isShow);
    void showMessage(String message);
}
