package com.renvenix.diagnosemodule;

/**
 * Result of one link of the check chain before a diagnosis.
 */
public interface IDiagnoseEdgeLogicCallback {
    void diagnoseStartSuccessfully(IDiagnoseEdgeLogic logic, IDiagnoseEdgeLogic next);
    void diagnoseStartFailed(IDiagnoseEdgeLogic logic, IDiagnoseEdgeLogic next);
}
