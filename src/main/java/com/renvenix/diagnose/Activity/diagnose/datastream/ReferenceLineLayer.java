/*
 * Drives two draggable reference lines, one for the maximum and one for the minimum, on a
 * SlideGaugeLayout, converting between pixel rows and measurement values through a MeasureSubject.
 * The layout reports drags and panel resizes to this observer. Each drag shows the value in the
 * line's label and narrows how far the other line may move. It also notifies an optional listener
 * and records the value for that line's view. After a resize, the recorded values are turned back
 * into pixel rows so each line stays at its value rather than at its old pixel offset.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.android.widget.MeasureResultObserver;
import com.renvenix.android.widget.MeasureSubject;
import com.renvenix.android.widget.SlideGaugeLayout;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ReferenceLineLayer implements MeasureResultObserver {
    private SlideGaugeLayout mRefLineLayout = null;
    private MeasureSubject mSubject = null;
    /**
     * Last known value for each line view. A resize replays these entries to put every line back
     * at its value.
     */
    private Map<View, Double> mView2ValueMap = new HashMap<>();
    public DecimalFormat mDF;
    /**
     * Current bounds held by the two lines, so that dragging one line can pass on the other line's
     * unchanged bound to SetMaxMin.
     */
    private double mMinLineValue, mMaxLineValue;

    private OnLineLayerCursorChangeListener mOnLineLayerCursorChangeListener = null;
    private TextView tv_Max, tv_Min;

    public interface OnLineLayerCursorChangeListener {
        int TYPE_MAX = 1;
        int TYPE_MIN = 2;

        void OnLineLayerCursorChanged(int type, double value);
    }

    public void setOnLineLayerCursorChangeListener(OnLineLayerCursorChangeListener listener) {
        mOnLineLayerCursorChangeListener = listener;
    }

    /**
     * Registers itself as the layout's observer. The formatter gives at most two fraction digits,
     * no grouping and a '.' separator, so 1234.567 is shown as "1234.57".
     */
    public ReferenceLineLayer(SlideGaugeLayout linegaugelayout, Context context) {
        mRefLineLayout = linegaugelayout;
        mRefLineLayout.setMeasureResultObserver(this);

        mDF = new DecimalFormat();
        mDF.setMaximumFractionDigits(2);
        mDF.setGroupingUsed(false);
        DecimalFormatSymbols dfss = new DecimalFormatSymbols(Locale.ENGLISH);
        dfss.setDecimalSeparator('.');
        mDF.setDecimalFormatSymbols(dfss);
    }

    @Override
    public void notifyVerticalCursorChanged(MeasureSubject subject, ViewGroup group, View cursor_view, int cursor) {
        if (mSubject != subject) {
            mSubject = subject;
        }
        // Maps the dragged cursor's pixel row to a measurement value on the subject's scale.
        double value = subject.getValueByCursorY(cursor);
        TextView tv = (TextView) cursor_view.findViewById(R.id.measureValue);
        if (null != tv) {
            tv.setText(mDF.format(value));
        }

        // A max drag keeps the stored min, and a min drag keeps the stored max, so only the moved
        // bound changes before the drag limits are worked out again.
        if (cursor_view.getId() == R.id.rlMax) {//Max
            SetMaxMin(subject, value, mMinLineValue);
            if (null != mOnLineLayerCursorChangeListener) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MAX, value);
            }
        } else if (cursor_view.getId() == R.id.rlMin) {//MIN
            SetMaxMin(subject, mMaxLineValue, value);
            if (null != mOnLineLayerCursorChangeListener) {
                mOnLineLayerCursorChangeListener.OnLineLayerCursorChanged(OnLineLayerCursorChangeListener.TYPE_MIN, value);
            }
        }

        mView2ValueMap.put(cursor_view, value);
    }

    @Override
    public void notifyHorizontalCursorChanged(MeasureSubject subject, ViewGroup group, View cursor_view, int cursor) {

    }

    @Override
    public void notifyCursorPanelSizeChanged(int w, int h, int oldw, int oldh) {
        Iterator<Map.Entry<View, Double>> iter = mView2ValueMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<View, Double> entry = iter.next();
            View view = entry.getKey();
            double value = entry.getValue();
            // Notify the view will re-estimate the right Y-position.
            int cursor = (int) mSubject.getCursorYByValue(value);
            mRefLineLayout.forceUpdateChildPosition(view, view.getLeft(), cursor);
        }
    }

    /**
     * Type 1 selects the max line and type 2 the min line; any other type leaves the id at 0. The
     * negated comparisons also treat NaN as out of range, and the line is hidden whenever the
     * value falls outside the subject's inclusive min..max.
     */
    public boolean checkValueCanShow(MeasureSubject subject, int type, double value) {
        int id = 0;
        if (type == 1) {
            id = R.id.rlMax;
        } else if (type == 2) {
            id = R.id.rlMin;
        }
        View view = mRefLineLayout.findViewById(id);
        boolean valid = true;
        if (!(value <= subject.getMaxMeasureValue()) || !(value >= subject.getMinMeasureValue())) {
            valid = false;
        }
        if (view != null) {
            if (valid) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return valid;
    }

    /**
     * Places a line from code. Unlike a drag, this neither updates the stored bounds nor calls the
     * listener. A type other than 1 or 2 returns without changing anything, and a layout pass is
     * requested only when check is true.
     */
    public void setReferenceLineValue(MeasureSubject subject, double value, int type, boolean check) {
        if (mSubject != subject) {
            mSubject = subject;
        }
        int id = 0;
        if (type == 1) {
            id = R.id.rlMax;
        } else if (type == 2) {
            id = R.id.rlMin;
        } else {
            return;
        }

		View view = mRefLineLayout.findViewById(id);
		int cursor = (int) mSubject.getCursorYByValue(value);
		mRefLineLayout.forceUpdateChildPosition(view, view.getLeft(), cursor);
		TextView tv = (TextView) view.findViewById(R.id.measureValue);
		tv.setText(mDF.format(value));
		if (check)
			mRefLineLayout.requestLayout();
		mView2ValueMap.put(view, value);
    }

    public boolean bShowReferenceLine() {
        return mRefLineLayout.isShown();
    }

    /**
     * Showing the layer clears both labels, while hiding it leaves them as they are.
     */
    public void resetReferenceLine(boolean show) {
        if (show) {
            mRefLineLayout.setVisibility(View.VISIBLE);

            tv_Max = (TextView) mRefLineLayout.findViewById(R.id.rlMax).findViewById(R.id.measureValue);
            tv_Max.setText("");

            tv_Min = (TextView) mRefLineLayout.findViewById(R.id.rlMin).findViewById(R.id.measureValue);
            tv_Min.setText("");
        } else {
            mRefLineLayout.setVisibility(View.GONE);
        }
    }

    public void SetMaxMin(MeasureSubject subject, double max, double min) {
        if (mSubject != subject) {
            mSubject = subject;
        }

        mMaxLineValue = max;
        mMinLineValue = min;

        // The max line may move from the top of the scale down to the min value's row.
        View view = mRefLineLayout.findViewById(R.id.rlMax);
        int MaxTop = (int) subject.getCursorYByValue(subject.getMaxMeasureValue());
        int MinBottom = (int) subject.getCursorYByValue(min);
        mRefLineLayout.setValidTopArea(view, MaxTop, MinBottom);

        // The min line may move from the max value's row down to the bottom of the scale, so the
        // two lines cannot cross.
        View viewMin = mRefLineLayout.findViewById(R.id.rlMin);
        int MinTop = (int) subject.getCursorYByValue(max);
        int MaxBottom = (int) subject.getCursorYByValue(subject.getMinMeasureValue());
        mRefLineLayout.setValidTopArea(viewMin, MinTop, MaxBottom);
    }
}
