/*
 * A seek bar that reports, on each redraw, the current progress together with an x offset a caller
 * can use to place an indicator over the thumb. Start and stop touch events go to an
 * OnIndicatorSeekBarChangeListener, set through an overload of setOnSeekBarChangeListener, while
 * the framework listener installed in init stays in place. It also holds a nested list of DsBean
 * rows that callers store and read back.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class IndicatorSeekBar extends AppCompatSeekBar {

    /**
     * Thumb and indicator widths are converted from dp in field initializers, which run after the
     * super constructor and before init.
     */
    private int mThumbWidth = dp2px(20);
    private Paint mPaint;
    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;
    private int mIndicatorWidth = dp2px(10);
    private List<List<DsBean>> listDatastrems;
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#626262"));
        mPaint.setTextSize(sp2px(10));
        // Half a thumb of padding on each side keeps the thumb fully inside the view at progress 0
        // and at max.
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);

        // This call goes to the framework method, since the overload below takes a different
        // listener type.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            // Left empty: progress is reported from onDraw instead, so the listener hears it on
            // every redraw, not only when the value changes.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float progress = getProgress() / (float) getMax();
        if (mIndicatorSeekBarChangeListener != null) {
            // The integer division happens before the float conversion. At density 1, (10 - 20) /
            // 2 = -5; with width 300 and progress 50 of 100, x = 150 + 5 - 20 * 0.5 = 145.
            float intervalXinterval = (mIndicatorWidth - mThumbWidth) / 2;
            float mIntervalX = getWidth() * progress - intervalXinterval - mThumbWidth * progress;
            mIndicatorSeekBarChangeListener.onProgressChanged(this, getProgress(), mIntervalX);
        }
    }


    public List<List<DsBean>> getListDatastrems() {
        return listDatastrems;
    }

    public void setListDatastrems(List<List<DsBean>> listDatastrems) {
        this.listDatastrems = listDatastrems;
    }

    /**
     * Overloads rather than overrides the framework setter; it only stores the listener that the
     * forwarding code in init calls.
     */
    public void setOnSeekBarChangeListener(
            OnIndicatorSeekBarChangeListener onIndicatorSeekBarChangeListener) {
        mIndicatorSeekBarChangeListener = onIndicatorSeekBarChangeListener;
    }

    public interface OnIndicatorSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, float mIntervalX);

        void onStopTrackingTouch(SeekBar seekBar);

        void onStartTrackingTouch(SeekBar seekBar);
    }


    /**
     * The int cast drops the fractional part of the pixel value.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dpValue,
                        getResources().getDisplayMetrics());
    }


    private int sp2px(float spVal) {
        return (int) TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        spVal,
                        getResources().getDisplayMetrics());
    }
}
