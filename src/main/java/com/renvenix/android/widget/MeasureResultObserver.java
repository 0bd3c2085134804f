/*
 * Callbacks for a cursor panel: one for a change of panel size and one for each axis when a cursor
 * moves. Each move callback passes the subject, the panel, the cursor view and the cursor's new
 * position.
 */
package com.renvenix.android.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives the cursor moves of a SlideGaugeLayout.
 */
public interface MeasureResultObserver {
    void notifyCursorPanelSizeChanged(int w, int h, int oldw, int oldh);
    void notifyHorizontalCursorChanged(MeasureSubject subject, ViewGroup group, View cursorView, int cursor);
    void notifyVerticalCursorChanged(MeasureSubject subject, ViewGroup group, View cursorView, int cursor);
}
