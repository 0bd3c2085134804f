package com.renvenix.diagnosemodule;

/**
 * What the host hands to the checks run before a diagnosis (IDiagnoseEdgeLogic).
 */
public class DiagnoseEdgeParameters {
}
