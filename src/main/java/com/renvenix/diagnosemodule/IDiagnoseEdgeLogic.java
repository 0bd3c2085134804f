package com.renvenix.diagnosemodule;

import android.content.Context;

/**
 * One link of the chain of checks run before a diagnosis starts (licence, security chip, ...).
 */
public interface IDiagnoseEdgeLogic {
    void diagnoseInit(Context context, DiagnoseEdgeParameters parameters, IDiagnoseEdgeLogicCallback callback);
    boolean isForbidden();
    int getSortNo();
    IDiagnoseEdgeLogic next();
    void setNext(IDiagnoseEdgeLogic logic);
    void diagnoseStart();
    void startFailedAction();
    boolean isNeedBreak();
}
