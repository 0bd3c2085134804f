package com.renvenix.android.widget;

/**
 * A chart measured with cursors: it converts between values and cursor positions.
 */
public interface MeasureSubject {
    double getCursorYByValue(double value);
    double getValueByCursorY(int location);
    double getMinMeasureValue();
    double getMaxMeasureValue();
}
