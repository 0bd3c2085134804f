package com.renvenix.diagnosemodule.utils;

/**
 * The conversion of one metric unit into its imperial unit, as the diagnosis module names it; the
 * conversion itself is module.diagnose.MeasureObject.
 */
public class MeasureObject extends com.renvenix.diagnose.module.diagnose.MeasureObject {
    private static final long serialVersionUID = 1L;

    public MeasureObject(String unit, double ratio) {
        super(unit, ratio);
    }

    public MeasureObject(String unit, String type) {
        super(unit, type);
    }
}
